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
		PlatformFileReferer referer;

		switch (Platform.getOSType()) {
			case Platform.WINDOWS -> referer = new WindowsFileReferer();
			case Platform.MAC -> referer = new MacFileReferer();
			default -> referer = null;
		}

		nativePlatformReferer = referer;
	}

	@Override
	@Nullable
	public String getFileReferer(String path) throws IOException {
		if (nativePlatformReferer == null) return null;

		return nativePlatformReferer.getFileReferer(path);
	}
}
