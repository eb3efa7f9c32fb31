/*
 * Reads and writes OperatingCarrier objects as an OperatingCarrier XML element that has no
 * attributes, serving as the JiBX marshaller and unmarshaller for that class. These methods pass
 * control to static binding methods on OperatingCarrier for the element body. This class itself
 * handles only the tags and the namespace table.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRCreateRQOperatingCarrier_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "OperatingCarrier");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        OperatingCarrier target = null;
        if (obj != null) target = (OperatingCarrier) obj;
        else target = OperatingCarrier.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
        // process element content
        ctx.parsePastStartTag(null, "OperatingCarrier");
        // The parser is already past the start tag, so only body content is left for the binding
        // method, and its return value replaces target.
        target = OperatingCarrier.JiBX_binding_PNRCreateRQ_unmarshal_1_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        OperatingCarrier target = (OperatingCarrier) obj;
        ctx.startTag(0, "OperatingCarrier");
        OperatingCarrier.JiBX_binding_PNRCreateRQ_marshal_1_0(target, ctx);
        ctx.endTag(0, "OperatingCarrier");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapping) {
        // Returns true only for the exact full class name of OperatingCarrier; for example, the
        // mapping name for Carrier gives false.
        return !mapping.equals("com.evtavan.farelogix.ws.PNRCreateRQ.OperatingCarrier") ? false : true;
    }
}
