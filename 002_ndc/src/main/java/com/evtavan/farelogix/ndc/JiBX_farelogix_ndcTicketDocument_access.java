/*
 * Converts TicketDocument objects to and from a TicketDocument XML element with no namespace, for
 * the JiBX runtime. Both directions delegate to static hooks on TicketDocument. This class keeps
 * the required order: attributes while the start tag is current, then child content, then the end
 * tag.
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
public class JiBX_farelogix_ndcTicketDocument_access implements IUnmarshaller, IMarshaller {
    
    
    public JiBX_farelogix_ndcTicketDocument_access() {
        super();
    }
    
    public final boolean isExtension(final String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.TicketDocument");
    } 
    
    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketDocument");
    }
    
    /**
     * Attributes are applied before the start tag is consumed, and child content after it.
     * Swapping those steps would leave the attribute hook reading at the wrong parser position.
     */
    public final Object unmarshal(final Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        TicketDocument instance = (TicketDocument)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (instance == null) instance = com.evtavan.farelogix.ndc.TicketDocument.JiBX_farelogix_ndc_newinstance_2_0(instance, ctx);
        ctx.parseToStartTag(null, "TicketDocument");
        instance = com.evtavan.farelogix.ndc.TicketDocument.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
        ctx.parsePastStartTag(null, "TicketDocument");
        instance = com.evtavan.farelogix.ndc.TicketDocument.JiBX_farelogix_ndc_unmarshal_2_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketDocument");
        return instance;
    }
    
    public final void marshal(final java.lang.Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        TicketDocument instance = (TicketDocument)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Opens TicketDocument under namespace index 0 and declares index 3 with prefix ns1 on
        // this element. The tag is left open for attributes.
        ctx.startTagNamespaces(0, "TicketDocument", new int[]{3}, new String[]{"ns1"});
        com.evtavan.farelogix.ndc.TicketDocument.JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.TicketDocument.JiBX_farelogix_ndc_marshal_2_0(instance, ctx);
        // Closes the element with the same index 0 that was used to open it.
        ctx.endTag(0, "TicketDocument");
        ictx.popNamespaces();
    }
    
}
