/*
 * Reads and writes the PNRChangeRQ root element. It positions on the start tag, lets PNRChangeRQ's
 * static steps handle attributes and then content, and consumes or writes the end tag. A caller
 * can pass an existing request object to be refilled rather than having a new one built. The
 * context arguments must be JiBX's own implementation classes, because every step casts to them.
 */
package com.evtavan.farelogix.ws.PNRChangeRQ;

public class JiBX_binding_PNRChangeRQPNRChangeRQ_access
        implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    //~ Methods --------------------------------------------------------------

    // Access methods for element mappings

    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // True only when positioned at a PNRChangeRQ start tag, so a caller can check before
        // unmarshalling.
        return ictx.isAt(null, "PNRChangeRQ");
    }

    // Unmarshalling factory method

    public final Object unmarshal(Object obj,
                                  org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = PNRChangeRQ.JiBX_binding_PNRChangeRQ_newinstance_1_0(null,
                    (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        }
        PNRChangeRQ rq = (PNRChangeRQ)obj;
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parseToStartTag(null, "PNRChangeRQ");
        // Runs between parseToStartTag and parsePastStartTag, the only point where the start tag's
        // attributes can be read.
        rq = PNRChangeRQ.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(rq,
                (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parsePastStartTag(null, "PNRChangeRQ");
        // Handles content after the start tag; the end-tag parse that follows requires this
        // element's own close tag.
        rq = PNRChangeRQ.JiBX_binding_PNRChangeRQ_unmarshal_1_0(rq,
                (org.jibx.runtime.impl.UnmarshallingContext)ictx);
        ((org.jibx.runtime.impl.UnmarshallingContext)ictx).
                parsePastCurrentEndTag(null, "PNRChangeRQ");
        return rq;
    }

    public final void marshal(Object obj,
                              org.jibx.runtime.IMarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // The factory's namespaces are pushed before the root start tag so they are in scope for
        // it and everything inside, and are popped once the end tag is written.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRChangeRQ.JiBX_binding_PNRChangeRQFactory");
        PNRChangeRQ rq = (PNRChangeRQ)obj;
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                startTagAttributes(0, "PNRChangeRQ");
        PNRChangeRQ.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(rq,
                (org.jibx.runtime.impl.MarshallingContext)ictx);
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                closeStartContent();
        PNRChangeRQ.JiBX_binding_PNRChangeRQ_marshal_1_0(rq,
                (org.jibx.runtime.impl.MarshallingContext)ictx);
        ((org.jibx.runtime.impl.MarshallingContext)ictx).
                endTag(0, "PNRChangeRQ");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapname) {
        return mapname.equals("com.evtavan.farelogix.ws.PNRChangeRQ.PNRChangeRQ")
               ? true : false;
    }
}
