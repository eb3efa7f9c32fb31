/*
 * Maps a taxes XML element to and from this bean through the JiBX runtime: the Amount attribute
 * becomes a BigInteger and the child Tax elements become a list of Tax objects. Reading goes
 * through newinstance, which supplies the object, then unmarshalAttr for the attribute and
 * unmarshal for the children. Writing mirrors this with marshalAttr and marshal. The list work is
 * handed to static methods of JiBX_binding_PNRViewRSMungeAdapter, and the public marshal and
 * unmarshal look up the handler registered under this class name and delegate to it.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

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

public class Taxes implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Starts as an empty list, but unmarshalling sets it to null when the element has no Tax
     * children, so callers must handle null.
     */
    private List<Tax> taxList = new ArrayList<>();

    private BigInteger amount;

    public List<Tax> getTaxList() {
        return taxList;
    }

    public void setTaxList(List<Tax> taxList) {
        this.taxList = taxList;
    }

    public BigInteger getAmount() {
        return amount;
    }

    public void setAmount(BigInteger amount) {
        this.amount = amount;
    }

    public static Taxes JiBX_binding_PNRViewRS_newinstance_1_0(Taxes instance,
            UnmarshallingContext ctx) throws JiBXException {
        // A caller-supplied instance is filled in place; a new one is constructed only when none
        // is given.
        if (instance == null) instance = new Taxes();
        return instance;
    }

    public static Taxes JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Taxes instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        String value;
        BigInteger convertedValue;
        value = ctx.attributeText(null, "Amount");
        // The text is trimmed before parsing, so " 125 " becomes 125, and any non-digit text left
        // after trimming makes the BigInteger constructor throw NumberFormatException.
        value = WhitespaceConversions.trim(value);
        convertedValue = value == null ? null : (new BigInteger(value));
        instance.setAmount(convertedValue);
        ctx.popObject();
        return instance;
    }

    public static Taxes JiBX_binding_PNRViewRS_unmarshal_1_0(Taxes instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        if (JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_413(ctx)) {
            // The current list is passed to the adapter's factory method, and whatever list the
            // adapter returns replaces the field.
            instance.setTaxList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_413(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getTaxList(), ctx), ctx));
        } else {
            instance.setTaxList(null);
        }
        ctx.popObject();
        return instance;
    }

    @Override
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").unmarshal(this, ctx);
    }

    @Override
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Taxes";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Taxes";
    }

    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Taxes instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        int namespaceIndex;
        namespaceIndex = 0;
        // Amount is written unconditionally and converted with toString, so it must be set before
        // marshalling.
        ctx.attribute(namespaceIndex, "Amount", instance.getAmount().toString());
        ctx.popObject();
    }

    @SuppressWarnings("unchecked")
    public static void JiBX_binding_PNRViewRS_marshal_1_0(Taxes instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        java.util.List list;
        list = instance.getTaxList();
        // A null list, as left by reading an element without Tax children, writes no children at
        // all.
        if (list != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_413(list, ctx);
        }
        ctx.popObject();
    }

    @Override
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").marshal(this, ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

}
