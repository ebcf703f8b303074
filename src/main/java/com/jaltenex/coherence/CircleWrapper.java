/*
 * Wraps the animated circle: init ties its size and position to a pane, the controller switches
 * its fill between two colours at each end of a movement, and reset restores the first colour and
 * centerY 0.
 */
package com.jaltenex.coherence;

import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;

public class CircleWrapper {

	private static final Color CIRCLE_UP_COLOR = Color.color(230.0 / 255.0, 242.0 / 255.0, 208.0 / 255.0);
	private static final Color CIRCLE_DOWN_COLOR = Color.color(126.0 / 255.0, 204.0 / 255.0, 112.0 / 255.0);
	
	private final Circle circle;

    public CircleWrapper(Circle aCircle) {
		super();
		circle = aCircle;
	}

	void init(Pane aCentralPane) {
        circle.setFill(CIRCLE_UP_COLOR);
        circle.layoutXProperty().bind(aCentralPane.widthProperty().divide(2.0));
        // layoutY is pane height minus radius, so with centerY 0 the circle sits on the pane's
        // bottom edge; the radius follows 13% of pane width, 78 for a 600 wide pane.
        circle.layoutYProperty().bind(aCentralPane.heightProperty().subtract(circle.radiusProperty()));
        circle.radiusProperty().bind(aCentralPane.widthProperty().multiply(0.13));
    }

    void reset() {
        circle.setFill(CIRCLE_UP_COLOR);
        circle.setCenterY(0);
    }
    
    void setDownAspect() {
        circle.setFill(CIRCLE_DOWN_COLOR);
    }
    
    void setUpAspect() {
        circle.setFill(CIRCLE_UP_COLOR);
    }

}
