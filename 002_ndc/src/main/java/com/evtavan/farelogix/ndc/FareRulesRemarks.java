package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Allows for Remarks related to Fare Rules to be captured in any of the prescribed FareRulesRemark categories. Remark specific to the categories associated with Fare Rules. The FareRulesRemark element provides room for the capture of any supplemental information associated with the related Fare Rule as it relates to the prescribed categories. The semantic depicted in the FareRule Remark is applicable when displayed in NDC Channel. The Rule specified in the FareRuleRemark applies to only one in the Rule defined by total number directional pair of Origin-Destination as specified in the shopping conversation.
 */
public class FareRulesRemarks implements Serializable , IUnmarshallable , IMarshallable{

    /**
     * Remark specific to the categories associated with Fare Rules.
     */
    private List<FareRulesRemark> fareRulesRemarkList = new ArrayList<>();

    /**
     * Remark specific to the categories associated with Fare Rules.
     */
    public List<FareRulesRemark> getFareRulesRemarkList() {
        return fareRulesRemarkList;
    }

    /**
     * Replaces the list reference itself. No copy is made, so later changes to the caller's list
     * show up in the marshalled output.
     */
    public void setFareRulesRemarkList(List<FareRulesRemark> param) {
        this.fareRulesRemarkList = param;
    }

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" + "|";

    /**
     * Reuses the given instance when not null, so unmarshalling can fill an object the caller
     * already holds.
     */
    public static FareRulesRemarks JiBX_farelogix_ndc_newinstance_1_0(FareRulesRemarks obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new FareRulesRemarks();
        }
        return obj;
    }

    /**
     * The current list is passed in so it can be reused. The result then replaces the field
     * through the setter.
     */
    public static FareRulesRemarks JiBX_farelogix_ndc_unmarshal_1_0(FareRulesRemarks obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj); //OBJECT_START
        // Whatever list the adapter returns becomes the field. A list set earlier through the
        // setter may be the one that gets filled.
        obj.setFareRulesRemarkList(
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_297(
                        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFareRulesRemarkList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareRulesRemarks").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareRulesRemarks";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(FareRulesRemarks obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj); //OBJECT_START
        // All remark entries are written through the shared list adapter, in list order.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_298(obj.getFareRulesRemarkList(), ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.FareRulesRemarks").marshal(this, ctx);
    }

    /**
     * Remark specific to the categories associated with Fare Rules.
     */
    public static class FareRulesRemark  implements Serializable{
        /**
         * Sequence of the Category in specific ordering of Category, Text, and Attribute for a given Pricing Service.
         */
        private String category;

        /**
         * Text of the remark.
         */
        private String text;

        /**
         * Special rules associated with the related element or attribute.
         */
        private String refs;

        public java.lang.String getCategory() {
            return category;
        }

        public void setCategory(java.lang.String param) {
            this.category = param;
        }

        public java.lang.String getText() {
            return text;
        }

        public void setText(java.lang.String param) {
            this.text = param;
        }

        /**
         * Gets Special rules associated with the related element or attribute.
         *
         * @return Special rules associated with the related element or attribute.
         */
        public java.lang.String getRefs() {
            return refs;
        }

        /**
         * Sets Special rules associated with the related element or attribute.
         *
         * @param param Special rules associated with the related element or attribute.
         */
        public void setRefs(java.lang.String param) {
            this.refs = param;
        }



        /**
         * Creates a remark only when none is supplied, so list entries can be refilled in place.
         */
        public static FareRulesRemark JiBX_farelogix_ndc_newinstance_1_0(FareRulesRemark obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new FareRulesRemark();
            }
            return obj;
        }

        /**
         * Reads refs from the remark's start tag. This must happen before the child elements are
         * parsed.
         */
        public static FareRulesRemark JiBX_farelogix_ndc_unmarshalAttr_1_0(FareRulesRemark obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj); //OBJECT_START

            // A missing refs attribute leaves null, which keeps it omitted when marshalled again.
            obj.setRefs(ctx.attributeText(null, "refs", null));
            ctx.popObject();
            return obj;
        }

        /**
         * Child elements are read in a fixed order: Category first, then Text.
         */
        public static FareRulesRemark JiBX_farelogix_ndc_unmarshal_1_0(FareRulesRemark obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj); //OBJECT_START


            // Category is required. If it is missing or out of order, parsing fails with a
            // JiBXException.
            obj.setCategory(ctx.parseElementText(null, "Category")); //required element
            // Text must follow Category directly. A missing Text element also fails parsing.
            obj.setText(ctx.parseElementText(null, "Text")); //required element
            ctx.popObject();
            return obj;
        }



        /**
         * Writes refs on the start tag only when it is set. It must run before the child elements
         * below.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(FareRulesRemark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj); //OBJECT_START

            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }
            ctx.popObject();
        }

        /**
         * Output order must stay Category then Text, matching the order the unmarshal side
         * requires.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(FareRulesRemark obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj); //OBJECT_START
            // Both elements are always written. Nothing here guards against null category or text
            // values.
            ctx.element(0, "Category", obj.getCategory())
                    .element(0, "Text", obj.getText());
            ctx.popObject();
        }
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareRulesRemarks";
    }
}
