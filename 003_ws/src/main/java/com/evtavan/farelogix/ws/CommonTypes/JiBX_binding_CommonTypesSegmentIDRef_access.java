/*
 * Maps a SegmentIDRef object to and from an unqualified SegmentIDRef element that carries both
 * attributes and a body, using static SegmentIDRef methods for each part. Attributes are read and
 * written while the start tag is still open, before any body.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesSegmentIDRef_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SegmentIDRef");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        // Null input gets a new instance; otherwise the given object is reused.
        if (obj == null) {
            obj = SegmentIDRef.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        }
        SegmentIDRef ref = (SegmentIDRef) obj;
        ((UnmarshallingContext) ctx).parseToStartTag(null, "SegmentIDRef");
        SegmentIDRef withAttributes = SegmentIDRef.JiBX_binding_CommonTypes_unmarshalAttr_1_0(ref, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastStartTag(null, "SegmentIDRef");
        SegmentIDRef result = SegmentIDRef.JiBX_binding_CommonTypes_unmarshal_1_0(withAttributes, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "SegmentIDRef");
        return result;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        SegmentIDRef ref = (SegmentIDRef) obj;
        ((MarshallingContext) ctx).startTagAttributes(0, "SegmentIDRef");
        SegmentIDRef.JiBX_binding_CommonTypes_marshalAttr_1_0(ref, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).closeStartContent();
        SegmentIDRef.JiBX_binding_CommonTypes_marshal_1_0(ref, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).endTag(0, "SegmentIDRef");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
        // Answers true only for the exact SegmentIDRef mapping name.
        if (!mapName.equals("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef")) {
            return false;
        }
        return true;
    }

}
