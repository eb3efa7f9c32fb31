/*
 * Finds enum constants by name, either exactly or ignoring case. fromName throws
 * NoSuchEnumValueException for a null or unknown name, and the fromNameSafe overloads return a
 * default instead. fromEnum and recodeSafe map a constant of one enum to the same-named constant
 * of another.
 */
package com.evtavan.xtrip.common.util;

/**
 * Lookup of enum constants by name.
 */
public final class EnumUtil {

    /**
     * Extends IllegalArgumentException, so callers that catch that type also catch a failed
     * lookup.
     */
    public static class NoSuchEnumValueException extends IllegalArgumentException {

        private static final long serialVersionUID = 1L;

        public NoSuchEnumValueException(String message) {
            super(message);
        }
    }

    private EnumUtil() {
    }

    public static <E extends Enum<E>> E fromName(Class<E> cls, String name, CaseInsensitive caseInsensitive) {
        // A null caseInsensitive compares exactly, like NO; with YES, "report" matches REPORT of
        // IndexUsageSource.
        if (name != null)
            for (E item : cls.getEnumConstants())
                if (caseInsensitive == CaseInsensitive.YES ? item.name().equalsIgnoreCase(name) : item.name().equals(name))
                    return item;
        throw new NoSuchEnumValueException(String.format("no constant %s in %s", name, cls.getName()));
    }

    /**
     * The constant, or def when there is none of the name.
     */
    public static <E extends Enum<E>> E fromNameSafe(Class<E> cls, String name, CaseInsensitive caseInsensitive, E def) {
        try {
            return fromName(cls, name, caseInsensitive);
        } catch (NoSuchEnumValueException e) {
            return def;
        }
    }

    public static <E extends Enum<E>> E fromNameSafe(Class<E> cls, String name, E def) {
        return fromNameSafe(cls, name, CaseInsensitive.NO, def);
    }

    /**
     * The constant, or null when there is none of the name.
     */
    public static <E extends Enum<E>> E fromNameSafe(Class<E> cls, String name, boolean caseInsensitive) {
        return fromNameSafe(cls, name, caseInsensitive ? CaseInsensitive.YES : CaseInsensitive.NO, null);
    }

    /**
     * The constant of cls named like value.
     */
    public static <E extends Enum<E>> E fromEnum(Class<E> cls, Enum<?> value) {
        // Throws when cls has no constant of that name, unlike recodeSafe.
        return value == null ? null : fromName(cls, value.name(), CaseInsensitive.NO);
    }

    public static <E extends Enum<E>> E recodeSafe(Enum<?> value, Class<E> cls) {
        // The null argument selects the default-value overload, so a missing name yields null.
        return value == null ? null : fromNameSafe(cls, value.name(), null);
    }

    public static String nameOf(Enum<?> value) {
        return value == null ? null : value.name();
    }
}
