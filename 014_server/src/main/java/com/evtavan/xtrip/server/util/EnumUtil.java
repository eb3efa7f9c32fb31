/*
 * Passes an enum constant or a name through an EnumItemRenamer and resolves the new name,
 * case-sensitively, to a constant of the given enum class.
 */
package com.evtavan.xtrip.server.util;

import com.evtavan.xtrip.common.meta.EnumItemRenamer;
import com.evtavan.xtrip.common.util.CaseInsensitive;

public class EnumUtil {

	public static <E extends Enum<E>> E rename(E value, EnumItemRenamer renamer) throws com.evtavan.xtrip.common.util.EnumUtil.NoSuchEnumValueException {
		return value!=null ? rename(value.getDeclaringClass(), value.name(), renamer) : null;
	}

	public static <E extends Enum<E>> E rename(Class<E> cls, String value, EnumItemRenamer renamer) throws com.evtavan.xtrip.common.util.EnumUtil.NoSuchEnumValueException {
		E result = null;
		// A null or empty name returns null without calling the renamer. Any exception from
		// looking up the new name reaches the caller.
		if(value != null && !value.isEmpty()){
			String newName = renamer.getNewName(value);
			result = com.evtavan.xtrip.common.util.EnumUtil.fromName(cls, newName, CaseInsensitive.NO);
		}
		return result;
	}
}
