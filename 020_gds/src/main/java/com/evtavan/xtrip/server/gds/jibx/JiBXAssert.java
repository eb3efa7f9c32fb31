/*
 * Compares two JiBX-bound object graphs field by field after normalizing both. A list field that
 * is empty on one side and null on the other then compares equal. Normalization walks each
 * object's declared fields up the superclass chain and sets every empty List to null. It also
 * descends into list items and into values whose class is outside java.* and is not an enum. Both
 * arguments are changed in place before unitils ReflectionAssert compares them.
 */
package com.evtavan.xtrip.server.gds.jibx;

import java.lang.reflect.Field;
import java.util.List;

import org.unitils.reflectionassert.ReflectionAssert;

public class JiBXAssert {

    public static <T> void assertEquals(T expected, T actual) throws Exception {
        prepareForEquals(expected);
        prepareForEquals(actual);
        ReflectionAssert.assertReflectionEquals(expected, actual);
    }

    private static void prepareForEquals(Object obj) throws Exception {
        for (Class<?> cls = obj.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                field.setAccessible(true);
                try {
                    Object val = field.get(obj);
                    if (val == null) {
                        continue;
                    }
                    if (val instanceof List) {
                        List<?> list = (List<?>) val;
                        if (list.isEmpty()) {
                            field.set(obj, null);
                        } else {
                            for (Object item : list) {
                                // Example: a String item is left alone, while an item of an
                                // application bean class is normalized recursively.
                                if (!item.getClass().getName().startsWith("java.")) {
                                    prepareForEquals(item);
                                }
                            }
                        }
                    } else if (!val.getClass().getName().startsWith("java.")
                            && !val.getClass().isEnum()) {
                        prepareForEquals(val);
                    }
                } finally {
                    // Accessibility is reset even when reading or writing the field throws.
                    field.setAccessible(false);
                }
            }
        }
    }
}
