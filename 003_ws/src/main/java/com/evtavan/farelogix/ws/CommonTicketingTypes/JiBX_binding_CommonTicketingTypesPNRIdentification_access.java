/*
 * Converts a PNRIdentification object to and from a PNRIdentification XML element that has both
 * attributes and content. When reading, the parser stops on the start tag so the attributes can be
 * taken before it moves into the body. When writing, the start tag is left open for attributes,
 * then closed, and then the child content and the end tag follow. PNRIdentification's static
 * attribute and content methods do all field-level work, in that fixed order.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesPNRIdentification_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PNRIdentification");
    }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        if (obj == null) obj = PNRIdentification.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);  
        PNRIdentification object = (PNRIdentification)obj;
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // parseToStartTag leaves the parser on the start tag without consuming it. Attributes are
        // readable only there, so the attribute step must come before parsePastStartTag.
        ctx.parseToStartTag(null, "PNRIdentification");
        object = PNRIdentification.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(object, ctx);
        ctx.parsePastStartTag(null, "PNRIdentification");
         PNRIdentification retobj = PNRIdentification.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "PNRIdentification");
        
        return retobj;
    } 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        PNRIdentification object = (PNRIdentification)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagAttributes(0, "PNRIdentification");
        
        PNRIdentification.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(object, ctx);
        // Closing the start tag ends its attribute list. Attributes cannot be added after this
        // point, so the attribute call has to precede it and the content call has to follow it.
        ctx.closeStartContent();
        
        PNRIdentification.JiBX_binding_CommonTicketingTypes_marshal_1_0(object, ctx);
        
        ctx.endTag(0, "PNRIdentification");        
        ictx.popNamespaces();
    }  
    
    public final boolean isExtension(String mapped) {
        if (false
        ||  !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification")
            ) return false; else return true;
    }
    
}
