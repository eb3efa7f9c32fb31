/*
 * Holds a list of OfferTermsMetadata entries and has no attributes of its own. unmarshal hands the
 * current list to the munge adapter's newinstance, passes the result to the adapter's
 * JiBX_farelogix_ndc_unmarshal_1_342 and stores whatever list comes back. marshal passes the list
 * to the adapter's matching JiBX_farelogix_ndc_marshal_1_342. The instance marshal and unmarshal
 * methods reach their registered handlers by class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfferTermsMetadatas implements Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    /**
     * Starts as an empty list so a new holder can be filled without a null check. The setter can
     * replace it with any list.
     */
    private List<com.evtavan.farelogix.ndc.OfferTermsMetadata> offerTermsMetadataList = new ArrayList<com.evtavan.farelogix.ndc.OfferTermsMetadata>();

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";



    public List<com.evtavan.farelogix.ndc.OfferTermsMetadata> getOfferTermsMetadataList() {
        return offerTermsMetadataList;
    }

    public void setOfferTermsMetadataList(List<com.evtavan.farelogix.ndc.OfferTermsMetadata> offerTermsMetadataList) {
        this.offerTermsMetadataList = offerTermsMetadataList;
    }


    public static com.evtavan.farelogix.ndc.OfferTermsMetadatas JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.OfferTermsMetadatas obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.OfferTermsMetadatas();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.OfferTermsMetadatas JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.OfferTermsMetadatas obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushTrackedObject(obj);
        // Unlike the optional lists elsewhere, there is no presence test here. The adapter is
        // always called and its result always replaces the field.
        obj.setOfferTermsMetadataList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_342(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferTermsMetadataList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadatas").unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OfferTermsMetadatas";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.OfferTermsMetadatas obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        // The list is passed on as it is, with no null check at this level.
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_342(obj.getOfferTermsMetadataList(), ctx);
        ctx.popObject();
    }

    public void marshal(org.jibx.runtime.IMarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Looks up the marshaller registered under this class name and passes this instance to it.
        ictx.getMarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadatas").marshal(this, ictx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferTermsMetadatas";
    }
}
