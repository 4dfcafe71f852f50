/*
 * Reads a file's Spotlight where-from metadata through CoreServices and returns the first entry
 * that maps to a Java object, or null when the item, the attribute or a usable entry is missing.
 */
package org.drasaria.platformtools.impl.macos;

import de.jangassen.jfa.ObjcToJava;
import de.jangassen.jfa.appkit.NSObject;
import de.jangassen.jfa.foundation.Foundation;
import de.jangassen.jfa.foundation.ID;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.drasaria.platformtools.PlatformFileReferer;
import org.drasaria.platformtools.impl.macos.appkit.CoreServices;

public class MacFileReferer implements PlatformFileReferer {
	/**
	 * This Spotlight metadata key holds the list of source locations recorded for a file.
	 */
	protected static final String ATTRIBUTE_NAME = "kMDItemWhereFroms";

	@Override
	@Nullable
	public String getFileReferer(String path) {
		var mdItem = CoreServices.INSTANCE.MDItemCreate(null, Foundation.nsString(path));
		if (mdItem == null || mdItem.equals(ID.NIL)) return null;
		var attribute = CoreServices.INSTANCE.MDItemCopyAttribute(mdItem, Foundation.nsString(ATTRIBUTE_NAME));

		if (attribute == null || attribute.equals(ID.NIL)) return null;

		List<NSObject> referrers = new ArrayList<>();

		// The attribute value is read as an array, and entries that fail to map are dropped so one
		// odd element cannot end the lookup.
		new Foundation.NSArray(attribute).getList().forEach(id -> {
			try {
				referrers.add(ObjcToJava.map(id, NSObject.class));
			} catch (Throwable ignored) {
				// Skip incompatible objects
			}
		});

		if (referrers.isEmpty()) return null;

		return referrers.get(0).toString();
	}
}
