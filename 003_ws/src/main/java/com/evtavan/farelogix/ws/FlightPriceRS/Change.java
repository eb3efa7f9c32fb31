/*
 * Holds one change-fee entry with the same XML shape as the cancellation bean: optional
 * Application, required Total and Amount attributes, then an Amount list, an optional Text list
 * and optional Taxes as children. JiBX builds the object with newinstance, reads the start-tag
 * attributes with unmarshalAttr, then reads children in document order with unmarshal_1_0. The
 * marshal methods emit attributes and children in the same sequence. List handling is delegated to
 * the munge adapter's static helpers, and Taxes to the unmarshaller or marshaller registered under
 * its class name.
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

public class Change implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Replaced during unmarshalling by the list returned from the adapter helpers, which receive
     * the current list as their starting point.
     */
    private List<Amount> amountList = new ArrayList<>();
    /**
     * May be null after unmarshalling, because a missing text section sets it to null instead of
     * leaving the initial empty list.
     */
    private List<Text> textList = new ArrayList<>();
    private Taxes taxes;
    private Application application;
    private BigInteger total;
    private BigInteger amount;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";

    public Change() {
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

    public Taxes getTaxes() {
        return this.taxes;
    }

    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    public Application getApplication() {
        return this.application;
    }

    public void setApplication(Application app) {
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

    public static Change JiBX_binding_FlightPriceRS_newinstance_1_0(Change target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new Change();
        }

        return target;
    }

    /**
     * Missing Application gives null; Total and Amount must be present, and each is trimmed and
     * parsed as BigInteger, so " 75 " becomes 75 and non-numeric text throws.
     */
    public static Change JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Change target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        String applicationText = WhitespaceConversions.trim(ctx.attributeText(null, "Application", null));
        target.setApplication(applicationText == null ? null : Application.valueOf(applicationText));
        String totalText = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
        target.setTotal(totalText == null ? null : new BigInteger(totalText));
        String amountText = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
        target.setAmount(amountText == null ? null : new BigInteger(amountText));
        ctx.popObject();
        return target;
    }

    public static Change JiBX_binding_FlightPriceRS_unmarshal_1_0(Change target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Amounts are read first and without a presence check, so this call must stay ahead of the
        // text and taxes reads.
        target.setAmountList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_82(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(target.getAmountList(), ctx), ctx));
        // The adapter test decides whether text children follow; a false result stores null.
        target.setTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(target.getTextList(), ctx), ctx));
        Taxes taxes = target.getTaxes();
        // Taxes is read after both lists and only if its unmarshaller reports the element present;
        // otherwise the field becomes null, discarding any earlier Taxes.
        target.setTaxes(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").isPresent(ctx) ? null : (Taxes) ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").unmarshal(taxes, ctx));
        ctx.popObject();
        return target;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Change").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Change";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Change";
    }

    /**
     * Application is written only when set, and the chain then continues from whichever context
     * the last attribute call returned. Total and Amount are required here, since toString on null
     * would throw.
     */
    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Change target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        MarshallingContext attrCtx = ctx;
        if (target.getApplication() != null) {
            attrCtx = ctx.attribute(0, "Application", target.getApplication().name());
        }

        attrCtx.attribute(0, "Total", target.getTotal().toString()).attribute(0, "Amount", target.getAmount().toString());
        ctx.popObject();
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Change target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Children are written as amounts, then texts if non-null, then taxes if non-null,
        // matching the order the unmarshal method expects.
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
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Change").marshal(this, ctx);
    }

    /**
     * valueOf and name() use these constant names directly as the attribute text.
     */
    public enum Application implements Serializable {
        PRIOR_DEP,
        AFTER_DEP,
        NO_SHOW
    }
}
