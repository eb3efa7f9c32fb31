/*
 * Copies object graphs by dispatching on the runtime type in cloneObject, which recurses into
 * collection items and map values. Each original is recorded against its copy in a map shared by
 * the whole call, so an object reached twice is copied once and a cycle ends at the copy already
 * made. XCloneable types take part by receiving that same map.
 */
package com.evtavan.xtrip.common.util;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.w3c.dom.Element;

/**
 * Deep copies of model objects: {@link XCloneable} objects copy themselves, collections and maps
 * are copied item by item, {@link XSerializable} objects through XML and other serializable ones
 * through Java serialization; immutable values are shared.
 */
public final class XCloneHelper {

    private XCloneHelper() {
    }

    public static <T> T clone(T obj) {
        return clone(obj, true);
    }

    @SuppressWarnings("unchecked")
    public static <T> T clone(T obj, boolean deep) {
        try {
            // An IdentityHashMap matches originals by reference, so equal but distinct objects
            // still get separate copies.
            return (T) cloneObject(obj, deep, new IdentityHashMap<>());
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged; only checked ones are wrapped.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("failed cloning " + obj, e);
        }
    }

    public static <T> List<T> cloneList(List<T> list) {
        return clone(list, true);
    }

    @SuppressWarnings("unchecked")
    public static <T, C extends Collection<T>> C cloneCollection(C coll, boolean deep, Map<?, ?> clones) throws Exception {
        // The caller's map is used as is, so its kind decides whether originals are matched by
        // identity or by equals.
        return (C) cloneObject(coll, deep, (Map<Object, Object>) clones);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object cloneObject(Object obj, boolean deep, Map<Object, Object> clones) throws Exception {
        // These types, Enum and Class included, are returned themselves and never recorded in the
        // map.
        if (obj == null || obj instanceof String || obj instanceof Number || obj instanceof Boolean
                || obj instanceof Character || obj instanceof Enum || obj instanceof Class)
            return obj;
        Object result = clones.get(obj);
        if (result != null)
            return result;
        if (obj instanceof Date)
            result = ((Date) obj).clone();
        else if (obj instanceof XCloneable)
            result = ((XCloneable) obj).clone(deep, clones);
        else if (obj instanceof Collection) {
            Collection copy;
            try {
                // A sorted set keeps its comparator. Other collections are rebuilt through their
                // own no-argument constructor, and one without an accessible constructor falls
                // back to LinkedHashSet or ArrayList; for example, the list from Arrays.asList
                // becomes an ArrayList.
                copy = obj instanceof SortedSet ? new TreeSet(((SortedSet) obj).comparator())
                        : (Collection) obj.getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                copy = obj instanceof Set ? new LinkedHashSet() : new ArrayList();
            }
            // The copy is recorded before its items are copied, so an item that refers back to
            // this collection gets the copy instead of recursing forever. With deep false the
            // container is new but the items are shared.
            clones.put(obj, copy);
            for (Object item : (Collection<?>) obj)
                copy.add(deep ? cloneObject(item, true, clones) : item);
            return copy;
        } else if (obj instanceof Map) {
            Map copy;
            try {
                copy = obj instanceof SortedMap ? new TreeMap(((SortedMap) obj).comparator())
                        : (Map) obj.getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                copy = new LinkedHashMap();
            }
            clones.put(obj, copy);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet())
                copy.put(entry.getKey(), deep ? cloneObject(entry.getValue(), true, clones) : entry.getValue());
            return copy;
        } else if (obj instanceof XSerializable) {
            Element elm = XUtil.createElement("clone");
            XHelper.writeObject(elm, ".", obj);
            result = XHelper.readObject(elm, ".");
        } else if (obj instanceof Serializable)
            result = MiscUtil.deepCloneSerialization((Serializable) obj);
        else
            throw new IllegalArgumentException("can not clone " + obj.getClass().getName());
        // The copy is recorded once it is made, so later references to the same original within
        // this call reuse it.
        clones.put(obj, result);
        return result;
    }
}
