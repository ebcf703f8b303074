/*
 * Caches sound resources in memory by path and hands back the same stream object for a sound on
 * each request, rewound to its start.
 */
package com.jaltenex.coherence;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

class SoundMap {

	private final Map<String, ByteArrayInputStream> sounds = new HashMap<>();

	void load(final String... aSounds) throws IOException {
		for (String oSound : aSounds) {
			try (InputStream oIS = getClass().getResourceAsStream(oSound)) {
				sounds.put(oSound, new ByteArrayInputStream(IOUtils.toByteArray(oIS)));
			}
		}
	}

	InputStream getInputStream(final String aSound) {
		ByteArrayInputStream oBAIS = sounds.get(aSound);
		// For a ByteArrayInputStream, reset returns to its mark, here the first byte, so every
		// play reads the whole sound.
		oBAIS.reset();
		return oBAIS;
	}

}
