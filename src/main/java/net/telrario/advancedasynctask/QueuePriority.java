/*
 * Declaration order matters: the pool's comparator runs HIGH jobs before MEDIUM ones.
 */
package net.telrario.advancedasynctask;

public enum QueuePriority {
	MEDIUM, HIGH
}
