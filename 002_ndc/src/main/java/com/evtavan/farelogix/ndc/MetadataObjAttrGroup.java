/*
 * Reads and writes three attributes, metarefs, refs and MetadataKey, on whatever start tag the
 * context is positioned at. There is no child content and so no element unmarshal or marshal
 * method. metarefs and refs are optional, while MetadataKey must be present when reading.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class MetadataObjAttrGroup implements Serializable {

    public MetadataObjAttrGroup() {
    }

    private String metarefs;
    public String getMetarefs() {
        return this.metarefs;
    }
    public void setMetarefs(String metarefs) {
        this.metarefs = metarefs;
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

    public static MetadataObjAttrGroup JiBX_farelogix_ndc_newinstance_1_0(MetadataObjAttrGroup obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        if (obj == null) { obj = new MetadataObjAttrGroup(); }

        return obj;
    }

    public static MetadataObjAttrGroup JiBX_farelogix_ndc_unmarshalAttr_1_0(MetadataObjAttrGroup obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushTrackedObject(obj);

        {
            obj.setMetarefs(ctx.attributeText(null, "metarefs", null));
            obj.setRefs(ctx.attributeText(null, "refs", null));
            // The two-argument attributeText has no default and fails with a JiBXException when
            // MetadataKey is missing, so the key is required, unlike the other two.
            obj.setMetadataKey(ctx.attributeText(null, "MetadataKey"));
        }

        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(MetadataObjAttrGroup obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);

        // attribute returns the context to continue on. tmp follows that chain, while ctx is kept
        // for the matching popObject.
        org.jibx.runtime.impl.MarshallingContext tmp = ctx;
        if (obj.getMetarefs() != null) {
            tmp = tmp.attribute(0, "metarefs", obj.getMetarefs());
        }
        if (obj.getRefs() != null) {
            tmp = tmp.attribute(0, "refs", obj.getRefs());
        }
        // Written with no null check, so metadataKey is expected to be set before marshalling,
        // mirroring its required read.
        tmp.attribute(0, "MetadataKey", obj.getMetadataKey());

        ctx.popObject();
    }

    /**
     * Returns true if any one of the three attributes is on the current tag, even when MetadataKey
     * itself is missing.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        boolean done = false;

        if (!done && ctx.hasAttribute(null, "metarefs")) {
            done = true;
        }

        if (!done && ctx.hasAttribute(null, "refs")) {
            done = true;
        }

        if (!done && ctx.hasAttribute(null, "MetadataKey")) {
            done = true;
        }

        return done;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
