package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Tax
    extends TaxType
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Flag indicating if the tax has been paid.
     */
    private Paid paid;
    /**
     * Flag indicating if the tax is refundable (Y) or collectible (N).
     */
    private Refundable refundable;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public Paid getPaid()
    {
        return paid;
    }

    /**
     * Set the 'Paid' attribute value.
     * 
     */
    public void setPaid(Paid paid)
    {
        this.paid = paid;
    }

    public Refundable getRefundable()
    {
        return refundable;
    }

    /**
     * Set the 'Refundable' attribute value.
     * 
     */
    public void setRefundable(Refundable refundable)
    {
        this.refundable = refundable;
    }

    // JiBX generated unmarshalling methods - do not edit

    public static Tax JiBX_binding_CommonTicketingTypes_newinstance_2_0
        (Tax obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Tax();
        }
        return obj;
    }

    public static Tax JiBX_binding_CommonTicketingTypes_unmarshalAttr_2_0
        (Tax obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);
        TaxType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(obj, ctx);
        String textValue;
        textValue = ctx.attributeText(null, "Paid", null);
        textValue = WhitespaceConversions.trim(textValue);
        obj.setPaid(textValue == null ? null : Paid.valueOf(textValue));
        
        textValue = ctx.attributeText(null, "Refundable", null);
        textValue = WhitespaceConversions.trim(textValue);
        obj.setRefundable(textValue == null ? null : Refundable.valueOf(textValue));
        ctx.popObject();
        return obj;
    }

    public static Tax JiBX_binding_CommonTicketingTypes_unmarshal_2_0
        (Tax obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        TaxType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        IUnmarshaller unm = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Tax");
        unm.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Tax";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Tax";
    }

    // JiBX generated marshalling methods - do not edit

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_2_0
        (Tax obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        TaxType.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(obj, ctx);
        MarshallingContext context = ctx;
        if (obj.getPaid() != null) {
            context = context.attribute(0, "Paid", obj.getPaid().name());
        }
        if (obj.getRefundable() != null) {
            context.attribute(0, "Refundable", obj.getRefundable().name());
        }
        ctx.popObject();
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_2_0
        (Tax obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        TaxType.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        IMarshaller mar = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Tax");
        mar.marshal(this, ctx);
    }

    public enum Paid implements Serializable
    {
        /**
         * Paid
         * 
         */
        PD;


    }

    public enum Refundable implements Serializable
    {
        /**
         * Refundable
         * 
         */
        Y,
        /**
         * Collectable
         * 
         */
        N;


    }

}
