/*
 * Maps each level to the Android thread priority the worker sets before doInBackground.
 */
package net.telrario.advancedasynctask;

import android.os.Process;

public enum ThreadPriority {
	MEDIUM(Process.THREAD_PRIORITY_BACKGROUND), HIGH(Process.THREAD_PRIORITY_DEFAULT);

	final int value;

	ThreadPriority(int value) {
		this.value = value;
	}
}
