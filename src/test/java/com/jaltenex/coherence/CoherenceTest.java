/*
 * Runs the real application start on the JavaFX thread, finds controls by fx:id through scene
 * lookups, and checks the starting texts against the resource bundle. Firing the button twice then
 * checks that one press starts a session, changing the button and label, and the next stops it.
 */
package com.jaltenex.coherence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Circle;
import javafx.stage.Stage;

class CoherenceTest {

	/**
	 * Loaded by the same name as in Coherence.start, so the expected texts match whatever locale
	 * the bundle resolves to.
	 */
	private final ResourceBundle rb = ResourceBundle.getBundle("com.jaltenex.coherence.Bundle");

	@Test
	void windowOpensAndButtonStartsAndStopsASession() throws Exception {
		Fx.call(() -> {
			// A Stage can only be built on the JavaFX thread, which is why the whole test runs
			// inside Fx.call.
			Stage oStage = new Stage();
			new Coherence().start(oStage);
			Scene oScene = oStage.getScene();
			Button oButton = (Button) oScene.lookup("#button");
			Label oLabel = (Label) oScene.lookup("#inspirerLabel");
			Pane oPane = (Pane) oScene.lookup("#centralPane");
			Circle oCircle = (Circle) oScene.lookup("#circle");

			assertTrue(oStage.isShowing());
			assertEquals(rb.getString("button.start"), oButton.getText());
			assertEquals(rb.getString("checkbox.sound"), ((CheckBox) oScene.lookup("#soundCheckBox")).getText());
			assertEquals(5, ((Slider) oScene.lookup("#volumeSlider")).getValue());
			assertTrue(oPane.getWidth() >= 400 && oPane.getHeight() >= 600);
			// The circle rests on the bottom of the pane.
			assertEquals(oPane.getHeight(), oCircle.getLayoutY() + oCircle.getRadius(), 0.001);

			oButton.fire();
			assertEquals(rb.getString("button.stop"), oButton.getText());
			assertEquals(rb.getString("label.inspirer"), oLabel.getText());

			oButton.fire();
			assertEquals(rb.getString("button.start"), oButton.getText());
			assertEquals("", oLabel.getText());
			return null;
		});
	}

}
