package com.evtavan.farelogix.ndc;

/**
 * Container for a list of aircraft metadata entries, initialised to an empty list.
 */
public class AircraftMetadatas implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
    
    // Constructors
    
    public AircraftMetadatas() {
        super();
        m_aircraftMetadataList = new java.util.ArrayList<>();
    }
    
    // Property accessor methods
    
    public java.util.List<AircraftMetadataType> getAircraftMetadataList() {
        return m_aircraftMetadataList;
    }
    
    public void setAircraftMetadataList(java.util.List<AircraftMetadataType> param) {
        m_aircraftMetadataList = param;
    }
    
    // Property instance variables
    
    private java.util.List<AircraftMetadataType> m_aircraftMetadataList;
    
    // Factory to satisfy JiBX runtime initialization requirements
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    // Individual unmarshalling methods
    
    public static AircraftMetadatas JiBX_farelogix_ndc_newinstance_1_0(AircraftMetadatas obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to create new object if stored object is null
        if (obj == null) {
            obj = new AircraftMetadatas();
        }
        return obj;
    }
    
    public static AircraftMetadatas JiBX_farelogix_ndc_unmarshal_1_0(AircraftMetadatas obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to extract values into mapped class
        
        java.util.List new_obj;
        // This object is tracked, unlike the plain push used elsewhere, so it is registered while
        // its list is read.
        ctx.pushTrackedObject(obj);
        new_obj = obj.getAircraftMetadataList();
        // The existing list, or a new one if it is null, is filled by the adapter and then set
        // back on this object.
        obj.setAircraftMetadataList((java.util.List<com.evtavan.farelogix.ndc.AircraftMetadataType>)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_302(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(new_obj, ctx), ctx));
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Code to do nominal mapping for object if it exists, else create and map it
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftMetadatas").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AircraftMetadatas";
    }
    
    // Individual marshalling methods
    
    public static void JiBX_farelogix_ndc_marshal_1_0(AircraftMetadatas obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to marshal data from mapped class
        ctx.pushObject(obj);
        // List element output, including null or empty cases, is left to the adapter.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_303(obj.getAircraftMetadataList(), ctx);
        ctx.popObject();
    }
    
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AircraftMetadatas").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AircraftMetadatas";
    }
}
