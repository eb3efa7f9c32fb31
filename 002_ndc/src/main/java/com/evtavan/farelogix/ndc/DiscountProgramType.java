package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Account is the one required child; AssocCode and Name are optional and must follow it in this
 * order, both when reading and when writing.
 */
public class DiscountProgramType implements Serializable, IUnmarshallable, IMarshallable {
    private String accountString;
    /**
     * Account or code associated with a discount program.
    */
    public String getAccountString() {
        return this.accountString;
    }
    
    /**
     * Account or code associated with a discount program.
    */
    public void setAccountString(String accountString) {
        this.accountString = accountString;
    }
    
    private String accountRefs;
    public String getAccountRefs() {
        return this.accountRefs;
    }
    
    public void setAccountRefs(String accountRefs) {
        this.accountRefs = accountRefs;
    }
    
    private String assocCode;
    public String getAssocCode() {
        return this.assocCode;
    }
    
    public void setAssocCode(String assocCode) {
        this.assocCode = assocCode;
    }
    
    private String name;
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    private String refs;
    public String getRefs() {
        return this.refs;
    }
    
    public void setRefs(String refs) {
        this.refs = refs;
    }
    
    public DiscountProgramType() {}
    
    public static DiscountProgramType JiBX_farelogix_ndc_newinstance_1_0(DiscountProgramType instance, UnmarshallingContext ictx) throws JiBXException {
        // create instance (if not already set)
        if (instance == null) {
            instance = new DiscountProgramType();
        }
        
        // return the completed instance
        return instance;
    }
    
    /**
     * The refs attribute on the owning element is read here, apart from the content, so the
     * binding can handle attributes before it parses child elements.
     */
    public static DiscountProgramType JiBX_farelogix_ndc_unmarshalAttr_1_0(DiscountProgramType instance, UnmarshallingContext ictx) throws JiBXException {
        // track the unmarshalled object
        ictx.pushTrackedObject(instance);
        
        // check for attribute field(s) for refs
        instance.setRefs(ictx.attributeText(null, "refs", null));
        
        // pop stack, returning completed object
        ictx.popObject();
        return instance;
    }
    
    public static DiscountProgramType JiBX_farelogix_ndc_unmarshal_1_0(DiscountProgramType instance, UnmarshallingContext ictx) throws JiBXException {
        // push object onto stack
        ictx.pushObject(instance);
        
        // move to the Account start tag and read its refs attribute
        ictx.parseToStartTag(null, "Account");
        instance.setAccountRefs(ictx.attributeText(null, "refs", null));
        
        // extract the text content of Account
        ictx.parsePastStartTag(null, "Account");
        // An empty Account element gives an empty string, not null; if the element is missing,
        // parseToStartTag fails.
        instance.setAccountString(ictx.parseContentText());
        ictx.parsePastCurrentEndTag(null, "Account");
        
        // check whether parsing required for element assocCode
        instance.setAssocCode(ictx.parseElementText(null, "AssocCode", null));
        
        // check whether parsing required for element name
        instance.setName(ictx.parseElementText(null, "Name", null));
        
        // pop stack, returning completed object
        ictx.popObject();
        return instance;
    }
    
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountProgramType").unmarshal(this, ictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DiscountProgramType";
    }
    
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * A null refs leaves out the attribute completely, so an empty attribute is never written.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(DiscountProgramType instance, MarshallingContext ctx) throws JiBXException {
        // push object onto stack
        ctx.pushObject(instance);
        
        // now check remaining fields for attributes (question is for null vs. not null
        // only, because attribute requires a simple value)
        if (instance.getRefs() != null) {
            ctx.attribute(0, "refs", instance.getRefs());
        }
        
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0(DiscountProgramType instance, MarshallingContext ctx) throws JiBXException {
        // push object onto stack
        ctx.pushObject(instance);
        
        // push tag marshalling context for accountString
        MarshallingContext ictx = ctx.startTagNamespaces(0, "Account", new int[] {
                        3,}, new String[] {
                        "ns1",});
        
        // check for attribute field(s) for accountRefs
        if (instance.getAccountRefs() != null) {
            ictx = ictx.attribute(0, "refs", instance.getAccountRefs());
        }
        
        // set up for text content and then write it
        ictx.closeStartContent().content(instance.getAccountString());
        
        // write close tag
        ictx.endTag(0, "Account");
        
        // multiple calls add each successive element
        
        // marshal item assocCode with simple conversion to text
        if (instance.getAssocCode() != null) {
            ctx.element(0, "AssocCode", instance.getAssocCode());
        }
        
        // marshal item name with simple conversion to text
        if (instance.getName() != null) {
            ctx.element(0, "Name", instance.getName());
        }
        
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DiscountProgramType").marshal(this, ctx);
    }
    
    /**
     * This reports the type as present when only the refs attribute appears.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }
    
    /**
     * Any of the three child elements marks the content as present, even though Account is the
     * only one that is required.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Account") || ctx.isAt(null, "AssocCode") || ctx.isAt(null, "Name");
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DiscountProgramType";
    }
}
