/*
 * Maps an element that has an optional AllShopperInd attribute and an optional PassengerReference
 * child. Attributes and content are handled by separate methods, so a containing binding first
 * calls the attribute unmarshaller while positioned on the start tag, then moves past it and calls
 * the content unmarshaller. Marshalling follows the same split: attributes while the start tag is
 * still open, then content. The attrTest and test methods let a caller check whether either part
 * is present.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class ShopperInfoAssocType implements Serializable {
    
    private PassengerReference passengerReference;
    /**
     * A Boolean object rather than a primitive, so null can mean the attribute was absent and be
     * distinct from false.
     */
    private Boolean allShopperInd;
    
    public PassengerReference getPassengerReference() {
        return passengerReference;
    }
    
    public void setPassengerReference(PassengerReference passengerReference) {
        this.passengerReference = passengerReference;
    }
    
    public Boolean getAllShopperInd() {
        return allShopperInd;
    }
    
    public void setAllShopperInd(Boolean allShopperInd) {
        this.allShopperInd = allShopperInd;
    }
    
    /**
     * Factory method for instances of class(es):
     * <ul>
     * <li>ShopperInfoAssocType
     * </ul>
     */
    public static ShopperInfoAssocType JiBX_farelogix_ndc_newinstance_1_0
     (ShopperInfoAssocType a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        // Only a null argument creates a new object; otherwise the given one is filled.
        if (a_instance == null) {
            return new ShopperInfoAssocType();
        }
        return a_instance;
    }
   
    /**
     * Unmarshaller for instances of class(es):
     * <ul>
     * <li>ShopperInfoAssocType
     * </ul>
     */
    public static ShopperInfoAssocType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (ShopperInfoAssocType a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        // set up to track containing object
        ctx.pushTrackedObject(a_instance);
        
        // unmarshal attributes
        {
            String tval2;
            // With a null default, an absent attribute yields null, which leaves the field null
            // below.
            tval2 = ctx.attributeText(null, "AllShopperInd", null);
            // Trimming lets surrounding whitespace, such as " true ", still parse.
            tval2 = WhitespaceConversions.trim(tval2);
            // A text that deserializeBoolean does not accept raises JiBXException instead of
            // quietly defaulting.
            a_instance.setAllShopperInd(tval2 == null ? null : Utility.deserializeBoolean(tval2));
        }
        ctx.popObject();
        return a_instance;
    }
    
    /**
     * Unmarshaller for instances of class(es):
     * <ul>
     * <li>ShopperInfoAssocType
     * </ul>
     */
    public static ShopperInfoAssocType JiBX_farelogix_ndc_unmarshal_1_0
     (ShopperInfoAssocType a_instance,  UnmarshallingContext ctx) throws JiBXException {
  
        // set up containing object
        ctx.pushObject(a_instance);
        
        // unmarshal content
        a_instance.setPassengerReference(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReference").isPresent(ctx) ?
         (PassengerReference)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReference").unmarshal
         (a_instance.getPassengerReference(), ctx) : null);
        // Balances the pushObject above. Unlike the attribute pass, this pass does not register
        // the object as tracked.
        ctx.popObject();
        return a_instance;
    }
    
    /**
     * Marshaller for instances of class(es):
     * <ul>
     * <li>ShopperInfoAssocType
     * </ul>
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (ShopperInfoAssocType a_instance, MarshallingContext ctx) throws JiBXException {
  
        ctx.pushObject(a_instance);
        
        // marshal attributes
        if (a_instance.getAllShopperInd
 () != null) {
            // Null is skipped entirely, so an unset indicator writes no attribute at all, not
            // AllShopperInd="false".
            ctx.attribute(0, "AllShopperInd", Utility.serializeBoolean(a_instance.getAllShopperInd
 ()));
        }
        ctx.popObject();
    }
    
    /**
     * Writes only the PassengerReference child; the caller must already have closed the start tag
     * after running the attribute marshaller.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
 (ShopperInfoAssocType a_instance, MarshallingContext ctx) throws JiBXException {
  
        ctx.pushObject(a_instance);
        
        // marshal content
        if (a_instance.getPassengerReference
 () != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PassengerReference").marshal
             (a_instance.getPassengerReference
 (), ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Test method for attributes.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
     (UnmarshallingContext ctx) throws JiBXException {
    
        // True only when AllShopperInd is on the current start tag, regardless of its value.
        return ctx.hasAttribute(null, "AllShopperInd");
    }
    
    /**
     * Test method for elements.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws JiBXException {
    
        // Delegates to the PassengerReference handler's presence check, so this type is detected
        // only by that child and not by its attribute.
        return ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReference").isPresent(ctx);
    }
    
    /** JiBX class code (internal). */
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
