/*
 * Maps an _Error object to and from an unqualified element named Error, so the element name
 * differs from the class name while the mapping name keeps the underscore. Attributes are handled
 * while the start tag is open, then the body, through static _Error methods.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypes_Error_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Error");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = _Error.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        }
        _Error error = (_Error) obj;
        ((UnmarshallingContext) ctx).parseToStartTag(null, "Error");
        _Error withAttributes = _Error.JiBX_binding_CommonTypes_unmarshalAttr_1_0(error, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastStartTag(null, "Error");
        _Error result = _Error.JiBX_binding_CommonTypes_unmarshal_1_0(withAttributes, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "Error");
        return result;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        _Error error = (_Error) obj;
        ((MarshallingContext) ctx).startTagAttributes(0, "Error");
        _Error.JiBX_binding_CommonTypes_marshalAttr_1_0(error, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).closeStartContent();
        _Error.JiBX_binding_CommonTypes_marshal_1_0(error, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).endTag(0, "Error");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
        // Compares with the class-based name containing the underscore, not the element name
        // Error; null throws NullPointerException.
        if (!mapName.equals("com.evtavan.farelogix.ws.CommonTypes._Error")) {
            return false;
        }
        return true;
    }

}
