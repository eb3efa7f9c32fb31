/*
 * Maps a Time object to and from an unqualified Time element through the JiBX runtime, with the
 * element body read and written by static Time methods. Each direction runs start tag, body, end
 * tag, and marshalling holds a pushed namespace set for the whole element.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesTime_access implements IUnmarshaller, IMarshaller {

    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Time");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = Time.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext) ctx);
        }
        Time time = (Time) obj;
        ((UnmarshallingContext) ctx).parsePastStartTag(null, "Time");
        // The object returned by the body reader, not time, is handed back to the caller.
        Time result = Time.JiBX_binding_CommonTypes_unmarshal_1_0(time, (UnmarshallingContext) ctx);
        ((UnmarshallingContext) ctx).parsePastCurrentEndTag(null, "Time");
        return result;
    }

    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        // A non-Time obj fails this cast with ClassCastException before any tag is written.
        Time time = (Time) obj;
        ((MarshallingContext) ctx).startTag(0, "Time");
        Time.JiBX_binding_CommonTypes_marshal_1_0(time, (MarshallingContext) ctx);
        ((MarshallingContext) ctx).endTag(0, "Time");
        ctx.popNamespaces();
    }

    public final boolean isExtension(String mapName) {
        // Only the exact Time mapping name matches.
        if (!mapName.equals("com.evtavan.farelogix.ws.CommonTypes.Time")) {
            return false;
        }
        return true;
    }

}
