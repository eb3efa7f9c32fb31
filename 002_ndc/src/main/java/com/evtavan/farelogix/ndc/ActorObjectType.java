/*
 * Adds nothing to the inherited metadata and refs attributes. Each of its static helpers pushes
 * this object and defers to the matching ActorObjAttrGroup helper. Its newinstance creates this
 * subclass rather than the base group.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public
    class ActorObjectType extends ActorObjAttrGroup implements Serializable
{
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public
        ActorObjectType(
        ) {
        super();
    }
    
    public static com.evtavan.farelogix.ndc.ActorObjectType JiBX_farelogix_ndc_unmarshalAttr_2_0
        (com.evtavan.farelogix.ndc.ActorObjectType obj, UnmarshallingContext ctx)
        throws JiBXException {
        // The object is pushed here and again by the base helper, and both pops run, so the stack
        // ends as it started.
        ctx.pushTrackedObject(obj);
        com.evtavan.farelogix.ndc.ActorObjAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(
            obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0
        (com.evtavan.farelogix.ndc.ActorObjectType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        com.evtavan.farelogix.ndc.ActorObjAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(
            obj, ctx);
        ctx.popObject();
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_2_0
        (UnmarshallingContext ctx)
        throws JiBXException {
        
        // Delegates directly, so the answer depends only on the metadata and refs attributes.
        return com.evtavan.farelogix.ndc.ActorObjAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }
    
    public static com.evtavan.farelogix.ndc.ActorObjectType JiBX_farelogix_ndc_newinstance_2_0
        (com.evtavan.farelogix.ndc.ActorObjectType obj, UnmarshallingContext ctx)
        throws JiBXException {
        if (obj == null) {
            // Creating the subclass here matters because the base newinstance would build a plain
            // ActorObjAttrGroup.
            obj = new com.evtavan.farelogix.ndc.ActorObjectType();
        }
        return obj;
    }
}
