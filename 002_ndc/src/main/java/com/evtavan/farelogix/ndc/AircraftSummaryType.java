package com.evtavan.farelogix.ndc;

/**
 * Extends the core aircraft type with optional name and airline equipment code elements that
 * follow the aircraft code.
 */
public class AircraftSummaryType extends AircraftCoreType implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
    
    // Property accessor methods
    
    public String getName() {
        return m_name;
    }
    
    public void setName(String param) {
        m_name = param;
    }
    
    public String getAirlineEquipCode() {
        return m_airlineEquipCode;
    }
    
    public void setAirlineEquipCode(String param) {
        m_airlineEquipCode = param;
    }
    
    // Property instance variables
    
    private String m_name;
    private String m_airlineEquipCode;
    
    // Factory to satisfy JiBX runtime initialization requirements
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    // Individual unmarshalling methods
    
    public static AircraftSummaryType JiBX_farelogix_ndc_newinstance_2_0(AircraftSummaryType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to create new object if stored object is null
        if (obj == null) {
            obj = new AircraftSummaryType();
        }
        return obj;
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to do attribute presence test for instance
        return AircraftCoreType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }
    
    public static AircraftSummaryType JiBX_farelogix_ndc_unmarshalAttr_2_0(AircraftSummaryType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to extract attribute values into mapped class
        ctx.pushTrackedObject(obj);
        AircraftCoreType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    /**
     * Matches when the core aircraft code or either added element is next.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to do presence test for instance
        return AircraftCoreType.JiBX_farelogix_ndc_test_1_0(ctx) || ctx.isAt(null, "Name") || ctx.isAt(null,
            "AirlineEquipCode");
    }
    
    public static AircraftSummaryType JiBX_farelogix_ndc_unmarshal_2_0(AircraftSummaryType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to extract values into mapped class
        
        ctx.pushObject(obj);
        // Core content is read first because the aircraft code precedes name and equipment code.
        AircraftCoreType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        obj.setName(ctx.parseElementText(null, "Name", null));
        // A missing element yields null instead of an error.
        obj.setAirlineEquipCode(ctx.parseElementText(null, "AirlineEquipCode", null));
        ctx.popObject();
        return obj;
    }
    
    /**
     * Looks up the unmarshaller by this class name, which must stay in step with the binding.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Code to do nominal mapping for object if it exists, else create and map it
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AircraftSummaryType";
    }
    
    // Individual marshalling methods
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(AircraftSummaryType obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to marshal attribute values from mapped class
        ctx.pushObject(obj);
        AircraftCoreType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_2_0(AircraftSummaryType obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to marshal data from mapped class
        ctx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
        // The core aircraft code is written first, matching the order expected on read.
        AircraftCoreType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        if (obj.getName() != null) {
            // Null values produce no element, so absent fields round-trip as null.
            mCtx = mCtx.element(0, "Name", obj.getName());
        }
        if (obj.getAirlineEquipCode() != null) {
            mCtx.element(0, "AirlineEquipCode", obj.getAirlineEquipCode());
        }
        ctx.popObject();
    }
    
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AircraftSummaryType").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AircraftSummaryType";
    }
}
