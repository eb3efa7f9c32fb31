/*
 * Maps Other objects to and from an Other XML element with attributes and body content, acting as
 * the JiBX marshaller and unmarshaller for the class. Attribute handling and content handling are
 * separate static binding methods on Other. Both the reader and the writer call them attributes
 * first, between a push and a pop of the binding's namespace table.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRCreateRQOther_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Other");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        Other target = null;
        if (obj != null) target = (Other) obj;
        else target = Other.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
        // process attributes
        ctx.parseToStartTag(null, "Other");
        // The attributes are read while the parser is stopped on the Other start tag, before the
        // body is reached.
        target = Other.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(target, ctx);
        // process element content
        ctx.parsePastStartTag(null, "Other");
        target = Other.JiBX_binding_PNRCreateRQ_unmarshal_1_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "Other");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        Other target = (Other) obj;
        // Opens the Other start tag and leaves it open so the attribute writer that follows can
        // add to it.
        ctx.startTagAttributes(0, "Other");
        Other.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(target, ctx);
        ctx.closeStartContent();
        Other.JiBX_binding_PNRCreateRQ_marshal_1_0(target, ctx);
        ctx.endTag(0, "Other");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.PNRCreateRQ.Other") ? false : true;
    }
}
