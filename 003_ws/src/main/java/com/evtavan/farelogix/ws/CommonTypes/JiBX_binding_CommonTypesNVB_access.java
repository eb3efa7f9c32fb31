/*
 * Reads and writes the no-namespace XML element NVB for NVB objects by wrapping the element's
 * start and end tags around NVB's static content routines. Unmarshal consumes the start tag, lets
 * NVB read the body, then consumes the end tag. Marshal emits the same sequence between a
 * namespace push and pop.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_CommonTypesNVB_access implements IUnmarshaller, IMarshaller
{
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "NVB");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx)
    throws JiBXException {
        // A null obj means there is no target yet, so a new NVB is built from the static factory;
        // any other obj must already be an NVB, or the cast below throws ClassCastException.
        if (obj == null) {
            obj = NVB.JiBX_binding_CommonTypes_newinstance_1_0(null, (UnmarshallingContext)ctx);
        }
        UnmarshallingContext a_ctx = (UnmarshallingContext)ctx;
        NVB obj_in = (NVB)obj;
        a_ctx.parsePastStartTag(null, "NVB");
        NVB obj_out = NVB.JiBX_binding_CommonTypes_unmarshal_1_0(obj_in, a_ctx);
        a_ctx.parsePastCurrentEndTag(null, "NVB");
        return obj_out;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx)
    throws JiBXException {
        ictx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        NVB objv = (NVB)obj;
        ctx.startTag(0, "NVB");
        NVB.JiBX_binding_CommonTypes_marshal_1_0(objv, ctx);
        ctx.endTag(0, "NVB");
        ictx.popNamespaces();
    }
    
    public final boolean isExtension(String mapName) {
        return !mapName.equals("com.evtavan.farelogix.ws.CommonTypes.NVB") ? false : true;
    }
    
}
