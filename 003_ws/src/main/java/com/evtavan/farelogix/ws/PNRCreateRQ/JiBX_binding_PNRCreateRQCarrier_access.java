/*
 * Maps Carrier objects to and from a Carrier XML element that has no attributes, implementing both
 * JiBX marshalling interfaces for that class. This class only opens and closes the element and
 * switches in the binding's namespace table. Carrier's own static binding methods read and write
 * what lies between the tags.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRCreateRQCarrier_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Carrier");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        Carrier target = null;
        if (obj != null) target = (Carrier) obj;
        else target = Carrier.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
        // process element content
        ctx.parsePastStartTag(null, "Carrier");
        target = Carrier.JiBX_binding_PNRCreateRQ_unmarshal_1_0(target, ctx);
        // Consumes the Carrier end tag, which leaves the parser just after this element for
        // whatever the caller reads next.
        ctx.parsePastCurrentEndTag(null, "Carrier");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        Carrier target = (Carrier) obj;
        // The whole start tag is written in one call because no attributes follow.
        ctx.startTag(0, "Carrier");
        Carrier.JiBX_binding_PNRCreateRQ_marshal_1_0(target, ctx);
        ctx.endTag(0, "Carrier");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.PNRCreateRQ.Carrier") ? false : true;
    }
}
