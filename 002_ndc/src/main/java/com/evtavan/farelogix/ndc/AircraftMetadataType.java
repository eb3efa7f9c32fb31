package com.evtavan.farelogix.ndc;

/**
 * Adds optional tail number and name elements after the fields of the base metadata type.
 */
public class AircraftMetadataType extends MetadataObjectBaseType implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
    
    // Property accessor methods
    
    public String getTailNumber() {
        return m_tailNumber;
    }
    
    public void setTailNumber(String param) {
        m_tailNumber = param;
    }
    
    public String getName() {
        return m_name;
    }
    
    public void setName(String param) {
        m_name = param;
    }
    
    // Property instance variables
    
    private String m_tailNumber;
    private String m_name;
    
    // Factory to satisfy JiBX runtime initialization requirements
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    // Individual unmarshalling methods
    
    public static AircraftMetadataType JiBX_farelogix_ndc_newinstance_2_0(AircraftMetadataType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to create new object if stored object is null
        if (obj == null) {
            obj = new AircraftMetadataType();
        }
        return obj;
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to do attribute presence test for instance
        return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }
    
    public static AircraftMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(AircraftMetadataType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to extract attribute values into mapped class
        ctx.pushTrackedObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    /**
     * Any base content or either of this type's own elements counts as presence, so a bare element
     * with only a name still matches.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to do presence test for instance
        return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) || ctx.isAt(null, "TailNumber") ||
            ctx.isAt(null, "Name");
    }
    
    public static AircraftMetadataType JiBX_farelogix_ndc_unmarshal_2_0(AircraftMetadataType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to extract values into mapped class
        
        ctx.pushObject(obj);
        // The base fields are read first because they precede the tail number and name in document
        // order.
        MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        // Both elements are optional; a missing one leaves the property null.
        obj.setTailNumber(ctx.parseElementText(null, "TailNumber", null));
        obj.setName(ctx.parseElementText(null, "Name", null));
        ctx.popObject();
        return obj;
    }
    
    /**
     * Goes through the registered unmarshaller by class name, so the class name string must match
     * the binding.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Code to do nominal mapping for object if it exists, else create and map it
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftMetadataType").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AircraftMetadataType";
    }
    
    // Individual marshalling methods
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(AircraftMetadataType obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to marshal attribute values from mapped class
        ctx.pushObject(obj);
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_2_0(AircraftMetadataType obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to marshal data from mapped class
        ctx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
        // The base fields are written before this type's elements to keep the same order used when
        // reading.
        MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        if (obj.getTailNumber() != null) {
            // Each null property is skipped, so no empty element is written.
            mCtx = mCtx.element(0, "TailNumber", obj.getTailNumber());
        }
        if (obj.getName() != null) {
            mCtx.element(0, "Name", obj.getName());
        }
        ctx.popObject();
    }
    
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AircraftMetadataType").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AircraftMetadataType";
    }
}
