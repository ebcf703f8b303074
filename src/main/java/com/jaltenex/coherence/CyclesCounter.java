/*
 * Counts cycles by fading in one of six coloured rectangles stacked along the right edge of a
 * pane, one per colour. Each next call advances a Counter, and when it reports its maximum the
 * counter and rectangles are reset and the shared MinutesCounter advances before the current
 * rectangle fades in. init must run before start or next, since the rectangles they show are made
 * there.
 */
package com.jaltenex.coherence;

import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class CyclesCounter {
	private static final Color[] CYCLES_COLORS = { 
        Color.web("#FFE4CC"), 
        Color.web("#FFCA99"), 
        Color.web("#FFAF66"), 
        Color.web("#FF9533"), 
        Color.web("#FF7A00"), 
        Color.web("#CC6200") };

	private final Counter counter = new Counter(CYCLES_COLORS.length);
	private final RectangleList rectangles = new RectangleList();
	private final MinutesCounter minutesCounter;
	
	
	public CyclesCounter(MinutesCounter aMinutesCounter) {
		super();
		minutesCounter = aMinutesCounter;
	}

	public int getCyclesNumber() {
		return counter.getMax();
	}

	public void next() {
		counter.increment();
		// The wrap happens before the display, so the rectangle shown next is chosen by the reset
		// count and the others are already hidden.
		if (oneMinute()) {
			reset();
			minutesCounter.next();
		}
		displayCurrentRectangle();
	}

	public void reset() {
		counter.reset();
		rectangles.hideAll();
	}
	
	void start() {
		reset();
		displayCurrentRectangle();
	}

	public boolean oneMinute() {
		return counter.hasReachedMax();
	}
	
	void init(Pane aCentralPane) {
        for (int i = 0; i < getCyclesNumber() ; i++) {
            Rectangle oRectangle = new Rectangle();
            oRectangle.widthProperty().bind(aCentralPane.widthProperty().multiply(0.3));
            oRectangle.heightProperty().bind(aCentralPane.heightProperty().multiply(0.16667));
            oRectangle.xProperty().bind(aCentralPane.widthProperty().subtract(aCentralPane.widthProperty().multiply(0.3)));
            // Rectangle i sits (5 - i) heights down from the top: in a 600 high pane each is 100
            // high, so index 0 has y 500 at the bottom and index 5 has y 0, with x at width minus
            // its 30% width.
            oRectangle.yProperty().bind(oRectangle.heightProperty().multiply(5-i));
            oRectangle.setOpacity(0);
            oRectangle.setFill(CYCLES_COLORS[i]);
            rectangles.add(oRectangle);
            aCentralPane.getChildren().add(oRectangle);
        }
    }

	void displayCurrentRectangle() {
		if (oneMinute()) {
			rectangles.hideAll();
		}
		rectangles.showRectangleAtIndex(counter.getCount());
	}

    void showEndSequence() {
		rectangles.hideAllFromTopInSequence(null);
    }

}
