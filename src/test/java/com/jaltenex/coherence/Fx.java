/*
 * call queues the step on the JavaFX thread and blocks until the step returns its value.
 */
package com.jaltenex.coherence;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/**
 * Runs test steps on the JavaFX thread, starting the toolkit once for all tests.
 */
final class Fx {

	static <T> T call(Callable<T> aStep) throws Exception {
		try {
			Platform.startup(() -> {
			});
		} catch (IllegalStateException ex) {
			// Already started by an earlier test.
		}
		FutureTask<T> oTask = new FutureTask<>(aStep);
		Platform.runLater(oTask);
		// A failing step surfaces as an ExecutionException; a step still running after ten seconds
		// gives a TimeoutException.
		return oTask.get(10, TimeUnit.SECONDS);
	}

}
