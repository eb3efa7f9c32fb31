/*
 * Writes an object graph as indented text by reflection. trace prints a simple root value on one
 * line; for any other root it prints the class name and then the fields one level in. traceFields
 * reads every instance field up the class chain and hands each value to traceValue. traceValue
 * prints simple values inline and recurses one level deeper into arrays, collections, maps and
 * other objects. An identity set shared by the recursion holds the objects on the current descent
 * path.
 */
package com.evtavan.xtrip.common.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.time.temporal.TemporalAccessor;

/**
 * Readable dump of an object graph for logs and error texts: one "name: value" line per non-empty
 * field, nested objects and collection items indented. Null and empty values are left out; an
 * object met again on the path is written as a back reference.
 */
public final class ObjectTrace {

    private static final String INDENT = "  ";

    private ObjectTrace() {
    }

    public static String toString(Object obj) {
        StringBuilder sb = new StringBuilder();
        trace(sb, obj);
        return sb.toString();
    }

    public static void trace(StringBuilder sb, Object obj) {
        if (obj == null)
            return;
        if (isSimple(obj)) {
            sb.append(obj).append('\n');
            return;
        }
        sb.append(obj.getClass().getSimpleName()).append('\n');
        // An identity set, so distinct objects that are equal by equals are still traced
        // separately.
        traceFields(sb, obj, 1, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private static void traceFields(StringBuilder sb, Object obj, int level, Set<Object> path) {
        path.add(obj);
        for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic())
                    continue;
                Object value;
                try {
                    // setAccessible may throw at runtime, for example under module rules; such
                    // fields are left out instead of failing the whole dump.
                    field.setAccessible(true);
                    value = field.get(obj);
                } catch (RuntimeException | IllegalAccessException e) {
                    continue;
                }
                traceValue(sb, field.getName(), value, level, path);
            }
        }
        // Removing the object on return keeps the set to the current path, so an object reached
        // twice by different routes is traced in full both times.
        path.remove(obj);
    }

    private static void traceValue(StringBuilder sb, String name, Object value, int level, Set<Object> path) {
        // Null or empty values leave no line at all, not even the name.
        if (value == null || isEmpty(value))
            return;
        indent(sb, level).append(name).append(':');
        if (isSimple(value)) {
            sb.append(' ').append(value).append('\n');
        } else if (path.contains(value)) {
            sb.append(" <").append(value.getClass().getSimpleName()).append(" above>\n");
        } else if (value instanceof Collection || value.getClass().isArray()) {
            sb.append('\n');
            int n = 0;
            // Indexes count positions, so skipped null or empty items leave gaps: [a, null, b]
            // prints [0] and [2].
            for (Object item : value instanceof Collection ? (Collection<?>) value : arrayItems(value))
                traceValue(sb, "[" + n++ + "]", item, level + 1, path);
        } else if (value instanceof Map) {
            sb.append('\n');
            // Keys print by String.valueOf, so a null key shows as null.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                traceValue(sb, String.valueOf(entry.getKey()), entry.getValue(), level + 1, path);
        } else {
            sb.append('\n');
            traceFields(sb, value, level + 1, path);
        }
    }

    /**
     * Boxes each element so that an array iterates like a collection.
     */
    private static Collection<Object> arrayItems(Object array) {
        java.util.List<Object> result = new java.util.ArrayList<>();
        for (int n = 0; n < Array.getLength(array); n++)
            result.add(Array.get(array, n));
        return result;
    }

    private static boolean isEmpty(Object value) {
        return (value instanceof Collection && ((Collection<?>) value).isEmpty())
                || (value instanceof Map && ((Map<?, ?>) value).isEmpty())
                || (value instanceof CharSequence && ((CharSequence) value).length() == 0)
                || (value.getClass().isArray() && Array.getLength(value) == 0);
    }

    private static boolean isSimple(Object value) {
        Class<?> cls = value.getClass();
        // Checked first because most collection and map classes live under java. and would
        // otherwise match the prefix rule below.
        if (value instanceof Collection || value instanceof Map)
            return false;
        return value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Character
                || value instanceof Enum || value instanceof Date || value instanceof TemporalAccessor
                || value instanceof javax.xml.datatype.XMLGregorianCalendar || value instanceof javax.xml.datatype.Duration
                || value instanceof Class || cls.getName().startsWith("java.") || cls.getName().startsWith("javax.")
                || cls.getName().startsWith("org.joda.") || cls.getName().startsWith("org.w3c.")
                || (cls.isArray() && cls.getComponentType().isPrimitive());
    }

    private static StringBuilder indent(StringBuilder sb, int level) {
        for (int n = 0; n < level; n++)
            sb.append(INDENT);
        return sb;
    }
}
