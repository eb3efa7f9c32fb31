/*
 * Common base for every dictionary element: a code plus code variants, audit data, a lock flag and
 * names by locale, all written to and read back from XML. Subclasses call super.toXML and
 * super.fromXML first and then handle their own fields. toReference turns an element into a
 * reference by code, and subclasses override it to return their own typed reference. toString
 * falls back to the code whenever no usable name exists.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Element of a dictionary: identified within its class by code; codeVariants holds its codes in
 * other code systems, keyed by code system name, translations its names by language. remoteUid is the uid of the element it was copied
 * from on another server.
 */
public abstract class BaseDictionary extends BaseEntity {

    private static final long serialVersionUID = 3093307325530713816L;

    /**
     * Constants naming two of the element's properties, code and translations.
     */
    public enum Property {
        code, translations
    }

    private String code;
    private final Map<String, String> codeVariants = new LinkedHashMap<>();
    private String remoteUid;
    private Date created;
    private Date modified;
    private String createdBy;
    private String modifiedBy;
    private String dataSource;
    private String versionNotes;
    /**
     * Defaults to false, so new elements are open to synchronization until it is set.
     */
    private boolean notUpdatable;
    private final Map<Locale, String> translations = new LinkedHashMap<>();

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    /**
     * The element is kept as it is by dictionary synchronization.
     */
    public boolean isNotUpdatable() {
        return notUpdatable;
    }

    public void setNotUpdatable(boolean value) {
        notUpdatable = value;
    }

    public Map<String, String> getCodeVariants() {
        return codeVariants;
    }

    public String getRemoteUid() {
        return remoteUid;
    }

    public void setRemoteUid(String value) {
        remoteUid = value;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date value) {
        created = value;
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date value) {
        modified = value;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String value) {
        createdBy = value;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String value) {
        modifiedBy = value;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String value) {
        dataSource = value;
    }

    public String getVersionNotes() {
        return versionNotes;
    }

    public void setVersionNotes(String value) {
        versionNotes = value;
    }

    /**
     * Names of the element by language.
     */
    public Map<Locale, String> getTranslations() {
        return translations;
    }

    /**
     * Builds a reference whose target type is the runtime class of this element, so a subclass
     * without its own override still gets a reference typed to itself.
     */
    @SuppressWarnings("rawtypes")
    public DictionaryReference toReference() {
        return toReference(getClass(), code);
    }

    /**
     * Kept static so that the anonymous reference captures only the class and the code, not the
     * element that made it.
     */
    private static <D extends BaseDictionary> DictionaryReference<D> toReference(Class<D> type, String code) {
        // Anonymous subclass of DictionaryReference whose getType returns the captured class, for
        // example Country.class for a Country element.
        return new DictionaryReference<D>(code) {
            private static final long serialVersionUID = 1L;

            @Override
            public Class<D> getType() {
                return type;
            }
        };
    }

    /**
     * Writes each field under its own child name; fromXML expects the same names, so adding a
     * field means adding it to both methods.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "code", code);
        XHelper.writeMap(elm, "codeVariants", codeVariants);
        XHelper.writeString(elm, "remoteUid", remoteUid);
        XHelper.writeDate(elm, "created", created);
        XHelper.writeDate(elm, "modified", modified);
        XHelper.writeString(elm, "createdBy", createdBy);
        XHelper.writeString(elm, "modifiedBy", modifiedBy);
        XHelper.writeString(elm, "dataSource", dataSource);
        XHelper.writeString(elm, "versionNotes", versionNotes);
        XHelper.writeBoolean(elm, "notUpdatable", notUpdatable);
        // Locale keys are turned into language tags before writing, so Locale.US is stored as
        // "en-US".
        Map<String, String> names = new LinkedHashMap<>();
        for (Map.Entry<Locale, String> entry : translations.entrySet()) {
            names.put(entry.getKey().toLanguageTag(), entry.getValue());
        }
        XHelper.writeMap(elm, "translations", names);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readString(elm, "code");
        codeVariants.clear();
        Map<String, String> variants = XHelper.readMap(elm, "codeVariants");
        if (variants != null) {
            codeVariants.putAll(variants);
        }
        remoteUid = XHelper.readString(elm, "remoteUid");
        created = XHelper.readDate(elm, "created");
        modified = XHelper.readDate(elm, "modified");
        createdBy = XHelper.readString(elm, "createdBy");
        modifiedBy = XHelper.readString(elm, "modifiedBy");
        dataSource = XHelper.readString(elm, "dataSource");
        versionNotes = XHelper.readString(elm, "versionNotes");
        // Passes false as the fallback for notUpdatable, matching the field's default.
        notUpdatable = XHelper.readBoolean(elm, "notUpdatable", false);
        translations.clear();
        Map<String, String> names = XHelper.readMap(elm, "translations");
        if (names != null) {
            for (Map.Entry<String, String> entry : names.entrySet()) {
                // Locale.forLanguageTag reverses toLanguageTag, so "en-US" read back becomes
                // Locale.US again.
                translations.put(Locale.forLanguageTag(entry.getKey()), entry.getValue());
            }
        }
    }

    /**
     * Returns the bare code, which is null when no code has been set.
     */
    @Override
    public String toString() {
        return code;
    }

    /**
     * Name in the locale (a translation of the same language will do); the code when there is none.
     */
    public String toString(Locale locale) {
        String result = MiscUtil.findByLocale(translations, locale);
        // A name that is blank after trimming counts as missing, so a translation of "  " yields
        // the code instead.
        return result != null && !result.trim().isEmpty() ? result : code;
    }
}
