package com.jaltenex.coherence;

import static org.junit.jupiter.api.Assertions.assertThrows;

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

}
