/*
 * Holds an offer price that is exactly one of five alternatives: award pricing, combination
 * pricing, or a detail, encoded or simple currency price. The int offerPriceSelect records which
 * one is set. Each setter claims its slot through setOfferPriceSelect, which refuses a different
 * choice until clearOfferPriceSelect resets it, and each ifX method tests the slot. Unmarshalling
 * reads an OfferPrice element and calls the setter for whichever child element it finds, and
 * marshalling writes OfferPrice with only the child whose ifX test is true. The getters return
 * their field whatever the current choice is.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OtherOfferCoreType implements Serializable
{
    /**
     * -1 means no choice has been made yet; 0 to 4 name the alternative that was set.
     */
    private int offerPriceSelect;
    /**
     * The choice codes; the setters and if methods compare against the same values written as
     * literals 0 to 4, so these and the literals have to stay in step.
     */
    private static final int OFFER_PRICE_AWARD_PRICING_CHOICE = 0;
    private static final int OFFER_PRICE_COMBINATION_PRICING_CHOICE = 1;
    private static final int OFFER_PRICE_DETAIL_CURRENCY_PRICE_CHOICE = 2;
    private static final int OFFER_PRICE_ENCODED_CURRENCY_PRICE_CHOICE = 3;
    private static final int OFFER_PRICE_SIMPLE_CURRENCY_PRICE_CHOICE = 4;
    /**
     * Only the field matching offerPriceSelect is read when marshalling; the others may still hold
     * earlier values, since clearOfferPriceSelect resets the code but leaves these fields as they
     * were.
     */
    private AwardPriceUnitType offerPriceAwardPricing;
    private CombinationPriceType offerPriceCombinationPricing;
    private DetailCurrencyPriceType offerPriceDetailCurrencyPrice;
    private CurrencyAmountEncodedType offerPriceEncodedCurrencyPrice;
    private CurrencyAmountOptType offerPriceSimpleCurrencyPrice;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public OtherOfferCoreType() {
        super();
        this.offerPriceSelect = -1;
    }

    /**
     * Locks in the first choice and accepts a repeat of the same one; for example, after
     * setOfferPriceSimpleCurrencyPrice (code 4), a second call with 4 passes, but
     * setOfferPriceAwardPricing (code 0) throws IllegalStateException.
     */
    private void setOfferPriceSelect(final int select) {
        if (this.offerPriceSelect == -1) {
            this.offerPriceSelect = select;
        }
        else if (this.offerPriceSelect != select) {
            throw new IllegalStateException("Need to call clearOfferPriceSelect() before changing existing choice");
        }
    }

    /**
     * Only resets the code to -1; after this any setter may claim a new choice, and every if
     * method returns false until one does.
     */
    public void clearOfferPriceSelect() {
        this.offerPriceSelect = -1;
    }

    public boolean ifOfferPriceAwardPricing() {
        return this.offerPriceSelect == 0;
    }

    public AwardPriceUnitType getOfferPriceAwardPricing() {
        return this.offerPriceAwardPricing;
    }

    /**
     * Claims the choice before assigning, so a conflicting call throws without changing the field;
     * a null argument still claims choice 0.
     */
    public void setOfferPriceAwardPricing(final AwardPriceUnitType offerPriceAwardPricing) {
        this.setOfferPriceSelect(0);
        this.offerPriceAwardPricing = offerPriceAwardPricing;
    }

    public boolean ifOfferPriceCombinationPricing() {
        return this.offerPriceSelect == 1;
    }

    public CombinationPriceType getOfferPriceCombinationPricing() {
        return this.offerPriceCombinationPricing;
    }

    public void setOfferPriceCombinationPricing(final CombinationPriceType offerPriceCombinationPricing) {
        this.setOfferPriceSelect(1);
        this.offerPriceCombinationPricing = offerPriceCombinationPricing;
    }

    public boolean ifOfferPriceDetailCurrencyPrice() {
        return this.offerPriceSelect == 2;
    }

    public DetailCurrencyPriceType getOfferPriceDetailCurrencyPrice() {
        return this.offerPriceDetailCurrencyPrice;
    }

    public void setOfferPriceDetailCurrencyPrice(final DetailCurrencyPriceType offerPriceDetailCurrencyPrice) {
        this.setOfferPriceSelect(2);
        this.offerPriceDetailCurrencyPrice = offerPriceDetailCurrencyPrice;
    }

    public boolean ifOfferPriceEncodedCurrencyPrice() {
        return this.offerPriceSelect == 3;
    }

    public CurrencyAmountEncodedType getOfferPriceEncodedCurrencyPrice() {
        return this.offerPriceEncodedCurrencyPrice;
    }

    public void setOfferPriceEncodedCurrencyPrice(final CurrencyAmountEncodedType offerPriceEncodedCurrencyPrice) {
        this.setOfferPriceSelect(3);
        this.offerPriceEncodedCurrencyPrice = offerPriceEncodedCurrencyPrice;
    }

    public boolean ifOfferPriceSimpleCurrencyPrice() {
        return this.offerPriceSelect == 4;
    }

    public CurrencyAmountOptType getOfferPriceSimpleCurrencyPrice() {
        return this.offerPriceSimpleCurrencyPrice;
    }

    public void setOfferPriceSimpleCurrencyPrice(final CurrencyAmountOptType offerPriceSimpleCurrencyPrice) {
        this.setOfferPriceSelect(4);
        this.offerPriceSimpleCurrencyPrice = offerPriceSimpleCurrencyPrice;
    }

    /**
     * Expects an already built instance, which callers get from
     * JiBX_farelogix_ndc_newinstance_1_0; if a reused instance already holds a different
     * alternative, the setter for the child found throws IllegalStateException.
     */
    public static OtherOfferCoreType JiBX_farelogix_ndc_unmarshal_1_0(OtherOfferCoreType JiBX_farelogix_ndc_value, final UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(JiBX_farelogix_ndc_value);
        // Consumes the OfferPrice start tag; the else-if chain below tests each child name in turn
        // and reads at most one child.
        ctx.parsePastStartTag(null, "OfferPrice");
        // If none of the five names is at the current position, no setter runs and the choice
        // stays as it was, -1 for a fresh instance.
        if (ctx.isAt(null, "AwardPricing")) {
            if (ctx.isAt(null, "AwardPricing")) {
                ctx.parsePastStartTag(null, "AwardPricing");
                // The nested type's newinstance gets the current award value, so an existing
                // object is filled rather than replaced.
                JiBX_farelogix_ndc_value.setOfferPriceAwardPricing(AwardPriceUnitType.JiBX_farelogix_ndc_unmarshal_1_0(AwardPriceUnitType.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value.getOfferPriceAwardPricing(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "AwardPricing");
            }
            else {
                JiBX_farelogix_ndc_value.setOfferPriceAwardPricing((AwardPriceUnitType)null);
            }
        }
        else if (ctx.isAt(null, "CombinationPricing")) {
            if (ctx.isAt(null, "CombinationPricing")) {
                ctx.parsePastStartTag(null, "CombinationPricing");
                JiBX_farelogix_ndc_value.setOfferPriceCombinationPricing(CombinationPriceType.JiBX_farelogix_ndc_unmarshal_1_0(CombinationPriceType.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value.getOfferPriceCombinationPricing(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "CombinationPricing");
            }
            else {
                JiBX_farelogix_ndc_value.setOfferPriceCombinationPricing((CombinationPriceType)null);
            }
        }
        else if (ctx.isAt(null, "DetailCurrencyPrice")) {
            if (ctx.isAt(null, "DetailCurrencyPrice")) {
                // parseToStartTag stops at the start tag without consuming it so its attributes
                // can be read first; the setter then runs twice with code 2, which
                // setOfferPriceSelect accepts because the choice does not change.
                ctx.parseToStartTag(null, "DetailCurrencyPrice");
                JiBX_farelogix_ndc_value.setOfferPriceDetailCurrencyPrice(DetailCurrencyPriceType.JiBX_farelogix_ndc_unmarshalAttr_2_0(DetailCurrencyPriceType.JiBX_farelogix_ndc_newinstance_2_0(JiBX_farelogix_ndc_value.getOfferPriceDetailCurrencyPrice(), ctx), ctx));
                // Only after the attributes are read is the start tag consumed, and the element
                // content is then read into the same object.
                ctx.parsePastStartTag(null, "DetailCurrencyPrice");
                JiBX_farelogix_ndc_value.setOfferPriceDetailCurrencyPrice(DetailCurrencyPriceType.JiBX_farelogix_ndc_unmarshal_2_0(JiBX_farelogix_ndc_value.getOfferPriceDetailCurrencyPrice(), ctx));
                ctx.parsePastCurrentEndTag(null, "DetailCurrencyPrice");
            }
            else {
                JiBX_farelogix_ndc_value.setOfferPriceDetailCurrencyPrice((DetailCurrencyPriceType)null);
            }
        }
        else if (ctx.isAt(null, "EncodedCurrencyPrice")) {
            if (ctx.isAt(null, "EncodedCurrencyPrice")) {
                ctx.parseToStartTag(null, "EncodedCurrencyPrice");
                JiBX_farelogix_ndc_value.setOfferPriceEncodedCurrencyPrice(CurrencyAmountEncodedType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountEncodedType.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value.getOfferPriceEncodedCurrencyPrice(), ctx), ctx));
                ctx.parsePastStartTag(null, "EncodedCurrencyPrice");
                JiBX_farelogix_ndc_value.setOfferPriceEncodedCurrencyPrice(CurrencyAmountEncodedType.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndc_value.getOfferPriceEncodedCurrencyPrice(), ctx));
                ctx.parsePastCurrentEndTag(null, "EncodedCurrencyPrice");
            }
            else {
                JiBX_farelogix_ndc_value.setOfferPriceEncodedCurrencyPrice((CurrencyAmountEncodedType)null);
            }
        }
        else if (ctx.isAt(null, "SimpleCurrencyPrice")) {
            if (ctx.isAt(null, "SimpleCurrencyPrice")) {
                ctx.parseToStartTag(null, "SimpleCurrencyPrice");
                JiBX_farelogix_ndc_value.setOfferPriceSimpleCurrencyPrice(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(JiBX_farelogix_ndc_value.getOfferPriceSimpleCurrencyPrice(), ctx), ctx));
                ctx.parsePastStartTag(null, "SimpleCurrencyPrice");
                JiBX_farelogix_ndc_value.setOfferPriceSimpleCurrencyPrice(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(JiBX_farelogix_ndc_value.getOfferPriceSimpleCurrencyPrice(), ctx));
                ctx.parsePastCurrentEndTag(null, "SimpleCurrencyPrice");
            }
            else {
                JiBX_farelogix_ndc_value.setOfferPriceSimpleCurrencyPrice((CurrencyAmountOptType)null);
            }
        }
        // Consumes the OfferPrice end tag, which has to come right after the chosen child, or be
        // the next tag when no child matched.
        ctx.parsePastCurrentEndTag(null, "OfferPrice");
        ctx.popObject();
        return JiBX_farelogix_ndc_value;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(final OtherOfferCoreType JiBX_farelogix_ndc_object, final MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_object);
        // Declares namespace index 3 with prefix ns1 on the OfferPrice start tag and closes it,
        // keeping the returned context for the matching end tag.
        final MarshallingContext JiBX_farelogix_ndc_mctx = ctx.startTagNamespaces(0, "OfferPrice", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        // These are independent ifs, but offerPriceSelect holds one value, so at most one child is
        // written; with -1 the OfferPrice element comes out empty.
        if (JiBX_farelogix_ndc_object.ifOfferPriceAwardPricing()) {
            final AwardPriceUnitType offerPriceAwardPricing = JiBX_farelogix_ndc_object.getOfferPriceAwardPricing();
            ctx.startTag(0, "AwardPricing");
            AwardPriceUnitType.JiBX_farelogix_ndc_marshal_1_0(offerPriceAwardPricing, ctx);
            ctx.endTag(0, "AwardPricing");
        }
        if (JiBX_farelogix_ndc_object.ifOfferPriceCombinationPricing()) {
            final CombinationPriceType offerPriceCombinationPricing = JiBX_farelogix_ndc_object.getOfferPriceCombinationPricing();
            ctx.startTag(0, "CombinationPricing");
            CombinationPriceType.JiBX_farelogix_ndc_marshal_1_0(offerPriceCombinationPricing, ctx);
            ctx.endTag(0, "CombinationPricing");
        }
        if (JiBX_farelogix_ndc_object.ifOfferPriceDetailCurrencyPrice()) {
            final DetailCurrencyPriceType offerPriceDetailCurrencyPrice = JiBX_farelogix_ndc_object.getOfferPriceDetailCurrencyPrice();
            // For children with attributes, the start tag is opened, the attributes are written,
            // and closeStartContent closes it before the content, since attributes can only go
            // into a start tag that is still open.
            ctx.startTagAttributes(0, "DetailCurrencyPrice");
            DetailCurrencyPriceType.JiBX_farelogix_ndc_marshalAttr_2_0(offerPriceDetailCurrencyPrice, ctx);
            ctx.closeStartContent();
            DetailCurrencyPriceType.JiBX_farelogix_ndc_marshal_2_0(offerPriceDetailCurrencyPrice, ctx);
            ctx.endTag(0, "DetailCurrencyPrice");
        }
        if (JiBX_farelogix_ndc_object.ifOfferPriceEncodedCurrencyPrice()) {
            final CurrencyAmountEncodedType offerPriceEncodedCurrencyPrice = JiBX_farelogix_ndc_object.getOfferPriceEncodedCurrencyPrice();
            ctx.startTagAttributes(0, "EncodedCurrencyPrice");
            CurrencyAmountEncodedType.JiBX_farelogix_ndc_marshalAttr_1_0(offerPriceEncodedCurrencyPrice, ctx);
            ctx.closeStartContent();
            CurrencyAmountEncodedType.JiBX_farelogix_ndc_marshal_1_0(offerPriceEncodedCurrencyPrice, ctx);
            ctx.endTag(0, "EncodedCurrencyPrice");
        }
        if (JiBX_farelogix_ndc_object.ifOfferPriceSimpleCurrencyPrice()) {
            final CurrencyAmountOptType offerPriceSimpleCurrencyPrice = JiBX_farelogix_ndc_object.getOfferPriceSimpleCurrencyPrice();
            ctx.startTagAttributes(0, "SimpleCurrencyPrice");
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(offerPriceSimpleCurrencyPrice, ctx);
            ctx.closeStartContent();
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(offerPriceSimpleCurrencyPrice, ctx);
            ctx.endTag(0, "SimpleCurrencyPrice");
        }
        JiBX_farelogix_ndc_mctx.endTag(0, "OfferPrice");
        ctx.popObject();
    }

    /**
     * Creates an instance only when none is passed, so a parent can have an existing object
     * updated in place.
     */
    public static OtherOfferCoreType JiBX_farelogix_ndc_newinstance_1_0(OtherOfferCoreType JiBX_farelogix_ndc_value, final UnmarshallingContext ctx) throws JiBXException
    {
        if (JiBX_farelogix_ndc_value == null) {
            JiBX_farelogix_ndc_value = new OtherOfferCoreType();
        }
        return JiBX_farelogix_ndc_value;
    }

    /**
     * Lets a caller check whether the parser is at an OfferPrice element before unmarshalling this
     * type.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(final UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "OfferPrice");
    }
}
