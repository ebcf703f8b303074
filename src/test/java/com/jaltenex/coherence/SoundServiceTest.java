/*
 * Checks that SoundService accepts volumes 0 through 10 and rejects values just outside, and that
 * its up and down sounds release their audio lines after playing.
 */
package com.jaltenex.coherence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;

class SoundServiceTest {

	@Test
	void setVolumeRefusesValuesOutsideZeroToTen() {
		SoundService oService = new SoundService();
		oService.setVolume(0);
		oService.setVolume(10);
		assertThrows(IllegalArgumentException.class, () -> oService.setVolume(-1));
		assertThrows(IllegalArgumentException.class, () -> oService.setVolume(11));
	}

	/** Plays on ALSA's null device, which the build's test settings make the default. */
	@Test
	void playedSoundsFreeTheirLines() throws Exception {
		SoundService oService = new SoundService();
		for (int i = 0; i < 3; i++) {
			oService.playUp();
			oService.playDown();
		}
		// Gives the six sounds time to finish; afterwards the default mixer should hold no open
		// source lines.
		Thread.sleep(2000);
		assertEquals(0, AudioSystem.getMixer(null).getSourceLines().length);
	}

}
