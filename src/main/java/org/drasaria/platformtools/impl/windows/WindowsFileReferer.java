/*
 * Finds the URL a file was downloaded from by reading its Zone.Identifier alternate data stream
 * line by line. It returns the text after the first "HostUrl=" line. It returns null when the
 * stream does not exist or has no such line.
 */
package org.drasaria.platformtools.impl.windows;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.jetbrains.annotations.Nullable;
import org.drasaria.platformtools.PlatformFileReferer;

public class WindowsFileReferer implements PlatformFileReferer {
	protected static final String STREAM_NAME = ":Zone.Identifier";
	protected static final String HOST_URL_KEY = "HostUrl=";

	@Override
	@Nullable
	public String getFileReferer(String path) throws IOException {
		// java.nio refuses the colon of a stream name
		try (var reader = new BufferedReader(new FileReader(path + STREAM_NAME))) {
			String line;

			while ((line = reader.readLine()) != null) {
				// Only the first matching line counts, and its value is returned without trimming.
				if (line.startsWith(HOST_URL_KEY)) return line.substring(HOST_URL_KEY.length());
			}

			return null;
		} catch (FileNotFoundException e) {
			// A missing stream means Windows recorded no download origin for the file.
			return null;
		}
	}
}
