/*
 * Runs doInBackground on a given executor, such as the shared pool from getThreadPoolExecutor,
 * whose waiting jobs are ordered HIGH before MEDIUM. The result is delivered on the main thread to
 * onPostExecute, or to onCancelled once the task is cancelled. A countdown timer, started with the
 * task, cancels it if it has not finished when it expires, and delivery stops it.
 * executeOnExecutor works only while the status is PENDING.
 */
package net.telrario.advancedasynctask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvancedAsyncTask<Params, Progress, Result> {

	private static ThreadPoolExecutor sExecutor;

	/**
	 * Carries the queue priority that the pool's comparator reads; that comparator casts every
	 * queued Runnable to Job.
	 */
	private static class Job<R> extends FutureTask<R> {
		final QueuePriority queuePriority;

		Job(Callable<R> callable, QueuePriority queuePriority) {
			super(callable);
			this.queuePriority = queuePriority;
		}
	}

	volatile AsyncTaskStatus mStatus = AsyncTaskStatus.PENDING;
	private final AtomicBoolean mCancelled = new AtomicBoolean();
	/**
	 * Set when the worker starts, so done() posts only for a job that never ran, such as one
	 * cancelled in the queue; a job that ran posts from its own finally.
	 */
	private final AtomicBoolean mTaskInvoked = new AtomicBoolean();
	private final WorkerRunnable<Params, Result> mWorker;
	private final Job<Result> mFuture;
	private final AdvancedAsyncTaskCancelTimer mTimer;
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == Messages.MESSAGE_POST_RESULT)
				finish((Result) msg.obj);
		}
	};

	public AdvancedAsyncTask(QueuePriority queuePriority, final ThreadPriority threadPriority, AdvancedAsyncTaskCancelTimer timer) {
		mWorker = new WorkerRunnable<Params, Result>() {
			public Result call() throws Exception {
				mTaskInvoked.set(true);
				Result result = null;
				try {
					Process.setThreadPriority(threadPriority.value);
					result = doInBackground(mParams);
				} catch (Throwable tr) {
					// A throw marks the task cancelled before the finally posts null, so finish
					// routes it to onCancelled.
					mCancelled.set(true);
					throw tr;
				} finally {
					postResult(result);
				}
				return result;
			}
		};
		mFuture = new Job<Result>(mWorker, queuePriority) {
			@Override
			protected void done() {
				try {
					postResultIfNotInvoked(get());
				} catch (InterruptedException e) {
				} catch (ExecutionException e) {
					throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
				} catch (CancellationException e) {
					postResultIfNotInvoked(null);
				}
			}
		};
		mTimer = timer;
		timer.mTask = this;
	}

	public static synchronized Executor getThreadPoolExecutor() {
		if (sExecutor == null) {
			// At least two threads, otherwise one per processor; core equals max, and with core
			// timeout on, idle threads end after 30 seconds.
			int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
			sExecutor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
					new PriorityBlockingQueue<Runnable>(16, new Comparator<Runnable>() {
						public int compare(Runnable a, Runnable b) {
							// Comparing b against a reverses the enum order, so HIGH, declared
							// last, is taken first; equal priorities have no fixed order.
							return ((Job<?>) b).queuePriority.compareTo(((Job<?>) a).queuePriority);
						}
					}));
			sExecutor.allowCoreThreadTimeOut(true);
		}
		return sExecutor;
	}

	public final AdvancedAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
		if (mStatus != AsyncTaskStatus.PENDING)
			throw new IllegalStateException("Cannot execute task: the task is " + mStatus);
		mStatus = AsyncTaskStatus.RUNNING;
		mWorker.mParams = params;
		// The timer starts before the job is queued, so time spent waiting in the queue counts
		// against the timeout.
		mTimer.start();
		exec.execute(mFuture);
		return this;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPostExecute(Result result) {
	}

	protected void onCancelled(Result result) {
		onCancelled();
	}

	protected void onCancelled() {
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		mCancelled.set(true);
		return mFuture.cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return mCancelled.get();
	}

	private void postResultIfNotInvoked(Result result) {
		if (!mTaskInvoked.get())
			postResult(result);
	}

	private void postResult(Result result) {
		// The handler is bound to the main looper, so finish and the callbacks run on the main
		// thread whichever thread posts.
		mHandler.obtainMessage(Messages.MESSAGE_POST_RESULT, result).sendToTarget();
	}

	private void finish(Result result) {
		mTimer.cancel();
		if (isCancelled())
			onCancelled(result);
		else
			onPostExecute(result);
		mStatus = AsyncTaskStatus.FINISHED;
	}
}
