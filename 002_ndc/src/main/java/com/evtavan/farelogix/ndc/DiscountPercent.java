/*
 * Carries a whole-number discount percentage as one int and moves it to and from element text
 * through the JiBX runtime. Reading trims the text and parses it as an int, writing formats the
 * int back as text, and both static paths push this object on the context stack and pop it before
 * returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class DiscountPercent implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Stays 0 until set; neither the setter nor parsing checks a range, so negative or over-100
     * values pass through.
     */
    private int discountPercent;
    public int getDiscountPercent() {
        return this.discountPercent;
    }
    
    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }
    
    public DiscountPercent() {}
    
    public static DiscountPercent JiBX_farelogix_ndc_newinstance_1_0(DiscountPercent instance, UnmarshallingContext ictx) throws JiBXException {
        // create instance (if not already set)
        if (instance == null) {
            instance = new DiscountPercent();
        }
        
        // return the completed instance
        return instance;
    }
    
    /**
     * Reads only the current content text, so " 15 " is trimmed to "15" and stored as 15; text
     * that is not an int makes the parse throw JiBXException before the pop is reached.
     */
    public static DiscountPercent JiBX_farelogix_ndc_unmarshal_1_0(DiscountPercent instance, UnmarshallingContext ictx) throws JiBXException {
        // track the unmarshalled object
        ictx.pushTrackedObject(instance);
        
        // extract text for field from content
        instance.setDiscountPercent(Utility.parseInt(WhitespaceConversions.trim(ictx.parseContentText())));
        
        // pop stack, returning completed object
        ictx.popObject();
        return instance;
    }
    
    /**
     * Looks up the unmarshaller registered under this class name and passes this object as the
     * instance to fill.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountPercent").unmarshal(this, ictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DiscountPercent";
    }
    
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    /**
     * Writes the int as bare content, so 15 is emitted as "15"; no tag is written by this method.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DiscountPercent instance, MarshallingContext ctx) throws JiBXException {
        // push object onto stack
        ctx.pushObject(instance);
        
        // write content for DiscountPercent
        ctx.content(Utility.serializeInt(instance.getDiscountPercent()));
        
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DiscountPercent").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DiscountPercent";
    }
}
