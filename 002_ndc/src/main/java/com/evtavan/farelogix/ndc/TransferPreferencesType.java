/*
 * Converts a transfer-preferences XML fragment to Java objects and back through the JiBX runtime.
 * Unmarshalling reads an optional refs attribute on the enclosing element. It then reads a
 * Connection element holding optional Codes, MaxNumber, MaxTime, MinTime and Interline children in
 * that order. Last comes an optional empty Pricing element that carries a ConnectionPricingInd
 * boolean attribute. Marshalling writes the same layout and skips each null field. The nested
 * classes follow one pattern: a newinstance method that reuses or creates an object, an attribute
 * pass, then a content pass, each wrapped in push and pop calls on the context's object stack.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TransferPreferencesType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Holds the parsed Codes element, or null when the element was absent, because unmarshalling
     * clears it explicitly in that case.
     */
    private Codes codes;

    /**
     * MaxNumber, MaxTime and MinTime are kept as raw element text, with no numeric or time
     * parsing, so the caller must interpret their format.
     */
    private String connectionMaxNumber;

    private String connectionMaxTime;

    private String connectionMinTime;

    private Interline interline;

    /**
     * The refs attribute of the Connection child element, which is separate from refs below, read
     * from the enclosing element itself.
     */
    private String connectionRefs;

    private Pricing pricing;

    private String refs;

    /**
     * Names the binding factory that JiBX looks up to find the marshaller and unmarshaller for
     * this class.
     */
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public Codes getCodes() {
        return codes;
    }

    public void setCodes(Codes codes) {
        this.codes = codes;
    }

    public String getConnectionMaxNumber() {
        return connectionMaxNumber;
    }

    public void setConnectionMaxNumber(String connectionMaxNumber) {
        this.connectionMaxNumber = connectionMaxNumber;
    }

    public String getConnectionMaxTime() {
        return connectionMaxTime;
    }

    public void setConnectionMaxTime(String connectionMaxTime) {
        this.connectionMaxTime = connectionMaxTime;
    }

    public String getConnectionMinTime() {
        return connectionMinTime;
    }

    public void setConnectionMinTime(String connectionMinTime) {
        this.connectionMinTime = connectionMinTime;
    }

    public Interline getInterline() {
        return interline;
    }

    public void setInterline(Interline interline) {
        this.interline = interline;
    }

    public String getConnectionRefs() {
        return connectionRefs;
    }

    public void setConnectionRefs(String connectionRefs) {
        this.connectionRefs = connectionRefs;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Reuses the object passed in, so unmarshalling into an existing instance keeps it, and
     * creates a new one only when given null.
     */
    public static TransferPreferencesType JiBX_farelogix_ndc_newinstance_1_0(TransferPreferencesType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new TransferPreferencesType();
        }
        return instance;
    }

    /**
     * Reads only the enclosing element's refs attribute, and a missing attribute yields null
     * through the null default.
     */
    public static TransferPreferencesType JiBX_farelogix_ndc_unmarshalAttr_1_0(TransferPreferencesType objectvalue, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(objectvalue);
        objectvalue.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return objectvalue;
    }

    /**
     * Reads child content in a fixed order that must match the marshal method, since each step
     * assumes the parser sits just past the previous element.
     */
    public static TransferPreferencesType JiBX_farelogix_ndc_unmarshal_1_0(TransferPreferencesType objectvalue, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(objectvalue);
        // Stops on the Connection start tag rather than past it, so its refs attribute can be read
        // before the parser moves on.
        ctx.parseToStartTag(null, "Connection");
        objectvalue.setConnectionRefs(ctx.attributeText(null, "refs", null));
        ctx.parsePastStartTag(null, "Connection");
        // Codes is optional. When the parser is not on it, the field is set to null so a reused
        // instance keeps no stale value.
        if (ctx.isAt(null, "Codes")) {
            ctx.parsePastStartTag(null, "Codes");
            objectvalue.setCodes(Codes.JiBX_farelogix_ndc_unmarshal_1_0(Codes.JiBX_farelogix_ndc_newinstance_1_0(objectvalue.getCodes(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Codes");
        } else {
            objectvalue.setCodes((Codes) null);
        }
        // Each of these three elements is optional and must appear in this order. A missing one
        // returns the null default.
        objectvalue.setConnectionMaxNumber(ctx.parseElementText(null, "MaxNumber", null));
        objectvalue.setConnectionMaxTime(ctx.parseElementText(null, "MaxTime", null));
        objectvalue.setConnectionMinTime(ctx.parseElementText(null, "MinTime", null));
        if (ctx.isAt(null, "Interline")) {
            // Interline attributes must be read while the parser is still on its start tag, and
            // only after that is the text content read.
            ctx.parseToStartTag(null, "Interline");
            objectvalue.setInterline(Interline.JiBX_farelogix_ndc_unmarshalAttr_1_0(Interline.JiBX_farelogix_ndc_newinstance_1_0(objectvalue.getInterline(), ctx), ctx));
            ctx.parsePastStartTag(null, "Interline");
            objectvalue.setInterline(Interline.JiBX_farelogix_ndc_unmarshal_1_0(objectvalue.getInterline(), ctx));
            ctx.parsePastCurrentEndTag(null, "Interline");
        } else {
            objectvalue.setInterline((Interline) null);
        }
        // Connection is closed here because Pricing is its sibling, not its child.
        ctx.parsePastCurrentEndTag(null, "Connection");
        if (ctx.isAt(null, "Pricing")) {
            ctx.parseToStartTag(null, "Pricing");
            // Pricing carries only attributes, so after reading them the parser steps past its
            // start and end tags with no content read.
            objectvalue.setPricing(Pricing.JiBX_farelogix_ndc_unmarshalAttr_1_0(Pricing.JiBX_farelogix_ndc_newinstance_1_0(objectvalue.getPricing(), ctx), ctx));
            ctx.parsePastStartTag(null, "Pricing");
            ctx.parsePastCurrentEndTag(null, "Pricing");
        } else {
            objectvalue.setPricing((Pricing) null);
        }
        // Pops the object pushed on entry, so the context stack is balanced for the caller.
        ctx.popObject();
        return objectvalue;
    }

    /**
     * Delegates to the unmarshaller registered under this class name rather than calling the
     * static methods directly.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TransferPreferencesType").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.TransferPreferencesType";
    }

    /**
     * Writes refs on the enclosing element only when it is set, which mirrors the null default
     * used on read.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(TransferPreferencesType objectvalue, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(objectvalue);
        if (objectvalue.getRefs() != null) {
            ctx.attribute(0, "refs", objectvalue.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(TransferPreferencesType objectvalue, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(objectvalue);
        // Opens Connection and declares prefix ns1 for namespace index 3 on it, so nested elements
        // written inside can use that namespace.
        MarshallingContext mCtx1 = ctx.startTagNamespaces(0, "Connection", new int[] { 3 }, new String[] { "ns1" });
        if (objectvalue.getConnectionRefs() != null) {
            mCtx1 = mCtx1.attribute(0, "refs", objectvalue.getConnectionRefs());
        }
        // The start tag must be closed before any child is written. Attributes can be added only
        // before this point.
        mCtx1 = mCtx1.closeStartContent();
        // Children are written in the same order the unmarshal method expects: Codes, MaxNumber,
        // MaxTime, MinTime, Interline.
        if (objectvalue.getCodes() != null) {
            Codes codes = objectvalue.getCodes();
            ctx.startTag(0, "Codes");
            Codes.JiBX_farelogix_ndc_marshal_1_0(codes, ctx);
            ctx.endTag(0, "Codes");
        }
        if (objectvalue.getConnectionMaxNumber() != null) {
            mCtx1 = mCtx1.element(0, "MaxNumber", objectvalue.getConnectionMaxNumber());
        }
        if (objectvalue.getConnectionMaxTime() != null) {
            mCtx1 = mCtx1.element(0, "MaxTime", objectvalue.getConnectionMaxTime());
        }
        if (objectvalue.getConnectionMinTime() != null) {
            mCtx1 = mCtx1.element(0, "MinTime", objectvalue.getConnectionMinTime());
        }
        if (objectvalue.getInterline() != null) {
            Interline interline = objectvalue.getInterline();
            // Interline is opened for attributes, its attribute group is written, and only then is
            // the tag closed and its text written as content.
            ctx.startTagAttributes(0, "Interline");
            Interline.JiBX_farelogix_ndc_marshalAttr_1_0(interline, ctx);
            ctx.closeStartContent();
            Interline.JiBX_farelogix_ndc_marshal_1_0(interline, ctx);
            ctx.endTag(0, "Interline");
        }
        // Connection is always written, even when every child is null, and it then yields an empty
        // Connection element.
        mCtx1.endTag(0, "Connection");
        if (objectvalue.getPricing() != null) {
            Pricing pricing = objectvalue.getPricing();
            // Pricing is written as an empty element with at most its ConnectionPricingInd
            // attribute.
            ctx.startTagAttributes(0, "Pricing");
            Pricing.JiBX_farelogix_ndc_marshalAttr_1_0(pricing, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.TransferPreferencesType").marshal(this, ctx);
    }

    /**
     * True when the current element has a refs attribute, which is the only attribute this type
     * reads itself.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * True when the parser is on either Connection or Pricing, the two top-level children this
     * type reads.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Connection") || ctx.isAt(null, "Pricing");
    }

    /**
     * Wraps the list of Code entries read from the Codes element. The list starts empty and is
     * null only if a caller sets null.
     */
    public static class Codes implements Serializable {

        private List<Code> codeList = new ArrayList<>();

        public List<Code> getCodeList() {
            return codeList;
        }

        public void setCodeList(List<Code> codeList) {
            this.codeList = codeList;
        }

        public static Codes JiBX_farelogix_ndc_newinstance_1_0(Codes instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new Codes();
            }
            return instance;
        }

        public static Codes JiBX_farelogix_ndc_unmarshal_1_0(Codes objectvalue, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(objectvalue);
            // Passes the existing list through the adapter's newinstance method and stores the
            // list the adapter returns, so list handling lives entirely in that adapter.
            objectvalue.setCodeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_446(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(objectvalue.getCodeList(), ctx), ctx));
            ctx.popObject();
            return objectvalue;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Codes objectvalue, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(objectvalue);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_447(objectvalue.getCodeList(), ctx);
            ctx.popObject();
        }

        /**
         * One code value: the element's text plus an optional attribute group.
         */
        public static class Code implements Serializable {

            private String string;

            private PreferenceAttrGroup preferenceAttrGroup;

            public String getString() {
                return string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public PreferenceAttrGroup getPreferenceAttrGroup() {
                return preferenceAttrGroup;
            }

            public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
                this.preferenceAttrGroup = preferenceAttrGroup;
            }

            public static Code JiBX_farelogix_ndc_newinstance_1_0(Code instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new Code();
                }
                return instance;
            }

            public static Code JiBX_farelogix_ndc_unmarshalAttr_1_0(Code objectvalue, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(objectvalue);
                // The attribute group is built only when its attrTest finds one of its attributes.
                // Otherwise the field is set to null.
                objectvalue.setPreferenceAttrGroup(!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null : PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(objectvalue.getPreferenceAttrGroup(), ctx), ctx));
                ctx.popObject();
                return objectvalue;
            }

            public static Code JiBX_farelogix_ndc_unmarshal_1_0(Code objectvalue, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(objectvalue);
                // The whole text content of the element becomes the code string.
                objectvalue.setString(ctx.parseContentText());
                ctx.popObject();
                return objectvalue;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(Code objectvalue, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(objectvalue);
                PreferenceAttrGroup preferenceAttrGroup = objectvalue.getPreferenceAttrGroup();
                // A null attribute group writes no attributes at all.
                if (preferenceAttrGroup != null) {
                    PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ctx);
                }
                ctx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(Code objectvalue, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(objectvalue);
                // The string is written as the element's text content.
                ctx.content(objectvalue.getString());
                ctx.popObject();
            }
        }
    }

    /**
     * Same shape as Code: element text plus an optional attribute group, read and written by the
     * same steps.
     */
    public static class Interline implements Serializable {

        private String string;

        private PreferenceAttrGroup preferenceAttrGroup;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public PreferenceAttrGroup getPreferenceAttrGroup() {
            return preferenceAttrGroup;
        }

        public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
            this.preferenceAttrGroup = preferenceAttrGroup;
        }

        public static Interline JiBX_farelogix_ndc_newinstance_1_0(Interline instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new Interline();
            }
            return instance;
        }

        public static Interline JiBX_farelogix_ndc_unmarshalAttr_1_0(Interline objectvalue, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(objectvalue);
            // Builds the attribute group only when at least one of its attributes is present, and
            // leaves it null otherwise.
            objectvalue.setPreferenceAttrGroup(!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx) ? null : PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(objectvalue.getPreferenceAttrGroup(), ctx), ctx));
            ctx.popObject();
            return objectvalue;
        }

        public static Interline JiBX_farelogix_ndc_unmarshal_1_0(Interline objectvalue, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(objectvalue);
            objectvalue.setString(ctx.parseContentText());
            ctx.popObject();
            return objectvalue;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Interline objectvalue, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(objectvalue);
            PreferenceAttrGroup preferenceAttrGroup = objectvalue.getPreferenceAttrGroup();
            if (preferenceAttrGroup != null) {
                PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ctx);
            }
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Interline objectvalue, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(objectvalue);
            ctx.content(objectvalue.getString());
            ctx.popObject();
        }
    }

    /**
     * Holds the optional ConnectionPricingInd flag. Null means the attribute was absent.
     */
    public static class Pricing implements Serializable {

        private Boolean connectionPricingInd;

        public Boolean getConnectionPricingInd() {
            return connectionPricingInd;
        }

        public void setConnectionPricingInd(Boolean connectionPricingInd) {
            this.connectionPricingInd = connectionPricingInd;
        }

        public static Pricing JiBX_farelogix_ndc_newinstance_1_0(Pricing instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new Pricing();
            }
            return instance;
        }

        public static Pricing JiBX_farelogix_ndc_unmarshalAttr_1_0(Pricing objectvalue, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(objectvalue);
            // Whitespace is trimmed before parsing. For example, " 1 " becomes "1", which
            // deserializeBoolean reads as true under XML Schema boolean rules, and a missing
            // attribute stays null.
            java.lang.String attrStr = WhitespaceConversions.trim(ctx.attributeText(null, "ConnectionPricingInd", null));
            objectvalue.setConnectionPricingInd(attrStr == null ? null : Utility.deserializeBoolean(attrStr));
            ctx.popObject();
            return objectvalue;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Pricing objectvalue, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(objectvalue);
            // The attribute is omitted when the flag is null, and otherwise written as "true" or
            // "false".
            if (objectvalue.getConnectionPricingInd() != null) {
                ctx.attribute(0, "ConnectionPricingInd", Utility.serializeBoolean(objectvalue.getConnectionPricingInd()));
            }
            ctx.popObject();
        }
    }
    /**
     * Returns the fully qualified class name used as the binding lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.TransferPreferencesType";
    }
}
