/*
 * Converts PNRCreateRQ objects to and from a PNRCreateRQ XML element with attributes and content,
 * as the JiBX marshaller and unmarshaller for that class. Both directions wrap static binding
 * methods on PNRCreateRQ. Unmarshal reuses or creates the object, then reads the attributes and
 * then the body. Marshal writes the attributes, closes the start tag, writes the body and ends the
 * element, all between a namespace push and pop.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRCreateRQPNRCreateRQ_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Returns true only when the parser is at a PNRCreateRQ start tag; the namespace argument
        // is passed as null.
        return ctx.isAt(null, "PNRCreateRQ");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        PNRCreateRQ target = null;
        if (obj != null) target = (PNRCreateRQ) obj;
        else target = PNRCreateRQ.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
        // process attributes
        ctx.parseToStartTag(null, "PNRCreateRQ");
        target = PNRCreateRQ.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(target, ctx);
        // process element content
        ctx.parsePastStartTag(null, "PNRCreateRQ");
        target = PNRCreateRQ.JiBX_binding_PNRCreateRQ_unmarshal_1_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "PNRCreateRQ");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        PNRCreateRQ target = (PNRCreateRQ) obj;
        ctx.startTagAttributes(0, "PNRCreateRQ");
        PNRCreateRQ.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(target, ctx);
        ctx.closeStartContent();
        PNRCreateRQ.JiBX_binding_PNRCreateRQ_marshal_1_0(target, ctx);
        ctx.endTag(0, "PNRCreateRQ");
        // Restores the namespace table that was in use before the push above; this line runs only
        // if every earlier call returned normally.
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.PNRCreateRQ.PNRCreateRQ") ? false : true;
    }
}
