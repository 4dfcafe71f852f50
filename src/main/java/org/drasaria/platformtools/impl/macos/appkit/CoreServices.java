/*
 * Binds two Spotlight metadata functions from the macOS CoreServices framework, loaded by absolute
 * path, that pass Objective-C object IDs.
 */
package org.drasaria.platformtools.impl.macos.appkit;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import de.jangassen.jfa.foundation.ID;

public interface CoreServices extends Library {
	CoreServices INSTANCE = Native.load("/System/Library/Frameworks/CoreServices.framework/CoreServices", CoreServices.class);

	ID MDItemCreate(Pointer allocator, ID path);
	ID MDItemCopyAttribute(ID item, ID name);
}
