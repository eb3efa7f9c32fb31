/*
 * Holds a ticket number and a refs value and maps them to and from XML through the JiBX runtime.
 * On input, the attribute method reads refs from the enclosing start tag and the content method
 * reads the TicketNumber child. On output, a matching attribute writer and content writer do the
 * same in reverse. The instance marshal and unmarshal methods hand the object to whichever
 * marshaller or unmarshaller the context has registered under this class's full name. Fields that
 * are null are left out of the output.
 */
package com.evtavan.farelogix.ndc;

public class MiscChargeMethodType implements java.io.Serializable,
     org.jibx.runtime.IUnmarshallable,org.jibx.runtime.IMarshallable {
    
    private java.lang.String ticketNumber;
    private java.lang.String refs;
    
    public java.lang.String getTicketNumber() {
        return ticketNumber;
    }
    
    public void setTicketNumber(java.lang.String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
    
    public java.lang.String getRefs() {
        return refs;
    }
    
    public void setRefs(java.lang.String refs) {
        this.refs = refs;
    }
    
    private static final java.lang.String PACKAGE_NAME = "com.evtavan.farelogix.ndc";
    private static final java.lang.String CLASS_NAME = "MiscChargeMethodType";
    
    /**
     * Pipe-delimited list naming the JiBX factory class this class is bound through; the runtime
     * reads this constant to locate the binding.
     */
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.MiscChargeMethodType JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.MiscChargeMethodType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        // Reuses the instance passed in so an existing object is filled in place; a new one is
        // made only when the argument is null.
        if (obj == null) obj = new com.evtavan.farelogix.ndc.MiscChargeMethodType();
        
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.MiscChargeMethodType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (com.evtavan.farelogix.ndc.MiscChargeMethodType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushTrackedObject(obj);
                // With a null default, a missing refs attribute sets the field to null, so any
                // earlier value is cleared rather than kept.
                obj.setRefs(ctx.attributeText(null, "refs", null));
                
                ctx.popObject();
                
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.MiscChargeMethodType JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.MiscChargeMethodType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        
                // TicketNumber is read as the next child element. The null default means a missing
                // element yields a null field instead of an exception.
                obj.setTicketNumber(ctx.parseElementText(null, "TicketNumber", null));
                
        ctx.popObject();
        
        return obj;
    }
    
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        // The unmarshaller is looked up by the same full name that JiBX_getName returns, so both
        // must stay in step with the binding.
        ctx.getUnmarshaller(PACKAGE_NAME+"."+CLASS_NAME).unmarshal(this, ctx);
    }
    
    public java.lang.String JiBX_getName() {
        return PACKAGE_NAME+"."+CLASS_NAME;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (com.evtavan.farelogix.ndc.MiscChargeMethodType obj, org.jibx.runtime.impl.MarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
                // A null refs is skipped so no attribute is written at all.
                if (obj.getRefs() != null) {
                    ctx.attribute(0, "refs", obj.getRefs());
                }
                
                ctx.popObject();
                
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.MiscChargeMethodType obj, org.jibx.runtime.impl.MarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        
                if (obj.getTicketNumber() != null) {
                    ctx.element(0, "TicketNumber", obj.getTicketNumber());
                }
                
        ctx.popObject();
        
    }
    
    public void marshal(org.jibx.runtime.IMarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller(PACKAGE_NAME+"."+CLASS_NAME).marshal(this, ctx);
    }

    /**
     * Reports whether the current start tag carries a refs attribute, the only attribute this type
     * maps.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
                
                boolean test = false;
                if (ctx.hasAttribute(null, "refs")) test = true;
                
        return test;
    }
    
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
                
                boolean test = false;
                // True only when the reader sits on a TicketNumber element, the single child this
                // type reads.
                if (ctx.isAt(null, "TicketNumber")) test = true;
                
        return test;
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MiscChargeMethodType";
    }
}
