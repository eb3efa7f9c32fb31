/*
 * A price type that adds no fields to CurrencyAmountOptType. Each binding method pushes this
 * object onto the JiBX context and delegates to the parent's 1_0 method of the same kind, so
 * reading and writing follow the parent's layout. Only newinstance differs: it builds this
 * subclass, so the parent methods fill a SimpleCurrencyPrice.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SimpleCurrencyPrice extends CurrencyAmountOptType implements Serializable, IUnmarshallable, IMarshallable {

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public SimpleCurrencyPrice() {
        super();
    }

    /**
     * Returns the given target when present; otherwise it creates a new SimpleCurrencyPrice, which
     * the parent reader then fills as a CurrencyAmountOptType.
     */
    public static SimpleCurrencyPrice JiBX_farelogix_ndc_newinstance_2_0(SimpleCurrencyPrice target,
            UnmarshallingContext ctx) throws JiBXException {

        if (target == null)
            target = new SimpleCurrencyPrice();

        return target;
    }

    public static SimpleCurrencyPrice JiBX_farelogix_ndc_unmarshalAttr_2_0(SimpleCurrencyPrice target,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(target);
        // The parent reads the attributes into this same object, so any change to attribute
        // handling belongs in CurrencyAmountOptType.
        CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(target, ctx);
        ctx.popObject();
        return target;
    }

    public static SimpleCurrencyPrice JiBX_farelogix_ndc_unmarshal_2_0(SimpleCurrencyPrice target,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        // Child content is read entirely by the parent's reader, with this object as the target.
        CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(target, ctx);
        ctx.popObject();
        return target;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SimpleCurrencyPrice";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(SimpleCurrencyPrice target, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        // Runs while the enclosing start tag is still open, so the parent's attributes land on it;
        // marshal below then writes the content.
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(target, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(SimpleCurrencyPrice target, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(target);
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(target, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // The marshaller is found by this class name, which must match JiBX_getName and
        // JiBX_className.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SimpleCurrencyPrice";
    }
}
