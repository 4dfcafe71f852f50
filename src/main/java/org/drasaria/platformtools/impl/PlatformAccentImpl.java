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
		PlatformAccent accent;

		switch (Platform.getOSType()) {
			case Platform.WINDOWS -> accent = new WindowsAccent();
			case Platform.MAC -> accent = new MacAccent();
			default -> accent = null;
		}

		nativePlatformAccent = accent;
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
