package com.evtavan.xtrip.common.model.standard.helpers;

import com.evtavan.xtrip.common.model.system.NamedValue;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

/**
 * Lookup and update of named values kept in a collection, such as task parameters or custom
 * properties. Items of other types in the collection are skipped.
 */
public final class NamedValueHelper {

    private NamedValueHelper() {
    }

    public static NamedValue namedValue(String name, String value) {
        NamedValue result = new NamedValue();
        result.setName(name);
        result.setValue(value);
        return result;
    }

    /**
     * The first named value with the name, or null.
     */
    public static NamedValue getNamedValueForName(String name, Collection<?> values) {
        // A null collection gives null, as a missing name does.
        if (values == null)
            return null;
        for (Object item : values) {
            // A null name matches items whose name is null.
            if (item instanceof NamedValue && Objects.equals(name, ((NamedValue) item).getName()))
                return (NamedValue) item;
        }
        return null;
    }

    public static String getValueForName(String name, Collection<?> values) {
        NamedValue result = getNamedValueForName(name, values);
        return result == null ? null : result.getValue();
    }

    /**
     * Sets the value of the named value with the name, adding one when there is none; a null
     * value removes the named values with the name.
     */
    public static void setValueForName(String name, String value, Collection<? super NamedValue> values) {
        // values must not be null here, unlike in the lookup methods.
        if (value == null) {
            // Removes every match, so duplicates go too. The collection must support iterator
            // removal.
            for (Iterator<? super NamedValue> it = values.iterator(); it.hasNext();) {
                Object item = it.next();
                if (item instanceof NamedValue && Objects.equals(name, ((NamedValue) item).getName()))
                    it.remove();
            }
            return;
        }
        // With duplicate names only the first one is updated.
        NamedValue existing = getNamedValueForName(name, values);
        if (existing != null)
            existing.setValue(value);
        else
            values.add(namedValue(name, value));
    }
}
