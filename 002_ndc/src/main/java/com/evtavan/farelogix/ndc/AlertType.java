package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds one of three alternative alerts; choiceSelect records which setter was used first, and -1
 * means no choice has been made yet.
 */
public class AlertType implements Serializable {

    /**
     * Starts at -1, outside the 0..2 choice range, so every if...() test returns false on a fresh
     * instance.
     */
    private int choiceSelect = -1;
    private static final int INVENTORY_DISCREPANCY_ALERT_CHOICE = 0; 
    private static final int PIN_AUTHENTICATION_ALERT_CHOICE = 1; 
    private static final int SECURE_PAYMENT_ALERT_CHOICE = 2; 
    
    private InvDiscrepencyAlertType inventoryDiscrepancyAlert;
    private PINAuthTravelerType PINAuthenticationAlert;
    private SecurePaymentAlertType securePaymentAlert;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * The first call fixes the choice; calling again with the same choice is allowed, so a setter
     * may be repeated, but switching to another choice throws until clearChoiceSelect() resets it.
     */
    private void setChoiceSelect(final int theChoice) {
        if (this.choiceSelect == -1) {
            this.choiceSelect = theChoice;
        } else if (this.choiceSelect != theChoice) {
            final IllegalStateException e =
                    new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            throw e;
        }
    }

    /**
     * Resets only the selector; the field stored under the old choice keeps its value, but
     * marshalling writes only the selected field.
     */
    public void clearChoiceSelect() {
        this.choiceSelect = -1;
    }

    public boolean ifInventoryDiscrepancyAlert() {
        return this.choiceSelect == INVENTORY_DISCREPANCY_ALERT_CHOICE;
    }

    public InvDiscrepencyAlertType getInventoryDiscrepancyAlert() {
        return this.inventoryDiscrepancyAlert;
    }

    public void setInventoryDiscrepancyAlert(final InvDiscrepencyAlertType theInventoryDiscrepancyAlert) {
        // The choice check runs before the store, so a rejected switch throws and leaves the field
        // unchanged.
        setChoiceSelect(INVENTORY_DISCREPANCY_ALERT_CHOICE);
        this.inventoryDiscrepancyAlert = theInventoryDiscrepancyAlert;
    }

    public boolean ifPINAuthenticationAlert() {
        return this.choiceSelect == PIN_AUTHENTICATION_ALERT_CHOICE;
    }

    public PINAuthTravelerType getPINAuthenticationAlert() {
        return this.PINAuthenticationAlert;
    }

    public void setPINAuthenticationAlert(final PINAuthTravelerType thePINAuthenticationAlert) {
        setChoiceSelect(PIN_AUTHENTICATION_ALERT_CHOICE);
        this.PINAuthenticationAlert = thePINAuthenticationAlert;
    }

    public boolean ifSecurePaymentAlert() {
        return this.choiceSelect == SECURE_PAYMENT_ALERT_CHOICE;
    }

    public SecurePaymentAlertType getSecurePaymentAlert() {
        return this.securePaymentAlert;
    }

    public void setSecurePaymentAlert(final SecurePaymentAlertType theSecurePaymentAlert) {
        setChoiceSelect(SECURE_PAYMENT_ALERT_CHOICE);
        this.securePaymentAlert = theSecurePaymentAlert;
    }

    /** JiBX generated version-specific class to create instances. 
     * @param object object to create or reuse
     * @param ictx unmarshalling context
     * @return instance of object created
     * @throws JiBXException on error
     */
    public static AlertType JiBX_farelogix_ndc_newinstance_1_0(AlertType object,
        UnmarshallingContext ictx)
        throws JiBXException {
        
        // Reuses an existing instance when one is passed in, and creates one only when given null.
        if (object == null) {
            object = new AlertType();
        }
        
        // return result
        return object;
    }

    /** JiBX generated version-specific method to unmarshal instance of class.
     * @param obj object to be unmarshalled
     * @param ctx unmarshalling context
     * @return updated object
     * @throws JiBXException on error
     */
    public static AlertType JiBX_farelogix_ndc_unmarshal_1_0(AlertType obj,
        UnmarshallingContext ctx)
        throws JiBXException {
        
        // push object onto stack
        ctx.pushTrackedObject(obj);
        {
            // unmarshal element properties from unwrapped group
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.InvDiscrepencyAlertType").isPresent(ctx)) {
                // The branches are tested in order and only the first element present is read, so
                // each call fills at most one alternative. The inner isPresent repeats the outer
                // test and is always true here, so the null branch is never taken.
                obj.setInventoryDiscrepancyAlert(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.InvDiscrepencyAlertType")
                    .isPresent(ctx) ? (InvDiscrepencyAlertType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.InvDiscrepencyAlertType").
                                                                                                 unmarshal(obj.getInventoryDiscrepancyAlert(), ctx) :
                                                                                         null);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PINAuthTravelerType").isPresent(ctx)) {
                obj.setPINAuthenticationAlert(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PINAuthTravelerType")
                    .isPresent(ctx) ? (PINAuthTravelerType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PINAuthTravelerType").
                                                                                                 unmarshal(obj.getPINAuthenticationAlert(), ctx) :
                                                                                         null);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SecurePaymentAlertType").isPresent(ctx)) {
                obj.setSecurePaymentAlert(
                    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SecurePaymentAlertType")
                    .isPresent(ctx) ? (SecurePaymentAlertType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SecurePaymentAlertType").
                                                                                                 unmarshal(obj.getSecurePaymentAlert(), ctx) :
                                                                                         null);
            }
        }
        
        // pop object from stack and return it
        ctx.popObject();
        return obj;
    }

    /** JiBX generated version-specific method to marshal instance of class.
     * @param obj object to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(AlertType obj,
        MarshallingContext ctx) throws JiBXException {
        
        // Marshalling writes the field that choiceSelect names, when non-null, in this order:
        // inventory discrepancy, PIN authentication, secure payment.
        ctx.pushObject(obj);
        {
            {
                // marshal optional element properties in unwrapped group
                if (obj.ifInventoryDiscrepancyAlert() && obj.getInventoryDiscrepancyAlert() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.InvDiscrepencyAlertType").marshal(obj.getInventoryDiscrepancyAlert()
                        , ctx);
                }
                if (obj.ifPINAuthenticationAlert() && obj.getPINAuthenticationAlert() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.PINAuthTravelerType").marshal(obj.getPINAuthenticationAlert()
                        , ctx);
                }
                if (obj.ifSecurePaymentAlert() && obj.getSecurePaymentAlert() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.SecurePaymentAlertType").marshal(obj.getSecurePaymentAlert()
                        , ctx);
                }
            }
        }
        ctx.popObject();
    }

    /** JiBX generated method to check if unmarshalling of variable-class mapping
     * is possible from current element/attribute event.
     * @param ictx unmarshalling context
     * @return <code>true</code> if this mapping can be unmarshalled, <code>false</code> if not
     * @throws JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
        throws JiBXException {
        
        // compute and return result
        return ictx.getUnmarshaller("com.evtavan.farelogix.ndc.InvDiscrepencyAlertType").isPresent(ictx)
            || ictx.getUnmarshaller("com.evtavan.farelogix.ndc.PINAuthTravelerType").isPresent(ictx)
            || ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SecurePaymentAlertType").isPresent(ictx);
    }

    
}
