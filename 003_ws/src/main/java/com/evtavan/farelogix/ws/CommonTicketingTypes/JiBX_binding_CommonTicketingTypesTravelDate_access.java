/*
 * Reads and writes a TravelDate object as an unqualified TravelDate element with no attributes,
 * for the JiBX runtime. unmarshal moves past the start tag, fills the object through a static
 * helper on TravelDate, and consumes the end tag. marshal writes the start tag, the content
 * through the matching helper and the end tag, with a namespace push and pop around them.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTravelDate_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_binding_CommonTicketingTypesTravelDate_access() {
        super();
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TravelDate");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TravelDate inst;
        // A null argument leads to a new TravelDate from the factory helper. Otherwise the given
        // object is reused and must be a TravelDate.
        if (obj == null) {
            inst = TravelDate.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TravelDate)obj;
        }
        ctx.parsePastStartTag(null, "TravelDate");
        inst = TravelDate.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "TravelDate");
        return inst;
    }
    
    public final void marshal(Object o, IMarshallingContext ictx) throws JiBXException {
        // The namespace push here stays paired with popNamespaces at the end of the method.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TravelDate inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TravelDate)o;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "TravelDate");
        TravelDate.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
        ctx.endTag(0, "TravelDate");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        // True only for the exact TravelDate class name; any other string gives false.
        if (uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelDate")) {
            return true;
        } else {
            return false;
        }
    }
}
