/*
 * Holds one cancellation entry bound to XML through JiBX, with an optional Application attribute,
 * required Total and Amount attributes, and child content made of a repeated Amount list, an
 * optional Text list and an optional Taxes element. Unmarshalling goes through newinstance, the
 * attribute reader and then the content reader, which takes children in the fixed order amounts,
 * texts, taxes. Marshalling writes attributes and children in that same order. Both list fields
 * pass through static helpers on the munge adapter class, and Taxes goes through the unmarshaller
 * or marshaller registered under its class name.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Cancel implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * During unmarshalling the current list is handed to the adapter's newinstance helper and the
     * field is replaced by the list the adapter's unmarshal helper returns.
     */
    private List<Amount> amountList = new ArrayList<>();
    /**
     * Starts empty but becomes null after unmarshalling whenever the adapter's test finds no text
     * children, so callers of getTextList must handle null.
     */
    private List<Text> textList = new ArrayList<>();
    private com.evtavan.farelogix.ws.FlightPriceRS.Taxes taxes;
    private Cancel.Application application;
    private java.math.BigInteger total;
    private java.math.BigInteger amount;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";

    public Cancel() {
    }

    public List<Amount> getAmountList() {
        return this.amountList;
    }

    public void setAmountList(List<Amount> amountList) {
        this.amountList = amountList;
    }

    public List<Text> getTextList() {
        return this.textList;
    }

    public void setTextList(List<Text> textList) {
        this.textList = textList;
    }

    public com.evtavan.farelogix.ws.FlightPriceRS.Taxes getTaxes() {
        return this.taxes;
    }

    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    public Cancel.Application getApplication() {
        return this.application;
    }

    public void setApplication(Cancel.Application app) {
        this.application = app;
    }

    public BigInteger getTotal() {
        return this.total;
    }

    public void setTotal(BigInteger total) {
        this.total = total;
    }

    public BigInteger getAmount() {
        return this.amount;
    }

    public void setAmount(BigInteger amount) {
        this.amount = amount;
    }

    public static Cancel JiBX_binding_FlightPriceRS_newinstance_1_0(Cancel target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new Cancel();
        }

        return target;
    }

    /**
     * Application is optional and left null when the attribute is missing; Total and Amount are
     * required and parsed as BigInteger, so "120" gives 120 while "12.50" makes the constructor
     * throw.
     */
    public static Cancel JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Cancel target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        String applicationText = WhitespaceConversions.trim(ctx.attributeText(null, "Application", null));
        target.setApplication(applicationText == null ? null : Cancel.Application.valueOf(applicationText));
        String totalText = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
        target.setTotal(totalText == null ? null : new BigInteger(totalText));
        String amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
        target.setAmount(amountText == null ? null : new BigInteger(amountText));
        ctx.popObject();
        return target;
    }

    public static Cancel JiBX_binding_FlightPriceRS_unmarshal_1_0(Cancel target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Amount children are read unconditionally, unlike the text list and taxes that follow,
        // which each sit behind a presence test.
        target.setAmountList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_82(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(target.getAmountList(), ctx), ctx));
        // When the adapter's test reports that no text child comes next, the field is set to null
        // rather than kept as the empty default list.
        target.setTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(target.getTextList(), ctx), ctx));
        // The current Taxes value, null on a fresh object, is offered to the Taxes unmarshaller as
        // its target.
        Taxes taxes = target.getTaxes();
        // Taxes, when present, is unmarshalled after the lists; the child order here must match
        // the element order in the document.
        target.setTaxes(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").isPresent(ctx) ? null : (Taxes) ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").unmarshal(taxes, ctx));
        ctx.popObject();
        return target;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Cancel").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Cancel";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Cancel";
    }

    /**
     * The attribute context is chained: attrCtx starts as ctx, moves on only if Application is
     * written, and then Total and Amount are appended. Both must be non-null because toString is
     * called on them.
     */
    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Cancel target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        MarshallingContext attrCtx = ctx;
        if (target.getApplication() != null) {
            attrCtx = ctx.attribute(0, "Application", target.getApplication().name());
        }

        attrCtx.attribute(0, "Total", target.getTotal().toString()).attribute(0, "Amount", target.getAmount().toString());
        ctx.popObject();
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Cancel target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // The amount list is always written, while the text list and taxes are skipped when null,
        // mirroring the guarded reads in the unmarshal method.
        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_83(target.getAmountList(), ctx);
        List<Text> textList = target.getTextList();
        if (textList != null) {
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(textList, ctx);
        }

        Taxes taxes = target.getTaxes();
        if (taxes != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").marshal(taxes, ctx);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Cancel").marshal(this, ctx);
    }

    /**
     * Constant names are the exact attribute strings, since unmarshalling uses valueOf and
     * marshalling uses name().
     */
    public enum Application implements Serializable {
        PRIOR_DEP,
        AFTER_DEP,
        NO_SHOW
    }
}
