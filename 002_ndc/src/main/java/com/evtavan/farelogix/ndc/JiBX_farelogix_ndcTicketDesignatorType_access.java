/*
 * Binds TicketDesignatorType objects to an XML element with no namespace named TicketDesig, not
 * after the class, for JiBX reading and writing. unmarshal reads attributes, then content, through
 * static hooks on TicketDesignatorType. marshal writes them in the same order inside a namespace
 * push and pop.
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
public class JiBX_farelogix_ndcTicketDesignatorType_access implements IUnmarshaller, IMarshaller {
    
    
    public JiBX_farelogix_ndcTicketDesignatorType_access() {
        super();
    }
    
    public final boolean isExtension(final String mapName) {
        return mapName.equals("com.evtavan.farelogix.ndc.TicketDesignatorType");
    } 
    
    public final boolean isPresent(final IUnmarshallingContext ictx) throws JiBXException {
        // Matches only the short element name TicketDesig with no namespace; the class name plays
        // no part in element matching.
        return ictx.isAt(null, "TicketDesig");
    }
    
    public final Object unmarshal(final Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        TicketDesignatorType instance = (TicketDesignatorType)obj;
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // The hook receives the null instance and returns the new object. That object then passes
        // through the attribute hook and the content hook in turn.
        if (instance == null) instance = com.evtavan.farelogix.ndc.TicketDesignatorType.JiBX_farelogix_ndc_newinstance_1_0(instance, ctx);
        ctx.parseToStartTag(null, "TicketDesig");
        instance = com.evtavan.farelogix.ndc.TicketDesignatorType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.parsePastStartTag(null, "TicketDesig");
        instance = com.evtavan.farelogix.ndc.TicketDesignatorType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketDesig");
        return instance;
    }
    
    public final void marshal(final java.lang.Object obj, final IMarshallingContext ictx) throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        TicketDesignatorType instance = (TicketDesignatorType)obj;
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.startTagNamespaces(0, "TicketDesig", new int[]{3}, new String[]{"ns1"});
        com.evtavan.farelogix.ndc.TicketDesignatorType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.closeStartContent();
        com.evtavan.farelogix.ndc.TicketDesignatorType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.endTag(0, "TicketDesig");
        // Restores the namespace set pushed at the start of marshal, once the element is fully
        // closed.
        ictx.popNamespaces();
    }
    
}
