package com.evtavan.farelogix.ndc;

/**
 * Binds an instructions element; the inherited type's attributes are handled by the attribute
 * methods and the three child elements below by the content methods, in declaration order.
 */
public class OrderInstructions extends com.evtavan.farelogix.ndc.OrderInstructionType
   implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
    
    /**
     * Null means the upgrade element was absent; unmarshalling resets it to null when missing, and
     * marshalling emits nothing for null.
     */
    private com.evtavan.farelogix.ndc.InstrClassUpgradeType classOfServiceUpgrade;
    private com.evtavan.farelogix.ndc.FreeFormTextInstruction freeFormTextInstruction;
    /**
     * Read and written as the simple text of a SpecialBookingInstruction element; null omits the
     * element on output.
     */
    private java.lang.String specialBookingInstruction;
    
    /**
     * default constructor
     */
    public OrderInstructions() {}
    
    /**
     * @return Returns the classOfServiceUpgrade.
     */
    public com.evtavan.farelogix.ndc.InstrClassUpgradeType getClassOfServiceUpgrade() {
        return classOfServiceUpgrade;
    }
    
    /**
     * @param classOfServiceUpgrade The classOfServiceUpgrade to set.
     */
    public void setClassOfServiceUpgrade(com.evtavan.farelogix.ndc.InstrClassUpgradeType classOfServiceUpgrade) {
        this.classOfServiceUpgrade = classOfServiceUpgrade;
    }
    
    /**
     * @return Returns the freeFormTextInstruction.
     */
    public com.evtavan.farelogix.ndc.FreeFormTextInstruction getFreeFormTextInstruction() {
        return freeFormTextInstruction;
    }
    
    /**
     * @param freeFormTextInstruction The freeFormTextInstruction to set.
     */
    public void setFreeFormTextInstruction(com.evtavan.farelogix.ndc.FreeFormTextInstruction freeFormTextInstruction) {
        this.freeFormTextInstruction = freeFormTextInstruction;
    }
    
    /**
     * @return Returns the specialBookingInstruction.
     */
    public java.lang.String getSpecialBookingInstruction() {
        return specialBookingInstruction;
    }
    
    /**
     * @param specialBookingInstruction The specialBookingInstruction to set.
     */
    public void setSpecialBookingInstruction(java.lang.String specialBookingInstruction) {
        this.specialBookingInstruction = specialBookingInstruction;
    }
    
    /**
     * Factory method for generating new instance of object to be unmarshalled into.
     * 
     * @param inst existing object instance to be used if not null
     * @param ictx unmarshalling context
     * @return unmarshalled value object
     */
    public static com.evtavan.farelogix.ndc.OrderInstructions
     JiBX_farelogix_ndc_newinstance_2_0(com.evtavan.farelogix.ndc.OrderInstructions inst,
     org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Reuses a caller-supplied instance so unmarshalling can fill an existing object; only a
        // null argument creates a new one.
        if (inst == null) {
            inst = new com.evtavan.farelogix.ndc.OrderInstructions();
        }
        return inst;
    }
    
    /**
     * Unmarshal attributes for object.
     * 
     * @param obj instance to be unmarshalled
     * @param ictx unmarshalling context
     * @return object instance that was unmarshalled
     * @throws JiBXException on unmarshalling errors
     */
    public static com.evtavan.farelogix.ndc.OrderInstructions JiBX_farelogix_ndc_unmarshalAttr_2_0(
     com.evtavan.farelogix.ndc.OrderInstructions obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
     throws org.jibx.runtime.JiBXException {
        // The object stays on the context stack only while the superclass attribute reader runs,
        // so that reader sees this instance as the current one.
        ictx.pushTrackedObject(obj);
        com.evtavan.farelogix.ndc.OrderInstructionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
        ictx.popObject();
        return obj;
    }
    
    /**
     * Unmarshal contents of object.
     * 
     * @param obj instance to be unmarshalled
     * @param ictx unmarshalling context
     * @return object instance that was unmarshalled
     * @throws JiBXException on unmarshalling errors
     */
    public static com.evtavan.farelogix.ndc.OrderInstructions
     JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.OrderInstructions obj,
     org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Children are read in fixed order: upgrade, free-form text, then special booking text.
        // Reordering breaks documents that list them in this order.
        ictx.pushObject(obj);
        
        // unmarshal classOfServiceUpgrade property
        if (((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
         "com.evtavan.farelogix.ndc.InstrClassUpgradeType").isPresent(ictx)) {
            // The existing value is passed to the unmarshaller so it can fill it in place instead
            // of allocating.
            com.evtavan.farelogix.ndc.InstrClassUpgradeType new_value = obj.getClassOfServiceUpgrade();
            new_value = ((com.evtavan.farelogix.ndc.InstrClassUpgradeType) ((org.jibx.runtime.IUnmarshallingContext)
             ictx).getUnmarshaller("com.evtavan.farelogix.ndc.InstrClassUpgradeType").unmarshal(
             new_value, ictx));
            obj.setClassOfServiceUpgrade(new_value);
        } else {
            // Clearing an absent optional element keeps a reused instance from carrying over a
            // value from earlier input.
            obj.setClassOfServiceUpgrade(null);
        }
        
        // unmarshal freeFormTextInstruction property
        if (((org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
         "com.evtavan.farelogix.ndc.FreeFormTextInstruction").isPresent(ictx)) {
            com.evtavan.farelogix.ndc.FreeFormTextInstruction new_value = obj.getFreeFormTextInstruction();
            new_value = ((com.evtavan.farelogix.ndc.FreeFormTextInstruction) ((
             org.jibx.runtime.IUnmarshallingContext) ictx).getUnmarshaller(
             "com.evtavan.farelogix.ndc.FreeFormTextInstruction").unmarshal(new_value, ictx));
            obj.setFreeFormTextInstruction(new_value);
        } else {
            obj.setFreeFormTextInstruction(null);
        }
        
        // unmarshal specialBookingInstruction property
        obj.setSpecialBookingInstruction(ictx.parseElementText(null, "SpecialBookingInstruction", null));
        
        // Must balance the push above, otherwise later objects would see this one as their parent.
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
            // Dispatches through the registered unmarshaller looked up by this class name, so the
            // string must match the binding name.
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderInstructions").unmarshal(this, ctx);
    }

    /**
     * Get base name for type.
     * 
     * @return binding item name
     */
    public String JiBX_getName() {
        // Must equal the name used in the marshaller and unmarshaller lookups in this class.
        return "com.evtavan.farelogix.ndc.OrderInstructions";
    }

    /**
     * Marshal attributes for object.
     * 
     * @param obj instance to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on marshalling errors
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.OrderInstructions obj,
     org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // Superclass attributes are written here; the subclass adds none of its own.
        com.evtavan.farelogix.ndc.OrderInstructionType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal element contents for object.
     * 
     * @param obj instance to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on marshalling errors
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.OrderInstructions obj,
     org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Output order matches the unmarshal order so a marshalled object reads back the same way.
        ctx.pushObject(obj);

        // marshal classOfServiceUpgrade property
        if (obj.getClassOfServiceUpgrade() != null) {
            com.evtavan.farelogix.ndc.InstrClassUpgradeType value_ = obj.getClassOfServiceUpgrade();
            ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller(
             "com.evtavan.farelogix.ndc.InstrClassUpgradeType").marshal(value_, ctx);
        }
        
        // marshal freeFormTextInstruction property
        if (obj.getFreeFormTextInstruction() != null) {
            com.evtavan.farelogix.ndc.FreeFormTextInstruction value_ = obj.getFreeFormTextInstruction();
            ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller(
             "com.evtavan.farelogix.ndc.FreeFormTextInstruction").marshal(value_, ctx);
        }
        
        // marshal specialBookingInstruction property
        if (obj.getSpecialBookingInstruction() != null) {
            // Namespace index 0 writes the element without a namespace prefix, matching the null
            // namespace used when reading.
            ctx.element(0, "SpecialBookingInstruction", obj.getSpecialBookingInstruction());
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
            ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderInstructions").marshal(this, ctx);
    }

    /** JiBX generated binding definitions */
    public static final java.lang.String JiBX_bindingList =
     "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OrderInstructions";
    }
}
