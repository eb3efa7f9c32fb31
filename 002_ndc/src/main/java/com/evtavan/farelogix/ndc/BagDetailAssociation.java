/*
 * Holds three optional reference children as a standalone element and converts them to and from
 * XML through JiBX. The static hooks do the work. newinstance supplies the object, unmarshal reads
 * the children in the order disclosure, checked bag, carry-on, and marshal writes the non-null
 * ones in that same order. Each child goes through the marshaller or unmarshaller that the context
 * has registered under its class name. The instance methods marshal and unmarshal let callers
 * start from an object. They look up this class's own registered marshaller or unmarshaller by its
 * binding name and hand it this object.
 */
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
 * Bag detail association element holding bag disclosure, checked bag and carry-on references.
 *
 */
public class BagDetailAssociation implements Serializable, IUnmarshallable, IMarshallable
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
        // Null is accepted here, and the marshal hook then omits this element from the output.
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
    public static BagDetailAssociation JiBX_farelogix_ndc_newinstance_1_0(BagDetailAssociation obj, UnmarshallingContext ctx) throws JiBXException {
        // Reuses the object it is given, so its fields are overwritten by the read. It builds an
        // empty instance only when the argument is null.
        if (obj == null) {
            obj = new BagDetailAssociation();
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
    public static BagDetailAssociation JiBX_farelogix_ndc_unmarshal_1_0(BagDetailAssociation obj, UnmarshallingContext ctx) throws JiBXException {

        // Marks this object as the current target of the read. The popObject call at the end must
        // pair with this push to keep the context's stack balanced.
        ctx.pushTrackedObject(obj);
        // process elements and choices
        BagDisclosureReferences new_com_evtavan_farelogix_ndcBagDisclosureReferences;
        // Each isPresent check inspects only the element at the current read position. Because the
        // checks run one after another, children are recognised only in the order disclosure,
        // checked bag, carry-on. When a child is absent, its field is set to null, which drops any
        // earlier value on a reused object.
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagDisclosureReferences").isPresent(ctx)) {
            new_com_evtavan_farelogix_ndcBagDisclosureReferences = null;
        } else {
            // The existing child, which is null on a new instance, is offered to the child
            // unmarshaller as the object to reuse.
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
        // Example: input with a disclosure element and a carry-on element but no checked bag
        // element sets the first and third fields and sets the second to null.
        obj.setCarryOnReferences(new_com_evtavan_farelogix_ndcCarryOnReferences);

        ctx.popObject();
        return obj;
    }

    /** Implementation of <b>IUnmarshallable</b> interface. */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller registered under this class's binding name and passes this as
        // the object to fill, so no new instance replaces it.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").unmarshal(this, ctx);
    }

    /** Binding name of this class. */
    public String JiBX_getName() {
        // Returns the same string that the unmarshal and marshal delegators use as their lookup
        // key.
        return "com.evtavan.farelogix.ndc.BagDetailAssociation";
    }

    /**
     * Marshal elements for class.
     * 
     * @param obj
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(BagDetailAssociation obj, MarshallingContext ctx) throws JiBXException {

        // Pushed before the children and popped after them, keeping the context's object stack
        // balanced.
        ctx.pushObject(obj);

        // process elements and content
        if (obj.getBagDisclosureReferences() != null) {
            BagDisclosureReferences com_evtavan_farelogix_ndcBagDisclosureReferences = obj.getBagDisclosureReferences();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.BagDisclosureReferences").marshal(com_evtavan_farelogix_ndcBagDisclosureReferences, ctx);
        }
        // A null child is skipped, so an object with every field null writes no child elements at
        // all.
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

    /** Implementation of <b>IMarshallable</b> interface. */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered under this class's binding name, with this object
        // as the one to write.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").marshal(this, ctx);
    }

    /**
     * Returns the same binding name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.BagDetailAssociation";
    }
}
