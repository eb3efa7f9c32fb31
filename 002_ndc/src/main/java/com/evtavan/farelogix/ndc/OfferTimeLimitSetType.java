package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Binds three optional children in fixed order: OfferExpiration, Payment, OtherLimits. Each is
 * null when absent. refs is an optional attribute.
 */
public class OfferTimeLimitSetType
 implements Serializable
{

    /**
     * Simple constructor of OfferTimeLimitSetType instances.
     */
    public OfferTimeLimitSetType() {
    }

    /** Content value. */
    private OfferExpiration offerExpiration;

    /**
     * Get OfferExpiration content value.
     * @return assigned value, or <code>null</code> if not set
     */
    public OfferExpiration getOfferExpiration() {
        return offerExpiration;
    }

    /**
     * Set OfferExpiration content value.  This uses the specified value.
     * @param offerExpiration value to assign
     */
    public void setOfferExpiration(OfferExpiration offerExpiration) {
        this.offerExpiration = offerExpiration;
    }
    /** Content value. */
    private CoreDateGrpType payment;

    /**
     * Get Payment content value.
     * @return assigned value, or <code>null</code> if not set
     */
    public CoreDateGrpType getPayment() {
        return payment;
    }

    /**
     * Set Payment content value.  This uses the specified value.
     * @param payment value to assign
     */
    public void setPayment(CoreDateGrpType payment) {
        this.payment = payment;
    }
    /** Content value. */
    private OtherLimits otherLimits;

    /**
     * Get OtherLimits content value.
     * @return assigned value, or <code>null</code> if not set
     */
    public OtherLimits getOtherLimits() {
        return otherLimits;
    }

    /**
     * Set OtherLimits content value.  This uses the specified value.
     * @param otherLimits value to assign
     */
    public void setOtherLimits(OtherLimits otherLimits) {
        this.otherLimits = otherLimits;
    }

    /** Attribute value. */
    private String refs;

    /**
     * Get refs attribute value.
     * @return assigned value, or <code>null</code> if not set
     */
    public String getRefs() {
        return refs;
    }

    /**
     * Set refs attribute value.  This uses the specified value.
     * @param refs value to assign
     */
    public void setRefs(String refs) {
        this.refs = refs;
    }

    // JiBX generated methods
    public static OfferTimeLimitSetType JiBX_farelogix_ndc_newinstance_1_0(OfferTimeLimitSetType instance,
       UnmarshallingContext ictx) throws JiBXException {

        // default implementation of new instance method
        if (instance == null) {
            return new OfferTimeLimitSetType();
        }
        return instance;
    }

    public static OfferTimeLimitSetType JiBX_farelogix_ndc_unmarshalAttr_1_0(OfferTimeLimitSetType instance,
       UnmarshallingContext ictx) throws JiBXException {

        // unmarshal attributes for object
        ictx.pushTrackedObject(instance);
        instance.setRefs(
           ictx.attributeText(null, "refs", null));
        ictx.popObject();

        return instance;
    }

    public static OfferTimeLimitSetType JiBX_farelogix_ndc_unmarshal_1_0(OfferTimeLimitSetType instance,
       UnmarshallingContext ictx) throws JiBXException {

        ictx.pushObject(instance);

        // unmarshal nested object content
        if(ictx.isAt(null, "OfferExpiration")) {
            // OfferExpiration carries only attributes. The context is positioned on the start tag
            // and attributes are read, then the parser steps past start and end; any child content
            // is not read here.
            ictx.parseToStartTag(null, "OfferExpiration");
            instance.setOfferExpiration(
                OfferExpiration.JiBX_farelogix_ndc_unmarshalAttr_2_0(
                OfferExpiration.JiBX_farelogix_ndc_newinstance_2_0(
                instance.getOfferExpiration(), ictx), ictx));
            // Attributes must be read before parsePastStartTag, because once the parser moves past
            // the start tag they are no longer available.
            ictx.parsePastStartTag(null, "OfferExpiration");
            ictx.parsePastCurrentEndTag(null, "OfferExpiration");
        } else {
            // An absent element sets the field to null, overwriting any earlier value on a reused
            // instance.
            instance.setOfferExpiration((OfferExpiration)null);
        }
        if(ictx.isAt(null, "Payment")) {
            // Payment follows the same attribute-only pattern, using the CoreDateGrpType attribute
            // reader directly.
            ictx.parseToStartTag(null, "Payment");
            instance.setPayment(
                CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(
                instance.getPayment(), ictx), ictx));
            ictx.parsePastStartTag(null, "Payment");
            ictx.parsePastCurrentEndTag(null, "Payment");
        } else {
            instance.setPayment((CoreDateGrpType)null);
        }
        // OtherLimits has element content, so the parser steps past the start tag before the
        // nested unmarshal and past the end tag after it.
        if(ictx.isAt(null, "OtherLimits")) {
            ictx.parsePastStartTag(null, "OtherLimits");
            instance.setOtherLimits(
                OtherLimits.JiBX_farelogix_ndc_unmarshal_1_0(
                OtherLimits.JiBX_farelogix_ndc_newinstance_1_0(
                instance.getOtherLimits(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "OtherLimits");
        } else {
            instance.setOtherLimits((OtherLimits)null);
        }

        ictx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OfferTimeLimitSetType instance, MarshallingContext ictx)
       throws JiBXException {

        ictx.pushObject(instance);
        if (instance.getRefs() != null) {
            ictx.attribute(0, "refs", instance.getRefs());
        }

        ictx.popObject();
    }

    /**
     * Children are written in the same order they are read, and null children are skipped.
     * OfferExpiration and Payment are written as empty elements holding only attributes.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OfferTimeLimitSetType instance, MarshallingContext ictx)
       throws JiBXException {

        ictx.pushObject(instance);

        // output nested object content
        if (instance.getOfferExpiration() != null) {
           OfferExpiration offerExpiration = instance.getOfferExpiration();
            // startTagAttributes leaves the start tag open so the attribute marshaller can add
            // attributes before closeStartEmpty closes the tag as an empty element.
            ictx.startTagAttributes(0, "OfferExpiration");
            OfferExpiration.JiBX_farelogix_ndc_marshalAttr_2_0(offerExpiration, ictx);
            ictx.closeStartEmpty();
        }
        if (instance.getPayment() != null) {
           CoreDateGrpType payment = instance.getPayment();
            ictx.startTagAttributes(0, "Payment");
            CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(payment, ictx);
            ictx.closeStartEmpty();
        }
        if (instance.getOtherLimits() != null) {
           OtherLimits otherLimits = instance.getOtherLimits();
            ictx.startTag(0, "OtherLimits");
            OtherLimits.JiBX_farelogix_ndc_marshal_1_0(otherLimits, ictx);
            ictx.endTag(0, "OtherLimits");
        }

        ictx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx)
       throws JiBXException {

        // test for possible attribute values
        if (ictx.hasAttribute(null, "refs")) {
            return true;
        }

        return false;
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
       throws JiBXException {

        // test for leading instance of content elements
        if (ictx.isAt(null, "OfferExpiration")) {
            return true;
        } else if (ictx.isAt(null, "Payment")) {
            return true;
        } else if (ictx.isAt(null, "OtherLimits")) {
            return true;
        }

        return false;
    }

    /**
     * Adds an optional ObjectKeyMetaAttrGroup attribute set on top of the inherited
     * CoreDateGrpType date attributes.
     */
    public static class OfferExpiration
     extends CoreDateGrpType
     implements Serializable
    {

        /**
         * Simple constructor of OfferExpiration instances.
         */
        public OfferExpiration() {
        }

        /** Metadata value. */
        private ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup;

        /**
         * Get ObjectKeyMetaAttrGroup metadata value.
         * @return assigned value, or <code>null</code> if not set
         */
        public ObjectKeyMetaAttrGroup getObjectKeyMetaAttrGroup() {
            return objectKeyMetaAttrGroup;
        }

        /**
         * Set ObjectKeyMetaAttrGroup metadata value.  This uses the specified value.
         * @param objectKeyMetaAttrGroup metadata value
         */
        public void setObjectKeyMetaAttrGroup(ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup) {
            this.objectKeyMetaAttrGroup = objectKeyMetaAttrGroup;
        }

        // JiBX generated methods
        public static OfferExpiration JiBX_farelogix_ndc_newinstance_2_0(OfferExpiration instance,
           UnmarshallingContext ictx) throws JiBXException {

            // default implementation of new instance method
            if (instance == null) {
                return new OfferExpiration();
            }
            return instance;
        }

        public static OfferExpiration JiBX_farelogix_ndc_unmarshalAttr_2_0(OfferExpiration instance,
           UnmarshallingContext ictx) throws JiBXException {

            // unmarshal attributes for object
            ictx.pushTrackedObject(instance);
            // Inherited attributes are read first into the same instance; the subclass extension
            // follows.
            CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ictx);
            // The group is created only when one of its attributes is present. Otherwise it is set
            // to null, replacing any earlier value.
            instance.setObjectKeyMetaAttrGroup(
               ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx) ?
               ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getObjectKeyMetaAttrGroup(), ictx), ictx) : null);
            ictx.popObject();

            return instance;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_2_0(OfferExpiration instance, MarshallingContext ictx)
           throws JiBXException {

            ictx.pushObject(instance);
            // Inherited attributes are written before the group's attributes, matching the read
            // order.
            CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ictx);
           ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup__value = instance.getObjectKeyMetaAttrGroup();
            if (objectKeyMetaAttrGroup__value != null) {
                ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(objectKeyMetaAttrGroup__value, ictx);
            }

            ictx.popObject();
        }
    }

    /**
     * Wrapper for a list of OtherLimit entries. The constructor starts the list empty, so it is
     * never null unless a caller sets it to null.
     */
    public static class OtherLimits
     implements Serializable
    {

        /** Content value. */
        private List<OtherLimit> otherLimitList;

        /** Default constructor builds an empty list.
         */
        public OtherLimits() {
            // Starting from an empty list lets unmarshalling reuse it through newinstance instead
            // of receiving null.
            otherLimitList = new ArrayList<OtherLimit>();
        }

        /**
         * Get OtherLimit content value.
         * @return assigned values
         */
        public List<OtherLimit> getOtherLimitList() {
            return otherLimitList;
        }

        /**
         * Set OtherLimit content values.  This uses the supplied values.
         * @param otherLimitList values to assign
         */
        public void setOtherLimitList(List<OtherLimit> otherLimitList) {
            this.otherLimitList = otherLimitList;
        }

    // JiBX generated methods
    public static OtherLimits JiBX_farelogix_ndc_newinstance_1_0(OtherLimits instance,
       UnmarshallingContext ictx) throws JiBXException {

        // default implementation of new instance method
        if (instance == null) {
            return new OtherLimits();
        }
        return instance;
    }

    public static OtherLimits JiBX_farelogix_ndc_unmarshal_1_0(OtherLimits instance,
            UnmarshallingContext ictx) throws JiBXException {

        // The list is read as a whole by the adapter. The current list is passed in and may be
        // reused, and the result replaces the field.
        ictx.pushTrackedObject(instance);

        // unmarshal nested object content
        instance.setOtherLimitList(
           JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_76(
           JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
           instance.getOtherLimitList(), ictx), ictx));

        ictx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(OtherLimits instance, MarshallingContext ictx)
       throws JiBXException {

        ictx.pushObject(instance);

        // output nested object content
       List<OtherLimit> otherLimitList = instance.getOtherLimitList();
        // The list is passed to the adapter as is, with no null check here.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_125(otherLimitList, ictx);

        ictx.popObject();
    }

        /**
         * One limit entry holding two child values, each read and written through the binding's
         * unmarshaller and marshaller looked up by class name, plus optional key attributes.
         */
        public static class OtherLimit
         implements Serializable
        {

            /**
             * Simple constructor of OtherLimit instances.
             */
            public OtherLimit() {
            }

            /** Content value. */
            private PriceGuarTimeLimitType priceGuaranteeTimeLimit;

            /**
             * Get PriceGuaranteeTimeLimit content value.
             * @return assigned value, or <code>null</code> if not set
             */
            public PriceGuarTimeLimitType getPriceGuaranteeTimeLimit() {
                return priceGuaranteeTimeLimit;
            }

            /**
             * Set PriceGuaranteeTimeLimit content value.  This uses the specified value.
             * @param priceGuaranteeTimeLimit value to assign
             */
            public void setPriceGuaranteeTimeLimit(PriceGuarTimeLimitType priceGuaranteeTimeLimit) {
                this.priceGuaranteeTimeLimit = priceGuaranteeTimeLimit;
            }
            /** Content value. */
            private TicketByTimeLimitType ticketByTimeLimit;

            /**
             * Get TicketByTimeLimit content value.
             * @return assigned value, or <code>null</code> if not set
             */
            public TicketByTimeLimitType getTicketByTimeLimit() {
                return ticketByTimeLimit;
            }

            /**
             * Set TicketByTimeLimit content value.  This uses the specified value.
             * @param ticketByTimeLimit value to assign
             */
            public void setTicketByTimeLimit(TicketByTimeLimitType ticketByTimeLimit) {
                this.ticketByTimeLimit = ticketByTimeLimit;
            }

            /** Metadata value. */
            private ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup;

            /**
             * Get ObjectKeyMetaAttrGroup metadata value.
             * @return assigned value, or <code>null</code> if not set
             */
            public ObjectKeyMetaAttrGroup getObjectKeyMetaAttrGroup() {
                return objectKeyMetaAttrGroup;
            }

            /**
             * Set ObjectKeyMetaAttrGroup metadata value.  This uses the specified value.
             * @param objectKeyMetaAttrGroup metadata value
             */
            public void setObjectKeyMetaAttrGroup(ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup) {
                this.objectKeyMetaAttrGroup = objectKeyMetaAttrGroup;
            }

            // JiBX generated methods
            public static OtherLimit JiBX_farelogix_ndc_newinstance_1_0(OtherLimit instance,
               UnmarshallingContext ictx) throws JiBXException {

                // default implementation of new instance method
                if (instance == null) {
                    return new OtherLimit();
                }
                return instance;
            }

            public static OtherLimit JiBX_farelogix_ndc_unmarshalAttr_1_0(OtherLimit instance,
               UnmarshallingContext ictx) throws JiBXException {

                // unmarshal attributes for object
                ictx.pushTrackedObject(instance);
                instance.setObjectKeyMetaAttrGroup(
                   ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx) ?
                   ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(instance.getObjectKeyMetaAttrGroup(), ictx), ictx) : null);
                ictx.popObject();

                return instance;
            }

            public static OtherLimit JiBX_farelogix_ndc_unmarshal_1_0(OtherLimit instance,
               UnmarshallingContext ictx) throws JiBXException {

                ictx.pushObject(instance);

                // unmarshal nested object content
                instance.setPriceGuaranteeTimeLimit((PriceGuarTimeLimitType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").unmarshal(instance.getPriceGuaranteeTimeLimit(), ictx));
                instance.setTicketByTimeLimit((TicketByTimeLimitType)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.TicketByTimeLimitType").unmarshal(instance.getTicketByTimeLimit(), ictx));

                ictx.popObject();
                return instance;
            }

            public static void JiBX_farelogix_ndc_marshalAttr_1_0(OtherLimit instance, MarshallingContext ictx)
               throws JiBXException {

                ictx.pushObject(instance);
               ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup__value = instance.getObjectKeyMetaAttrGroup();
                if (objectKeyMetaAttrGroup__value != null) {
                    ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(objectKeyMetaAttrGroup__value, ictx);
                }

                ictx.popObject();
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(OtherLimit instance, MarshallingContext ictx)
               throws JiBXException {

                ictx.pushObject(instance);

                // output nested object content
               PriceGuarTimeLimitType priceGuaranteeTimeLimit = instance.getPriceGuaranteeTimeLimit();
                // Both children are handed to the looked-up marshallers with no null check, in the
                // same order as reading.
                ictx.getMarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").marshal(priceGuaranteeTimeLimit, ictx);
               TicketByTimeLimitType ticketByTimeLimit = instance.getTicketByTimeLimit();
                ictx.getMarshaller("com.evtavan.farelogix.ndc.TicketByTimeLimitType").marshal(ticketByTimeLimit, ictx);

                ictx.popObject();
            }
        }

    }

    /** JiBX related wiring. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
