/*
 * Picks a native accent-color source once by operating system and delegates to it, using the
 * caller's fallback or ignoring subscriptions where there is no native source.
 */
package org.drasaria.platformtools.impl;

import com.sun.jna.Platform;

import java.awt.Color;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.drasaria.platformtools.PlatformAccent;
import org.drasaria.platformtools.impl.macos.MacAccent;
import org.drasaria.platformtools.impl.windows.WindowsAccent;

public class PlatformAccentImpl implements PlatformAccent {
	private final PlatformAccent nativePlatformAccent;

	public PlatformAccentImpl() {
		// Only Windows and macOS have a backend; on any other OS the field stays null, and both
		// methods check for that before delegating.
		nativePlatformAccent = switch (Platform.getOSType()) {
			case Platform.WINDOWS -> new WindowsAccent();
			case Platform.MAC -> new MacAccent();
			default -> null;
		};
	}

	@Override
	public Color getAccent(Supplier<Color> fallback) {
		if (nativePlatformAccent == null) return fallback.get();

		return nativePlatformAccent.getAccent(fallback);
	}

	@Override
	public void subscribeToChanges(Long window, Consumer<Color> consumer) {
		if (nativePlatformAccent == null) return;

		nativePlatformAccent.subscribeToChanges(window, consumer);
	}
}
