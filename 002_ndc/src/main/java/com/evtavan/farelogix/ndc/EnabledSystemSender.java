/*
 * Binds a sender form of EnabledSystemType to XML through the JiBX runtime and adds no data of its
 * own. Each static hook pushes the object, lets the EnabledSystemType hook of the same kind do the
 * attribute or content work, and pops, which keeps the context stack balanced. The instance
 * marshal and unmarshal methods look up the handler registered under this class's full name and
 * hand this object to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class EnabledSystemSender
    extends EnabledSystemType
    implements Serializable, IUnmarshallable, IMarshallable
{
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public EnabledSystemSender() {
    }

    /**
     * A new sender is built only when obj is null; otherwise the given instance is filled.
     */
    public static EnabledSystemSender JiBX_farelogix_ndc_newinstance_5_0(EnabledSystemSender obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new EnabledSystemSender();
        }
        return obj;
    }

    public static EnabledSystemSender JiBX_farelogix_ndc_unmarshalAttr_5_0(EnabledSystemSender obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Tracked push while attributes are parsed; all of them belong to the parent type.
        ctx.pushTrackedObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_unmarshalAttr_4_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public static EnabledSystemSender JiBX_farelogix_ndc_unmarshal_5_0(EnabledSystemSender obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_unmarshal_4_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller iu = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSystemSender");
        iu.unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.EnabledSystemSender";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_5_0(EnabledSystemSender obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_marshalAttr_4_0(obj, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_5_0(EnabledSystemSender obj,
        MarshallingContext ctx) throws JiBXException {
        // The SystemID child and any inherited content are written by the parent hook.
        ctx.pushObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_marshal_4_0(obj, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // The lookup fails unless this exact name is registered in the binding; it matches
        // JiBX_getName.
        IMarshaller im = ctx.getMarshaller("com.evtavan.farelogix.ndc.EnabledSystemSender");
        im.marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.EnabledSystemSender";
    }
}
