/*
 * Gives a sender party an XML binding of its own while reusing all fields and mapping steps of
 * RetailerMsgPartyCoreType. Reading is split into an attribute pass and a content pass, and
 * writing mirrors that split. Each pass brackets the parent's pass with a push and pop of this
 * instance on the context stack. The public marshal and unmarshal methods route through the
 * handler the context registers under this class's full name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class RetailPartnerSender extends RetailerMsgPartyCoreType implements Serializable, IUnmarshallable,
        IMarshallable {
    public RetailPartnerSender() {
    }

    /**
     * Returns the passed instance untouched when it is not null, which lets the context unmarshal
     * into an object the caller already owns.
     */
    public static RetailPartnerSender JiBX_farelogix_ndc_newinstance_6_0(RetailPartnerSender instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new RetailPartnerSender();
        }
        return instance;
    }

    public static RetailPartnerSender JiBX_farelogix_ndc_unmarshalAttr_6_0(RetailPartnerSender instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public static RetailPartnerSender JiBX_farelogix_ndc_unmarshal_6_0(RetailPartnerSender instance,
            UnmarshallingContext ctx) throws JiBXException {
        // Content is read only through the parent's step, so any child elements it maps, such as
        // AgentUser, are filled on this same object.
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_5_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RetailPartnerSender").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.RetailPartnerSender";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_6_0(RetailPartnerSender instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(instance, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_6_0(RetailPartnerSender instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_marshal_5_0(instance, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // The handler name here and the string returned by JiBX_getName must stay identical, or
        // the context finds no handler for this type.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.RetailPartnerSender").marshal(this, ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.RetailPartnerSender";
    }
}
