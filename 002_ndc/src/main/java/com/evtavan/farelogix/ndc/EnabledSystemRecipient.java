/*
 * Binds a recipient form of EnabledSystemType to XML through the JiBX runtime and adds no fields
 * of its own. Each static hook pushes the object, passes all attribute or content work to the
 * EnabledSystemType hook of the same kind, and pops, so the context stack is balanced on return.
 * The instance marshal and unmarshal methods fetch the handler registered under this class's full
 * name and pass this object to it.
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

public class EnabledSystemRecipient
    extends EnabledSystemType
    implements Serializable, IUnmarshallable, IMarshallable
{
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public EnabledSystemRecipient() {
    }

    /**
     * Returns the supplied object when there is one, so an instance the caller already holds is
     * filled rather than replaced.
     */
    public static EnabledSystemRecipient JiBX_farelogix_ndc_newinstance_5_0(EnabledSystemRecipient obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new EnabledSystemRecipient();
        }
        return obj;
    }

    public static EnabledSystemRecipient JiBX_farelogix_ndc_unmarshalAttr_5_0(EnabledSystemRecipient obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Tracked push for attribute parsing; every attribute is read by the parent type.
        ctx.pushTrackedObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_unmarshalAttr_4_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public static EnabledSystemRecipient JiBX_farelogix_ndc_unmarshal_5_0(EnabledSystemRecipient obj,
        UnmarshallingContext ctx) throws JiBXException {
        // All content, including the SystemID child, is read by the parent hook.
        ctx.pushObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_unmarshal_4_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The key has to equal the name this class is registered under, the same string
        // JiBX_getName returns.
        IUnmarshaller iu = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EnabledSystemRecipient");
        iu.unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.EnabledSystemRecipient";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_5_0(EnabledSystemRecipient obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_marshalAttr_4_0(obj, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_5_0(EnabledSystemRecipient obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        EnabledSystemType.JiBX_farelogix_ndc_marshal_4_0(obj, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller im = ctx.getMarshaller("com.evtavan.farelogix.ndc.EnabledSystemRecipient");
        im.marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.EnabledSystemRecipient";
    }
}
