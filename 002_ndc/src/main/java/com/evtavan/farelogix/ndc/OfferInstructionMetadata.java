/*
 * Metadata object with no fields of its own beyond MetadataObjectBaseType. Each static read or
 * write routine puts the instance on the context stack and passes it to the base type's matching
 * attribute or content routine, so the base fields are filled or written in place. The instance
 * methods marshal and unmarshal let the JiBX runtime handle the object directly: they look up the
 * handler registered under the class's full name and apply it to this object.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OfferInstructionMetadata extends com.evtavan.farelogix.ndc.MetadataObjectBaseType implements java.io.Serializable, IUnmarshallable, IMarshallable
{
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static com.evtavan.farelogix.ndc.OfferInstructionMetadata JiBX_farelogix_ndc_newinstance_2_0(com.evtavan.farelogix.ndc.OfferInstructionMetadata instance, UnmarshallingContext ctx) throws JiBXException {
        if(instance == null)
            instance = new com.evtavan.farelogix.ndc.OfferInstructionMetadata();
        return instance;
    }

    public static com.evtavan.farelogix.ndc.OfferInstructionMetadata JiBX_farelogix_ndc_unmarshalAttr_2_0(com.evtavan.farelogix.ndc.OfferInstructionMetadata instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        // The instance itself is passed to the base attribute reader, so the inherited fields are
        // set on this object rather than on a copy.
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public static com.evtavan.farelogix.ndc.OfferInstructionMetadata JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.OfferInstructionMetadata instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Content reading is left wholly to the base type; this class reads no element of its own.
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        // The lookup key is the same string that JiBX_getName and JiBX_className return, so a
        // rename has to change all three together.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadata").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.OfferInstructionMetadata";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.OfferInstructionMetadata instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Writes the inherited attributes only; the content routine below writes the elements, and
        // the two follow the same split as reading.
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.OfferInstructionMetadata instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        // Mirrors unmarshal: the registered marshaller receives this object and the caller's
        // context.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadata").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferInstructionMetadata";
    }
}
