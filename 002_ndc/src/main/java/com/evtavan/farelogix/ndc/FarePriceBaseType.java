/*
 * Maps a fare price to and from XML through JiBX and holds its parts: an optional TotalAmount, a
 * BaseAmount, an optional fare filing, optional Surcharges, and at most one of AwardPricing or
 * CombinationPricing. The static marshal method writes the child elements in a fixed order, and
 * the unmarshal method reads them back in the same order, so the two must be changed together.
 * Each either/or group is tracked by an int selector that the setters set and the if-methods read.
 * A selector must be cleared before a different alternative can be set.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Instances are filled either by the setters or by JiBX_farelogix_ndc_unmarshal_1_0, which reuses
 * the instance it is given rather than creating one.
 */
public class FarePriceBaseType implements Serializable {

    private TotalAmount totalAmount;
    /**
     * Written and read without a presence check, so the XML form always carries a BaseAmount
     * element.
     */
    private CurrencyAmountOptType baseAmount;
    private FareFilingType fareFiledIn;
    private Surcharges surcharges;


    /**
     * Holds the active alternative: -1 for none, or one of the two constants below. Marshalling
     * uses it to decide which pricing element to write.
     */
    private int choiceSelect = -1;

    /**
     * The values only need to differ from each other and from -1, since they are compared for
     * equality and never used as indexes.
     */
    private static final int AWARD_PRICING_CHOICE = 0;
    private static final int COMBINATION_PRICING_CHOICE  = 1;

    /**
     * Only the field named by choiceSelect is written on marshal. The other field may still hold
     * an older value after a choice change.
     */
    private AwardPriceUnitType awardPricing;
    private CombinationPriceType combinationPricing;

    public TotalAmount getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(TotalAmount totalAmount) {
        this.totalAmount = totalAmount;
    }

    public CurrencyAmountOptType getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(CurrencyAmountOptType baseAmount) {
        this.baseAmount = baseAmount;
    }

    public FareFilingType getFareFiledIn() {
        return fareFiledIn;
    }

    public void setFareFiledIn(FareFilingType fareFiledIn) {
        this.fareFiledIn = fareFiledIn;
    }

    public Surcharges getSurcharges() {
        return surcharges;
    }

    public void setSurcharges(Surcharges surcharges) {
        this.surcharges = surcharges;
    }

    /**
     * Sets the selector only when it is unset. Setting the same choice again is a no-op. For
     * example, with choiceSelect at 0, a call with 1 throws IllegalStateException, while a call
     * with 0 leaves it at 0.
     */
    private void setChoiceSelect(int choice) {
        if(choiceSelect==-1) {
            choiceSelect = choice;
        } else if(choiceSelect!=choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Resets the selector to -1 without clearing awardPricing or combinationPricing, so both
     * values stay readable through their getters.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    /**
     * True only after setAwardPricing has been called since the last clear, even if it was passed
     * null.
     */
    public boolean ifAwardPricing() {
        return choiceSelect==AWARD_PRICING_CHOICE;
    }

    public AwardPriceUnitType getAwardPricing() {
        return awardPricing;
    }

    /**
     * The selector is set before the field is assigned, so a conflicting choice throws and leaves
     * the field unchanged.
     */
    public void setAwardPricing(AwardPriceUnitType awardPricing) {
        setChoiceSelect(AWARD_PRICING_CHOICE);
        this.awardPricing = awardPricing;
    }

    public boolean ifCombinationPricing() {
        return choiceSelect==COMBINATION_PRICING_CHOICE;
    }

    public CombinationPriceType getCombinationPricing() {
        return combinationPricing;
    }

    /**
     * Throws IllegalStateException if award pricing is already selected and clearChoiceSelect has
     * not been called.
     */
    public void setCombinationPricing(CombinationPriceType combinationPricing) {
        setChoiceSelect(COMBINATION_PRICING_CHOICE);
        this.combinationPricing = combinationPricing;
    }

    /**
     * Writes the children in the order TotalAmount, BaseAmount, fare filing, Surcharges, then the
     * selected pricing element. The push and pop around the body keep the context's object stack
     * balanced for the nested calls.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FarePriceBaseType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // TotalAmount is optional: when it is null, no element is emitted.
        if (obj.getTotalAmount() != null) {
            TotalAmount hold = obj.getTotalAmount();
            ctx.startTag(0, "TotalAmount");
            TotalAmount.JiBX_farelogix_ndc_marshal_1_0(hold, ctx);
            ctx.endTag(0, "TotalAmount");
        }
        // Opens BaseAmount with a namespace declaration. The start tag stays open so that
        // attributes can still be added.
        MarshallingContext ictx = ctx
                .startTagNamespaces(0, "BaseAmount", new int[]{3},
                        new String[]{"ns1"});
        // Attributes must be written before closeStartContent, because after that the start tag is
        // closed and only content can follow.
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj.getBaseAmount(), ctx);
        ictx = ictx.closeStartContent();
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj.getBaseAmount(), ctx);
        ictx.endTag(0, "BaseAmount");
        // The fare filing is written by the marshaller registered for FareFilingType, which
        // supplies its own element name. That is why no startTag or endTag surrounds this call.
        if (obj.getFareFiledIn() != null) {
            FareFilingType hold = obj.getFareFiledIn();
            ctx.getMarshaller("com.evtavan.farelogix.ndc.FareFilingType")
                    .marshal(hold, ctx);
        }
        if (obj.getSurcharges() != null) {
            Surcharges hold = obj.getSurcharges();
            ctx.startTag(0, "Surcharges");
            Surcharges.JiBX_farelogix_ndc_marshal_1_0(hold, ctx);
            ctx.endTag(0, "Surcharges");
        }
        // Only one pricing element is written, chosen by the selector. With the selector at -1,
        // neither is written.
        if (obj.ifAwardPricing()) {
            AwardPriceUnitType hold = obj.getAwardPricing();
            ctx.startTag(0, "AwardPricing");
            AwardPriceUnitType.JiBX_farelogix_ndc_marshal_1_0(hold, ctx);
            ctx.endTag(0, "AwardPricing");
        } else if (obj.ifCombinationPricing()) {
            CombinationPriceType hold = obj.getCombinationPricing();
            ctx.startTag(0, "CombinationPricing");
            CombinationPriceType.JiBX_farelogix_ndc_marshal_1_0(hold, ctx);
            ctx.endTag(0, "CombinationPricing");
        }
        ctx.popObject();
    }

    /**
     * Reads the children in the same order the marshal method writes them. A missing optional
     * element is stored as null, so values from a reused instance are overwritten. Returns the
     * same obj it was given.
     */
    public static FarePriceBaseType JiBX_farelogix_ndc_unmarshal_1_0(FarePriceBaseType obj, UnmarshallingContext ctx) throws JiBXException {
        // Tracks obj on the context's stack for the nested unmarshal calls. It is popped before
        // the return.
        ctx.pushTrackedObject((Object)obj);
        if (ctx.isAt((String)null, "TotalAmount")) {
            ctx.parsePastStartTag((String)null, "TotalAmount");
            // newinstance reuses the current TotalAmount if one exists, so nested objects of a
            // reused instance are refilled rather than replaced.
            obj.setTotalAmount(TotalAmount.JiBX_farelogix_ndc_unmarshal_1_0(TotalAmount.JiBX_farelogix_ndc_newinstance_1_0(obj.getTotalAmount(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "TotalAmount");
        } else {
            obj.setTotalAmount(null);
        }

        // No presence check is made here: parseToStartTag expects a BaseAmount start tag at this
        // point.
        ctx.parseToStartTag((String)null, "BaseAmount");
        // Attributes are read while the parser is still on the start tag. Content is read only
        // after parsePastStartTag, and the same object carries both parts.
        obj.setBaseAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(obj.getBaseAmount(), ctx), ctx));
        ctx.parsePastStartTag((String)null, "BaseAmount");
        obj.setBaseAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getBaseAmount(), ctx));
        ctx.parsePastCurrentEndTag((String)null, "BaseAmount");
        FareFilingType fareFiling;
        // Presence is decided by the registered FareFilingType unmarshaller, matching how the
        // marshal method writes this element.
        if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").isPresent(ctx)) {
            FareFilingType current = obj.getFareFiledIn();
            fareFiling = (FareFilingType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").unmarshal(current, ctx);
        } else {
            fareFiling = null;
        }
        // Assigned on both branches, so an absent filing clears any previous value.
        obj.setFareFiledIn(fareFiling);
        if (ctx.isAt((String)null, "Surcharges")) {
            ctx.parsePastStartTag((String)null, "Surcharges");
            obj.setSurcharges(Surcharges.JiBX_farelogix_ndc_unmarshal_1_0(Surcharges.JiBX_farelogix_ndc_newinstance_1_0(obj.getSurcharges(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String)null, "Surcharges");
        } else {
            obj.setSurcharges(null);
        }

        // Required before either pricing setter runs. Without it, a reused instance that had the
        // other choice selected would make the setter throw IllegalStateException.
        obj.clearChoiceSelect();
        // The nested isAt checks repeat the outer test, so the null branches below are not reached
        // in practice. When neither element is present, the selector stays at -1.
        if (!ctx.isAt((String)null, "AwardPricing")) {
            if (ctx.isAt((String)null, "CombinationPricing")) {
                if (ctx.isAt((String)null, "CombinationPricing")) {
                    ctx.parsePastStartTag((String)null, "CombinationPricing");
                    obj.setCombinationPricing(CombinationPriceType.JiBX_farelogix_ndc_unmarshal_1_0(CombinationPriceType.JiBX_farelogix_ndc_newinstance_1_0(obj.getCombinationPricing(), ctx), ctx));
                    ctx.parsePastCurrentEndTag((String)null, "CombinationPricing");
                } else {
                    obj.setCombinationPricing(null);
                }
            }
        } else {
            if (ctx.isAt((String)null, "AwardPricing")) {
                ctx.parsePastStartTag((String)null, "AwardPricing");
                obj.setAwardPricing(AwardPriceUnitType.JiBX_farelogix_ndc_unmarshal_1_0(AwardPriceUnitType.JiBX_farelogix_ndc_newinstance_1_0(obj.getAwardPricing(), ctx), ctx));
                ctx.parsePastCurrentEndTag((String)null, "AwardPricing");
            } else {
                obj.setAwardPricing(null);
            }
        }

        // Pops the object pushed at entry and returns the same instance, which may be the one
        // passed in.
        ctx.popObject();
        return obj;
    }

    /**
     * Creates an instance only when none is passed in, which lets unmarshalling fill an existing
     * object in place.
     */
    public static FarePriceBaseType JiBX_farelogix_ndc_newinstance_1_0(FarePriceBaseType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new FarePriceBaseType();
        }
        return obj;
    }

    /**
     * True when the parser is at the start of any child this type can contain. This includes the
     * fare filing, as judged by its own unmarshaller.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt((String)null, "TotalAmount")
                || ctx.isAt((String)null, "BaseAmount")
                || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FareFilingType").isPresent(ctx)
                || ctx.isAt((String)null, "Surcharges")
                || ctx.isAt((String)null, "AwardPricing")  || ctx.isAt((String)null, "CombinationPricing") ;
    }

    //region - Classes -

    public static class TotalAmount implements Serializable {

        /**
         * Selector for the TotalAmount alternatives: -1 for none, or 0 to 4 for the five price
         * forms below. It follows the same set-once rule as the outer choiceSelect.
         */
        private int totalAmountSelect = -1;

        private static final int AWARD_PRICING_CHOICE = 0;
        private static final int COMBINATION_PRICING_CHOICE  = 1;
        private static final int DETAIL_CURRENCY_PRICE_CHOICE  = 2;
        private static final int ENCODED_CURRENCY_PRICE_CHOICE  = 3;
        private static final int SIMPLE_CURRENCY_PRICE_CHOICE  = 4;

        /**
         * Five alternative price forms. Unmarshalling fills at most one of them, and marshalling
         * writes only the one the selector names.
         */
        private AwardPriceUnitType awardPricing;
        private CombinationPriceType combinationPricing;
        private DetailCurrencyPriceType detailCurrencyPrice ;
        private EncodedCurrencyPrice encodedCurrencyPrice;
        private SimpleCurrencyPrice simpleCurrencyPrice;


        /**
         * Same rule as the outer setChoiceSelect. For example, with 2 already set, a call with 4
         * throws, while a call with 2 leaves the selector unchanged.
         */
        private void setTotalAmountSelect(int choice) {
            if(totalAmountSelect==-1) {
                totalAmountSelect = choice;
            } else if(totalAmountSelect!=choice) {
                throw new IllegalStateException("Need to call clearTotalAmountSelect() before changing existing choice");
            }
        }

        /**
         * Only resets the selector. The five price fields keep their values.
         */
        public void clearTotalAmountSelect() {
            totalAmountSelect = -1;
        }

        public boolean ifAwardPricing() {
            return totalAmountSelect==AWARD_PRICING_CHOICE;
        }

        public AwardPriceUnitType getAwardPricing() {
            return awardPricing;
        }

        public void setAwardPricing(AwardPriceUnitType awardPricing) {
            setTotalAmountSelect(AWARD_PRICING_CHOICE);
            this.awardPricing = awardPricing;
        }

        public boolean ifCombinationPricing() {
            return totalAmountSelect==COMBINATION_PRICING_CHOICE;
        }

        public CombinationPriceType getCombinationPricing() {
            return combinationPricing;
        }

        public void setCombinationPricing(CombinationPriceType combinationPricing) {
            setTotalAmountSelect(COMBINATION_PRICING_CHOICE);
            this.combinationPricing = combinationPricing;
        }

        public boolean ifDetailCurrencyPrice() {
            return totalAmountSelect==DETAIL_CURRENCY_PRICE_CHOICE;
        }

        public DetailCurrencyPriceType getDetailCurrencyPrice() {
            return detailCurrencyPrice;
        }

        public void setDetailCurrencyPrice(DetailCurrencyPriceType detailCurrencyPrice) {
            setTotalAmountSelect(DETAIL_CURRENCY_PRICE_CHOICE);
            this.detailCurrencyPrice = detailCurrencyPrice;
        }

        public boolean ifEncodedCurrencyPrice() {
            return totalAmountSelect==ENCODED_CURRENCY_PRICE_CHOICE;
        }

        public EncodedCurrencyPrice getEncodedCurrencyPrice() {
            return encodedCurrencyPrice;
        }

        public void setEncodedCurrencyPrice(EncodedCurrencyPrice encodedCurrencyPrice) {
            setTotalAmountSelect(ENCODED_CURRENCY_PRICE_CHOICE);
            this.encodedCurrencyPrice = encodedCurrencyPrice;
        }

        public boolean ifSimpleCurrencyPrice() {
            return totalAmountSelect==SIMPLE_CURRENCY_PRICE_CHOICE;
        }

        public SimpleCurrencyPrice getSimpleCurrencyPrice() {
            return simpleCurrencyPrice;
        }

        public void setSimpleCurrencyPrice(SimpleCurrencyPrice simpleCurrencyPrice) {
            setTotalAmountSelect(SIMPLE_CURRENCY_PRICE_CHOICE);
            this.simpleCurrencyPrice = simpleCurrencyPrice;
        }


        /**
         * Reuses obj if it is given, otherwise creates a new TotalAmount.
         */
        public static TotalAmount JiBX_farelogix_ndc_newinstance_1_0(TotalAmount obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new TotalAmount();
            }
            return obj;
        }

        /**
         * Tries the five alternatives in a fixed order, and the first whose unmarshaller reports
         * it present is read. If none is present, the selector stays at -1 and all fields are
         * null.
         */
        public static TotalAmount JiBX_farelogix_ndc_unmarshal_1_0(TotalAmount obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject((Object)obj);
            // The selector and all five fields are reset directly on the object. This lets the
            // setters below run without IllegalStateException on a reused instance and leaves no
            // stale alternative behind.
            obj.clearTotalAmountSelect();
            obj.awardPricing = null;
            obj.combinationPricing = null;
            obj.detailCurrencyPrice = null;
            obj.encodedCurrencyPrice = null;
            obj.simpleCurrencyPrice = null;
            // Presence of each alternative is decided by the unmarshaller registered for that
            // type, not by an element name in this method.
            if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                AwardPriceUnitType awardPricing;
                if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                    // The field was just set to null, so the unmarshaller receives null as the
                    // object to fill.
                    AwardPriceUnitType hold = obj.getAwardPricing();
                    awardPricing = (AwardPriceUnitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(hold, ctx);
                } else {
                    awardPricing = null;
                }

                // Sets the selector to 0. Because it was cleared at entry, this cannot conflict.
                obj.setAwardPricing(awardPricing);
            } else if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
                CombinationPriceType combinationPricing;
                if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
                    CombinationPriceType hold = obj.getCombinationPricing();
                    combinationPricing = (CombinationPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(hold, ctx);
                } else {
                    combinationPricing = null;
                }

                obj.setCombinationPricing(combinationPricing);
            } else if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
                DetailCurrencyPriceType detailCurrencyPrice;
                if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
                    DetailCurrencyPriceType hold = obj.getDetailCurrencyPrice();
                    detailCurrencyPrice = (DetailCurrencyPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").unmarshal(hold, ctx);
                } else {
                    detailCurrencyPrice = null;
                }

                obj.setDetailCurrencyPrice(detailCurrencyPrice);
            } else if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                EncodedCurrencyPrice encodedCurrencyPrice;
                if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                    EncodedCurrencyPrice hold = obj.getEncodedCurrencyPrice();
                    encodedCurrencyPrice = (EncodedCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(hold, ctx);
                } else {
                    encodedCurrencyPrice = null;
                }

                obj.setEncodedCurrencyPrice(encodedCurrencyPrice);
            } else if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
                SimpleCurrencyPrice simpleCurrencyPrice;
                if(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
                    SimpleCurrencyPrice hold = obj.getSimpleCurrencyPrice();
                    simpleCurrencyPrice = (SimpleCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(hold, ctx);
                } else {
                    simpleCurrencyPrice = null;
                }

                obj.setSimpleCurrencyPrice(simpleCurrencyPrice);
            }

            // Pops the object pushed at entry so the context stack stays balanced for the caller.
            ctx.popObject();
            return obj;
        }

        /**
         * Like the outer type, only the alternative named by totalAmountSelect is written, and only
         * when its field is non-null.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(TotalAmount obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // Both the selector and a non-null value are required, so a choice selected with null
            // writes nothing.
            if (obj.ifAwardPricing() && obj.getAwardPricing() != null) {
                AwardPriceUnitType hold = obj.getAwardPricing();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(hold, ctx);
            }

            // The checks are independent ifs rather than else-ifs, but the selector holds only one
            // value, so at most one alternative is written.
            if (obj.ifCombinationPricing() && obj.getCombinationPricing() != null) {
                CombinationPriceType hold = obj.getCombinationPricing();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(hold, ctx);
            }

            if (obj.ifDetailCurrencyPrice() && obj.getDetailCurrencyPrice() != null) {
                DetailCurrencyPriceType hold = obj.getDetailCurrencyPrice();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").marshal(hold, ctx);
            }

            if (obj.ifEncodedCurrencyPrice() && obj.getEncodedCurrencyPrice() != null) {
                EncodedCurrencyPrice hold = obj.getEncodedCurrencyPrice();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(hold, ctx);
            }

            if (obj.ifSimpleCurrencyPrice() && obj.getSimpleCurrencyPrice() != null) {
                SimpleCurrencyPrice hold = obj.getSimpleCurrencyPrice();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(hold, ctx);
            }

            ctx.popObject();
        }


    }

    /**
     * Wrapper for the Surcharges element, whose content is the list of fee and surcharge entries.
     */
    public static class Surcharges implements Serializable{

        /**
         * Starts as an empty list, so a new instance marshals without a null list unless
         * setSurchargeList is given null.
         */
        private List<FeeSurchargeType> surchargeList = new ArrayList<>();

        /**
         * Returns the held list itself, not a copy, so changes through the result affect this
         * object.
         */
        public List<FeeSurchargeType> getSurchargeList() {
            return surchargeList;
        }

        public void setSurchargeList(List<FeeSurchargeType> surchargeList) {
            this.surchargeList = surchargeList;
        }

        /**
         * Reuses obj if it is given, otherwise creates a new Surcharges.
         */
        public static Surcharges JiBX_farelogix_ndc_newinstance_1_0 (Surcharges obj, UnmarshallingContext ctx) throws JiBXException {
            if(obj==null) {
                obj = new Surcharges();
            }
            return obj;
        }

        /**
         * The list is handled by the adapter's methods. The current list is passed to newinstance
         * first, then the result is filled and set back on obj.
         */
        public static Surcharges JiBX_farelogix_ndc_unmarshal_1_0(Surcharges obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject((Object)obj);
            obj.setSurchargeList(
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_82(
                            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getSurchargeList(), ctx)
                            ,ctx)
            );
            ctx.popObject();
            return obj;
        }

        /**
         * The push and pop keep the context stack balanced while the adapter writes each list
         * entry.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Surcharges obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_131(obj.getSurchargeList(), ctx);
            ctx.popObject();
        }
    }


    //endregion

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
