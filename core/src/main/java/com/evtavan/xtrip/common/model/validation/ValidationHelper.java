/*
 * Decides whether a validatable object's context holds any message. It walks the context
 * recursively through nested validatable objects, collections, map values and the public getters
 * of other objects. Any non-null collection item that is not itself a container counts as a
 * message. An identity set records what has been visited, so shared or cyclic parts are walked
 * once.
 */
package com.evtavan.xtrip.common.model.validation;

import com.evtavan.xtrip.common.model.Validatable;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Checks of validation contexts.
 */
public final class ValidationHelper {

    /**
     * Private, so the class only offers static methods and has no instances.
     */
    private ValidationHelper() {
    }

    /**
     * True when the validation context of the object holds no message, nested contexts included.
     */
    public static boolean isValid(Validatable obj) {
        // A null object counts as valid. The identity-based set compares by reference, so two
        // equal but distinct message lists are both walked.
        return obj == null || isEmpty(obj.getValidationContext(), Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private static boolean isEmpty(Object value, Set<Object> visited) {
        // An already visited value counts as empty here because its first visit decides the
        // outcome, which also stops endless recursion on cycles.
        if (value == null || !visited.add(value)) {
            return true;
        }
        // A nested validatable object is judged by its own context.
        if (value instanceof Validatable) {
            return isEmpty(((Validatable) value).getValidationContext(), visited);
        }
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                // an item that is neither a validatable object nor a collection is a message
                if (item != null && !(item instanceof Validatable) && !(item instanceof Collection) && !(item instanceof Map)) {
                    return false;
                }
                if (!isEmpty(item, visited)) {
                    return false;
                }
            }
            return true;
        }
        if (value instanceof Map) {
            // Map keys are ignored; only the values can hold messages.
            return isEmpty(((Map<?, ?>) value).values(), visited);
        }
        // Platform values reached through getters, e.g. a String or an Integer, carry no messages.
        if (value.getClass().getName().startsWith("java.")) {
            return true;
        }
        // Only public, non-static, no-argument methods whose names start with "get" are read, so a
        // method such as getValidationMessages(String) is skipped, and getClass is excluded
        // through its Object declaring class.
        for (Method method : value.getClass().getMethods()) {
            if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
                || !method.getName().startsWith("get")) {
                continue;
            }
            try {
                if (!isEmpty(method.invoke(value), visited)) {
                    return false;
                }
            } catch (ReflectiveOperationException e) {
                // A getter that fails to run stops the check with an unchecked exception naming
                // the method, rather than being counted as empty.
                throw new IllegalStateException("unable to read " + method, e);
            }
        }
        return true;
    }
}
