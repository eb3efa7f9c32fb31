/*
 * Binds an XML Partial element, with an optional refs attribute, a Currency element holding one of
 * two currency forms and a Redemption element, to and from Java through the JiBX runtime. The
 * selector field records which currency form was set. The setters lock it on first use and throw
 * IllegalStateException on a switch until clearPartialCurrencySelect() resets it. The static
 * unmarshal and marshal methods walk the elements in that fixed order and go through the same
 * setters and selector checks. The instance unmarshal() and marshal() methods look up the handler
 * registered under this class name and pass this object to it, so the object can be read or
 * written on its own.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CombinationPriceType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * -1 means no currency form has been chosen; otherwise it holds 0 or 1 from the choice
     * constants.
     */
    private int partialCurrencySelect = -1;
    private EncodedCurrencyAmount partialEncodedCurrencyAmount;
    private SimpleCurrencyPrice partialSimpleCurrencyPrice;
    private AwardRedemptionType partialRedemption;
    /**
     * Text of the refs attribute on Partial. It is null when the attribute is absent on input, and
     * it is left out on output when null.
     */
    private String partialRefs;

    /**
     * Only the selector is reset. Both currency fields keep their values, but marshal() writes
     * only the branch the selector names.
     */
    public void clearPartialCurrencySelect() {
        partialCurrencySelect = -1;
    }

    public boolean ifPartialEncodedCurrencyAmount() {
        return partialCurrencySelect == 0;
    }

    public EncodedCurrencyAmount getPartialEncodedCurrencyAmount() {
        return partialEncodedCurrencyAmount;
    }

    /**
     * The selector check runs before assignment. If the simple price was chosen first, this call
     * throws and the encoded amount keeps its prior value.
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
     * Selector value 1. Calling it again while 1 is selected just replaces the value.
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

    public String getPartialRefs() {
        return partialRefs;
    }

    public void setPartialRefs(String partialRefs) {
        this.partialRefs = partialRefs;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the given instance, or a new empty one if it is null. The static unmarshal relies on
     * a non-null instance.
     */
    public static CombinationPriceType JiBX_farelogix_ndc_newinstance_1_0(CombinationPriceType a__JiBX_instance, UnmarshallingContext a__JiBX_ictx) throws JiBXException {
        if (a__JiBX_instance == null) {
            a__JiBX_instance = new CombinationPriceType();
        }
        return a__JiBX_instance;
    }

    /**
     * Fills the instance from Partial, Currency and Redemption in that order. If Currency holds
     * neither form, both fields and the selector stay as they were. Reusing an instance whose
     * selector names the other branch makes the setter throw IllegalStateException while parsing.
     */
    public static CombinationPriceType JiBX_farelogix_ndc_unmarshal_1_0(CombinationPriceType a__JiBX_instance, UnmarshallingContext a__JiBX_ictx) throws JiBXException {
        a__JiBX_ictx.pushTrackedObject(a__JiBX_instance);
        // Stopping on the Partial start tag without consuming it lets refs be read from it. A
        // missing refs gives null, the default passed as the last argument.
        a__JiBX_ictx.parseToStartTag(null, "Partial");
        a__JiBX_instance.setPartialRefs(a__JiBX_ictx.attributeText(null, "refs", null));
        a__JiBX_ictx.parsePastStartTag(null, "Partial");
        a__JiBX_ictx.parsePastStartTag(null, "Currency");
        if (a__JiBX_ictx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyAmount").isPresent(a__JiBX_ictx)) {
            a__JiBX_instance.setPartialEncodedCurrencyAmount((com.evtavan.farelogix.ndc.EncodedCurrencyAmount) a__JiBX_ictx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyAmount").unmarshal(a__JiBX_instance.getPartialEncodedCurrencyAmount(), a__JiBX_ictx));
        } else if (a__JiBX_ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(a__JiBX_ictx)) {
            a__JiBX_instance.setPartialSimpleCurrencyPrice((com.evtavan.farelogix.ndc.SimpleCurrencyPrice) a__JiBX_ictx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(a__JiBX_instance.getPartialSimpleCurrencyPrice(), a__JiBX_ictx));
        }
        a__JiBX_ictx.parsePastCurrentEndTag(null, "Currency");
        // Same pattern as Partial: Redemption attributes are read while the parser is still on the
        // start tag, and its content is read after parsePastStartTag.
        a__JiBX_ictx.parseToStartTag(null, "Redemption");
        a__JiBX_instance.setPartialRedemption(com.evtavan.farelogix.ndc.AwardRedemptionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.AwardRedemptionType.JiBX_farelogix_ndc_newinstance_1_0(a__JiBX_instance.getPartialRedemption(), a__JiBX_ictx), a__JiBX_ictx));
        a__JiBX_ictx.parsePastStartTag(null, "Redemption");
        a__JiBX_instance.setPartialRedemption(com.evtavan.farelogix.ndc.AwardRedemptionType.JiBX_farelogix_ndc_unmarshal_1_0(a__JiBX_instance.getPartialRedemption(), a__JiBX_ictx));
        a__JiBX_ictx.parsePastCurrentEndTag(null, "Redemption");
        a__JiBX_ictx.parsePastCurrentEndTag(null, "Partial");
        a__JiBX_ictx.popObject();
        return a__JiBX_instance;
    }

    /**
     * The refs attribute is left out when it is null, so null and a missing attribute give the
     * same XML. Only the currency branch named by the selector is written, and only if it is set.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(CombinationPriceType a__JiBX_instance, MarshallingContext a__JiBX_mctx) throws JiBXException {
        a__JiBX_mctx.pushObject(a__JiBX_instance);
        MarshallingContext _tnamespace = a__JiBX_mctx.startTagNamespaces(0, "Partial", new int[]{3}, new String[]{"ns1"});
        if (a__JiBX_instance.getPartialRefs() != null) {
            _tnamespace = _tnamespace.attribute(0, "refs", a__JiBX_instance.getPartialRefs());
        }
        _tnamespace = _tnamespace.closeStartContent();
        _tnamespace = a__JiBX_mctx.startTagNamespaces(0, "Currency", new int[]{3}, new String[]{"ns1"}).closeStartContent();
        // The two checks are separate, but the selector holds one value, so at most one currency
        // form is written. With the selector at -1, Currency is written empty.
        if (a__JiBX_instance.ifPartialEncodedCurrencyAmount() && a__JiBX_instance.getPartialEncodedCurrencyAmount() != null) {
            a__JiBX_mctx.getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyAmount").marshal(a__JiBX_instance.getPartialEncodedCurrencyAmount(), a__JiBX_mctx);
        }
        if (a__JiBX_instance.ifPartialSimpleCurrencyPrice() && a__JiBX_instance.getPartialSimpleCurrencyPrice() != null) {
            a__JiBX_mctx.getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(a__JiBX_instance.getPartialSimpleCurrencyPrice(), a__JiBX_mctx);
        }
        _tnamespace.endTag(0, "Currency");
        _tnamespace = a__JiBX_mctx.startTagNamespaces(0, "Redemption", new int[]{3}, new String[]{"ns1"});
        // Attributes go in before closeStartContent, while the Redemption start tag is still open.
        com.evtavan.farelogix.ndc.AwardRedemptionType.JiBX_farelogix_ndc_marshalAttr_1_0(a__JiBX_instance.getPartialRedemption(), a__JiBX_mctx);
        _tnamespace = _tnamespace.closeStartContent();
        com.evtavan.farelogix.ndc.AwardRedemptionType.JiBX_farelogix_ndc_marshal_1_0(a__JiBX_instance.getPartialRedemption(), a__JiBX_mctx);
        _tnamespace.endTag(0, "Redemption");
        _tnamespace.endTag(0, "Partial");
        a__JiBX_mctx.popObject();
    }

    /**
     * Looks up the unmarshaller registered under this class name and passes this object to it, so
     * the data lands in this instance rather than a new one.
     */
    public void unmarshal(IUnmarshallingContext a__JiBX_ictx) throws JiBXException {
        a__JiBX_ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(this, a__JiBX_ictx);
    }

    /**
     * Returns the same class name string that marshal() and unmarshal() use for their lookups.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CombinationPriceType";
    }

    /**
     * Writes this object through the marshaller registered under this class name.
     */
    public void marshal(IMarshallingContext a__JiBX_mctx) throws JiBXException {
        a__JiBX_mctx.getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(this, a__JiBX_mctx);
    }

    private static final int PARTIAL_ENCODED_CURRENCY_AMOUNT_CHOICE = 0;
    private static final int PARTIAL_SIMPLE_CURRENCY_PRICE_CHOICE = 1;

    /**
     * True when the parser is at a Partial start tag.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext a__JiBX_ictx) throws JiBXException {
        return a__JiBX_ictx.isAt(null, "Partial");
    }

    /**
     * Keeps the first choice and allows repeats of it. A different choice throws until the
     * selector is back at -1.
     */
    private void setPartialCurrencySelect(int a_partialCurrencySelect) {
        if (partialCurrencySelect == -1) {
            partialCurrencySelect = a_partialCurrencySelect;
        } else if (partialCurrencySelect != a_partialCurrencySelect) {
            throw new IllegalStateException("Need to call clearPartialCurrencySelect() before changing existing choice");
        }
    }
    /**
     * Same string as JiBX_getName().
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CombinationPriceType";
    }
}
