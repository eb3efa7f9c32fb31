package com.evtavan.farelogix.ndc;

/**
 * Identifier element whose attributes and contents both come entirely from the inherited item id
 * type.
 */
public class OrderItemID extends com.evtavan.farelogix.ndc.ItemIDType implements java.io.Serializable,
        org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {

    /**
     * default constructor
     */
    public OrderItemID() {}

    /**
     * Factory method for generating new instance of object to be unmarshalled into.
     * 
     * @param inst existing object instance to be used if not null
     * @param ictx unmarshalling context
     * @return unmarshalled value object
     */
    public static com.evtavan.farelogix.ndc.OrderItemID JiBX_farelogix_ndc_newinstance_2_0(
            com.evtavan.farelogix.ndc.OrderItemID inst, org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        if (inst == null) {
            inst = new com.evtavan.farelogix.ndc.OrderItemID();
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
    public static com.evtavan.farelogix.ndc.OrderItemID JiBX_farelogix_ndc_unmarshalAttr_2_0(
            com.evtavan.farelogix.ndc.OrderItemID obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Pushes this instance while the superclass reads attributes into it.
        ictx.pushTrackedObject(obj);
        com.evtavan.farelogix.ndc.ItemIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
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
    public static com.evtavan.farelogix.ndc.OrderItemID JiBX_farelogix_ndc_unmarshal_2_0(
            com.evtavan.farelogix.ndc.OrderItemID obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Content reading is delegated wholly to the superclass; this subclass adds no fields.
        ictx.pushObject(obj);
        com.evtavan.farelogix.ndc.ItemIDType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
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
        // The lookup string must match the name returned by JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OrderItemID").unmarshal(this, ctx);
    }

    /**
     * Get base name for type.
     * 
     * @return binding item name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OrderItemID";
    }

    /**
     * Marshal attributes for object.
     * 
     * @param obj instance to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on marshalling errors
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.OrderItemID obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // The subclass adds no attributes of its own, so only the superclass attributes are
        // written.
        com.evtavan.farelogix.ndc.ItemIDType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal element contents for object.
     * 
     * @param obj instance to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on marshalling errors
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.OrderItemID obj,
            org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // Contents are written by the superclass alone, mirroring the unmarshal side.
        com.evtavan.farelogix.ndc.ItemIDType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Type marshaller that delegates to XML marshalling for this class.
     * 
     * @param ctx marshalling context
     * @throws JiBXException on marshalling errors
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OrderItemID").marshal(this, ctx);
    }

    /** JiBX generated binding definitions */
    public static final java.lang.String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OrderItemID";
    }
}
