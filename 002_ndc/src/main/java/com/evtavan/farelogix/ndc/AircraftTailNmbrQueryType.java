/*
 * Maps a list of tail-number strings plus an optional refs attribute to and from XML through the
 * JiBX runtime contexts. Attribute methods handle refs while the context sits on the start tag,
 * and content methods hand the list to the munge adapter for the child elements. Each push on the
 * context is matched by a pop before the method returns, so callers see the same current object
 * afterwards.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AircraftTailNmbrQueryType implements java.io.Serializable {
    
    //field mappings
    private java.util.List<String> tailNumberList = new java.util.ArrayList<String>();
    private String refs;
    public java.util.List<String> getTailNumberList() {
        return tailNumberList;
    }
    public void setTailNumberList(java.util.List<String> arg) {
        this.tailNumberList = arg;
    }
    public String getRefs() {
        return refs;
    }
    public void setRefs(String arg) {
        this.refs = arg;
    }
    
    //factory class reference
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static AircraftTailNmbrQueryType JiBX_farelogix_ndc_newinstance_1_0
     (AircraftTailNmbrQueryType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        if (a_instance == null) {
            a_instance = new AircraftTailNmbrQueryType();
        }
        return a_instance;
    }
    public static AircraftTailNmbrQueryType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (AircraftTailNmbrQueryType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushTrackedObject(a_instance);
        // The null default makes refs come back null when the attribute is absent, so a reused
        // instance does not keep an old value.
        a_instance.setRefs(ctx.attributeText(null,
            "refs", null));
        ctx.popObject();
        return a_instance;
    }
    
    public static AircraftTailNmbrQueryType JiBX_farelogix_ndc_unmarshal_1_0
     (AircraftTailNmbrQueryType a_instance, UnmarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);

        // The current list is offered to the adapter's factory first, so an existing list may be
        // reused before the child elements fill it.
        a_instance.setTailNumberList(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_439
            (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getTailNumberList(),
            ctx), ctx));

        ctx.popObject();
        return a_instance;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (AircraftTailNmbrQueryType a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);
        // A null refs writes no attribute at all, which matches the absent case on input.
        if (a_instance.getRefs() != null) {
            ctx.attribute(0, "refs",
                a_instance.getRefs());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
     (AircraftTailNmbrQueryType a_instance, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(a_instance);

        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_446(a_instance.getTailNumberList(),
        ctx);

        ctx.popObject();
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }
    
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_501(ctx);
    }
}
