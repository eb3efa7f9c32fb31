package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Information concerning an Offer Item.
 */
public class ALaCarteOfferItemType implements Serializable {

    /**
     * Represents AWARD_PRICING choice option.
     */
    private static final int AWARD_PRICING_CHOICE = 0;
    /**
     * Represents COMBINATION_PRICING choice option.
     */
    private static final int COMBINATION_PRICING_CHOICE = 1;
    /**
     * Reference to passenger(s) related to offered product, service, and conditions.
     */
    private PassengerRefs passengerRefs;
    /**
     * Reference to segment(s) related to offered product, service, and conditions.
     */
    private SegmentRefs segmentRefs;
    /**
     * Reference to price class(es) related to offered product, service, and conditions.
     */
    private String eligibilityPriceClassRefs;
    /**
     * Index of the selected TotalAmount pricing form: -1 means none; 0 and 1 are the constants
     * above, and 2, 3 and 4 are the detail, encoded and simple currency price constants declared
     * further down.
     */
    private int unitPriceDetailTotalAmountSelect = -1;
    private AwardPriceUnitType unitPriceDetailAwardPricing;
    private CombinationPriceType unitPriceDetailCombinationPricing;
    /**
     * Defines the offer price for a collection of products in terms of currency.
     */
    private DetailCurrencyPriceType unitPriceDetailDetailCurrencyPrice;
    /**
     * Container for encoded price information.
     */
    private EncodedCurrencyPrice unitPriceDetailEncodedCurrencyPrice;
    /**
     * Used to define the total amount of the offer item in terms of currency for a simple unit price (single value).
     */
    private SimpleCurrencyPrice unitPriceDetailSimpleCurrencyPrice;
    /**
     * Used to communicate the standard fare amount of the offer item that does not contain any mark-up or mark-downs.
     */
    private CurrencyAmountOptType unitPriceDetailBaseAmount;
    /**
     * Used to indicate a fare that was filed in a currency other than local.
     */
    private FareFilingType unitPriceDetailFareFiledIn;
    /**
     * Used to communicate discount information that applies to an offer price.
     */
    private DiscountType unitPriceDetailDiscount;
    private Surcharges surcharges;
    /**
     * A grouping of tax objects.
     */
    private TaxDetailType unitPriceDetailTaxes;
    /**
     * Communicates information about an amount that a Provider is exempted from paying the tax authority.
     */
    private TaxExemptionType unitPriceDetailTaxExemption;
    private Choice choice;
    /**
     * A grouping of fee objects.
     */
    private FeeSurchargeType unitPriceDetailFees;
    /**
     * Reference to the set of which the actual service offered is identified by.
     */
    private String serviceServiceRef;
    /**
     * Reference to the service definition associated with the service being purchased.
     */
    private String serviceServiceDefinitionRef;
    private String serviceServiceID;
    /**
     * Unique identifier to reference an offered item.
     */
    private String offerItemID;

    /**
     * Constant for marshalling/unmarshalling internal representation
     */

    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory" +
                    "|";

    /**
     * @return Reference to passenger(s) related to offered product, service, and conditions.
     */
    public PassengerRefs getPassengerRefs() {
        return passengerRefs;
    }

    /**
     * Reference to passenger(s) related to the offer, product, service, and conditions.
     *
     * @param passengerRefs Reference to passenger(s) related to offered product, service, and conditions.
     */
    public void setPassengerRefs(PassengerRefs passengerRefs) {
        this.passengerRefs = passengerRefs;
    }

    /**
     * @return Reference to segment(s) related to offered product, service, and conditions.
     */
    public SegmentRefs getSegmentRefs() {
        return segmentRefs;
    }

    /**
     * Reference to segment(s) related to the offer, product, service, and conditions.
     *
     * @param segmentRefs Reference to segment(s) related to offered product, service, and conditions.
     */
    public void setSegmentRefs(SegmentRefs segmentRefs) {
        this.segmentRefs = segmentRefs;
    }

    /**
     * @return Reference to price class(es) related to offered product, service, and conditions.
     */
    public String getEligibilityPriceClassRefs() {
        return eligibilityPriceClassRefs;
    }

    /**
     * Reference to price class(es) related to the offer, product, service, and conditions.
     *
     * @param eligibilityPriceClassRefs Reference to price class(es) related to offered product, service, and conditions.
     */
    public void setEligibilityPriceClassRefs(String eligibilityPriceClassRefs) {
        this.eligibilityPriceClassRefs = eligibilityPriceClassRefs;
    }

    /**
     * Guards the TotalAmount choice: -1 means nothing chosen, and once a choice index is set, only
     * the same index may be set again until the choice is cleared.
     */
    private void setUnitPriceDetailTotalAmountSelect(int choice) {
        if (unitPriceDetailTotalAmountSelect == -1) unitPriceDetailTotalAmountSelect = choice;
        else if (unitPriceDetailTotalAmountSelect != choice)
            throw new IllegalStateException("Need to call clearUnitPriceDetailTotalAmountSelect() before changing existing choice");
    }

    /**
     * Clear the current selected choice for TotalAmount
     */
    public void clearUnitPriceDetailTotalAmountSelect() {
        unitPriceDetailTotalAmountSelect = -1;
    }

    /**
     * Check if current choice selected is AWARD_PRICING
     *
     * @return boolean
     */
    public boolean ifUnitPriceDetailAwardPricing() {
        return (unitPriceDetailTotalAmountSelect == AWARD_PRICING_CHOICE);
    }

    /**
     * Get Award Pricing
     *
     * @return AwardPriceUnitType
     */
    public AwardPriceUnitType getUnitPriceDetailAwardPricing() {
        return unitPriceDetailAwardPricing;
    }

    /**
     * Set Award Pricing
     *
     * @param unitPriceDetailAwardPricing AwardPriceUnitType
     */
    public void setUnitPriceDetailAwardPricing(AwardPriceUnitType unitPriceDetailAwardPricing) {
        setUnitPriceDetailTotalAmountSelect(AWARD_PRICING_CHOICE);
        this.unitPriceDetailAwardPricing = unitPriceDetailAwardPricing;
    }

    /**
     * Check if current choice selected is COMBINATION_PRICING
     *
     * @return boolean
     */
    public boolean ifUnitPriceDetailCombinationPricing() {
        return (unitPriceDetailTotalAmountSelect == COMBINATION_PRICING_CHOICE);
    }

    /**
     * Get COMBINATION_PRICING Type
     *
     * @return CombinationPriceType
     */
    public CombinationPriceType getUnitPriceDetailCombinationPricing() {
        return unitPriceDetailCombinationPricing;
    }

    /**
     * Set COMBINATION_PRICING
     *
     * @param unitPriceDetailCombinationPricing CombinationPriceType
     */
    public void setUnitPriceDetailCombinationPricing(CombinationPriceType unitPriceDetailCombinationPricing) {
        setUnitPriceDetailTotalAmountSelect(COMBINATION_PRICING_CHOICE);
        this.unitPriceDetailCombinationPricing = unitPriceDetailCombinationPricing;
    }

    /**
     * The outer choice indexes must stay distinct from the other TotalAmount constants, 0 and 1.
     */
    private static final int UNIT_PRICE_DETAIL_DETAIL_CURRENCY_PRICE_CHOICE = 2;

    /**
     * Check if current choice selected is DETAIL_CURRENCY_PRICE
     *
     * @return boolean
     */
    public boolean ifUnitPriceDetailDetailCurrencyPrice() {
        return (unitPriceDetailTotalAmountSelect == UNIT_PRICE_DETAIL_DETAIL_CURRENCY_PRICE_CHOICE);
    }

    /**
     * Get DetailCurrencyPriceType
     *
     * @return DetailCurrencyPriceType
     */
    public DetailCurrencyPriceType getUnitPriceDetailDetailCurrencyPrice() {
        return unitPriceDetailDetailCurrencyPrice;
    }

    /**
     * Set DetailCurrencyPriceType
     *
     * @param unitPriceDetailDetailCurrencyPrice DetailCurrencyPriceType
     */
    public void setUnitPriceDetailDetailCurrencyPrice(DetailCurrencyPriceType unitPriceDetailDetailCurrencyPrice) {
        setUnitPriceDetailTotalAmountSelect(UNIT_PRICE_DETAIL_DETAIL_CURRENCY_PRICE_CHOICE);
        this.unitPriceDetailDetailCurrencyPrice = unitPriceDetailDetailCurrencyPrice;
    }

    private static final int UNIT_PRICE_DETAIL_ENCODED_CURRENCY_PRICE_CHOICE = 3;

    /**
     * Check if current choice selected is ENCODED_CURRENCY_PRICE
     *
     * @return boolean
     */
    public boolean ifUnitPriceDetailEncodedCurrencyPrice() {
        return (unitPriceDetailTotalAmountSelect == UNIT_PRICE_DETAIL_ENCODED_CURRENCY_PRICE_CHOICE);
    }

    /**
     * Get EncodedCurrencyPrice
     *
     * @return EncodedCurrencyPrice
     */
    public EncodedCurrencyPrice getUnitPriceDetailEncodedCurrencyPrice() {
        return unitPriceDetailEncodedCurrencyPrice;
    }

    /**
     * Set EncodedCurrencyPrice
     *
     * @param unitPriceDetailEncodedCurrencyPrice EncodedCurrencyPrice
     */
    public void setUnitPriceDetailEncodedCurrencyPrice(EncodedCurrencyPrice unitPriceDetailEncodedCurrencyPrice) {
        setUnitPriceDetailTotalAmountSelect(UNIT_PRICE_DETAIL_ENCODED_CURRENCY_PRICE_CHOICE);
        this.unitPriceDetailEncodedCurrencyPrice = unitPriceDetailEncodedCurrencyPrice;
    }

    private static final int UNIT_PRICE_DETAIL_SIMPLE_CURRENCY_PRICE_CHOICE = 4;

    /**
     * Check if current choice selected is SIMPLE_CURRENCY_PRICE
     *
     * @return boolean
     */
    public boolean ifUnitPriceDetailSimpleCurrencyPrice() {
        return (unitPriceDetailTotalAmountSelect == UNIT_PRICE_DETAIL_SIMPLE_CURRENCY_PRICE_CHOICE);
    }

    /**
     * Get SimpleCurrencyPrice
     *
     * @return SimpleCurrencyPrice
     */
    public SimpleCurrencyPrice getUnitPriceDetailSimpleCurrencyPrice() {
        return unitPriceDetailSimpleCurrencyPrice;
    }

    /**
     * Set SimpleCurrencyPrice
     *
     * @param unitPriceDetailSimpleCurrencyPrice SimpleCurrencyPrice
     */
    public void setUnitPriceDetailSimpleCurrencyPrice(SimpleCurrencyPrice unitPriceDetailSimpleCurrencyPrice) {
        setUnitPriceDetailTotalAmountSelect(UNIT_PRICE_DETAIL_SIMPLE_CURRENCY_PRICE_CHOICE);
        this.unitPriceDetailSimpleCurrencyPrice = unitPriceDetailSimpleCurrencyPrice;
    }

    /**
     * @return Used to communicate the standard fare amount of the offer item that does not contain any mark-up or mark-downs.
     */
    public CurrencyAmountOptType getUnitPriceDetailBaseAmount() {
        return unitPriceDetailBaseAmount;
    }

    /**
     * Used to specify the base amount of the offer item that does not contain any mark-up or mark-down adjustments.
     *
     * @param unitPriceDetailBaseAmount Used to communicate the standard fare amount of the offer item that does not contain any mark-up or mark-downs.
     */
    public void setUnitPriceDetailBaseAmount(CurrencyAmountOptType unitPriceDetailBaseAmount) {
        this.unitPriceDetailBaseAmount = unitPriceDetailBaseAmount;
    }

    /**
     * @return Used to indicate a fare that was filed in a currency other than local.
     */
    public FareFilingType getUnitPriceDetailFareFiledIn() {
        return unitPriceDetailFareFiledIn;
    }

    /**
     * Used to communicate the specifics related to publishing a fare in a currency other than local.
     *
     * @param unitPriceDetailFareFiledIn Used to indicate a fare that was filed in a currency other than local.
     */
    public void setUnitPriceDetailFareFiledIn(FareFilingType unitPriceDetailFareFiledIn) {
        this.unitPriceDetailFareFiledIn = unitPriceDetailFareFiledIn;
    }

    /**
     * @return Used to communicate discount information that applies to an offer price.
     */
    public DiscountType getUnitPriceDetailDiscount() {
        return unitPriceDetailDiscount;
    }

    /**
     * Used to specify the discount that has been deducted from the offer item price.
     *
     * @param unitPriceDetailDiscount Used to communicate discount information that applies to an offer price.
     */
    public void setUnitPriceDetailDiscount(DiscountType unitPriceDetailDiscount) {
        this.unitPriceDetailDiscount = unitPriceDetailDiscount;
    }

    /**
     * @return Surcharges
     */
    public Surcharges getSurcharges() {
        return surcharges;
    }

    /**
     * Set Surcharges
     *
     * @param surcharges Surcharges
     */
    public void setSurcharges(Surcharges surcharges) {
        this.surcharges = surcharges;
    }

    /**
     * @return A grouping of tax objects.
     */
    public TaxDetailType getUnitPriceDetailTaxes() {
        return unitPriceDetailTaxes;
    }

    /**
     * Used to specify the taxes for the offer item.
     *
     * @param unitPriceDetailTaxes A grouping of tax objects.
     */
    public void setUnitPriceDetailTaxes(TaxDetailType unitPriceDetailTaxes) {
        this.unitPriceDetailTaxes = unitPriceDetailTaxes;
    }

    /**
     * @return Communicates information about an amount that a Provider is exempted from paying the tax authority.
     */
    public TaxExemptionType getUnitPriceDetailTaxExemption() {
        return unitPriceDetailTaxExemption;
    }

    /**
     * Defines the tax exemption information.
     *
     * @param unitPriceDetailTaxExemption Communicates information about an amount that a Provider is exempted from paying the tax authority.
     */
    public void setUnitPriceDetailTaxExemption(TaxExemptionType unitPriceDetailTaxExemption) {
        this.unitPriceDetailTaxExemption = unitPriceDetailTaxExemption;
    }

    /**
     * @return Choice
     */
    public Choice getChoice() {
        return choice;
    }

    /**
     * Set Choice
     *
     * @param choice Choice
     */
    public void setChoice(Choice choice) {
        this.choice = choice;
    }

    /**
     * @return A grouping of fee objects.
     */
    public FeeSurchargeType getUnitPriceDetailFees() {
        return unitPriceDetailFees;
    }

    /**
     * Specifies the fees that apply to the offer item.
     *
     * @param unitPriceDetailFees A grouping of fee objects.
     */
    public void setUnitPriceDetailFees(FeeSurchargeType unitPriceDetailFees) {
        this.unitPriceDetailFees = unitPriceDetailFees;
    }

    /**
     * @return Reference to the set of which the actual service offered is identified by.
     */
    public String getServiceServiceRef() {
        return serviceServiceRef;
    }

    /**
     * Reference to the set of which the actual service offered is identified by.
     *
     * @param serviceServiceRef Reference to the set of which the actual service offered is identified by.
     */
    public void setServiceServiceRef(String serviceServiceRef) {
        this.serviceServiceRef = serviceServiceRef;
    }

    /**
     * @return Reference to the service definition associated with the service being purchased.
     */
    public String getServiceServiceDefinitionRef() {
        return serviceServiceDefinitionRef;
    }

    /**
     * Reference to the service definition associated with the service being purchased.
     *
     * @param serviceServiceDefinitionRef Reference to the service definition associated with the service being purchased.
     */
    public void setServiceServiceDefinitionRef(String serviceServiceDefinitionRef) {
        this.serviceServiceDefinitionRef = serviceServiceDefinitionRef;
    }

    /**
     * @return String
     */
    public String getServiceServiceID() {
        return serviceServiceID;
    }

    /**
     * Set String
     *
     * @param serviceServiceID String
     */
    public void setServiceServiceID(String serviceServiceID) {
        this.serviceServiceID = serviceServiceID;
    }

    /**
     * @return Unique identifier to reference an offered item.
     */
    public String getOfferItemID() {
        return offerItemID;
    }

    /**
     * Unique identifier to designate the Offer Item.
     *
     * @param offerItemID Unique identifier to reference an offered item.
     */
    public void setOfferItemID(String offerItemID) {
        this.offerItemID = offerItemID;
    }

    /**
     * Factory method for class obtained from binding "
     * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
     */
    public static ALaCarteOfferItemType JiBX_farelogix_ndc_newinstance_1_0(ALaCarteOfferItemType object,
                                                                           UnmarshallingContext ctx)
            throws JiBXException {

        // default implementation of factory method
        if (object == null) {
            object = new ALaCarteOfferItemType();
        }
        return object;
    }

    /**
     * Unmarshalling method for class obtained from binding "
     * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
     */
    public static ALaCarteOfferItemType JiBX_farelogix_ndc_unmarshalAttr_1_0(ALaCarteOfferItemType object,
                                                                             UnmarshallingContext ctx)
            throws JiBXException {

        // unmarshal class id and track object
        ctx.pushTrackedObject(object);

        // unmarshal attribute(s)
        object.setOfferItemID(ctx.attributeText(null, "OfferItemID"));
        // all done
        ctx.popObject();
        return object;

    }

    /**
     * Marshalling method for class obtained from binding "
     * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ALaCarteOfferItemType object,
                                                          MarshallingContext ctx)
            throws JiBXException {

        // marshal class id
        ctx.pushObject(object);

        // marshal attribute(s)
        ctx.attribute(0, "OfferItemID", object.getOfferItemID());

        // all done, pop object
        ctx.popObject();
    }

    /**
     * Unmarshalling method for class obtained from binding "
     * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
     */
    public static ALaCarteOfferItemType JiBX_farelogix_ndc_unmarshal_1_0(ALaCarteOfferItemType object,
                                                                         UnmarshallingContext ctx)
            throws JiBXException {

        // unmarshal class id
        ctx.pushObject(object);

        // unmarshal element structure and content
        ctx.parsePastStartTag(null, "Eligibility");
        if (((IUnmarshallingContext) ctx).isAt(null, "PassengerRefs")) {
            ctx.parseToStartTag(null, "PassengerRefs");
            // Attributes are read on the start tag before moving past it; parseToStartTag
            // positions the cursor without consuming the tag, and the second call then reads the
            // element text.
            object.setPassengerRefs(PassengerRefs.JiBX_farelogix_ndc_unmarshalAttr_1_0(PassengerRefs.JiBX_farelogix_ndc_newinstance_1_0(object.getPassengerRefs(), ctx), ctx));
            ctx.parsePastStartTag(null, "PassengerRefs");
            object.setPassengerRefs(PassengerRefs.JiBX_farelogix_ndc_unmarshal_1_0(object.getPassengerRefs(), ctx));
            ctx.parsePastCurrentEndTag(null, "PassengerRefs");
        } else {
            // Absent optional child elements are set to null explicitly, so an object reused for
            // unmarshalling does not keep a value from an earlier document.
            object.setPassengerRefs((PassengerRefs) null);
        }
        if (((IUnmarshallingContext) ctx).isAt(null, "SegmentRefs")) {
            ctx.parseToStartTag(null, "SegmentRefs");
            object.setSegmentRefs(SegmentRefs.JiBX_farelogix_ndc_unmarshalAttr_1_0(SegmentRefs.JiBX_farelogix_ndc_newinstance_1_0(object.getSegmentRefs(), ctx), ctx));
            ctx.parsePastStartTag(null, "SegmentRefs");
            object.setSegmentRefs(SegmentRefs.JiBX_farelogix_ndc_unmarshal_1_0(object.getSegmentRefs(), ctx));
            ctx.parsePastCurrentEndTag(null, "SegmentRefs");
        } else {
            object.setSegmentRefs((SegmentRefs) null);
        }
        // PriceClassRefs is optional because of the null default; when it is missing the field
        // becomes null.
        object.setEligibilityPriceClassRefs(ctx.parseElementText(null, "PriceClassRefs", null));
        ctx.parsePastCurrentEndTag(null, "Eligibility");  // check for ending tag of parent element

        ctx.parsePastStartTag(null, "UnitPriceDetail");
        ctx.parsePastStartTag(null, "TotalAmount");
        if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
            // Each pricing setter records its choice index, so unmarshalling into a reused object
            // that already holds a different TotalAmount choice throws IllegalStateException
            // unless clearUnitPriceDetailTotalAmountSelect() was called first.
            object.setUnitPriceDetailAwardPricing(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx) ? (AwardPriceUnitType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(object.getUnitPriceDetailAwardPricing(), ctx) : null);
        } else if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
            object.setUnitPriceDetailCombinationPricing(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx) ? (CombinationPriceType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(object.getUnitPriceDetailCombinationPricing(), ctx) : null);
        } else if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
            object.setUnitPriceDetailDetailCurrencyPrice(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx) ? (DetailCurrencyPriceType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").unmarshal(object.getUnitPriceDetailDetailCurrencyPrice(), ctx) : null);
        } else if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
            // The outer else-if chain picks the first pricing form whose unmarshaller reports
            // presence, so at most one of the five TotalAmount alternatives is read per element;
            // the repeated isPresent test inside each branch is always true there, so the null arm
            // never runs.
            object.setUnitPriceDetailEncodedCurrencyPrice(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx) ? (EncodedCurrencyPrice) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(object.getUnitPriceDetailEncodedCurrencyPrice(), ctx) : null);
        } else if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
            object.setUnitPriceDetailSimpleCurrencyPrice(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx) ? (SimpleCurrencyPrice) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(object.getUnitPriceDetailSimpleCurrencyPrice(), ctx) : null);
        }
        ctx.parsePastCurrentEndTag(null, "TotalAmount");

        if (((IUnmarshallingContext) ctx).isAt(null, "BaseAmount")) {
            ctx.parseToStartTag(null, "BaseAmount");
            object.setUnitPriceDetailBaseAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(object.getUnitPriceDetailBaseAmount(), ctx), ctx));
            ctx.parsePastStartTag(null, "BaseAmount");
            object.setUnitPriceDetailBaseAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(object.getUnitPriceDetailBaseAmount(), ctx));
            ctx.parsePastCurrentEndTag(null, "BaseAmount");
        } else {
            object.setUnitPriceDetailBaseAmount((CurrencyAmountOptType) null);
        }
        // Elements read through a looked-up unmarshaller become null when absent, so reusing an
        // object clears values left from a previous parse.
        object.setUnitPriceDetailFareFiledIn(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").isPresent(ctx) ? (FareFilingType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").unmarshal(object.getUnitPriceDetailFareFiledIn(), ctx) : null);
        if (((IUnmarshallingContext) ctx).isAt(null, "Discount")) {
            ctx.parseToStartTag(null, "Discount");
            object.setUnitPriceDetailDiscount(DiscountType.JiBX_farelogix_ndc_unmarshalAttr_1_0(DiscountType.JiBX_farelogix_ndc_newinstance_1_0(object.getUnitPriceDetailDiscount(), ctx), ctx));
            ctx.parsePastStartTag(null, "Discount");
            object.setUnitPriceDetailDiscount(DiscountType.JiBX_farelogix_ndc_unmarshal_1_0(object.getUnitPriceDetailDiscount(), ctx));
            ctx.parsePastCurrentEndTag(null, "Discount");
        } else {
            object.setUnitPriceDetailDiscount((DiscountType) null);
        }
        if (((IUnmarshallingContext) ctx).isAt(null, "Surcharges")) {
            ctx.parsePastStartTag(null, "Surcharges");
            object.setSurcharges(Surcharges.JiBX_farelogix_ndc_unmarshal_1_0(Surcharges.JiBX_farelogix_ndc_newinstance_1_0(object.getSurcharges(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Surcharges");
        } else {
            object.setSurcharges((Surcharges) null);
        }
        if (((IUnmarshallingContext) ctx).isAt(null, "Taxes")) {
            ctx.parseToStartTag(null, "Taxes");
            object.setUnitPriceDetailTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(object.getUnitPriceDetailTaxes(), ctx), ctx));
            ctx.parsePastStartTag(null, "Taxes");
            object.setUnitPriceDetailTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(object.getUnitPriceDetailTaxes(), ctx));
            ctx.parsePastCurrentEndTag(null, "Taxes");
        } else {
            object.setUnitPriceDetailTaxes((TaxDetailType) null);
        }
        object.setUnitPriceDetailTaxExemption(((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").isPresent(ctx) ? (TaxExemptionType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").unmarshal(object.getUnitPriceDetailTaxExemption(), ctx) : null);
        // Choice is read only when the cursor is at AwardPricing or CombinationPricing; otherwise
        // any earlier Choice on the object is replaced with null.
        object.setChoice(!Choice.JiBX_farelogix_ndc_test_1_0(ctx) ? null : Choice.JiBX_farelogix_ndc_unmarshal_1_0(Choice.JiBX_farelogix_ndc_newinstance_1_0(object.getChoice(), ctx), ctx));
        if (((IUnmarshallingContext) ctx).isAt(null, "Fees")) {
            ctx.parseToStartTag(null, "Fees");
            object.setUnitPriceDetailFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(FeeSurchargeType.JiBX_farelogix_ndc_newinstance_1_0(object.getUnitPriceDetailFees(), ctx), ctx));
            ctx.parsePastStartTag(null, "Fees");
            object.setUnitPriceDetailFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshal_1_0(object.getUnitPriceDetailFees(), ctx));
            ctx.parsePastCurrentEndTag(null, "Fees");
        } else {
            object.setUnitPriceDetailFees((FeeSurchargeType) null);
        }
        ctx.parsePastCurrentEndTag(null, "UnitPriceDetail");  // check for ending tag of parent element

        // The document order Eligibility, UnitPriceDetail, Service is fixed; the marshal method
        // writes the same order, and both must change together.
        ctx.parseToStartTag(null, "Service");
        // ServiceID is read with no default, so the Service start tag must carry this attribute.
        object.setServiceServiceID(ctx.attributeText(null, "ServiceID"));
        ctx.parsePastStartTag(null, "Service");
        object.setServiceServiceRef(ctx.parseElementText(null, "ServiceRef", null));
        // Unlike ServiceRef, ServiceDefinitionRef has no default, so the element is required and
        // its absence makes unmarshalling fail.
        object.setServiceServiceDefinitionRef(ctx.parseElementText(null, "ServiceDefinitionRef"));
        ctx.parsePastCurrentEndTag(null, "Service");  // check for ending tag of parent element

        // all done, pop object
        ctx.popObject();
        return object;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(ALaCarteOfferItemType object, MarshallingContext ctx)
            throws JiBXException {

        // marshal class id
        ctx.pushObject(object);

        // marshal element structure and content
        MarshallingContext eligibilityCtx = ctx.startTagNamespaces(0, "Eligibility", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        if (object.getPassengerRefs() != null) {
            PassengerRefs passengerRefs = object.getPassengerRefs();
            ctx.startTagAttributes(0, "PassengerRefs");
            PassengerRefs.JiBX_farelogix_ndc_marshalAttr_1_0(passengerRefs, ctx);
            ctx.closeStartContent();
            PassengerRefs.JiBX_farelogix_ndc_marshal_1_0(passengerRefs, ctx);
            ctx.endTag(0, "PassengerRefs");
        }
        if (object.getSegmentRefs() != null) {
            SegmentRefs segmentRefs = object.getSegmentRefs();
            ctx.startTagAttributes(0, "SegmentRefs");
            SegmentRefs.JiBX_farelogix_ndc_marshalAttr_1_0(segmentRefs, ctx);
            ctx.closeStartContent();
            SegmentRefs.JiBX_farelogix_ndc_marshal_1_0(segmentRefs, ctx);
            ctx.endTag(0, "SegmentRefs");
        }
        // The element is omitted when null, which reads back as null through the default in the
        // unmarshal method.
        if (object.getEligibilityPriceClassRefs() != null)
            eligibilityCtx = eligibilityCtx.element(0, "PriceClassRefs", object.getEligibilityPriceClassRefs());
        eligibilityCtx.endTag(0, "Eligibility");

        // UnitPriceDetail and TotalAmount are always opened; the optional children that follow
        // must keep the order used when unmarshalling, or the parser will not find them.
        MarshallingContext unitPriceDetailContext = ctx.startTagNamespaces(0, "UnitPriceDetail", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        MarshallingContext totalAmountContext = ctx.startTagNamespaces(0, "TotalAmount", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        // Marshalling writes only the pricing form matching the recorded choice, and only when
        // its field is non-null, so a value left in another field after the choice was cleared
        // and changed is not emitted inside TotalAmount.
        if (object.ifUnitPriceDetailAwardPricing() && object.getUnitPriceDetailAwardPricing() != null) {
            AwardPriceUnitType awardPricing = object.getUnitPriceDetailAwardPricing();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(awardPricing, ctx);
        }
        if (object.ifUnitPriceDetailCombinationPricing() && object.getUnitPriceDetailCombinationPricing() != null) {
            CombinationPriceType combinationPricing = object.getUnitPriceDetailCombinationPricing();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(combinationPricing, ctx);
        }
        if (object.ifUnitPriceDetailDetailCurrencyPrice() && object.getUnitPriceDetailDetailCurrencyPrice() != null) {
            DetailCurrencyPriceType detailCurrencyPrice = object.getUnitPriceDetailDetailCurrencyPrice();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").marshal(detailCurrencyPrice, ctx);
        }
        if (object.ifUnitPriceDetailEncodedCurrencyPrice() && object.getUnitPriceDetailEncodedCurrencyPrice() != null) {
            EncodedCurrencyPrice encodedCurrencyPrice = object.getUnitPriceDetailEncodedCurrencyPrice();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(encodedCurrencyPrice, ctx);
        }
        if (object.ifUnitPriceDetailSimpleCurrencyPrice() && object.getUnitPriceDetailSimpleCurrencyPrice() != null) {
            SimpleCurrencyPrice simpleCurrencyPrice = object.getUnitPriceDetailSimpleCurrencyPrice();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(simpleCurrencyPrice, ctx);
        }
        // TotalAmount is always written, even when all five pricing fields are null, which yields
        // an empty TotalAmount element; unmarshalling requires this element, so it must not be
        // made conditional.
        totalAmountContext.endTag(0, "TotalAmount");
        if (object.getUnitPriceDetailBaseAmount() != null) {
            CurrencyAmountOptType baseAmount = object.getUnitPriceDetailBaseAmount();
            ctx.startTagAttributes(0, "BaseAmount");
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(baseAmount, ctx);
            ctx.closeStartContent();
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(baseAmount, ctx);
            ctx.endTag(0, "BaseAmount");
        }
        if (object.getUnitPriceDetailFareFiledIn() != null) {
            FareFilingType fareFiledIn = object.getUnitPriceDetailFareFiledIn();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.FareFilingType").marshal(fareFiledIn, ctx);
        }
        if (object.getUnitPriceDetailDiscount() != null) {
            DiscountType discount = object.getUnitPriceDetailDiscount();
            ctx.startTagAttributes(0, "Discount");
            DiscountType.JiBX_farelogix_ndc_marshalAttr_1_0(discount, ctx);
            ctx.closeStartContent();
            DiscountType.JiBX_farelogix_ndc_marshal_1_0(discount, ctx);
            ctx.endTag(0, "Discount");
        }
        // Surcharges has no attributes, so a plain start tag is used and no attribute pass is
        // needed.
        if (object.getSurcharges() != null) {
            Surcharges surcharges = object.getSurcharges();
            ctx.startTag(0, "Surcharges");
            Surcharges.JiBX_farelogix_ndc_marshal_1_0(surcharges, ctx);
            ctx.endTag(0, "Surcharges");
        }
        if (object.getUnitPriceDetailTaxes() != null) {
            TaxDetailType taxes = object.getUnitPriceDetailTaxes();
            ctx.startTagAttributes(0, "Taxes");
            TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(taxes, ctx);
            ctx.closeStartContent();
            TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(taxes, ctx);
            ctx.endTag(0, "Taxes");
        }
        if (object.getUnitPriceDetailTaxExemption() != null) {
            TaxExemptionType taxExemption = object.getUnitPriceDetailTaxExemption();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").marshal(taxExemption, ctx);
        }
        // A null Choice writes nothing, which reads back as null because neither AwardPricing nor
        // CombinationPricing is present.
        Choice value = object.getChoice();
        if (value != null)
            Choice.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
        if (object.getUnitPriceDetailFees() != null) {
            FeeSurchargeType fees = object.getUnitPriceDetailFees();
            ctx.startTagAttributes(0, "Fees");
            FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0(fees, ctx);
            ctx.closeStartContent();
            FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0(fees, ctx);
            ctx.endTag(0, "Fees");
        }
        unitPriceDetailContext.endTag(0, "UnitPriceDetail");

        // Service and ServiceDefinitionRef are always written; ServiceRef is written only when it
        // is non-null, matching its optional read.
        MarshallingContext serviceContext = ctx.startTagNamespaces(0, "Service", new int[]{3}, new String[]{"ns1"}).attribute(0, "ServiceID", object.getServiceServiceID()).closeStartContent();
        if (object.getServiceServiceRef() != null)
            serviceContext = serviceContext.element(0, "ServiceRef", object.getServiceServiceRef());
        serviceContext.element(0, "ServiceDefinitionRef", object.getServiceServiceDefinitionRef()).endTag(0, "Service");

        // all done, pop object
        ctx.popObject();
    }

    /**
     * Reports whether the current start tag carries an OfferItemID attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {

        if (ctx.hasAttribute(null, "OfferItemID")) {
            return true;
        }
        return false;
    }

    /**
     * Matches when the cursor is at any of the three top-level elements of this type, even though
     * the unmarshaller expects Eligibility to come first.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        // test for required elements in name match
        if (((IUnmarshallingContext) ctx).isAt(null, "Eligibility") ||
                ((IUnmarshallingContext) ctx).isAt(null, "UnitPriceDetail") ||
                ((IUnmarshallingContext) ctx).isAt(null, "Service")) {
            return true;
        }
        return false;
    }

    /**
     * Reference to passenger(s) related to the offer, product, service, and conditions.
     */
    public static class PassengerRefs implements Serializable {

        private String string;
        private Boolean anyPassengerInd;

        /**
         * @return String
         */
        public String getString() {
            return string;
        }

        /**
         * Set String
         *
         * @param string String
         */
        public void setString(String string) {
            this.string = string;
        }

        /**
         * @return Boolean
         */
        public Boolean getAnyPassengerInd() {
            return anyPassengerInd;
        }

        /**
         * Set Boolean
         *
         * @param anyPassengerInd Boolean
         */
        public void setAnyPassengerInd(Boolean anyPassengerInd) {
            this.anyPassengerInd = anyPassengerInd;
        }

        /**
         * Factory method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static PassengerRefs JiBX_farelogix_ndc_newinstance_1_0(PassengerRefs object,
                                                                       UnmarshallingContext ctx)
                throws JiBXException {

            // default implementation of factory method
            if (object == null) {
                object = new PassengerRefs();
            }
            return object;
        }

        /**
         * Unmarshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static PassengerRefs JiBX_farelogix_ndc_unmarshalAttr_1_0(PassengerRefs object,
                                                                         UnmarshallingContext ctx)
                throws JiBXException {

            // unmarshal class id and track object
            ctx.pushTrackedObject(object);

            // unmarshal attribute(s)
            {
                // A missing attribute gives null, so the Boolean stays null rather than false, and
                // marshalling omits it again; whitespace is trimmed before parsing.
                String attr = WhitespaceConversions.trim(ctx.attributeText(null, "AnyPassengerInd",
                        null));
                object.setAnyPassengerInd(attr == null ? null : Utility.deserializeBoolean(attr));
            }

            // all done
            ctx.popObject();
            return object;

        }

        /**
         * Unmarshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static PassengerRefs JiBX_farelogix_ndc_unmarshal_1_0(PassengerRefs object,
                                                                     UnmarshallingContext ctx)
                throws JiBXException {

            // unmarshal class id
            ctx.pushObject(object);

            // unmarshal element structure and content
            object.setString(ctx.parseContentText());

            // all done, pop object
            ctx.popObject();
            return object;
        }

        /**
         * Marshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(PassengerRefs object,
                                                              MarshallingContext ctx)
                throws JiBXException {

            // marshal class id
            ctx.pushObject(object);

            // marshal attribute(s)
            if (object.getAnyPassengerInd() != null)
                ctx.attribute(0, "AnyPassengerInd",
                        Utility.serializeBoolean(object.getAnyPassengerInd()));

            // all done, pop object
            ctx.popObject();
        }

        /**
         * Marshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(PassengerRefs object,
                                                          MarshallingContext ctx)
                throws JiBXException {

            // marshal class id
            ctx.pushObject(object);

            // marshal element structure and content
            ctx.content(object.getString());

            // all done, pop object
            ctx.popObject();
        }
    }

    /**
     * Reference to segment(s) related to the offer, product, service, and conditions.
     */
    public static class SegmentRefs implements Serializable {

        private String string;
        private Boolean anySegmentInd;

        /**
         * @return String
         */
        public String getString() {
            return string;
        }

        /**
         * Set String
         *
         * @param string String
         */
        public void setString(String string) {
            this.string = string;
        }

        /**
         * @return Boolean
         */
        public Boolean getAnySegmentInd() {
            return anySegmentInd;
        }

        /**
         * Set Boolean
         *
         * @param anySegmentInd Boolean
         */
        public void setAnySegmentInd(Boolean anySegmentInd) {
            this.anySegmentInd = anySegmentInd;
        }

        /**
         * Factory method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static SegmentRefs JiBX_farelogix_ndc_newinstance_1_0(SegmentRefs object,
                                                                     UnmarshallingContext ctx)
                throws JiBXException {

            // default implementation of factory method
            if (object == null) {
                object = new SegmentRefs();
            }
            return object;
        }

        /**
         * Unmarshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static SegmentRefs JiBX_farelogix_ndc_unmarshalAttr_1_0(SegmentRefs object,
                                                                       UnmarshallingContext ctx)
                throws JiBXException {

            // unmarshal class id and track object
            ctx.pushTrackedObject(object);

            // unmarshal attribute(s)
            {
                // Same tri-state rule as AnyPassengerInd: missing means null, not false.
                String attr = WhitespaceConversions.trim(ctx.attributeText(null, "AnySegmentInd",
                        null));
                object.setAnySegmentInd(attr == null ? null : Utility.deserializeBoolean(attr));
            }

            // all done
            ctx.popObject();
            return object;

        }

        /**
         * Unmarshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static SegmentRefs JiBX_farelogix_ndc_unmarshal_1_0(SegmentRefs object,
                                                                   UnmarshallingContext ctx)
                throws JiBXException {

            // unmarshal class id
            ctx.pushObject(object);

            // unmarshal element structure and content
            object.setString(ctx.parseContentText());

            // all done, pop object
            ctx.popObject();
            return object;
        }

        /**
         * Marshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(SegmentRefs object,
                                                              MarshallingContext ctx)
                throws JiBXException {

            // marshal class id
            ctx.pushObject(object);

            // marshal attribute(s)
            if (object.getAnySegmentInd() != null)
                ctx.attribute(0, "AnySegmentInd",
                        Utility.serializeBoolean(object.getAnySegmentInd()));

            // all done, pop object
            ctx.popObject();
        }

        /**
         * Marshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(SegmentRefs object,
                                                          MarshallingContext ctx)
                throws JiBXException {

            // marshal class id
            ctx.pushObject(object);

            // marshal element structure and content
            ctx.content(object.getString());

            // all done, pop object
            ctx.popObject();
        }
    }

    public static class Surcharges implements Serializable {

        /**
         * Starts as an empty list, but the setter accepts any list, including null, and
         * unmarshalling replaces it with the list returned by the adapter.
         */
        private List<FeeSurchargeType> surchargeList = new ArrayList<>();

        public List<FeeSurchargeType> getSurchargeList() {
            return surchargeList;
        }

        public void setSurchargeList(List<FeeSurchargeType> surchargeList) {
            this.surchargeList = surchargeList;
        }

        /**
         * Factory method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static Surcharges JiBX_farelogix_ndc_newinstance_1_0(Surcharges object,
                                                                    UnmarshallingContext ctx)
                throws JiBXException {

            // default implementation of factory method
            if (object == null) {
                object = new Surcharges();
            }
            return object;
        }

        /**
         * Unmarshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static Surcharges JiBX_farelogix_ndc_unmarshal_1_0(Surcharges object,
                                                                  UnmarshallingContext ctx)
                throws JiBXException {

            // unmarshal class id and track object
            ctx.pushTrackedObject(object);

            // unmarshal element structure and content
            object.setSurchargeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_82(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                            object.getSurchargeList(), ctx), ctx));

            // all done, pop object
            ctx.popObject();
            return object;

        }

        /**
         * Marshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Surcharges object,
                                                          MarshallingContext ctx)
                throws JiBXException {

            // marshal class id
            ctx.pushObject(object);

            // marshal element structure and content
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_131(object.getSurchargeList(), ctx);

            // all done, pop object
            ctx.popObject();

        }

    }

    public static class Choice implements Serializable {

        /**
         * -1 means neither alternative is chosen; 0 is award pricing and 1 is combination pricing.
         */
        private int choiceSelect = -1;
        private static final int AWARD_PRICING_CHOICE = 0;
        private static final int COMBINATION_PRICING_CHOICE = 1;
        private AwardPriceUnitType awardPricing;
        private CombinationPriceType combinationPricing;

        /**
         * Same single-choice rule as the outer TotalAmount choice: the first setter call fixes the
         * choice and a different one throws until clearChoiceSelect() is called.
         */
        private void setChoiceSelect(int choice) {
            if (choiceSelect == -1) choiceSelect = choice;
            else if (choiceSelect != choice)
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
        }

        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        public boolean ifAwardPricing() {
            return (choiceSelect == AWARD_PRICING_CHOICE);
        }

        public AwardPriceUnitType getAwardPricing() {
            return awardPricing;
        }

        /**
         * Set award pricing.
         *
         * @param awardPricing AwardPriceUnitType
         */
        public void setAwardPricing(AwardPriceUnitType awardPricing) {
            setChoiceSelect(AWARD_PRICING_CHOICE);
            this.awardPricing = awardPricing;
        }

        public boolean ifCombinationPricing() {
            return (choiceSelect == COMBINATION_PRICING_CHOICE);
        }

        public CombinationPriceType getCombinationPricing() {
            return combinationPricing;
        }

        /**
         * Set combination pricing.
         *
         * @param combinationPricing CombinationPriceType
         */
        public void setCombinationPricing(CombinationPriceType combinationPricing) {
            setChoiceSelect(COMBINATION_PRICING_CHOICE);
            this.combinationPricing = combinationPricing;
        }

        /**
         * True when the cursor is at either alternative, which lets the parent unmarshaller decide
         * whether a Choice exists before creating one.
         */
        public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

            return (((IUnmarshallingContext) ctx).isAt(null, "AwardPricing") ||
                    ((IUnmarshallingContext) ctx).isAt(null, "CombinationPricing"));
        }

        /**
         * Factory method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice object,
                                                                UnmarshallingContext ctx)
                throws JiBXException {

            // default implementation of factory method
            if (object == null) {
                object = new Choice();
            }
            return object;
        }

        /**
         * Unmarshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static Choice JiBX_farelogix_ndc_unmarshal_1_0(Choice object,
                                                              UnmarshallingContext ctx)
                throws JiBXException {

            // unmarshal class id and track object
            ctx.pushTrackedObject(object);

            // unmarshal element structure and content
            if (((IUnmarshallingContext) ctx).isAt(null, "AwardPricing")) {
                // Repeats the test from the enclosing branch, so it is always true here and the
                // else branch that sets null never runs.
                if (((IUnmarshallingContext) ctx).isAt(null, "AwardPricing")) {
                    ctx.parsePastStartTag(null, "AwardPricing");
                    object.setAwardPricing(AwardPriceUnitType.JiBX_farelogix_ndc_unmarshal_1_0(AwardPriceUnitType.JiBX_farelogix_ndc_newinstance_1_0(object.getAwardPricing(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "AwardPricing");
                } else {
                    object.setAwardPricing((AwardPriceUnitType) null);
                }
            } else if (((IUnmarshallingContext) ctx).isAt(null, "CombinationPricing")) {
                if (((IUnmarshallingContext) ctx).isAt(null, "CombinationPricing")) {
                    ctx.parsePastStartTag(null, "CombinationPricing");
                    object.setCombinationPricing(CombinationPriceType.JiBX_farelogix_ndc_unmarshal_1_0(CombinationPriceType.JiBX_farelogix_ndc_newinstance_1_0(object.getCombinationPricing(), ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "CombinationPricing");
                } else {
                    object.setCombinationPricing((CombinationPriceType) null);
                }
            }

            // all done, pop object
            ctx.popObject();
            return object;

        }

        /**
         * Marshalling method for class obtained from binding "
         * com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory".
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Choice object,
                                                          MarshallingContext ctx)
                throws JiBXException {

            // marshal class id
            ctx.pushObject(object);

            // marshal element structure and content
            if (object.ifAwardPricing()) {
                AwardPriceUnitType awardPricing = object.getAwardPricing();
                ctx.startTag(0, "AwardPricing");
                AwardPriceUnitType.JiBX_farelogix_ndc_marshal_1_0(awardPricing, ctx);
                ctx.endTag(0, "AwardPricing");
            }
            if (object.ifCombinationPricing()) {
                CombinationPriceType combinationPricing = object.getCombinationPricing();
                ctx.startTag(0, "CombinationPricing");
                CombinationPriceType.JiBX_farelogix_ndc_marshal_1_0(combinationPricing, ctx);
                ctx.endTag(0, "CombinationPricing");
            }

            // all done, pop object
            ctx.popObject();

        }

    }
}
