/*
 * References a dictionary element by its code, with an optional caption, and resolves it through
 * the published DictionaryCache to show the element's name. Subclasses fix the dictionary class
 * through getType, which equals also compares.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.Locale;

import org.w3c.dom.Element;

/**
 * Reference to a dictionary element by its code; subclasses name the dictionary class.
 */
public abstract class DictionaryReference<D extends BaseDictionary> implements XSerializable, Serializable {

    private static final long serialVersionUID = -4580740683788203446L;

    private String code;
    private String caption;

    protected DictionaryReference() {
    }

    protected DictionaryReference(String code) {
        this.code = code;
    }

    protected DictionaryReference(String code, String caption) {
        this.code = code;
        this.caption = caption;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public abstract Class<D> getType();

    @Override
    public void toXML(Element elm) throws Exception {
        // Only the code is written and read; a caption set on the reference does not survive an
        // XML round trip.
        XHelper.writeString(elm, "code", getCode());
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        code = XHelper.readString(elm, "code");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DictionaryReference)) {
            return false;
        }
        DictionaryReference<?> other = (DictionaryReference<?>) obj;
        // Equal when the dictionary classes are the same and the codes are equal, with the caption
        // ignored; hashCode uses the code alone, which agrees with this.
        return getType() == other.getType() && java.util.Objects.equals(getCode(), other.getCode());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(getCode());
    }

    @Override
    public String toString() {
        return getCode();
    }

    /**
     * Name of the element in the locale; the code when the element is unknown.
     */
    public String toString(Locale locale) {
        // With no DictionaryCache published the code is shown; a published cache that holds no
        // state yet throws IllegalStateException from the lookup unless the code is null.
        D element = Environment.isPublished(DictionaryCache.class) ? DictionaryCache.get().resolveReference(this) : null;
        return element == null ? getCode() : element.toString(locale);
    }

    /**
     * The caption set on this reference, else the name of the element in the current locale; null
     * when neither is known.
     */
    public String getCaption() {
        if (caption != null) {
            return caption;
        }
        D element = Environment.isPublished(DictionaryCache.class) ? DictionaryCache.get().resolveReference(this) : null;
        return element == null ? null : element.toString(LocaleHelper.getCurrentLocale());
    }

    public void setCaption(String value) {
        caption = value;
    }
}
