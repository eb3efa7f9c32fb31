/*
 * Binds a remark collection to XML. The refs attribute sits on the owning element, and the remarks
 * are read and written as a list through JiBX_farelogix_ndcMungeAdapter. Each Remark holds its
 * element text plus optional DisplayInd and Timestamp attributes. Attribute and content passes are
 * separate, attributes before content, and every method brackets its work with a push and pop on
 * the context's object stack.
 */
package com.evtavan.farelogix.ndc;

import java.util.ArrayList;
import java.util.List;

public class RemarkType implements java.io.Serializable {

    /**
     * Starts as an empty list; unmarshalling replaces it with whatever list the adapter returns.
     */
    private List<Remark> remarkList = new ArrayList<Remark>();
    private java.lang.String refs;

    public List<Remark> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<Remark> remarkList) {
        this.remarkList = remarkList;
    }

    public java.lang.String getRefs() {
        return refs;
    }

    public void setRefs(java.lang.String refs) {
        this.refs = refs;
    }

    public final static String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static boolean JiBX_farelogix_ndc_test_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Presence of this type is decided entirely by the adapter's test.
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_20(ctx);
    }

    public static RemarkType JiBX_farelogix_ndc_newinstance_1_0
        (RemarkType a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        if (a_instance != null) {
            return a_instance;
        }
        return new RemarkType();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Matches the lowercase refs attribute only; XML names are case-sensitive, so Refs would
        // not count.
        return ctx.hasAttribute(null, "refs");
    }

    public static RemarkType JiBX_farelogix_ndc_unmarshalAttr_1_0
        (RemarkType a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(a_instance);
        // Stored as read, without trimming; absent gives null.
        a_instance.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return a_instance;
    }

    public static RemarkType JiBX_farelogix_ndc_unmarshal_1_0
        (RemarkType a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        // No presence test is made here, so the adapter is always called. The current list is
        // passed through the adapter's newinstance so that an existing list can be reused.
        a_instance.setRemarkList(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_77(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                    a_instance.getRemarkList(), ctx), ctx));
        ctx.popObject();
        return a_instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(RemarkType a_instance,
        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
        if (a_instance.getRefs() != null) {
            mCtx = mCtx.attribute(0, "refs", a_instance.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(RemarkType a_instance,
        org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(a_instance);
        // The list is passed straight to the adapter without a null check.
        List remarkList = a_instance.getRemarkList();
        JiBX_farelogix_ndcMungeAdapter
            .JiBX_farelogix_ndc_marshal_1_126(remarkList, ctx);
        ctx.popObject();
    }

    /**
     * A single remark whose text is the element's own content and whose flags are attributes.
     */
    public static class Remark implements java.io.Serializable {

        /**
         * Holds the element's text content, not a child element.
         */
        private java.lang.String string;
        private Boolean displayInd;
        private org.joda.time.DateTime timestamp;

        public java.lang.String getString() {
            return string;
        }

        public void setString(java.lang.String string) {
            this.string = string;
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

        public static Remark JiBX_farelogix_ndc_newinstance_1_0
            (Remark a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
            if (a_instance != null) {
                return a_instance;
            }
            return new Remark();
        }

        public static Remark JiBX_farelogix_ndc_unmarshalAttr_1_0
            (Remark a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(a_instance);
            String text;
            text = org.jibx.runtime.WhitespaceConversions
                .trim(ctx.attributeText(null, "DisplayInd", null));
            a_instance.setDisplayInd(text == null ? null :
                org.jibx.runtime.Utility.deserializeBoolean(text));
            text = org.jibx.runtime.WhitespaceConversions
                .trim(ctx.attributeText(null, "Timestamp", null));
            // Trimmed text is parsed as a zoned date-time, keeping the offset carried in the
            // value.
            a_instance.setTimestamp(text == null ? null :
                org.jibx.runtime.JodaConvert.deserializeZonedDateTime(text));
            ctx.popObject();
            return a_instance;
        }

        public static Remark JiBX_farelogix_ndc_unmarshal_1_0
            (Remark a_instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
            ctx.pushObject(a_instance);
            // Reads the text inside the current element as the remark string.
            a_instance.setString(ctx.parseContentText());
            ctx.popObject();
            return a_instance;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Remark a_instance,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(a_instance);
            org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
            if (a_instance.getDisplayInd() != null) {
                mCtx = mCtx.attribute(0, "DisplayInd",
                    org.jibx.runtime.Utility.serializeBoolean(a_instance.getDisplayInd()));
            }
            if (a_instance.getTimestamp() != null) {
                // Written with the zoned serializer, the counterpart of the parser used on read.
                mCtx = mCtx.attribute(0, "Timestamp",
                    org.jibx.runtime.JodaConvert.serializeZonedDateTime(a_instance.getTimestamp()));
            }
            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Remark a_instance,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(a_instance);
            // Writes the string as the element's text content.
            ctx.content(a_instance.getString());
            ctx.popObject();
        }
    }
}
