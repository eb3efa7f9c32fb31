/*
 * Finds, once per class, the bean properties whose names mark personal data, then reads and writes
 * them by reflection. of() caches one handler for each concrete class in a shared concurrent map.
 * copy moves those values from one object to another, anonymize clears them on one object, and
 * getFullName joins the name properties into a display name. Properties backed by a setter are
 * replaced, and collection properties without a setter are changed in place.
 */
package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseIdentity;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * Personal data of the objects of one class: the properties holding names, birthdays, documents,
 * contacts and addresses of a person. The personal data of an object can be copied to another
 * object of the class (to keep it apart while it is restricted) and cleared in place.
 */
public class AnonymizationHandler {

    /**
     * Their order sets the order of the full name: last, first, middle.
     */
    private static final List<String> NAME_PROPERTIES = Arrays.asList("lastName", "firstName", "middleName");

    /**
     * Only names are matched, so any property called name, number, email or phone counts as
     * personal data; names a class lacks are simply not found.
     */
    private static final Set<String> PERSONAL_PROPERTIES = new LinkedHashSet<>(Arrays.asList(
            "firstName", "middleName", "lastName", "secondName", "oldFirstName", "oldLastName", "name", "cyrillicName",
            "nameInGds", "birthday", "gender", "title", "passport", "passports", "visas", "communications", "addresses",
            "sabreEmailContacts", "sabrePhoneContacts", "signatureImage", "docaInformations", "docoInformations",
            "airlineBonusCards", "railwayBonusCards", "carBonusCards", "hotelBonusCards", "railwayBonusCard", "card",
            "number", "email", "phone"));

    /**
     * Filled lazily by of() and never cleared here; it holds one entry for each class ever
     * handled.
     */
    private static final Map<Class<?>, AnonymizationHandler> HANDLERS = new ConcurrentHashMap<>();

    private final List<PropertyDescriptor> properties;

    protected AnonymizationHandler(Class<?> cls) {
        try {
            // A property is kept only if it has a getter and either has a setter or is a
            // Collection that can be changed in place; a String with only a getter is dropped.
            properties = Arrays.stream(Introspector.getBeanInfo(cls).getPropertyDescriptors())
                    .filter(item -> PERSONAL_PROPERTIES.contains(item.getName()) && item.getReadMethod() != null)
                    .filter(item -> item.getWriteMethod() != null || Collection.class.isAssignableFrom(item.getPropertyType()))
                    .collect(Collectors.toList());
        } catch (IntrospectionException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * computeIfAbsent introspects each class at most once, even when several threads ask for it
     * together.
     */
    public static AnonymizationHandler of(BaseIdentity entity) {
        return HANDLERS.computeIfAbsent(entity.getClass(), AnonymizationHandler::new);
    }

    /**
     * Copies the personal data of the source to the target.
     */
    @SuppressWarnings("unchecked")
    public void copy(BaseIdentity source, BaseIdentity target) {
        for (PropertyDescriptor item : properties) {
            Object value = get(item, source);
            if (item.getWriteMethod() != null) {
                set(item, target, value);
            } else {
                // A collection with no setter is refilled in place: the target is cleared and gets
                // the source's items. A null source leaves it empty, and a null target collection
                // throws NullPointerException.
                Collection<Object> values = (Collection<Object>) get(item, target);
                values.clear();
                if (value != null) {
                    values.addAll((Collection<Object>) value);
                }
            }
        }
    }

    /**
     * Clears the personal data of the entity: lists are emptied, names left empty, other values unset.
     */
    public void anonymize(BaseIdentity entity) {
        for (PropertyDescriptor item : properties) {
            Class<?> type = item.getPropertyType();
            // Primitive properties are left as they are, because a setter taking a primitive
            // cannot be called with null. A collection with a setter gets a new empty ArrayList
            // rather than null.
            if (item.getWriteMethod() == null) {
                ((Collection<?>) get(item, entity)).clear();
            } else if (L10nString.class.equals(type)) {
                set(item, entity, new L10nString());
            } else if (!type.isPrimitive()) {
                set(item, entity, Collection.class.isAssignableFrom(type) ? new ArrayList<>() : null);
            }
        }
    }

    /**
     * The full name of the person the entity describes: last, first and middle name, else its name.
     */
    public String getFullName(BaseIdentity entity) {
        StringBuilder result = new StringBuilder();
        // Example: lastName " Doe ", firstName "Jane" and an empty middleName give "Doe Jane",
        // with trimmed parts joined by single spaces.
        for (String name : NAME_PROPERTIES) {
            properties.stream().filter(item -> name.equals(item.getName())).findFirst()
                    .ifPresent(item -> append(result, get(item, entity)));
        }
        // The name property is used only when none of the three name properties gave any text.
        if (result.length() == 0) {
            properties.stream().filter(item -> "name".equals(item.getName())).findFirst()
                    .ifPresent(item -> append(result, get(item, entity)));
        }
        return result.length() == 0 ? null : result.toString();
    }

    private static void append(StringBuilder result, Object value) {
        // Localized strings give their string value, and other values give toString(); blank text
        // adds nothing.
        String text = value instanceof L10nString ? ((L10nString) value).getStringValue() : value == null ? null : value.toString();
        if (text != null && !text.trim().isEmpty()) {
            result.append(result.length() == 0 ? "" : " ").append(text.trim());
        }
    }

    private static Object get(PropertyDescriptor property, Object target) {
        try {
            // Reflection failures, including an exception thrown by the getter, are rethrown as
            // IllegalStateException, so callers handle no checked exception.
            return property.getReadMethod().invoke(target);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(PropertyDescriptor property, Object target, Object value) {
        try {
            property.getWriteMethod().invoke(target, value);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
