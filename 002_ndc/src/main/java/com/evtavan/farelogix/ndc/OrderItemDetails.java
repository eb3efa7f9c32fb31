package com.evtavan.farelogix.ndc;

/**
 * Container for a list of detail entries followed by an optional settlement element.
 */
public class OrderItemDetails implements java.io.Serializable, org.jibx.runtime.IUnmarshallable,
        org.jibx.runtime.IMarshallable {

    /**
     * Starts as an empty list rather than null, so callers can add entries without a null check.
     */
    private java.util.List<OrderItemDetail> orderItemDetailList;
    private com.evtavan.farelogix.ndc.SettlementType orderItemSettlement;

    /**
     * default constructor
     */
    public OrderItemDetails() {
        // An empty list marshals to no entries; setting the list to null bypasses this default.
        orderItemDetailList = new java.util.ArrayList<>();
    }

    /**
     * @return Returns the orderItemDetailList.
     */
    public java.util.List<OrderItemDetail> getOrderItemDetailList() {
        return orderItemDetailList;
    }

    /**
     * @param orderItemDetailList The orderItemDetailList to set.
     */
    public void setOrderItemDetailList(java.util.List<OrderItemDetail> orderItemDetailList) {
        this.orderItemDetailList = orderItemDetailList;
    }

    /**
     * @return Returns the orderItemSettlement.
     */
    public com.evtavan.farelogix.ndc.SettlementType getOrderItemSettlement() {
        return orderItemSettlement;
    }

    /**
     * @param orderItemSettlement The orderItemSettlement to set.
     */
    public void setOrderItemSettlement(com.evtavan.farelogix.ndc.SettlementType orderItemSettlement) {
        this.orderItemSettlement = orderItemSettlement;
    }

    /**
     * Factory method for generating new instance of object to be unmarshalled into.
     * 
     * @param inst existing object instance to be used if not null
     * @param ictx unmarshalling context
     * @return unmarshalled value object
     */
    public static com.evtavan.farelogix.ndc.OrderItemDetails JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.OrderItemDetails inst, org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        if (inst == null) {
            inst = new com.evtavan.farelogix.ndc.OrderItemDetails();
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
    public static com.evtavan.farelogix.ndc.OrderItemDetails JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.OrderItemDetails obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Tracked push records this instance for the context while its children are read.
        ictx.pushTrackedObject(obj);

        // unmarshal orderItemDetailList property
        java.util.List<OrderItemDetail> new_value_orderItemDetailList = obj.getOrderItemDetailList();
        // The adapter may reuse the existing list or create one; its result replaces the field
        // either way.
        new_value_orderItemDetailList = com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                new_value_orderItemDetailList, ictx);
        // Reads the repeated detail entries; whatever the adapter returns is stored, including an
        // empty list when none are present.
        new_value_orderItemDetailList = com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_367(
                new_value_orderItemDetailList, ictx);
        obj.setOrderItemDetailList(new_value_orderItemDetailList);

        // Settlement is optional; the tag check decides between reading it and clearing the field.
        if (((org.jibx.runtime.IUnmarshallingContext) ictx).isAt(null, "OrderItemSettlement")) {
            // Only the wrapper start tag is consumed here; the settlement type reads its own
            // contents inside it.
            ictx.parsePastStartTag(null, "OrderItemSettlement");

            // unmarshal orderItemSettlement property
            com.evtavan.farelogix.ndc.SettlementType new_value_orderItemSettlement = obj.getOrderItemSettlement();
            new_value_orderItemSettlement = com.evtavan.farelogix.ndc.SettlementType.JiBX_farelogix_ndc_newinstance_1_0(
                    new_value_orderItemSettlement, ictx);
            new_value_orderItemSettlement = com.evtavan.farelogix.ndc.SettlementType.JiBX_farelogix_ndc_unmarshal_1_0(
                    new_value_orderItemSettlement, ictx);
            obj.setOrderItemSettlement(new_value_orderItemSettlement);

            // Consumes the wrapper end tag, so the reader is positioned after the settlement
            // element for whatever follows.
            ictx.parsePastCurrentEndTag(null, "OrderItemSettlement");
        } else {
            // Clearing keeps a reused instance from keeping an old settlement when the element is
            // absent.
            obj.setOrderItemSettlement((com.evtavan.farelogix.ndc.SettlementType) null);
        }

        ictx.popObject();
        return obj;
    }

    /**
     * Type unmarshaller that delegates to XML unmarshalling for this class.
     * 
     * @param ctx unmarshalling context
     * @throws JiBXException on unmarshalling errors
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemDetails").unmarshal(this, ctx);
    }

    /**
     * Get base name for type.
     * 
     * @return binding item name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OrderItemDetails";
    }

    /**
     * Marshal element contents for object.
     * 
     * @param obj instance to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on marshalling errors
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.OrderItemDetails obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);

        // marshal orderItemDetailList property
        java.util.List<OrderItemDetail> value_orderItemDetailList = obj.getOrderItemDetailList();
        // The list is passed as is; handling of each entry is left to the adapter.
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_368(
                value_orderItemDetailList, ctx);

        // marshal orderItemSettlement property
        if (obj.getOrderItemSettlement() != null) {
            com.evtavan.farelogix.ndc.SettlementType value_orderItemSettlement = obj.getOrderItemSettlement();
            // The wrapper element is written here because the settlement type writes only its
            // contents, mirroring the unmarshal side.
            ctx.startTag(0, "OrderItemSettlement");
            com.evtavan.farelogix.ndc.SettlementType.JiBX_farelogix_ndc_marshal_1_0(value_orderItemSettlement, ctx);
            ctx.endTag(0, "OrderItemSettlement");
        }
        ctx.popObject();
    }

    /**
     * Type marshaller that delegates to XML marshalling for this class.
     * 
     * @param ctx marshalling context
     * @throws JiBXException on marshalling errors
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderItemDetails").marshal(this, ctx);
    }

    /** JiBX generated binding definitions */
    public static final java.lang.String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * One entry of the detail list: either an order commision or order instructions.
     */
    public static class OrderItemDetail implements java.io.Serializable {

        /** choice and choice types for content model */
        private int orderItemDetailListSelect = -1;
        private static final int ORDER_COMMISION_CHOICE = 0;
        private static final int ORDER_INSTRUCTIONS_CHOICE = 1;

        private com.evtavan.farelogix.ndc.OrderCommision orderCommision;
        private com.evtavan.farelogix.ndc.OrderInstructions orderInstructions;

        /**
         * default constructor
         */
        public OrderItemDetail() {}

        /**
         * The first setter call fixes the choice; calling the same setter again is allowed, a
         * different one throws.
         */
        private void setOrderItemDetailListSelect(int selected) {
            if (orderItemDetailListSelect == -1) {
                orderItemDetailListSelect = selected;
            } else if (orderItemDetailListSelect != selected) {
                // Switching from commission to instructions, for example, requires
                // clearOrderItemDetailListSelect() first.
                throw new IllegalStateException("Need to call clearOrderItemDetailListSelect()"
                    + " before changing existing choice");
            }
        }

        /**
         * Resets only the selector; the previously set field keeps its value.
         */
        public void clearOrderItemDetailListSelect() {
            orderItemDetailListSelect = -1;
        }

        public boolean ifOrderCommision() {
            return (orderItemDetailListSelect == ORDER_COMMISION_CHOICE);
        }

        public com.evtavan.farelogix.ndc.OrderCommision getOrderCommision() {
            return orderCommision;
        }

        public void setOrderCommision(com.evtavan.farelogix.ndc.OrderCommision orderCommision) {
            // The selector is set before the field, so a conflicting call throws without changing
            // the stored value.
            setOrderItemDetailListSelect(ORDER_COMMISION_CHOICE);
            this.orderCommision = orderCommision;
            this.orderInstructions = null;
        }

        public boolean ifOrderInstructions() {
            return (orderItemDetailListSelect == ORDER_INSTRUCTIONS_CHOICE);
        }

        public com.evtavan.farelogix.ndc.OrderInstructions getOrderInstructions() {
            return orderInstructions;
        }

        public void setOrderInstructions(com.evtavan.farelogix.ndc.OrderInstructions orderInstructions) {
            // Same rule as for commission: conflicts throw before the field changes.
            setOrderItemDetailListSelect(ORDER_INSTRUCTIONS_CHOICE);
            this.orderInstructions = orderInstructions;
            this.orderCommision = null;
        }

        /**
         * Factory method for generating new instance of object to be unmarshalled into.
         * 
         * @param inst existing object instance to be used if not null
         * @param ictx unmarshalling context
         * @return unmarshalled value object
         */
        public static com.evtavan.farelogix.ndc.OrderItemDetails.OrderItemDetail JiBX_farelogix_ndc_newinstance_1_0(
                com.evtavan.farelogix.ndc.OrderItemDetails.OrderItemDetail inst,
                org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            // Reuses the given entry if not null, else creates a fresh one.
            if (inst == null) {
                inst = new com.evtavan.farelogix.ndc.OrderItemDetails.OrderItemDetail();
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
        public static com.evtavan.farelogix.ndc.OrderItemDetails.OrderItemDetail JiBX_farelogix_ndc_unmarshal_1_0(
                com.evtavan.farelogix.ndc.OrderItemDetails.OrderItemDetail obj,
                org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
            ictx.pushTrackedObject(obj);
            // Commission is tested first; if neither element is present the entry is left
            // unchanged and no choice is set.
            if (((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                    "com.evtavan.farelogix.ndc.OrderCommision").isPresent(ictx)) {

                // unmarshal orderCommision property
                if (((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                        "com.evtavan.farelogix.ndc.OrderCommision").isPresent(ictx)) {
                    com.evtavan.farelogix.ndc.OrderCommision new_value = obj.getOrderCommision();
                    new_value = ((com.evtavan.farelogix.ndc.OrderCommision) ((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                            "com.evtavan.farelogix.ndc.OrderCommision").unmarshal(new_value, ictx));
                    obj.setOrderCommision(new_value);
                } else {
                    // Within this branch the inner test is always true after the outer one, so
                    // this path still fixes the choice to commission.
                    obj.setOrderCommision(null);
                }
            } else if (((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                    "com.evtavan.farelogix.ndc.OrderInstructions").isPresent(ictx)) {

                // unmarshal orderInstructions property
                if (((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                        "com.evtavan.farelogix.ndc.OrderInstructions").isPresent(ictx)) {
                    com.evtavan.farelogix.ndc.OrderInstructions new_value = obj.getOrderInstructions();
                    new_value = ((com.evtavan.farelogix.ndc.OrderInstructions) ((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
                            "com.evtavan.farelogix.ndc.OrderInstructions").unmarshal(new_value, ictx));
                    // Setting instructions on an entry already holding a commission choice throws
                    // IllegalStateException.
                    obj.setOrderInstructions(new_value);
                } else {
                    obj.setOrderInstructions(null);
                }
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
        public static void JiBX_farelogix_ndc_marshal_1_0(
                com.evtavan.farelogix.ndc.OrderItemDetails.OrderItemDetail obj,
                org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            // Writes whichever fields are non-null; the selector is not consulted, so output
            // follows the stored values.
            ctx.pushObject(obj);

            // marshal orderCommision property
            if (obj.getOrderCommision() != null) {
                com.evtavan.farelogix.ndc.OrderCommision value_orderCommision = obj.getOrderCommision();
                ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ndc.OrderCommision").marshal(value_orderCommision, ctx);
            }

            // marshal orderInstructions property
            if (obj.getOrderInstructions() != null) {
                com.evtavan.farelogix.ndc.OrderInstructions value_orderInstructions = obj.getOrderInstructions();
                ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ndc.OrderInstructions").marshal(value_orderInstructions, ctx);
            }

            ctx.popObject();
        }
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OrderItemDetails";
    }
}
