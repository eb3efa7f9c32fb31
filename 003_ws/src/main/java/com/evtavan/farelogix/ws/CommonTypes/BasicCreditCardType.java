package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

// JiBX binding object classes.

/**
 * Type containing basic credit card information.
 */
public class BasicCreditCardType implements Serializable
{
    /**
     * The four values map to elements in a fixed order: CCCode, CCNumber, then Month and Year
     * inside CCExpiration.
     */
    private String CCCode;
    private String CCNumber;
    private String CCExpirationMonth;
    private String CCExpirationYear;
    /** JiBX used binding classes. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";
    
    /**
     * Constructor.
     */
    public BasicCreditCardType() {
        super();
    }
    
    /**
     * Getter for property CCCode.
     *
     * @return Value of property CCCode.
     */
    public String getCCCode() {
        return CCCode;
    }
    
    /**
     * Setter for property CCCode.
     * 
     * @param CCCode New value of property CCCode.
     */
    public void setCCCode(String CCCode) {
        this.CCCode = CCCode;
    }
    
    /**
     * Getter for property CCNumber.
     *
     * @return Value of property CCNumber.
     */
    public String getCCNumber() {
        return CCNumber;
    }
    
    /**
     * Setter for property CCNumber.
     * 
     * @param CCNumber New value of property CCNumber.
     */
    public void setCCNumber(String CCNumber) {
        this.CCNumber = CCNumber;
    }
    
    /**
     * Getter for property CCExpirationMonth.
     *
     * @return Value of property CCExpirationMonth.
     */
    public String getCCExpirationMonth() {
        return CCExpirationMonth;
    }
    
    /**
     * Setter for property CCExpirationMonth.
     * 
     * @param CCExpirationMonth New value of property CCExpirationMonth.
     */
    public void setCCExpirationMonth(String CCExpirationMonth) {
        this.CCExpirationMonth = CCExpirationMonth;
    }
    
    /**
     * Getter for property CCExpirationYear.
     *
     * @return Value of property CCExpirationYear.
     */
    public String getCCExpirationYear() {
        return CCExpirationYear;
    }
    
    /**
     * Setter for property CCExpirationYear.
     * 
     * @param CCExpirationYear New value of property CCExpirationYear.
     */
    public void setCCExpirationYear(String CCExpirationYear) {
        this.CCExpirationYear = CCExpirationYear;
    }
    
    /**
     * newinstance_1_0 unmarshaller.
     * @param obj partial object, may be null.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed partial).
     * @throws JiBXException on error.
     */
    public static BasicCreditCardType JiBX_binding_CommonTypes_newinstance_1_0(BasicCreditCardType obj,
        UnmarshallingContext ctx) throws JiBXException {
        // Null means no existing object is being reused. Otherwise the passed partial is returned
        // and filled in place.
        if (obj == null) {
            obj = new BasicCreditCardType();
        }
        return obj;
    }
    
    /**
     * test_1_0 unmarshaller.
     * @param ctx unmarshalling context.
     * @return boolean result of test.
     * @throws JiBXException on error.
     */
    public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // True when the next element is any of the three top-level children of this type.
        return ctx.isAt(null, "CCCode") || ctx.isAt(null, "CCNumber")
            || ((IUnmarshallingContext)ctx).isAt(null, "CCExpiration");
    }
    
    /**
     * unmarshal_1_0 unmarshaller.
     * @param obj object to be unmarshalled.
     * @param ctx unmarshalling context.
     * @return object instance (may not match passed object).
     * @throws JiBXException on error.
     */
    public static BasicCreditCardType JiBX_binding_CommonTypes_unmarshal_1_0(BasicCreditCardType obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        
        // Each element here is read without a default, so a missing or misordered one fails the
        // whole read.
        obj.setCCCode(ctx.parseElementText(null, "CCCode"));
        
        obj.setCCNumber(ctx.parseElementText(null, "CCNumber"));
        
        // expiration month and year are nested in CCExpiration
        ctx.parsePastStartTag(null, "CCExpiration");
        
        // Month must come before Year inside CCExpiration.
        obj.setCCExpirationMonth(ctx.parseElementText(null, "Month"));
        
        obj.setCCExpirationYear(ctx.parseElementText(null, "Year"));
        // Consumes the CCExpiration end tag, so the parser is positioned after the wrapper for the
        // caller.
        ctx.parsePastCurrentEndTag(null, "CCExpiration");
        ctx.popObject();
        return obj;
    }
    
    /**
     * marshal_1_0 marshaller.
     * @param obj object to be marshalled.
     * @param ctx marshalling context.
     * @throws JiBXException on error.
     */
    public static void JiBX_binding_CommonTypes_marshal_1_0(BasicCreditCardType obj, MarshallingContext ctx)
        throws JiBXException {
        // The write order must mirror the read order, or output from this method could not be read
        // back.
        ctx.pushObject(obj);
        
        ctx.element(0, "CCCode", obj.getCCCode());
        
        ctx.element(0, "CCNumber", obj.getCCNumber());
        
        // expiration month and year are nested in CCExpiration
        ctx.startTag(0, "CCExpiration");
        
        // Month and Year are written inside the CCExpiration wrapper, between its start and end
        // tags.
        ctx.element(0, "Month", obj.getCCExpirationMonth());
        
        ctx.element(0, "Year", obj.getCCExpirationYear());
        // Closes the wrapper opened above; the tags must stay balanced.
        ctx.endTag(0, "CCExpiration");
        ctx.popObject();
    }
}
