/*
 * Serves as the JiBX marshaller and unmarshaller for PromoCodes, bound to a PromoCodes XML element
 * with attributes and a body. Reading creates or reuses the object, takes attributes from the
 * start tag, and then fills the body. Writing puts attributes on the still-open start tag, closes
 * it, and writes the body and the end tag. PromoCodes' static attribute and content methods do the
 * field work, and they must run in this order.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesPromoCodes_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PromoCodes");
    }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        if (obj == null) obj = PromoCodes.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);  
        PromoCodes object = (PromoCodes)obj;
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parseToStartTag(null, "PromoCodes");
        // The attribute method runs while the parser is still on the start tag, and its returned
        // instance replaces object before the body is read.
        object = PromoCodes.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(object, ctx);
        ctx.parsePastStartTag(null, "PromoCodes");
         PromoCodes retobj = PromoCodes.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "PromoCodes");
        
        return retobj;
    } 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        PromoCodes object = (PromoCodes)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagAttributes(0, "PromoCodes");
        
        PromoCodes.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(object, ctx);
        // closeStartContent ends the attribute list of the start tag, so attributes must be
        // written before it and child content after it.
        ctx.closeStartContent();
        
        PromoCodes.JiBX_binding_CommonTicketingTypes_marshal_1_0(object, ctx);
        
        ctx.endTag(0, "PromoCodes");        
        ictx.popNamespaces();
    }  
    
    /**
     * True only when mapped equals the fully qualified PromoCodes class name exactly; any other
     * string gives false.
     */
    public final boolean isExtension(String mapped) {
        if (false
        ||  !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.PromoCodes")
            ) return false; else return true;
    }
    
}
