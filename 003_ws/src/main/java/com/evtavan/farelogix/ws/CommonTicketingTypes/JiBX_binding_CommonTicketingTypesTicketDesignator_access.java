/*
 * Reads and writes a TicketDesignator object as an unqualified TicketDesignator element for the
 * JiBX runtime. The element has no attributes, so unmarshal steps straight past the start tag into
 * the content, and marshal writes a complete start tag at once. Between the tags, the bound
 * class's static helpers fill in or emit the child content.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTicketingTypesTicketDesignator_access implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_binding_CommonTicketingTypesTicketDesignator_access() {
        super();
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketDesignator");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator inst;
        // A null argument means a new instance is built by the bound class's factory helper. A
        // non-null argument is reused and must be a TicketDesignator.
        if (obj == null) {
            inst = TicketDesignator.JiBX_binding_CommonTicketingTypes_newinstance_1_0(null, ctx);
        } else {
            inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator)obj;
        }
        ctx.parsePastStartTag(null, "TicketDesignator");
        inst = TicketDesignator.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketDesignator");
        return inst;
    }
    
    public final void marshal(Object o, IMarshallingContext ictx) throws JiBXException {
        // This namespace push is undone by popNamespaces at the end of the method, so the two
        // calls stay paired around the element.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory");
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator inst = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator)o;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTag(0, "TicketDesignator");
        TicketDesignator.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ctx);
        ctx.endTag(0, "TicketDesignator");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        // Matches only the exact TicketDesignator class name string; every other value gives
        // false.
        if (uri.equals("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketDesignator")) {
            return true;
        } else {
            return false;
        }
    }
}
