/*
 * Converts Ext API v2 JSON values to and from enums, dictionary references, entity references and
 * Joda date and time types. isAwareOf names the types handled, unmarshal turns a bare string or a
 * {uid, caption} object into a value, and marshal writes values back in the same shapes. validate
 * checks that reference-like input carries a uid. The enumsWithCaption set decides whether an enum
 * is written as a bare name or as an object with a caption.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.rest.TypeHandler;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2AfsInfo;
import com.evtavan.xtrip.server.web.rest.JsonHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtApiV2TypeHandler implements TypeHandler {

    /**
     * Enum classes whose marshalled form is a {uid, caption} object instead of a bare name;
     * marshal matches a value by its exact runtime class.
     */
    private final Set<Class<? extends Enum>> enumsWithCaption = new HashSet<>();

    public ExtApiV2TypeHandler() {
        enumsWithCaption.add(ExtApiV2AfsInfo.class);
    }

    @Override
    public boolean isAwareOf(Class<?> type) {
        // isAssignableFrom also accepts subclasses of each listed type.
        return Enum.class.isAssignableFrom(type) || DictionaryReference.class.isAssignableFrom(type) ||
                EntityReference.class.isAssignableFrom(type) || LocalDate.class.isAssignableFrom(type) || LocalDateTime.class.isAssignableFrom(type) || DateTime.class.isAssignableFrom(type) || LocalTime.class.isAssignableFrom(type);
    }

    @Override
    public Object unmarshal(Object object, Class<?> type, Class<?> originalType) throws Exception {
        // Both a Java null and org.json's NULL marker map to null before any type check.
        if (Objects.isNull(object) || object.equals(JSONObject.NULL)) {
            return null;
        }
        if (Enum.class.isAssignableFrom(type) || DictionaryReference.class.isAssignableFrom(type) || EntityReference.class.isAssignableFrom(type)) {
            String caption = null;
            String uid;
            // The object form requires uid (getString throws if it is missing) and caption is
            // optional, defaulting to null. Any other input is cast to String, so a JSON number
            // fails with ClassCastException.
            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                uid = jsonObject.getString("uid");
                caption = jsonObject.optString("caption", null);
            } else {
                uid = (String) object;
            }
            if (Enum.class.isAssignableFrom(type)) {
                // A blank uid means no value. Otherwise the uid must equal a constant name
                // exactly: "abc" for an enum with only ABC gives an end-user error naming the
                // enum's simple class name.
                if (!TextUtil.isBlank(uid)) {
                    try {
                        //noinspection unchecked
                        return Enum.valueOf((Class) type, uid);
                    } catch (IllegalArgumentException e) {
                        throw Xeption.forEndUser(L10nResourcesManager.getStr("ExtApiV2_invalidValueOfType", new Object[]{type.getSimpleName()}), new Object[0]);
                    }
                } else {
                    return null;
                }
            } else if (DictionaryReference.class.isAssignableFrom(type)) {
                //noinspection unchecked
                Class<? extends BaseDictionary> dictionaryType = (Class<? extends BaseDictionary>) originalType;
                // The lookup is first by code. Only GeoLocation dictionaries fall back to a lookup
                // in the IATA code system, taking the first hit. A code found nowhere yields null,
                // not an error.
                BaseDictionary dict = DictionaryCache.get().findByCode(dictionaryType, uid);
                if (dict == null && GeoLocation.class.isAssignableFrom(dictionaryType)) {
                    dict = DictionaryCache.get().lookup(dictionaryType, uid, new String[]{CodeSystem.IATA.name()}).stream().findFirst().orElse(null);
                }
                return Objects.nonNull(dict) ? dict.toReference() : null;
            } else if (EntityReference.class.isAssignableFrom(type)) {
                //noinspection unchecked
                return new EntityReference(uid, (Class) originalType, caption);
            }
        }
        // Each parse sits inside a try, so a non-string input's ClassCastException is also
        // reported as a parse failure for that type.
        if (LocalDate.class.isAssignableFrom(type)) {
            try {
                return ISODateTimeFormat.dateParser().parseLocalDate((String) object);
            } catch (Exception e) {
                throw Xeption.forDeveloper(String.format("Unable to parse LocalDate [%s]", object), new Object[0]);
            }
        } else if (LocalDateTime.class.isAssignableFrom(type)) {
            try {
                return ISODateTimeFormat.dateTimeParser().parseLocalDateTime((String) object);
            } catch (Exception e) {
                throw Xeption.forDeveloper(String.format("Unable to parse LocalDateTime [%s]", object), new Object[0]);
            }
        } else if (DateTime.class.isAssignableFrom(type)) {
            try {
                return ISODateTimeFormat.dateTimeParser().parseDateTime((String) object);
            } catch (Exception e) {
                throw Xeption.forDeveloper(String.format("Unable to parse DateTime [%s]", object), new Object[0]);
            }
        } else if (!LocalTime.class.isAssignableFrom(type)) {
            throw Xeption.forDeveloper(String.format("Invalid type [%s]", type.getSimpleName()), new Object[0]);
        } else {
            try {
                return ISODateTimeFormat.timeParser().parseLocalTime((String) object);
            } catch (Exception e) {
                throw Xeption.forDeveloper(String.format("Unable to parse LocalTime [%s]", object), new Object[0]);
            }
        }
    }

    @Override
    public Object marshal(Object result, Object value, Map<String, Object> data, boolean isValid, List<Object> parents) throws JSONException {
        // An invalid or null value is written as null without touching parents.
        if (!isValid || Objects.isNull(value)) {
            return null;
        } else {
            try {
                // The value is on the parents list only while it is being converted. finally
                // removes it even when a branch throws, so the caller gets the list back
                // unchanged.
                parents.add(value);
                if (value instanceof Enum) {
                    // For example, an ExtApiV2AfsInfo constant gives {"uid": name(), "caption":
                    // toString()}, while any other enum gives just its name string, which
                    // unmarshal reads back.
                    if (this.enumsWithCaption.contains(value.getClass())) {
                        JSONObject json = new JSONObject();
                        json.put("uid", ((Enum) value).name());
                        json.put("caption", value.toString());
                        return json;
                    } else {
                        return ((Enum) value).name();
                    }
                } else if (value instanceof DictionaryReference) {
                    JSONObject json = new JSONObject();
                    // The uid is the dictionary code, which is what unmarshal's findByCode expects
                    // on the way back in.
                    json.put("uid", ((DictionaryReference) value).getCode());
                    json.put("caption", value.toString());
                    return json;
                } else if (value instanceof EntityReference) {
                    JSONObject json = new JSONObject();
                    json.put("uid", ((EntityReference) value).getUid());
                    json.put("caption", ((EntityReference) value).getCaption());
                    return json;
                } else if (value instanceof LocalDate) {
                    // The output forms are fixed: a date-only string for LocalDate, no
                    // milliseconds for LocalDateTime and LocalTime, and full ISO with milliseconds
                    // for DateTime. The parsers in unmarshal accept these forms.
                    return ISODateTimeFormat.date().print((LocalDate) value);
                } else if (value instanceof LocalDateTime) {
                    return ISODateTimeFormat.dateTimeNoMillis().print((LocalDateTime) value);
                } else if (value instanceof DateTime) {
                    return ISODateTimeFormat.dateTime().print((DateTime) value);
                } else if (value instanceof LocalTime) {
                    return ISODateTimeFormat.timeNoMillis().print((LocalTime) value);
                } else {
                    throw Xeption.forDeveloper(String.format("Invalid value [%s]", String.valueOf(value)), new Object[0]);
                }
            } finally {
                parents.remove(value);
            }
        }
    }

    /**
     * Enum and reference values must carry a uid; a plain string is the uid itself, as unmarshal
     * reads it. Any other class is refused.
     */
    public void validate(Object o, Class<?> cls) {
        // A bare value is wrapped the same way unmarshal reads it, for example "ABC" becomes
        // {"uid":"ABC"}, so both input shapes go through one check.
        JSONObject json = o instanceof JSONObject ? (JSONObject) o : new JSONObject().put("uid", o);
        if (Enum.class.isAssignableFrom(cls)) {
            JsonHelper.validateJson(json, cls, new String[]{"uid"});
            return;
        }
        if (DictionaryReference.class.isAssignableFrom(cls)) {
            JsonHelper.validateJson(json, cls, new String[]{"uid"});
            return;
        }
        if (EntityReference.class.isAssignableFrom(cls)) {
            JsonHelper.validateJson(json, cls, new String[]{"uid"});
            return;
        }
        // Date and time classes also end here, since validate covers only the three reference-like
        // kinds.
        throw Xeption.forDeveloper("Invalid value [%s]", new Object[]{String.valueOf(cls)});
    }
}
