/*
 * Wraps a single text value that is stored as an element's content, with no attributes and no
 * child elements. The static methods copy that text directly between the field and the element
 * content. The instance methods unmarshal and marshal delegate to handlers that the context looks
 * up under this class's name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class OfferReferences implements Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    private String offerReferences;

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";



    public String getOfferReferences() {
        return offerReferences;
    }

    public void setOfferReferences(String offerReferences) {
        this.offerReferences = offerReferences;
    }


    /**
     * An existing instance is reused when one is passed in; a new one is created only for null.
     */
    public static com.evtavan.farelogix.ndc.OfferReferences JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.OfferReferences obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.OfferReferences();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.OfferReferences JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.OfferReferences obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushTrackedObject(obj);
        // The element's whole text content becomes the field value.
        obj.setOfferReferences(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.OfferReferences obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        // Writes the stored text as the element's content.
        ctx.content(obj.getOfferReferences());
        ctx.popObject();
    }

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferReferences").unmarshal(this, ictx);
    }

    /**
     * Returns the same name that unmarshal and marshal use as their lookup key.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OfferReferences";
    }

    public void marshal(org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.OfferReferences").marshal(this, ictx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferReferences";
    }
}
