/*
 * Wraps one text value that is read from, and written as, an element's content. The element has no
 * attributes and no child elements. The static unmarshal and marshal methods move the text
 * directly between the field and the content. The instance methods go through handlers that the
 * context finds under this class's name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class OfferTermReferences implements Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    private String offerTermReferences;

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";



    public String getOfferTermReferences() {
        return offerTermReferences;
    }

    public void setOfferTermReferences(String offerTermReferences) {
        this.offerTermReferences = offerTermReferences;
    }


    /**
     * Only a null argument produces a new object; a passed-in instance is filled in place.
     */
    public static com.evtavan.farelogix.ndc.OfferTermReferences JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.OfferTermReferences obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.OfferTermReferences();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.OfferTermReferences JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.OfferTermReferences obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushTrackedObject(obj);
        // The whole text content of the element becomes the field value, since there is nothing
        // else in the element to parse.
        obj.setOfferTermReferences(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Looks up the unmarshaller registered under this class name and asks it to fill this
        // instance.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferTermReferences").unmarshal(this, ictx);
    }

    /**
     * Returns the name that marshal and unmarshal use as their lookup key.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OfferTermReferences";
    }




    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.OfferTermReferences obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        // Writes the stored text as the element's content.
        ctx.content(obj.getOfferTermReferences());
        ctx.popObject();
    }

    public void marshal(org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Looks up the marshaller registered under this class name and passes this instance to it
        // for writing.
        ictx.getMarshaller("com.evtavan.farelogix.ndc.OfferTermReferences").marshal(this, ictx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferTermReferences";
    }
}
