/*
 * Binds a total element with two children: an Amount element read and written as plain text, and
 * an optional currency code element handled by the CurrencyCode binding from CommonTypes.
 * unmarshal reads Amount first, then asks the CurrencyCode unmarshaller whether its element comes
 * next. marshal writes the two in the same order, and the public marshal and unmarshal delegate to
 * the handler registered under this class name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Стоимость всех документов в PNR, включая EMD
 */
public class Total implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Kept as the raw element text; no numeric parsing happens here, unlike the BigInteger amount
     * in Taxes.
     */
    private String amount;

    private CurrencyCode currencyCode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(CurrencyCode currencyCode) {
        this.currencyCode = currencyCode;
    }

    public static Total JiBX_binding_PNRViewRS_newinstance_1_0(Total instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) instance = new Total();
        return instance;
    }

    public static Total JiBX_binding_PNRViewRS_unmarshal_1_0(Total instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        String amountText;
        CurrencyCode code;
        // Amount is read first and without a default, ahead of the optional currency code.
        amountText = ctx.parseElementText(null, "Amount");
        instance.setAmount(amountText);
        // isPresent checks whether the next element belongs to the CurrencyCode binding. If it
        // does, the existing currencyCode object is handed to that unmarshaller and the returned
        // object is stored; otherwise the field is cleared to null.
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").isPresent(ctx)) {
            code = instance.getCurrencyCode();
            code = ((CurrencyCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(code, ctx));
        } else {
            code = null;
        }
        instance.setCurrencyCode(code);
        ctx.popObject();
        return instance;
    }

    @Override
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Total").unmarshal(this, ctx);
    }

    @Override
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Total";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Total";
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_0(Total instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        int namespaceIndex;
        namespaceIndex = 0;
        // Amount is always written as an element, matching the read that takes it without a
        // default.
        ctx.element(namespaceIndex, "Amount", instance.getAmount());
        // A null currency code writes nothing, which reads back as null through the isPresent
        // check.
        if (instance.getCurrencyCode() != null) {
            CurrencyCode code;
            code = instance.getCurrencyCode();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(code, ctx);
        }
        ctx.popObject();
    }

    @Override
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Total").marshal(this, ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

}
