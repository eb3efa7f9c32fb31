/*
 * Converts TicketByTimeLimitType objects to and from a TicketByTimeLimit XML element with no
 * namespace, for the JiBX runtime. Reading and writing are delegated to static hooks on
 * TicketByTimeLimitType. Attributes are handled while the start tag is still current or open, and
 * child content is handled after it.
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
public class JiBX_farelogix_ndcTicketByTimeLimitType_access implements IUnmarshaller, IMarshaller {
    
    
    public JiBX_farelogix_ndcTicketByTimeLimitType_access() {
        super();
    }
    
    public final boolean isExtension(final String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.TicketByTimeLimitType");
    } 
    
    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketByTimeLimit");
    }
    
    public final Object unmarshal(final Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        // The cast throws ClassCastException for any object that is not a TicketByTimeLimitType or
        // subclass. A null obj passes the cast and leads to instance creation on the next line.
        TicketByTimeLimitType instance = (TicketByTimeLimitType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (instance == null) instance = com.evtavan.farelogix.ndc.TicketByTimeLimitType.JiBX_farelogix_ndc_newinstance_1_0(instance, ctx);
        ctx.parseToStartTag(null, "TicketByTimeLimit");
        instance = com.evtavan.farelogix.ndc.TicketByTimeLimitType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "TicketByTimeLimit");
        instance = com.evtavan.farelogix.ndc.TicketByTimeLimitType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        // Consumes the matching end tag, leaving the parser just after the TicketByTimeLimit
        // element.
        ctx.parsePastCurrentEndTag(null, "TicketByTimeLimit");
        return instance;
    }
    
    public final void marshal(final java.lang.Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        TicketByTimeLimitType instance = (TicketByTimeLimitType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "TicketByTimeLimit", new int[]{3}, new String[]{"ns1"});
        com.evtavan.farelogix.ndc.TicketByTimeLimitType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        // Ends the start tag, so the attribute hook has to run before this call and the content
        // hook after it.
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.TicketByTimeLimitType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "TicketByTimeLimit");
        ictx.popNamespaces();
    }
    
}
