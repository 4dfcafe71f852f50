/*
 * Looks up the recorded origin of a file as a string, or null, through one shared instance; the
 * File and Path overloads both end in the string method that implementations supply.
 */
package org.drasaria.platformtools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nullable;
import org.drasaria.platformtools.impl.PlatformFileRefererImpl;

public interface PlatformFileReferer {
	PlatformFileReferer INSTANCE = new PlatformFileRefererImpl();

	@ApiStatus.NonExtendable
	@Nullable
	default String getFileReferer(File file) throws IOException {
		return getFileReferer(file.toPath());
	}

	@ApiStatus.NonExtendable
	@Nullable
	default String getFileReferer(Path path) throws IOException {
		// The absolute form keeps native lookups independent of the process working directory.
		return getFileReferer(path.toAbsolutePath().toString());
	}

	@Nullable
	String getFileReferer(String path) throws IOException;
}
