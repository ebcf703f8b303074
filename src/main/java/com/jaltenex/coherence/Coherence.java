/*
 * Launches the JavaFX application, whose start loads the FXML layout with the resource bundle, so
 * the layout can take its text from it, and shows it as the stage's scene.
 */
package com.jaltenex.coherence;

import java.util.ResourceBundle;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Coherence extends Application {

	@Override
	public void start(Stage aStage) throws Exception {
		ResourceBundle oRb = ResourceBundle.getBundle("com.jaltenex.coherence.Bundle");
		Parent oRoot = FXMLLoader.load(getClass().getResource("FXMLDocument.fxml"), oRb);
		aStage.setScene(new Scene(oRoot));
		aStage.show();
	}

	public static void main(String[] args) {
		launch(args);
	}

}
