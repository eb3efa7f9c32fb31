/*
 * Serves as the JiBX marshaller and unmarshaller for PaymentInfo, bound to a PaymentInfo element
 * that has attributes and child content. Attribute handling and content handling are separate
 * static methods on PaymentInfo. Both directions call the attribute method first and the content
 * method second, with the tag handling placed between them.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesPaymentInfo_access implements IUnmarshaller, IMarshaller
{
    /**
     * Returns true when the parser's current position is a PaymentInfo start tag with no
     * namespace, so a caller can check this before deciding to call unmarshal.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PaymentInfo");
    }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        if (obj == null) obj = PaymentInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);  
        PaymentInfo object = (PaymentInfo)obj;
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parseToStartTag(null, "PaymentInfo");
        // The attribute method may return a different instance, so its result replaces object
        // before the content is read into it.
        object = PaymentInfo.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(object, ctx);
        ctx.parsePastStartTag(null, "PaymentInfo");
         PaymentInfo retobj = PaymentInfo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "PaymentInfo");
        
        return retobj;
    } 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        PaymentInfo object = (PaymentInfo)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // startTagAttributes writes the opening of the tag but leaves it unclosed, so the
        // attributes written next still land on this element.
        ctx.startTagAttributes(0, "PaymentInfo");
        
        PaymentInfo.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(object, ctx);
        ctx.closeStartContent();
        
        PaymentInfo.JiBX_binding_CommonTicketingTypes_marshal_1_0(object, ctx);
        
        ctx.endTag(0, "PaymentInfo");        
        ictx.popNamespaces();
    }  
    
    public final boolean isExtension(String mapped) {
        if (false
        ||  !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.PaymentInfo")
            ) return false; else return true;
    }
    
}
