/*
 * Converts CarVendorCode objects to and from a CarVendorCode XML element that has both attributes
 * and body content, serving as the JiBX marshaller and unmarshaller for that class. Reading takes
 * two steps on the same start tag, attributes first and then content, and writing follows the same
 * order. Static binding methods on CarVendorCode do the field-level work.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRCreateRQCarVendorCode_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "CarVendorCode");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        CarVendorCode target = null;
        if (obj != null) target = (CarVendorCode) obj;
        else target = CarVendorCode.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
        // process attributes
        ctx.parseToStartTag(null, "CarVendorCode");
        // The parser has stopped at the start tag, not past it, so the attribute values can still
        // be read here; the returned object replaces target.
        target = CarVendorCode.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(target, ctx);
        // process element content
        ctx.parsePastStartTag(null, "CarVendorCode");
        target = CarVendorCode.JiBX_binding_PNRCreateRQ_unmarshal_1_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "CarVendorCode");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        CarVendorCode target = (CarVendorCode) obj;
        // The start tag stays open so the attribute writer can add to it, and closeStartContent
        // must run before any body is written.
        ctx.startTagAttributes(0, "CarVendorCode");
        CarVendorCode.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(target, ctx);
        ctx.closeStartContent();
        CarVendorCode.JiBX_binding_PNRCreateRQ_marshal_1_0(target, ctx);
        ctx.endTag(0, "CarVendorCode");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.PNRCreateRQ.CarVendorCode") ? false : true;
    }
}
