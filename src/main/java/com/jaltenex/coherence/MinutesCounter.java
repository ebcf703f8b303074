/*
 * Shows progress as five coloured rectangles stacked along the left edge of a pane, fading in the
 * one at the current count. CyclesCounter calls next each time its own count wraps, and the
 * controller's end handler runs showEndSequence, whose callback fires once all rectangles have
 * faded.
 */
package com.jaltenex.coherence;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class MinutesCounter {
	private static final Color[] MINUTES_COLORS = { 
		Color.web("#ccedff"), 
		Color.web("#99DAFF"), 
		Color.web("#33B6FF"), 
		Color.web("#00A3FF"), 
		Color.web("#006299") };

	private final Counter counter = new Counter(MINUTES_COLORS.length);
	private final RectangleList rectangles = new RectangleList();

	public int getCyclesNumber() {
		return counter.getMax();
	}

	public void next() {
		counter.increment();
		// Once the counter reports its maximum nothing new is shown, leaving the last lit
		// rectangle for the end sequence.
		if (endNotReached()) {
			displayCurrentRectangle();
		}
	}

	public void reset() {
		counter.reset();
		rectangles.hideAll();
	}

	void start() {
		reset();
		displayCurrentRectangle();
	}

	public boolean endNotReached() {
		return !counter.hasReachedMax();
	}

	void init(Pane aCentralPane) {
		for (int i = 0; i < getCyclesNumber(); i++) {
			Rectangle oRectangle = new Rectangle();
			oRectangle.widthProperty().bind(aCentralPane.widthProperty().multiply(0.3));
			oRectangle.heightProperty().bind(aCentralPane.heightProperty().multiply(0.2));
			oRectangle.setX(0);
			// In a 600 high pane the rectangles are 120 high: index 0 has y 480 at the bottom and
			// index 4 has y 0.
			oRectangle.yProperty().bind(oRectangle.heightProperty().multiply(4 - i));
			oRectangle.setOpacity(0);
			oRectangle.setFill(MINUTES_COLORS[i]);
			rectangles.add(oRectangle);
			aCentralPane.getChildren().add(oRectangle);
		}
	}

	void displayCurrentRectangle() {
		rectangles.showRectangleAtIndex(counter.getCount());
	}

	void showEndSequence(EventHandler<ActionEvent> aOnFinishedEventHandler) {
		rectangles.hideAllFromTopInSequence(aOnFinishedEventHandler);
	}
}
