/*
 * Converts FlightReferences objects to and from a FlightReferences XML element that has attributes
 * and child content, implementing the JiBX marshaller and unmarshaller for that class.
 * Unmarshalling works on one start tag in two steps: it first stops at the tag to read the
 * attributes, then moves past it to read the body. Marshalling keeps the start tag open for the
 * attributes, then closes it and writes the body.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRCreateRQFlightReferences_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "FlightReferences");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        FlightReferences target = null;
        // Reusing a passed-in object lets a caller fill an existing FlightReferences; a new one is
        // built by the class's factory method only when obj is null.
        if (obj != null) target = (FlightReferences) obj;
        else target = FlightReferences.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
        // process attributes
        ctx.parseToStartTag(null, "FlightReferences");
        target = FlightReferences.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(target, ctx);
        // process element content
        ctx.parsePastStartTag(null, "FlightReferences");
        target = FlightReferences.JiBX_binding_PNRCreateRQ_unmarshal_1_0(target, ctx);
        // Steps past the matching end tag, so the whole element has been consumed by the time
        // target is returned.
        ctx.parsePastCurrentEndTag(null, "FlightReferences");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        FlightReferences target = (FlightReferences) obj;
        ctx.startTagAttributes(0, "FlightReferences");
        FlightReferences.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(target, ctx);
        ctx.closeStartContent();
        FlightReferences.JiBX_binding_PNRCreateRQ_marshal_1_0(target, ctx);
        ctx.endTag(0, "FlightReferences");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences") ? false : true;
    }
}
