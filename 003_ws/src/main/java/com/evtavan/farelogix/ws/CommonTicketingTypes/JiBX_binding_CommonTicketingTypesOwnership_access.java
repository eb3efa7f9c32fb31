/*
 * Maps an Ownership object to and from an Ownership XML element that carries no attributes,
 * implementing both the JiBX marshaller and unmarshaller interfaces. Each direction opens or
 * consumes the tags itself. The element's contents are delegated to Ownership's static binding
 * methods, which work strictly between the start and end tags.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesOwnership_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Ownership");
    }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        if (obj == null) obj = Ownership.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx); Ownership object = (Ownership)obj;
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "Ownership");
         // The content method's result is returned instead of the passed-in object, so whatever
         // instance that method yields is what the caller receives.
         Ownership retobj = Ownership.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "Ownership");
        
        return retobj;
    } 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespace set is pushed before any tag is written and popped after the end tag,
        // which keeps the context's namespace stack balanced for the enclosing element.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
         Ownership object = (Ownership)obj;
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "Ownership");
        
        Ownership.JiBX_binding_CommonTicketingTypes_marshal_1_0(object, ctx);
        ctx.endTag(0, "Ownership");        
        ictx.popNamespaces();
    }  
    
    public final boolean isExtension(String mapped) {
        if (false
        ||  !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Ownership")
            ) return false; else return true;
    }
    
}
