/*
 * Maps a ValidatingCarrier object to and from an unqualified ValidatingCarrier element through the
 * JiBX runtime, with static ValidatingCarrier methods handling the body. Reading consumes start
 * tag, body and end tag in order; writing emits the same three parts inside a namespace push and
 * pop.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesValidatingCarrier_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Lets a caller test for a ValidatingCarrier start tag with no namespace URI before
        // calling unmarshal.
        return ctx.isAt(null, "ValidatingCarrier");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        // A null obj is replaced by a new instance; a non-null one is filled in place.
        if (obj == null) {
            obj = ValidatingCarrier.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        }
        ValidatingCarrier carrier = (ValidatingCarrier) obj;
        ((UnmarshallingContext) ctx).parsePastStartTag(null, "ValidatingCarrier");
        ValidatingCarrier result = ValidatingCarrier.JiBX_binding_CommonTypes_unmarshal_1_0(carrier,
                (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "ValidatingCarrier");
        return result;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        ValidatingCarrier carrier = (ValidatingCarrier) obj;
        ((MarshallingContext) ctx).startTag(0, "ValidatingCarrier");
        ValidatingCarrier.JiBX_binding_CommonTypes_marshal_1_0(carrier, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).endTag(0, "ValidatingCarrier");
        // Must pair with the pushNamespaces call at the top of this method.
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
        if (!mapName.equals("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")) {
            return false;
        }
        return true;
    }

}
