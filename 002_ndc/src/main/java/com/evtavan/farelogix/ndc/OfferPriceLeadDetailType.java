/*
 * Converts an offer's price detail between a Java object tree and a PriceDetail XML element
 * through the JiBX runtime. The static unmarshal method reads child elements in a fixed order:
 * optional TotalAmount, BaseAmount, fare filing, Discount, Surcharges, Taxes, tax exemption, one
 * of AwardPricing or CombinationPricing, a list of reference choices, and Fees. It stores each one
 * through its setter, and the marshal method writes them back in the same order. The nested
 * TotalAmount, Surcharges and Choice classes read and write their own content in the same way,
 * called from the outer methods. The outer class, TotalAmount and Choice each guard a
 * one-of-several value with a select index that starts at -1 and must be cleared before a
 * different form is set.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Every field starts null except choiceList, which starts as an empty list, and the select index,
 * which starts at -1; unmarshalling fills the fields through the public setters, so the choice
 * rules below also apply to parsed input.
 */
public class OfferPriceLeadDetailType implements Serializable {

	private TotalAmount totalAmount;
	private CurrencyAmountOptType priceDetailBaseAmount;
	private FareFilingType priceDetailFareFiledIn;
	private DiscountType priceDetailDiscount;
	private Surcharges surcharges;
	private TaxDetailType priceDetailTaxes;
	private TaxExemptionType priceDetailTaxExemption;
	/**
	 * Records which of the two exclusive pricing forms is held: -1 for none, 0 for award pricing,
	 * 1 for combination pricing; the marshal method decides what to write by this index rather
	 * than by which field is non-null.
	 */
	private int priceDetailChoiceSelect = -1;
	private static final int PRICE_DETAIL_AWARD_PRICING_CHOICE = 0;
	private static final int PRICE_DETAIL_COMBINATION_PRICING_CHOICE = 1;
	private AwardPriceUnitType priceDetailAwardPricing;
	private CombinationPriceType priceDetailCombinationPricing;
	/**
	 * Starts empty, but unmarshalling sets it to null when no choice content follows, so callers
	 * reading it after a parse must allow for null.
	 */
	private List<Choice> choiceList = new ArrayList<>();
	private FeeSurchargeType priceDetailFees;

	public TotalAmount getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(TotalAmount totalAmount) {
		this.totalAmount = totalAmount;
	}

	public CurrencyAmountOptType getPriceDetailBaseAmount() {
		return priceDetailBaseAmount;
	}

	public void setPriceDetailBaseAmount(CurrencyAmountOptType priceDetailBaseAmount) {
		this.priceDetailBaseAmount = priceDetailBaseAmount;
	}

	public FareFilingType getPriceDetailFareFiledIn() {
		return priceDetailFareFiledIn;
	}

	public void setPriceDetailFareFiledIn(FareFilingType priceDetailFareFiledIn) {
		this.priceDetailFareFiledIn = priceDetailFareFiledIn;
	}

	public DiscountType getPriceDetailDiscount() {
		return priceDetailDiscount;
	}

	public void setPriceDetailDiscount(DiscountType priceDetailDiscount) {
		this.priceDetailDiscount = priceDetailDiscount;
	}

	public Surcharges getSurcharges() {
		return surcharges;
	}

	public void setSurcharges(Surcharges surcharges) {
		this.surcharges = surcharges;
	}

	public TaxDetailType getPriceDetailTaxes() {
		return priceDetailTaxes;
	}

	public void setPriceDetailTaxes(TaxDetailType priceDetailTaxes) {
		this.priceDetailTaxes = priceDetailTaxes;
	}

	public TaxExemptionType getPriceDetailTaxExemption() {
		return priceDetailTaxExemption;
	}

	public void setPriceDetailTaxExemption(TaxExemptionType priceDetailTaxExemption) {
		this.priceDetailTaxExemption = priceDetailTaxExemption;
	}

	/**
	 * The first call records the index, and later calls with the same index pass silently, so
	 * setting award pricing twice is allowed; a call with a different index throws
	 * IllegalStateException. Example: after setPriceDetailAwardPricing, calling
	 * setPriceDetailCombinationPricing throws until clearPriceDetailChoiceSelect resets the index
	 * to -1.
	 */
	private void setPriceDetailChoiceSelect(int choiceSelect) {
		if (this.priceDetailChoiceSelect == -1)
			this.priceDetailChoiceSelect = choiceSelect;
		else {
			if (this.priceDetailChoiceSelect != choiceSelect)
				throw new IllegalStateException(
						"Need to call clearPriceDetailChoiceSelect() before changing existing choice");
		}
	}

	/**
	 * Resets only the index; the award and combination fields keep their values, but marshal no
	 * longer writes them because it tests the index.
	 */
	public void clearPriceDetailChoiceSelect() {
		this.priceDetailChoiceSelect = -1;
	}

	/**
	 * False for both pricing forms while the index is -1, so a fresh object reports neither
	 * choice.
	 */
	public boolean ifPriceDetailAwardPricing() {
		return priceDetailChoiceSelect == PRICE_DETAIL_AWARD_PRICING_CHOICE;
	}

	public AwardPriceUnitType getPriceDetailAwardPricing() {
		return priceDetailAwardPricing;
	}

	/**
	 * The index is checked before the field is stored, so when the choice conflicts the exception
	 * leaves the old award value in place.
	 */
	public void setPriceDetailAwardPricing(AwardPriceUnitType priceDetailAwardPricing) {
		setPriceDetailChoiceSelect(PRICE_DETAIL_AWARD_PRICING_CHOICE);
		this.priceDetailAwardPricing = priceDetailAwardPricing;
	}

	public boolean ifPriceDetailCombinationPricing() {
		return priceDetailChoiceSelect == PRICE_DETAIL_COMBINATION_PRICING_CHOICE;
	}

	public CombinationPriceType getPriceDetailCombinationPricing() {
		return priceDetailCombinationPricing;
	}

	/**
	 * Same rule as the award setter, with index 1; a null argument still records the choice, and
	 * marshal then passes that null to the combination writer.
	 */
	public void setPriceDetailCombinationPricing(CombinationPriceType priceDetailCombinationPricing) {
		setPriceDetailChoiceSelect(PRICE_DETAIL_COMBINATION_PRICING_CHOICE);
		this.priceDetailCombinationPricing = priceDetailCombinationPricing;
	}

	public List<Choice> getChoiceList() {
		return choiceList;
	}

	public void setChoiceList(List<Choice> choiceList) {
		this.choiceList = choiceList;
	}

	public FeeSurchargeType getPriceDetailFees() {
		return priceDetailFees;
	}

	public void setPriceDetailFees(FeeSurchargeType priceDetailFees) {
		this.priceDetailFees = priceDetailFees;
	}

	/**
	 * Reports whether the parser is positioned at a PriceDetail start tag, without consuming
	 * anything.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return ctx.isAt(null, "PriceDetail");
	}

	/**
	 * Returns the caller's object when one is given, so unmarshalling into an existing instance
	 * overwrites its fields instead of building a new one.
	 */
	public static OfferPriceLeadDetailType JiBX_farelogix_ndc_newinstance_1_0(OfferPriceLeadDetailType obj,
			UnmarshallingContext ictx) throws JiBXException {
		if (obj == null) {
			obj = new OfferPriceLeadDetailType();
		}
		return obj;
	}

	/**
	 * Expects the parser at the PriceDetail start tag and leaves it just past the matching end
	 * tag; the tracked push and the pop at the end bracket the whole read, so every path between
	 * them must reach popObject.
	 */
	public static OfferPriceLeadDetailType JiBX_farelogix_ndc_unmarshal_1_0(OfferPriceLeadDetailType obj,
			UnmarshallingContext ix) throws JiBXException {
		ix.pushTrackedObject(obj);
		ix.parsePastStartTag(null, "PriceDetail");
		// Each optional element that is missing gets its setter called with null, so a reused
		// object loses any value left from an earlier parse.
		if (ix.isAt(null, "TotalAmount")) {
			ix.parsePastStartTag(null, "TotalAmount");
			obj.setTotalAmount(TotalAmount.JiBX_farelogix_ndc_unmarshal_1_0(
					TotalAmount.JiBX_farelogix_ndc_newinstance_1_0(obj.getTotalAmount(), ix), ix));
			ix.parsePastCurrentEndTag(null, "TotalAmount");
		} else {
			obj.setTotalAmount((TotalAmount) null);
		}
		// BaseAmount has no presence test. The parser first stops at its start tag without
		// consuming it, so the attribute reader can see the attributes; it then moves past the
		// tag, and the content reader fills the same object.
		ix.parseToStartTag(null, "BaseAmount");
		obj.setPriceDetailBaseAmount(
				CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
						CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceDetailBaseAmount(),
								ix), ix));
		ix.parsePastStartTag(null, "BaseAmount");
		obj.setPriceDetailBaseAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(
				obj.getPriceDetailBaseAmount(), ix));
		ix.parsePastCurrentEndTag(null, "BaseAmount");
		FareFilingType fareFiledIn = null;
		// Fare filing is handled by the unmarshaller registered under the class name; isPresent
		// looks at the next element, and a miss stores null.
		if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").isPresent(ix)) {
			FareFilingType existingFareFiledIn = obj.getPriceDetailFareFiledIn();
			fareFiledIn = (FareFilingType) ix.getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType")
					.unmarshal(existingFareFiledIn, ix);
		}
		obj.setPriceDetailFareFiledIn(fareFiledIn);
		// Discount, Taxes and Fees follow the same two-step read as BaseAmount: attributes are
		// read while positioned on the start tag, then content is read after it.
		if (ix.isAt(null, "Discount")) {
			ix.parseToStartTag(null, "Discount");
			obj.setPriceDetailDiscount(
					DiscountType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
							DiscountType.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceDetailDiscount(), ix),
							ix));
			ix.parsePastStartTag(null, "Discount");
			obj.setPriceDetailDiscount(
					DiscountType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getPriceDetailDiscount(), ix));
			ix.parsePastCurrentEndTag(null, "Discount");
		} else {
			obj.setPriceDetailDiscount((DiscountType) null);
		}
		if (ix.isAt(null, "Surcharges")) {
			ix.parsePastStartTag(null, "Surcharges");
			obj.setSurcharges(Surcharges.JiBX_farelogix_ndc_unmarshal_1_0(
					Surcharges.JiBX_farelogix_ndc_newinstance_1_0(obj.getSurcharges(), ix), ix));
			ix.parsePastCurrentEndTag(null, "Surcharges");
		} else {
			obj.setSurcharges((Surcharges) null);
		}
		if (ix.isAt(null, "Taxes")) {
			ix.parseToStartTag(null, "Taxes");
			obj.setPriceDetailTaxes(
					TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(
							TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(obj.getPriceDetailTaxes(), ix), ix));
			ix.parsePastStartTag(null, "Taxes");
			obj.setPriceDetailTaxes(
					TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(obj.getPriceDetailTaxes(), ix));
			ix.parsePastCurrentEndTag(null, "Taxes");
		} else {
			obj.setPriceDetailTaxes((TaxDetailType) null);
		}

		TaxExemptionType taxExemption = null;
		// Works like the fare filing lookup: the registered unmarshaller's presence test decides,
		// and null is stored when the element is absent.
		if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").isPresent(ix)) {
			TaxExemptionType existingTaxExemption = obj.getPriceDetailTaxExemption();
			taxExemption = (TaxExemptionType) ix.getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType")
					.unmarshal(existingTaxExemption, ix);
		}
		obj.setPriceDetailTaxExemption(taxExemption);
		// Only one pricing element is read, and AwardPricing is tested first. If neither is
		// present, no setter runs, so a reused object keeps its previous choice index and values.
		// A reused object whose index already holds the other choice makes the setter throw
		// IllegalStateException.
		if (ix.isAt(null, "AwardPricing")) {
			if (ix.isAt(null, "AwardPricing")) {
				ix.parsePastStartTag(null, "AwardPricing");
				obj.setPriceDetailAwardPricing(AwardPriceUnitType.JiBX_farelogix_ndc_unmarshal_1_0(
						AwardPriceUnitType.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceDetailAwardPricing(), ix),
						ix));
				ix.parsePastCurrentEndTag(null, "AwardPricing");
			} else {
				obj.setPriceDetailAwardPricing((AwardPriceUnitType) null);
			}
		} else if (ix.isAt(null, "CombinationPricing")) {
			if (ix.isAt(null, "CombinationPricing")) {
				ix.parsePastStartTag(null, "CombinationPricing");
				obj.setPriceDetailCombinationPricing(CombinationPriceType.JiBX_farelogix_ndc_unmarshal_1_0(
						CombinationPriceType.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceDetailCombinationPricing(),
								ix),
						ix));
				ix.parsePastCurrentEndTag(null, "CombinationPricing");
			} else {
				obj.setPriceDetailCombinationPricing((CombinationPriceType) null);
			}
		}
		// The adapter's test decides whether any choice content follows. If none does, the list is
		// set to null. Otherwise entries are read into the existing list, or into a new one when
		// the field is null.
		obj.setChoiceList(
				!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_378(ix) ? null
						: JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_378(
								JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getChoiceList(),
										ix),
								ix));
		if (ix.isAt(null, "Fees")) {
			ix.parseToStartTag(null, "Fees");
			obj.setPriceDetailFees(
					FeeSurchargeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
							FeeSurchargeType.JiBX_farelogix_ndc_newinstance_1_0(obj.getPriceDetailFees(), ix),
							ix));
			ix.parsePastStartTag(null, "Fees");
			obj.setPriceDetailFees(
					FeeSurchargeType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getPriceDetailFees(), ix));
			ix.parsePastCurrentEndTag(null, "Fees");
		} else {
			obj.setPriceDetailFees((FeeSurchargeType) null);
		}
		// Consuming the PriceDetail end tag leaves the parser on whatever follows, ready for the
		// caller to continue.
		ix.parsePastCurrentEndTag(null, "PriceDetail");
		ix.popObject();
		return obj;
	}

	/**
	 * Writes elements in the same order the unmarshal method reads them, so a parsed object
	 * written back keeps its child order; pushObject and popObject bracket the write.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(OfferPriceLeadDetailType obj, MarshallingContext ix)
			throws JiBXException {
		ix.pushObject(obj);
		// PriceDetail carries no attributes, so its start tag is closed at once; the returned
		// context is kept and used at the end to write the matching end tag.
		MarshallingContext currentContext = ix.startTagNamespaces(0, "PriceDetail", new int[] { 3 },
				new String[] { "ns1" });
		currentContext = currentContext.closeStartContent();
		if (obj.getTotalAmount() != null) {
			TotalAmount value_ = obj.getTotalAmount();
			ix.startTag(0, "TotalAmount");
			TotalAmount.JiBX_farelogix_ndc_marshal_1_0(value_, ix);
			ix.endTag(0, "TotalAmount");
		}
		// BaseAmount is always written with no null test. Attributes must be written between
		// opening the start tag and closeStartContent, and the content is written after it.
		MarshallingContext baseAmountContext = ix.startTagNamespaces(0, "BaseAmount", new int[] { 3 },
				new String[] { "ns1" });
		CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getPriceDetailBaseAmount(), ix);
		baseAmountContext = baseAmountContext.closeStartContent();
		CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj.getPriceDetailBaseAmount(), ix);
		baseAmountContext.endTag(0, "BaseAmount");
		// Fare filing goes through the marshaller registered under its class name, which writes
		// its own element, so no tags are opened here.
		if (obj.getPriceDetailFareFiledIn() != null) {
			FareFilingType fareFiledIn = obj.getPriceDetailFareFiledIn();
			IMarshaller marshaller = ix.getMarshaller("com.evtavan.farelogix.ndc.FareFilingType");
			marshaller.marshal(fareFiledIn, ix);
		}
		// Discount, Taxes and Fees use startTagAttributes, then the attribute writer, then
		// closeStartContent, then the content writer; writing content before closing the start tag
		// would put it in the wrong place.
		if (obj.getPriceDetailDiscount() != null) {
			DiscountType value_ = obj.getPriceDetailDiscount();
			ix.startTagAttributes(0, "Discount");
			DiscountType.JiBX_farelogix_ndc_marshalAttr_1_0(value_, ix);
			ix.closeStartContent();
			DiscountType.JiBX_farelogix_ndc_marshal_1_0(value_, ix);
			ix.endTag(0, "Discount");
		}
		if (obj.getSurcharges() != null) {
			Surcharges value_ = obj.getSurcharges();
			ix.startTag(0, "Surcharges");
			Surcharges.JiBX_farelogix_ndc_marshal_1_0(value_, ix);
			ix.endTag(0, "Surcharges");
		}
		if (obj.getPriceDetailTaxes() != null) {
			TaxDetailType value_ = obj.getPriceDetailTaxes();
			ix.startTagAttributes(0, "Taxes");
			TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(value_, ix);
			ix.closeStartContent();
			TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(value_, ix);
			ix.endTag(0, "Taxes");
		}
		if (obj.getPriceDetailTaxExemption() != null) {
			TaxExemptionType taxExemption = obj.getPriceDetailTaxExemption();
			IMarshaller marshaller = ix.getMarshaller("com.evtavan.farelogix.ndc.TaxExemptionType");
			marshaller.marshal(taxExemption, ix);
		}
		// Both pricing forms are chosen by the select index, and the index holds one value, so at
		// most one of these two blocks writes.
		if (obj.ifPriceDetailAwardPricing()) {
			AwardPriceUnitType value_ = obj.getPriceDetailAwardPricing();
			ix.startTag(0, "AwardPricing");
			AwardPriceUnitType.JiBX_farelogix_ndc_marshal_1_0(value_, ix);
			ix.endTag(0, "AwardPricing");
		}
		if (obj.ifPriceDetailCombinationPricing()) {
			CombinationPriceType value_ = obj.getPriceDetailCombinationPricing();
			ix.startTag(0, "CombinationPricing");
			CombinationPriceType.JiBX_farelogix_ndc_marshal_1_0(value_, ix);
			ix.endTag(0, "CombinationPricing");
		}
		// A null list writes nothing. A non-null list, even an empty one, is handed to the
		// adapter, which writes its entries.
		List choiceList = obj.getChoiceList();
		if (choiceList != null) {
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_379(choiceList, ix);
		}
		if (obj.getPriceDetailFees() != null) {
			FeeSurchargeType value_ = obj.getPriceDetailFees();
			ix.startTagAttributes(0, "Fees");
			FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0(value_, ix);
			ix.closeStartContent();
			FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0(value_, ix);
			ix.endTag(0, "Fees");
		}
		// The end tag is written on the context returned when PriceDetail was opened, which
		// matches the element started at the top of this method.
		currentContext.endTag(0, "PriceDetail");
		ix.popObject();
	}

	/**
	 * Holds exactly one of five price forms, read and written inside the TotalAmount element whose
	 * tags the outer class handles.
	 */
	public static class TotalAmount implements Serializable {

		/**
		 * -1 means no form is chosen; 0 to 4 name award, combination, detail currency, encoded
		 * currency and simple currency in that order. The marshal method reads this index to
		 * choose what to write.
		 */
		private int totalAmountSelect = -1;
		private static final int AWARD_PRICING_CHOICE = 0;
		private static final int COMBINATION_PRICING_CHOICE = 1;
		private static final int DETAIL_CURRENCY_PRICE_CHOICE = 2;
		private static final int ENCODED_CURRENCY_PRICE_CHOICE = 3;
		private static final int SIMPLE_CURRENCY_PRICE_CHOICE = 4;
		private AwardPriceUnitType awardPricing;
		private CombinationPriceType combinationPricing;
		private DetailCurrencyPriceType detailCurrencyPrice;
		private EncodedCurrencyPrice encodedCurrencyPrice;
		private SimpleCurrencyPrice simpleCurrencyPrice;

		/**
		 * Same rule as the outer choice: the first call fixes the form, repeats with the same form
		 * pass, and a different form throws until clearTotalAmountSelect resets the index.
		 */
		private void setTotalAmountSelect(int totalAmountSelect) {
			if (this.totalAmountSelect == -1)
				this.totalAmountSelect = totalAmountSelect;
			else {
				if (this.totalAmountSelect != totalAmountSelect)
					throw new IllegalStateException(
							"Need to call clearTotalAmountSelect() before changing existing choice");
			}
		}

		/**
		 * Only the index is reset; the stored form objects remain but are skipped by marshal until
		 * their own index is selected again.
		 */
		public void clearTotalAmountSelect() {
			this.totalAmountSelect = -1;
		}

		public boolean ifAwardPricing() {
			return totalAmountSelect == AWARD_PRICING_CHOICE;
		}

		public AwardPriceUnitType getAwardPricing() {
			return awardPricing;
		}

		public void setAwardPricing(AwardPriceUnitType awardPricing) {
			setTotalAmountSelect(AWARD_PRICING_CHOICE);
			this.awardPricing = awardPricing;
		}

		public boolean ifCombinationPricing() {
			return totalAmountSelect == COMBINATION_PRICING_CHOICE;
		}

		public CombinationPriceType getCombinationPricing() {
			return combinationPricing;
		}

		public void setCombinationPricing(CombinationPriceType combinationPricing) {
			setTotalAmountSelect(COMBINATION_PRICING_CHOICE);
			this.combinationPricing = combinationPricing;
		}

		public boolean ifDetailCurrencyPrice() {
			return totalAmountSelect == DETAIL_CURRENCY_PRICE_CHOICE;
		}

		public DetailCurrencyPriceType getDetailCurrencyPrice() {
			return detailCurrencyPrice;
		}

		public void setDetailCurrencyPrice(DetailCurrencyPriceType detailCurrencyPrice) {
			setTotalAmountSelect(DETAIL_CURRENCY_PRICE_CHOICE);
			this.detailCurrencyPrice = detailCurrencyPrice;
		}

		public boolean ifEncodedCurrencyPrice() {
			return totalAmountSelect == ENCODED_CURRENCY_PRICE_CHOICE;
		}

		public EncodedCurrencyPrice getEncodedCurrencyPrice() {
			return encodedCurrencyPrice;
		}

		public void setEncodedCurrencyPrice(EncodedCurrencyPrice encodedCurrencyPrice) {
			setTotalAmountSelect(ENCODED_CURRENCY_PRICE_CHOICE);
			this.encodedCurrencyPrice = encodedCurrencyPrice;
		}

		public boolean ifSimpleCurrencyPrice() {
			return totalAmountSelect == SIMPLE_CURRENCY_PRICE_CHOICE;
		}

		public SimpleCurrencyPrice getSimpleCurrencyPrice() {
			return simpleCurrencyPrice;
		}

		public void setSimpleCurrencyPrice(SimpleCurrencyPrice simpleCurrencyPrice) {
			setTotalAmountSelect(SIMPLE_CURRENCY_PRICE_CHOICE);
			this.simpleCurrencyPrice = simpleCurrencyPrice;
		}

		/**
		 * Reuses the given instance when there is one, so a parse into an existing TotalAmount
		 * keeps fields that this parse does not set.
		 */
		public static TotalAmount JiBX_farelogix_ndc_newinstance_1_0(TotalAmount obj, UnmarshallingContext ictx)
				throws JiBXException {
			if (obj == null) {
				obj = new TotalAmount();
			}
			return obj;
		}

		/**
		 * Tests the forms in a fixed order: award, combination, detail currency, encoded currency,
		 * simple currency. The first whose registered unmarshaller reports it present is read, and
		 * the rest are skipped. If none is present, nothing is set and the object is returned
		 * unchanged. A reused object with a different form already selected makes the setter
		 * throw.
		 */
		public static TotalAmount JiBX_farelogix_ndc_unmarshal_1_0(TotalAmount obj, UnmarshallingContext ix)
				throws JiBXException {
			ix.pushTrackedObject(obj);
			if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ix)) {
				AwardPriceUnitType value = null;
				if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ix)) {
					AwardPriceUnitType existing = obj.getAwardPricing();
					value = (AwardPriceUnitType) ix.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType")
							.unmarshal(existing, ix);
				}
				obj.setAwardPricing(value);
			} else if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ix)) {
				CombinationPriceType value = null;
				if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ix)) {
					CombinationPriceType existing = obj.getCombinationPricing();
					value = (CombinationPriceType) ix
							.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType")
							.unmarshal(existing, ix);
				}
				obj.setCombinationPricing(value);
			} else if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ix)) {
				DetailCurrencyPriceType value = null;
				if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ix)) {
					DetailCurrencyPriceType existing = obj.getDetailCurrencyPrice();
					value = (DetailCurrencyPriceType) ix
							.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType")
							.unmarshal(existing, ix);
				}
				obj.setDetailCurrencyPrice(value);
			} else if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ix)) {
				EncodedCurrencyPrice value = null;
				if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ix)) {
					EncodedCurrencyPrice existing = obj.getEncodedCurrencyPrice();
					value = (EncodedCurrencyPrice) ix
							.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice")
							.unmarshal(existing, ix);
				}
				obj.setEncodedCurrencyPrice(value);
			} else if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ix)) {
				SimpleCurrencyPrice value = null;
				if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ix)) {
					SimpleCurrencyPrice existing = obj.getSimpleCurrencyPrice();
					value = (SimpleCurrencyPrice) ix
							.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice")
							.unmarshal(existing, ix);
				}
				obj.setSimpleCurrencyPrice(value);
			}
			ix.popObject();
			return obj;
		}

		/**
		 * Writes only the form named by totalAmountSelect, when non-null, so a value left after
		 * clearing and setting another form is not emitted.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(TotalAmount obj, MarshallingContext ix) throws JiBXException {
			ix.pushObject(obj);
			// At most one of these five blocks writes, because each tests a distinct index value;
			// with the index at -1 nothing is written.
			if (obj.ifAwardPricing() && obj.getAwardPricing() != null) {
				AwardPriceUnitType awardPricing = obj.getAwardPricing();
				IMarshaller marshaller = ix.getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType");
				marshaller.marshal(awardPricing, ix);
			}
			if (obj.ifCombinationPricing() && obj.getCombinationPricing() != null) {
				CombinationPriceType combinationPricing = obj.getCombinationPricing();
				IMarshaller marshaller = ix.getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType");
				marshaller.marshal(combinationPricing, ix);
			}
			if (obj.ifDetailCurrencyPrice() && obj.getDetailCurrencyPrice() != null) {
				DetailCurrencyPriceType detailCurrencyPrice = obj.getDetailCurrencyPrice();
				IMarshaller marshaller = ix.getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType");
				marshaller.marshal(detailCurrencyPrice, ix);
			}
			if (obj.ifEncodedCurrencyPrice() && obj.getEncodedCurrencyPrice() != null) {
				EncodedCurrencyPrice encodedCurrencyPrice = obj.getEncodedCurrencyPrice();
				IMarshaller marshaller = ix.getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice");
				marshaller.marshal(encodedCurrencyPrice, ix);
			}
			if (obj.ifSimpleCurrencyPrice() && obj.getSimpleCurrencyPrice() != null) {
				SimpleCurrencyPrice simpleCurrencyPrice = obj.getSimpleCurrencyPrice();
				IMarshaller marshaller = ix.getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice");
				marshaller.marshal(simpleCurrencyPrice, ix);
			}
			ix.popObject();
		}
	}

	/**
	 * Wraps the list of surcharge entries inside the Surcharges element; the outer class writes
	 * and consumes the element's own tags.
	 */
	public static class Surcharges implements Serializable {

		/**
		 * Starts empty; unmarshal replaces it with the list the adapter returns.
		 */
		private List<FeeSurchargeType> surchargeList = new ArrayList<>();

		public List<FeeSurchargeType> getSurchargeList() {
			return surchargeList;
		}

		public void setSurchargeList(List<FeeSurchargeType> surchargeList) {
			this.surchargeList = surchargeList;
		}

		public static Surcharges JiBX_farelogix_ndc_newinstance_1_0(Surcharges obj, UnmarshallingContext ictx)
				throws JiBXException {
			if (obj == null) {
				obj = new Surcharges();
			}
			return obj;
		}

		/**
		 * The adapter reads the entries into the current list, or into a new one when the field is
		 * null, and its result replaces the field.
		 */
		public static Surcharges JiBX_farelogix_ndc_unmarshal_1_0(Surcharges obj, UnmarshallingContext ix)
				throws JiBXException {
			ix.pushTrackedObject(obj);
			obj.setSurchargeList(
					JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_82(
							JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getSurchargeList(), ix),
							ix));
			ix.popObject();
			return obj;
		}

		/**
		 * Passes the list straight to the adapter with no null test here, so what happens with a
		 * null list depends on the adapter.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Surcharges obj, MarshallingContext ix)
				throws JiBXException {
			ix.pushObject(obj);
			JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_131(obj.getSurchargeList(), ix);
			ix.popObject();
		}
	}

	/**
	 * One entry of the outer choice list, holding either an origin-destination reference or
	 * segment references but not both.
	 */
	public static class Choice implements Serializable {

		/**
		 * -1 means no reference chosen, 0 origin-destination, 1 segment references; setters record
		 * it and marshal reads it.
		 */
		private int choiceListSelect = -1;
		private static final int ORIGIN_DESTINATION_REFERENCE_CHOICE = 0;
		private static final int SEGMENT_REFERENCES_CHOICE = 1;
		private OriginDestinationReference originDestinationReference;
		private SegmentReferences segmentReferences;

		/**
		 * The first call fixes the kind, repeating the same kind passes, and a different kind
		 * throws until clearChoiceListSelect is called.
		 */
		private void setChoiceListSelect(int choiceListSelect) {
			if (this.choiceListSelect == -1)
				this.choiceListSelect = choiceListSelect;
			else {
				if (this.choiceListSelect != choiceListSelect)
					throw new IllegalStateException(
							"Need to call clearChoiceListSelect() before changing existing choice");
			}
		}

		/**
		 * Resets only the index; a stored reference stays in its field but is no longer written.
		 */
		public void clearChoiceListSelect() {
			this.choiceListSelect = -1;
		}

		public boolean ifOriginDestinationReference() {
			return choiceListSelect == ORIGIN_DESTINATION_REFERENCE_CHOICE;
		}

		public OriginDestinationReference getOriginDestinationReference() {
			return originDestinationReference;
		}

		public void setOriginDestinationReference(OriginDestinationReference originDestinationReference) {
			setChoiceListSelect(ORIGIN_DESTINATION_REFERENCE_CHOICE);
			this.originDestinationReference = originDestinationReference;
		}

		public boolean ifSegmentReferences() {
			return choiceListSelect == SEGMENT_REFERENCES_CHOICE;
		}

		public SegmentReferences getSegmentReferences() {
			return segmentReferences;
		}

		public void setSegmentReferences(SegmentReferences segmentReferences) {
			setChoiceListSelect(SEGMENT_REFERENCES_CHOICE);
			this.segmentReferences = segmentReferences;
		}

		/**
		 * True when the next element is either reference kind; it reads the position without
		 * consuming anything.
		 */
		public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			return ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference").isPresent(ctx)
					|| ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ctx);
		}

		/**
		 * Returns the given entry unchanged when one is passed, otherwise a new empty entry.
		 */
		public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice obj, UnmarshallingContext ictx)
				throws JiBXException {
			if (obj == null) {
				obj = new Choice();
			}
			return obj;
		}

		/**
		 * Origin-destination is tested first, so it is the one read when it is the next element.
		 * If neither kind is present, nothing is set. A reused entry already holding the other
		 * kind makes the setter throw IllegalStateException.
		 */
		public static Choice JiBX_farelogix_ndc_unmarshal_1_0(Choice obj, UnmarshallingContext ix)
				throws JiBXException {
			ix.pushTrackedObject(obj);
			if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference").isPresent(ix)) {
				OriginDestinationReference reference = null;
				if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference").isPresent(ix)) {
					OriginDestinationReference existing = obj.getOriginDestinationReference();
					reference = (OriginDestinationReference) ix
							.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference")
							.unmarshal(existing, ix);
				}
				obj.setOriginDestinationReference(reference);
			} else if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ix)) {
				SegmentReferences references = null;
				if (ix.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ix)) {
					SegmentReferences existing = obj.getSegmentReferences();
					references = (SegmentReferences) ix
							.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences")
							.unmarshal(existing, ix);
				}
				obj.setSegmentReferences(references);
			}
			ix.popObject();
			return obj;
		}

		/**
		 * Writes the reference named by the recorded choice, when non-null.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0(Choice obj, MarshallingContext ix) throws JiBXException {
			ix.pushObject(obj);
			// Only the kind named by the index is written, so after a clear and a switch the old
			// reference is not emitted.
			if (obj.ifOriginDestinationReference() && obj.getOriginDestinationReference() != null) {
				OriginDestinationReference originDestinationReference = obj.getOriginDestinationReference();
				IMarshaller marshaller = ix.getMarshaller("com.evtavan.farelogix.ndc.OriginDestinationReference");
				marshaller.marshal(originDestinationReference, ix);
			}
			if (obj.ifSegmentReferences() && obj.getSegmentReferences() != null) {
				SegmentReferences segmentReferences = obj.getSegmentReferences();
				IMarshaller marshaller = ix.getMarshaller("com.evtavan.farelogix.ndc.SegmentReferences");
				marshaller.marshal(segmentReferences, ix);
			}
			ix.popObject();
		}
	}

	/**
	 * Lists, between pipe characters, the binding factory class the JiBX runtime associates with
	 * this class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
