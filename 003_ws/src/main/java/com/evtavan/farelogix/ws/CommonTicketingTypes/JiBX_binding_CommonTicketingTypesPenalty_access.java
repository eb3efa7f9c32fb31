/*
 * Reads and writes a Penalty object as a Penalty XML element carrying both attributes and content.
 * Reading and writing each split the work into an attribute phase and a content phase. Static
 * methods on Penalty carry out both phases, while this class manages the tag boundaries and the
 * namespace set around them.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesPenalty_access implements IUnmarshaller, IMarshaller
{
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Penalty");
    }
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        if (obj == null) obj = Penalty.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, (UnmarshallingContext)ictx);  
        Penalty object = (Penalty)obj;
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        ctx.parseToStartTag(null, "Penalty");
        // Attributes are read while the parser still sits on the unconsumed start tag. If this
        // call were moved after parsePastStartTag, the attributes would no longer be reachable.
        object = Penalty.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(object, ctx);
        ctx.parsePastStartTag(null, "Penalty");
         Penalty retobj = Penalty.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(object, ctx);
        ctx.parsePastCurrentEndTag(null, "Penalty");
        
        return retobj;
    } 
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        
        Penalty object = (Penalty)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagAttributes(0, "Penalty");
        
        Penalty.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(object, ctx);
        ctx.closeStartContent();
        
        // Content is written only after closeStartContent, so child elements and text land inside
        // the closed start tag rather than within it.
        Penalty.JiBX_binding_CommonTicketingTypes_marshal_1_0(object, ctx);
        
        ctx.endTag(0, "Penalty");        
        ictx.popNamespaces();
    }  
    
    /**
     * Returns true only for the exact class name string of Penalty, and false for every other
     * name.
     */
    public final boolean isExtension(String mapped) {
        if (false
        ||  !mapped.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty")
            ) return false; else return true;
    }
    
}
