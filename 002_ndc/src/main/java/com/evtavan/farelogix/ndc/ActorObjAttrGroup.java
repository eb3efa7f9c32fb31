/*
 * Holds the metadata and refs attributes shared with other element types, and reads and writes
 * them on whatever start tag is current, with no element of its own. It offers only static
 * helpers. newinstance supplies or reuses an object, unmarshalAttr fills both attributes,
 * marshalAttr writes those that are set, and attrTest checks whether either is present.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public
    class ActorObjAttrGroup implements Serializable
{
    private String metadata;
    private String refs;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public
        ActorObjAttrGroup(
        ) {
        super();
    }
    
    public String getMetadata()
    {
        return this.metadata;
    }
    
    public void setMetadata(
        String metadata) {
        this.metadata = metadata;
    }
    
    public String getRefs()
    {
        return this.refs;
    }
    
    public void setRefs(
        String refs) {
        this.refs = refs;
    }
    
    public static com.evtavan.farelogix.ndc.ActorObjAttrGroup JiBX_farelogix_ndc_unmarshalAttr_1_0
        (com.evtavan.farelogix.ndc.ActorObjAttrGroup obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Each missing attribute yields null, so reading into a reused object clears old values.
        obj.setMetadata(ctx.attributeText(null, "metadata", null));
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (com.evtavan.farelogix.ndc.ActorObjAttrGroup obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        {
            // Each attribute is written only when non-null; with both null the tag gets neither.
            MarshallingContext ictx = ctx;
            if (obj.getMetadata() != null) {
                ictx = ictx.attribute(0, "metadata", obj.getMetadata());
            }
            if (obj.getRefs() != null) {
                ictx.attribute(0, "refs", obj.getRefs());
            }
        }
        ctx.popObject();
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
        (UnmarshallingContext ctx)
        throws JiBXException {
        // True when either attribute is on the current start tag. Both are optional, so false only
        // means neither is present.
        if (ctx.hasAttribute(null, "metadata")) {
            return true;
        }
        if (ctx.hasAttribute(null, "refs")) {
            return true;
        }
        return false;
    }
    
    public static com.evtavan.farelogix.ndc.ActorObjAttrGroup JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.ActorObjAttrGroup obj, UnmarshallingContext ctx)
        throws JiBXException {
        // Returns the given object when there is one, so attributes can be read into an existing
        // instance.
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.ActorObjAttrGroup();
        }
        return obj;
    }
}
