/*
 * Drives a session from the FXML view: initialize builds the circle, label and counter helpers on
 * the central pane and feeds the volume slider into the sound service. The button toggles between
 * start and stop, with a non-null timeline as the running flag. Each timeline cycle lifts the
 * circle over five seconds and lowers it over the next five, swapping sound, fill and label at
 * each end and advancing the cycles counter. After the last cycle both counters fade out and stop
 * resets every helper.
 */
package com.jaltenex.coherence;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.animation.Interpolator;
import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Circle;
import javafx.util.Duration;

public class FXMLDocumentController implements Initializable {

    @FXML
    private Button button;

    @FXML
    private Circle circle;

    @FXML
    private Pane centralPane;

    @FXML
    private Label inspirerLabel;

    @FXML
    private CheckBox soundCheckBox;

    @FXML
    private Slider volumeSlider;

    private ResourceBundle rb;

    /**
     * Milliseconds per half cycle; the down keyframe sits at twice this, so one cycle lasts 10 s.
     */
    private static final int DELAI = 5000;

    private CircleWrapper circleWrapper;

    private LabelWrapper labelWrapper;

    private Timeline timeline;

    private final MinutesCounter minutesCounter = new MinutesCounter();

    private final CyclesCounter cyclesCounter = new CyclesCounter(minutesCounter);

    private final SoundService soundService = new SoundService();

    @Override
    public void initialize(URL url, ResourceBundle aRb) {
        rb = aRb;
        circleWrapper = new CircleWrapper(circle);
        circleWrapper.init(centralPane);
        labelWrapper = new LabelWrapper(inspirerLabel, aRb);
        labelWrapper.reset();
        minutesCounter.init(centralPane);
        cyclesCounter.init(centralPane);
        volumeSlider.valueProperty().addListener(new ChangeListener<Number>() {

            @Override
            public void changed(ObservableValue<? extends Number> ov, Number old_val, Number new_val) {
                // The slider value is truncated to an int, and setVolume throws for anything
                // outside 0 to 10.
                soundService.setVolume(new_val.intValue());
            }
        });
    }

    private void reinit() {
        circleWrapper.reset();
        labelWrapper.reset();
        minutesCounter.reset();
        cyclesCounter.reset();
    }

    @FXML
    private void handleButtonAction(ActionEvent aEvent) {
        // timeline stays non-null from start until stop, including while the end sequences fade,
        // so a press at any time during a session stops and resets it.
        if(timeline != null) {
            stop();
        } else {
            start();
        }
    }

    @FXML
    private void handleSoundCbAction(ActionEvent aEvent) {
        soundService.setActive(soundCheckBox.isSelected());
    }
    
    private void start() {
        button.setText(rb.getString("button.stop"));
        labelWrapper.start();
        cyclesCounter.start();
        minutesCounter.start();
        
        timeline = new Timeline();
        // The product of the two counters' sizes; with counters built from 6 and 5 colours that is
        // 30 cycles of 10 s each.
        timeline.setCycleCount(cyclesCounter.getCyclesNumber() * minutesCounter.getCyclesNumber());

        KeyFrame oUpKeyframe = initUpKeyframe();
        KeyFrame oDownKeyframe = initDownKeyframe();

        timeline.getKeyFrames().add(oUpKeyframe);
        timeline.getKeyFrames().add(oDownKeyframe);

        timeline.setOnFinished(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent t) {
                // Runs once after the last cycle: the label is cleared, both rectangle columns
                // fade from the top, and only the minutes sequence's handler calls stop.
                labelWrapper.reset();
                cyclesCounter.showEndSequence();
                minutesCounter.showEndSequence(new EventHandler<ActionEvent>() {

                    @Override
                    public void handle(ActionEvent t) {
                        stop();
                    }
                });
            }
        });

        timeline.play();

        soundService.playUp();
    }
    
    private void stop() {
        if(timeline != null) {
            timeline.stop();
            timeline = null;
        }
        reinit();
        button.setText(rb.getString("button.start"));
    }

    private KeyFrame initUpKeyframe() {
        // Target centerY that lifts the circle from its parent's bottom to its top: parent height
        // 600 and radius 78 give -(600 - 156) = -444. It is computed once per start, so resizing
        // during a run does not change it.
        double oDeplacement = -(circle.getParent().getLayoutBounds().getHeight() - (2.0 * circle.getRadius()));

        KeyValue kv = new KeyValue(circle.centerYProperty(), oDeplacement, Interpolator.EASE_BOTH);
        return new KeyFrame(Duration.millis(DELAI), new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent t) {
                // Fires at 5 s, when the circle reaches the top and begins to descend.
                soundService.playDown();
                circleWrapper.setDownAspect();
                labelWrapper.rotate();
            }
        }, kv);
    }

    private KeyFrame initDownKeyframe() {
        // The circle returns to the centerY it had when start ran, 0 after any reset, so each
        // cycle ends where the next begins.
        double oStartY = circle.getCenterY();
        KeyValue kv2 = new KeyValue(circle.centerYProperty(), oStartY, Interpolator.EASE_BOTH);
        return new KeyFrame(Duration.millis(DELAI * 2), new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent t) {
                soundService.playUp();
                circleWrapper.setUpAspect();
                labelWrapper.rotate();
                // Each finished cycle advances the cycles counter, which may in turn advance the
                // minutes counter.
                cyclesCounter.next();
            }
        }, kv2);
    }
}
