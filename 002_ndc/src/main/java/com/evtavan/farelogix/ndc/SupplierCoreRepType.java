/*
 * Maps a supplier representation to and from XML using JiBX. The attributes are handled entirely
 * by the ActorObjectType level, and this class adds one optional OtherIDs child element. That
 * element wraps a list of OtherID entries, each with text content and an optional Description
 * attribute. Reading calls newinstance and then unmarshal down the nesting (SupplierCoreRepType,
 * OtherIDs, list adapter, OtherID), and writing calls the matching marshal methods in the same
 * order. Each static helper pushes its object onto the context before touching nested content and
 * pops it before returning, so the context's object stack stays balanced.
 */
package com.evtavan.farelogix.ndc;

import java.util.ArrayList;
import java.util.List;

public class SupplierCoreRepType extends com.evtavan.farelogix.ndc.ActorObjectType

    implements
        java.io.Serializable {

    public SupplierCoreRepType() {}

    /**
     * Names the binding factory class between bar separators; the JiBX runtime reads this constant
     * to find the binding for the class.
     */
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Null when the OtherIDs element was absent on input, and a null value means no OtherIDs
     * element is written.
     */
    private OtherIDs otherIDs;

    public OtherIDs getOtherIDs() {
        return otherIDs;
    }

    public void setOtherIDs(OtherIDs value) {
        otherIDs = value;
    }

    /**
     * This level defines no attributes of its own, so it delegates to the inherited
     * ActorObjectType-level reader while this object is on the context stack.
     */
    public static SupplierCoreRepType JiBX_farelogix_ndc_unmarshalAttr_3_0(SupplierCoreRepType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ctx);

        ctx.popObject();
        return obj;
    }

    public static SupplierCoreRepType JiBX_farelogix_ndc_unmarshal_3_0(SupplierCoreRepType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        /* process element content OtherIDs */
        if (ctx.isAt(null, "OtherIDs")) {
            ctx.parsePastStartTag(null, "OtherIDs");
            // Passing the current value into newinstance means an object reused for a second parse
            // fills its existing OtherIDs instead of allocating a new one.
            obj.setOtherIDs(OtherIDs.JiBX_farelogix_ndc_unmarshal_1_0(
                    OtherIDs.JiBX_farelogix_ndc_newinstance_1_0(obj.getOtherIDs(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "OtherIDs");
        }

        else
            obj.setOtherIDs((OtherIDs) null);

        ctx.popObject();
        return obj;
    }

    /**
     * Attribute writing mirrors attribute reading: everything comes from the inherited level.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_3_0(SupplierCoreRepType obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndc_marshalAttr_2_0(obj, ctx);

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_3_0(SupplierCoreRepType obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        /* process element content OtherIDs */
        if (obj.getOtherIDs() != null) {
            OtherIDs otherIDs = obj.getOtherIDs();
            // Namespace index 0 is used for both tags, matching the no-namespace name that the
            // reader checks with null.
            ctx.startTag(0, "OtherIDs");
            OtherIDs.JiBX_farelogix_ndc_marshal_1_0(otherIDs, ctx);
            ctx.endTag(0, "OtherIDs");
        }

        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_3_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        return JiBX_farelogix_ndc_attrTest_2_0(ctx);
    }

    /**
     * True only when the next element is OtherIDs, so a supplier without OtherIDs tests false here
     * even if it carries attributes.
     */
    public static boolean JiBX_farelogix_ndc_test_3_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "OtherIDs");
    }

    /**
     * Reuses a supplied object so parsing can fill an existing instance, and creates one only when
     * obj is null.
     */
    public static SupplierCoreRepType JiBX_farelogix_ndc_newinstance_3_0(SupplierCoreRepType obj,
            org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = new SupplierCoreRepType();
        }
        return obj;
    }

    public static class OtherIDs implements java.io.Serializable {

        public OtherIDs() {}

        /**
         * Starts as an empty list, so a new OtherIDs holds an empty list rather than null, and
         * unmarshalling passes this list to the adapter first.
         */
        private List<OtherID> otherIDList = new ArrayList<>();

        public List<OtherID> getOtherIDList() {
            return otherIDList;
        }

        public void setOtherIDList(List<OtherID> value) {
            otherIDList = value;
        }

        public static OtherIDs JiBX_farelogix_ndc_newinstance_1_0(OtherIDs obj,
                org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) {
                obj = new OtherIDs();
            }
            return obj;
        }

        public static OtherIDs JiBX_farelogix_ndc_unmarshal_1_0(OtherIDs obj,
                org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            // The adapter's newinstance is given the current list, and whatever the adapter's
            // unmarshal returns replaces the field.
            obj.setOtherIDList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_204(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getOtherIDList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(OtherIDs obj,
                org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_204(obj.getOtherIDList(), ctx);
            ctx.popObject();
        }

        public static class OtherID implements java.io.Serializable {
            public OtherID() {}

            /**
             * Holds the element's text content.
             */
            private String string;
            /**
             * Optional Description attribute: null when absent, and then it is not written.
             */
            private String description;

            public String getString() {
                return string;
            }

            public void setString(String value) {
                string = value;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String value) {
                description = value;
            }

            public static OtherID JiBX_farelogix_ndc_newinstance_1_0(OtherID obj,
                    org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                if (obj == null) {
                    obj = new OtherID();
                }
                return obj;
            }

            public static OtherID JiBX_farelogix_ndc_unmarshalAttr_1_0(OtherID obj,
                    org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setDescription(ctx.attributeText(null, "Description", null));

                ctx.popObject();
                return obj;
            }

            /**
             * Reads only the element text into string, while the Description attribute is read
             * separately by unmarshalAttr_1_0.
             */
            public static OtherID JiBX_farelogix_ndc_unmarshal_1_0(OtherID obj,
                    org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(obj);
                obj.setString(ctx.parseContentText());

                ctx.popObject();
                return obj;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(OtherID obj,
                    org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(obj);
                if (obj.getDescription() != null) {
                    ctx.attribute(0, "Description", obj.getDescription());
                }

                ctx.popObject();
            }

            /**
             * Writes getString() as the element's text; the Description attribute is handled by
             * marshalAttr_1_0.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(OtherID obj,
                    org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(obj);

                ctx.content(obj.getString());
                ctx.popObject();
            }
        }

    }

}
