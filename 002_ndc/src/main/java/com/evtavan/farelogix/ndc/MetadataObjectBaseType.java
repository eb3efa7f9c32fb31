/*
 * Binds a metadata object through JiBX. It covers the refs and MetadataKey attributes on the
 * object's start tag, where MetadataKey is required. It also covers an optional AugPointInfoType
 * child, delegated to the unmarshaller and marshaller the context returns for that class name.
 * Attributes and content are handled by separate methods, and attrTest and test report whether
 * each kind is present at the parser's position.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IUnmarshallingContext;

public class MetadataObjectBaseType implements Serializable {

    public MetadataObjectBaseType() {
    }

    /**
     * Null when the child is absent; unmarshal stores null in that case and marshal then writes
     * nothing.
     */
    private AugPointInfoType augmentationPoint;
    public AugPointInfoType getAugmentationPoint() {
        return this.augmentationPoint;
    }
    public void setAugmentationPoint(AugPointInfoType augmentationPoint) {
        this.augmentationPoint = augmentationPoint;
    }

    private String refs;
    public String getRefs() {
        return this.refs;
    }
    public void setRefs(String refs) {
        this.refs = refs;
    }

    private String metadataKey;
    public String getMetadataKey() {
        return this.metadataKey;
    }
    public void setMetadataKey(String metadataKey) {
        this.metadataKey = metadataKey;
    }

    public static MetadataObjectBaseType JiBX_farelogix_ndc_newinstance_1_0(MetadataObjectBaseType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        if (obj == null) { obj = new MetadataObjectBaseType(); }

        return obj;
    }

    public static MetadataObjectBaseType JiBX_farelogix_ndc_unmarshalAttr_1_0(MetadataObjectBaseType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushTrackedObject(obj);

        {
            obj.setRefs(ctx.attributeText(null, "refs", null));
            // No default is given, so a missing MetadataKey makes the read fail with a
            // JiBXException, while refs above falls back to null.
            obj.setMetadataKey(ctx.attributeText(null, "MetadataKey"));
        }

        ctx.popObject();
        return obj;
    }

    public static MetadataObjectBaseType JiBX_farelogix_ndc_unmarshal_1_0(MetadataObjectBaseType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);

        AugPointInfoType augmentationPoint = obj.getAugmentationPoint();
        // isPresent decides whether the child starts at the current position. If it does not, the
        // field is set to null, clearing any earlier value. If it does, the existing object is
        // passed in so it can be filled rather than replaced.
        obj.setAugmentationPoint(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").isPresent(ctx) ? (AugPointInfoType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").unmarshal(augmentationPoint, ctx) : null);

        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(MetadataObjectBaseType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);

        org.jibx.runtime.impl.MarshallingContext tmp = ctx;
        if (obj.getRefs() != null) {
            tmp = tmp.attribute(0, "refs", obj.getRefs());
        }
        // MetadataKey is written unconditionally, so it should be set before marshalling; refs is
        // added only when non-null.
        tmp.attribute(0, "MetadataKey", obj.getMetadataKey());

        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(MetadataObjectBaseType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);

        // An absent augmentation point writes nothing, matching the null that unmarshal stores.
        if (obj.getAugmentationPoint() != null) {
            AugPointInfoType augmentationPoint = obj.getAugmentationPoint();
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").marshal(augmentationPoint, ctx);
        }

        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        boolean done = false;

        if (!done && ctx.hasAttribute(null, "refs")) {
            done = true;
        }

        if (!done && ctx.hasAttribute(null, "MetadataKey")) {
            done = true;
        }

        return done;
    }

    /**
     * Returns true only when the AugPointInfoType unmarshaller reports its element at the current
     * position; attributes are checked separately by attrTest.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        boolean done = false;

        if (!done && ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").isPresent(ctx)) {
            done = true;
        }

        return done;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
