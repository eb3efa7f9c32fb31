/*
 * Wraps a single ticket number for JiBX XML mapping. Unmarshalling reads an optional TicketNumber
 * child into the field, and marshalling writes it back only when it is non-null. The class has no
 * attribute methods, so its whole mapping lives in the element content. The instance marshal and
 * unmarshal methods delegate to the handler the context registers under this class's full name.
 */
package com.evtavan.farelogix.ndc;

public class MiscChargeOrder implements java.io.Serializable,
     org.jibx.runtime.IUnmarshallable,org.jibx.runtime.IMarshallable {
    
    private java.lang.String ticketNumber;
    
    public java.lang.String getTicketNumber() {
        return ticketNumber;
    }
    
    public void setTicketNumber(java.lang.String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
    
    private static final java.lang.String PACKAGE_NAME = "com.evtavan.farelogix.ndc";
    private static final java.lang.String CLASS_NAME = "MiscChargeOrder";
    
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.MiscChargeOrder JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.MiscChargeOrder obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        // Fills the caller's object when one is given; a new one is created only for a null
        // argument.
        if (obj == null) obj = new com.evtavan.farelogix.ndc.MiscChargeOrder();
        
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.MiscChargeOrder JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.MiscChargeOrder obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushTrackedObject(obj);
        
                // With a null default, an absent TicketNumber element leaves the field null rather
                // than raising an error.
                obj.setTicketNumber(ctx.parseElementText(null, "TicketNumber", null));
                
        ctx.popObject();
        
        return obj;
    }
    
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        // The lookup key is package plus class name, the same string JiBX_getName returns.
        ctx.getUnmarshaller(PACKAGE_NAME+"."+CLASS_NAME).unmarshal(this, ctx);
    }
    
    public java.lang.String JiBX_getName() {
        return PACKAGE_NAME+"."+CLASS_NAME;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.MiscChargeOrder obj, org.jibx.runtime.impl.MarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        
                // A null ticket number produces no element, so a round trip of an empty object
                // writes nothing.
                if (obj.getTicketNumber() != null) {
                    ctx.element(0, "TicketNumber", obj.getTicketNumber());
                }
                
        ctx.popObject();
        
    }
    
    public void marshal(org.jibx.runtime.IMarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller(PACKAGE_NAME+"."+CLASS_NAME).marshal(this, ctx);
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MiscChargeOrder";
    }
}
