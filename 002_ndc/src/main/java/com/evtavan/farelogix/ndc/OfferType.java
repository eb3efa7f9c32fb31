/*
 * Holds one offer's data and converts it to and from XML through the JiBX runtime. OfferType
 * carries five offer attributes and an ordered sequence of optional child elements, and it nests
 * two of those element types here: Parameters and TotalPrice. Unmarshalling an element takes three
 * steps. A newinstance method supplies a new object or reuses an existing one, unmarshalAttr fills
 * it from the start tag's attributes, and unmarshal reads its child content. Marshalling mirrors
 * this with marshalAttr followed by marshal. TotalPrice holds at most one of five price forms,
 * tracked by a choice index that its setters guard.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Mutable bean whose fields the static JiBX_ methods below read and write. A null field means the
 * matching attribute or element is absent from the XML.
 */
public class OfferType implements Serializable
{
    private Parameters parameters;
    private ValidatingCarrier validatingCarrier;
    private OfferTimeLimitSetType timeLimits;
    private TotalPrice totalPrice;
    private DescriptionReferences descriptionReferences;
    private String disclosureRef;
    private String bagDisclosureRefs;
    private PenaltyType penalty;
    private OfferMatchType match;
    /**
     * offerID and owner are the only attributes read without a default and written without a null
     * check, so both are expected on every offer.
     */
    private String offerID;
    private String owner;
    private String ownerType;
    /**
     * Boolean rather than boolean, so null can stand for an absent RequestedDateInd attribute,
     * which marshalAttr then leaves out.
     */
    private Boolean requestedDateInd;
    private String webAddressID;
    
    public Parameters getParameters() {
        return parameters;
    }
    
    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }
    
    public ValidatingCarrier getValidatingCarrier() {
        return validatingCarrier;
    }
    
    public void setValidatingCarrier(ValidatingCarrier validatingCarrier) {
        this.validatingCarrier = validatingCarrier;
    }
    
    public OfferTimeLimitSetType getTimeLimits() {
        return timeLimits;
    }
    
    public void setTimeLimits(OfferTimeLimitSetType timeLimits) {
        this.timeLimits = timeLimits;
    }
    
    public TotalPrice getTotalPrice() {
        return totalPrice;
    }
    
    public void setTotalPrice(TotalPrice totalPrice) {
        this.totalPrice = totalPrice;
    }
    
    public DescriptionReferences getDescriptionReferences() {
        return descriptionReferences;
    }
    
    public void setDescriptionReferences(DescriptionReferences descriptionReferences) {
        this.descriptionReferences = descriptionReferences;
    }
    
    public String getDisclosureRef() {
        return disclosureRef;
    }
    
    public void setDisclosureRef(String disclosureRef) {
        this.disclosureRef = disclosureRef;
    }
    
    public String getBagDisclosureRefs() {
        return bagDisclosureRefs;
    }
    
    public void setBagDisclosureRefs(String bagDisclosureRefs) {
        this.bagDisclosureRefs = bagDisclosureRefs;
    }
    
    public PenaltyType getPenalty() {
        return penalty;
    }
    
    public void setPenalty(PenaltyType penalty) {
        this.penalty = penalty;
    }
    
    public OfferMatchType getMatch() {
        return match;
    }
    
    public void setMatch(OfferMatchType match) {
        this.match = match;
    }
    
    public String getOfferID() {
        return offerID;
    }
    
    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }
    
    public String getOwner() {
        return owner;
    }
    
    public void setOwner(String owner) {
        this.owner = owner;
    }
    
    public String getOwnerType() {
        return ownerType;
    }
    
    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
    
    public Boolean getRequestedDateInd() {
        return requestedDateInd;
    }
    
    public void setRequestedDateInd(Boolean requestedDateInd) {
        this.requestedDateInd = requestedDateInd;
    }
    
    public String getWebAddressID() {
        return webAddressID;
    }
    
    public void setWebAddressID(String webAddressID) {
        this.webAddressID = webAddressID;
    }
    
    /**
     * Content of the Parameters element: TotalItemQuantity as element text, the PTCPriced entries
     * through the adapter, and two optional boolean attributes.
     */
    public static class Parameters implements Serializable
    {
        private String totalItemQuantity;
        /**
         * The constructor starts this as an empty list, but unmarshalling sets it to null when the
         * adapter's test finds no entries, so callers must handle both null and empty.
         */
        private List<PTCQuantityPricedType> PTCPricedList;
        private Boolean applyToAllInd;
        private Boolean redemptionOnlyInd;
        
        public Parameters() {
            PTCPricedList = new ArrayList<PTCQuantityPricedType>();
        }
        
        public String getTotalItemQuantity() {
            return totalItemQuantity;
        }
        
        public void setTotalItemQuantity(String totalItemQuantity) {
            this.totalItemQuantity = totalItemQuantity;
        }
        
        public List<PTCQuantityPricedType> getPTCPricedList() {
            return PTCPricedList;
        }
        
        public void setPTCPricedList(List<PTCQuantityPricedType> pTCPricedList) {
            PTCPricedList = pTCPricedList;
        }
        
        public Boolean getApplyToAllInd() {
            return applyToAllInd;
        }
        
        public void setApplyToAllInd(Boolean applyToAllInd) {
            this.applyToAllInd = applyToAllInd;
        }
        
        public Boolean getRedemptionOnlyInd() {
            return redemptionOnlyInd;
        }
        
        public void setRedemptionOnlyInd(Boolean redemptionOnlyInd) {
            this.redemptionOnlyInd = redemptionOnlyInd;
        }

		/**
		 * Reuses obj when the caller already has one, so unmarshalling into an existing OfferType
		 * updates its Parameters in place; only a null obj gets a fresh instance.
		 */
		public static Parameters JiBX_farelogix_ndc_newinstance_1_0
		    (Parameters obj, UnmarshallingContext ictx) throws JiBXException {

			if (obj == null) {
				obj = new Parameters();
			}
			return obj;
		}

		/**
		 * Reads the two optional boolean attributes from the current start tag. Each value is
		 * trimmed before parsing, so " true " is read as true, and an absent attribute yields
		 * null.
		 */
		public static Parameters JiBX_farelogix_ndc_unmarshalAttr_1_0
		    (Parameters obj, UnmarshallingContext ictx) throws JiBXException {

			ictx.pushTrackedObject(obj);
			String attr = WhitespaceConversions.trim(ictx.attributeText(null, "ApplyToAllInd", null));
			obj.setApplyToAllInd(attr == null ? null : 
				Boolean.valueOf(Utility.deserializeBoolean(attr)));
			String redemptionAttr = WhitespaceConversions.trim(ictx.attributeText(null, "RedemptionOnlyInd", null));
			obj.setRedemptionOnlyInd(redemptionAttr == null ? null : 
				Boolean.valueOf(Utility.deserializeBoolean(redemptionAttr)));
			ictx.popObject();
			return obj;
		}

		/**
		 * Runs after the start tag has been consumed. It reads TotalItemQuantity first and then
		 * the PTCPriced entries, the same order marshal writes them in.
		 */
		@SuppressWarnings({"unchecked", "rawtypes"})
		public static Parameters JiBX_farelogix_ndc_unmarshal_1_0
		    (Parameters obj, UnmarshallingContext ictx) throws JiBXException {

			ictx.pushObject(obj);
			// The null default makes a missing TotalItemQuantity element leave the field null
			// instead of raising an error.
			obj.setTotalItemQuantity(
				ictx.parseElementText(null, "TotalItemQuantity", null));
			// The current list goes to the adapter's newinstance, and the result of the adapter's
			// unmarshal becomes the field. When the test fails, the field is set to null, dropping
			// any list already there.
			obj.setPTCPricedList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_75(ictx) ? null
				: JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_75
					(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0
					(obj.getPTCPricedList(), ictx), ictx));
			ictx.popObject();
			return obj;
		}

		/**
		 * Each boolean attribute is written only when non-null, as serializeBoolean's text; index
		 * 0 is the no-namespace slot.
		 */
		public static void JiBX_farelogix_ndc_marshalAttr_1_0
		    (Parameters obj, MarshallingContext mctx) throws JiBXException {

			mctx.pushObject(obj);
			if (obj.getApplyToAllInd() != null) {
				mctx.attribute(0, "ApplyToAllInd", 
					Utility.serializeBoolean(obj.getApplyToAllInd().booleanValue()));
			}
			if (obj.getRedemptionOnlyInd() != null) {
				mctx.attribute(0, "RedemptionOnlyInd", 
					Utility.serializeBoolean(obj.getRedemptionOnlyInd().booleanValue()));
			}
			mctx.popObject();
		}

		@SuppressWarnings("rawtypes")
		public static void JiBX_farelogix_ndc_marshal_1_0
		    (Parameters obj, MarshallingContext mctx) throws JiBXException {

			mctx.pushObject(obj);
			// Null fields are skipped, so a Parameters with nothing set produces an element with
			// no content.
			if (obj.getTotalItemQuantity() != null) {
				mctx.element(0, "TotalItemQuantity", obj.getTotalItemQuantity());
			}
			List ptcPricedList = obj.getPTCPricedList();
			if (ptcPricedList != null) {
				JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_124
					(ptcPricedList, mctx);
			}
			mctx.popObject();
		}
    }
    
    /**
     * Holds at most one of five price forms. choiceSelect is -1 when no form is chosen and 0 to 4
     * otherwise, matching the constants below and the if methods.
     */
    public static class TotalPrice implements Serializable
    {
        private int choiceSelect;
        /**
         * Names for the choice indexes; the if methods and the setters compare against the same
         * literals 0 to 4.
         */
        private static final int AWARD_PRICING_CHOICE = 0;
        private static final int COMBINATION_PRICING_CHOICE = 1;
        private static final int SIMPLE_CURRENCY_PRICE_CHOICE = 2;
        private static final int DETAIL_CURRENCY_PRICE_CHOICE = 3;
        private static final int ENCODED_CURRENCY_PRICE_CHOICE = 4;
        /**
         * Only the field that matches choiceSelect is meaningful; the other fields can keep stale
         * values after clearChoiceSelect.
         */
        private AwardPriceUnitType awardPricing;
        private CombinationPriceType combinationPricing;
        private SimpleCurrencyPrice simpleCurrencyPrice;
        private DetailCurrencyPriceType detailCurrencyPrice;
        private EncodedCurrencyPrice encodedCurrencyPrice;
        private String refs;
        
        public TotalPrice() {
            choiceSelect = -1;
        }
        
        /**
         * Locks in the first choice. From -1 any value is taken; once set, the same value is
         * accepted again and a different one throws. For example, after setSimpleCurrencyPrice the
         * index is 2, and setDetailCurrencyPrice throws until clearChoiceSelect resets it to -1.
         */
        private void setChoiceSelect(int choice) {
            if (choiceSelect == -1)
                choiceSelect = choice;
            else if (choiceSelect != choice) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }
        }
        
        /**
         * Resets only the index; the price field set earlier keeps its value, but marshal ignores
         * it because it checks the index first.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }
        
        /**
         * True only when choiceSelect is 0, whether or not awardPricing is null.
         */
        public boolean ifAwardPricing() {
            return choiceSelect == 0;
        }
        
        public AwardPriceUnitType getAwardPricing() {
            return awardPricing;
        }
        
        /**
         * setChoiceSelect runs before the store, so a conflicting call throws without changing the
         * field; passing null still claims choice 0.
         */
        public void setAwardPricing(AwardPriceUnitType awardPricing) {
            setChoiceSelect(0);
            this.awardPricing = awardPricing;
        }
        
        public boolean ifCombinationPricing() {
            return choiceSelect == 1;
        }
        
        public CombinationPriceType getCombinationPricing() {
            return combinationPricing;
        }
        
        public void setCombinationPricing(CombinationPriceType combinationPricing) {
            setChoiceSelect(1);
            this.combinationPricing = combinationPricing;
        }
        
        public boolean ifSimpleCurrencyPrice() {
            return choiceSelect == 2;
        }
        
        public SimpleCurrencyPrice getSimpleCurrencyPrice() {
            return simpleCurrencyPrice;
        }
        
        public void setSimpleCurrencyPrice(SimpleCurrencyPrice simpleCurrencyPrice) {
            setChoiceSelect(2);
            this.simpleCurrencyPrice = simpleCurrencyPrice;
        }
        
        public boolean ifDetailCurrencyPrice() {
            return choiceSelect == 3;
        }
        
        public DetailCurrencyPriceType getDetailCurrencyPrice() {
            return detailCurrencyPrice;
        }
        
        public void setDetailCurrencyPrice(DetailCurrencyPriceType detailCurrencyPrice) {
            setChoiceSelect(3);
            this.detailCurrencyPrice = detailCurrencyPrice;
        }
        
        public boolean ifEncodedCurrencyPrice() {
            return choiceSelect == 4;
        }
        
        public EncodedCurrencyPrice getEncodedCurrencyPrice() {
            return encodedCurrencyPrice;
        }
        
        public void setEncodedCurrencyPrice(EncodedCurrencyPrice encodedCurrencyPrice) {
            setChoiceSelect(4);
            this.encodedCurrencyPrice = encodedCurrencyPrice;
        }
        
        public String getRefs() {
            return refs;
        }
        
        public void setRefs(String refs) {
            this.refs = refs;
        }

		/**
		 * Same reuse rule as the other newinstance methods: a non-null obj is returned unchanged,
		 * and a new object starts with choiceSelect at -1.
		 */
		public static TotalPrice JiBX_farelogix_ndc_newinstance_1_0
		    (TotalPrice obj, UnmarshallingContext ictx) throws JiBXException {

			if (obj == null) {
				obj = new TotalPrice();
			}
			return obj;
		}

		/**
		 * refs is taken as raw attribute text, not trimmed, and is null when the attribute is
		 * absent.
		 */
		public static TotalPrice JiBX_farelogix_ndc_unmarshalAttr_1_0
		    (TotalPrice obj, UnmarshallingContext ictx) throws JiBXException {

			ictx.pushTrackedObject(obj);
			obj.setRefs(ictx.attributeText(null, "refs", null));
			ictx.popObject();
			return obj;
		}

		/**
		 * Every price is stored through its setter, so unmarshalling into a reused TotalPrice
		 * whose choice differs from the form in the XML throws IllegalStateException. If none of
		 * the five forms is present, nothing is set and the choice stays as it was, which is -1
		 * for a new object.
		 */
		public static TotalPrice JiBX_farelogix_ndc_unmarshal_1_0
		    (TotalPrice obj, UnmarshallingContext ictx) throws JiBXException {

			ictx.pushObject(obj);
			// only the first present choice is unmarshalled
			if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ictx)) {
				AwardPriceUnitType type;
				if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ictx)) {
					type = null;
				} else {
					type = (AwardPriceUnitType) ictx.getUnmarshaller
						("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(obj.getAwardPricing(), ictx);
				}
				obj.setAwardPricing(type);
			} else if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ictx)) {
				CombinationPriceType type;
				if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ictx)) {
					type = null;
				} else {
					type = (CombinationPriceType) ictx.getUnmarshaller
						("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(obj.getCombinationPricing(), ictx);
				}
				obj.setCombinationPricing(type);
			} else if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ictx)) {
				SimpleCurrencyPrice price;
				if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ictx)) {
					price = null;
				} else {
					price = (SimpleCurrencyPrice) ictx.getUnmarshaller
						("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(obj.getSimpleCurrencyPrice(), ictx);
				}
				obj.setSimpleCurrencyPrice(price);
			} else if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ictx)) {
				DetailCurrencyPriceType type;
				if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ictx)) {
					type = null;
				} else {
					type = (DetailCurrencyPriceType) ictx.getUnmarshaller
						("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").unmarshal(obj.getDetailCurrencyPrice(), ictx);
				}
				obj.setDetailCurrencyPrice(type);
			} else if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ictx)) {
				EncodedCurrencyPrice price;
				if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ictx)) {
					price = null;
				} else {
					price = (EncodedCurrencyPrice) ictx.getUnmarshaller
						("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(obj.getEncodedCurrencyPrice(), ictx);
				}
				obj.setEncodedCurrencyPrice(price);
			}
			ictx.popObject();
			return obj;
		}

		public static void JiBX_farelogix_ndc_marshalAttr_1_0
		    (TotalPrice obj, MarshallingContext mctx) throws JiBXException {

			mctx.pushObject(obj);
			// refs is written as attribute text, unchanged, only when non-null.
			if (obj.getRefs() != null) {
				mctx.attribute(0, "refs", obj.getRefs());
			}
			mctx.popObject();
		}

		/**
		 * Only the chosen price form is written, and only when its field is non-null.
		 */
		public static void JiBX_farelogix_ndc_marshal_1_0
		    (TotalPrice obj, MarshallingContext mctx) throws JiBXException {

			mctx.pushObject(obj);
			if (obj.ifAwardPricing() && obj.getAwardPricing() != null) {
				mctx.getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType")
					.marshal(obj.getAwardPricing(), mctx);
			}
			if (obj.ifCombinationPricing() && obj.getCombinationPricing() != null) {
				mctx.getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType")
					.marshal(obj.getCombinationPricing(), mctx);
			}
			if (obj.ifSimpleCurrencyPrice() && obj.getSimpleCurrencyPrice() != null) {
				mctx.getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice")
					.marshal(obj.getSimpleCurrencyPrice(), mctx);
			}
			if (obj.ifDetailCurrencyPrice() && obj.getDetailCurrencyPrice() != null) {
				mctx.getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType")
					.marshal(obj.getDetailCurrencyPrice(), mctx);
			}
			if (obj.ifEncodedCurrencyPrice() && obj.getEncodedCurrencyPrice() != null) {
				mctx.getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice")
					.marshal(obj.getEncodedCurrencyPrice(), mctx);
			}
			mctx.popObject();
		}
    }

	/**
	 * The JiBX runtime reads this field to locate the binding factory class named between the
	 * bars.
	 */
	public static final String JiBX_bindingList = 
	"|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

	/**
	 * OfferID and Owner use the two-argument attributeText, which requires the attribute and
	 * throws JiBXException when it is missing. The other three attributes default to null.
	 */
	public static OfferType JiBX_farelogix_ndc_unmarshalAttr_1_0
	    (OfferType obj, UnmarshallingContext ictx) throws JiBXException {

		ictx.pushTrackedObject(obj);
		obj.setOfferID(ictx.attributeText(null, "OfferID"));
		obj.setOwner(ictx.attributeText(null, "Owner"));
		obj.setOwnerType(ictx.attributeText(null, "OwnerType", null));
		// RequestedDateInd is trimmed before deserializeBoolean and stays null when the attribute
		// is absent.
		String attr = WhitespaceConversions.trim(ictx.attributeText(null, "RequestedDateInd", null));
		obj.setRequestedDateInd(attr == null ? null : 
			Boolean.valueOf(Utility.deserializeBoolean(attr)));
		obj.setWebAddressID(ictx.attributeText(null, "WebAddressID", null));
		ictx.popObject();
		return obj;
	}

	/**
	 * Reads the child elements in the order Parameters, ValidatingCarrier, TimeLimits, TotalPrice,
	 * DescriptionReferences, DisclosureRef, BagDisclosureRefs, Penalty, Match, each one optional;
	 * an element out of this order is not picked up at its step. Each absent element sets its
	 * field to null, so a reused OfferType loses values that the new XML lacks.
	 */
	public static OfferType JiBX_farelogix_ndc_unmarshal_1_0
	    (OfferType obj, UnmarshallingContext ictx) throws JiBXException {

		ictx.pushObject(obj);
		// Inline elements take five steps: move to the start tag, fill the attributes of a new or
		// reused instance, step past the start tag, read the content, then consume the end tag.
		// The content reader expects to begin just past the start tag.
		if (ictx.isAt(null, "Parameters")) {
			ictx.parseToStartTag(null, "Parameters");
			obj.setParameters(Parameters.JiBX_farelogix_ndc_unmarshalAttr_1_0(
				Parameters.JiBX_farelogix_ndc_newinstance_1_0(obj.getParameters(), ictx), ictx));
			ictx.parsePastStartTag(null, "Parameters");
			obj.setParameters(Parameters.JiBX_farelogix_ndc_unmarshal_1_0(obj.getParameters(), ictx));
			ictx.parsePastCurrentEndTag(null, "Parameters");
		} else {
			obj.setParameters((Parameters)null);
		}
		ValidatingCarrier carrier;
		// ValidatingCarrier is a mapped type, looked up by class name in the context's
		// unmarshaller registry; isPresent checks the current element before anything is consumed.
		if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ValidatingCarrier").isPresent(ictx)) {
			carrier = null;
		} else {
			carrier = (ValidatingCarrier) ictx.getUnmarshaller
				("com.evtavan.farelogix.ndc.ValidatingCarrier").unmarshal(obj.getValidatingCarrier(), ictx);
		}
		obj.setValidatingCarrier(carrier);
		if (ictx.isAt(null, "TimeLimits")) {
			ictx.parseToStartTag(null, "TimeLimits");
			obj.setTimeLimits(OfferTimeLimitSetType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
				OfferTimeLimitSetType.JiBX_farelogix_ndc_newinstance_1_0(obj.getTimeLimits(), ictx), ictx));
			ictx.parsePastStartTag(null, "TimeLimits");
			obj.setTimeLimits(OfferTimeLimitSetType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTimeLimits(), ictx));
			ictx.parsePastCurrentEndTag(null, "TimeLimits");
		} else {
			obj.setTimeLimits((OfferTimeLimitSetType)null);
		}
		if (ictx.isAt(null, "TotalPrice")) {
			ictx.parseToStartTag(null, "TotalPrice");
			obj.setTotalPrice(TotalPrice.JiBX_farelogix_ndc_unmarshalAttr_1_0(
				TotalPrice.JiBX_farelogix_ndc_newinstance_1_0(obj.getTotalPrice(), ictx), ictx));
			ictx.parsePastStartTag(null, "TotalPrice");
			obj.setTotalPrice(TotalPrice.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTotalPrice(), ictx));
			ictx.parsePastCurrentEndTag(null, "TotalPrice");
		} else {
			obj.setTotalPrice((TotalPrice)null);
		}
		DescriptionReferences references;
		if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DescriptionReferences").isPresent(ictx)) {
			references = null;
		} else {
			references = (DescriptionReferences) ictx.getUnmarshaller
				("com.evtavan.farelogix.ndc.DescriptionReferences").unmarshal(obj.getDescriptionReferences(), ictx);
		}
		obj.setDescriptionReferences(references);
		// Plain text elements; a missing one leaves the field null through the null default.
		obj.setDisclosureRef(
			ictx.parseElementText(null, "DisclosureRef", null));
		obj.setBagDisclosureRefs(
			ictx.parseElementText(null, "BagDisclosureRefs", null));
		if (ictx.isAt(null, "Penalty")) {
			ictx.parseToStartTag(null, "Penalty");
			obj.setPenalty(PenaltyType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
				PenaltyType.JiBX_farelogix_ndc_newinstance_1_0(obj.getPenalty(), ictx), ictx));
			ictx.parsePastStartTag(null, "Penalty");
			obj.setPenalty(PenaltyType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getPenalty(), ictx));
			ictx.parsePastCurrentEndTag(null, "Penalty");
		} else {
			obj.setPenalty((PenaltyType)null);
		}
		OfferMatchType matchType;
		if (!ictx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferMatchType").isPresent(ictx)) {
			matchType = null;
		} else {
			matchType = (OfferMatchType) ictx.getUnmarshaller
				("com.evtavan.farelogix.ndc.OfferMatchType").unmarshal(obj.getMatch(), ictx);
		}
		obj.setMatch(matchType);
		ictx.popObject();
		return obj;
	}

	/**
	 * OfferID and Owner are written with no null check, matching how they are read as required;
	 * the three optional attributes are written only when non-null.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0
	    (OfferType obj, MarshallingContext mctx) throws JiBXException {

		mctx.pushObject(obj);
		mctx.attribute(0, "OfferID", obj.getOfferID());
		mctx.attribute(0, "Owner", obj.getOwner());
		if (obj.getOwnerType() != null) {
			mctx.attribute(0, "OwnerType", obj.getOwnerType());
		}
		if (obj.getRequestedDateInd() != null) {
			mctx.attribute(0, "RequestedDateInd", 
				Utility.serializeBoolean(obj.getRequestedDateInd().booleanValue()));
		}
		if (obj.getWebAddressID() != null) {
			mctx.attribute(0, "WebAddressID", obj.getWebAddressID());
		}
		mctx.popObject();
	}

	/**
	 * Writes the children in exactly the order unmarshal reads them and skips null fields, so the
	 * output can be read back by unmarshal. Inline types go through startTagAttributes, their
	 * attribute writer, closeStartContent, their content writer and then endTag; mapped types are
	 * handed whole to their registered marshaller.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0
	    (OfferType obj, MarshallingContext mctx) throws JiBXException {

		mctx.pushObject(obj);
		if (obj.getParameters() != null) {
			Parameters parameters = obj.getParameters();
			mctx.startTagAttributes(0, "Parameters");
			Parameters.JiBX_farelogix_ndc_marshalAttr_1_0(parameters, mctx);
			mctx.closeStartContent();
			Parameters.JiBX_farelogix_ndc_marshal_1_0(parameters, mctx);
			mctx.endTag(0, "Parameters");
		}
		if (obj.getValidatingCarrier() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.ValidatingCarrier")
				.marshal(obj.getValidatingCarrier(), mctx);
		}
		if (obj.getTimeLimits() != null) {
			OfferTimeLimitSetType timeLimits = obj.getTimeLimits();
			mctx.startTagAttributes(0, "TimeLimits");
			OfferTimeLimitSetType.JiBX_farelogix_ndc_marshalAttr_1_0(timeLimits, mctx);
			mctx.closeStartContent();
			OfferTimeLimitSetType.JiBX_farelogix_ndc_marshal_1_0(timeLimits, mctx);
			mctx.endTag(0, "TimeLimits");
		}
		if (obj.getTotalPrice() != null) {
			TotalPrice totalPrice = obj.getTotalPrice();
			mctx.startTagAttributes(0, "TotalPrice");
			TotalPrice.JiBX_farelogix_ndc_marshalAttr_1_0(totalPrice, mctx);
			mctx.closeStartContent();
			TotalPrice.JiBX_farelogix_ndc_marshal_1_0(totalPrice, mctx);
			mctx.endTag(0, "TotalPrice");
		}
		if (obj.getDescriptionReferences() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.DescriptionReferences")
				.marshal(obj.getDescriptionReferences(), mctx);
		}
		if (obj.getDisclosureRef() != null) {
			mctx.element(0, "DisclosureRef", obj.getDisclosureRef());
		}
		if (obj.getBagDisclosureRefs() != null) {
			mctx.element(0, "BagDisclosureRefs", obj.getBagDisclosureRefs());
		}
		if (obj.getPenalty() != null) {
			PenaltyType penalty = obj.getPenalty();
			mctx.startTagAttributes(0, "Penalty");
			PenaltyType.JiBX_farelogix_ndc_marshalAttr_1_0(penalty, mctx);
			mctx.closeStartContent();
			PenaltyType.JiBX_farelogix_ndc_marshal_1_0(penalty, mctx);
			mctx.endTag(0, "Penalty");
		}
		if (obj.getMatch() != null) {
			mctx.getMarshaller("com.evtavan.farelogix.ndc.OfferMatchType")
				.marshal(obj.getMatch(), mctx);
		}
		mctx.popObject();
	}

	/**
	 * Returns obj unchanged when non-null, otherwise a new OfferType; the unmarshal methods then
	 * overwrite the fields of whichever object this yields.
	 */
	public static OfferType JiBX_farelogix_ndc_newinstance_1_0
	    (OfferType obj, UnmarshallingContext ictx) throws JiBXException {

		if (obj == null) {
			obj = new OfferType();
		}
		return obj;
	}

	/**
	 * Returns true as soon as any of the five OfferType attributes is on the current start tag,
	 * checked in declaration order, and false only when none of them is present.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0
	( UnmarshallingContext ictx ) throws JiBXException
	{
		if ( ictx.hasAttribute(null, "OfferID") ) {
			return true;
		}
		if ( ictx.hasAttribute(null, "Owner") ) {
			return true;
		}
		if ( ictx.hasAttribute(null, "OwnerType") ) {
			return true;
		}
		if ( ictx.hasAttribute(null, "RequestedDateInd") ) {
			return true;
		}
		if ( ictx.hasAttribute(null, "WebAddressID") ) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when the parser is at any element that unmarshal can read. It checks element
	 * names directly for inline and text elements and asks the registered unmarshaller for mapped
	 * types, in the same order unmarshal uses.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0
	( UnmarshallingContext ictx ) throws JiBXException
	{
		if ( ictx.isAt(null, "Parameters")) {
			return true;
		}
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.ValidatingCarrier").isPresent(ictx)) {
			return true;
		}
		if ( ictx.isAt(null, "TimeLimits")) {
			return true;
		}
		if ( ictx.isAt(null, "TotalPrice")) {
			return true;
		}
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.DescriptionReferences").isPresent(ictx)) {
			return true;
		}
		if ( ictx.isAt(null, "DisclosureRef")) {
			return true;
		}
		if ( ictx.isAt(null, "BagDisclosureRefs")) {
			return true;
		}
		if ( ictx.isAt(null, "Penalty")) {
			return true;
		}
		if (ictx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferMatchType").isPresent(ictx)) {
			return true;
		}
		return false;
	}

}
