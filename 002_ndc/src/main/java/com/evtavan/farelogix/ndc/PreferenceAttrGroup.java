/*
 * Carries the two optional XML attributes PreferencesLevel and PreferencesContext as plain
 * strings. Unlike an element class, it only reads and writes attributes on whatever element is
 * current. `attrTest` tells whether either attribute is present, `unmarshalAttr` reads both, and
 * `marshalAttr` writes back only those that are non-null.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PreferenceAttrGroup implements Serializable {
    private String preferencesLevel;
    private String preferencesContext;

    public String getPreferencesLevel() {
        return preferencesLevel;
    }

    public void setPreferencesLevel(final String value) {
        preferencesLevel = value;
    }

    public String getPreferencesContext() {
        return preferencesContext;
    }

    public void setPreferencesContext(final String value) {
        preferencesContext = value;
    }

    /**
     * True when at least one of the two attributes is on the current element; for example, an
     * element that has only PreferencesContext still returns true.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(final UnmarshallingContext ictx) throws JiBXException {
        return ictx.hasAttribute(null, "PreferencesLevel") || ictx.hasAttribute(null, "PreferencesContext");
    }

    public static PreferenceAttrGroup JiBX_farelogix_ndc_newinstance_1_0(final PreferenceAttrGroup inst, final UnmarshallingContext ictx) throws JiBXException {
        if (inst == null) {
            return new PreferenceAttrGroup();
        } else {
            return inst;
        }
    }

    public static PreferenceAttrGroup JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup instance, final UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(instance);
        String value;
        // The null default means a missing attribute is stored as null, which clears any value
        // left on a reused instance.
        value = ictx.attributeText(null, "PreferencesLevel", null);
        instance.setPreferencesLevel(value);
        value = ictx.attributeText(null, "PreferencesContext", null);
        instance.setPreferencesContext(value);
        ictx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(final PreferenceAttrGroup instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        if (instance.getPreferencesLevel() != null) {
            // Namespace index 0 is the no-namespace index, matching the null namespace used when
            // reading. The returned context is kept because `attribute` hands back the context for
            // chaining.
            ctx = ctx.attribute(0, "PreferencesLevel", instance.getPreferencesLevel());
        }
        if (instance.getPreferencesContext() != null) {
            ctx = ctx.attribute(0, "PreferencesContext", instance.getPreferencesContext());
        }
        ctx.popObject();
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
