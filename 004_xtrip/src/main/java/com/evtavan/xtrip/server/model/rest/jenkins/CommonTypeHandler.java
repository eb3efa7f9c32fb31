/*
 * Converts JSON values to and from Java enums, LocalDate and String for a REST layer. isAwareOf
 * says which target types it takes; unmarshal turns a JSON string, or an object carrying a "uid"
 * field, into the typed value; marshal turns a typed value back into text that unmarshal can read
 * again. validate checks the "uid" of enum, dictionary-reference and entity-reference input
 * through JsonHelper. Bad input raises developer-facing Xeption errors.
 */
package com.evtavan.xtrip.server.model.rest.jenkins;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.rest.TypeHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.web.rest.JsonHelper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonTypeHandler implements TypeHandler {
	
	private final DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    

    @Override
    public boolean isAwareOf(Class<?> type) {
        // Matching is by assignability, so every enum type passes through Enum.class and one
        // handler serves all enums.
        return Enum.class.isAssignableFrom(type)||
                LocalDate.class.isAssignableFrom(type) ||
                String.class.isAssignableFrom(type);
    }

    @Override
    public Object unmarshal(Object object, Class<?> type, Class<?> originalType) throws Exception {
        // Both Java null and the JSON null marker unmarshal to null before any type is checked.
        if (Objects.isNull(object) || object.equals(JSONObject.NULL)) return null;
        if (Enum.class.isAssignableFrom(type)) {
            String uid = null;
            // An enum may arrive as an object whose "uid" holds the constant name or as the bare
            // name, so {"uid":"OPEN"} and "OPEN" both give the constant OPEN; a missing "uid"
            // makes getString throw JSONException.
            if (object instanceof JSONObject) {
                if (object != null) {
                    uid = ((JSONObject) object).getString("uid");
                }
            } else uid = (String) object;
            if (Enum.class.isAssignableFrom(type)) {
                // A blank uid gives null rather than an error; a name matching no constant,
                // including a case mismatch, is reported with the enum's simple name.
                if (!TextUtil.isBlank(uid)) {
                    try {
                        return  Enum.valueOf((Class<Enum>) type, uid);
                    } catch (IllegalArgumentException e) {
                        throw Xeption.forDeveloper(String.format("Invalid value of type %s", type.getSimpleName() ));
                    }
                }
                return null;
            }
        }
        if (LocalDate.class.isAssignableFrom(type)) {
            try {
                // Expects ISO-8601 date text; a value that is not a String fails the cast and is
                // reported as a parse failure too.
                return LocalDate.parse((String) object);
            } catch (Exception e) {
                throw Xeption.forDeveloper(String.format("Unable to parse LocalDate [%s]", (String) object));
            }
        }
        if (String.class.isAssignableFrom(type)) {
            try {
                // Any value, such as a JSON number, becomes its toString text.
                return object.toString();
            } catch (Exception e) {
                throw Xeption.forDeveloper(String.format("Unable to parse LocalTime [%s]", (String) object));
            }
        }
        throw Xeption.forDeveloper(String.format("Invalid type [%s]", type.getSimpleName() ));
    }

    @Override
    public Object marshal(Object result, Object value, Map<String, Object> data, boolean isValid, List<Object> parents) throws JSONException {

        // Invalid or null values marshal to null.
        if (!isValid || Objects.isNull(value)) return null;
        try {
            // The value sits in parents only while it is converted; the finally block removes it
            // even on an exception.
            parents.add(value);
            if (Enum.class.isInstance(value)) {
                // name() yields the same text unmarshal accepts as a uid, so enums round-trip.
                return ((Enum)value).name();
            }
            if (LocalDate.class.isInstance(value)) {
                // ISO text that LocalDate.parse in unmarshal reads back.
                return ((LocalDate)value).toString();
            }
            if (String.class.isInstance(value)) {
                return value.toString();
            }

            throw Xeption.forDeveloper(String.format("Invalid value [%s]", String.valueOf(value)));
        } finally {
            parents.remove(value);
        }
    }

    @Override
    public void validate(Object object, Class<?> cls)  {
        // a bare string is the uid itself, as unmarshal reads it
        JSONObject json = object instanceof JSONObject ? (JSONObject) object : new JSONObject().put("uid", object);
        // All three reference kinds are checked alike on the "uid" key; any other class is
        // rejected.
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
