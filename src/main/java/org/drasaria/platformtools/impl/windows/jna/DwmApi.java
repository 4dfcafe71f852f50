/*
 * Binds the Desktop Window Manager call that reports the current colorization color, writing it
 * into the int reference and returning a native status code.
 */
package org.drasaria.platformtools.impl.windows.jna;

import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.ptr.ByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.win32.StdCallLibrary;
import com.sun.jna.win32.W32APIOptions;

public interface DwmApi extends StdCallLibrary {
	DwmApi INSTANCE = Native.load("dwmapi", DwmApi.class, W32APIOptions.DEFAULT_OPTIONS);

	@SuppressWarnings("unused")
	NativeLong DwmGetColorizationColor(IntByReference colorization, ByReference opaqueness);
}
