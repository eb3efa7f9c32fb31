package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * This class has no unmarshal or marshal instance methods, so it is handled only through the
 * static binding methods of a containing mapping. Every child is optional.
 */
public class DiscountType implements Serializable {
    private DiscountAmount discountAmount;
    public DiscountAmount getDiscountAmount() {
        return this.discountAmount;
    }
    
    public void setDiscountAmount(DiscountAmount discountAmount) {
        this.discountAmount = discountAmount;
    }
    
    private DiscountPercent discountPercent;
    /**
     * DiscountPercent lists the percentage of a discount.
    */
    public DiscountPercent getDiscountPercent() {
        return this.discountPercent;
    }
    
    /**
     * DiscountPercent lists the percentage of a discount.
    */
    public void setDiscountPercent(DiscountPercent discountPercent) {
        this.discountPercent = discountPercent;
    }
    
    private String application;
    public String getApplication() {
        return this.application;
    }
    
    public void setApplication(String application) {
        this.application = application;
    }
    
    private String description;
    /**
     * Description of the discount.
    */
    public String getDescription() {
        return this.description;
    }
    
    /**
     * Description of the discount.
    */
    public void setDescription(String description) {
        this.description = description;
    }
    
    private String refs;
    public String getRefs() {
        return this.refs;
    }
    
    public void setRefs(String refs) {
        this.refs = refs;
    }
    
    public DiscountType() {}
    
    public static DiscountType JiBX_farelogix_ndc_newinstance_1_0(DiscountType instance, UnmarshallingContext ictx) throws JiBXException {
        // create instance (if not already set)
        if (instance == null) {
            instance = new DiscountType();
        }
        
        // return the completed instance
        return instance;
    }
    
    public static DiscountType JiBX_farelogix_ndc_unmarshalAttr_1_0(DiscountType instance, UnmarshallingContext ictx) throws JiBXException {
        // track the unmarshalled object
        ictx.pushTrackedObject(instance);
        
        // check for attribute field(s) for refs
        instance.setRefs(ictx.attributeText(null, "refs", null));
        
        // pop stack, returning completed object
        ictx.popObject();
        return instance;
    }
    
    public static DiscountType JiBX_farelogix_ndc_unmarshal_1_0(DiscountType instance, UnmarshallingContext ictx) throws JiBXException {
        // push object onto stack
        ictx.pushObject(instance);
        
        // check whether parsing required for element discountAmount
        instance.setDiscountAmount((DiscountAmount)(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountAmount").isPresent(ictx)?ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountAmount").unmarshal(instance.getDiscountAmount(), ictx):null));
        
        // check whether parsing required for element discountPercent
        instance.setDiscountPercent((DiscountPercent)(ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountPercent").isPresent(ictx)?ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountPercent").unmarshal(instance.getDiscountPercent(), ictx):null));
        
        // check whether parsing required for element application
        instance.setApplication(ictx.parseElementText(null, "Application", null));
        
        // check whether parsing required for element description
        instance.setDescription(ictx.parseElementText(null, "Description", null));
        
        // pop stack, returning completed object
        ictx.popObject();
        return instance;
    }
    
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(DiscountType instance, MarshallingContext ctx) throws JiBXException {
        // push object onto stack
        ctx.pushObject(instance);
        
        // now check remaining fields for attributes (question is for null vs. not null
        // only, because attribute requires a simple value)
        if (instance.getRefs() != null) {
            ctx.attribute(0, "refs", instance.getRefs());
        }
        
        ctx.popObject();
    }
    
    /**
     * Elements are written in the same order they are read: amount, percent, Application, then
     * Description. Null fields are left out, so an instance with every field null writes no
     * content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DiscountType instance, MarshallingContext ctx) throws JiBXException {
        // push object onto stack
        ctx.pushObject(instance);
        
        // marshal element discountAmount
        if (instance.getDiscountAmount() != null){
            ctx.getMarshaller("com.evtavan.farelogix.ndc.DiscountAmount").marshal(instance.getDiscountAmount(), ctx);
        }
        
        // marshal element discountPercent
        if (instance.getDiscountPercent() != null){
        	ctx.getMarshaller("com.evtavan.farelogix.ndc.DiscountPercent").marshal(instance.getDiscountPercent(), ctx);
        }
        
        // multiple calls add each successive element
        
        // marshal item application with simple conversion to text
        if (instance.getApplication() != null) {
            ctx.element(0, "Application", instance.getApplication());
        }
        
        // marshal item description with simple conversion to text
        if (instance.getDescription() != null) {
            ctx.element(0, "Description", instance.getDescription());
        }
        
        ctx.popObject();
    }
    
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }
    
    /**
     * The content is present when any optional child is found; the refs attribute is checked on
     * its own in attrTest.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountAmount").isPresent(ctx) || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountPercent").isPresent(ctx) || ctx.isAt(null, "Application") || ctx.isAt(null, "Description");
    }
}
