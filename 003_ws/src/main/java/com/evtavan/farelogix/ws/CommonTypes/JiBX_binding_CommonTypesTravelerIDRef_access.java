/*
 * Maps a TravelerIDRef object to and from an unqualified TravelerIDRef element that has attributes
 * and a body, each handled by its own static TravelerIDRef method. Both directions deal with
 * attributes first, while the start tag is open, and the body second.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesTravelerIDRef_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "TravelerIDRef");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = TravelerIDRef.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        }
        TravelerIDRef ref = (TravelerIDRef) obj;
        ((UnmarshallingContext) ctx).parseToStartTag(null, "TravelerIDRef");
        TravelerIDRef withAttributes = TravelerIDRef.JiBX_binding_CommonTypes_unmarshalAttr_1_0(ref, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastStartTag(null, "TravelerIDRef");
        // The body reader receives the object returned by the attribute reader, chaining the two
        // passes.
        TravelerIDRef result = TravelerIDRef.JiBX_binding_CommonTypes_unmarshal_1_0(withAttributes, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "TravelerIDRef");
        return result;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        TravelerIDRef ref = (TravelerIDRef) obj;
        ((MarshallingContext) ctx).startTagAttributes(0, "TravelerIDRef");
        TravelerIDRef.JiBX_binding_CommonTypes_marshalAttr_1_0(ref, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).closeStartContent();
        TravelerIDRef.JiBX_binding_CommonTypes_marshal_1_0(ref, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).endTag(0, "TravelerIDRef");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
        // Exact TravelerIDRef mapping name only; null throws NullPointerException.
        if (!mapName.equals("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")) {
            return false;
        }
        return true;
    }

}
