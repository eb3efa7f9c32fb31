/*
 * Maps a phone entry: an optional refs attribute, an optional Application element, and a list of
 * Number elements, each held as a _Number. Attribute routines run while the parser or writer is on
 * the start tag; content routines run afterwards. The Number list is read and written through
 * JiBX_farelogix_ndcMungeAdapter, which also decides whether any Number element is present.
 * PhoneContact and PhoneNumber reuse these static routines by passing themselves as the PhoneType
 * argument.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PhoneType implements Serializable {

    private java.lang.String application;
    /**
     * Starts as an empty list, but unmarshal replaces it with null when no Number element follows.
     * Code reading it must therefore allow null.
     */
    private java.util.List<PhoneType._Number> numberList = new ArrayList<_Number>();
    private java.lang.String refs;

    public java.lang.String getApplication() {
        return application;
    }

    public void setApplication(java.lang.String application) {
        this.application = application;
    }

    public java.util.List<PhoneType._Number> getNumberList() {
        return numberList;
    }

    public void setNumberList(java.util.List<PhoneType._Number> numberList) {
        this.numberList = numberList;
    }

    public java.lang.String getRefs() {
        return refs;
    }

    public void setRefs(java.lang.String refs) {
        this.refs = refs;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" +
        "|";

    public static PhoneType JiBX_farelogix_ndc_newinstance_1_0(PhoneType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) obj = new PhoneType();
        return obj;
    }

    /**
     * A missing refs attribute gives the null default, so refs stays null rather than empty.
     */
    public static PhoneType JiBX_farelogix_ndc_unmarshalAttr_1_0(PhoneType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);

        obj.setRefs(ctx.attributeText((String)null, "refs", null));

        ctx.popObject();
        return obj;
    }

    /**
     * Reports whether the current start tag carries refs. The attribute is optional, so its
     * absence is not an error.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute((String)null, "refs");
    }

    public static PhoneType JiBX_farelogix_ndc_unmarshal_1_0(PhoneType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        // Application is optional: when the next element is not Application, the null default is
        // stored.
        obj.setApplication(ctx.parseElementText((String)null, "Application", null));
        // The adapter test checks for Number elements. When they are present, the current list is
        // reused or a new one is made, and the adapter then fills it.
        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_189(ctx)) {
            obj.setNumberList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getNumberList(), ctx));
            obj.setNumberList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_189(obj.getNumberList(), ctx));
        } else {
            // no Number elements present: the list is cleared
            obj.setNumberList(null);
        }

        ctx.popObject();
        return obj;
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // True when the content begins with either an Application element or a Number element,
        // which is how the presence of this content can be detected.
        return ctx.isAt((String)null, "Application") || JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_189(ctx);
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PhoneType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        // A null refs writes no attribute, which reads back as null again.
        if (obj.getRefs() != null) ctx.attribute(0, "refs", obj.getRefs());

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PhoneType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        // Application is written only when set, matching the null default used on reading.
        if (obj.getApplication() != null) {
            ctx.element(0, "Application", obj.getApplication());
        }
        // A null list writes no Number elements. A non-null list, even an empty one, is passed to
        // the adapter.
        List numberList = obj.getNumberList();
        if (numberList != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_190(numberList, ctx);
        }

        ctx.popObject();
    }

    /**
     * One Number element: its text goes into string, and it may carry the attributes refs,
     * CountryCode, AreaCode and Extension.
     */
    public static class _Number implements Serializable {

        private java.lang.String string;
        private java.lang.String refs;
        private java.lang.String countryCode;
        private java.lang.String areaCode;
        private java.lang.String extension;

        public java.lang.String getString() {
            return string;
        }

        public void setString(java.lang.String string) {
            this.string = string;
        }

        public java.lang.String getRefs() {
            return refs;
        }

        public void setRefs(java.lang.String refs) {
            this.refs = refs;
        }

        public java.lang.String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(java.lang.String countryCode) {
            this.countryCode = countryCode;
        }

        public java.lang.String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(java.lang.String areaCode) {
            this.areaCode = areaCode;
        }

        public java.lang.String getExtension() {
            return extension;
        }

        public void setExtension(java.lang.String extension) {
            this.extension = extension;
        }

        public static PhoneType._Number JiBX_farelogix_ndc_newinstance_1_0(PhoneType._Number obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new _Number();
            return obj;
        }

        /**
         * Each of the four attributes falls back to null when absent, so an unset attribute reads
         * as null.
         */
        public static PhoneType._Number JiBX_farelogix_ndc_unmarshalAttr_1_0(PhoneType._Number obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);

            obj.setRefs(ctx.attributeText((String)null, "refs", null));
            obj.setCountryCode(ctx.attributeText((String)null, "CountryCode", null));
            obj.setAreaCode(ctx.attributeText((String)null, "AreaCode", null));
            obj.setExtension(ctx.attributeText((String)null, "Extension", null));

            ctx.popObject();
            return obj;
        }

        public static PhoneType._Number JiBX_farelogix_ndc_unmarshal_1_0(PhoneType._Number obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // The text is stored as read, without trimming, unlike the decimal values elsewhere in
            // this package.
            obj.setString(ctx.parseContentText());

            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PhoneType._Number obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // Each attribute is written only when non-null, so attributes missing on input stay
            // missing on output.
            if (obj.getRefs() != null) ctx.attribute(0, "refs", obj.getRefs());
            if (obj.getCountryCode() != null) ctx.attribute(0, "CountryCode", obj.getCountryCode());
            if (obj.getAreaCode() != null) ctx.attribute(0, "AreaCode", obj.getAreaCode());
            if (obj.getExtension() != null) ctx.attribute(0, "Extension", obj.getExtension());

            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(PhoneType._Number obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // The text is written with no null check, unlike the attributes above.
            String txt = obj.getString();
            ctx.content(txt);

            ctx.popObject();
        }
    }
}
