/*
 * Binds a Penalties object to a Penalties XML element with attributes and nested content, in both
 * the reading and the writing direction. Reading creates or reuses the target object, pulls
 * attributes off the start tag, and then fills it from the body. Writing mirrors that order:
 * attributes go on the open start tag, the tag is closed, and the body follows. The field work
 * lives in static methods on Penalties.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesPenalties_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Penalties");
    }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        // With no target supplied, the class's own factory method creates one. A non-null obj is
        // reused as is, but it must be a Penalties or the cast throws ClassCastException.
        if (obj == null) obj = Penalties.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);  
        Penalties object = (Penalties)obj;
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parseToStartTag(null, "Penalties");
        object = Penalties.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(object, ctx);
        ctx.parsePastStartTag(null, "Penalties");
         Penalties retobj = Penalties.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "Penalties");
        
        return retobj;
    } 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        Penalties object = (Penalties)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // The element is written at namespace index 0 of the set pushed above. This matches the
        // null namespace used by isPresent and unmarshal when reading.
        ctx.startTagAttributes(0, "Penalties");
        
        Penalties.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(object, ctx);
        ctx.closeStartContent();
        
        Penalties.JiBX_binding_CommonTicketingTypes_marshal_1_0(object, ctx);
        
        ctx.endTag(0, "Penalties");        
        ictx.popNamespaces();
    }  
    
    /**
     * True only when mapped is exactly the fully qualified Penalties class name. Every other name
     * gives false, and a null mapped throws NullPointerException from equals.
     */
    public final boolean isExtension(String mapped) {
        if (false
        ||  !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalties")
            ) return false; else return true;
    }
    
}
