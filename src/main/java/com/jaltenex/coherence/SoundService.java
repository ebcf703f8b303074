/*
 * Plays the two cached sounds through a fresh Java Sound clip per call, honouring an on/off flag
 * and a volume from 0 to 10 that sets the clip's master gain. The constructor loads both sounds
 * and turns a load failure into a RuntimeException, so the service cannot be built without them.
 * Failures while playing are only logged.
 */
package com.jaltenex.coherence;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

public class SoundService {

	private static final String SOUND_PATH = "/sounds";

	private static final String SOUND_UP = SOUND_PATH + "/up.wav";
	private static final String SOUND_DOWN = SOUND_PATH + "/down.wav";
	
	private static final int VOLUME_MAX = 10;

	private boolean active;

	private int volume;

	private final SoundMap soundMap = new SoundMap();

	/**
	 * Starts enabled at volume 5 of 10.
	 */
	SoundService() {
		active = true;
		volume = 5;
		try {
			soundMap.load(SOUND_UP, SOUND_DOWN);
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	public void setActive(boolean aActive) {
		active = aActive;
	}

    public void setVolume(int aVolume) {
		// Values outside 0 to 10 are rejected, leaving the previous volume in place.
		if (aVolume < 0 || aVolume > VOLUME_MAX) {
			throw new IllegalArgumentException("Volume must be >= 0 and <= " + VOLUME_MAX);
		}
		volume = aVolume;
	}

	public void playUp() {
		playSound(SOUND_UP);
    }
    
    public void playDown() {
		playSound(SOUND_DOWN);
    }
    
    private void playSound(String aSound) {
		if (!active) {
			return;
		}

		try {
			final Clip clip = AudioSystem.getClip();
			// Each play opens its own clip, so it is closed once it has played to free its line.
			clip.addLineListener(new LineListener() {

				@Override
				public void update(LineEvent aEvent) {
					if (aEvent.getType() == LineEvent.Type.STOP) {
						clip.close();
					}
				}
			});

			InputStream oIS = new BufferedInputStream(soundMap.getInputStream(aSound));

			AudioInputStream inputStream = AudioSystem.getAudioInputStream(oIS);

			clip.open(inputStream);
			FloatControl oControl = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
			float oMaxDb = oControl.getMaximum();
			// 3 dB less per step below the maximum volume
			float oNewValue = oMaxDb - ((VOLUME_MAX-volume) * 3);
			oControl.setValue(oNewValue);
			clip.start();
		} catch (Exception ex) {
			// Any failure, such as no free line or no master gain control, is logged and the call
			// returns without sound.
			Logger.getLogger(SoundService.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

}
