/*
 * Converts between JSON values and enums, dictionary references, entity references and Joda date
 * and time types in REST payloads. isAwareOf tells the caller which types this handler accepts.
 * unmarshal turns a JSON string, or an object carrying a "uid" field, into the typed value.
 * marshal goes the other way, producing an enum name, an ISO string or a {uid, caption} object.
 * validate checks the uid of the three reference kinds. Dates leave in ISO formats that the ISO
 * parsers in unmarshal read back.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.rest.TypeHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.web.rest.JsonHelper;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Погрузчик/выгрузчик объектов во REST-e
 */
public class CommonTypeHandler implements TypeHandler {
    @Override
    public boolean isAwareOf(Class<?> type) {
        // Subclasses and implementations also match because isAssignableFrom is used; unmarshal
        // and marshal branch over the same seven families.
        return Enum.class.isAssignableFrom(type) || DictionaryReference.class.isAssignableFrom(type)
                || EntityReference.class.isAssignableFrom(type) || LocalDate.class.isAssignableFrom(type)
                || LocalDateTime.class.isAssignableFrom(type) || DateTime.class.isAssignableFrom(type)
                || LocalTime.class.isAssignableFrom(type);
    }

    /**
     * type selects the branch, while originalType carries the concrete dictionary or entity class
     * used for reference lookups; null and JSONObject.NULL both yield null before any branch runs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Object unmarshal(Object object, Class<?> type, Class<?> originalType) throws Exception {
        //null-значение завгрузить нельзя
        if (Objects.isNull(object) || object.equals(JSONObject.NULL))
            return null;
        //фильнуть по типам
        if (Enum.class.isAssignableFrom(type) || DictionaryReference.class.isAssignableFrom(type)
                || EntityReference.class.isAssignableFrom(type)) {
            // A JSONObject is read for its "uid" entry, and org.json's getString throws
            // JSONException when that key is absent; any other input is cast to String and used as
            // the uid directly.
            String uid = null;
            if (object instanceof JSONObject) {
                if (object != null)
                    uid = ((JSONObject) object).getString("uid");
            } else
                uid = (String) object;
            if (Enum.class.isAssignableFrom(type)) {
                if (!TextUtil.isBlank(uid)) {
                    try {
                        // The uid must equal a constant name exactly, case included; an unknown
                        // name becomes a developer Xeption naming the enum's simple name.
                        return Enum.valueOf((Class) type, uid);
                    } catch (IllegalArgumentException e) {
                        throw Xeption.forDeveloper(String.format("Invalid value of type %s", type.getSimpleName()));
                    }
                }
                // A blank or null uid gives null for enums instead of an error.
                return null;
            } else if (DictionaryReference.class.isAssignableFrom(type)) {
                // The dictionary class comes from originalType, not type; a code the cache does
                // not know yields null rather than an exception.
                Class<? extends BaseDictionary> dictionaryType = (Class<? extends BaseDictionary>) originalType;
                BaseDictionary dict = DictionaryCache.get().findByCode(dictionaryType, uid);
                return Objects.nonNull(dict) ? dict.toReference() : null;
            } else if (EntityReference.class.isAssignableFrom(type)) {
                // No lookup happens here: the reference is built from the uid and class alone with
                // a null caption, so an unknown uid passes through unnoticed.
                return new EntityReference(uid, (Class) originalType, null);
            }
        }
        // Date and time values must arrive as ISO strings; any parse failure is rethrown as a
        // developer Xeption quoting the raw text.
        if (LocalDate.class.isAssignableFrom(type))
            try {
                return ISODateTimeFormat.dateParser().parseLocalDate((String) object);
            } catch (Exception e) {
                throw Xeption.forDeveloper(String.format("Unable to parse LocalDate [%s]", (String) object));
            }
        if (LocalDateTime.class.isAssignableFrom(type))
            try {
                // The same ISO date-time parser used for DateTime below, but the result carries no
                // zone.
                return ISODateTimeFormat.dateTimeParser().parseLocalDateTime((String) object);
            } catch (Exception e) {
                throw Xeption.forDeveloper(String.format("Unable to parse LocalDateTime [%s]", (String) object));
            }
        if (DateTime.class.isAssignableFrom(type))
            try {
                return ISODateTimeFormat.dateTimeParser().parseDateTime((String) object);
            } catch (Exception e) {
                throw Xeption.forDeveloper(String.format("Unable to parse DateTime [%s]", (String) object));
            }
        if (LocalTime.class.isAssignableFrom(type))
            try {
                return ISODateTimeFormat.timeParser().parseLocalTime((String) object);
            } catch (Exception e) {
                throw Xeption.forDeveloper(String.format("Unable to parse LocalTime [%s]", (String) object));
            }
        // Reached only for a type that none of the branches above accept.
        throw Xeption.forDeveloper(String.format("Invalid type [%s]", type.getSimpleName()));
    }

    @Override
    public Object marshal(Object result, Object value, Map<String, Object> data, boolean isValid, List<Object> parents)
            throws JSONException {
        // Invalid or null values marshal to null without touching parents.
        if (!isValid || Objects.isNull(value))
            return null;
        // The value stays in parents only while it is being converted, and finally removes it even
        // when the unknown-type branch throws, so the list stays balanced for the caller's
        // recursion check.
        try {
            //ограничим рекурсию
            parents.add(value);
            // 1. Enum
            if (Enum.class.isInstance(value))
                return ((Enum) value).name();
            // 2. справочник
            else if (DictionaryReference.class.isInstance(value)) {
                JSONObject json = new JSONObject();
                // The uid key holds the dictionary code, the same key unmarshal reads back, while
                // caption comes from the reference's toString.
                json.put("uid", ((DictionaryReference) value).getCode());
                json.put("caption", value.toString());
                return json;
            }
            // 3. ссылка на сущность
            else if (EntityReference.class.isInstance(value)) {
                JSONObject json = new JSONObject();
                json.put("uid", ((EntityReference) value).getUid());
                json.put("caption", ((EntityReference) value).getCaption());
                return json;
            } else if (LocalDate.class.isInstance(value)) {
                // LocalDate prints date only, LocalDateTime and LocalTime print without
                // milliseconds, and DateTime prints with milliseconds and offset.
                return ISODateTimeFormat.date().print((LocalDate) value);
            } else if (LocalDateTime.class.isInstance(value)) {
                return ISODateTimeFormat.dateTimeNoMillis().print((LocalDateTime) value);
            } else if (DateTime.class.isInstance(value)) {
                return ISODateTimeFormat.dateTime().print((DateTime) value);
            } else if (LocalTime.class.isInstance(value)) {
                return ISODateTimeFormat.timeNoMillis().print((LocalTime) value);
            } else {
                throw Xeption.forDeveloper(String.format("Invalid value [%s]", String.valueOf(value)));
            }
        } finally {
            parents.remove(value);
        }
    }

    @Override
    public void validate(Object o, Class<?> cls) {
        // a bare string is the uid itself, as unmarshal reads it
        JSONObject json = o instanceof JSONObject ? (JSONObject) o : new JSONObject().put("uid", o);
        // Only enum, dictionary and entity reference classes pass through JsonHelper; every other
        // class, including the date types, reaches the final throw.
        if (Enum.class.isAssignableFrom(cls)) {
            JsonHelper.validateJson(json, cls, "uid");
            return;
        }
        if (DictionaryReference.class.isAssignableFrom(cls)) {
            JsonHelper.validateJson(json, cls, "uid");
            return;
        }
        if (EntityReference.class.isAssignableFrom(cls)) {
            JsonHelper.validateJson(json, cls, "uid");
            return;
        }
        throw Xeption.forDeveloper("Invalid value [%s]", String.valueOf(cls));
    }
}
