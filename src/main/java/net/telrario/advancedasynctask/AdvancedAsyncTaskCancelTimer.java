/*
 * A CountDownTimer that, on expiry, cancels with interruption the task that linked itself in,
 * unless that task has already finished; ticks do nothing.
 */
package net.telrario.advancedasynctask;

import android.os.CountDownTimer;

public class AdvancedAsyncTaskCancelTimer extends CountDownTimer {

	AdvancedAsyncTask<?, ?, ?> mTask;

	public AdvancedAsyncTaskCancelTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		if (mTask != null && mTask.mStatus != AsyncTaskStatus.FINISHED)
			mTask.cancel(true);
	}
}
