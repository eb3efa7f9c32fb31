/*
 * Converts the container of a flight price response's taxes: a required whole-number Amount
 * attribute and a sequence of Tax children. Attributes and child content are handled by separate
 * static methods, and each one brackets its work with a push and a pop of the context's current
 * object. The Tax list is read and written through the munge adapter's methods. The instance
 * marshal and unmarshal methods delegate to the handlers registered under the class name.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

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

public class Taxes implements Serializable, IUnmarshallable, IMarshallable
{
    // begin inserted code
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";
    // end inserted code

    private List<Tax> taxList = new ArrayList<Tax>();
    /**
     * Whole-number value of the Amount attribute; it is required when read and must be non-null
     * when written.
     */
    private BigInteger amount;

    /**
     * Returns the held list itself; it is null after unmarshalling input that has no Tax element.
     */
    public List<Tax> getTaxList()
    {
        return taxList;
    }

    /**
     * Stores the reference as given; a null list makes marshalling write no Tax elements.
     */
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

    // begin inserted code
    public static Taxes JiBX_binding_FlightPriceRS_newinstance_1_0(
        Taxes obj, UnmarshallingContext ctx) throws JiBXException
    {
        // Reuses the caller's instance when one is given, so its fields are overwritten in place.
        if (obj == null) {
            obj = new Taxes();
        }
        return obj;
    }

    public static Taxes JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Taxes obj,
        UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        // Amount is required: the two-argument attributeText throws JiBXException when it is
        // missing, and non-integer text such as 10.5 makes BigInteger throw NumberFormatException.
        String amountstr = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
        obj.setAmount(amountstr == null ? null : new BigInteger(amountstr));
        ctx.popObject();
        return obj;
    }

    public static Taxes JiBX_binding_FlightPriceRS_unmarshal_1_0(
        Taxes obj, UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(obj);
        // When no Tax element comes next, the list is set to null rather than left empty.
        obj.setTaxList(
            com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_84(
                ctx) ? com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_84(
                com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                    obj.getTaxList(),
                    ctx),
                ctx) : null);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").unmarshal(this, ctx);
    }

    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Taxes";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Taxes";
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
        Taxes obj, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(obj);
        // No null check is made here, so the amount must be set before marshalling.
        ctx.attribute(0, "Amount", obj.getAmount().toString());
        ctx.popObject();
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(
        Taxes obj, MarshallingContext ctx) throws JiBXException
    {
        List taxList;

        ctx.pushObject(obj);
        taxList = obj.getTaxList();
        // A null list writes nothing; otherwise the whole list is passed to the adapter.
        if (taxList != null) {
            com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_84(
                taxList,
                ctx);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Taxes").marshal(this, ctx);
    }
     // end inserted code
}
