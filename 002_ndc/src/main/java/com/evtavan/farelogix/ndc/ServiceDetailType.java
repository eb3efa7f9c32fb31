/*
 * Maps a service definition to and from XML through JiBX, extending the base service type with one
 * optional Detail element. Unmarshalling first reads the base type's content, then the optional
 * Detail wrapper, whose nested class reads up to four child parts in a fixed order. Marshalling
 * writes in the same order, so output can be read back. Every read and write method pushes the
 * object onto the JiBX context stack and pops it before returning, which keeps nested handlers
 * pointed at the right owner.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class ServiceDetailType extends ServiceCoreType implements Serializable
{

    /**
     * Holds the optional Detail wrapper; it is null when the XML had no Detail element.
     */
    private ServiceDetailType.Detail detail;

    public ServiceDetailType.Detail getDetail()
    {
        return detail;
    }

    public void setDetail(ServiceDetailType.Detail detail)
    {
        this.detail = detail;
    }

    /**
     * JiBX looks up this static field to find the binding factory that handles this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Reuses the object the caller passes in, so unmarshalling can fill an existing instance; a
     * new one is created only when the argument is null.
     */
    public static com.evtavan.farelogix.ndc.ServiceDetailType
        JiBX_farelogix_ndc_newinstance_2_0
        (com.evtavan.farelogix.ndc.ServiceDetailType a_instance,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        a_instance = (a_instance == null) ? new
            com.evtavan.farelogix.ndc.ServiceDetailType() :
            a_instance;
        return a_instance;
    }

    /**
     * Adds no attributes of its own and only delegates to the base type's attribute reader. The
     * push and pop around that call keep the context stack balanced.
     */
    public static com.evtavan.farelogix.ndc.ServiceDetailType
        JiBX_farelogix_ndc_unmarshalAttr_2_0
        (com.evtavan.farelogix.ndc.ServiceDetailType obj,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Reads the base content and then the optional Detail element, returning the same object it
     * was given.
     */
    public static com.evtavan.farelogix.ndc.ServiceDetailType
        JiBX_farelogix_ndc_unmarshal_2_0
        (com.evtavan.farelogix.ndc.ServiceDetailType obj,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // The base type's elements come before Detail in the XML, so they must be read first or
        // the Detail check would be made at the wrong position.
        JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        java.lang.Object a_obj = null;
        // Detail is optional, so its start tag is consumed only when the parser is already
        // positioned on it.
        if (((org.jibx.runtime.IUnmarshallingContext) ctx).isAt(null,
                                                                "Detail")) {
            ctx.parsePastStartTag(null, "Detail");
            // Passes the current detail to the factory so an existing Detail object is refilled
            // rather than replaced.
            a_obj = com.evtavan.farelogix.ndc.ServiceDetailType.
                Detail.JiBX_farelogix_ndc_unmarshal_1_0
                (com.evtavan.farelogix.ndc.ServiceDetailType.
                 Detail.JiBX_farelogix_ndc_newinstance_1_0((obj.
                                                                 getDetail
                                                                 ()),
                                                                ctx), ctx);
            ctx.parsePastCurrentEndTag(null, "Detail");
        }
        // When Detail is absent, a_obj is still null, so any detail set earlier is cleared rather
        // than kept.
        obj.setDetail((com.evtavan.farelogix.ndc.ServiceDetailType.
                       Detail) a_obj);
        ctx.popObject();
        return obj;
    }

    /**
     * Writes only the base type's attributes, because this subclass adds none.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
        (com.evtavan.farelogix.ndc.ServiceDetailType obj,
         org.jibx.runtime.impl.MarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Writes the base content and then, only if a detail is set, a Detail element wrapping its
     * children.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0
        (com.evtavan.farelogix.ndc.ServiceDetailType obj,
         org.jibx.runtime.impl.MarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        // A null detail produces no Detail element at all, not an empty one.
        if (obj.getDetail() != null) {
            com.evtavan.farelogix.ndc.ServiceDetailType.Detail a_nest =
                obj.getDetail();
            ctx.startTag(0, "Detail");
            com.evtavan.farelogix.ndc.ServiceDetailType.Detail.
                JiBX_farelogix_ndc_marshal_1_0(a_nest,
                                                      ctx);
            ctx.endTag(0, "Detail");
        }
        ctx.popObject();
    }

    /**
     * Reports attributes present only if the base type reports them, since this type adds none.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        return JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * Returns true when the parser is at any content of this type, either the base type's content
     * or a Detail element. JiBX can use this to decide whether an optional occurrence of the type
     * is present.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        boolean done = JiBX_farelogix_ndc_test_1_0(ctx);
        done = done ||
               ((org.jibx.
                     runtime.
                     IUnmarshallingContext)
                    ctx).
            isAt(null,
                 "Detail");
        return done;
    }

    /**
     * Holds the four optional child parts found inside a Detail element; any of them may be null.
     */
    public static class Detail implements Serializable
    {

        private ServiceCombinationType serviceCombinations;

        private ServiceCouponType serviceCoupon;

        private ServiceFulfillmentType serviceFulfillment;

        private ServiceItemQuantityType serviceItemQuantityRules;

        public ServiceCombinationType getServiceCombinations() {
            return serviceCombinations;
        }

        public void setServiceCombinations(ServiceCombinationType serviceCombinations) {
            this.serviceCombinations = serviceCombinations;
        }

        public ServiceCouponType getServiceCoupon() {
            return serviceCoupon;
        }

        public void setServiceCoupon(ServiceCouponType serviceCoupon) {
            this.serviceCoupon = serviceCoupon;
        }

        public ServiceFulfillmentType getServiceFulfillment() {
            return serviceFulfillment;
        }

        public void setServiceFulfillment(ServiceFulfillmentType serviceFulfillment) {
            this.serviceFulfillment = serviceFulfillment;
        }

        public ServiceItemQuantityType getServiceItemQuantityRules() {
            return serviceItemQuantityRules;
        }

        public void setServiceItemQuantityRules(ServiceItemQuantityType serviceItemQuantityRules) {
            this.serviceItemQuantityRules = serviceItemQuantityRules;
        }

        /**
         * Same reuse rule as the outer factory: a non-null argument is returned unchanged.
         */
        public static com.evtavan.farelogix.ndc.ServiceDetailType.
            Detail JiBX_farelogix_ndc_newinstance_1_0
            (com.evtavan.farelogix.ndc.ServiceDetailType.Detail a_instance,
             org.jibx.runtime.impl.UnmarshallingContext ctx) throws
            org.jibx.runtime.JiBXException {
            a_instance =
                (a_instance == null) ? new
                    com.evtavan.farelogix.ndc.ServiceDetailType.Detail()
                    : a_instance;
            return a_instance;
        }

        /**
         * Reads the four children in the order combinations, coupon, fulfillment, then quantity
         * rules. Each child is looked up by class name in the context's registered unmarshallers.
         * Because each check looks only at the current parser position, a child that appears out
         * of this order fails its check and is left unconsumed. For example, with coupon before
         * combinations, the combinations check fails at the coupon, the coupon is read, and the
         * combinations element is never read.
         */
        public static com.evtavan.farelogix.ndc.ServiceDetailType.
            Detail JiBX_farelogix_ndc_unmarshal_1_0
            (com.evtavan.farelogix.ndc.ServiceDetailType.Detail obj,
             org.jibx.runtime.impl.UnmarshallingContext ctx) throws
            org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(obj);
            java.lang.Object a_obj = null;
            // A missing child yields null, which then overwrites any value the field held before.
            if (!((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceCombinationType").isPresent(ctx))
                a_obj = null;
            else {
                com.evtavan.farelogix.ndc.ServiceCombinationType a_cur =
                    obj.getServiceCombinations();
                // Passes the current value so the registered unmarshaller can refill it rather
                // than build a new object.
                a_obj = (com.evtavan.farelogix.ndc.ServiceCombinationType) ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceCombinationType").unmarshal(a_cur,
                                                                                                                                                                                                       ctx);
            }
            obj.setServiceCombinations((com.evtavan.farelogix.ndc.ServiceCombinationType) a_obj);
            // Cleared before each child so that a null from an absent element cannot be mistaken
            // for the previous child's result.
            a_obj = null;
            if (!((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceCouponType").isPresent(ctx))
                a_obj = null;
            else {
                com.evtavan.farelogix.ndc.ServiceCouponType a_cur =
                    obj.getServiceCoupon();
                a_obj = (com.evtavan.farelogix.ndc.ServiceCouponType) ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceCouponType").unmarshal(a_cur,
                                                                                                                                                                                               ctx);
            }
            obj.setServiceCoupon((com.evtavan.farelogix.ndc.ServiceCouponType) a_obj);
            a_obj = null;
            if (!((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceFulfillmentType").isPresent(ctx))
                a_obj = null;
            else {
                com.evtavan.farelogix.ndc.ServiceFulfillmentType a_cur =
                    obj.getServiceFulfillment();
                a_obj = (com.evtavan.farelogix.ndc.ServiceFulfillmentType) ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceFulfillmentType").unmarshal(a_cur,
                                                                                                                                                                                                           ctx);
            }
            obj.setServiceFulfillment((com.evtavan.farelogix.ndc.ServiceFulfillmentType) a_obj);
            a_obj = null;
            if (!((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceItemQuantityType").isPresent(ctx))
                a_obj = null;
            else {
                com.evtavan.farelogix.ndc.ServiceItemQuantityType a_cur =
                    obj.getServiceItemQuantityRules();
                a_obj = (com.evtavan.farelogix.ndc.ServiceItemQuantityType) ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.ServiceItemQuantityType").unmarshal(a_cur,
                                                                                                                                                                                                               ctx);
            }
            obj.setServiceItemQuantityRules((com.evtavan.farelogix.ndc.ServiceItemQuantityType) a_obj);
            // Pops the object pushed when reading began; the pushes and pops must stay paired.
            ctx.popObject();
            return obj;
        }

        /**
         * Writes each non-null child through its registered marshaller, in the same order
         * unmarshal expects. Null children are skipped, so an all-null Detail produces an empty
         * Detail element from the caller.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0
            (com.evtavan.farelogix.ndc.ServiceDetailType.Detail obj,
             org.jibx.runtime.impl.MarshallingContext ctx) throws
            org.jibx.runtime.JiBXException {
            ctx.pushObject(obj);
            if (obj.getServiceCombinations() != null) {
                com.evtavan.farelogix.ndc.ServiceCombinationType a_nest =
                    obj.getServiceCombinations();
                ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ServiceCombinationType").marshal(a_nest,
                                                                                                                                        ctx);
            }
            if (obj.getServiceCoupon() != null) {
                com.evtavan.farelogix.ndc.ServiceCouponType a_nest =
                    obj.getServiceCoupon();
                ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ServiceCouponType").marshal(a_nest,
                                                                                                                                   ctx);
            }
            if (obj.getServiceFulfillment() != null) {
                com.evtavan.farelogix.ndc.ServiceFulfillmentType a_nest =
                    obj.getServiceFulfillment();
                ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ServiceFulfillmentType").marshal(a_nest,
                                                                                                                                       ctx);
            }
            if (obj.getServiceItemQuantityRules() != null) {
                com.evtavan.farelogix.ndc.ServiceItemQuantityType a_nest =
                    obj.getServiceItemQuantityRules();
                ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.ServiceItemQuantityType").marshal(a_nest,
                                                                                                                                             ctx);
            }
            ctx.popObject();
        }

    }
}
