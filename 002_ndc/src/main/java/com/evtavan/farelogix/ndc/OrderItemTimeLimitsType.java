package com.evtavan.farelogix.ndc;

/**
 * Adds optional price guarantee and ticketing limits after the inherited time-limit contents.
 */
public class OrderItemTimeLimitsType extends com.evtavan.farelogix.ndc.OrderTimeLimitsType implements
        java.io.Serializable {

    /**
     * Null when its element is absent on input; a null value is omitted on output.
     */
    private com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType priceGuaranteeTimeLimits;
    private com.evtavan.farelogix.ndc.TicketingTimeLimitType ticketingTimeLimits;

    /**
     * default constructor
     */
    public OrderItemTimeLimitsType() {}

    /**
     * @return Returns the priceGuaranteeTimeLimits.
     */
    public com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType getPriceGuaranteeTimeLimits() {
        return priceGuaranteeTimeLimits;
    }

    /**
     * @param priceGuaranteeTimeLimits The priceGuaranteeTimeLimits to set.
     */
    public void setPriceGuaranteeTimeLimits(
            com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType priceGuaranteeTimeLimits) {
        this.priceGuaranteeTimeLimits = priceGuaranteeTimeLimits;
    }

    /**
     * @return Returns the ticketingTimeLimits.
     */
    public com.evtavan.farelogix.ndc.TicketingTimeLimitType getTicketingTimeLimits() {
        return ticketingTimeLimits;
    }

    /**
     * @param ticketingTimeLimits The ticketingTimeLimits to set.
     */
    public void setTicketingTimeLimits(com.evtavan.farelogix.ndc.TicketingTimeLimitType ticketingTimeLimits) {
        this.ticketingTimeLimits = ticketingTimeLimits;
    }

    /**
     * Factory method for generating new instance of object to be unmarshalled into.
     * 
     * @param inst existing object instance to be used if not null
     * @param ictx unmarshalling context
     * @return unmarshalled value object
     */
    public static com.evtavan.farelogix.ndc.OrderItemTimeLimitsType JiBX_farelogix_ndc_newinstance_2_0(
            com.evtavan.farelogix.ndc.OrderItemTimeLimitsType inst, org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Reuses the supplied instance if not null, otherwise creates a new one.
        if (inst == null) {
            inst = new com.evtavan.farelogix.ndc.OrderItemTimeLimitsType();
        }
        return inst;
    }

    /**
     * Unmarshal contents of object.
     * 
     * @param obj instance to be unmarshalled
     * @param ictx unmarshalling context
     * @return object instance that was unmarshalled
     * @throws JiBXException on unmarshalling errors
     */
    public static com.evtavan.farelogix.ndc.OrderItemTimeLimitsType JiBX_farelogix_ndc_unmarshal_2_0(
            com.evtavan.farelogix.ndc.OrderItemTimeLimitsType obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Superclass contents must be read first because they precede this type's elements in the
        // document.
        ictx.pushTrackedObject(obj);
        com.evtavan.farelogix.ndc.OrderTimeLimitsType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);

        // unmarshal priceGuaranteeTimeLimits property
        if (((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                "com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType").isPresent(ictx)) {
            com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType new_value = obj.getPriceGuaranteeTimeLimits();
            new_value = ((com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType) ((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                    "com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType").unmarshal(new_value, ictx));
            obj.setPriceGuaranteeTimeLimits(new_value);
        } else {
            // Reset to null so a reused instance does not keep an earlier value.
            obj.setPriceGuaranteeTimeLimits(null);
        }

        // unmarshal ticketingTimeLimits property
        if (((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                "com.evtavan.farelogix.ndc.TicketingTimeLimitType").isPresent(ictx)) {
            com.evtavan.farelogix.ndc.TicketingTimeLimitType new_value = obj.getTicketingTimeLimits();
            new_value = ((com.evtavan.farelogix.ndc.TicketingTimeLimitType) ((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                    "com.evtavan.farelogix.ndc.TicketingTimeLimitType").unmarshal(new_value, ictx));
            obj.setTicketingTimeLimits(new_value);
        } else {
            // Same reset rule as the price guarantee limit.
            obj.setTicketingTimeLimits(null);
        }
        ictx.popObject();
        return obj;
    }

    /**
     * Marshal element contents for object.
     * 
     * @param obj instance to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on marshalling errors
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.OrderItemTimeLimitsType obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // The superclass contents are written before this type's own elements, in the same order
        // as they are read.
        com.evtavan.farelogix.ndc.OrderTimeLimitsType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);

        // marshal priceGuaranteeTimeLimits property
        if (obj.getPriceGuaranteeTimeLimits() != null) {
            com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType value_priceGuaranteeTimeLimits = obj.getPriceGuaranteeTimeLimits();
            ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller(
                    "com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType").marshal(value_priceGuaranteeTimeLimits,
                ctx);
        }

        // marshal ticketingTimeLimits property
        if (obj.getTicketingTimeLimits() != null) {
            com.evtavan.farelogix.ndc.TicketingTimeLimitType value_ticketingTimeLimits = obj.getTicketingTimeLimits();
            ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller(
                    "com.evtavan.farelogix.ndc.TicketingTimeLimitType").marshal(value_ticketingTimeLimits, ctx);
        }
        ctx.popObject();
    }

    /**
     * Test for presence of unmarshaller on contained objects.
     * 
     * @param ictx unmarshalling context
     * @return <code>true</code> if optional elements known to be present, <code>false</code> if no optional
     * elements known to be present
     * @throws JiBXException on unmarshalling errors
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Returns true if any inherited or local optional element is present, for example a
        // ticketing limit alone; the checks stop at the first match.
        return com.evtavan.farelogix.ndc.OrderTimeLimitsType.JiBX_farelogix_ndc_test_1_0(ictx)
                || ((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                        "com.evtavan.farelogix.ndc.PriceGuaranteeTimeLimitType").isPresent(ictx)
                || ((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                        "com.evtavan.farelogix.ndc.TicketingTimeLimitType").isPresent(ictx);
    }

    /** JiBX generated binding definitions */
    public static final java.lang.String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
