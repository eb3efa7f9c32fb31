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
 * A wrapper around a list of DescriptionMetadataType items that is always unmarshalled, with no
 * presence test.
 */
public class DescriptionMetadatas implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts empty rather than null.
     */
    private List<DescriptionMetadataType> descriptionMetadataList = new ArrayList<>();

    /**
     * Get list of DescriptionMetadata items in property.
     * 
     * @return property values
     */
    public List<DescriptionMetadataType> getDescriptionMetadataList() {
        return descriptionMetadataList;
    }

    /**
     * Set list of DescriptionMetadata items in property.
     * 
     * @param descriptionMetadataList property values
     */
    public void setDescriptionMetadataList(List<DescriptionMetadataType> descriptionMetadataList) {
        this.descriptionMetadataList = descriptionMetadataList;
    }

    //
    // Unmarshalling helper methods

    /**
     * Create object instance for unmarshalling.
     * 
     * @param obj existing object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DescriptionMetadatas JiBX_farelogix_ndc_newinstance_1_0
     (DescriptionMetadatas obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new DescriptionMetadatas();
        }
        return obj;
    }

    /**
     * Unmarshal object data.
     * 
     * @param obj object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DescriptionMetadatas JiBX_farelogix_ndc_unmarshal_1_0
     (DescriptionMetadatas obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Unlike in Description, the adapter is always called, so the list is set even when there
        // are no items.
        obj.setDescriptionMetadataList(JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_unmarshal_1_310(JiBX_farelogix_ndcMungeAdapter
         .JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptionMetadataList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal object from extended unmarshaller interface.
     * 
     * @param ctx unmarshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IUnmarshallable#unmarshal
     *  (org.jibx.runtime.IUnmarshallingContext)
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DescriptionMetadatas").unmarshal(this, ctx);
    }

    /**
     * Get formal literal name for object (used by extended marshaller/unmarshaller interface).
     * 
     * @return literal name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DescriptionMetadatas";
    }

    //
    // Marshalling helper methods

    /**
     * Marshal object.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DescriptionMetadatas obj
     , MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // The list goes to the adapter without a null check, so setting it to null before
        // marshalling leaves the null handling to the adapter.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_311
         (obj.getDescriptionMetadataList(), ctx);
        ctx.popObject();
    }

    /**
     * Marshal object from extended marshaller interface.
     * 
     * @param ctx marshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // The key must match JiBX_getName.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DescriptionMetadatas").marshal(this, ctx);
    }

    /**
     * The binding factories used by this class.
     */
    public static final String JiBX_bindingList
     = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DescriptionMetadatas";
    }
}
