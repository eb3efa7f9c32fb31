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
 * Wrapper around a repeated list of offer item metadata entries with no own attributes.
 */
public class OfferMetadatas implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * @return the offerMetadataList
     */
    public List<OfferItemMetadataType> getOfferMetadataList() {
        return offerMetadataList;
    }

    /**
     * @param offerMetadataList the offerMetadataList to set
     */
    public void setOfferMetadataList(List<OfferItemMetadataType> offerMetadataList) {
        this.offerMetadataList = offerMetadataList;
    }

    /**
     * Starts as an empty list so marshalling an untouched instance writes no entries instead of
     * failing on null.
     */
    private List<OfferItemMetadataType> offerMetadataList = new ArrayList<>();
    
    // JiBX code

    /** JiBX binding definition factories list. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"; // $NON-NLS-1$

    /**
     * Bean instance creation method provided on object wrapper for JiBX.
     */
    public static OfferMetadatas JiBX_farelogix_ndc_newinstance_1_0(OfferMetadatas obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new OfferMetadatas();
        }
        return obj;
    }

    /**
     * Element unmarshalling method provided on object wrapper for JiBX.
     */
    public static OfferMetadatas JiBX_farelogix_ndc_unmarshal_1_0(OfferMetadatas obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // The current list is handed to the adapter so it can be reused or created before entries
        // are appended; the result replaces the field.
        obj.setOfferMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_340(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj
                .getOfferMetadataList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    /**
     * Standard unmarshalling method provided on object wrapper for JiBX.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferMetadatas")
            .unmarshal(this, ctx);
    }

    /**
     * Bound name access method.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OfferMetadatas"; // $NON-NLS-1$
    }

    /**
     * Element marshaling method provided on object wrapper for JiBX.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OfferMetadatas obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Marshalling walks the list in order, so entry order in the output follows list order.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_340(obj
            .getOfferMetadataList(), ctx);
        ctx.popObject();
    }

    /**
     * Standard marshaling method provided on object wrapper for JiBX.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferMetadatas")
            .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OfferMetadatas";
    }
}
