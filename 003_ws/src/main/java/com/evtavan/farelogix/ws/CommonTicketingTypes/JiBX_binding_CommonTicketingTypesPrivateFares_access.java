/*
 * Converts a PrivateFares object to and from a PrivateFares XML element without attributes,
 * implementing the JiBX marshaller and unmarshaller contracts. The class itself handles only the
 * start tag, the end tag and the namespace set. The element body is read and written by static
 * methods on PrivateFares, which run between those tags.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesPrivateFares_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PrivateFares");
    }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        // An incoming null is replaced by a new instance from the class's factory method, so the
        // content method always receives a non-null target.
        if (obj == null) obj = PrivateFares.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx); PrivateFares object = (PrivateFares)obj;
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parsePastStartTag(null, "PrivateFares");
         PrivateFares retobj = PrivateFares.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "PrivateFares");
        
        return retobj;
    } 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
         PrivateFares object = (PrivateFares)obj;
        
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "PrivateFares");
        
        PrivateFares.JiBX_binding_CommonTicketingTypes_marshal_1_0(object, ctx);
        ctx.endTag(0, "PrivateFares");        
        // Popping here undoes the push made at the start of marshal, which keeps the namespace
        // stack at the depth it had before this element was written.
        ictx.popNamespaces();
    }  
    
    public final boolean isExtension(String mapped) {
        if (false
        ||  !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares")
            ) return false; else return true;
    }
    
}
