/*
 * Holds one decimal value that is read from, and written as, the text of an XML element with no
 * attributes or child elements. Reading enters through unmarshal, which looks up the unmarshaller
 * registered under this class name and lands in the static unmarshal routine. Writing mirrors that
 * path through marshal and the static marshal routine. Each routine pushes the object on the
 * context stack before it works and pops it after.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PercentageValue implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Kept as BigDecimal so the scale of the text survives: 1.50 is held with scale 2, and equals
     * treats it as different from 1.5.
     */
    private java.math.BigDecimal percentageValue;

    public java.math.BigDecimal getPercentageValue() {
        return percentageValue;
    }

    public void setPercentageValue(java.math.BigDecimal percentageValue) {
        this.percentageValue = percentageValue;
    }

    /**
     * Names the binding factory class, between pipe characters, that the JiBX runtime looks up for
     * this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" +
        "|";

    public static PercentageValue JiBX_farelogix_ndc_newinstance_1_0(PercentageValue obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) obj = new PercentageValue();
        return obj;
    }

    public static PercentageValue JiBX_farelogix_ndc_unmarshal_1_0(PercentageValue obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        String s;

        s = ctx.parseContentText();
        s = WhitespaceConversions.trim(s);
        // The text is trimmed before parsing, so surrounding whitespace is harmless. Text that is
        // not a decimal makes the BigDecimal constructor throw NumberFormatException, which is not
        // wrapped in a JiBXException.
        obj.setPercentageValue(s == null ? null : new BigDecimal(s));

        // This pop must balance the push above before returning, or later routines on the same
        // context see the wrong object on top.
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IUnmarshaller mu = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PercentageValue");
        mu.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PercentageValue";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(PercentageValue obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        String txt = Java5DecimalConvert.serializeDecimal(obj.getPercentageValue());
        ctx.content(txt);

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        org.jibx.runtime.IMarshaller mu = ctx.getMarshaller("com.evtavan.farelogix.ndc.PercentageValue");
        mu.marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PercentageValue";
    }
}
