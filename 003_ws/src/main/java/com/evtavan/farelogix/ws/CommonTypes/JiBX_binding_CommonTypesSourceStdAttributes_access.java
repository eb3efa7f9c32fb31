/*
 * Maps a SourceStdAttributes object to and from an unqualified SourceStdAttributes element through
 * its static attribute methods. Unmarshalling reads attributes from the still-open start tag and
 * then steps past both tags with no body read; marshalling writes the attributes and closes the
 * element as empty.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesSourceStdAttributes_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SourceStdAttributes");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        // Null input means a new instance is created to receive the attributes.
        if (obj == null) {
            obj = SourceStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        }
        SourceStdAttributes attributes = (SourceStdAttributes) obj;
        ((UnmarshallingContext) ctx).parseToStartTag(null, "SourceStdAttributes");
        SourceStdAttributes result = SourceStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(attributes,
                (UnmarshallingContext) ctx);
        // element carries attributes only
        ((UnmarshallingContext) ctx).parsePastStartTag(null, "SourceStdAttributes");
        ((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "SourceStdAttributes");
        return result;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        SourceStdAttributes attributes = (SourceStdAttributes) obj;
        ((MarshallingContext) ctx).startTagAttributes(0, "SourceStdAttributes");
        SourceStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(attributes, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).closeStartEmpty();
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
        // Exact match on the SourceStdAttributes mapping name only; null throws
        // NullPointerException.
        if (!mapName.equals("com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes")) {
            return false;
        }
        return true;
    }

}
