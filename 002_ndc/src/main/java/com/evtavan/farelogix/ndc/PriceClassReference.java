/*
 * Wraps a single string taken from an element's text content. The static unmarshal method reads
 * that text into the field and the static marshal method writes the field back as content. The
 * instance methods `marshal` and `unmarshal` delegate to the handler registered under this class's
 * name. It has no attributes or child elements.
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

public class PriceClassReference implements Serializable, IUnmarshallable, IMarshallable {
    private String priceClassReference;

    public String getPriceClassReference() {
        return priceClassReference;
    }

    public void setPriceClassReference(final String value) {
        priceClassReference = value;
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PriceClassReference";
    }

    /**
     * Returns the given instance when non-null, otherwise a new empty one; the context argument is
     * unused.
     */
    public static PriceClassReference JiBX_farelogix_ndc_newinstance_1_0(final PriceClassReference inst, final UnmarshallingContext ictx) throws JiBXException {
        if (inst == null) {
            return new PriceClassReference();
        } else {
            return inst;
        }
    }

    /**
     * Reads the whole text content of the current element into the field, replacing any earlier
     * value. The instance is pushed as the tracked object only for the duration of the read.
     */
    public static PriceClassReference JiBX_farelogix_ndc_unmarshal_1_0(PriceClassReference instance, final UnmarshallingContext ictx) throws JiBXException {
        String value;
        ictx.pushTrackedObject(instance);
        value = ictx.parseContentText();
        instance.setPriceClassReference(value);
        ictx.popObject();
        return instance;
    }

    public void unmarshal(final IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceClassReference").unmarshal(this, ictx);
    }

    /**
     * Emits the stored string as the element's text content, with no null check before the
     * `content` call.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(final PriceClassReference instance, final MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        ctx.content(instance.getPriceClassReference());
        ctx.popObject();
    }

    public void marshal(final IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PriceClassReference").marshal(this, ctx);
    }

    /**
     * Names the binding factory class that this class is bound through, between bar delimiters.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PriceClassReference";
    }
}
