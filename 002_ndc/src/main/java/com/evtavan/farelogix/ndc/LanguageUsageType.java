/*
 * Pairs a language code with a usage value, and reads and writes both as optional child text
 * elements through JiBX static hooks. Unlike the neighbouring types, it has no instance marshal or
 * unmarshal methods and no class-name methods. Other code can therefore reach it only through
 * these static methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class LanguageUsageType implements Serializable {
    private String languageCode;
    private String languageUsage;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageUsage() {
        return languageUsage;
    }

    public void setLanguageUsage(String languageUsage) {
        this.languageUsage = languageUsage;
    }

    /**
     * Reuses a supplied instance and creates one only when given null.
     */
    public static LanguageUsageType JiBX_farelogix_ndc_newinstance_1_0(LanguageUsageType instance, UnmarshallingContext ctx) throws JiBXException {
        LanguageUsageType result = instance;
        if(instance == null) {
            result = new LanguageUsageType();
        }

        return result;
    }

    /**
     * Reads LanguageCode and then LanguageUsage. A missing element leaves its field null, because
     * the default passed in is null.
     */
    public static LanguageUsageType JiBX_farelogix_ndc_unmarshal_1_0(LanguageUsageType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        instance.setLanguageCode(ctx.parseElementText((String)null, "LanguageCode", (String)null));
        instance.setLanguageUsage(ctx.parseElementText((String)null, "LanguageUsage", (String)null));
        ctx.popObject();
        return instance;
    }

    /**
     * Writes each child only when it is non-null, so an instance with both fields null produces no
     * elements.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(LanguageUsageType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext context = ctx;
        if(instance.getLanguageCode() != null) {
            context = ctx.element(0, "LanguageCode", instance.getLanguageCode());
        }

        if(instance.getLanguageUsage() != null) {
            context.element(0, "LanguageUsage", instance.getLanguageUsage());
        }

        ctx.popObject();
    }

    /**
     * True when the context is at either child element. A caller can use this to tell whether this
     * optional content begins at the current position.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        boolean result;
        if(!ctx.isAt((String)null, "LanguageCode") && !ctx.isAt((String)null, "LanguageUsage")) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
