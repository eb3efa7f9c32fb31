package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Class providing direct access for unmarshalling and marshalling of type {@link com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS}.
 */
public class JiBX_binding_TicketAutoRefundQuoteRSTicketAutoRefundQuoteRS_access
 implements IUnmarshaller, IMarshaller
{
    
    /**
     * Constructor. 
     */
    public JiBX_binding_TicketAutoRefundQuoteRSTicketAutoRefundQuoteRS_access() {}
    
    /**
     * Check extension name.
     * @param name
     * @return <code>true</code> if named extension recognized, <code>false</code> if not
     */
    public final boolean isExtension(String name) {
        // Only this exact fully qualified type name counts as an extension; any other name,
        // including a subclass name, returns false.
        return name.equals("com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS");
    }
    
    /**
     * Checks for presence of element at indicated location in document.
     * @param ictx unmarshalling context
     * @return <code>true</code> if element at indicated location, <code>false</code> if not
     * @throws JiBXException on error
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        // Matches the element by local name only, with a null namespace, without advancing the
        // parser.
        return ictx.isAt(null, "TicketAutoRefundQuoteRS");
    }
    
    /**
     * Unmarshal element.
     * @param inst existing instance, or <code>null</code> to create one
     * @param ictx context
     * @return object
     */
    public final Object unmarshal(Object inst, IUnmarshallingContext ictx) throws JiBXException {
        // A null instance means the caller supplies no object to fill, so a fresh one is created;
        // a non-null instance is populated in place.
        if (inst == null) {
            inst = com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS.JiBX_binding_TicketAutoRefundQuoteRS_newinstance_1_0
                (null, (UnmarshallingContext)ictx);
        }
        // Cast before parsing so a caller passing an object of another type fails with
        // ClassCastException before any input is consumed.
        com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS target = (com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS)inst;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "TicketAutoRefundQuoteRS");
        // The attribute pass may hand back a different object than target, so its result is
        // reassigned to inst and that value, not target, feeds the content pass.
        inst = com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS.JiBX_binding_TicketAutoRefundQuoteRS_unmarshalAttr_1_0
            (target, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TicketAutoRefundQuoteRS");
        // Child content is read only after parsePastStartTag has consumed the start tag; swapping
        // these steps would leave the parser on the wrong event.
        inst = com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS.JiBX_binding_TicketAutoRefundQuoteRS_unmarshal_1_0
            ((com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS)inst, (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TicketAutoRefundQuoteRS");
        return inst;
    }
    
    /**
     * Marshal element.
     * @param obj
     * @param ictx
     */
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        ((MarshallingContext)ictx).pushNamespaces("com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.JiBX_binding_TicketAutoRefundQuoteRSFactory");
        // Namespaces are pushed before the start tag and popped after endTag, so every exit path
        // that writes the element keeps the context stack balanced.
        com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS target = (com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "TicketAutoRefundQuoteRS");
        com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS.JiBX_binding_TicketAutoRefundQuoteRS_marshalAttr_1_0(target, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        com.evtavan.farelogix.ws.TicketAutoRefundQuoteRS.TicketAutoRefundQuoteRS.JiBX_binding_TicketAutoRefundQuoteRS_marshal_1_0(target, (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TicketAutoRefundQuoteRS");
        ((MarshallingContext)ictx).popNamespaces();
    }
}
