/*
 * Reads and writes fields by name, private and inherited ones included, calls property setters by
 * name, and instantiates classes named in system properties, wrapping reflective failures in
 * IllegalArgumentException.
 */
package com.evtavan.xtrip.common.util;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Supplier;

import org.slf4j.Logger;

/**
 * Reflection helpers.
 */
public final class ReflectionUtil {

    private ReflectionUtil() {
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        // Walks from the class up through its superclasses, so a field declared in a subclass
        // hides a field of the same name higher up; setAccessible lets private fields be read and
        // written.
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // looked up in the superclass
            }
        throw new NoSuchFieldException(cls.getName() + "." + name);
    }

    public static Object getValue(Class<?> cls, Object obj, String fieldName) {
        try {
            // For a static field, Field.get ignores obj, so obj may be null.
            return findField(cls, fieldName).get(obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void setValue(Class<?> cls, Object obj, String fieldName, Object value) {
        try {
            findField(cls, fieldName).set(obj, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Calls the one argument setter of the property.
     */
    public static void setMethodValue(Class<?> cls, Object obj, String property, Object value) {
        // Property "name" gives "setName"; an empty property makes charAt throw.
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        try {
            // getMethods lists only public methods, inherited ones included, in no fixed order.
            // wrap turns a primitive parameter such as int into Integer so that a boxed value
            // matches, and a null value accepts the first one-argument setter of that name found.
            for (Method method : cls.getMethods())
                if (method.getName().equals(name) && method.getParameterCount() == 1
                        && (value == null || MethodType.methodType(method.getParameterTypes()[0]).wrap().returnType().isInstance(value))) {
                    method.invoke(obj, value);
                    return;
                }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        throw new IllegalArgumentException("no setter " + cls.getName() + "." + name);
    }

    /**
     * An instance of the class named by the system property, else the default; a class that fails
     * to load is logged and the default is used.
     */
    public static <T> T createBySystemPropertyName(String property, Logger log, Supplier<? extends T> def) {
        // Uses the loader that loaded ReflectionUtil, not the thread context loader.
        return createBySystemPropertyName(ReflectionUtil.class.getClassLoader(), property, log, def);
    }

    @SuppressWarnings("unchecked")
    public static <T> T createBySystemPropertyName(ClassLoader loader, String property, Logger log, Supplier<? extends T> def) {
        String className = System.getProperty(property);
        if (className != null && !className.trim().isEmpty())
            try {
                // The cast is unchecked and erased, so an object of the wrong type is not caught
                // here and fails only where the caller uses it. A class without an accessible
                // no-argument constructor ends in the catch and falls back to the default.
                return (T) loader.loadClass(className.trim()).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                if (log != null)
                    log.error("failed creating " + className + " named by " + property, e);
            }
        return def.get();
    }
}
