/*
 * Maps Corporate objects to and from a Corporate XML element that carries attributes as well as
 * content, as the JiBX marshaller and unmarshaller for that class. Unmarshalling creates or reuses
 * the target, reads the attributes at the start tag and then reads the body. Marshalling writes
 * the attributes, closes the start tag, writes the body and ends the element.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRCreateRQCorporate_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Returns true only when the parser is at a Corporate start tag.
        return ctx.isAt(null, "Corporate");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        Corporate target = null;
        if (obj != null) target = (Corporate) obj;
        else target = Corporate.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
        // process attributes
        ctx.parseToStartTag(null, "Corporate");
        target = Corporate.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(target, ctx);
        // process element content
        ctx.parsePastStartTag(null, "Corporate");
        target = Corporate.JiBX_binding_PNRCreateRQ_unmarshal_1_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "Corporate");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        // Pushes the namespace table of the binding factory named here; popNamespaces at the end
        // restores the previous table, so these two calls must stay paired.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        Corporate target = (Corporate) obj;
        ctx.startTagAttributes(0, "Corporate");
        Corporate.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(target, ctx);
        ctx.closeStartContent();
        Corporate.JiBX_binding_PNRCreateRQ_marshal_1_0(target, ctx);
        ctx.endTag(0, "Corporate");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.PNRCreateRQ.Corporate") ? false : true;
    }
}
