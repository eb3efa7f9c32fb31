package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Binds an element whose content is exactly one of AvailablePeriod, Descriptions, GroupSize or
 * OrderingQuantity, plus an optional refs attribute; choiceSelect records which branch is active.
 */
public class OfferTermsType
 implements Serializable
{

    /**
     * Simple constructor of OfferTermsType instances.
     */
    public OfferTermsType() {
    }

    /** Track which choice is set. */
    private int choiceSelect = -1;
    private static final int AVAILABLE_PERIOD_CHOICE = 0;
    private static final int DESCRIPTIONS_CHOICE = 1;
    private static final int GROUP_SIZE_CHOICE = 2;
    private static final int ORDERING_QUANTITY_CHOICE = 3;

    /** Set choice to be selected. */
    private void setChoiceSelect(int select) {
        // -1 means no branch chosen yet. Setting the same branch again is allowed, so repeated
        // calls to one setter never throw, but switching branches throws unless
        // clearChoiceSelect() runs first.
        if (choiceSelect == -1) {
            choiceSelect = select;
        } else if (choiceSelect != select) {
            // invalid state change
            throw new IllegalStateException(
            "Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /** Clear choice selection state. */
    public void clearChoiceSelect() {
        // Resets only the selector; the field of the previously chosen branch keeps its value, so
        // its getter can still return it after a different branch is chosen.
        choiceSelect = -1;
    }

    /** Content value. */
    private OfferValidPeriodType availablePeriod;

    /**
     * Check if AvailablePeriod content has been set.
     * @return <code>true</code> if set
     */
    public boolean ifAvailablePeriod() {
        // Reports whether the branch is selected, not whether the value is non-null; after
        // setAvailablePeriod(null) this returns true while the getter returns null.
        return choiceSelect == AVAILABLE_PERIOD_CHOICE;
    }

    /**
     * Get AvailablePeriod content value.
     * @return assigned value, or <code>null</code> if not set
     */
    public OfferValidPeriodType getAvailablePeriod() {
        return availablePeriod;
    }

    /**
     * Set AvailablePeriod content value.  This uses the specified value.
     * Note that implicitly this also marks the choice as selected.
     * @param availablePeriod value to assign
     */
    public void setAvailablePeriod(OfferValidPeriodType availablePeriod) {
        // Marks the choice before assigning, so a conflicting call throws IllegalStateException
        // with the field left unchanged.
        setChoiceSelect(AVAILABLE_PERIOD_CHOICE);
        this.availablePeriod = availablePeriod;
    }
    /** Content value. */
    private Descriptions descriptions;

    /**
     * Check if Descriptions content has been set.
     * @return <code>true</code> if set
     */
    public boolean ifDescriptions() {
        return choiceSelect == DESCRIPTIONS_CHOICE;
    }

    /**
     * Get Descriptions content value.
     * @return assigned value, or <code>null</code> if not set
     */
    public Descriptions getDescriptions() {
        return descriptions;
    }

    /**
     * Set Descriptions content value.  This uses the specified value.
     * Note that implicitly this also marks the choice as selected.
     * @param descriptions value to assign
     */
    public void setDescriptions(Descriptions descriptions) {
        setChoiceSelect(DESCRIPTIONS_CHOICE);
        this.descriptions = descriptions;
    }
    /** Content value. */
    private OfferGroupSizeType groupSize;

    /**
     * Check if GroupSize content has been set.
     * @return <code>true</code> if set
     */
    public boolean ifGroupSize() {
        return choiceSelect == GROUP_SIZE_CHOICE;
    }

    /**
     * Get GroupSize content value.
     * @return assigned value, or <code>null</code> if not set
     */
    public OfferGroupSizeType getGroupSize() {
        return groupSize;
    }

    /**
     * Set GroupSize content value.  This uses the specified value.
     * Note that implicitly this also marks the choice as selected.
     * @param groupSize value to assign
     */
    public void setGroupSize(OfferGroupSizeType groupSize) {
        setChoiceSelect(GROUP_SIZE_CHOICE);
        this.groupSize = groupSize;
    }
    /** Content value. */
    private OfferOrderQuantityType orderingQuantity;

    /**
     * Check if OrderingQuantity content has been set.
     * @return <code>true</code> if set
     */
    public boolean ifOrderingQuantity() {
        return choiceSelect == ORDERING_QUANTITY_CHOICE;
    }

    /**
     * Get OrderingQuantity content value.
     * @return assigned value, or <code>null</code> if not set
     */
    public OfferOrderQuantityType getOrderingQuantity() {
        return orderingQuantity;
    }

    /**
     * Set OrderingQuantity content value.  This uses the specified value.
     * Note that implicitly this also marks the choice as selected.
     * @param orderingQuantity value to assign
     */
    public void setOrderingQuantity(OfferOrderQuantityType orderingQuantity) {
        setChoiceSelect(ORDERING_QUANTITY_CHOICE);
        this.orderingQuantity = orderingQuantity;
    }

    /** Attribute value. */
    private String refs;

    /**
     * Get refs attribute value.
     * @return assigned value, or <code>null</code> if not set
     */
    public String getRefs() {
        return refs;
    }

    /**
     * Set refs attribute value.  This uses the specified value.
     * @param refs value to assign
     */
    public void setRefs(String refs) {
        this.refs = refs;
    }

    // JiBX generated methods
    public static OfferTermsType JiBX_farelogix_ndc_newinstance_1_0(OfferTermsType instance,
       UnmarshallingContext ictx) throws JiBXException {

        // default implementation of new instance method
        if (instance == null) {
            return new OfferTermsType();
        }
        return instance;
    }

    /**
     * Reads refs as text, and an absent attribute gives null. The tracked push registers the
     * instance with the context while attributes are read.
     */
    public static OfferTermsType JiBX_farelogix_ndc_unmarshalAttr_1_0(OfferTermsType instance,
       UnmarshallingContext ictx) throws JiBXException {

        // unmarshal attributes for object
        ictx.pushTrackedObject(instance);
        instance.setRefs(
           ictx.attributeText(null, "refs", null));
        ictx.popObject();

        return instance;
    }

    /**
     * Reads at most one of the four alternatives, picking the first matching element name. If none
     * is present, nothing is set and choiceSelect stays unchanged.
     */
    public static OfferTermsType JiBX_farelogix_ndc_unmarshal_1_0(OfferTermsType instance,
       UnmarshallingContext ictx) throws JiBXException {

        ictx.pushObject(instance);

        // unmarshal nested object content
        if(ictx.isAt(null, "AvailablePeriod")) {
            // This check repeats the enclosing one and always holds, so the else branch that
            // stores null never runs.
            if(ictx.isAt(null, "AvailablePeriod")) {
                ictx.parsePastStartTag(null, "AvailablePeriod");
                // Passes the existing value into newinstance so it is reused when present and
                // created only when null. On an instance already holding a different choice, the
                // setter throws.
                instance.setAvailablePeriod(
                    OfferValidPeriodType.JiBX_farelogix_ndc_unmarshal_1_0(
                    OfferValidPeriodType.JiBX_farelogix_ndc_newinstance_1_0(
                    instance.getAvailablePeriod(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "AvailablePeriod");
            } else {
                instance.setAvailablePeriod((OfferValidPeriodType)null);
            }
        } else if(ictx.isAt(null, "Descriptions")) {
            if(ictx.isAt(null, "Descriptions")) {
                ictx.parsePastStartTag(null, "Descriptions");
                instance.setDescriptions(
                    Descriptions.JiBX_farelogix_ndc_unmarshal_1_0(
                    Descriptions.JiBX_farelogix_ndc_newinstance_1_0(
                    instance.getDescriptions(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "Descriptions");
            } else {
                instance.setDescriptions((Descriptions)null);
            }
        } else if(ictx.isAt(null, "GroupSize")) {
            if(ictx.isAt(null, "GroupSize")) {
                ictx.parsePastStartTag(null, "GroupSize");
                instance.setGroupSize(
                    OfferGroupSizeType.JiBX_farelogix_ndc_unmarshal_1_0(
                    OfferGroupSizeType.JiBX_farelogix_ndc_newinstance_1_0(
                    instance.getGroupSize(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "GroupSize");
            } else {
                instance.setGroupSize((OfferGroupSizeType)null);
            }
        } else if(ictx.isAt(null, "OrderingQuantity")) {
            if(ictx.isAt(null, "OrderingQuantity")) {
                ictx.parsePastStartTag(null, "OrderingQuantity");
                instance.setOrderingQuantity(
                    OfferOrderQuantityType.JiBX_farelogix_ndc_unmarshal_1_0(
                    OfferOrderQuantityType.JiBX_farelogix_ndc_newinstance_1_0(
                    instance.getOrderingQuantity(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "OrderingQuantity");
            } else {
                instance.setOrderingQuantity((OfferOrderQuantityType)null);
            }
        }

        ictx.popObject();
        return instance;
    }

    /**
     * refs is written only when non-null, so a null value omits the attribute entirely.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OfferTermsType instance, MarshallingContext ictx)
       throws JiBXException {

        ictx.pushObject(instance);
        if (instance.getRefs() != null) {
            ictx.attribute(0, "refs", instance.getRefs());
        }

        ictx.popObject();
    }

    /**
     * Writes only the selected branch, and at most one of the four tests can be true. If a branch
     * is selected with a null value, the null is handed to the child marshaller. If no choice was
     * ever set, the element is written with no content.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OfferTermsType instance, MarshallingContext ictx)
       throws JiBXException {

        ictx.pushObject(instance);

        // output nested object content
        if (instance.ifAvailablePeriod()) {
           OfferValidPeriodType availablePeriod = instance.getAvailablePeriod();
            ictx.startTag(0, "AvailablePeriod");
            OfferValidPeriodType.JiBX_farelogix_ndc_marshal_1_0(availablePeriod, ictx);
            ictx.endTag(0, "AvailablePeriod");
        }
        if (instance.ifDescriptions()) {
           Descriptions descriptions = instance.getDescriptions();
            ictx.startTag(0, "Descriptions");
            Descriptions.JiBX_farelogix_ndc_marshal_1_0(descriptions, ictx);
            ictx.endTag(0, "Descriptions");
        }
        if (instance.ifGroupSize()) {
           OfferGroupSizeType groupSize = instance.getGroupSize();
            ictx.startTag(0, "GroupSize");
            OfferGroupSizeType.JiBX_farelogix_ndc_marshal_1_0(groupSize, ictx);
            ictx.endTag(0, "GroupSize");
        }
        if (instance.ifOrderingQuantity()) {
           OfferOrderQuantityType orderingQuantity = instance.getOrderingQuantity();
            ictx.startTag(0, "OrderingQuantity");
            OfferOrderQuantityType.JiBX_farelogix_ndc_marshal_1_0(orderingQuantity, ictx);
            ictx.endTag(0, "OrderingQuantity");
        }

        ictx.popObject();
    }

    /**
     * Returns true when a refs attribute is present. Callers can use this to decide whether this
     * type's attributes occur at all.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx)
       throws JiBXException {

        // test for possible attribute values
        if (ictx.hasAttribute(null, "refs")) {
            return true;
        }

        return false;
    }

    /**
     * Returns true when the current element starts any of the four alternatives, so an empty
     * choice is treated as absent.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx)
       throws JiBXException {

        // test for leading instance of content elements
        if (ictx.isAt(null, "AvailablePeriod")) {
            return true;
        } else if (ictx.isAt(null, "Descriptions")) {
            return true;
        } else if (ictx.isAt(null, "GroupSize")) {
            return true;
        } else if (ictx.isAt(null, "OrderingQuantity")) {
            return true;
        }

        return false;
    }

    /** JiBX related wiring. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
