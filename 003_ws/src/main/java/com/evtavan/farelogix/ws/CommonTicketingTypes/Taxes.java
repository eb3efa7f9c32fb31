package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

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

public class Taxes
    implements Serializable, IUnmarshallable, IMarshallable
{

    private List<Tax> taxList = new ArrayList<Tax>();
    private BigInteger amount;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public List<Tax> getTaxList()
    {
        return taxList;
    }

    public void setTaxList(List<Tax> taxList)
    {
        this.taxList = taxList;
    }

    public BigInteger getAmount()
    {
        return amount;
    }

    public void setAmount(BigInteger amount)
    {
        this.amount = amount;
    }

    // JiBX generated unmarshalling methods - do not edit

    public static Taxes JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (Taxes obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Taxes();
        }
        return obj;
    }

    public static Taxes JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
        (Taxes obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);
        String textValue;
        
        textValue = ctx.attributeText(null, "Amount");
        textValue = WhitespaceConversions.trim(textValue);
        obj.setAmount(textValue == null ? null : new BigInteger(textValue));
        ctx.popObject();
        return obj;
    }

    public static Taxes JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (Taxes obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        obj.setTaxList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_36(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        IUnmarshaller unm = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes");
        unm.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes";
    }

    // JiBX generated marshalling methods - do not edit

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
        (Taxes obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        ctx.attribute(0, "Amount", obj.getAmount().toString());
        ctx.popObject();
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
        (Taxes obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_37(obj.getTaxList(), ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {

        IMarshaller mar = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes");
        mar.marshal(this, ctx);
    }

}
