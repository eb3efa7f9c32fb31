/*
 * Reads and writes the TicketImageRQ root element by calling the static hooks on TicketImageRQ in
 * a fixed order. When reading, it creates or reuses the target object. It then reads the
 * attributes while positioned at the start tag, moves past that tag, reads the child content and
 * consumes the end tag. When writing, it opens the start tag, writes the attributes, closes the
 * start tag, writes the content and ends the tag, all between a namespace push and pop.
 */
package com.evtavan.farelogix.ws.TicketImageRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Binding between elements/attributes and code for element "TicketImageRQ".
 */
public class JiBX_binding_TicketImageRQTicketImageRQ_access
        implements IUnmarshaller, IMarshaller {
    /**
     * Lets a caller test for an optional TicketImageRQ element at the current position before
     * deciding to unmarshal it.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketImageRQ");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx)
            throws JiBXException {
        // A null target gets a fresh instance; a non-null object is filled in place and returned.
        if (obj == null) {
            obj = TicketImageRQ.JiBX_binding_TicketImageRQ_newinstance_1_0(null,
                    (UnmarshallingContext)ictx);
        }
        TicketImageRQ objx = (TicketImageRQ)obj;
        ((UnmarshallingContext)ictx).parseToStartTag(null, "TicketImageRQ");
        objx = TicketImageRQ.JiBX_binding_TicketImageRQ_unmarshalAttr_1_0(objx
                , (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastStartTag(null, "TicketImageRQ");
        objx = TicketImageRQ.JiBX_binding_TicketImageRQ_unmarshal_1_0(objx,
                (UnmarshallingContext)ictx);
        ((UnmarshallingContext)ictx).parsePastCurrentEndTag(null, "TicketImageRQ");
        return objx;
    }

    public final boolean isExtension(String type) {
        // Matches the exact class name only; any other type name gives false.
        return !type.equals("com.evtavan.farelogix.ws.TicketImageRQ.TicketImageRQ") ? false : true;
    }

    public final void marshal(Object obj, IMarshallingContext ictx)
            throws JiBXException {
        // This push is paired with the popNamespaces at the end, so the namespace set active
        // before this element is restored for whatever is written next.
        ictx.pushNamespaces(
                "com.evtavan.farelogix.ws.TicketImageRQ.JiBX_binding_TicketImageRQFactory");
        TicketImageRQ objx = (TicketImageRQ)obj;
        ((MarshallingContext)ictx).startTagAttributes(0, "TicketImageRQ");
        TicketImageRQ.JiBX_binding_TicketImageRQ_marshalAttr_1_0(objx,
                (MarshallingContext)ictx);
        ((MarshallingContext)ictx).closeStartContent();
        TicketImageRQ.JiBX_binding_TicketImageRQ_marshal_1_0(objx,
                (MarshallingContext)ictx);
        ((MarshallingContext)ictx).endTag(0, "TicketImageRQ");
        ictx.popNamespaces();
    }
}
