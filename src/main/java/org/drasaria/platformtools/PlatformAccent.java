/*
 * Reads the system accent colour, falling back to a caller-supplied colour, and reports later
 * changes for a given native window.
 */
package org.drasaria.platformtools;

import java.awt.Color;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.drasaria.platformtools.impl.PlatformAccentImpl;

public interface PlatformAccent {
	PlatformAccent INSTANCE = new PlatformAccentImpl();

	Color getAccent(Supplier<Color> fallback);

	void subscribeToChanges(Long window, Consumer<Color> consumer);
}
