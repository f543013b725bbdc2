/*
 * Callable returning Result that keeps its Params array in the package-visible mParams field.
 */
package net.telrario.advancedasynctask;

import java.util.concurrent.Callable;

abstract class WorkerRunnable<Params, Result> implements Callable<Result> {
	Params[] mParams;
}
