/*
 * Holds attribute-only tax fields, three optional boolean flags and a refs string, and converts
 * them to and from XML attributes through JiBX. Each field is null when its attribute is absent.
 * The marshal side writes an attribute only for a non-null field, so an absent attribute reads
 * back as absent.
 */
package com.evtavan.farelogix.ndc;

public class TaxCoreType implements java.io.Serializable {

    public TaxCoreType() {}

    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Boxed Boolean keeps three states: true, false, or not given.
     */
    private Boolean approxInd;
    private Boolean collectionInd;
    private Boolean refundAllInd;
    private String refs;

    public Boolean getApproxInd() {
        return approxInd;
    }

    public void setApproxInd(Boolean value) {
        approxInd = value;
    }

    public Boolean getCollectionInd() {
        return collectionInd;
    }

    public void setCollectionInd(Boolean value) {
        collectionInd = value;
    }

    public Boolean getRefundAllInd() {
        return refundAllInd;
    }

    public void setRefundAllInd(Boolean value) {
        refundAllInd = value;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String value) {
        refs = value;
    }

    public static TaxCoreType JiBX_farelogix_ndc_unmarshalAttr_1_0(TaxCoreType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        java.lang.String text;
        // Flag text is trimmed before parsing, so ApproxInd=" true " becomes "true" and is stored
        // as Boolean.TRUE; an absent attribute gives null and skips parsing.
        text = org.jibx.runtime.WhitespaceConversions
                .trim(ctx.attributeText(null, "ApproxInd", null));
        obj.setApproxInd(text == null ? null : org.jibx.runtime.Utility.deserializeBoolean(text));

        text = org.jibx.runtime.WhitespaceConversions
                .trim(ctx.attributeText(null, "CollectionInd", null));
        obj.setCollectionInd(text == null ? null : org.jibx.runtime.Utility.deserializeBoolean(text));

        text = org.jibx.runtime.WhitespaceConversions
                .trim(ctx.attributeText(null, "RefundAllInd", null));
        obj.setRefundAllInd(text == null ? null : org.jibx.runtime.Utility.deserializeBoolean(text));

        // Unlike the flags, refs is stored exactly as given, with no trimming.
        obj.setRefs(ctx.attributeText(null, "refs", null));

        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(TaxCoreType obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // Null flags are skipped, so a flag set to false is still written while an unset one is
        // not.
        if (obj.getApproxInd() != null) {
            ctx.attribute(0, "ApproxInd", org.jibx.runtime.Utility.serializeBoolean(obj.getApproxInd()));
        }

        if (obj.getCollectionInd() != null) {
            ctx.attribute(0, "CollectionInd", org.jibx.runtime.Utility.serializeBoolean(obj.getCollectionInd()));
        }

        if (obj.getRefundAllInd() != null) {
            ctx.attribute(0, "RefundAllInd", org.jibx.runtime.Utility.serializeBoolean(obj.getRefundAllInd()));
        }

        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }

        ctx.popObject();
    }

    /**
     * Reuses a supplied object so parsing can fill an existing instance, and creates one only when
     * obj is null.
     */
    public static TaxCoreType JiBX_farelogix_ndc_newinstance_1_0(TaxCoreType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = new TaxCoreType();
        }
        return obj;
    }

    /**
     * True when any one of the four attributes is present, for example a tag with only refs, and
     * false only when none of them is present.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        return ctx.hasAttribute(null, "ApproxInd") || ctx.hasAttribute(null, "CollectionInd")
                || ctx.hasAttribute(null, "RefundAllInd") || ctx.hasAttribute(null, "refs");
    }
}
