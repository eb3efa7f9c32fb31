/*
 * Converts TicketingDateTime objects to and from a TicketingDateTime XML element that, unlike its
 * sibling mappings, carries a namespace. There is no attribute step: unmarshal consumes the start
 * tag directly and marshal closes it at once. Content goes through one hook each way on
 * TicketingDateTime.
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
public class JiBX_farelogix_ndcTicketingDateTime_access implements IUnmarshaller, IMarshaller {
    
    
    public JiBX_farelogix_ndcTicketingDateTime_access() {
        super();
    }
    
    public final boolean isExtension(final String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.TicketingDateTime");
    } 
    
    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
        // Requires the element in the namespace URI given here; the same element name with no
        // namespace does not match.
        return ictx.isAt("http://ndc.farelogix.com/aug", "TicketingDateTime");
    }
    
    public final Object unmarshal(final Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        TicketingDateTime instance = (TicketingDateTime)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (instance == null) instance = com.evtavan.farelogix.ndc.TicketingDateTime.JiBX_farelogix_ndc_newinstance_1_0(instance, ctx);
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "TicketingDateTime");
        instance = com.evtavan.farelogix.ndc.TicketingDateTime.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "TicketingDateTime");
        return instance;
    }
    
    public final void marshal(final java.lang.Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        TicketingDateTime instance = (TicketingDateTime)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        // Opens the element under namespace index 3, the same index declared here with prefix ns1,
        // rather than the index 0 used by the elements with no namespace.
        ctx.startTagNamespaces(3, "TicketingDateTime", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        com.evtavan.farelogix.ndc.TicketingDateTime.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        // The end tag also uses index 3, to match the opening tag.
        ctx.endTag(3, "TicketingDateTime");
        ictx.popNamespaces();
    }
    
}
