/*
 * Holds one commission entry and maps it to and from XML with the JiBX runtime. A commission is
 * either an Amount or a Percentage, never both, plus an optional Code, optional Remarks and a refs
 * attribute. The private choice index enforces the either-or rule in the setters, and the marshal
 * method checks that index, not whether a field is null, when deciding which alternative to write.
 * Reading runs newinstance, then unmarshalAttr for the refs attribute, then unmarshal for the
 * child elements. Writing runs marshalAttr while the start tag is still open, then marshal for the
 * content, and the test methods let an enclosing reader check for this content before committing
 * to it.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;

public class CommissionType  implements Serializable
{

    /**
     * Index of the selected alternative: -1 when none is chosen, otherwise AMOUNT_CHOICE or
     * PERCENTAGE_CHOICE once the matching setter has run.
     */
    private int choiceSelect = -1;
    private static final int AMOUNT_CHOICE = 0;
    private static final int PERCENTAGE_CHOICE = 1;
    private CurrencyAmountOptType amount;
    private BigDecimal percentage;
    private String code;
    private Remarks remarks;


    /**
     * The first call locks the choice. Repeating the same choice passes, so calling setAmount
     * twice is fine, but setAmount followed by setPercentage throws IllegalStateException until
     * clearChoiceSelect is called.
     */
    private void setChoiceSelect(int choice) {
        if (choiceSelect == -1) {
            choiceSelect = choice;
        }
        else if (choiceSelect != choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Resets only the selector, and the old amount or percentage stays in its field. Because
     * ifAmount and ifPercentage both return false afterwards, marshalling writes neither
     * alternative.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    public boolean ifAmount() {
        return choiceSelect == AMOUNT_CHOICE;
    }

    public CurrencyAmountOptType getAmount() {
        return amount;
    }

    public void setAmount(CurrencyAmountOptType amount) {
        setChoiceSelect(AMOUNT_CHOICE);
        this.amount = amount;
    }

    public boolean ifPercentage() {
        return choiceSelect == PERCENTAGE_CHOICE;
    }

    public BigDecimal getPercentage() {
        return percentage;
    }

    public void setPercentage(BigDecimal percentage) {
        setChoiceSelect(PERCENTAGE_CHOICE);
        this.percentage = percentage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Remarks getRemarks() {
        return remarks;
    }

    public void setRemarks(Remarks remarks) {
        this.remarks = remarks;
    }

    private String refs;

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Names the binding factory this class belongs to, in the bar-delimited form the JiBX runtime
     * reads.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Unmarshal attributes for class
     * @param obj
     * @param ictx
     */
    public static com.evtavan.farelogix.ndc.CommissionType
        JiBX_farelogix_ndc_unmarshalAttr_1_0
        (com.evtavan.farelogix.ndc.CommissionType obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        ictx.pushTrackedObject(obj);

        // The refs attribute is optional, and the null default makes a missing attribute come back
        // as null.
        obj.setRefs(ictx.attributeText((String)null, "refs", null));

        ictx.popObject();
        return obj;
    }

    /**
     * Unmarshal object in classes.
     * @param obj
     * @param ictx
     */
    public static com.evtavan.farelogix.ndc.CommissionType
        JiBX_farelogix_ndc_unmarshal_1_0
        (com.evtavan.farelogix.ndc.CommissionType obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        boolean done0 = false;

        // Amount is tried first, and done0 then keeps Percentage from being read, so one input
        // fills at most one alternative. On a reused object whose choice already holds Percentage,
        // setAmount throws IllegalStateException.
        if (ictx.isAt(null, "Amount")) {
            ictx.parseToStartTag(null, "Amount");
            // The amount is set twice, first after its attributes and again after its content.
            // Both calls select AMOUNT_CHOICE, so the second one passes the choice check.
            obj.setAmount(com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0
                    (obj.getAmount(), ictx), ictx));
            ictx.parsePastStartTag(null, "Amount");
            obj.setAmount(com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0
                (obj.getAmount(), ictx));
            ictx.parsePastCurrentEndTag(null, "Amount");
            done0 = true;
        }
        if (!done0) {
            if (ictx.isAt(null, "Percentage")) {
                // Whitespace is trimmed before parsing, so " 12.50 " becomes BigDecimal 12.50.
                // Text that is not a decimal number makes the BigDecimal constructor throw
                // NumberFormatException.
                String text = org.jibx.runtime.WhitespaceConversions.
                    trim(ictx.parseElementText(null, "Percentage"));
                obj.setPercentage(text == null ? (java.math.BigDecimal)null :
                    new java.math.BigDecimal(text));
                done0 = true;
            }
        }
        // With a null default, a missing Code element leaves the code null.
        obj.setCode(ictx.parseElementText(null, "Code", null));
        // Remarks go to whatever unmarshaller is registered under that class name. When Remarks
        // are absent the field is set to null, which wipes any value left on a reused object.
        if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ictx)) {
            obj.setRemarks((com.evtavan.farelogix.ndc.Remarks)ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").
                unmarshal(obj.getRemarks(), ictx));
        }
        else {
            obj.setRemarks(null);
        }

        ictx.popObject();
        return obj;
    }

    /**
     * Marshal attributes for class
     * @param obj
     * @param ictx
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (com.evtavan.farelogix.ndc.CommissionType obj,
        org.jibx.runtime.impl.MarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);

        if (obj.getRefs() != null) {
            ictx.attribute(0, "refs", obj.getRefs());
        }

        ictx.popObject();
    }

    /**
     * Marshal object for classes.
     * @param obj
     * @param ictx
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
        (com.evtavan.farelogix.ndc.CommissionType obj,
        org.jibx.runtime.impl.MarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);

        org.jibx.runtime.impl.MarshallingContext factory0 = ictx;
        // The selector makes Amount and Percentage exclusive, so at most one of these two blocks
        // writes output.
        if (obj.ifAmount()) {
            com.evtavan.farelogix.ndc.CurrencyAmountOptType target0 = obj.getAmount();
            // Attributes must be written between opening the start tag and closeStartContent, then
            // the child content follows, then the end tag.
            ictx.startTagAttributes(0, "Amount");
            com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(target0, ictx);
            ictx.closeStartContent();
            com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(target0, ictx);
            ictx.endTag(0, "Amount");
        }

        if (obj.ifPercentage()) {
            // element returns the context, so its result is fed back into factory0 for chaining.
            factory0 = factory0.element(0, "Percentage",
                org.jibx.runtime.Java5DecimalConvert.serializeDecimal(obj.getPercentage()));
        }

        // When Code is null the element is left out, not written empty.
        if (obj.getCode() != null) {
            factory0 = factory0.element(0, "Code", obj.getCode());
        }

        if (obj.getRemarks()  != null) {
            com.evtavan.farelogix.ndc.Remarks target1 = obj.getRemarks();
            ictx.getMarshaller("com.evtavan.farelogix.ndc.Remarks").marshal(target1, ictx);
        }

        ictx.popObject();
    }

    /**
     * Check existence of value for attributes in class
     * @param ictx
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        return ictx.hasAttribute(null, "refs");
    }

    /**
     * Check existence of object values in classes.
     * @param ictx
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        // Returns true when any child element of this type is next, and false for a commission
        // that is wholly absent. Callers use it before calling unmarshal.
        return ictx.isAt(null, "Amount") || ictx.isAt(null, "Percentage") ||
            ictx.isAt(null, "Code") ||
            ictx.getUnmarshaller("com.evtavan.farelogix.ndc.Remarks").isPresent(ictx);
    }

    /**
     * Factory for instantiating classes.
     * @param obj
     * @param ictx
     */
    public static com.evtavan.farelogix.ndc.CommissionType
        JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.CommissionType obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        // Reuses the caller's object when one is given, otherwise creates a fresh instance with no
        // choice selected.
        if (obj == null) { obj = new com.evtavan.farelogix.ndc.CommissionType(); }

        return obj;
    }

}
