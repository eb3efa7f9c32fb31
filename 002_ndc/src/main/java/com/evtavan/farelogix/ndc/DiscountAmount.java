/*
 * Reuses CurrencyAmountOptType unchanged as its own bindable DiscountAmount class for the JiBX
 * runtime, adding no fields. Every static routine wraps the matching CurrencyAmountOptType routine
 * in a push and pop of the object on the context stack, and marshal and unmarshal look up the
 * registered handler by this class's fully qualified name.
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

public class DiscountAmount
    extends CurrencyAmountOptType
    implements Serializable, IUnmarshallable, IMarshallable
{

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the given object when one exists so unmarshalling can fill it in place; a null obj
     * gets a new instance.
     */
    public static com.evtavan.farelogix.ndc.DiscountAmount
        JiBX_farelogix_ndc_newinstance_2_0
        (com.evtavan.farelogix.ndc.DiscountAmount obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.DiscountAmount();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DiscountAmount
        JiBX_farelogix_ndc_unmarshalAttr_2_0
        (com.evtavan.farelogix.ndc.DiscountAmount obj,
        UnmarshallingContext ctx) throws JiBXException {

        // The push makes obj current for the parent's attribute reading and must be matched by the
        // pop below.
        ctx.pushTrackedObject(obj);
        CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj,
            ctx);
        ctx.popObject();
        return obj;
    }

    public static com.evtavan.farelogix.ndc.DiscountAmount
        JiBX_farelogix_ndc_unmarshal_2_0
        (com.evtavan.farelogix.ndc.DiscountAmount obj,
        UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // All content, like all attributes, comes from CurrencyAmountOptType; nothing is read here
        // beyond that call.
        CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal this object from an XML element.
     * @param ctx unmarshalling context
     */
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException
    {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountAmount").unmarshal(this, ctx);
    }

    /**
     * The name returned here matches the key unmarshal uses to find the handler.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DiscountAmount";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0
        (com.evtavan.farelogix.ndc.DiscountAmount obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj,
            ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0
        (com.evtavan.farelogix.ndc.DiscountAmount obj,
        MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // Output is exactly what the parent writes, since this class holds no state of its own.
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        ctx.popObject();
    }

    /**
     * Marshal this object to an XML element.
     * @param ctx marshalling context
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Marshaller lookup uses the same fully qualified name JiBX_className returns.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DiscountAmount").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DiscountAmount";
    }
}
