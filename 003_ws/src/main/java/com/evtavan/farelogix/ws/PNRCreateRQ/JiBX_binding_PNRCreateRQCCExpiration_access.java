/*
 * Converts CCExpiration objects to and from a CCExpiration XML element that has no attributes,
 * acting as both the JiBX marshaller and the JiBX unmarshaller for that class. In each direction
 * this class handles only the enclosing tags and the namespace setup. Static binding methods on
 * CCExpiration read and write the element body.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRCreateRQCCExpiration_access implements IUnmarshaller, IMarshaller {
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "CCExpiration");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext) ictx;
        CCExpiration target = null;
        // If an object is passed in, it is filled in place; if obj is null, a new instance comes
        // from the class's factory method.
        if (obj != null) target = (CCExpiration) obj;
        else target = CCExpiration.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, ctx);
        // process element content
        ctx.parsePastStartTag(null, "CCExpiration");
        target = CCExpiration.JiBX_binding_PNRCreateRQ_unmarshal_1_0(target, ctx);
        ctx.parsePastCurrentEndTag(null, "CCExpiration");
        return target;
    }

    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext) ictx;
        ictx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        CCExpiration target = (CCExpiration) obj;
        ctx.startTag(0, "CCExpiration");
        CCExpiration.JiBX_binding_PNRCreateRQ_marshal_1_0(target, ctx);
        ctx.endTag(0, "CCExpiration");
        ictx.popNamespaces();
    }

    public final boolean isExtension(String mapping) {
        // This gives the same result as mapping.equals on the class's full name, so only that
        // exact mapping counts; a null mapping throws NullPointerException.
        return !mapping.equals("com.evtavan.farelogix.ws.PNRCreateRQ.CCExpiration") ? false : true;
    }
}
