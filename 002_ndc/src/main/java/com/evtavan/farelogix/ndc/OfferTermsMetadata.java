/*
 * Adds no fields of its own. Every read and write step here calls the matching static method of
 * MetadataObjectBaseType with this object, so its XML form is the base type's attributes and
 * content. Each step wraps that base call between a push and a pop of this object on the context
 * stack. Attributes go through unmarshalAttr and marshalAttr, and content goes through unmarshal
 * and marshal.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class OfferTermsMetadata
    extends MetadataObjectBaseType
    implements Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";




    /**
     * Creates the subclass rather than the base type, so the base-type parsing fills an
     * OfferTermsMetadata instance.
     */
    public static com.evtavan.farelogix.ndc.OfferTermsMetadata JiBX_farelogix_ndc_newinstance_2_0(com.evtavan.farelogix.ndc.OfferTermsMetadata obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.OfferTermsMetadata();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.OfferTermsMetadata JiBX_farelogix_ndc_unmarshalAttr_2_0(com.evtavan.farelogix.ndc.OfferTermsMetadata obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushTrackedObject(obj);
        // Passing obj lets the base method set the inherited attribute fields directly on this
        // instance.
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public static com.evtavan.farelogix.ndc.OfferTermsMetadata JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.OfferTermsMetadata obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        // All child content is read by the base type, because this class declares nothing extra.
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Looks up the unmarshaller registered under this class name and passes itself as the
        // target to fill.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadata").unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OfferTermsMetadata";
    }





    public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.OfferTermsMetadata obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        // The attribute output comes entirely from the base type.
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.OfferTermsMetadata obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        // The content output also comes entirely from the base type, between this object's push
        // and pop.
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        ctx.popObject();
    }

    public void marshal(org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Looks up the marshaller registered under this class name and passes itself to it for
        // writing.
        ictx.getMarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadata").marshal(this, ictx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferTermsMetadata";
    }
}
