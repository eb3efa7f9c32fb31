/*
 * Carries a single text value bound as the whole text content of an element. Reading takes the
 * parser's content text at the current position and stores it; writing emits the stored string as
 * content. The marshal and unmarshal instance methods look up the handler registered under the
 * class's full name and apply it to this object.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OfferInstructionReferences implements java.io.Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Holds the element text as read, as one string with no splitting into separate references.
     */
    private java.lang.String offerInstructionReferences;
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public java.lang.String getOfferInstructionReferences() {
        return offerInstructionReferences;
    }

    public void setOfferInstructionReferences(java.lang.String offerInstructionReferences) {
        this.offerInstructionReferences = offerInstructionReferences;
    }

    public static com.evtavan.farelogix.ndc.OfferInstructionReferences JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.OfferInstructionReferences instance, UnmarshallingContext ctx) throws JiBXException {
        if(instance == null)
            instance = new com.evtavan.farelogix.ndc.OfferInstructionReferences();
        return instance;
    }

    public static com.evtavan.farelogix.ndc.OfferInstructionReferences JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.OfferInstructionReferences instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        // Takes the text content at the current parser position as one string and stores it
        // unchanged.
        instance.setOfferInstructionReferences(ctx.parseContentText());
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferInstructionReferences").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.OfferInstructionReferences";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.OfferInstructionReferences instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Writes the stored string back as element content, the counterpart of the read above.
        ctx.content(instance.getOfferInstructionReferences());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        // Uses the same full class name as the unmarshal lookup, so the two directions resolve
        // handlers registered under one key.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferInstructionReferences").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferInstructionReferences";
    }
}
