/*
 * Checks that, on a system without accent support, INSTANCE returns the given fallback and that
 * subscribing does not call the consumer.
 */
package org.drasaria.platformtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class PlatformAccentTest {
	@Test
	void otherSystemsGiveFallbackAndNoChanges() {
		assertEquals(Color.ORANGE, PlatformAccent.INSTANCE.getAccent(() -> Color.ORANGE));

		// Any call to the consumer fails the test.
		PlatformAccent.INSTANCE.subscribeToChanges(1L, color -> fail());
	}
}
