package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds exactly one of Minimum or Maximum as an XML choice; choiceSelect records which one, with
 * -1 meaning none.
 */
public class OfferOrderQuantityType implements Serializable {
    
    // Choice support methods.
    private int choiceSelect = -1;
    private static final int MINIMUM_CHOICE = 0;
    private static final int MAXIMUM_CHOICE = 1;

    
    /**
     * Setting the same choice again is allowed; switching to the other one throws until
     * clearChoiceSelect() resets the selection.
     */
    private void setChoiceSelect(int id) {
        if (choiceSelect == -1) {
            choiceSelect = id;
        } else if (choiceSelect != id) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice"); //$NON-NLS-1$
        }
    }

    /**
     * Resets only the selector; the previously stored minimum or maximum value stays in its field.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    public boolean ifMinimum() {
        return choiceSelect == MINIMUM_CHOICE;
    }

    
    
    private String minimum;

    /**
     * Get minimum.
     *
     * @return minimum.
     */
    public String getMinimum() {
        return minimum;
    }

    /**
     * Set minimum.
     *
     * @param param minimum.
     */
    public void setMinimum(String param) {
        // Choice is recorded before the value, so a failed switch leaves the old value untouched.
        setChoiceSelect(MINIMUM_CHOICE);
        this.minimum = param;
    }

    public boolean ifMaximum() {
        return choiceSelect == MAXIMUM_CHOICE;
    }

    
    
    private String maximum;

    /**
     * Get maximum.
     *
     * @return maximum.
     */
    public String getMaximum() {
        return maximum;
    }

    /**
     * Set maximum.
     *
     * @param param maximum.
     */
    public void setMaximum(String param) {
        setChoiceSelect(MAXIMUM_CHOICE);
        this.maximum = param;
    }

    
    // JiBX code

    /** JiBX binding definition factories list. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"; // $NON-NLS-1$

    /**
     * Bean instance creation method provided on object wrapper for JiBX.
     */
    public static OfferOrderQuantityType JiBX_farelogix_ndc_newinstance_1_0(OfferOrderQuantityType obj,
        UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new OfferOrderQuantityType();
        }
        return obj;
    }

    /**
     * Element unmarshalling method provided on object wrapper for JiBX.
     */
    public static OfferOrderQuantityType JiBX_farelogix_ndc_unmarshal_1_0(OfferOrderQuantityType obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Only the first matching element is read; if neither is present the object stays
        // unselected.
        if (ctx.isAt(null, "Minimum")) {
            obj.setMinimum(ctx.parseElementText(null, "Minimum"));
        } else if (ctx.isAt(null, "Maximum")) {
            obj.setMaximum(ctx.parseElementText(null, "Maximum"));
        }
        ctx.popObject();
        return obj;
    }

    /**
     * Element marshaling method provided on object wrapper for JiBX.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OfferOrderQuantityType obj,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext context = ctx;
        // Only the selected branch is written; with no selection nothing is emitted.
        if (obj.ifMinimum()) {
            context = context.element(0, "Minimum", obj.getMinimum());
        }
        if (obj.ifMaximum()) {
            context.element(0, "Maximum", obj.getMaximum());
        }
        ctx.popObject();
    }

    /**
     * Element unmarshalling presence test method provided on object wrapper for JiBX.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Minimum") || ctx.isAt(null, "Maximum");
    }
}
