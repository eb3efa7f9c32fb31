/*
 * Maps an XML element whose text is a whole number, with a required Unit attribute and an optional
 * MinMax attribute, onto a serializable bean for the JiBX runtime. The static newinstance method
 * supplies the target, unmarshalAttr fills the attribute fields, unmarshal_1_0 fills the number
 * from the content, and marshalAttr and marshal_1_0 write the same pieces back. The instance
 * marshal and unmarshal methods hand off to whatever marshaller or unmarshaller the context has
 * registered under this class's full name.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Amount implements Serializable, IUnmarshallable, IMarshallable {
    private java.math.BigInteger integer;
    private Amount.Unit unit;
    private Amount.MinMax minMax;
    /**
     * Names the binding factory class, between bar separators, that the JiBX runtime uses to find
     * this class's binding.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";

    public Amount() {
    }

    public BigInteger getInteger() {
        return this.integer;
    }

    public void setInteger(BigInteger integer) {
        this.integer = integer;
    }

    public Amount.Unit getUnit() {
        return this.unit;
    }

    public void setUnit(Amount.Unit unit) {
        this.unit = unit;
    }

    public Amount.MinMax getMinMax() {
        return this.minMax;
    }

    public void setMinMax(Amount.MinMax minMax) {
        this.minMax = minMax;
    }

    /**
     * Keeps a target the caller already holds and creates an empty Amount only when given null.
     */
    public static Amount JiBX_binding_FlightPriceRS_newinstance_1_0(Amount target, UnmarshallingContext ctx) throws JiBXException {
        if (target == null) {
            target = new Amount();
        }

        return target;
    }

    /**
     * Unit is read with the two-argument attributeText, so that attribute is required, while
     * MinMax passes a null default and stays null when absent; trimmed text must equal a constant
     * name exactly, for example "MAX", or valueOf throws.
     */
    public static Amount JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Amount target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(target);
        String unitText = WhitespaceConversions.trim(ctx.attributeText(null, "Unit"));
        target.setUnit(unitText == null ? null : Amount.Unit.valueOf(unitText));
        String minMaxText = WhitespaceConversions.trim(ctx.attributeText(null, "MinMax", null));
        target.setMinMax(minMaxText == null ? null : Amount.MinMax.valueOf(minMaxText));
        ctx.popObject();
        return target;
    }

    /**
     * Content such as " 150 " is trimmed to "150" and parsed as BigInteger 150; non-numeric text
     * makes the BigInteger constructor throw.
     */
    public static Amount JiBX_binding_FlightPriceRS_unmarshal_1_0(Amount target, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        String text = WhitespaceConversions.trim(ctx.parseContentText());
        target.setInteger(text == null ? null : new BigInteger(text));
        ctx.popObject();
        return target;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Amount";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Amount";
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Amount target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // Unit must be set before marshalling because its name is written unconditionally, whereas
        // MinMax is added to the chained attribute context only when non-null.
        MarshallingContext attrCtx = ctx.attribute(0, "Unit", target.getUnit().name());
        if (target.getMinMax() != null) {
            attrCtx.attribute(0, "MinMax", target.getMinMax().name());
        }

        ctx.popObject();
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Amount target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        // The element content is the decimal string of the integer field, so that field must be
        // non-null here.
        ctx.content(target.getInteger().toString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Amount").marshal(this, ctx);
    }

    public enum MinMax implements Serializable {
        MIN,
        MAX
    }

    public enum Unit implements Serializable {
        A,
        P
    }
}
