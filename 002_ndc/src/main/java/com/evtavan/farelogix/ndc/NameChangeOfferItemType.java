/*
 * Holds one name-change offer item and converts it to and from XML through the JiBX runtime. The
 * price details include a five-way total-amount alternative guarded by an int selector. They also
 * carry optional base amount, fare filing, discount, surcharges, taxes, tax exemption, a nested
 * two-way Choice and fees. The item also holds a service reference and three attributes. Reading
 * runs in a fixed order: newinstance creates or reuses the object, unmarshalAttr fills the
 * attributes, then unmarshal walks the TotalPriceDetail and Service elements. Writing mirrors this
 * with marshalAttr then marshal, in the same element order, so reader and writer must change
 * together.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

/**
 * Mutable bean. Only the five total-amount setters check anything, enforcing one alternative at a
 * time; every other setter stores its argument as given, null included.
 */
public class NameChangeOfferItemType implements Serializable {

    /**
     * Selects the total-amount alternative: -1 means none chosen, otherwise one of the codes 0 to
     * 4 below. The first alternative stored fixes it until clearTotalPriceDetailTotalAmountSelect
     * resets it to -1.
     */
    private int totalPriceDetailTotalAmountSelect = -1;
    /**
     * The accessors compare against the matching literal values, each annotated with the
     * constant's name, so a code has to be kept in step in both places.
     */
    private static final int TOTAL_PRICE_DETAIL_AWARD_PRICING_CHOICE = 0;
    private static final int TOTAL_PRICE_DETAIL_COMBINATION_PRICING_CHOICE = 1;
    private static final int TOTAL_PRICE_DETAIL_DETAIL_CURRENCY_PRICE_CHOICE = 2;
    private static final int TOTAL_PRICE_DETAIL_ENCODED_CURRENCY_PRICE_CHOICE = 3;
    private static final int TOTAL_PRICE_DETAIL_SIMPLE_CURRENCY_PRICE_CHOICE = 4;
    /**
     * Storage for the five total-amount alternatives. The selector decides which one is written;
     * the other fields keep whatever they last held.
     */
    private com.evtavan.farelogix.ndc.AwardPriceUnitType totalPriceDetailAwardPricing;
    private com.evtavan.farelogix.ndc.CombinationPriceType totalPriceDetailCombinationPricing;
    private com.evtavan.farelogix.ndc.DetailCurrencyPriceType totalPriceDetailDetailCurrencyPrice;
    private com.evtavan.farelogix.ndc.EncodedCurrencyPrice totalPriceDetailEncodedCurrencyPrice;
    private com.evtavan.farelogix.ndc.SimpleCurrencyPrice totalPriceDetailSimpleCurrencyPrice;
    private com.evtavan.farelogix.ndc.CurrencyAmountOptType totalPriceDetailBaseAmount;
    private com.evtavan.farelogix.ndc.FareFilingType totalPriceDetailFareFiledIn;
    private com.evtavan.farelogix.ndc.DiscountType totalPriceDetailDiscount;
    /**
     * Wrapper holding the surcharge list; it is read and written as a Surcharges element with no
     * attributes of its own.
     */
    private com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges surcharges;
    private com.evtavan.farelogix.ndc.TaxDetailType totalPriceDetailTaxes;
    private com.evtavan.farelogix.ndc.TaxExemptionType totalPriceDetailTaxExemption;
    /**
     * Second, independent alternative (AwardPricing or CombinationPricing elements), read after
     * the tax exemption and separate from the total-amount selector above.
     */
    private com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice choice;
    private com.evtavan.farelogix.ndc.FeeSurchargeType totalPriceDetailFees;
    /**
     * Filled from the Service element: the definition reference comes from the
     * ServiceDefinitionRef child's text and the ID from the ServiceID attribute.
     */
    private java.lang.String serviceServiceDefinitionRef;
    private java.lang.String serviceServiceID;
    private java.lang.String offerItemID;
    /**
     * Boxed so null can stand for an absent attribute; marshalAttr writes the attribute only when
     * the value is non-null.
     */
    private java.lang.Boolean mandatoryInd;
    private java.lang.Boolean modificationProhibitedInd;

    /**
     * Claims the selector for one alternative. When nothing is selected, the code is stored.
     * Repeating the current code is allowed, so a field can be set again. Any other code throws
     * IllegalStateException. Example: after setTotalPriceDetailAwardPricing (code 0), a call to
     * setTotalPriceDetailSimpleCurrencyPrice asks for 4 while the selector is 0, so it throws.
     */
    private void setTotalPriceDetailTotalAmountSelect(int choice) {
        if (this.totalPriceDetailTotalAmountSelect == -1 /*NONE*/ ) {
            this.totalPriceDetailTotalAmountSelect = choice;
        } else if (this.totalPriceDetailTotalAmountSelect != choice) {
            throw new IllegalStateException("Need to call clearTotalPriceDetailTotalAmountSelect() before changing existing choice");
        }
    }

    /**
     * Resets only the selector. The previously stored alternative field is not nulled, but marshal
     * no longer writes it because no alternative is selected.
     */
    public void clearTotalPriceDetailTotalAmountSelect() {
        this.totalPriceDetailTotalAmountSelect = -1;
    }

    /** AwardPricing is selected. */
    public boolean ifTotalPriceDetailAwardPricing() {
        // True only when the award alternative was the last one claimed; a null value stored
        // through its setter still counts as selected.
        return this.totalPriceDetailTotalAmountSelect == 0 /*TOTAL_PRICE_DETAIL_AWARD_PRICING_CHOICE*/;
    }

    public com.evtavan.farelogix.ndc.AwardPriceUnitType getTotalPriceDetailAwardPricing() {
        return totalPriceDetailAwardPricing;
    }

    public void setTotalPriceDetailAwardPricing(com.evtavan.farelogix.ndc.AwardPriceUnitType totalPriceDetailAwardPricing) {
        // The selector is claimed before the field is assigned, so if another alternative is
        // already chosen the exception leaves this field unchanged. A null argument still claims
        // code 0.
        this.setTotalPriceDetailTotalAmountSelect(0 /*TOTAL_PRICE_DETAIL_AWARD_PRICING_CHOICE*/);
        this.totalPriceDetailAwardPricing = totalPriceDetailAwardPricing;
    }

    /** CombinationPricing is selected. */
    public boolean ifTotalPriceDetailCombinationPricing() {
        return this.totalPriceDetailTotalAmountSelect == 1 /*TOTAL_PRICE_DETAIL_COMBINATION_PRICING_CHOICE*/;
    }

    public com.evtavan.farelogix.ndc.CombinationPriceType getTotalPriceDetailCombinationPricing() {
        return totalPriceDetailCombinationPricing;
    }

    public void setTotalPriceDetailCombinationPricing(com.evtavan.farelogix.ndc.CombinationPriceType totalPriceDetailCombinationPricing) {
        // Same rule as the award setter, with code 1: the call fails unless nothing or combination
        // pricing is already selected.
        this.setTotalPriceDetailTotalAmountSelect(1 /*TOTAL_PRICE_DETAIL_COMBINATION_PRICING_CHOICE*/);
        this.totalPriceDetailCombinationPricing = totalPriceDetailCombinationPricing;
    }

    /** DetailCurrencyPrice is selected. */
    public boolean ifTotalPriceDetailDetailCurrencyPrice() {
        return this.totalPriceDetailTotalAmountSelect == 2 /*TOTAL_PRICE_DETAIL_DETAIL_CURRENCY_PRICE_CHOICE*/;
    }

    public com.evtavan.farelogix.ndc.DetailCurrencyPriceType getTotalPriceDetailDetailCurrencyPrice() {
        return totalPriceDetailDetailCurrencyPrice;
    }

    public void setTotalPriceDetailDetailCurrencyPrice(com.evtavan.farelogix.ndc.DetailCurrencyPriceType totalPriceDetailDetailCurrencyPrice) {
        this.setTotalPriceDetailTotalAmountSelect(2 /*TOTAL_PRICE_DETAIL_DETAIL_CURRENCY_PRICE_CHOICE*/);
        this.totalPriceDetailDetailCurrencyPrice = totalPriceDetailDetailCurrencyPrice;
    }

    /** EncodedCurrencyPrice is selected. */
    public boolean ifTotalPriceDetailEncodedCurrencyPrice() {
        return this.totalPriceDetailTotalAmountSelect == 3 /*TOTAL_PRICE_DETAIL_ENCODED_CURRENCY_PRICE_CHOICE*/;
    }

    public com.evtavan.farelogix.ndc.EncodedCurrencyPrice getTotalPriceDetailEncodedCurrencyPrice() {
        return totalPriceDetailEncodedCurrencyPrice;
    }

    public void setTotalPriceDetailEncodedCurrencyPrice(com.evtavan.farelogix.ndc.EncodedCurrencyPrice totalPriceDetailEncodedCurrencyPrice) {
        this.setTotalPriceDetailTotalAmountSelect(3 /*TOTAL_PRICE_DETAIL_ENCODED_CURRENCY_PRICE_CHOICE*/);
        this.totalPriceDetailEncodedCurrencyPrice = totalPriceDetailEncodedCurrencyPrice;
    }

    /** SimpleCurrencyPrice is selected. */
    public boolean ifTotalPriceDetailSimpleCurrencyPrice() {
        return this.totalPriceDetailTotalAmountSelect == 4 /*TOTAL_PRICE_DETAIL_SIMPLE_CURRENCY_PRICE_CHOICE*/;
    }

    public com.evtavan.farelogix.ndc.SimpleCurrencyPrice getTotalPriceDetailSimpleCurrencyPrice() {
        return totalPriceDetailSimpleCurrencyPrice;
    }

    public void setTotalPriceDetailSimpleCurrencyPrice(com.evtavan.farelogix.ndc.SimpleCurrencyPrice totalPriceDetailSimpleCurrencyPrice) {
        // Same rule with code 4. Unmarshal calls at most one of these five setters per read.
        this.setTotalPriceDetailTotalAmountSelect(4 /*TOTAL_PRICE_DETAIL_SIMPLE_CURRENCY_PRICE_CHOICE*/);
        this.totalPriceDetailSimpleCurrencyPrice = totalPriceDetailSimpleCurrencyPrice;
    }

    public com.evtavan.farelogix.ndc.CurrencyAmountOptType getTotalPriceDetailBaseAmount() {
        return totalPriceDetailBaseAmount;
    }

    /**
     * No selector involvement. Unmarshal passes null here when the BaseAmount element is absent,
     * which overwrites any value on a reused object.
     */
    public void setTotalPriceDetailBaseAmount(com.evtavan.farelogix.ndc.CurrencyAmountOptType totalPriceDetailBaseAmount) {
        this.totalPriceDetailBaseAmount = totalPriceDetailBaseAmount;
    }

    public com.evtavan.farelogix.ndc.FareFilingType getTotalPriceDetailFareFiledIn() {
        return totalPriceDetailFareFiledIn;
    }

    public void setTotalPriceDetailFareFiledIn(com.evtavan.farelogix.ndc.FareFilingType totalPriceDetailFareFiledIn) {
        this.totalPriceDetailFareFiledIn = totalPriceDetailFareFiledIn;
    }

    public com.evtavan.farelogix.ndc.DiscountType getTotalPriceDetailDiscount() {
        return totalPriceDetailDiscount;
    }

    public void setTotalPriceDetailDiscount(com.evtavan.farelogix.ndc.DiscountType totalPriceDetailDiscount) {
        this.totalPriceDetailDiscount = totalPriceDetailDiscount;
    }

    public com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges getSurcharges() {
        return surcharges;
    }

    /**
     * Unmarshal stores null here when the Surcharges element is missing, and marshal then writes
     * no Surcharges element.
     */
    public void setSurcharges(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges surcharges) {
        this.surcharges = surcharges;
    }

    public com.evtavan.farelogix.ndc.TaxDetailType getTotalPriceDetailTaxes() {
        return totalPriceDetailTaxes;
    }

    public void setTotalPriceDetailTaxes(com.evtavan.farelogix.ndc.TaxDetailType totalPriceDetailTaxes) {
        this.totalPriceDetailTaxes = totalPriceDetailTaxes;
    }

    public com.evtavan.farelogix.ndc.TaxExemptionType getTotalPriceDetailTaxExemption() {
        return totalPriceDetailTaxExemption;
    }

    public void setTotalPriceDetailTaxExemption(com.evtavan.farelogix.ndc.TaxExemptionType totalPriceDetailTaxExemption) {
        this.totalPriceDetailTaxExemption = totalPriceDetailTaxExemption;
    }

    public com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice getChoice() {
        return choice;
    }

    /**
     * Set to null by unmarshal unless an AwardPricing or CombinationPricing element is found at
     * that point.
     */
    public void setChoice(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice choice) {
        this.choice = choice;
    }

    public com.evtavan.farelogix.ndc.FeeSurchargeType getTotalPriceDetailFees() {
        return totalPriceDetailFees;
    }

    public void setTotalPriceDetailFees(com.evtavan.farelogix.ndc.FeeSurchargeType totalPriceDetailFees) {
        this.totalPriceDetailFees = totalPriceDetailFees;
    }

    public java.lang.String getServiceServiceDefinitionRef() {
        return serviceServiceDefinitionRef;
    }

    public void setServiceServiceDefinitionRef(java.lang.String serviceServiceDefinitionRef) {
        this.serviceServiceDefinitionRef = serviceServiceDefinitionRef;
    }

    public java.lang.String getServiceServiceID() {
        return serviceServiceID;
    }

    public void setServiceServiceID(java.lang.String serviceServiceID) {
        this.serviceServiceID = serviceServiceID;
    }

    public java.lang.String getOfferItemID() {
        return offerItemID;
    }

    public void setOfferItemID(java.lang.String offerItemID) {
        // marshalAttr writes this value without a null check, unlike the two Boolean attributes.
        this.offerItemID = offerItemID;
    }

    public java.lang.Boolean getMandatoryInd() {
        return mandatoryInd;
    }

    public void setMandatoryInd(java.lang.Boolean mandatoryInd) {
        this.mandatoryInd = mandatoryInd;
    }

    public java.lang.Boolean getModificationProhibitedInd() {
        return modificationProhibitedInd;
    }

    public void setModificationProhibitedInd(java.lang.Boolean modificationProhibitedInd) {
        this.modificationProhibitedInd = modificationProhibitedInd;
    }

    /**
     * Element wrapper for the repeated surcharges. Its list starts empty rather than null, so
     * callers may add entries directly to the returned list.
     */
    public static class Surcharges implements java.io.Serializable {

        private java.util.List<com.evtavan.farelogix.ndc.FeeSurchargeType> surchargeList = new java.util.ArrayList();

        public java.util.List<com.evtavan.farelogix.ndc.FeeSurchargeType> getSurchargeList() {
            return surchargeList;
        }

        public void setSurchargeList(java.util.List<com.evtavan.farelogix.ndc.FeeSurchargeType>  surchargeList) {
            // Replaces the list reference itself; the list passed in becomes the one marshal
            // writes.
            this.surchargeList = surchargeList;
        }

        /**
         * Lets unmarshalling fill an existing instance when one is given, creating a new one only
         * for null.
         */
        public static com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) {
                obj =  new com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges();
            }
            return obj;
        }

        public static com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

            // Makes this wrapper the current object on the context stack while its content is
            // read; the matching popObject restores the parent before returning.
            ctx.pushTrackedObject(obj);

            // Hands the existing list (or a fresh one from the adapter's newinstance) to the
            // adapter, which reads the repeated entries and returns the list stored back here.
            obj.setSurchargeList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_82(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getSurchargeList(), ctx), ctx));

            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

            ctx.pushObject(obj);

            // The adapter writes each list entry; this method adds no start or end tag, which the
            // caller writes around it.
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_131( obj.getSurchargeList(), ctx);

            ctx.popObject();
        }

    }

    /**
     * Names this class's binding factory between vertical bars; the JiBX binding directory reads
     * this field to find the factory for the class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Reuses a caller-supplied instance or creates a new one, so a parse can fill an object
     * already held by a parent.
     */
    public static com.evtavan.farelogix.ndc.NameChangeOfferItemType JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        if (obj == null) {
            obj =  new com.evtavan.farelogix.ndc.NameChangeOfferItemType();
        }
        return obj;
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // True when any of the three attributes is present on the current start tag, letting a
        // caller decide whether attribute handling applies.
        return ctx.hasAttribute(null, "OfferItemID") || ctx.hasAttribute(null, "MandatoryInd")
            || ctx.hasAttribute(null, "ModificationProhibitedInd");
    }

    public static com.evtavan.farelogix.ndc.NameChangeOfferItemType JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushTrackedObject(obj);

        // Read with the two-argument form, with no default, unlike the two optional Booleans
        // below, which pass null as the fallback.
        obj.setOfferItemID(ctx.attributeText(null, "OfferItemID"));
        // Absent attribute gives null, so the field stays null. Otherwise whitespace is trimmed
        // before conversion, so an attribute value of " true " becomes "true" and then
        // Boolean.TRUE.
        String val = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "MandatoryInd", null));
        obj.setMandatoryInd(val == null ? null : org.jibx.runtime.Utility.deserializeBoolean(val));
            
        val = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "ModificationProhibitedInd", null));
        obj.setModificationProhibitedInd(val == null ? null : org.jibx.runtime.Utility.deserializeBoolean(val));
            

        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);

        // Attributes must be written before the start tag's content is closed, which is why the
        // caller runs this before marshal. Each call returns the context, kept in mCtx for
        // chaining.
        org.jibx.runtime.impl.MarshallingContext mCtx = ctx.attribute(0, "OfferItemID", obj.getOfferItemID());
        // Omitted when null, so an unset indicator and an absent attribute are the same after a
        // round trip.
        if (obj.getMandatoryInd() != null) {
            mCtx = mCtx.attribute(0, "MandatoryInd", org.jibx.runtime.Utility.serializeBoolean(obj.getMandatoryInd()));
        }
        if (obj.getModificationProhibitedInd() != null) {
            mCtx = mCtx.attribute(0, "ModificationProhibitedInd", org.jibx.runtime.Utility.serializeBoolean(obj.getModificationProhibitedInd()));
        }

        ctx.popObject();
    }

    /**
     * True when the reader is positioned at either top-level element this type reads,
     * TotalPriceDetail or Service.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        return ctx.isAt(null, "TotalPriceDetail") || ctx.isAt(null, "Service");
    }

    public static com.evtavan.farelogix.ndc.NameChangeOfferItemType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        // Every push in this method is matched by popObject at the end; an exception thrown while
        // parsing leaves the stack without that pop.
        ctx.pushObject(obj);

        // TotalPriceDetail and its TotalAmount child are both required; parsePastStartTag fails if
        // the reader is not at the named element.
        ctx.parsePastStartTag(null, "TotalPriceDetail");

        ctx.parsePastStartTag(null, "TotalAmount");

        // Alternatives are tried in the fixed order award, combination, detail currency, encoded
        // currency, simple currency; the first present one is read and claims the selector. If
        // none is present, nothing is set and the selector keeps its prior value, which is -1 on a
        // fresh object.
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
            obj.setTotalPriceDetailAwardPricing((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx) ? (com.evtavan.farelogix.ndc.AwardPriceUnitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(obj.getTotalPriceDetailAwardPricing(), ctx) : null));
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
            obj.setTotalPriceDetailCombinationPricing((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx) ? (com.evtavan.farelogix.ndc.CombinationPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(obj.getTotalPriceDetailCombinationPricing(), ctx) : null));
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
            obj.setTotalPriceDetailDetailCurrencyPrice((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx) ? (com.evtavan.farelogix.ndc.DetailCurrencyPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").unmarshal(obj.getTotalPriceDetailDetailCurrencyPrice(), ctx) : null));
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
            obj.setTotalPriceDetailEncodedCurrencyPrice((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx) ? (com.evtavan.farelogix.ndc.EncodedCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(obj.getTotalPriceDetailEncodedCurrencyPrice(), ctx) : null));
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
            obj.setTotalPriceDetailSimpleCurrencyPrice((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx) ? (com.evtavan.farelogix.ndc.SimpleCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(obj.getTotalPriceDetailSimpleCurrencyPrice(), ctx) : null));
        } 

        // TotalAmount must close right after the one alternative; a second alternative element
        // inside it would make this end-tag check fail.
        ctx.parsePastCurrentEndTag(null, "TotalAmount");

        // Pattern for elements with attributes: parseToStartTag stops on the start tag so the
        // attributes can be read, parsePastStartTag then steps into the content, and
        // parsePastCurrentEndTag consumes the close.
        if (ctx.isAt(null, "BaseAmount")) {
            ctx.parseToStartTag(null, "BaseAmount");
            obj.setTotalPriceDetailBaseAmount(com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getTotalPriceDetailBaseAmount(), ctx), ctx));
            ctx.parsePastStartTag(null, "BaseAmount");
            obj.setTotalPriceDetailBaseAmount(com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTotalPriceDetailBaseAmount(), ctx));
            ctx.parsePastCurrentEndTag(null, "BaseAmount");
        } else {
            // Absence is stored as null rather than skipped, so a reused object does not keep a
            // stale base amount.
            obj.setTotalPriceDetailBaseAmount((com.evtavan.farelogix.ndc.CurrencyAmountOptType)null);
        }

        // Unlike BaseAmount, this element is found through the unmarshaller registered for
        // FareFilingType, which reports whether its own element is present; if it is not, the
        // field becomes null.
        obj.setTotalPriceDetailFareFiledIn((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").isPresent(ctx) ? (com.evtavan.farelogix.ndc.FareFilingType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").unmarshal(obj.getTotalPriceDetailFareFiledIn(), ctx) : null));

        if (ctx.isAt(null, "Discount")) {
            ctx.parseToStartTag(null, "Discount");
            obj.setTotalPriceDetailDiscount(com.evtavan.farelogix.ndc.DiscountType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.DiscountType.JiBX_farelogix_ndc_newinstance_1_0(obj.getTotalPriceDetailDiscount(), ctx), ctx));
            ctx.parsePastStartTag(null, "Discount");
            obj.setTotalPriceDetailDiscount(com.evtavan.farelogix.ndc.DiscountType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTotalPriceDetailDiscount(), ctx));
            ctx.parsePastCurrentEndTag(null, "Discount");
        } else {
            obj.setTotalPriceDetailDiscount((com.evtavan.farelogix.ndc.DiscountType)null);
        }

        // Surcharges has no attributes, so the reader goes straight past its start tag without the
        // attribute step.
        if (ctx.isAt(null, "Surcharges")) {
            ctx.parsePastStartTag(null, "Surcharges");
            obj.setSurcharges(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges.JiBX_farelogix_ndc_newinstance_1_0(obj.getSurcharges(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Surcharges");
        } else {
            obj.setSurcharges((com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges)null);
        }

        if (ctx.isAt(null, "Taxes")) {
            ctx.parseToStartTag(null, "Taxes");
            // TaxDetailType is read through its _2_0 methods, and marshal calls the matching _2_0
            // methods, so both sides use the same binding of that type.
            obj.setTotalPriceDetailTaxes(com.evtavan.farelogix.ndc.TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(com.evtavan.farelogix.ndc.TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(obj.getTotalPriceDetailTaxes(), ctx), ctx));
            ctx.parsePastStartTag(null, "Taxes");
            obj.setTotalPriceDetailTaxes(com.evtavan.farelogix.ndc.TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(obj.getTotalPriceDetailTaxes(), ctx));
            ctx.parsePastCurrentEndTag(null, "Taxes");
        } else {
            obj.setTotalPriceDetailTaxes((com.evtavan.farelogix.ndc.TaxDetailType)null);
        }

        // Same registered-unmarshaller lookup as the fare filing; null when no tax exemption
        // element is present.
        obj.setTotalPriceDetailTaxExemption((ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").isPresent(ctx) ? (com.evtavan.farelogix.ndc.TaxExemptionType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").unmarshal(obj.getTotalPriceDetailTaxExemption(), ctx) : null));

        // The nested Choice is read only when its test sees AwardPricing or CombinationPricing
        // next; otherwise the field becomes null.
        obj.setChoice((com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice.JiBX_farelogix_ndc_test_1_0(ctx) ? com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice.JiBX_farelogix_ndc_newinstance_1_0(obj.getChoice(), ctx), ctx) : null));

        if (ctx.isAt(null, "Fees")) {
            ctx.parseToStartTag(null, "Fees");
            obj.setTotalPriceDetailFees(com.evtavan.farelogix.ndc.FeeSurchargeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.FeeSurchargeType.JiBX_farelogix_ndc_newinstance_1_0(obj.getTotalPriceDetailFees(), ctx), ctx));
            ctx.parsePastStartTag(null, "Fees");
            obj.setTotalPriceDetailFees(com.evtavan.farelogix.ndc.FeeSurchargeType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTotalPriceDetailFees(), ctx));
            ctx.parsePastCurrentEndTag(null, "Fees");
        } else {
            obj.setTotalPriceDetailFees((com.evtavan.farelogix.ndc.FeeSurchargeType)null);
        }

        // Fees is the last optional child. Any element after it but still inside TotalPriceDetail
        // makes this end-tag check fail.
        ctx.parsePastCurrentEndTag(null, "TotalPriceDetail");

        // Service is required and must follow TotalPriceDetail directly.
        ctx.parseToStartTag(null, "Service");

        // The ServiceID attribute must be read while positioned on the start tag, before
        // parsePastStartTag moves into the content.
        obj.setServiceServiceID(ctx.attributeText(null, "ServiceID"));
        ctx.parsePastStartTag(null, "Service");
        // ServiceDefinitionRef is a required text-only child; its text becomes the field value.
        obj.setServiceServiceDefinitionRef(ctx.parseElementText(null, "ServiceDefinitionRef"));

        ctx.parsePastCurrentEndTag(null, "Service");

        ctx.popObject();
        return obj;
    }

    /**
     * Writes the element content in the order unmarshal reads it. The caller must already have
     * opened the owning element and written attributes through marshalAttr.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

        ctx.pushObject(obj);

        // TotalPriceDetail, TotalAmount and Service each declare namespace index 3 under the
        // prefix ns1 on their start tags; the other elements are written with index 0.
        org.jibx.runtime.impl.MarshallingContext mCtx = ctx.startTagNamespaces(0, "TotalPriceDetail",  new int[] {
            3 },  new String[] {
            "ns1" }).closeStartContent();

        org.jibx.runtime.impl.MarshallingContext mCtx1 = ctx.startTagNamespaces(0, "TotalAmount",  new int[] {
            3 },  new String[] {
            "ns1" }).closeStartContent();

        // Marshalling consults the selector. Only the selected total-amount field is written, and
        // only if it is non-null, in the same fixed order used when reading. Clearing the
        // selector does not null the old field, but a value left over from an earlier selection
        // is not written.
        if (obj.ifTotalPriceDetailAwardPricing() && obj.getTotalPriceDetailAwardPricing() != null) {
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(obj.getTotalPriceDetailAwardPricing(), ctx);
        }
        if (obj.ifTotalPriceDetailCombinationPricing() && obj.getTotalPriceDetailCombinationPricing() != null) {
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(obj.getTotalPriceDetailCombinationPricing(), ctx);
        }
        if (obj.ifTotalPriceDetailDetailCurrencyPrice() && obj.getTotalPriceDetailDetailCurrencyPrice() != null) {
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").marshal(obj.getTotalPriceDetailDetailCurrencyPrice(), ctx);
        }
        if (obj.ifTotalPriceDetailEncodedCurrencyPrice() && obj.getTotalPriceDetailEncodedCurrencyPrice() != null) {
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(obj.getTotalPriceDetailEncodedCurrencyPrice(), ctx);
        }
        if (obj.ifTotalPriceDetailSimpleCurrencyPrice() && obj.getTotalPriceDetailSimpleCurrencyPrice() != null) {
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(obj.getTotalPriceDetailSimpleCurrencyPrice(), ctx);
        }

        // TotalAmount is always written, so with no alternative selected, or a selected null
        // value, it appears empty.
        mCtx1 = mCtx1.endTag(0, "TotalAmount");

        // Each optional element is written only when non-null, mirroring the null stored by
        // unmarshal when the element is absent.
        if (obj.getTotalPriceDetailBaseAmount() != null) {
            ctx.startTagAttributes(0, "BaseAmount");
            com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getTotalPriceDetailBaseAmount(), ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj.getTotalPriceDetailBaseAmount(), ctx);
            ctx.endTag(0, "BaseAmount");
        }
        // Written through the registered marshaller, which emits its own element name; this
        // mirrors the registered-unmarshaller read.
        if (obj.getTotalPriceDetailFareFiledIn() != null) {
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.FareFilingType").marshal(obj.getTotalPriceDetailFareFiledIn(), ctx);
        }
        if (obj.getTotalPriceDetailDiscount() != null) {
            ctx.startTagAttributes(0, "Discount");
            com.evtavan.farelogix.ndc.DiscountType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getTotalPriceDetailDiscount(), ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.DiscountType.JiBX_farelogix_ndc_marshal_1_0(obj.getTotalPriceDetailDiscount(), ctx);
            ctx.endTag(0, "Discount");
        }
        // Surcharges is opened with a plain startTag because it has no attributes; the adapter
        // then writes the list entries.
        if (obj.getSurcharges() != null) {
            ctx.startTag(0, "Surcharges");
            com.evtavan.farelogix.ndc.NameChangeOfferItemType.Surcharges.JiBX_farelogix_ndc_marshal_1_0(obj.getSurcharges(), ctx);
            ctx.endTag(0, "Surcharges");
        }
        if (obj.getTotalPriceDetailTaxes() != null) {
            ctx.startTagAttributes(0, "Taxes");
            com.evtavan.farelogix.ndc.TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(obj.getTotalPriceDetailTaxes(), ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(obj.getTotalPriceDetailTaxes(), ctx);
            ctx.endTag(0, "Taxes");
        }
        if (obj.getTotalPriceDetailTaxExemption() != null) {
            ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").marshal(obj.getTotalPriceDetailTaxExemption(), ctx);
        }
        // The Choice marshal writes its own AwardPricing or CombinationPricing element with no
        // surrounding wrapper.
        if (obj.getChoice() != null) {
            com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice.JiBX_farelogix_ndc_marshal_1_0( obj.getChoice(), ctx);
        }
        if (obj.getTotalPriceDetailFees() != null) {
            ctx.startTagAttributes(0, "Fees");
            com.evtavan.farelogix.ndc.FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getTotalPriceDetailFees(), ctx);
            ctx.closeStartContent();
            com.evtavan.farelogix.ndc.FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0(obj.getTotalPriceDetailFees(), ctx);
            ctx.endTag(0, "Fees");
        }
        mCtx = mCtx.endTag(0, "TotalPriceDetail");
        // Service is always written. Its ServiceID attribute and ServiceDefinitionRef child are
        // written without null checks, matching their required reads.
        mCtx = ctx.startTagNamespaces(0, "Service",  new int[] {
            3 },  new String[] {
            "ns1" });

        mCtx = mCtx.attribute(0, "ServiceID", obj.getServiceServiceID());
        mCtx.closeStartContent();
        // ServiceDefinitionRef is written as a text-only child element holding the stored
        // reference.
        mCtx.element(0, "ServiceDefinitionRef", obj.getServiceServiceDefinitionRef());

        mCtx.endTag(0, "Service");

        ctx.popObject();
    }

    /**
     * Holds one of two pricing alternatives, with the same selector rule as the outer total
     * amount: the first setter called fixes the alternative until clearChoiceSelect is called.
     */
    public static class Choice implements java.io.Serializable {

        /**
         * -1 means neither alternative; 0 is award pricing and 1 is combination pricing.
         */
        private int choiceSelect = -1;
        private static final int AWARD_PRICING_CHOICE = 0;
        private static final int COMBINATION_PRICING_CHOICE = 1;
        private com.evtavan.farelogix.ndc.AwardPriceUnitType awardPricing;
        private com.evtavan.farelogix.ndc.CombinationPriceType combinationPricing;

        /**
         * Example: after setAwardPricing, calling setAwardPricing again is allowed, but
         * setCombinationPricing throws IllegalStateException until the selector is cleared.
         */
        private void setChoiceSelect(int choice) {
            if (this.choiceSelect == -1 /*NONE*/ ) {
                this.choiceSelect = choice;
            } else if (this.choiceSelect != choice) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        }

        /**
         * Only the selector is reset; the two stored values remain but are no longer written.
         */
        public void clearChoiceSelect() {
            this.choiceSelect = -1;
        }

        /** AwardPricing is selected. */
        public boolean ifAwardPricing() {
            return this.choiceSelect == 0 /*AWARD_PRICING_CHOICE*/;
        }

        public com.evtavan.farelogix.ndc.AwardPriceUnitType getAwardPricing() {
            return awardPricing;
        }

        public void setAwardPricing(com.evtavan.farelogix.ndc.AwardPriceUnitType awardPricing) {
            // The selector is claimed before storing, so a rejected call leaves awardPricing
            // unchanged.
            this.setChoiceSelect(0 /*AWARD_PRICING_CHOICE*/);
            this.awardPricing = awardPricing;
        }

        /** CombinationPricing is selected. */
        public boolean ifCombinationPricing() {
            return this.choiceSelect == 1 /*COMBINATION_PRICING_CHOICE*/;
        }

        public com.evtavan.farelogix.ndc.CombinationPriceType getCombinationPricing() {
            return combinationPricing;
        }

        public void setCombinationPricing(com.evtavan.farelogix.ndc.CombinationPriceType combinationPricing) {
            this.setChoiceSelect(1 /*COMBINATION_PRICING_CHOICE*/);
            this.combinationPricing = combinationPricing;
        }

        /**
         * Reuses the supplied Choice or creates a new one, matching the outer newinstance pattern.
         */
        public static com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) {
                obj =  new com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice();
            }
            return obj;
        }

        /**
         * Tells the outer reader whether a Choice starts here, so an absent Choice costs no
         * parsing.
         */
        public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            return ctx.isAt(null, "AwardPricing") || ctx.isAt(null, "CombinationPricing");
        }

        public static com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {

            ctx.pushTrackedObject(obj);

            // Checks AwardPricing first. Each element's content is read directly through the
            // nested type's unmarshal methods, between stepping past the start tag and consuming
            // the end tag.
            if (ctx.isAt(null, "AwardPricing")) {
                if (ctx.isAt(null, "AwardPricing")) {
                    ctx.parsePastStartTag(null, "AwardPricing");
                    obj.setAwardPricing(com.evtavan.farelogix.ndc.AwardPriceUnitType.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.AwardPriceUnitType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAwardPricing(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "AwardPricing");
                } else {
                    obj.setAwardPricing((com.evtavan.farelogix.ndc.AwardPriceUnitType)null);
                }
            } else if (ctx.isAt(null, "CombinationPricing")) {
                if (ctx.isAt(null, "CombinationPricing")) {
                    ctx.parsePastStartTag(null, "CombinationPricing");
                    obj.setCombinationPricing(com.evtavan.farelogix.ndc.CombinationPriceType.JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.CombinationPriceType.JiBX_farelogix_ndc_newinstance_1_0(obj.getCombinationPricing(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "CombinationPricing");
                } else {
                    obj.setCombinationPricing((com.evtavan.farelogix.ndc.CombinationPriceType)null);
                }
            } 

            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.NameChangeOfferItemType.Choice obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {

            ctx.pushObject(obj);

            // Writes the element for the selected alternative; with the selector at -1, nothing is
            // written. Only one selector value can be set, so at most one element is written.
            if (obj.ifAwardPricing()) {
                ctx.startTag(0, "AwardPricing");
                com.evtavan.farelogix.ndc.AwardPriceUnitType.JiBX_farelogix_ndc_marshal_1_0(obj.getAwardPricing(), ctx);
                ctx.endTag(0, "AwardPricing");
            }
            if (obj.ifCombinationPricing()) {
                ctx.startTag(0, "CombinationPricing");
                com.evtavan.farelogix.ndc.CombinationPriceType.JiBX_farelogix_ndc_marshal_1_0(obj.getCombinationPricing(), ctx);
                ctx.endTag(0, "CombinationPricing");
            }

            ctx.popObject();
        }

    }

}
