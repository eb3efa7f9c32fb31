/*
 * Holds an XML Partial element with a Currency element carrying one of two currency forms,
 * followed by a Redemption element, and converts it to and from XML through the JiBX runtime. The
 * int selector records which currency form is in use. The two currency setters fix the selector on
 * first use and reject a switch until clearPartialCurrencySelect() resets it. Unmarshalling fills
 * the fields through those same setters, so it obeys the same rule, and marshalling reads the
 * selector to decide which currency field to write. Static unmarshal needs a non-null instance,
 * which newinstance supplies.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CombinationPriceSimpleType implements Serializable {

    /**
     * -1 means no currency form has been chosen; otherwise it holds 0 or 1, the values of the two
     * choice constants further down. Only setPartialCurrencySelect and clearPartialCurrencySelect
     * change it.
     */
    private int partialCurrencySelect = -1;
    private EncodedCurrencyAmount partialEncodedCurrencyAmount;
    private SimpleCurrencyPrice partialSimpleCurrencyPrice;
    private AwardRedemptionType partialRedemption;

    /**
     * Resetting only the selector leaves both currency fields holding their old values, but the
     * marshal method writes only the branch the selector names.
     */
    public void clearPartialCurrencySelect() {
        partialCurrencySelect = -1;
    }

    /**
     * True once the encoded amount branch has been chosen, whether or not the stored value is
     * null.
     */
    public boolean ifPartialEncodedCurrencyAmount() {
        return partialCurrencySelect == 0;
    }

    public EncodedCurrencyAmount getPartialEncodedCurrencyAmount() {
        return partialEncodedCurrencyAmount;
    }

    /**
     * The selector is checked before the field is assigned, so a rejected call leaves the old
     * value in place. Example: after setPartialSimpleCurrencyPrice(p) the selector is 1, so this
     * call throws IllegalStateException and partialEncodedCurrencyAmount is not touched.
     */
    public void setPartialEncodedCurrencyAmount(EncodedCurrencyAmount partialEncodedCurrencyAmount) {
        setPartialCurrencySelect(PARTIAL_ENCODED_CURRENCY_AMOUNT_CHOICE);
        this.partialEncodedCurrencyAmount = partialEncodedCurrencyAmount;
    }

    public boolean ifPartialSimpleCurrencyPrice() {
        return partialCurrencySelect == 1;
    }

    public SimpleCurrencyPrice getPartialSimpleCurrencyPrice() {
        return partialSimpleCurrencyPrice;
    }

    /**
     * Mirror of the encoded setter with selector value 1. Calling it again while 1 is selected is
     * allowed and just replaces the value.
     */
    public void setPartialSimpleCurrencyPrice(SimpleCurrencyPrice partialSimpleCurrencyPrice) {
        setPartialCurrencySelect(PARTIAL_SIMPLE_CURRENCY_PRICE_CHOICE);
        this.partialSimpleCurrencyPrice = partialSimpleCurrencyPrice;
    }

    public AwardRedemptionType getPartialRedemption() {
        return partialRedemption;
    }

    public void setPartialRedemption(AwardRedemptionType partialRedemption) {
        this.partialRedemption = partialRedemption;
    }

    /**
     * Names the JiBX binding factory this class is bound through.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the instance passed in, or a new empty one when it is null, so unmarshalling can
     * fill an existing object or start fresh.
     */
    public static CombinationPriceSimpleType JiBX_farelogix_ndc_newinstance_1_0(CombinationPriceSimpleType a__JiBX_instance, UnmarshallingContext a__JiBX_ictx) throws JiBXException {
        if (a__JiBX_instance == null) {
            a__JiBX_instance = new CombinationPriceSimpleType();
        }
        return a__JiBX_instance;
    }

    /**
     * Reads Partial, then Currency, then Redemption, in that fixed order. Inside Currency the
     * encoded amount is tried first and the simple price second; if neither is present, both
     * fields and the selector are left as they were. Because the setters enforce the selector,
     * reusing an instance whose selector already names the other branch throws
     * IllegalStateException partway through parsing.
     */
    public static CombinationPriceSimpleType JiBX_farelogix_ndc_unmarshal_1_0(CombinationPriceSimpleType a__JiBX_instance, UnmarshallingContext a__JiBX_ictx) throws JiBXException {
        a__JiBX_ictx.pushTrackedObject(a__JiBX_instance);
        a__JiBX_ictx.parsePastStartTag(null, "Partial");
        a__JiBX_ictx.parsePastStartTag(null, "Currency");
        if (a__JiBX_ictx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyAmount").isPresent(a__JiBX_ictx)) {
            a__JiBX_instance.setPartialEncodedCurrencyAmount((com.evtavan.farelogix.ndc.EncodedCurrencyAmount) a__JiBX_ictx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyAmount").unmarshal(a__JiBX_instance.getPartialEncodedCurrencyAmount(), a__JiBX_ictx));
        } else if (a__JiBX_ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(a__JiBX_ictx)) {
            a__JiBX_instance.setPartialSimpleCurrencyPrice((com.evtavan.farelogix.ndc.SimpleCurrencyPrice) a__JiBX_ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(a__JiBX_instance.getPartialSimpleCurrencyPrice(), a__JiBX_ictx));
        }
        a__JiBX_ictx.parsePastCurrentEndTag(null, "Currency");
        // parseToStartTag stops on the Redemption start tag without consuming it, so its
        // attributes are read while the parser still sits there, before parsePastStartTag moves
        // into the content.
        a__JiBX_ictx.parseToStartTag(null, "Redemption");
        // The redemption object is reused or created by newinstance, filled from attributes here,
        // then filled from content by the call after parsePastStartTag.
        a__JiBX_instance.setPartialRedemption(com.evtavan.farelogix.ndc.AwardRedemptionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.AwardRedemptionType.JiBX_farelogix_ndc_newinstance_1_0(a__JiBX_instance.getPartialRedemption(), a__JiBX_ictx), a__JiBX_ictx));
        a__JiBX_ictx.parsePastStartTag(null, "Redemption");
        a__JiBX_instance.setPartialRedemption(com.evtavan.farelogix.ndc.AwardRedemptionType.JiBX_farelogix_ndc_unmarshal_1_0(a__JiBX_instance.getPartialRedemption(), a__JiBX_ictx));
        a__JiBX_ictx.parsePastCurrentEndTag(null, "Redemption");
        a__JiBX_ictx.parsePastCurrentEndTag(null, "Partial");
        a__JiBX_ictx.popObject();
        return a__JiBX_instance;
    }

    /**
     * Writes only the currency branch the selector names, when it is not null. Redemption is
     * always written, so a null redemption reaches AwardRedemptionType with no guard here.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(CombinationPriceSimpleType a__JiBX_instance, MarshallingContext a__JiBX_mctx) throws JiBXException {
        a__JiBX_mctx.pushObject(a__JiBX_instance);
        // Partial and Currency carry no attributes, so their start tags are closed at once after
        // declaring the ns1 prefix.
        MarshallingContext _tnamespace = a__JiBX_mctx.startTagNamespaces(0, "Partial", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        _tnamespace = a__JiBX_mctx.startTagNamespaces(0, "Currency", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        if (a__JiBX_instance.ifPartialEncodedCurrencyAmount() && a__JiBX_instance.getPartialEncodedCurrencyAmount() != null) {
            a__JiBX_mctx.getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyAmount").marshal(a__JiBX_instance.getPartialEncodedCurrencyAmount(), a__JiBX_mctx);
        } else if (a__JiBX_instance.ifPartialSimpleCurrencyPrice() && a__JiBX_instance.getPartialSimpleCurrencyPrice() != null) {
            a__JiBX_mctx.getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(a__JiBX_instance.getPartialSimpleCurrencyPrice(), a__JiBX_mctx);
        }
        _tnamespace.endTag(0, "Currency");
        // The Redemption start tag is left open so its attributes can be written; attributes can
        // only be added before closeStartContent.
        _tnamespace = a__JiBX_mctx.startTagNamespaces(0, "Redemption", new int[]{3}, new String[]{"ns1"});
        com.evtavan.farelogix.ndc.AwardRedemptionType.JiBX_farelogix_ndc_marshalAttr_1_0(a__JiBX_instance.getPartialRedemption(), a__JiBX_mctx);
        _tnamespace = _tnamespace.closeStartContent();
        com.evtavan.farelogix.ndc.AwardRedemptionType.JiBX_farelogix_ndc_marshal_1_0(a__JiBX_instance.getPartialRedemption(), a__JiBX_mctx);
        _tnamespace.endTag(0, "Redemption");
        _tnamespace.endTag(0, "Partial");
        a__JiBX_mctx.popObject();
    }

    /**
     * Selector values; -1 in the field stands for no choice.
     */
    private static final int PARTIAL_ENCODED_CURRENCY_AMOUNT_CHOICE = 0;
    private static final int PARTIAL_SIMPLE_CURRENCY_PRICE_CHOICE = 1;

    /**
     * True when the parser sits on a Partial start tag, so a caller can check for this element
     * before unmarshalling it.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext a__JiBX_ictx) throws JiBXException {
        return a__JiBX_ictx.isAt(null, "Partial");
    }

    /**
     * Keeps the first choice and allows repeats of it; a different choice throws until the
     * selector is reset to -1.
     */
    private void setPartialCurrencySelect(int a_partialCurrencySelect) {
        if (partialCurrencySelect == -1) {
            partialCurrencySelect = a_partialCurrencySelect;
        } else if (partialCurrencySelect != a_partialCurrencySelect) {
            throw new IllegalStateException("Need to call clearPartialCurrencySelect() before changing existing choice");
        }
    }
}
