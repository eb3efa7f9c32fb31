/*
 * Binds a currency price element to CurrencyAmountEncodedType without adding any state. Each
 * static attribute or content routine wraps the corresponding superclass routine between a push
 * and a pop of the instance on the JiBX context, so the XML shape is exactly the superclass's. The
 * marshal and unmarshal instance methods let the JiBX runtime work on an object of this class by
 * fetching the handler registered under the fully qualified class name and passing the object to
 * it.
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

public  class EncodedCurrencyPrice
    extends CurrencyAmountEncodedType
    implements Serializable,IUnmarshallable,IMarshallable
{

    /** JiBX JiBX_farelogix_ndcFactory binding list. */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /** Creator method for Java class com.evtavan.farelogix.ndc.EncodedCurrencyPrice. */
    @SuppressWarnings("unused")
	public static EncodedCurrencyPrice JiBX_farelogix_ndc_newinstance_2_0(EncodedCurrencyPrice JiBX_farelogix_ndc_a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        // A null argument produces a new object; otherwise the given one is returned and filled,
        // which allows unmarshalling into an existing price.
        if (JiBX_farelogix_ndc_a_instance == null) {
            JiBX_farelogix_ndc_a_instance = new EncodedCurrencyPrice();
        }
        return JiBX_farelogix_ndc_a_instance;
    }

    /**
     * Unmarshal attributes for Java class com.evtavan.farelogix.ndc.EncodedCurrencyPrice.
     */
    public static EncodedCurrencyPrice JiBX_farelogix_ndc_unmarshalAttr_2_0(EncodedCurrencyPrice JiBX_farelogix_ndc_a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(JiBX_farelogix_ndc_a_instance);
        // Attribute reading is left entirely to the superclass routine, and the cast selects that
        // routine's parameter type.
        CurrencyAmountEncodedType.JiBX_farelogix_ndc_unmarshalAttr_1_0((CurrencyAmountEncodedType)JiBX_farelogix_ndc_a_instance,
            ctx);
        ctx.popObject();
        return JiBX_farelogix_ndc_a_instance;
    }

    /**
     * Unmarshal object for Java class com.evtavan.farelogix.ndc.EncodedCurrencyPrice.
     */
    public static EncodedCurrencyPrice JiBX_farelogix_ndc_unmarshal_2_0(EncodedCurrencyPrice JiBX_farelogix_ndc_a_instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_a_instance);
        // Content reading is likewise delegated to the superclass and happens after the start tag
        // has been passed.
        CurrencyAmountEncodedType.JiBX_farelogix_ndc_unmarshal_1_0((CurrencyAmountEncodedType)JiBX_farelogix_ndc_a_instance,
            ctx);
        ctx.popObject();
        return JiBX_farelogix_ndc_a_instance;
    }

    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException
    {
        // The lookup key is the class name string that JiBX_getName also returns, and this object
        // is passed as the target to fill.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.EncodedCurrencyPrice";
    }

    /**
     * Marshal attributes for Java class com.evtavan.farelogix.ndc.EncodedCurrencyPrice.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(EncodedCurrencyPrice JiBX_farelogix_ndc_a_instance,
        MarshallingContext ctx) throws JiBXException {
        // This writes only what the superclass attribute routine writes, while the start tag is
        // still open.
        ctx.pushObject(JiBX_farelogix_ndc_a_instance);
        CurrencyAmountEncodedType.JiBX_farelogix_ndc_marshalAttr_1_0((CurrencyAmountEncodedType)JiBX_farelogix_ndc_a_instance,
            ctx);
        ctx.popObject();
    }

    /**
     * Marshal object for Java class com.evtavan.farelogix.ndc.EncodedCurrencyPrice.
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(EncodedCurrencyPrice JiBX_farelogix_ndc_a_instance,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_a_instance);
        CurrencyAmountEncodedType.JiBX_farelogix_ndc_marshal_1_0((CurrencyAmountEncodedType)JiBX_farelogix_ndc_a_instance,
            ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx)
        throws JiBXException
    {
        // The marshaller is found by the fully qualified class name and is given this object to
        // write.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.EncodedCurrencyPrice";
    }
}
