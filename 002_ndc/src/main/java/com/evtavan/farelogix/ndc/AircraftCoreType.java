/*
 * Holds an aircraft code element with two optional attributes, a change-of-gauge flag and a refs
 * string, plus the static hooks the JiBX runtime calls to map it to and from XML. On reading,
 * newinstance supplies the object, attrTest and unmarshalAttr handle the attributes, and test and
 * unmarshal handle the nested code through the unmarshaller registered under AircraftCodeType's
 * class name. Writing mirrors this: marshalAttr emits the attributes and marshal emits the nested
 * code.
 */
package com.evtavan.farelogix.ndc;

public class AircraftCoreType implements java.io.Serializable {
    
    // Property accessor methods
    
    public AircraftCodeType getAircraftCode() {
        return m_aircraftCode;
    }
    
    public void setAircraftCode(AircraftCodeType param) {
        m_aircraftCode = param;
    }
    
    public Boolean getChangeOfGaugeInd() {
        return m_changeOfGaugeInd;
    }
    
    public void setChangeOfGaugeInd(Boolean param) {
        m_changeOfGaugeInd = param;
    }
    
    public String getRefs() {
        return m_refs;
    }
    
    public void setRefs(String param) {
        m_refs = param;
    }
    
    // Property instance variables
    
    private AircraftCodeType m_aircraftCode;
    /**
     * Null means the ChangeOfGaugeInd attribute was absent on input, and marshalAttr then leaves
     * it out of the output.
     */
    private Boolean m_changeOfGaugeInd;
    private String m_refs;
    
    // Factory to satisfy JiBX runtime initialization requirements
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    // Individual unmarshalling methods
    
    public static AircraftCoreType JiBX_farelogix_ndc_newinstance_1_0(AircraftCoreType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to create new object if stored object is null
        if (obj == null) {
            // A caller-supplied object is returned as is, so unmarshalling can fill an existing
            // instance; only a null argument creates a new one.
            obj = new AircraftCoreType();
        }
        return obj;
    }
    
    /**
     * True when either attribute is on the current element, so an element carrying only refs still
     * counts as having attributes.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to do attribute presence test for instance
        return ctx.hasAttribute(null, "ChangeOfGaugeInd") || ctx.hasAttribute(null, "refs");
    }
    
    public static AircraftCoreType JiBX_farelogix_ndc_unmarshalAttr_1_0(AircraftCoreType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to extract attribute values into mapped class
        String attr_value = null;
        ctx.pushTrackedObject(obj);
        // Only this attribute is whitespace-trimmed before parsing, so " true " still reads as
        // true; a missing attribute gives null, which leaves the flag null rather than false.
        attr_value = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ChangeOfGaugeInd", null));
        obj.setChangeOfGaugeInd((attr_value==null) ? null :
            org.jibx.runtime.Utility.deserializeBoolean(attr_value));
        // refs is stored untrimmed; the else branch clears any value left on a reused object from
        // earlier input.
        if ((attr_value=ctx.attributeText(null, "refs", null)) != null) {
            obj.setRefs(attr_value);
        } else {
            obj.setRefs(null);
        }
        // Pops the object pushed above; each push in these methods is paired with a pop before
        // returning, which keeps the context's object stack balanced for the caller.
        ctx.popObject();
        return obj;
    }
    
    /**
     * This type counts as present only when the nested aircraft code element is present; its
     * attributes play no part in this test.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to do presence test for instance
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").isPresent(ctx);
    }
    
    public static AircraftCoreType JiBX_farelogix_ndc_unmarshal_1_0(AircraftCoreType obj,
        org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        // Code to extract values into mapped class
        
        AircraftCodeType new_obj;
        ctx.pushObject(obj);
        new_obj = obj.getAircraftCode();
        // The current code object is handed to the registered unmarshaller so it can be filled in
        // place, and whatever it returns replaces the field.
        obj.setAircraftCode((AircraftCodeType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").unmarshal(new_obj, ctx));
        ctx.popObject();
        return obj;
    }
    
    // Individual marshalling methods
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(AircraftCoreType obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to marshal attribute values from mapped class
        ctx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
        if (obj.getChangeOfGaugeInd() != null) {
            // attribute returns the context, and that returned context is used for refs so both
            // attributes go on the same tag.
            mCtx = ctx.attribute(0, "ChangeOfGaugeInd", org.jibx.runtime.Utility.serializeBoolean(
                obj.getChangeOfGaugeInd()));
        }
        if (obj.getRefs() != null) {
            mCtx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0(AircraftCoreType obj, org.jibx.runtime.impl.MarshallingContext ctx)
        throws org.jibx.runtime.JiBXException {
        
        // Code to marshal data from mapped class
        ctx.pushObject(obj);
        AircraftCodeType temp_obj;
        // The nested code is passed to the marshaller registered under AircraftCodeType's class
        // name, which writes it as content.
        temp_obj = obj.getAircraftCode();
        ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AircraftCodeType").marshal(temp_obj, ctx);
        ctx.popObject();
    }
}
