/*
 * Wraps a list of OfferInstructionMetadata objects for XML binding. Reading hands the current list
 * to the munge adapter and stores whichever list the adapter returns; writing passes the list to
 * the adapter, and this class adds no wrapper element around the items. The marshal and unmarshal
 * instance methods resolve the handler registered under this class's full name and apply it to
 * this object.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OfferInstructionMetadatas implements java.io.Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Begins empty instead of null; the setter accepts any list, and the unmarshal routine
     * replaces the field with the adapter's result.
     */
    private java.util.List<com.evtavan.farelogix.ndc.OfferInstructionMetadata> offerInstructionMetadataList = new java.util.ArrayList<>();
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public java.util.List<com.evtavan.farelogix.ndc.OfferInstructionMetadata> getOfferInstructionMetadataList() {
        return offerInstructionMetadataList;
    }

    public void setOfferInstructionMetadataList(java.util.List<com.evtavan.farelogix.ndc.OfferInstructionMetadata> offerInstructionMetadataList) {
        this.offerInstructionMetadataList = offerInstructionMetadataList;
    }

    public static com.evtavan.farelogix.ndc.OfferInstructionMetadatas JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.OfferInstructionMetadatas instance, UnmarshallingContext ctx) throws JiBXException {
        if(instance == null)
            instance = new com.evtavan.farelogix.ndc.OfferInstructionMetadatas();
        return instance;
    }

    public static com.evtavan.farelogix.ndc.OfferInstructionMetadatas JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.OfferInstructionMetadatas instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        // The current list goes to the adapter's newinstance first, and the list returned by the
        // adapter's unmarshal is the one stored, whether or not it is the same object.
        instance.setOfferInstructionMetadataList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_339(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getOfferInstructionMetadataList(), ctx),ctx));
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        // Looks up the unmarshaller under the same name JiBX_getName returns and lets it fill this
        // object in place.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadatas").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.OfferInstructionMetadatas";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.OfferInstructionMetadatas instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Write and read both go through routines numbered 339 on the adapter, so the item format
        // is defined in one place for both directions.
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_339(instance.getOfferInstructionMetadataList(), ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadatas").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferInstructionMetadatas";
    }
}
