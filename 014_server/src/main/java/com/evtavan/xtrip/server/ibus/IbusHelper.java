/*
 * Reads and writes typed values in a MessageContext by String or enum key. The helpers get a value
 * or create it, overwrite it, copy it to a second key, or read it with a fallback. A stored null
 * counts as absent throughout, and every result is cast unchecked to the caller's type. The enum
 * overloads pass key.name() to the String versions, except getObjectN, which uses
 * MessageContext.enumKeyToString.
 */
package com.evtavan.xtrip.server.ibus;

import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;
import java.util.function.Supplier;

public final class IbusHelper {

    /**
     * Get-or-create: the supplier runs only when the key holds no value or holds null. Its result
     * is stored under the key, so later calls return that same object.
     */
    public static <E> E getObjectN(MessageContext ctx, String key, Supplier<E> newValue) {
        Objects.requireNonNull(ctx, "missing MessageContext");
        Objects.requireNonNull(key, "missing key");
        Objects.requireNonNull(newValue, "missing SetNewValue");
        E e;
        if ((e = (E) ctx.getObject(key)) == null) {
            ctx.putObject(key, (e = newValue.get()));
        }
        return e;
    }
    /**
     * Builds the key with MessageContext.enumKeyToString, not name() as the other enum overloads
     * do.
     */
    public static <E> E getObjectN(MessageContext ctx, Enum key, Supplier<E> newValue) {
        Objects.requireNonNull(key, "missing key");
        return getObjectN(ctx, MessageContext.enumKeyToString(key), newValue);
    }

    @Deprecated
    public static <E> E getObject(MessageContext ctx, String key, E newObject) {
        E e;
        if ((e = (E) ctx.getObject(key)) == null) {
            ctx.putObject(key, e = newObject);
        }
        return e;
    }

    /**
     * Overwrites whatever the key held and returns the given object unchanged.
     */
    public static <E> E getForceObject(MessageContext ctx, String key, E newObject) {
        ctx.putObject(key, newObject);
        return newObject;
    }

    public static <E> E getForceObject(MessageContext ctx, String key, Supplier<E> newObject) {
        E e = newObject.get();
        ctx.putObject(key, e);
        return e;
    }

    @SuppressWarnings("unchecked")
	public static <E> E getCopyObject(MessageContext ctx, String key, String copyKey) {
        Object res = ctx.getObject(key);
        ctx.putObject(copyKey, res);
        return (E) res;
    }

    /**
     * If key holds no value, the supplier's result is written only under copyKey; key stays empty.
     */
    public static <E> E getCopyObjectN(MessageContext ctx, String key, String copyKey, Supplier<E> newValue) {
        Objects.requireNonNull(ctx, "missing MessageContext");
        Objects.requireNonNull(key, "missing key");
        Objects.requireNonNull(copyKey, "missing copyKey");
        Objects.requireNonNull(newValue, "missing SetNewValue");
        Object res;
        if ((res = ctx.getObject(key)) == null) {
            res = newValue.get();
        }
        ctx.putObject(copyKey, res);
        return (E) res;
    }

    public static <E> E getCopyObjectN(MessageContext ctx, Enum<?> key, Enum<?> copyKey, Supplier<E> newValue) {
        return getCopyObjectN(ctx, key.name(), copyKey.name(), newValue);
    }

    @Deprecated
    public static <E> E getObject(MessageContext ctx, Enum key, E newObject) {
        return getObject(ctx, key.name(), newObject);
    }

    public static <E> E getForceObject(MessageContext ctx, Enum key, E newObject) {
        return getForceObject(ctx, key.name(), newObject);
    }
    
    /**
     * Calls the supplier once, then stores and returns that value through the value overload.
     */
    public static <E> E getForceObject(MessageContext ctx, Enum key, Supplier<E> newObject) {
        return getForceObject(ctx, key.name(), newObject.get());
    }

    public static <E> E getCopyObject(MessageContext ctx, Enum key, Enum<?> copyKey) {
        return getCopyObject(ctx, key.name(), copyKey.name());
    }
    
    public static <E> E getOrDefault(MessageContext ctx, Enum key, Supplier<E> defaultSupplier) {
    	return getOrDefault(ctx, key.name(), defaultSupplier);
    }
    
    /**
     * Read-only fallback: the default from the supplier is returned but never stored, and the
     * supplier is called only when the key has no value or holds null.
     */
    public static <E> E getOrDefault(MessageContext ctx, String key, Supplier<E> defaultSupplier) {
    	E e;
    	return Objects.isNull(e = (E) ctx.getObject(key))?defaultSupplier.get():e;
    }

}
