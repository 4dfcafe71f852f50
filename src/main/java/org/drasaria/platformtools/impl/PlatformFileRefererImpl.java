/*
 * Picks a Windows or macOS file-referer backend once at construction and forwards every lookup to
 * it.
 */
package org.drasaria.platformtools.impl;

import com.sun.jna.Platform;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;
import org.drasaria.platformtools.PlatformFileReferer;
import org.drasaria.platformtools.impl.macos.MacFileReferer;
import org.drasaria.platformtools.impl.windows.WindowsFileReferer;

public class PlatformFileRefererImpl implements PlatformFileReferer {
	private final PlatformFileReferer nativePlatformReferer;

	public PlatformFileRefererImpl() {
		// On any other OS the backend stays null, so lookups there return null instead of failing.
		nativePlatformReferer = switch (Platform.getOSType()) {
			case Platform.WINDOWS -> new WindowsFileReferer();
			case Platform.MAC -> new MacFileReferer();
			default -> null;
		};
	}

	@Override
	@Nullable
	public String getFileReferer(String path) throws IOException {
		if (nativePlatformReferer == null) return null;

		// IOExceptions from the backend pass through to the caller unchanged.
		return nativePlatformReferer.getFileReferer(path);
	}
}
