/*
 * Binds a currency amount element to CurrencyAmountEncodedType and adds no fields of its own. Its
 * static attribute and content routines push the given instance on the JiBX context, run the
 * matching superclass routine on it, and pop it, so the superclass defines everything that is read
 * and written. The instance methods marshal and unmarshal let the JiBX runtime handle an object of
 * this class directly, by looking up the marshaller or unmarshaller registered under its fully
 * qualified name.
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

public  class EncodedCurrencyAmount
    extends CurrencyAmountEncodedType
    implements Serializable,IUnmarshallable,IMarshallable
{

    /** JiBX JiBX_farelogix_ndcFactory binding list. */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /** Creator method for Java class com.evtavan.farelogix.ndc.EncodedCurrencyAmount. */
    @SuppressWarnings("unused")
	public static EncodedCurrencyAmount JiBX_farelogix_ndc_newinstance_2_0(EncodedCurrencyAmount JiBX_farelogix_ndc_a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        // A supplied instance is reused and a new one is created only when null is passed, so
        // unmarshalling can fill an existing object.
        if (JiBX_farelogix_ndc_a_instance == null) {
            JiBX_farelogix_ndc_a_instance = new EncodedCurrencyAmount();
        }
        return JiBX_farelogix_ndc_a_instance;
    }

    /**
     * Unmarshal attributes for Java class com.evtavan.farelogix.ndc.EncodedCurrencyAmount.
     */
    public static EncodedCurrencyAmount JiBX_farelogix_ndc_unmarshalAttr_2_0(EncodedCurrencyAmount JiBX_farelogix_ndc_a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(JiBX_farelogix_ndc_a_instance);
        // All attributes come from the superclass routine; the cast only picks out that routine's
        // parameter type.
        CurrencyAmountEncodedType.JiBX_farelogix_ndc_unmarshalAttr_1_0((CurrencyAmountEncodedType)JiBX_farelogix_ndc_a_instance,
            ctx);
        ctx.popObject();
        return JiBX_farelogix_ndc_a_instance;
    }

    /**
     * Unmarshal object for Java class com.evtavan.farelogix.ndc.EncodedCurrencyAmount.
     */
    public static EncodedCurrencyAmount JiBX_farelogix_ndc_unmarshal_2_0(EncodedCurrencyAmount JiBX_farelogix_ndc_a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_a_instance);
        // The content likewise comes entirely from the superclass routine, which is called once
        // the parser has moved past the start tag.
        CurrencyAmountEncodedType.JiBX_farelogix_ndc_unmarshal_1_0((CurrencyAmountEncodedType)JiBX_farelogix_ndc_a_instance,
            ctx);
        ctx.popObject();
        return JiBX_farelogix_ndc_a_instance;
    }

    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException
    {
        // The unmarshaller is looked up by the same class name string that JiBX_getName returns,
        // and it is handed this object to fill.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyAmount").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.EncodedCurrencyAmount";
    }

    /**
     * Marshal attributes for Java class com.evtavan.farelogix.ndc.EncodedCurrencyAmount.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(EncodedCurrencyAmount JiBX_farelogix_ndc_a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_a_instance);
        CurrencyAmountEncodedType.JiBX_farelogix_ndc_marshalAttr_1_0((CurrencyAmountEncodedType)JiBX_farelogix_ndc_a_instance,
            ctx);
        ctx.popObject();
    }

    /**
     * Marshal object for Java class com.evtavan.farelogix.ndc.EncodedCurrencyAmount.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(EncodedCurrencyAmount JiBX_farelogix_ndc_a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_a_instance);
        CurrencyAmountEncodedType.JiBX_farelogix_ndc_marshal_1_0((CurrencyAmountEncodedType)JiBX_farelogix_ndc_a_instance,
            ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx)
        throws JiBXException
    {
        // The marshaller is looked up under this class's fully qualified name, and this object is
        // passed to it for writing.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyAmount").marshal(this, ctx);
    }

    /**
     * This returns the same fully qualified name that the marshaller lookup above uses.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.EncodedCurrencyAmount";
    }
}
