/*
 * Binds a single remark whose text is a child Remark element rather than the owner's own content,
 * with DisplayInd and Timestamp as attributes of the owning element. Unmarshalling reads the
 * attributes first and then the Remark child. Marshalling writes each attribute only when set and
 * emits the Remark element only when its text is non-null.
 */
package com.evtavan.farelogix.ndc;

public class RemarkTypeAIDM implements java.io.Serializable {

    private java.lang.String remark;
    private Boolean displayInd;
    private org.joda.time.DateTime timestamp;

    public java.lang.String getRemark() {
        return remark;
    }

    public void setRemark(java.lang.String remark) {
        this.remark = remark;
    }

    public Boolean getDisplayInd() {
        return displayInd;
    }

    public void setDisplayInd(Boolean displayInd) {
        this.displayInd = displayInd;
    }

    public org.joda.time.DateTime getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(org.joda.time.DateTime timestamp) {
        this.timestamp = timestamp;
    }

    public final static String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static boolean JiBX_farelogix_ndc_test_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // True only when the parser sits on a Remark start tag.
        return ctx.isAt(null, "Remark");
    }

    public static RemarkTypeAIDM JiBX_farelogix_ndc_newinstance_1_0
        (RemarkTypeAIDM a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        if (a_instance != null) {
            return a_instance;
        }
        return new RemarkTypeAIDM();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // True when either optional attribute is present; with neither, false.
        return ctx.hasAttribute(null, "DisplayInd") || ctx.hasAttribute(null, "Timestamp");
    }

    public static RemarkTypeAIDM JiBX_farelogix_ndc_unmarshalAttr_1_0
        (RemarkTypeAIDM a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_instance);
        String text;
        text = org.jibx.runtime.WhitespaceConversions
            .trim(ctx.attributeText(null, "DisplayInd", null));
        // Trimmed before boolean parsing; absent gives null.
        a_instance.setDisplayInd(
            text == null ? null : org.jibx.runtime.Utility.deserializeBoolean(text));
        text = org.jibx.runtime.WhitespaceConversions
            .trim(ctx.attributeText(null, "Timestamp", null));
        // Parsed as a zoned date-time after trimming.
        a_instance.setTimestamp(text == null ? null :
            org.jibx.runtime.JodaConvert.deserializeZonedDateTime(text));
        ctx.popObject();
        return a_instance;
    }

    public static RemarkTypeAIDM JiBX_farelogix_ndc_unmarshal_1_0
        (RemarkTypeAIDM a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        // Reads the text of a Remark child element, with null given as the default value.
        a_instance.setRemark(ctx.parseElementText(null, "Remark", null));
        ctx.popObject();
        return a_instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (RemarkTypeAIDM a_instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
        if (a_instance.getDisplayInd() != null) {
            mCtx = mCtx.attribute(0, "DisplayInd",
                org.jibx.runtime.Utility.serializeBoolean(a_instance.getDisplayInd()));
        }
        if (a_instance.getTimestamp() != null) {
            mCtx = mCtx.attribute(0, "Timestamp",
                org.jibx.runtime.JodaConvert.serializeZonedDateTime(a_instance.getTimestamp()));
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0
        (RemarkTypeAIDM a_instance, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        // A null remark writes no element, so nothing is emitted for an empty value.
        if (a_instance.getRemark() != null) {
            ctx.element(0, "Remark", a_instance.getRemark());
        }
        ctx.popObject();
    }
}
