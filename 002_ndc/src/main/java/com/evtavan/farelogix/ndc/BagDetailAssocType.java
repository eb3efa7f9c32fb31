/*
 * Holds three optional reference children and converts them to and from XML through static JiBX
 * binding hooks. The binding gets an object from the newinstance hook, then fills it with the
 * unmarshal hook, which reads the children in the fixed order disclosure, checked bag, carry-on.
 * The marshal hook writes the non-null children in that same order. Each child is handled by the
 * marshaller or unmarshaller that the context has registered under that child's class name. The
 * class implements no JiBX interface, so it is driven only through these static hooks, and the
 * test hook reports whether any of its children starts at the current read position.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Bag detail association type holding bag disclosure, checked bag and carry-on references.
 *
 */
public class BagDetailAssocType implements Serializable
{

    //
    // Generated fields.
    //

    /** Field bagDisclosureReferences */
    private BagDisclosureReferences bagDisclosureReferences;

    /** Field checkedBagReferences */
    private CheckedBagReferences checkedBagReferences;

    /** Field carryOnReferences */
    private CarryOnReferences carryOnReferences;

    //
    // Generated accessor methods.
    //

    /**
     * Get the 'bagDisclosureReferences' element value.
     * 
     * @return value
     */
    public BagDisclosureReferences getBagDisclosureReferences() {
        return bagDisclosureReferences;
    }

    /**
     * Set the 'bagDisclosureReferences' element value.
     * 
     * @param bagDisclosureReferences
     */
    public void setBagDisclosureReferences(BagDisclosureReferences bagDisclosureReferences) {
        // Null is accepted here, and the marshal hook then leaves this element out of the output
        // entirely.
        this.bagDisclosureReferences = bagDisclosureReferences;
    }

    /**
     * Get the 'checkedBagReferences' element value.
     * 
     * @return value
     */
    public CheckedBagReferences getCheckedBagReferences() {
        return checkedBagReferences;
    }

    /**
     * Set the 'checkedBagReferences' element value.
     * 
     * @param checkedBagReferences
     */
    public void setCheckedBagReferences(CheckedBagReferences checkedBagReferences) {
        this.checkedBagReferences = checkedBagReferences;
    }

    /**
     * Get the 'carryOnReferences' element value.
     * 
     * @return value
     */
    public CarryOnReferences getCarryOnReferences() {
        return carryOnReferences;
    }

    /**
     * Set the 'carryOnReferences' element value.
     * 
     * @param carryOnReferences
     */
    public void setCarryOnReferences(CarryOnReferences carryOnReferences) {
        this.carryOnReferences = carryOnReferences;
    }

    //
    // Generated utility methods.
    //

    /** Constant used as bindings name indicator. */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Create an instance for unmarshalling if none is given.
     * 
     * @param obj
     * @return instance
     * @throws JiBXException
     */
    public static BagDetailAssocType JiBX_farelogix_ndc_newinstance_1_0(BagDetailAssocType obj, UnmarshallingContext ctx) throws JiBXException {
        // A caller-supplied object is reused as it is, so unmarshalling into it replaces its three
        // fields. A null argument yields a fresh instance whose fields are all null.
        if (obj == null) {
            obj = new BagDetailAssocType();
        }
        return obj;
    }

    /**
     * Unmarshal elements for class.
     * 
     * @param obj
     * @return instance
     * @throws JiBXException
     */
    public static BagDetailAssocType JiBX_farelogix_ndc_unmarshal_1_0(BagDetailAssocType obj, UnmarshallingContext ctx) throws JiBXException {

        // Marks this object as the one being filled. The popObject call before the return is
        // required to keep the context's object stack balanced, and any exception thrown in
        // between skips it.
        ctx.pushTrackedObject(obj);
        // process elements and choices
        BagDisclosureReferences new_com_evtavan_farelogix_ndcBagDisclosureReferences;
        // isPresent looks only at the element at the current read position. Because the three
        // checks run in sequence, children are matched only when they appear in the order
        // disclosure, checked bag, carry-on. When a child is absent, its field is set to null,
        // which clears any value a reused object held.
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagDisclosureReferences").isPresent(ctx)) {
            new_com_evtavan_farelogix_ndcBagDisclosureReferences = null;
        } else {
            // The object's current child, which is null on a fresh instance, is passed to the
            // child unmarshaller as the target it may reuse.
            BagDisclosureReferences com_evtavan_farelogix_ndcBagDisclosureReferences = obj.getBagDisclosureReferences();
            new_com_evtavan_farelogix_ndcBagDisclosureReferences = (BagDisclosureReferences)ctx.getUnmarshaller(
                "com.evtavan.farelogix.ndc.BagDisclosureReferences").unmarshal(com_evtavan_farelogix_ndcBagDisclosureReferences, ctx);

        }
        obj.setBagDisclosureReferences(new_com_evtavan_farelogix_ndcBagDisclosureReferences);
        CheckedBagReferences new_com_evtavan_farelogix_ndcCheckedBagReferences;
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagReferences").isPresent(ctx)) {
            new_com_evtavan_farelogix_ndcCheckedBagReferences = null;
        } else {
            CheckedBagReferences com_evtavan_farelogix_ndcCheckedBagReferences = obj.getCheckedBagReferences();
            new_com_evtavan_farelogix_ndcCheckedBagReferences = (CheckedBagReferences)ctx.getUnmarshaller(
                "com.evtavan.farelogix.ndc.CheckedBagReferences").unmarshal(com_evtavan_farelogix_ndcCheckedBagReferences, ctx);

        }
        obj.setCheckedBagReferences(new_com_evtavan_farelogix_ndcCheckedBagReferences);
        CarryOnReferences new_com_evtavan_farelogix_ndcCarryOnReferences;
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnReferences").isPresent(ctx)) {
            new_com_evtavan_farelogix_ndcCarryOnReferences = null;
        } else {
            CarryOnReferences com_evtavan_farelogix_ndcCarryOnReferences = obj.getCarryOnReferences();
            new_com_evtavan_farelogix_ndcCarryOnReferences = (CarryOnReferences)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnReferences")
                .unmarshal(com_evtavan_farelogix_ndcCarryOnReferences, ctx);

        }
        // Example: input containing only a carry-on element fails the first two checks, leaving
        // those fields null, and sets only this field.
        obj.setCarryOnReferences(new_com_evtavan_farelogix_ndcCarryOnReferences);

        ctx.popObject();
        return obj;
    }

    /**
     * Marshal elements for class.
     * 
     * @param obj
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(BagDetailAssocType obj, MarshallingContext ctx) throws JiBXException {

        // Pushed before the children are written and popped after them, so the context's object
        // stack stays balanced.
        ctx.pushObject(obj);

        // process elements and content
        if (obj.getBagDisclosureReferences() != null) {
            BagDisclosureReferences com_evtavan_farelogix_ndcBagDisclosureReferences = obj.getBagDisclosureReferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.BagDisclosureReferences").marshal(com_evtavan_farelogix_ndcBagDisclosureReferences, ctx);
        }
        if (obj.getCheckedBagReferences() != null) {
            CheckedBagReferences com_evtavan_farelogix_ndcCheckedBagReferences = obj.getCheckedBagReferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.CheckedBagReferences").marshal(com_evtavan_farelogix_ndcCheckedBagReferences, ctx);
        }
        if (obj.getCarryOnReferences() != null) {
            CarryOnReferences com_evtavan_farelogix_ndcCarryOnReferences = obj.getCarryOnReferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.CarryOnReferences").marshal(com_evtavan_farelogix_ndcCarryOnReferences, ctx);
        }
        ctx.popObject();
    }

    /**
     * Test presence of optional elements for class.
     * 
     * @param ctx
     * @throws JiBXException
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        // The OR short-circuits, so a lone checked-bag element returns true after two lookups. The
        // result is false only when none of the three elements comes next, meaning this group has
        // no content at this position.
        return (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagDisclosureReferences").isPresent(ctx)
            || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagReferences").isPresent(ctx) || ctx.getUnmarshaller(
            "com.evtavan.farelogix.ndc.CarryOnReferences").isPresent(ctx));
    }

}
