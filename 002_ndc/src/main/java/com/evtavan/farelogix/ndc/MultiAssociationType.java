/*
 * Holds one of two mutually exclusive values, offer associations or order associations, and
 * records in choiceSelect which one was chosen, so only one setter can take effect. The static
 * JiBX methods move that choice between XML and objects. Newinstance supplies an object, unmarshal
 * checks which child element is present and reads only that branch through its setter, marshal
 * writes at most one branch, and test reports whether either branch starts at the current
 * position. Switching branches on an existing object needs clearChoiceSelect first, or the setter
 * throws.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class MultiAssociationType implements Serializable {

    /**
     * -1 means no branch has been chosen yet; otherwise it holds one of the two choice constants
     * below.
     */
    private int choiceSelect = -1;
    private static final int OFFER_ASSOCIATIONS_CHOICE = 0;
    private static final int ORDER_ASSOCIATIONS_CHOICE = 1;
    private OfferAssociationsType offerAssociations;
    private OrderAssociations orderAssociations;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * The first call fixes the branch, and repeating the same branch is allowed, but asking for
     * the other one throws. For example, after setOfferAssociations(x), a call to
     * setOrderAssociations(y) fails here with IllegalStateException.
     */
    private void setChoiceSelect(int choice) {
        if (this.choiceSelect == -1) {
            this.choiceSelect = choice;
        } else if (this.choiceSelect != choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Resets only the flag; both stored values keep what they held, so the previous branch's
     * getter still returns its old value.
     */
    public void clearChoiceSelect() {
        this.choiceSelect = -1;
    }

    public boolean ifOfferAssociations() {
        return this.choiceSelect == OFFER_ASSOCIATIONS_CHOICE;
    }

    public OfferAssociationsType getOfferAssociations() {
        return this.offerAssociations;
    }

    public void setOfferAssociations(OfferAssociationsType offerAssociations) {
        // The choice is checked before the field is assigned, so a rejected switch leaves the
        // object unchanged; passing null still locks this branch.
        this.setChoiceSelect(OFFER_ASSOCIATIONS_CHOICE);
        this.offerAssociations = offerAssociations;
    }

    public boolean ifOrderAssociations() {
        return this.choiceSelect == ORDER_ASSOCIATIONS_CHOICE;
    }

    public OrderAssociations getOrderAssociations() {
        return this.orderAssociations;
    }

    public void setOrderAssociations(OrderAssociations orderAssociations) {
        this.setChoiceSelect(ORDER_ASSOCIATIONS_CHOICE);
        this.orderAssociations = orderAssociations;
    }

    /**
     * creates a new instance of MultiAssociationType if the parameter null,
     * otherwise it returns the parameter object
     * @param obj nullable MultiAssociationType
     * @param ctx automatically generated parameter
     * @return MultiAssociationType instance (may be same instance as the parameter)
     */
    public static com.evtavan.farelogix.ndc.MultiAssociationType
            JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.MultiAssociationType obj,
            UnmarshallingContext ctx) throws JiBXException {

        com.evtavan.farelogix.ndc.MultiAssociationType val = obj;
        if (val == null) {
            val = new com.evtavan.farelogix.ndc.MultiAssociationType();
        }
        return val;
    }

    /**
     * fill the parameter, MultiAssociationType, with unmarshalled data
     * @param obj MultiAssociationType to fill
     * @param ctx automatically generated parameter
     * @return the parameter, obj, which has been filled
     */
    public static com.evtavan.farelogix.ndc.MultiAssociationType
            JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.MultiAssociationType obj,
            UnmarshallingContext ctx) throws JiBXException {

        // Makes obj the current parent for nested unmarshalling; the popObject below must balance
        // it on every normal return.
        ctx.pushTrackedObject(obj);
        // Only the element at the current position is read, with offer checked first; if neither
        // is present, obj comes back with its fields and choice unchanged.
        if (((IUnmarshallingContext)ctx).getUnmarshaller
                ("com.evtavan.farelogix.ndc.OfferAssociationsType").isPresent(ctx)) {
            {
                OfferAssociationsType res_v0__temp = null;
                if (((IUnmarshallingContext)ctx).getUnmarshaller
                        ("com.evtavan.farelogix.ndc.OfferAssociationsType").isPresent(ctx)) {
                    {
                        OfferAssociationsType res_v0 = obj.getOfferAssociations();
                        res_v0__temp = ((com.evtavan.farelogix.ndc.OfferAssociationsType)((IUnmarshallingContext)ctx).getUnmarshaller(
                                "com.evtavan.farelogix.ndc.OfferAssociationsType").unmarshal(
                                res_v0, ctx));
                    }
                } else {
                    res_v0__temp = null;
                }
                // Going through the setter records the choice; on a reused obj already set to the
                // order branch, this throws IllegalStateException.
                obj.setOfferAssociations(res_v0__temp);
            }
        } else if (((IUnmarshallingContext)ctx).getUnmarshaller
                ("com.evtavan.farelogix.ndc.OrderAssociations").isPresent(ctx)) {
            {
                OrderAssociations res_v1__temp = null;
                if (((IUnmarshallingContext)ctx).getUnmarshaller
                        ("com.evtavan.farelogix.ndc.OrderAssociations").isPresent(ctx)) {
                    {
                        OrderAssociations res_v1 = obj.getOrderAssociations();
                        res_v1__temp = ((com.evtavan.farelogix.ndc.OrderAssociations)((IUnmarshallingContext)ctx).getUnmarshaller(
                                "com.evtavan.farelogix.ndc.OrderAssociations").unmarshal(
                                res_v1, ctx));
                    }
                } else {
                    res_v1__temp = null;
                }
                // Same rule as the offer branch: this throws if obj already had the offer choice
                // recorded.
                obj.setOrderAssociations(res_v1__temp);
            }
        }
        ctx.popObject();
        return obj;
    }

    /**
     * At most one branch is written: the one named by choiceSelect, or, when no choice is set,
     * the offer branch first if it is non-null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(MultiAssociationType obj,
            MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // Worked case: choiceSelect is the order branch, offerAssociations is non-null and
        // orderAssociations is null. The first test fails on ifOrderAssociations and the second on
        // the null value, so no child element is written.
        if (obj.getOfferAssociations() != null && !obj.ifOrderAssociations()) {
            {
                OfferAssociationsType def_v0 = obj.getOfferAssociations();
                ((IMarshallingContext)ctx).getMarshaller(
                        "com.evtavan.farelogix.ndc.OfferAssociationsType").marshal(
                        def_v0, ctx);
            }
        } else if (obj.getOrderAssociations() != null && !obj.ifOfferAssociations()) {
            {
                OrderAssociations def_v1 = obj.getOrderAssociations();
                ((IMarshallingContext)ctx).getMarshaller(
                        "com.evtavan.farelogix.ndc.OrderAssociations").marshal(
                        def_v1, ctx);
            }
        }
        ctx.popObject();
    }

    /**
     * True when either alternative's element is present at the current position, checking offer
     * first; false otherwise.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
            throws JiBXException { 

        return ((IUnmarshallingContext)ctx).getUnmarshaller(
                "com.evtavan.farelogix.ndc.OfferAssociationsType").isPresent(ctx) || ((IUnmarshallingContext)ctx).getUnmarshaller(
                "com.evtavan.farelogix.ndc.OrderAssociations").isPresent(ctx);
    }
}
