/*
 * Maps a SaleInfo object to and from an unqualified SaleInfo XML element through the JiBX runtime,
 * with the element body handled by static methods on SaleInfo. Reading goes start tag, body, end
 * tag; writing does the same inside a namespace push and pop.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesSaleInfo_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "SaleInfo");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        // A passed-in object is filled in place; null gets a fresh instance first.
        if (obj == null) {
            obj = SaleInfo.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        }
        SaleInfo info = (SaleInfo) obj;
        ((UnmarshallingContext) ctx).parsePastStartTag(null, "SaleInfo");
        // Its return value, not info, is what the caller receives.
        SaleInfo result = SaleInfo.JiBX_binding_CommonTypes_unmarshal_1_0(info, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "SaleInfo");
        return result;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        SaleInfo info = (SaleInfo) obj;
        ((MarshallingContext) ctx).startTag(0, "SaleInfo");
        SaleInfo.JiBX_binding_CommonTypes_marshal_1_0(info, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).endTag(0, "SaleInfo");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
        // Only the exact SaleInfo mapping name counts; a null name throws NullPointerException.
        if (!mapName.equals("com.evtavan.farelogix.ws.CommonTypes.SaleInfo")) {
            return false;
        }
        return true;
    }

}
