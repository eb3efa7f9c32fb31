/*
 * Extends the seat detail data with an OfferPrice element that holds one of five price variants,
 * tracked by an int selector. Each public setter first claims its variant through
 * setOfferPriceSelect, so a different variant cannot be set until clearOfferPriceSelect resets the
 * selector. The static JiBX methods handle the base-class content first and then OfferPrice:
 * unmarshalling reads the first variant found present, and marshalling writes only the selected
 * one.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Надмножество для SeatOffer.
 **/
public class SeatOfferCoreType extends SeatDetailType implements Serializable {
	
	/**
	 * -1 means no variant is chosen; otherwise it holds one of the five choice constants below,
	 * the only values any setter stores.
	 */
	private int offerPriceSelect = -1;
	
	private final static int OFFER_PRICE_AWARD_PRICING_CHOICE = 0;
	private final static int OFFER_PRICE_COMBINATION_PRICING_CHOICE = 1;
	private final static int OFFER_PRICE_DETAIL_CURRENCY_PRICE_CHOICE = 2;
	private final static int OFFER_PRICE_ENCODED_CURRENCY_PRICE_CHOICE = 3;
	private final static int OFFER_PRICE_SIMPLE_CURRENCY_PRICE_CHOICE = 4;
	
	/**
	 * Setting the same variant again is allowed. For example, with the selector at 2, a call with
	 * 2 returns quietly while a call with 4 throws.
	 */
	private void setOfferPriceSelect( int check) {
	if( offerPriceSelect == -1) {
	offerPriceSelect = check;
		}
	else if( offerPriceSelect != check) {
	// The throw happens before the calling setter assigns its field, so a rejected setter leaves
	// the selector and all five fields unchanged.
	throw new IllegalStateException( "Need to call clearOfferPriceSelect() before changing existing choice");
		}
	}
	
	/**
	 * Only resets the selector. The field of the earlier variant keeps its value, but the marshal
	 * method no longer writes it.
	 */
	public void clearOfferPriceSelect() {
	offerPriceSelect = -1;
	}

	
	private AwardPriceUnitType offerPriceAwardPricing;
	
	
	private CombinationPriceType offerPriceCombinationPricing;
	
	
	private DetailCurrencyPriceType offerPriceDetailCurrencyPrice;
	
	
	private EncodedCurrencyPrice offerPriceEncodedCurrencyPrice;
	
	
	private SimpleCurrencyPrice offerPriceSimpleCurrencyPrice;
	

	/**
	 * Reports the selector, not the field: it can be true while the getter returns null, if the
	 * setter was called with null.
	 */
	public boolean ifOfferPriceAwardPricing() {
		return offerPriceSelect == OFFER_PRICE_AWARD_PRICING_CHOICE;
	}

	public AwardPriceUnitType getOfferPriceAwardPricing() {
		return offerPriceAwardPricing;
	}

	
	/**
	 * Passing null still claims this variant, which then blocks the other setters and makes
	 * marshal write an empty OfferPrice element.
	 */
	public void setOfferPriceAwardPricing(AwardPriceUnitType offerPriceAwardPricing) {
		setOfferPriceSelect( OFFER_PRICE_AWARD_PRICING_CHOICE);
	this.offerPriceAwardPricing = offerPriceAwardPricing;
	}

	
	public boolean ifOfferPriceCombinationPricing() {
		return offerPriceSelect == OFFER_PRICE_COMBINATION_PRICING_CHOICE;
	}

	public CombinationPriceType getOfferPriceCombinationPricing() {
		return offerPriceCombinationPricing;
	}

	
	public void setOfferPriceCombinationPricing(CombinationPriceType offerPriceCombinationPricing) {
		setOfferPriceSelect( OFFER_PRICE_COMBINATION_PRICING_CHOICE);
	this.offerPriceCombinationPricing = offerPriceCombinationPricing;
	}

	
	public boolean ifOfferPriceDetailCurrencyPrice() {
		return offerPriceSelect == OFFER_PRICE_DETAIL_CURRENCY_PRICE_CHOICE;
	}

	public DetailCurrencyPriceType getOfferPriceDetailCurrencyPrice() {
		return offerPriceDetailCurrencyPrice;
	}

	
	public void setOfferPriceDetailCurrencyPrice(DetailCurrencyPriceType offerPriceDetailCurrencyPrice) {
		setOfferPriceSelect( OFFER_PRICE_DETAIL_CURRENCY_PRICE_CHOICE);
	this.offerPriceDetailCurrencyPrice = offerPriceDetailCurrencyPrice;
	}

	
	public boolean ifOfferPriceEncodedCurrencyPrice() {
		return offerPriceSelect == OFFER_PRICE_ENCODED_CURRENCY_PRICE_CHOICE;
	}

	public EncodedCurrencyPrice getOfferPriceEncodedCurrencyPrice() {
		return offerPriceEncodedCurrencyPrice;
	}

	
	public void setOfferPriceEncodedCurrencyPrice(EncodedCurrencyPrice offerPriceEncodedCurrencyPrice) {
		setOfferPriceSelect( OFFER_PRICE_ENCODED_CURRENCY_PRICE_CHOICE);
	this.offerPriceEncodedCurrencyPrice = offerPriceEncodedCurrencyPrice;
	}

	
	public boolean ifOfferPriceSimpleCurrencyPrice() {
		return offerPriceSelect == OFFER_PRICE_SIMPLE_CURRENCY_PRICE_CHOICE;
	}

	public SimpleCurrencyPrice getOfferPriceSimpleCurrencyPrice() {
		return offerPriceSimpleCurrencyPrice;
	}

	
	public void setOfferPriceSimpleCurrencyPrice(SimpleCurrencyPrice offerPriceSimpleCurrencyPrice) {
		setOfferPriceSelect( OFFER_PRICE_SIMPLE_CURRENCY_PRICE_CHOICE);
	this.offerPriceSimpleCurrencyPrice = offerPriceSimpleCurrencyPrice;
	}

	/**
	 * Names, between bar separators, the JiBX binding factory class tied to this class.
	 */
	public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	
	/**
	 * Reuses the object passed in, so unmarshalling can fill an existing instance; only a null
	 * argument creates a new one.
	 */
	public static SeatOfferCoreType JiBX_farelogix_ndc_newinstance_3_0
 (SeatOfferCoreType obj, UnmarshallingContext ctx) throws JiBXException {
 if (obj == null) {
  obj = new SeatOfferCoreType();
 }

 return obj;
}
	/**
	 * Reads only the base type's attributes, because this class adds none, with this object pushed
	 * on the context stack while that runs.
	 */
	public static SeatOfferCoreType JiBX_farelogix_ndc_unmarshalAttr_3_0
 (SeatOfferCoreType obj, UnmarshallingContext ctx) throws JiBXException {
 ctx.pushTrackedObject(obj);
 SeatDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0
  (obj, ctx);
 ctx.popObject();
 return obj;
}
	/**
	 * Base-class child content is read before OfferPrice, in the same order that marshal writes
	 * them.
	 */
	public static SeatOfferCoreType JiBX_farelogix_ndc_unmarshal_3_0
 (SeatOfferCoreType obj, UnmarshallingContext ctx) throws JiBXException {
 ctx.pushObject(obj);
 SeatDetailType.JiBX_farelogix_ndc_unmarshal_2_0
  (obj, ctx);
 // The OfferPrice element is required here, unlike any single variant inside it.
 ctx.parsePastStartTag(null, "OfferPrice");
 // Variants are tried in this fixed order and only the first match is read. If none matches, the
 // selector keeps its earlier value. If obj is reused with a different variant already selected,
 // the matching setter throws IllegalStateException.
 if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
  // The current field value is passed in so the unmarshaller can fill that instance instead of
  // creating a new one.
  obj.setOfferPriceAwardPricing((AwardPriceUnitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType")
 .unmarshal(obj.getOfferPriceAwardPricing(), ctx));
 } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
  obj.setOfferPriceCombinationPricing((CombinationPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType")
 .unmarshal(obj.getOfferPriceCombinationPricing(), ctx));
 } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
  obj.setOfferPriceDetailCurrencyPrice((DetailCurrencyPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType")
 .unmarshal(obj.getOfferPriceDetailCurrencyPrice(), ctx));
 } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
  obj.setOfferPriceEncodedCurrencyPrice((EncodedCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice")
 .unmarshal(obj.getOfferPriceEncodedCurrencyPrice(), ctx));
 } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
  obj.setOfferPriceSimpleCurrencyPrice((SimpleCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice")
 .unmarshal(obj.getOfferPriceSimpleCurrencyPrice(), ctx));
 }
 // Expects the OfferPrice end tag next, after at most one variant has been read.
 ctx.parsePastCurrentEndTag(null, "OfferPrice");
 ctx.popObject();
 return obj;
}

	public static void JiBX_farelogix_ndc_marshalAttr_3_0
 (SeatOfferCoreType obj, MarshallingContext ctx) throws JiBXException {
 ctx.pushObject(obj);
 SeatDetailType.JiBX_farelogix_ndc_marshalAttr_2_0
  (obj, ctx);
 ctx.popObject();
}
	public static void JiBX_farelogix_ndc_marshal_3_0
 (SeatOfferCoreType obj, MarshallingContext ctx) throws JiBXException {
 ctx.pushObject(obj);
 SeatDetailType.JiBX_farelogix_ndc_marshal_2_0
  (obj, ctx);
 // Opens OfferPrice with namespace index 3 declared under prefix ns1, then closes the start tag so
 // variant content can follow.
 MarshallingContext mctx4 = ctx.startTagNamespaces(0, "OfferPrice", new int[] {
   3}, new String[] {
    "ns1"}).closeStartContent();
 // Only the selected variant is written, when non-null, so after clearOfferPriceSelect() plus a
 // new setter the old variant is not written.
 if (obj.ifOfferPriceAwardPricing() && obj.getOfferPriceAwardPricing() != null) {
  ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(obj.getOfferPriceAwardPricing(), ctx);
 }
 if (obj.ifOfferPriceCombinationPricing() && obj.getOfferPriceCombinationPricing() != null) {
  ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(obj.getOfferPriceCombinationPricing(), ctx);
 }
 if (obj.ifOfferPriceDetailCurrencyPrice() && obj.getOfferPriceDetailCurrencyPrice() != null) {
  ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").marshal(obj.getOfferPriceDetailCurrencyPrice(), ctx);
 }
 if (obj.ifOfferPriceEncodedCurrencyPrice() && obj.getOfferPriceEncodedCurrencyPrice() != null) {
  ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(obj.getOfferPriceEncodedCurrencyPrice(), ctx);
 }
 if (obj.ifOfferPriceSimpleCurrencyPrice() && obj.getOfferPriceSimpleCurrencyPrice() != null) {
  ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(obj.getOfferPriceSimpleCurrencyPrice(), ctx);
 }
 // Written even when no variant was written, giving an empty OfferPrice element.
 mctx4.endTag(0, "OfferPrice");
 ctx.popObject();
}

	public static boolean JiBX_farelogix_ndc_attrTest_3_0
 (UnmarshallingContext ctx) throws JiBXException {
 boolean test = false;
 test = SeatDetailType.JiBX_farelogix_ndc_attrTest_2_0
  (ctx) || test;
 return test;
}
	public static boolean JiBX_farelogix_ndc_test_3_0
 (UnmarshallingContext ctx) throws JiBXException {
 boolean test = false;
 // Each check sits on the left of the or, so it always runs. The result is true if base-type
 // content or an OfferPrice start tag is at the current position.
 test = SeatDetailType.JiBX_farelogix_ndc_test_2_0
  (ctx) || test;
 test = ctx.isAt(null, "OfferPrice") || test;
 return test;
}

}
