/*
 * Reads and writes TicketDocQuantity objects as a TicketDocQuantity element with no namespace,
 * through JiBX. There is no attribute step. The start tag is consumed, or closed, at once, and
 * only content passes through the single unmarshal and marshal hooks on TicketDocQuantity.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings("all")
public class JiBX_farelogix_ndcTicketDocQuantity_access implements IUnmarshaller, IMarshaller {
    
    
    public JiBX_farelogix_ndcTicketDocQuantity_access() {
        super();
    }
    
    /**
     * Exact string match on the fully qualified TicketDocQuantity class name.
     */
    public final boolean isExtension(final String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.TicketDocQuantity");
    } 
    
    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketDocQuantity");
    }
    
    public final Object unmarshal(final Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        TicketDocQuantity instance = (TicketDocQuantity)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (instance == null) instance = com.evtavan.farelogix.ndc.TicketDocQuantity.JiBX_farelogix_ndc_newinstance_1_0(instance, ctx);
        // With no attributes to read, the start tag is consumed directly rather than first
        // stopping on it with parseToStartTag.
        ctx.parsePastStartTag(null, "TicketDocQuantity");
        instance = com.evtavan.farelogix.ndc.TicketDocQuantity.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketDocQuantity");
        return instance;
    }
    
    public final void marshal(final java.lang.Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        TicketDocQuantity instance = (TicketDocQuantity)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Opens and closes the start tag in one chain, since no attributes will be added. The
        // content hook then writes the element body.
        ctx.startTagNamespaces(0, "TicketDocQuantity", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        com.evtavan.farelogix.ndc.TicketDocQuantity.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "TicketDocQuantity");
        ictx.popNamespaces();
    }
    
}
