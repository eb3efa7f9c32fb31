package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Wrapper around a repeated list of offer penalty metadata entries.
 */
public class OfferPenaltyMetadatas implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * @return the offerPenaltyMetadataList
     */
    public List<OfferPenaltyMetadata> getOfferPenaltyMetadataList() {
        return offerPenaltyMetadataList;
    }

    /**
     * @param offerPenaltyMetadataList the offerPenaltyMetadataList to set
     */
    public void setOfferPenaltyMetadataList(List<OfferPenaltyMetadata> offerPenaltyMetadataList) {
        this.offerPenaltyMetadataList = offerPenaltyMetadataList;
    }

    /**
     * Empty by default so marshalling an untouched instance emits no entries instead of failing on
     * null.
     */
    private List<OfferPenaltyMetadata> offerPenaltyMetadataList = new ArrayList<>();
    
    // JiBX code

    /** JiBX binding definition factories list. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"; // $NON-NLS-1$

    /**
     * Bean instance creation method provided on object wrapper for JiBX.
     */
    public static OfferPenaltyMetadatas JiBX_farelogix_ndc_newinstance_1_0(
        OfferPenaltyMetadatas obj, UnmarshallingContext ctx) throws JiBXException {
        // Creates an instance only when none is supplied.
        if (obj == null) {
            obj = new OfferPenaltyMetadatas();
        }
        return obj;
    }

    /**
     * Element unmarshalling method provided on object wrapper for JiBX.
     */
    public static OfferPenaltyMetadatas JiBX_farelogix_ndc_unmarshal_1_0(
        OfferPenaltyMetadatas obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // The existing list is passed to the adapter for reuse or creation, then the filled list
        // is stored back.
        obj.setOfferPenaltyMetadataList(JiBX_farelogix_ndcMungeAdapter
            .JiBX_farelogix_ndc_unmarshal_1_341(JiBX_farelogix_ndcMungeAdapter
                .JiBX_farelogix_ndc_newinstance_1_0(obj.getOfferPenaltyMetadataList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    /**
     * Standard unmarshalling method provided on object wrapper for JiBX.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadatas")
            .unmarshal(this, ctx);
    }

    /**
     * Bound name access method.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OfferPenaltyMetadatas"; // $NON-NLS-1$
    }

    /**
     * Element marshaling method provided on object wrapper for JiBX.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OfferPenaltyMetadatas obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Entries are written in list order.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_341(obj
            .getOfferPenaltyMetadataList(), ctx);
        ctx.popObject();
    }

    /**
     * Standard marshaling method provided on object wrapper for JiBX.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadatas")
            .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferPenaltyMetadatas";
    }
}
