/*
 * Maps a bag disclosure between Java fields and XML using JiBX, with static hooks that the binding
 * calls to create, read, write and test instances. When reading, the newinstance hook supplies the
 * object, the attribute hook fills refs and the content hook fills BagRule, Descriptions and
 * Remarks in that order. Writing mirrors this, with the attribute hook run before the content hook
 * because attributes belong to the start tag. The push and pop calls in each hook must stay
 * paired.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class BagDisclosureType implements Serializable {
    
    private String bagRule;
    
    private Descriptions descriptions;
    
    private Remarks remarks;
    
    /**
     * Carried as an XML attribute rather than a child element; a null value means the attribute is
     * left out on output.
     */
    private String refs;

    public String getBagRule() {
        return bagRule;
    }

    public void setBagRule(String bagRule) {
        this.bagRule = bagRule;
    }
    
    public Descriptions getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(Descriptions descriptions) {
        this.descriptions = descriptions;
    }
    
    public Remarks getRemarks() {
        return remarks;
    }

    public void setRemarks(Remarks remarks) {
        this.remarks = remarks;
    }
    
    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }
    
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Returns the given object when there is one, so unmarshalling fills an existing instance in
     * place; only a null argument makes a new object.
     */
    public static BagDisclosureType JiBX_farelogix_ndc_newinstance_1_0
        (BagDisclosureType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance != null) {
            return instance;
        }
        return new BagDisclosureType();
    }
    
    public static BagDisclosureType JiBX_farelogix_ndc_unmarshalAttr_1_0(BagDisclosureType instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        // With a null default, an absent refs attribute sets the field to null rather than keeping
        // an earlier value.
        instance.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return instance;
    }
    
    public static BagDisclosureType JiBX_farelogix_ndc_unmarshal_1_0
        (BagDisclosureType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // BagRule is read first and without a presence check, so it is expected to lead the
        // element's content.
        instance.setBagRule(ctx.parseElementText(null, "BagRule"));
        // Descriptions has no unmarshaller lookup here: this method consumes its wrapper start and
        // end tags itself and lets Descriptions read only the inner content.
        if (ctx.isAt(null, "Descriptions")) {
            ctx.parsePastStartTag(null, "Descriptions");
            instance.setDescriptions(Descriptions.JiBX_farelogix_ndc_unmarshal_1_0
                (Descriptions.JiBX_farelogix_ndc_newinstance_1_0(instance.getDescriptions(), ctx),
                ctx));
            ctx.parsePastCurrentEndTag(null, "Descriptions");
        } else {
            // Clears any previous value so that a reused instance does not keep a stale
            // Descriptions when the element is absent.
            instance.setDescriptions((Descriptions)null);
        }
        // Remarks is found by class name in the binding; if it is not present at the current
        // position the field becomes null.
        instance.setRemarks((Remarks)((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").
            isPresent(ctx)) ? ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").
            unmarshal(instance.getRemarks(), ctx) : null));
        ctx.popObject();
        return instance;
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(BagDisclosureType instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        if (instance.getRefs() != null) {
            ctx.attribute(0, "refs", instance.getRefs());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0(BagDisclosureType instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Written unconditionally, matching the unconditional read, and before the optional
        // children so that the output order equals the order that unmarshal expects.
        ctx.element(0, "BagRule", instance.getBagRule());
        if (instance.getDescriptions() != null) {
            Descriptions descriptions = instance.getDescriptions();
            // These tags pair with parsePastStartTag and parsePastCurrentEndTag in unmarshal.
            ctx.startTag(0, "Descriptions");
            Descriptions.JiBX_farelogix_ndc_marshal_1_0(descriptions, ctx);
            ctx.endTag(0, "Descriptions");
        }
        if (instance.getRemarks() != null) {
            Remarks remarks = instance.getRemarks();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(remarks, ctx);
        }
        ctx.popObject();
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
            throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }
    
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
        // True if any of the three children is at the current position; for example, content
        // holding only Remarks still returns true.
        return ctx.isAt(null, "BagRule") || ctx.isAt(null, "Descriptions") ||
            ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ctx);
    }
}
