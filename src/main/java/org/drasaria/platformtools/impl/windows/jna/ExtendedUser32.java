/*
 * Binds user32 functions that let a Java callback replace a window's procedure and pass messages
 * on to the old or default handler.
 */
package org.drasaria.platformtools.impl.windows.jna;

import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.WinDef.LPARAM;
import com.sun.jna.platform.win32.WinDef.WPARAM;
import com.sun.jna.win32.StdCallLibrary;
import com.sun.jna.win32.W32APIOptions;

public interface ExtendedUser32 extends StdCallLibrary {
	ExtendedUser32 INSTANCE = Native.load("user32", ExtendedUser32.class, W32APIOptions.DEFAULT_OPTIONS);

	Pointer GetWindowLongPtr(Pointer window, int index);
	/**
	 * JNA hands the native side only a pointer to newProc, so the callback must stay strongly
	 * referenced while installed.
	 */
	Pointer SetWindowLongPtr(Pointer window, int index, StdCallCallback newProc);
	Pointer CallWindowProc(Pointer prevProc, Pointer window, int msg, WPARAM wParam, LPARAM lParam);
	Pointer DefWindowProc(Pointer window, int msg, WPARAM wParam, LPARAM lParam);
}
