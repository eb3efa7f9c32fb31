/*
 * Holds an offer status code taken from a required Status element, followed by optional
 * augmentation point data. unmarshal reads the Status text and then asks the registered
 * AugPointInfoType unmarshaller whether its element comes next. marshal writes the same two parts
 * in the same order. test lets an enclosing parser check whether either element is next before it
 * calls newinstance and unmarshal.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

/**
 * Identifies an offer status.
 */
public class OfferStatusType implements Serializable {
    private String status;
    private AugPointInfoType augmentationPoint;

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";



    /**
     * Status code.
     * @return Status code.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Status code.
     * @param status Status code.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Augmentation point information.
     * @return Augmentation point information.
     */
    public AugPointInfoType getAugmentationPoint() {
        return augmentationPoint;
    }

    /**
     * Augmentation point information.
     * @param augmentationPoint Augmentation point information.
     */
    public void setAugmentationPoint(AugPointInfoType augmentationPoint) {
        this.augmentationPoint = augmentationPoint;
    }


    public static com.evtavan.farelogix.ndc.OfferStatusType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.OfferStatusType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.OfferStatusType();
        }
        return obj;
    }

    public static com.evtavan.farelogix.ndc.OfferStatusType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.OfferStatusType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushTrackedObject(obj);
        // Status must come first. The parser has to be at the Status element for its text to be
        // read, otherwise parsing fails.
        obj.setStatus(ctx.parseElementText(null, "Status"));
        // The current augmentation point is passed in so the unmarshaller can fill it rather than
        // build another one. When its element is absent, the field is reset to null.
        obj.setAugmentationPoint(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").isPresent(ctx) ? (com.evtavan.farelogix.ndc.AugPointInfoType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").unmarshal(obj.getAugmentationPoint(), ctx) : null);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.OfferStatusType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        // Status is written without a null check, unlike the augmentation point below, which is
        // skipped when null.
        ctx.element(0, "Status", obj.getStatus());
        if (obj.getAugmentationPoint() != null) {
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").marshal(obj.getAugmentationPoint(), ctx);
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // True when either Status or an augmentation point element comes next, so the caller can
        // treat this structure as present.
        return ctx.isAt(null, "Status") ||
            ((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").isPresent(ctx);
    }
}
