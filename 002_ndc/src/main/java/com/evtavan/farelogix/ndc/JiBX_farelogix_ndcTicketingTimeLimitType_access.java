/*
 * Maps TicketingTimeLimitType objects to a TicketingTimeLimits element that holds attributes only,
 * for JiBX reading and writing. unmarshal reads the attributes through the hook on
 * TicketingTimeLimitType, then steps over the element without a content hook. marshal writes the
 * attributes and emits an empty element.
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
public class JiBX_farelogix_ndcTicketingTimeLimitType_access implements IUnmarshaller, IMarshaller {
    
    
    public JiBX_farelogix_ndcTicketingTimeLimitType_access() {
        super();
    }
    
    public final boolean isExtension(final String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.TicketingTimeLimitType");
    } 
    
    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
        // The element name is the plural TicketingTimeLimits, though the class name is singular.
        // Only the form with no namespace matches.
        return ictx.isAt(null, "TicketingTimeLimits");
    }
    
    public final Object unmarshal(final Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        TicketingTimeLimitType instance = (TicketingTimeLimitType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (instance == null) instance = com.evtavan.farelogix.ndc.TicketingTimeLimitType.JiBX_farelogix_ndc_newinstance_1_0(instance, ctx);
        ctx.parseToStartTag(null, "TicketingTimeLimits");
        instance = com.evtavan.farelogix.ndc.TicketingTimeLimitType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "TicketingTimeLimits");
        // No content hook runs between the start and end tags, so only attributes reach the
        // instance.
        ctx.parsePastCurrentEndTag(null, "TicketingTimeLimits");
        return instance;
    }
    
    public final void marshal(final java.lang.Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        TicketingTimeLimitType instance = (TicketingTimeLimitType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "TicketingTimeLimits", new int[]{3}, new String[]{"ns1"});
        com.evtavan.farelogix.ndc.TicketingTimeLimitType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        // Writes the start tag as self-closing, so no endTag call follows.
        ctx.closeStartEmpty();
        ictx.popNamespaces();
    }
    
}
