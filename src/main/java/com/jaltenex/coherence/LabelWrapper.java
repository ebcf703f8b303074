/*
 * Alternates a label between two texts from the resource bundle, spinning it a full turn in 300 ms
 * and swapping the text when the turn ends; start shows the inspirer text and reset clears it.
 */
package com.jaltenex.coherence;

import java.util.ResourceBundle;

import javafx.animation.RotateTransition;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Label;
import javafx.util.Duration;

public class LabelWrapper {
	private static final int LABEL_ROTATION_DELAI = 300;
	
	/**
	 * Static, so each new LabelWrapper overwrites both texts for every instance from its own
	 * bundle.
	 */
	private static String EXPIRER_LABEL;
	
	private static String INSPIRER_LABEL;

	private final Label inspirerLabel;

	private final ResourceBundle rb;

	public LabelWrapper(Label aInspirerLabel, ResourceBundle aRb) {
		super();
		inspirerLabel = aInspirerLabel;
		rb = aRb;
		EXPIRER_LABEL = rb.getString("label.expirer");
		INSPIRER_LABEL = rb.getString("label.inspirer");
	}

	void reset() {
		inspirerLabel.setText("");
	}

	void rotate() {
		RotateTransition rt = new RotateTransition(Duration.millis(LABEL_ROTATION_DELAI), inspirerLabel);
		// Turns backwards while the expirer text shows and forwards otherwise, including on an
		// empty label, which the handler then sets to the expirer text.
		rt.setByAngle(EXPIRER_LABEL.equals(inspirerLabel.getText())? -360f : 360f);         
		rt.setOnFinished(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent t) {
				if (EXPIRER_LABEL.equals(inspirerLabel.getText())) {
					inspirerLabel.setText(INSPIRER_LABEL);
				} else {
					inspirerLabel.setText(EXPIRER_LABEL);
				}
			}
		});
		rt.play();
	}

	void start() {
        inspirerLabel.setText(INSPIRER_LABEL);
	}

}
