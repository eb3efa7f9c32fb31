/*
 * Holds an exempted-tax amount and a list of Tax entries, and converts them to and from an XML
 * element through the JiBX runtime. Reading runs in a fixed order: newinstance, then the attribute
 * step that fills amount from the Amount attribute, then the content step that fills taxList.
 * Writing mirrors this with the attribute step followed by the content step. Each static step
 * pushes the object onto the context's object stack and pops it before returning, so these calls
 * must stay paired. The instance marshal and unmarshal methods look up the handler registered
 * under the class-name string and pass themselves to it.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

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

public class ExemptedTaxes implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts as an empty list, but unmarshalling overwrites it with null when the input holds no
     * tax entries.
     */
    private List<Tax> taxList=new  ArrayList<Tax>();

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

    /**
     * Reuses the caller's object when one is given, so unmarshalling can fill an existing
     * instance; only a null argument creates a new one.
     */
    public static ExemptedTaxes JiBX_binding_FlightPriceRS_newinstance_1_0(ExemptedTaxes obj, UnmarshallingContext ctx)
            throws JiBXException
    {
        if (obj == null) {
            obj = new ExemptedTaxes();
        }
        return obj;
    }

    public static ExemptedTaxes JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ExemptedTaxes obj, UnmarshallingContext ctx)
            throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        // Reads the attribute with no namespace and trims surrounding whitespace, so " 150 "
        // becomes 150, while a decimal text such as "12.50" makes the BigInteger constructor throw
        // NumberFormatException.
        String value1 = ctx.attributeText(null, "Amount");
        value1 = WhitespaceConversions.trim(value1);
        // Null text leaves amount null instead of failing.
        BigInteger value2 = (value1 == null) ? null : new BigInteger(value1);
        obj.setAmount(value2);
        ctx.popObject();
        return obj;
    }

    public static ExemptedTaxes JiBX_binding_FlightPriceRS_unmarshal_1_0(ExemptedTaxes obj, UnmarshallingContext ctx)
            throws JiBXException
    {
        ctx.pushObject(obj);
        List value1 = null;
        // Builds the list only when the adapter's test matches at the current parse position;
        // otherwise value1 stays null.
        if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_84(ctx)) {
            value1 = JiBX_binding_FlightPriceRSMungeAdapter
                    .JiBX_binding_FlightPriceRS_unmarshal_1_84(
                            JiBX_binding_FlightPriceRSMungeAdapter
                                    .JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTaxList(),
                                            ctx), ctx);
        }

        // Runs in both cases, so a response without tax entries leaves taxList null, not empty.
        obj.setTaxList(value1);

        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        // The lookup key is the same class-name string that JiBX_getName and JiBX_className
        // return.
        IUnmarshaller unmarshaller1 =
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes");
        unmarshaller1.unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes";
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ExemptedTaxes obj, MarshallingContext ctx)
            throws JiBXException
    {
        ctx.pushObject(obj);
        // Calls toString directly, so amount must be non-null before marshalling.
        ctx.attribute(0, "Amount", obj.getAmount().toString());
        ctx.popObject();
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExemptedTaxes obj, MarshallingContext ctx)
            throws JiBXException
    {
        ctx.pushObject(obj);
        List value1 = obj.getTaxList();
        // A null list writes no child content, which matches the null that unmarshalling stores
        // when no entries were read.
        if (value1 != null) {
            JiBX_binding_FlightPriceRSMungeAdapter
                    .JiBX_binding_FlightPriceRS_marshal_1_84(
                            value1, ctx);
        }

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        IMarshaller marshaller1 =
                ictx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ExemptedTaxes");
        marshaller1.marshal(this, ictx);
    }
    /**
     * Names the binding factory this class is bound through; each entry is wrapped in pipe
     * delimiters.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";
}
