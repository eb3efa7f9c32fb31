/*
 * Maps a recipient party to and from XML through the JiBX runtime, adding no data of its own to
 * RetailerMsgPartyCoreType. Each static step pushes the instance on the context's object stack,
 * runs the parent type's step of the same kind, then pops it, so all attributes and content come
 * from the parent chain. The instance marshal and unmarshal methods look up the handler registered
 * under this class name and pass themselves to it.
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

public class RetailPartnerRecipient extends RetailerMsgPartyCoreType implements Serializable, IUnmarshallable,
        IMarshallable {
    public RetailPartnerRecipient() {
    }

    /**
     * Reuses a non-null instance so unmarshalling fills an existing object in place; only a null
     * argument yields a new recipient.
     */
    public static RetailPartnerRecipient JiBX_farelogix_ndc_newinstance_6_0(RetailPartnerRecipient instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new RetailPartnerRecipient();
        }
        return instance;
    }

    public static RetailPartnerRecipient JiBX_farelogix_ndc_unmarshalAttr_6_0(RetailPartnerRecipient instance,
            UnmarshallingContext ctx) throws JiBXException {
        // The tracked push registers this object as the one being built before the parent's
        // attribute readers run; the pop must follow them to keep the stack balanced for the
        // enclosing element.
        ctx.pushTrackedObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_unmarshalAttr_5_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public static RetailPartnerRecipient JiBX_farelogix_ndc_unmarshal_6_0(RetailPartnerRecipient instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_unmarshal_5_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RetailPartnerRecipient").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.RetailPartnerRecipient";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_6_0(RetailPartnerRecipient instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_marshalAttr_5_0(instance, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_6_0(RetailPartnerRecipient instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.RetailerMsgPartyCoreType.JiBX_farelogix_ndc_marshal_5_0(instance, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.RetailPartnerRecipient").marshal(this, ctx);
    }

    /**
     * Names the binding factory, between bar separators, whose handlers marshal and unmarshal find
     * by class name.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.RetailPartnerRecipient";
    }
}
