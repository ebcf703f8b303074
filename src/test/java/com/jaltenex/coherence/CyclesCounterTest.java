/*
 * Puts a MinutesCounter and the CyclesCounter built on it into one pane, steps rounds on the
 * JavaFX thread, and checks the children's opacities and the session end.
 */
package com.jaltenex.coherence;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import javafx.scene.layout.Pane;

class CyclesCounterTest {

	private final Pane pane = new Pane();

	private final MinutesCounter minutesCounter = new MinutesCounter();

	private final CyclesCounter cyclesCounter = new CyclesCounter(minutesCounter);

	/** Opacities of the five minutes rectangles, then the six rounds rectangles, once their fades end. */
	private double[] opacities() throws Exception {
		// Waits out the fades on the test thread, leaving the JavaFX thread free to run them.
		Thread.sleep(1200);
		return Fx.call(() -> pane.getChildren().stream().mapToDouble(oNode -> oNode.getOpacity()).toArray());
	}

	@Test
	void sixRoundsMakeAMinuteAndThirtyEndTheSession() throws Exception {
		Fx.call(() -> {
			// MinutesCounter is initialised first, so its rectangles come before the rounds'
			// rectangles in the pane, the order opacities reads.
			minutesCounter.init(pane);
			cyclesCounter.init(pane);
			cyclesCounter.start();
			minutesCounter.start();
			for (int i = 0; i < 5; i++) {
				cyclesCounter.next();
			}
			return null;
		});
		assertArrayEquals(new double[] { 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1 }, opacities());

		Fx.call(() -> {
			cyclesCounter.next();
			return null;
		});
		assertArrayEquals(new double[] { 1, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0 }, opacities());
		assertTrue(minutesCounter.endNotReached());

		// Twenty-four more rounds make thirty in all, five minutes' worth, after which the end is
		// reached.
		Fx.call(() -> {
			for (int i = 0; i < 24; i++) {
				cyclesCounter.next();
			}
			return null;
		});
		assertFalse(minutesCounter.endNotReached());
	}

}
