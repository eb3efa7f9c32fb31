package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;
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
 * Offer item representation.
 */
public class OfferItemType implements Serializable {

	private int totalPriceDetailTotalAmountSelect = -1;
	private static final int TOTAL_PRICE_DETAIL_AWARD_PRICING_CHOICE = 0;
	private static final int TOTAL_PRICE_DETAIL_COMBINATION_PRICING_CHOICE = 1;
	private static final int TOTAL_PRICE_DETAIL_DETAIL_CURRENCY_PRICE_CHOICE = 2;
	private static final int TOTAL_PRICE_DETAIL_ENCODED_CURRENCY_PRICE_CHOICE = 3;
	private static final int TOTAL_PRICE_DETAIL_SIMPLE_CURRENCY_PRICE_CHOICE = 4;

	private AwardPriceUnitType totalPriceDetailAwardPricing;
	private CombinationPriceType totalPriceDetailCombinationPricing;
	private DetailCurrencyPriceType totalPriceDetailDetailCurrencyPrice;
	private EncodedCurrencyPrice totalPriceDetailEncodedCurrencyPrice;
	private SimpleCurrencyPrice totalPriceDetailSimpleCurrencyPrice;
	private CurrencyAmountOptType totalPriceDetailBaseAmount;
	private FareFilingType totalPriceDetailFareFiledIn;
	private DiscountType totalPriceDetailDiscount;
	private Surcharges surcharges;
	private TaxDetailType totalPriceDetailTaxes;
	private TaxExemptionType totalPriceDetailTaxExemption;
	private Choice choice;
	private FeeSurchargeType totalPriceDetailFees;
	private List<Service> serviceList = new ArrayList<Service>();
	private List<FareDetailType> fareDetailList = new ArrayList<FareDetailType>();
	/**
	 * Offer item identifier, unique within the document.
	 * <p>
	 * This attribute is required
	 */
	private String offerItemID;
	/**
	 * Indicates whether the inclusion of the referenced offer item (product) is
	 * mandatory if the corresponding offer is chosen by the customer. If it is true,
	 * then the customer must agree to include it with the air transportation that is
	 * the subject of the offer.
	 */
	private Boolean mandatoryInd;
	/** Indicates whether or not the offer item is modifiable. True indicates that the offer item is not modifiable. */
	private Boolean modificationProhibitedInd;
	/** Binding factory list for JiBX. */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * Each choice can be selected once: -1 means none, the same index may be set again, and a
	 * different index throws IllegalStateException until clearTotalPriceDetailTotalAmountSelect()
	 * resets it to -1.
	 */
	private void setTotalPriceDetailTotalAmountSelect(int choice) {
		if (totalPriceDetailTotalAmountSelect == -1) {
			totalPriceDetailTotalAmountSelect = choice;
		} else if (totalPriceDetailTotalAmountSelect != choice) {
			throw new IllegalStateException(
					"Need to call clearTotalPriceDetailTotalAmountSelect() before changing existing choice");
		}
	}

	/** Clear the currently selected choice value. */
	public void clearTotalPriceDetailTotalAmountSelect() {
		// Clearing only resets the selector; the value stored for the old choice stays in its
		// field but is not marshalled unless that choice is selected again.
		totalPriceDetailTotalAmountSelect = -1;
	}

	/**
	 * Test if choice currently selected.
	 * 
	 * @return <code>true</code> if present, <code>false</code> if not
	 */
	public boolean ifTotalPriceDetailAwardPricing() {
		return totalPriceDetailTotalAmountSelect == TOTAL_PRICE_DETAIL_AWARD_PRICING_CHOICE;
	}

	/**
	 * Get award pricing of the total amount.
	 * 
	 * @return value
	 */
	public AwardPriceUnitType getTotalPriceDetailAwardPricing() {
		return totalPriceDetailAwardPricing;
	}

	/**
	 * Set award pricing of the total amount.
	 * 
	 * @param totalPriceDetailAwardPricing value to set
	 */
	public void setTotalPriceDetailAwardPricing(AwardPriceUnitType totalPriceDetailAwardPricing) {
		setTotalPriceDetailTotalAmountSelect(TOTAL_PRICE_DETAIL_AWARD_PRICING_CHOICE);
		this.totalPriceDetailAwardPricing = totalPriceDetailAwardPricing;
	}

	/**
	 * Test if choice currently selected.
	 * 
	 * @return <code>true</code> if present, <code>false</code> if not
	 */
	public boolean ifTotalPriceDetailCombinationPricing() {
		return totalPriceDetailTotalAmountSelect == TOTAL_PRICE_DETAIL_COMBINATION_PRICING_CHOICE;
	}

	/**
	 * Get combination pricing of the total amount.
	 * 
	 * @return value
	 */
	public CombinationPriceType getTotalPriceDetailCombinationPricing() {
		return totalPriceDetailCombinationPricing;
	}

	/**
	 * Set combination pricing of the total amount.
	 * 
	 * @param totalPriceDetailCombinationPricing value to set
	 */
	public void setTotalPriceDetailCombinationPricing(CombinationPriceType totalPriceDetailCombinationPricing) {
		setTotalPriceDetailTotalAmountSelect(TOTAL_PRICE_DETAIL_COMBINATION_PRICING_CHOICE);
		this.totalPriceDetailCombinationPricing = totalPriceDetailCombinationPricing;
	}

	/**
	 * Test if choice currently selected.
	 * 
	 * @return <code>true</code> if present, <code>false</code> if not
	 */
	public boolean ifTotalPriceDetailDetailCurrencyPrice() {
		return totalPriceDetailTotalAmountSelect == TOTAL_PRICE_DETAIL_DETAIL_CURRENCY_PRICE_CHOICE;
	}

	/**
	 * Get detail currency price of the total amount.
	 * 
	 * @return value
	 */
	public DetailCurrencyPriceType getTotalPriceDetailDetailCurrencyPrice() {
		return totalPriceDetailDetailCurrencyPrice;
	}

	/**
	 * Set detail currency price of the total amount.
	 * 
	 * @param totalPriceDetailDetailCurrencyPrice value to set
	 */
	public void setTotalPriceDetailDetailCurrencyPrice(DetailCurrencyPriceType totalPriceDetailDetailCurrencyPrice) {
		setTotalPriceDetailTotalAmountSelect(TOTAL_PRICE_DETAIL_DETAIL_CURRENCY_PRICE_CHOICE);
		this.totalPriceDetailDetailCurrencyPrice = totalPriceDetailDetailCurrencyPrice;
	}

	/**
	 * Test if choice currently selected.
	 * 
	 * @return <code>true</code> if present, <code>false</code> if not
	 */
	public boolean ifTotalPriceDetailEncodedCurrencyPrice() {
		return totalPriceDetailTotalAmountSelect == TOTAL_PRICE_DETAIL_ENCODED_CURRENCY_PRICE_CHOICE;
	}

	/**
	 * Get encoded currency price of the total amount.
	 * 
	 * @return value
	 */
	public EncodedCurrencyPrice getTotalPriceDetailEncodedCurrencyPrice() {
		return totalPriceDetailEncodedCurrencyPrice;
	}

	/**
	 * Set encoded currency price of the total amount.
	 * 
	 * @param totalPriceDetailEncodedCurrencyPrice value to set
	 */
	public void setTotalPriceDetailEncodedCurrencyPrice(EncodedCurrencyPrice totalPriceDetailEncodedCurrencyPrice) {
		setTotalPriceDetailTotalAmountSelect(TOTAL_PRICE_DETAIL_ENCODED_CURRENCY_PRICE_CHOICE);
		this.totalPriceDetailEncodedCurrencyPrice = totalPriceDetailEncodedCurrencyPrice;
	}

	/**
	 * Test if choice currently selected.
	 * 
	 * @return <code>true</code> if present, <code>false</code> if not
	 */
	public boolean ifTotalPriceDetailSimpleCurrencyPrice() {
		return totalPriceDetailTotalAmountSelect == TOTAL_PRICE_DETAIL_SIMPLE_CURRENCY_PRICE_CHOICE;
	}

	/**
	 * Get simple currency price of the total amount.
	 * 
	 * @return value
	 */
	public SimpleCurrencyPrice getTotalPriceDetailSimpleCurrencyPrice() {
		return totalPriceDetailSimpleCurrencyPrice;
	}

	/**
	 * Set simple currency price of the total amount.
	 * 
	 * @param totalPriceDetailSimpleCurrencyPrice value to set
	 */
	public void setTotalPriceDetailSimpleCurrencyPrice(SimpleCurrencyPrice totalPriceDetailSimpleCurrencyPrice) {
		setTotalPriceDetailTotalAmountSelect(TOTAL_PRICE_DETAIL_SIMPLE_CURRENCY_PRICE_CHOICE);
		this.totalPriceDetailSimpleCurrencyPrice = totalPriceDetailSimpleCurrencyPrice;
	}

	/**
	 * Get optional base amount.
	 * 
	 * @return value (may be <code>null</code>)
	 */
	public CurrencyAmountOptType getTotalPriceDetailBaseAmount() {
		return totalPriceDetailBaseAmount;
	}

	/**
	 * Set optional base amount.
	 * 
	 * @param totalPriceDetailBaseAmount value to set (may be <code>null</code>)
	 */
	public void setTotalPriceDetailBaseAmount(CurrencyAmountOptType totalPriceDetailBaseAmount) {
		this.totalPriceDetailBaseAmount = totalPriceDetailBaseAmount;
	}

	/**
	 * Get optional information where the fare was filed.
	 * 
	 * @return value (may be <code>null</code>)
	 */
	public FareFilingType getTotalPriceDetailFareFiledIn() {
		return totalPriceDetailFareFiledIn;
	}

	/**
	 * Set optional information where the fare was filed.
	 * 
	 * @param totalPriceDetailFareFiledIn value to set (may be <code>null</code>)
	 */
	public void setTotalPriceDetailFareFiledIn(FareFilingType totalPriceDetailFareFiledIn) {
		this.totalPriceDetailFareFiledIn = totalPriceDetailFareFiledIn;
	}

	/**
	 * Get a percentage or monetary discount
	 * 
	 * @return value (may be <code>null</code>)
	 */
	public DiscountType getTotalPriceDetailDiscount() {
		return totalPriceDetailDiscount;
	}

	/**
	 * Set a percentage or monetary discount
	 * 
	 * @param totalPriceDetailDiscount value to set (may be <code>null</code>)
	 */
	public void setTotalPriceDetailDiscount(DiscountType totalPriceDetailDiscount) {
		this.totalPriceDetailDiscount = totalPriceDetailDiscount;
	}

	/**
	 * Get aggregate of all surcharges.
	 * 
	 * @return value (may be <code>null</code>)
	 */
	public Surcharges getSurcharges() {
		return surcharges;
	}

	/**
	 * Set aggregate of all surcharges.
	 * 
	 * @param surcharges value to set (may be <code>null</code>)
	 */
	public void setSurcharges(Surcharges surcharges) {
		this.surcharges = surcharges;
	}

	/**
	 * Get aggregate of all applicable taxes.
	 * 
	 * @return value (may be <code>null</code>)
	 */
	public TaxDetailType getTotalPriceDetailTaxes() {
		return totalPriceDetailTaxes;
	}

	/**
	 * Set aggregate of all applicable taxes.
	 * 
	 * @param totalPriceDetailTaxes value to set (may be <code>null</code>)
	 */
	public void setTotalPriceDetailTaxes(TaxDetailType totalPriceDetailTaxes) {
		this.totalPriceDetailTaxes = totalPriceDetailTaxes;
	}

	/**
	 * Get tax exemption.
	 * 
	 * <br>
	 * This element is optional
	 * 
	 * @return value
	 */
	public TaxExemptionType getTotalPriceDetailTaxExemption() {
		return totalPriceDetailTaxExemption;
	}

	/**
	 * Set tax exemption.
	 * 
	 * <br>
	 * This element is optional
	 * 
	 * @param totalPriceDetailTaxExemption value to set
	 */
	public void setTotalPriceDetailTaxExemption(TaxExemptionType totalPriceDetailTaxExemption) {
		this.totalPriceDetailTaxExemption = totalPriceDetailTaxExemption;
	}

	/**
	 * Get choice between award pricing and combination pricing.
	 * 
	 * @return value
	 */
	public Choice getChoice() {
		return choice;
	}

	/**
	 * Set choice between award pricing and combination pricing.
	 * 
	 * @param choice value to set
	 */
	public void setChoice(Choice choice) {
		this.choice = choice;
	}

	/**
	 * Get all applicable fees for this offer item.
	 * 
	 * @return value (may be <code>null</code>)
	 */
	public FeeSurchargeType getTotalPriceDetailFees() {
		return totalPriceDetailFees;
	}

	/**
	 * Set all applicable fees for this offer item.
	 * 
	 * @param totalPriceDetailFees value to set (may be <code>null</code>)
	 */
	public void setTotalPriceDetailFees(FeeSurchargeType totalPriceDetailFees) {
		this.totalPriceDetailFees = totalPriceDetailFees;
	}

	/**
	 * Get service specific data
	 * 
	 * <br>
	 * This element is repeated
	 * 
	 * @return List
	 */
	public List<Service> getServiceList() {
		return serviceList;
	}

	/**
	 * Set service specific data
	 * 
	 * <br>
	 * This element is repeated
	 * 
	 * @param serviceList List
	 */
	public void setServiceList(List<Service> serviceList) {
		this.serviceList = serviceList;
	}

	/**
	 * Get informational fare detail.
	 * 
	 * <br>
	 * This element is optional
	 * 
	 * @return List
	 */
	public List<FareDetailType> getFareDetailList() {
		return fareDetailList;
	}

	/**
	 * Set informational fare detail.
	 * 
	 * <br>
	 * This element is optional
	 * 
	 * @param fareDetailList List
	 */
	public void setFareDetailList(List<FareDetailType> fareDetailList) {
		this.fareDetailList = fareDetailList;
	}

	/**
	 * Get the offer item identifier.
	 * 
	 * @return attribute value
	 */
	public String getOfferItemID() {
		return offerItemID;
	}

	/**
	 * Set the offer item identifier.
	 * 
	 * @param offerItemID attribute value to set
	 */
	public void setOfferItemID(String offerItemID) {
		this.offerItemID = offerItemID;
	}

	/**
	 * Get indicates whether the inclusion of the referenced offer item (product) is
	 * mandatory if the corresponding offer is chosen by the customer. If it is true,
	 * then the customer must agree to include it with the air transportation that is
	 * the subject of the offer.
	 * 
	 * @return attribute value
	 */
	public Boolean getMandatoryInd() {
		return mandatoryInd;
	}

	/**
	 * Set indicates whether the inclusion of the referenced offer item (product) is
	 * mandatory if the corresponding offer is chosen by the customer. If it is true,
	 * then the customer must agree to include it with the air transportation that is
	 * the subject of the offer.
	 * 
	 * @param mandatoryInd attribute value to set
	 */
	public void setMandatoryInd(Boolean mandatoryInd) {
		this.mandatoryInd = mandatoryInd;
	}

	/**
	 * Get indicates whether or not the offer item is modifiable. True indicates
	 * that the offer item is not modifiable.
	 * 
	 * @return attribute value
	 */
	public Boolean getModificationProhibitedInd() {
		return modificationProhibitedInd;
	}

	/**
	 * Set indicates whether or not the offer item is modifiable. True indicates
	 * that the offer item is not modifiable.
	 * 
	 * @param modificationProhibitedInd attribute value to set
	 */
	public void setModificationProhibitedInd(Boolean modificationProhibitedInd) {
		this.modificationProhibitedInd = modificationProhibitedInd;
	}

	/**
	 * JiBX factory method for class OfferItemType.
	 * 
	 * @param obj instance to start with, if any
	 * @param ctx unmarshalling context
	 * @return unmarshalled instance
	 * @exception JiBXException on error in unmarshalling
	 */
	public static OfferItemType JiBX_farelogix_ndc_newinstance_1_0(OfferItemType obj, UnmarshallingContext ctx)
			throws JiBXException {
		// A passed instance is reused as is, so fields it holds persist unless the unmarshal steps
		// overwrite them.
		if (obj == null) {
			obj = new OfferItemType();
		}
		return obj;
	}

	/**
	 * JiBX unmarshalling for attributes of class OfferItemType.
	 * 
	 * @param obj instance to unmarshal into
	 * @param ctx unmarshalling context
	 * @return unmarshalled instance
	 * @exception JiBXException on error in unmarshalling
	 */
	public static OfferItemType JiBX_farelogix_ndc_unmarshalAttr_1_0(OfferItemType obj, UnmarshallingContext ctx)
			throws JiBXException {
		String value;

		ctx.pushTrackedObject(obj);
		// OfferItemID is read with the required form of attributeText, so a missing attribute
		// fails the parse.
		obj.setOfferItemID(ctx.attributeText(null, "OfferItemID"));
		// Optional boolean attributes are trimmed first; absence maps to null so the Boolean
		// fields can tell unset from false.
		if ((value = WhitespaceConversions.trim(ctx.attributeText(null, "MandatoryInd", null))) != null) {
			obj.setMandatoryInd(Utility.deserializeBoolean(value));
		} else {
			obj.setMandatoryInd(null);
		}
		if ((value = WhitespaceConversions.trim(ctx.attributeText(null, "ModificationProhibitedInd", null))) != null) {
			obj.setModificationProhibitedInd(Utility.deserializeBoolean(value));
		} else {
			obj.setModificationProhibitedInd(null);
		}
		ctx.popObject();
		return obj;
	}

	/**
	 * JiBX unmarshalling for class OfferItemType.
	 * 
	 * @param obj instance to unmarshal into
	 * @param ctx unmarshalling context
	 * @return unmarshalled instance
	 * @exception JiBXException on error in unmarshalling
	 */
	@SuppressWarnings("unchecked")
	public static OfferItemType JiBX_farelogix_ndc_unmarshal_1_0(OfferItemType obj, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		ctx.parsePastStartTag(null, "TotalPriceDetail");
		ctx.parsePastStartTag(null, "TotalAmount");
		// The total amount options are tried in this fixed order and only the first present one is
		// read; the inner presence test repeats the outer one and so never yields null here.
		if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType")
				.isPresent(ctx)) {
			AwardPriceUnitType av;

			if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType")
					.isPresent(ctx)) {
				av = null;
			} else {
				// The existing value is passed to the unmarshaller so an instance already held is
				// reused rather than replaced.
				AwardPriceUnitType iobj = obj.getTotalPriceDetailAwardPricing();
				av = (AwardPriceUnitType) ((IUnmarshallingContext) ctx)
						.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(iobj, ctx);
			}
			// Unmarshalling into an object that already holds a different total amount choice
			// throws IllegalStateException from the selector check.
			obj.setTotalPriceDetailAwardPricing(av);
		} else {
			if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType")
					.isPresent(ctx)) {
				CombinationPriceType av;

				if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType")
						.isPresent(ctx)) {
					av = null;
				} else {
					CombinationPriceType iobj = obj.getTotalPriceDetailCombinationPricing();
					av = (CombinationPriceType) ((IUnmarshallingContext) ctx)
							.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(iobj, ctx);
				}
				obj.setTotalPriceDetailCombinationPricing(av);
			} else {
				if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType")
						.isPresent(ctx)) {
					DetailCurrencyPriceType av;

					if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType")
							.isPresent(ctx)) {
						av = null;
					} else {
						DetailCurrencyPriceType iobj = obj
								.getTotalPriceDetailDetailCurrencyPrice();
						av = (DetailCurrencyPriceType) ((IUnmarshallingContext) ctx)
								.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType")
								.unmarshal(iobj, ctx);
					}
					obj.setTotalPriceDetailDetailCurrencyPrice(av);
				} else {
					if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice")
							.isPresent(ctx)) {
						EncodedCurrencyPrice av;

						if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice")
								.isPresent(ctx)) {
							av = null;
						} else {
							EncodedCurrencyPrice iobj = obj
									.getTotalPriceDetailEncodedCurrencyPrice();
							av = (EncodedCurrencyPrice) ((IUnmarshallingContext) ctx)
									.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice")
									.unmarshal(iobj, ctx);
						}
						obj.setTotalPriceDetailEncodedCurrencyPrice(av);
					} else {
						if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice")
								.isPresent(ctx)) {
							SimpleCurrencyPrice av;

							if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice")
									.isPresent(ctx)) {
								av = null;
							} else {
								SimpleCurrencyPrice iobj = obj
										.getTotalPriceDetailSimpleCurrencyPrice();
								av = (SimpleCurrencyPrice) ((IUnmarshallingContext) ctx)
										.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice")
										.unmarshal(iobj, ctx);
							}
							obj.setTotalPriceDetailSimpleCurrencyPrice(av);
						}
					}
				}
			}
		}
		// Reaching the TotalAmount end tag with none of the five options present leaves the
		// selector at -1 and all five fields unchanged.
		ctx.parsePastCurrentEndTag(null, "TotalAmount");
		if (((IUnmarshallingContext) ctx).isAt(null, "BaseAmount")) {
			ctx.parseToStartTag(null, "BaseAmount");
			// Attributes are read while positioned on the start tag, before parsePastStartTag
			// moves into the content; reversing these steps would lose the attributes.
			obj.setTotalPriceDetailBaseAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getTotalPriceDetailBaseAmount(), ctx),
					ctx));
			ctx.parsePastStartTag(null, "BaseAmount");
			obj.setTotalPriceDetailBaseAmount(CurrencyAmountOptType
					.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTotalPriceDetailBaseAmount(), ctx));
			ctx.parsePastCurrentEndTag(null, "BaseAmount");
		} else {
			// An absent optional element sets the field to null, so a reused instance does not
			// keep a value from an earlier document.
			obj.setTotalPriceDetailBaseAmount((CurrencyAmountOptType) null);
		}
		FareFilingType av;

		if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").isPresent(ctx)) {
			av = null;
		} else {
			FareFilingType iobj = obj.getTotalPriceDetailFareFiledIn();
			av = (FareFilingType) ((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").unmarshal(iobj, ctx);
		}
		obj.setTotalPriceDetailFareFiledIn(av);
		if (((IUnmarshallingContext) ctx).isAt(null, "Discount")) {
			ctx.parseToStartTag(null, "Discount");
			obj.setTotalPriceDetailDiscount(DiscountType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					DiscountType.JiBX_farelogix_ndc_newinstance_1_0(obj.getTotalPriceDetailDiscount(), ctx), ctx));
			ctx.parsePastStartTag(null, "Discount");
			obj.setTotalPriceDetailDiscount(
					DiscountType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTotalPriceDetailDiscount(), ctx));
			ctx.parsePastCurrentEndTag(null, "Discount");
		} else {
			obj.setTotalPriceDetailDiscount((DiscountType) null);
		}
		if (((IUnmarshallingContext) ctx).isAt(null, "Surcharges")) {
			// Surcharges has no attribute pass, so the parser moves straight past its start tag.
			ctx.parsePastStartTag(null, "Surcharges");
			obj
					.setSurcharges(Surcharges.JiBX_farelogix_ndc_unmarshal_1_0(
							Surcharges.JiBX_farelogix_ndc_newinstance_1_0(obj.getSurcharges(), ctx), ctx));
			ctx.parsePastCurrentEndTag(null, "Surcharges");
		} else {
			obj.setSurcharges((Surcharges) null);
		}
		if (((IUnmarshallingContext) ctx).isAt(null, "Taxes")) {
			ctx.parseToStartTag(null, "Taxes");
			obj.setTotalPriceDetailTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(
					TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(obj.getTotalPriceDetailTaxes(), ctx), ctx));
			ctx.parsePastStartTag(null, "Taxes");
			obj.setTotalPriceDetailTaxes(
					TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(obj.getTotalPriceDetailTaxes(), ctx));
			ctx.parsePastCurrentEndTag(null, "Taxes");
		} else {
			obj.setTotalPriceDetailTaxes((TaxDetailType) null);
		}
		TaxExemptionType exemption;

		if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType")
				.isPresent(ctx)) {
			exemption = null;
		} else {
			TaxExemptionType iobj = obj.getTotalPriceDetailTaxExemption();
			exemption = (TaxExemptionType) ((IUnmarshallingContext) ctx)
					.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").unmarshal(iobj, ctx);
		}
		obj.setTotalPriceDetailTaxExemption(exemption);
		// Choice is read only when an AwardPricing or CombinationPricing element is next;
		// otherwise the field is set to null.
		obj.setChoice(!Choice.JiBX_farelogix_ndc_test_1_0(ctx) ? null
				: Choice.JiBX_farelogix_ndc_unmarshal_1_0(
						Choice.JiBX_farelogix_ndc_newinstance_1_0(obj.getChoice(), ctx), ctx));
		if (((IUnmarshallingContext) ctx).isAt(null, "Fees")) {
			ctx.parseToStartTag(null, "Fees");
			obj.setTotalPriceDetailFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
					FeeSurchargeType.JiBX_farelogix_ndc_newinstance_1_0(obj.getTotalPriceDetailFees(), ctx), ctx));
			ctx.parsePastStartTag(null, "Fees");
			obj.setTotalPriceDetailFees(
					FeeSurchargeType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTotalPriceDetailFees(), ctx));
			ctx.parsePastCurrentEndTag(null, "Fees");
		} else {
			obj.setTotalPriceDetailFees((FeeSurchargeType) null);
		}
		// Services are read after TotalPriceDetail closes, so they are siblings of it, not
		// children.
		ctx.parsePastCurrentEndTag(null, "TotalPriceDetail");
		obj.setServiceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_86(
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getServiceList(), ctx), ctx));
		// The fare detail list becomes null, not empty, when its test finds no content;
		// marshalling then skips it.
		obj.setFareDetailList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_86(ctx) ? null
				: JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_88(
						JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFareDetailList(), ctx),
						ctx));
		ctx.popObject();
		return obj;
	}

	/**
	 * JiBX marshalling for attributes of class OfferItemType.
	 * 
	 * @param obj instance to marshal
	 * @param ctx marshalling context
	 * @exception JiBXException on error in marshalling
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(OfferItemType obj, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(obj);
		MarshallingContext mctx = ctx.attribute(0, "OfferItemID", obj.getOfferItemID());
		if (obj.getMandatoryInd() != null) {
			// Unboxing is safe here only because of the null check just above; a null indicator
			// writes no attribute.
			mctx = mctx.attribute(0, "MandatoryInd", Utility.serializeBoolean((boolean) obj.getMandatoryInd()));
		}
		if (obj.getModificationProhibitedInd() != null) {
			mctx.attribute(0, "ModificationProhibitedInd",
					Utility.serializeBoolean((boolean) obj.getModificationProhibitedInd()));
		}
		ctx.popObject();
	}

	/**
	 * JiBX marshalling for class OfferItemType.
	 * 
	 * @param obj instance to marshal
	 * @param ctx marshalling context
	 * @exception JiBXException on error in marshalling
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(OfferItemType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		// The start tags declare the ns1 prefix on namespace index 3, and content is opened at
		// once because TotalPriceDetail and TotalAmount carry no attributes.
		MarshallingContext mctx = ctx.startTagNamespaces(0, "TotalPriceDetail", new int[] { 3 }, new String[] { "ns1" })
				.closeStartContent();
		MarshallingContext amountCtx = ctx.startTagNamespaces(0, "TotalAmount", new int[] { 3 }, new String[] { "ns1" })
				.closeStartContent();
		// Marshalling writes only the selected total amount option, so values kept after a clear
		// are not written alongside the new choice.
		if (obj.ifTotalPriceDetailAwardPricing() && obj.getTotalPriceDetailAwardPricing() != null) {
			AwardPriceUnitType value = obj.getTotalPriceDetailAwardPricing();
			((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(value,
					ctx);
		}
		if (obj.ifTotalPriceDetailCombinationPricing() && obj.getTotalPriceDetailCombinationPricing() != null) {
			CombinationPriceType value = obj.getTotalPriceDetailCombinationPricing();
			((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(value,
					ctx);
		}
		if (obj.ifTotalPriceDetailDetailCurrencyPrice() && obj.getTotalPriceDetailDetailCurrencyPrice() != null) {
			DetailCurrencyPriceType value = obj.getTotalPriceDetailDetailCurrencyPrice();
			((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType")
					.marshal(value, ctx);
		}
		if (obj.ifTotalPriceDetailEncodedCurrencyPrice() && obj.getTotalPriceDetailEncodedCurrencyPrice() != null) {
			EncodedCurrencyPrice value = obj.getTotalPriceDetailEncodedCurrencyPrice();
			((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(value,
					ctx);
		}
		if (obj.ifTotalPriceDetailSimpleCurrencyPrice() && obj.getTotalPriceDetailSimpleCurrencyPrice() != null) {
			SimpleCurrencyPrice value = obj.getTotalPriceDetailSimpleCurrencyPrice();
			((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(value,
					ctx);
		}
		// Each end tag must match its own start; TotalAmount closes before BaseAmount and the
		// later siblings are written.
		amountCtx.endTag(0, "TotalAmount");
		if (obj.getTotalPriceDetailBaseAmount() != null) {
			CurrencyAmountOptType value = obj.getTotalPriceDetailBaseAmount();
			ctx.startTagAttributes(0, "BaseAmount");
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(value, ctx);
			ctx.closeStartContent();
			CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
			ctx.endTag(0, "BaseAmount");
		}
		if (obj.getTotalPriceDetailFareFiledIn() != null) {
			FareFilingType value = obj.getTotalPriceDetailFareFiledIn();
			((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.FareFilingType").marshal(value, ctx);
		}
		if (obj.getTotalPriceDetailDiscount() != null) {
			DiscountType value = obj.getTotalPriceDetailDiscount();
			ctx.startTagAttributes(0, "Discount");
			DiscountType.JiBX_farelogix_ndc_marshalAttr_1_0(value, ctx);
			ctx.closeStartContent();
			DiscountType.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
			ctx.endTag(0, "Discount");
		}
		if (obj.getSurcharges() != null) {
			Surcharges value = obj.getSurcharges();
			ctx.startTag(0, "Surcharges");
			Surcharges.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
			ctx.endTag(0, "Surcharges");
		}
		if (obj.getTotalPriceDetailTaxes() != null) {
			TaxDetailType value = obj.getTotalPriceDetailTaxes();
			ctx.startTagAttributes(0, "Taxes");
			TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(value, ctx);
			ctx.closeStartContent();
			TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(value, ctx);
			ctx.endTag(0, "Taxes");
		}
		if (obj.getTotalPriceDetailTaxExemption() != null) {
			TaxExemptionType value = obj.getTotalPriceDetailTaxExemption();
			((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").marshal(value,
					ctx);
		}
		Choice choice = obj.getChoice();
		if (choice != null) {
			Choice.JiBX_farelogix_ndc_marshal_1_0(choice, ctx);
		}
		if (obj.getTotalPriceDetailFees() != null) {
			FeeSurchargeType value = obj.getTotalPriceDetailFees();
			ctx.startTagAttributes(0, "Fees");
			FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0(value, ctx);
			ctx.closeStartContent();
			FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
			ctx.endTag(0, "Fees");
		}
		mctx.endTag(0, "TotalPriceDetail");
		// The service list is passed on without a null check, unlike the fare detail list below.
		JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_135(obj.getServiceList(), ctx);
		List fareDetailList = obj.getFareDetailList();
		if (fareDetailList != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_137(fareDetailList, ctx);
		}
		ctx.popObject();
	}

	/**
	 * JiBX test for attributes of class OfferItemType.
	 * 
	 * @param ctx unmarshalling context
	 * @return <code>true</code> if attributes found, <code>false</code> if not
	 * @exception JiBXException on error in unmarshalling
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Any one of the three attributes counts as a match, even though only OfferItemID is
		// required.
		return ctx.hasAttribute(null, "OfferItemID") || ctx.hasAttribute(null, "MandatoryInd")
				|| ctx.hasAttribute(null, "ModificationProhibitedInd");
	}

	/**
	 * JiBX test for class OfferItemType.
	 * 
	 * @param ctx unmarshalling context
	 * @return <code>true</code> if content found, <code>false</code> if not
	 * @exception JiBXException on error in unmarshalling
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		// Content is recognised by TotalPriceDetail or by either list, so an item without
		// TotalPriceDetail can still match, though unmarshalling then expects that tag and fails.
		return ((IUnmarshallingContext) ctx).isAt(null, "TotalPriceDetail")
				|| (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_288(ctx)
						|| JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_86(ctx));
	}

	/** Aggregate of all surcharges. */
	public static class Surcharges implements Serializable {

		private List<FeeSurchargeType> surchargeList = new ArrayList<FeeSurchargeType>();

		/**
		 * Get surcharge values
		 * 
		 * <br>
		 * This element is repeated
		 * 
		 * @return List
		 */
		public List<FeeSurchargeType> getSurchargeList() {
			return surchargeList;
		}

		/**
		 * Set surcharge values
		 * 
		 * <br>
		 * This element is repeated
		 * 
		 * @param surchargeList List
		 */
		public void setSurchargeList(List<FeeSurchargeType> surchargeList) {
			this.surchargeList = surchargeList;
		}

		/**
		 * JiBX factory method for class OfferItemType.Surcharges.
		 * 
		 * @param obj instance to start with, if any
		 * @param ctx unmarshalling context
		 * @return unmarshalled instance
		 * @exception JiBXException on error in unmarshalling
		 */
		public static Surcharges JiBX_farelogix_ndc_newinstance_1_0(Surcharges obj, UnmarshallingContext ctx)
				throws JiBXException {
			if (obj == null) {
				obj = new Surcharges();
			}
			return obj;
		}

		/**
		 * JiBX unmarshalling for class OfferItemType.Surcharges.
		 * 
		 * @param obj instance to unmarshal into
		 * @param ctx unmarshalling context
		 * @return unmarshalled instance
		 * @exception JiBXException on error in unmarshalling
		 */
		@SuppressWarnings("unchecked")
		public static Surcharges JiBX_farelogix_ndc_unmarshal_1_0(Surcharges obj, UnmarshallingContext ctx)
				throws JiBXException {
			// The surcharge list is read in place through the munge adapter; the caller handles
			// the Surcharges start and end tags.
			ctx.pushTrackedObject(obj);
			obj.setSurchargeList(JiBX_farelogix_ndcMungeAdapter
					.JiBX_farelogix_ndc_unmarshal_1_82(
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getSurchargeList(), ctx),
							ctx));
			ctx.popObject();
			return obj;
		}

		/**
		 * JiBX marshalling for class OfferItemType.Surcharges.
		 * 
		 * @param obj instance to marshal
		 * @param ctx marshalling context
		 * @exception JiBXException on error in marshalling
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Surcharges obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_131(obj.getSurchargeList(), ctx);
			ctx.popObject();
		}
	}

	/** Choice between award pricing and combination pricing. */
	public static class Choice implements Serializable {

		/**
		 * Same rule as the outer selector: -1 means none, and switching between award and
		 * combination pricing needs clearChoiceSelect() first.
		 */
		private int choiceSelect = -1;
		private static final int AWARD_PRICING_CHOICE = 0;
		private static final int COMBINATION_PRICING_CHOICE = 1;

		private AwardPriceUnitType awardPricing;
		private CombinationPriceType combinationPricing;

		private void setChoiceSelect(int choice) {
			if (choiceSelect == -1) {
				choiceSelect = choice;
			} else if (choiceSelect != choice) {
				throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
			}
		}

		/** Clear the currently selected choice value. */
		public void clearChoiceSelect() {
			choiceSelect = -1;
		}

		/**
		 * Test if choice currently selected.
		 * 
		 * @return <code>true</code> if present, <code>false</code> if not
		 */
		public boolean ifAwardPricing() {
			return choiceSelect == AWARD_PRICING_CHOICE;
		}

		/**
		 * Get award pricing.
		 * 
		 * @return value
		 */
		public AwardPriceUnitType getAwardPricing() {
			return awardPricing;
		}

		/**
		 * Set award pricing.
		 * 
		 * @param awardPricing value to set
		 */
		public void setAwardPricing(AwardPriceUnitType awardPricing) {
			setChoiceSelect(AWARD_PRICING_CHOICE);
			this.awardPricing = awardPricing;
		}

		/**
		 * Test if choice currently selected.
		 * 
		 * @return <code>true</code> if present, <code>false</code> if not
		 */
		public boolean ifCombinationPricing() {
			return choiceSelect == COMBINATION_PRICING_CHOICE;
		}

		/**
		 * Get combination pricing.
		 * 
		 * @return value
		 */
		public CombinationPriceType getCombinationPricing() {
			return combinationPricing;
		}

		/**
		 * Set combination pricing.
		 * 
		 * @param combinationPricing value to set
		 */
		public void setCombinationPricing(CombinationPriceType combinationPricing) {
			setChoiceSelect(COMBINATION_PRICING_CHOICE);
			this.combinationPricing = combinationPricing;
		}

		/**
		 * JiBX test for class OfferItemType.Choice.
		 * 
		 * @param ctx unmarshalling context
		 * @return <code>true</code> if content found, <code>false</code> if not
		 * @exception JiBXException on error in unmarshalling
		 */
		public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			return ((IUnmarshallingContext) ctx).isAt(null, "AwardPricing")
					|| ((IUnmarshallingContext) ctx).isAt(null, "CombinationPricing");
		}

		/**
		 * JiBX factory method for class OfferItemType.Choice.
		 * 
		 * @param obj instance to start with, if any
		 * @param ctx unmarshalling context
		 * @return unmarshalled instance
		 * @exception JiBXException on error in unmarshalling
		 */
		public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice obj, UnmarshallingContext ctx)
				throws JiBXException {
			if (obj == null) {
				obj = new Choice();
			}
			return obj;
		}

		/**
		 * JiBX unmarshalling for class OfferItemType.Choice.
		 * 
		 * @param obj instance to unmarshal into
		 * @param ctx unmarshalling context
		 * @return unmarshalled instance
		 * @exception JiBXException on error in unmarshalling
		 */
		@SuppressWarnings("unchecked")
		public static Choice JiBX_farelogix_ndc_unmarshal_1_0(Choice obj, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(obj);
			// The doubled isAt tests are equal, so the null branches below are never reached.
			if (((IUnmarshallingContext) ctx).isAt(null, "AwardPricing")) {
				if (((IUnmarshallingContext) ctx).isAt(null, "AwardPricing")) {
					ctx.parsePastStartTag(null, "AwardPricing");
					obj.setAwardPricing(AwardPriceUnitType
							.JiBX_farelogix_ndc_unmarshal_1_0(
									AwardPriceUnitType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAwardPricing(), ctx),
									ctx));
					ctx.parsePastCurrentEndTag(null, "AwardPricing");
				} else {
					obj.setAwardPricing((AwardPriceUnitType) null);
				}
			} else {
				if (((IUnmarshallingContext) ctx).isAt(null, "CombinationPricing")) {
					if (((IUnmarshallingContext) ctx).isAt(null, "CombinationPricing")) {
						ctx.parsePastStartTag(null, "CombinationPricing");
						obj.setCombinationPricing(CombinationPriceType.JiBX_farelogix_ndc_unmarshal_1_0(
								CombinationPriceType.JiBX_farelogix_ndc_newinstance_1_0(obj.getCombinationPricing(),
										ctx),
								ctx));
						ctx.parsePastCurrentEndTag(null, "CombinationPricing");
					} else {
						obj.setCombinationPricing((CombinationPriceType) null);
					}
				}
			}
			ctx.popObject();
			return obj;
		}

		/**
		 * JiBX marshalling for class OfferItemType.Choice.
		 * 
		 * @param obj instance to marshal
		 * @param ctx marshalling context
		 * @exception JiBXException on error in marshalling
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// Output follows the selector, not null checks, so a selected choice with a null value
			// is still passed to the nested marshaller.
			if (obj.ifAwardPricing()) {
				AwardPriceUnitType value = obj.getAwardPricing();
				ctx.startTag(0, "AwardPricing");
				AwardPriceUnitType.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
				ctx.endTag(0, "AwardPricing");
			}
			if (obj.ifCombinationPricing()) {
				CombinationPriceType value = obj.getCombinationPricing();
				ctx.startTag(0, "CombinationPricing");
				CombinationPriceType.JiBX_farelogix_ndc_marshal_1_0(value, ctx);
				ctx.endTag(0, "CombinationPricing");
			}
			ctx.popObject();
		}
	}

	/** Service specific data. */
	public static class Service implements Serializable {

		private String passengerRefs;
		private String serviceRef;

		/**
		 * One of flight refs, service definition ref or selected seat; -1 when none, in which case
		 * none of them is written.
		 */
		private int choiceSelect = -1;
		private static final int FLIGHT_REFS_CHOICE = 0;
		private static final int SERVICE_DEFINITION_REF_CHOICE = 1;
		private static final int SELECTED_SEAT_CHOICE = 2;

		private String flightRefs;
		private String serviceDefinitionRefString;
		private String serviceDefinitionRefSegmentRefs;
		private BigInteger selectedSeatRow;
		private String selectedSeatColumn;
		/**
		 * This attribute is required
		 */
		private String serviceID;

		/**
		 * Passenger ID reference(s)
		 * 
		 * @return value
		 */
		public String getPassengerRefs() {
			return passengerRefs;
		}

		/**
		 * Passenger ID reference(s)
		 * 
		 * @param passengerRefs value to set
		 */
		public void setPassengerRefs(String passengerRefs) {
			this.passengerRefs = passengerRefs;
		}

		/**
		 * Service reference
		 * 
		 * @return value (may be <code>null</code>)
		 */
		public String getServiceRef() {
			return serviceRef;
		}

		/**
		 * Service reference
		 * 
		 * @param serviceRef value to set (may be <code>null</code>)
		 */
		public void setServiceRef(String serviceRef) {
			this.serviceRef = serviceRef;
		}

		private void setChoiceSelect(int choice) {
			if (choiceSelect == -1) {
				choiceSelect = choice;
			} else if (choiceSelect != choice) {
				throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
			}
		}

		/** Clear the currently selected choice value. */
		public void clearChoiceSelect() {
			choiceSelect = -1;
		}

		/**
		 * Test if choice currently selected.
		 * 
		 * @return <code>true</code> if present, <code>false</code> if not
		 */
		public boolean ifFlightRefs() {
			return choiceSelect == FLIGHT_REFS_CHOICE;
		}

		/**
		 * Reference(s) to the flight this service relates to.
		 * 
		 * @return value
		 */
		public String getFlightRefs() {
			return flightRefs;
		}

		/**
		 * Reference(s) to the flight this service relates to.
		 * 
		 * @param flightRefs value to set
		 */
		public void setFlightRefs(String flightRefs) {
			setChoiceSelect(FLIGHT_REFS_CHOICE);
			this.flightRefs = flightRefs;
		}

		/**
		 * Test if choice currently selected.
		 * 
		 * @return <code>true</code> if present, <code>false</code> if not
		 */
		public boolean ifServiceDefinitionRef() {
			return choiceSelect == SERVICE_DEFINITION_REF_CHOICE;
		}

		/**
		 * Get the service definition reference.
		 * 
		 * @return value
		 */
		public String getServiceDefinitionRefString() {
			return serviceDefinitionRefString;
		}

		/**
		 * Set the service definition reference.
		 * 
		 * @param serviceDefinitionRefString value to set
		 */
		public void setServiceDefinitionRefString(String serviceDefinitionRefString) {
			setChoiceSelect(SERVICE_DEFINITION_REF_CHOICE);
			this.serviceDefinitionRefString = serviceDefinitionRefString;
		}

		/**
		 * Get optional attribute to specify to which segment(s) the service specified by
		 * this element applies
		 * 
		 * <br>
		 * This field is optional
		 * 
		 * @return value
		 */
		public String getServiceDefinitionRefSegmentRefs() {
			return serviceDefinitionRefSegmentRefs;
		}

		/**
		 * Set optional attribute to specify to which segment(s) the service specified by
		 * this element applies
		 * 
		 * <br>
		 * This field is optional
		 * 
		 * @param serviceDefinitionRefSegmentRefs value to set
		 */
		public void setServiceDefinitionRefSegmentRefs(String serviceDefinitionRefSegmentRefs) {
			// Setting the segment refs also selects the service definition choice, so after a
			// flight or seat choice this throws IllegalStateException until clearChoiceSelect() is
			// called.
			setChoiceSelect(SERVICE_DEFINITION_REF_CHOICE);
			this.serviceDefinitionRefSegmentRefs = serviceDefinitionRefSegmentRefs;
		}

		/**
		 * Test if choice currently selected.
		 * 
		 * @return <code>true</code> if present, <code>false</code> if not
		 */
		public boolean ifSelectedSeat() {
			return choiceSelect == SELECTED_SEAT_CHOICE;
		}

		/** Get row value. */
		public BigInteger getSelectedSeatRow() {
			return selectedSeatRow;
		}

		/**
		 * Set row value.
		 * 
		 * @param selectedSeatRow value to set
		 */
		public void setSelectedSeatRow(BigInteger selectedSeatRow) {
			setChoiceSelect(SELECTED_SEAT_CHOICE);
			this.selectedSeatRow = selectedSeatRow;
		}

		/** Get column value. */
		public String getSelectedSeatColumn() {
			return selectedSeatColumn;
		}

		/**
		 * Set column value.
		 * 
		 * @param selectedSeatColumn value to set
		 */
		public void setSelectedSeatColumn(String selectedSeatColumn) {
			// Row and column share one choice, so either setter selects the seat; setting both is
			// allowed because the selection is only rejected when it differs.
			setChoiceSelect(SELECTED_SEAT_CHOICE);
			this.selectedSeatColumn = selectedSeatColumn;
		}

		/**
		 * This attribute is required
		 * 
		 * @return attribute value
		 */
		public String getServiceID() {
			return serviceID;
		}

		/**
		 * This attribute is required
		 * 
		 * @param serviceID attribute value to set
		 */
		public void setServiceID(String serviceID) {
			this.serviceID = serviceID;
		}

		/**
		 * JiBX factory method for class OfferItemType.Service.
		 * 
		 * @param obj instance to start with, if any
		 * @param ctx unmarshalling context
		 * @return unmarshalled instance
		 * @exception JiBXException on error in unmarshalling
		 */
		public static Service JiBX_farelogix_ndc_newinstance_1_0(Service obj, UnmarshallingContext ctx)
				throws JiBXException {
			if (obj == null) {
				obj = new Service();
			}
			return obj;
		}

		/**
		 * JiBX unmarshalling for attributes of class OfferItemType.Service.
		 * 
		 * @param obj instance to unmarshal into
		 * @param ctx unmarshalling context
		 * @return unmarshalled instance
		 * @exception JiBXException on error in unmarshalling
		 */
		public static Service JiBX_farelogix_ndc_unmarshalAttr_1_0(Service obj, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushTrackedObject(obj);
			// ServiceID uses the required form of attributeText, so an absent attribute fails the
			// parse.
			obj.setServiceID( ctx.attributeText(null, "ServiceID"));
			ctx.popObject();
			return obj;
		}

		/**
		 * JiBX unmarshalling for class OfferItemType.Service.
		 * 
		 * @param obj instance to unmarshal into
		 * @param ctx unmarshalling context
		 * @return unmarshalled instance
		 * @exception JiBXException on error in unmarshalling
		 */
		public static Service JiBX_farelogix_ndc_unmarshal_1_0(Service obj, UnmarshallingContext ctx)
				throws JiBXException {
			ctx.pushObject(obj);
			// PassengerRefs is required and read first; ServiceRef passes null as the default, so
			// it is optional.
			obj.setPassengerRefs( ctx.parseElementText(null, "PassengerRefs"));
			obj.setServiceRef( ctx.parseElementText(null, "ServiceRef", null));
			if (ctx.isAt(null, "FlightRefs")) {
				obj.setFlightRefs( ctx.parseElementText(null, "FlightRefs"));
			} else {
				if (((IUnmarshallingContext) ctx).isAt(null, "ServiceDefinitionRef")) {
					if (((IUnmarshallingContext) ctx).isAt(null, "ServiceDefinitionRef")) {
						ctx.parseToStartTag(null, "ServiceDefinitionRef");
						// SegmentRefs is read before moving past the start tag, where the
						// attribute is still reachable.
						obj.setServiceDefinitionRefSegmentRefs( ctx.attributeText(null, "SegmentRefs", null));
						ctx.parsePastStartTag(null, "ServiceDefinitionRef");
						// The element text becomes the reference string; the segment refs setter
						// has already selected this choice, so this call passes the selector
						// check.
						obj.setServiceDefinitionRefString( ctx.parseContentText());
						ctx.parsePastCurrentEndTag(null, "ServiceDefinitionRef");
					}
				} else {
					if (((IUnmarshallingContext) ctx).isAt(null, "SelectedSeat")) {
						if (((IUnmarshallingContext) ctx).isAt(null, "SelectedSeat")) {
							ctx.parsePastStartTag(null, "SelectedSeat");
							ctx.parsePastStartTag(null, "Seat");
							String value;

							// The Row text is trimmed before BigInteger parsing, since surrounding
							// whitespace would make the BigInteger constructor throw
							// NumberFormatException; a null from a trimmed value leaves the row
							// null.
							obj.setSelectedSeatRow((value = WhitespaceConversions.trim( ctx.parseElementText(null, "Row"))) != null ? new BigInteger(value) : null);
							obj.setSelectedSeatColumn( ctx.parseElementText(null, "Column"));
							ctx.parsePastCurrentEndTag(null, "Seat");
							// SegmentRef and ServiceDefinitionRef inside SelectedSeat are skipped
							// whole, so their content is not kept; marshalling writes them back as
							// empty elements.
							ctx.parsePastElement(null, "SegmentRef");
							ctx.parsePastElement(null, "ServiceDefinitionRef");
							ctx.parsePastCurrentEndTag(null, "SelectedSeat");
						}
					}
				}
			}
			ctx.popObject();
			return obj;
		}

		/**
		 * JiBX marshalling for attributes of class OfferItemType.Service.
		 * 
		 * @param obj instance to marshal
		 * @param ctx marshalling context
		 * @exception JiBXException on error in marshalling
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(Service obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			ctx.attribute(0, "ServiceID", obj.getServiceID());
			ctx.popObject();
		}

		/**
		 * JiBX marshalling for class OfferItemType.Service.
		 * 
		 * @param obj instance to marshal
		 * @param ctx marshalling context
		 * @exception JiBXException on error in marshalling
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Service obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			// Returned contexts are chained so each element is written after the previous one in
			// schema order.
			MarshallingContext mctx = ctx.element(0, "PassengerRefs", obj.getPassengerRefs());
			if (obj.getServiceRef() != null) {
				mctx = mctx.element(0, "ServiceRef", obj.getServiceRef());
			}
			if (obj.ifFlightRefs()) {
				mctx.element(0, "FlightRefs", obj.getFlightRefs());
			}
			if (obj.ifServiceDefinitionRef()) {
				MarshallingContext refCtx = ctx.startTagNamespaces(0, "ServiceDefinitionRef", new int[] { 3 },
						new String[] { "ns1" });
				if (obj.getServiceDefinitionRefSegmentRefs() != null) {
					refCtx = refCtx.attribute(0, "SegmentRefs", obj.getServiceDefinitionRefSegmentRefs());
				}
				// writeContent follows closeStartContent so the attribute stays on the start tag.
				refCtx.closeStartContent().content(obj.getServiceDefinitionRefString()).endTag(0,
						"ServiceDefinitionRef");
			}
			if (obj.ifSelectedSeat()) {
				MarshallingContext seatCtx = ctx
						.startTagNamespaces(0, "SelectedSeat", new int[] { 3 }, new String[] { "ns1" })
						.closeStartContent();
				// getSelectedSeatRow() is dereferenced without a null check, so a selected seat
				// needs a row set before marshalling or this throws NullPointerException.
				ctx.startTagNamespaces(0, "Seat", new int[] { 3 }, new String[] { "ns1" }).closeStartContent().element(0,
						"Row", obj.getSelectedSeatRow().toString()).element(0, "Column", obj.getSelectedSeatColumn())
						.endTag(0, "Seat");
				// These two elements are written empty because the seat choice keeps no value for
				// them, which mirrors the skip on the read side.
				ctx.startTagNamespaces(0, "SegmentRef", new int[] { 3 }, new String[] { "ns1" }).closeStartEmpty();
				ctx.startTagNamespaces(0, "ServiceDefinitionRef", new int[] { 3 }, new String[] { "ns1" })
						.closeStartEmpty();
				seatCtx.endTag(0, "SelectedSeat");
			}
			ctx.popObject();
		}
	}
}
