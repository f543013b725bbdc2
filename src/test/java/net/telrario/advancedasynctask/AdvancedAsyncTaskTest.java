/*
 * Robolectric tests of AdvancedAsyncTask with a cancel timer. SleepTask sleeps in the background
 * for the given milliseconds and records which completion callback ran. A task that ends at once
 * must deliver onPostExecute on the main looper, and nothing more, even after 6 s of looper time.
 * A task sleeping 60 s must instead be cancelled once the main-looper clock is advanced 6 s. Its
 * sleep is then interrupted and it reports onCancelled with "interrupted".
 */
package net.telrario.advancedasynctask;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvancedAsyncTaskTest {

	static class SleepTask extends AdvancedAsyncTask<Long, Void, String> {
		final List<String> calls = new ArrayList<String>();
		final CountDownLatch running = new CountDownLatch(1);

		SleepTask() {
			super(QueuePriority.HIGH, ThreadPriority.HIGH, new AdvancedAsyncTaskCancelTimer(5000L, 5000L));
		}

		@Override
		protected String doInBackground(Long... millis) {
			// The latch opens before the sleep starts, so the second test advances the clock only
			// once the task is running in the background.
			running.countDown();
			try {
				Thread.sleep(millis[0]);
				return "done";
			} catch (InterruptedException e) {
				return "interrupted";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// " on main" is appended only when the callback runs on the main looper.
			calls.add("onPostExecute " + result + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
		}

		@Override
		protected void onCancelled(String result) {
			calls.add("onCancelled " + result);
		}

		void idleUntilDelivered() throws InterruptedException {
			// Polls up to 3000 × 10 ms, about 30 s, idling the main looper so callbacks posted
			// there get delivered; it stops at the first recorded call.
			for (int i = 0; i < 3000 && calls.isEmpty(); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}

	@Test
	public void taskFinishingInTimeDeliversOnPostExecuteOnMainLooper() throws Exception {
		SleepTask task = new SleepTask();
		task.executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), 0L);
		task.idleUntilDelivered();
		// The extra 6 s of looper time after delivery must not add an onCancelled, since exactly
		// one call is expected.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(Collections.singletonList("onPostExecute done on main"), task.calls);
	}

	@Test
	public void taskOutlivingItsCancelTimerEndsInOnCancelled() throws Exception {
		SleepTask task = new SleepTask();
		task.executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), 60000L);
		// The await's result is not checked; after 30 s the test goes on regardless.
		task.running.await(30, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		// Delivery is awaited only after the clock has passed the timer, so the recorded call
		// shows how the timer ended the task.
		task.idleUntilDelivered();
		assertTrue(task.isCancelled());
		assertEquals(Collections.singletonList("onCancelled interrupted"), task.calls);
	}
}
