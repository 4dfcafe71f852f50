/*
 * Reads the macOS control accent colour through Objective-C messaging and reports changes through
 * the distributed notification centre. getAccent asks NSColor for the accent, converts it to sRGB
 * and copies the red, green and blue components into a Color. subscribeToChanges wraps the
 * consumer in an observer object and registers it for the colour-preferences notification. The
 * observer then re-reads the colour through getAccent each time the notification arrives.
 */
package org.drasaria.platformtools.impl.macos;

import com.sun.jna.ptr.DoubleByReference;

import de.jangassen.jfa.JavaToObjc;
import de.jangassen.jfa.appkit.NSNotification;
import de.jangassen.jfa.foundation.Foundation;
import de.jangassen.jfa.foundation.ID;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.drasaria.platformtools.PlatformAccent;

public class MacAccent implements PlatformAccent {
	protected static final String NOTIFICATION_NAME = "AppleColorPreferencesChangedNotification";

	// jfa holds these weakly
	private final List<MacAccentObserver> observers = new ArrayList<>();

	@Override
	public Color getAccent(Supplier<Color> fallback) {
		var accent = Foundation.invoke("NSColor", "controlAccentColor");
		// getRed:green:blue:alpha: needs a colour in an RGB space, so the accent is converted
		// first. A nil result from the conversion takes the fallback branch below.
		var color = Foundation.invoke(accent, "colorUsingColorSpace:", Foundation.invoke("NSColorSpace", "sRGBColorSpace"));

		if (Foundation.isNil(color)) return fallback.get();

		// invoke reads no CGFloat result
		var red = new DoubleByReference();
		var green = new DoubleByReference();
		var blue = new DoubleByReference();
		// The fourth reference receives alpha, which is discarded.
		Foundation.invoke(color, "getRed:green:blue:alpha:", red, green, blue, new DoubleByReference());

		// The float constructor takes components from 0.0 to 1.0 and rounds each to 0–255, so 0.5
		// becomes 128.
		return new Color((float) red.getValue(), (float) green.getValue(), (float) blue.getValue());
	}

	@Override
	public void subscribeToChanges(Long window, Consumer<Color> consumer) {
		var observer = new MacAccentObserver(consumer);
		// The list is never pruned, so every observer stays reachable for as long as this instance
		// lives.
		observers.add(observer);

		var center = Foundation.invoke("NSDistributedNotificationCenter", "defaultCenter");
		// The selector must match the name of the accentChanged method below. Passing nil as the
		// object accepts the notification from any sender.
		Foundation.invoke(center, "addObserver:selector:name:object:", JavaToObjc.map(observer),
				Foundation.createSelector("accentChanged:"), Foundation.nsString(NOTIFICATION_NAME), ID.NIL);
	}

	public class MacAccentObserver {
		private final Consumer<Color> consumer;

		private MacAccentObserver(Consumer<Color> consumer) {
			this.consumer = consumer;
		}

		public void accentChanged(NSNotification notification) {
			// The fallback is null, so the consumer receives null if the sRGB conversion fails.
			consumer.accept(getAccent(() -> null));
		}
	}
}
