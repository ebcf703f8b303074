/*
 * Keeps an ordered list of rectangles and fades them in one at a time by index or out together in
 * reverse order. Every animation started is recorded so hideAll can stop them before zeroing all
 * opacities.
 */
package com.jaltenex.coherence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.animation.Animation;
import javafx.animation.FadeTransition;
import javafx.animation.PauseTransition;
import javafx.animation.SequentialTransition;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.shape.Rectangle;
import javafx.util.Duration;

public class RectangleList {
	private final List<Rectangle> rectangles = new ArrayList<>();

	/**
	 * Grows with every show or end sequence and is emptied only by hideAll.
	 */
	private final List<Animation> animations = new ArrayList<>();

	public void add(Rectangle aRectangle) {
		rectangles.add(aRectangle);
	}

	public void hideAll() {
		// Fades still running would change the rectangles again after the reset, and an end
		// sequence stopped here never runs its handler.
		for (Animation oAnimation : animations) {
			oAnimation.stop();
		}
		animations.clear();
		for (Rectangle oRectangle : rectangles) {
			oRectangle.setOpacity(0);
		}
	}

	private List<Rectangle> getReverseList() {
		List<Rectangle> oReverse = new ArrayList<>(rectangles);
		Collections.reverse(oReverse);
		return oReverse;
	}

	public void hideAllFromTopInSequence(EventHandler<ActionEvent> aOnFinishedEventHandler) {
		SequentialTransition oSequence = new SequentialTransition();
		// Reversed so the last added rectangle, which both counters place topmost, fades first;
		// each takes 200 ms plus a 50 ms pause, so six rectangles finish after 1500 ms.
		for (Rectangle oRectangle : getReverseList()) {
			PauseTransition pt = new PauseTransition(Duration.millis(50));
			FadeTransition ft = new FadeTransition(Duration.millis(200), oRectangle);
			ft.setFromValue(1);
			ft.setToValue(0);
			oSequence.getChildren().add(ft);
			oSequence.getChildren().add(pt);
		}
		if (aOnFinishedEventHandler != null) {
			oSequence.setOnFinished(aOnFinishedEventHandler);
		}
		animations.add(oSequence);
		oSequence.play();

	}

	void showRectangleAtIndex(int aIndex) {
		Rectangle oRect = rectangles.get(aIndex);
		// Opacity is zeroed first so the 1 s fade starts from hidden even if the rectangle was
		// already lit.
		oRect.setOpacity(0);
		FadeTransition ft = new FadeTransition(Duration.millis(1000), oRect);
		ft.setFromValue(0);
		ft.setToValue(1);
		animations.add(ft);
		ft.play();
	}

}
