/*
 * Tests the HostUrl lookup of WindowsFileReferer and the behaviour of the shared INSTANCE
 * elsewhere. Each test creates files in a temporary folder through download. That helper writes
 * the file and, when stream text is given, a sibling named like its Zone.Identifier stream. The
 * tests cover three cases: a HostUrl is extracted, null is returned when the stream or key is
 * absent, and INSTANCE ignores the stream.
 */
package org.drasaria.platformtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.drasaria.platformtools.impl.windows.WindowsFileReferer;

class PlatformFileRefererTest {
	@TempDir
	Path folder;

	// On Linux, FILE:Zone.Identifier is an ordinary file standing in for the stream
	private File download(String name, String stream) throws IOException {
		var file = Files.writeString(folder.resolve(name), "data");
		// On NTFS this name addresses the alternate stream of the file just written.
		if (stream != null) Files.writeString(folder.resolve(name + ":Zone.Identifier"), stream);

		return file.toFile();
	}

	@Test
	void windowsReadsHostUrlOfZoneIdentifier() throws IOException {
		// ReferrerUrl comes first, so the match must be on the HostUrl= prefix and not on the
		// first URL found.
		var file = download("mod.jar", "[ZoneTransfer]\r\nReferrerUrl=https://example.org/downloads\r\nHostUrl=https://example.org/files/mod.jar\r\n");

		assertEquals("https://example.org/files/mod.jar", new WindowsFileReferer().getFileReferer(file));
	}

	@Test
	void windowsGivesNullWithoutStreamOrHostUrl() throws IOException {
		assertNull(new WindowsFileReferer().getFileReferer(download("plain.jar", null)));
		// Only a ZoneId line is present, so the loop reaches the end of the stream and returns
		// null.
		assertNull(new WindowsFileReferer().getFileReferer(download("local.jar", "[ZoneTransfer]\r\nZoneId=3\r\n")));
	}

	@Test
	void otherSystemsGiveNull() throws IOException {
		// A HostUrl line is present, yet null is expected, because INSTANCE does not read the
		// stream on this system.
		assertNull(PlatformFileReferer.INSTANCE.getFileReferer(download("mod.jar", "HostUrl=https://example.org/mod.jar\r\n")));
	}
}
