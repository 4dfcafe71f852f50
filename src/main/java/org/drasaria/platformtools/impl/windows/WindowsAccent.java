/*
 * Reads the Windows colorization colour from DWM and watches a window for changes to it. getAccent
 * calls DwmGetColorizationColor and falls back when it fails. subscribeToChanges replaces the
 * window's procedure with a callback. That callback passes colour-change messages to the consumer
 * and forwards every message to the procedure it replaced.
 */
package org.drasaria.platformtools.impl.windows;

import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.WinDef.LPARAM;
import com.sun.jna.platform.win32.WinDef.WPARAM;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.win32.StdCallLibrary.StdCallCallback;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.drasaria.platformtools.PlatformAccent;
import org.drasaria.platformtools.impl.windows.jna.DwmApi;
import org.drasaria.platformtools.impl.windows.jna.ExtendedUser32;

public class WindowsAccent implements PlatformAccent {
	protected static final int GWLP_WNDPROC = -4;
	protected static final int WM_DWMCOLORIZATIONCOLORCHANGED = 0x0320;

	// Kept from the garbage collector while Windows calls them
	private final List<WindowProc> windowProcs = new ArrayList<>();

	@Override
	public Color getAccent(Supplier<Color> fallback) {
		var colorization = new IntByReference();
		var opaque = new IntByReference();

		// A nonzero HRESULT means the call failed. The opaque-blend flag is read but unused.
		if (DwmApi.INSTANCE.DwmGetColorizationColor(colorization, opaque).intValue() != 0) return fallback.get();

		// The colorization value is 0xAARRGGBB. Color(int) drops the top byte, so 0xC40078D7 gives
		// RGB (0, 120, 215).
		return new Color(colorization.getValue());
	}

	@Override
	public void subscribeToChanges(Long window, Consumer<Color> consumer) {
		// The window handle is unboxed here, so a null window throws.
		var hwnd = new Pointer(window);
		// The current procedure must be read before it is replaced, because the new callback
		// forwards to it. Subscribing twice therefore chains the callbacks, with the newest
		// running first.
		var previousProc = ExtendedUser32.INSTANCE.GetWindowLongPtr(hwnd, GWLP_WNDPROC);

		WindowProc windowProc = (procWindow, msg, wParam, lParam) -> {
			// For this message, wParam carries the new colorization colour in the same ARGB form
			// as above.
			if (msg == WM_DWMCOLORIZATIONCOLORCHANGED) consumer.accept(new Color(wParam.intValue()));
			if (previousProc == null) return ExtendedUser32.INSTANCE.DefWindowProc(procWindow, msg, wParam, lParam);

			return ExtendedUser32.INSTANCE.CallWindowProc(previousProc, procWindow, msg, wParam, lParam);
		};

		windowProcs.add(windowProc);
		// From here on, every message for the window passes through windowProc.
		ExtendedUser32.INSTANCE.SetWindowLongPtr(hwnd, GWLP_WNDPROC, windowProc);
	}

	public interface WindowProc extends StdCallCallback {
		Pointer callback(Pointer window, int msg, WPARAM wParam, LPARAM lParam);
	}
}
