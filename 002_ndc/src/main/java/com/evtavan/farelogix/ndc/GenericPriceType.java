/*
 * Holds one price breakdown (base amount, an Equivalent marker, surcharges, taxes, a tax
 * exemption, fees and a total) and binds it to XML through static JiBX hooks. Unmarshalling checks
 * the child elements one after another in a fixed order, filling each field when its element is
 * next and setting it to null otherwise, so an element out of that order is not picked up in this
 * pass. Marshalling writes the same order and skips null fields, and the test hook reports whether
 * any of the seven parts sits at the current position. The nested Surcharges hands its list to a
 * shared adapter, and the nested Total keeps one of three pricing forms at a time behind a
 * selector.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class GenericPriceType implements Serializable {
    private CurrencyAmountOptType baseAmount;
    /**
     * Records only whether an Equivalent element was seen; nothing inside it is kept, and
     * marshalling writes it back as an empty element.
     */
    private boolean equivalent;
    private Surcharges surcharges;
    private TaxDetailType taxes;
    private TaxExemptionType taxExemption;
    private FeeSurchargeType fees;
    private Total total;
    /**
     * Lists the binding factory class between bar delimiters; JiBX reads this to find the bindings
     * that apply to this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public GenericPriceType() {
    }

    public CurrencyAmountOptType getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(CurrencyAmountOptType baseAmount) {
        this.baseAmount = baseAmount;
    }

    public boolean ifEquivalentPresent() {
        return equivalent;
    }

    public void flagEquivalentPresent(boolean flag) {
        this.equivalent = flag;
    }

    public Surcharges getSurcharges() {
        return surcharges;
    }

    public void setSurcharges(Surcharges surcharges) {
        this.surcharges = surcharges;
    }

    public TaxDetailType getTaxes() {
        return taxes;
    }

    public void setTaxes(TaxDetailType taxes) {
        this.taxes = taxes;
    }

    public TaxExemptionType getTaxExemption() {
        return taxExemption;
    }

    public void setTaxExemption(TaxExemptionType taxExemption) {
        this.taxExemption = taxExemption;
    }

    public FeeSurchargeType getFees() {
        return fees;
    }

    public void setFees(FeeSurchargeType fees) {
        this.fees = fees;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    /**
     * Returns a caller-supplied target unchanged so unmarshalling can fill an existing object, and
     * creates a new one only when target is null.
     */
    public static GenericPriceType JiBX_farelogix_ndc_newinstance_1_0(GenericPriceType target, UnmarshallingContext ctx) throws JiBXException {
        return target == null ? new GenericPriceType() : target;
    }

    /**
     * Expects the context to sit at this type's first child element. Each present element is
     * consumed from start tag to end tag, and each absent one resets its field to null, so a
     * reused target does not keep stale values.
     */
    public static GenericPriceType JiBX_farelogix_ndc_unmarshal_1_0(GenericPriceType target, UnmarshallingContext ctx) throws JiBXException {
        // The tracked push puts target on the context's object stack while its children are
        // parsed; the popObject before returning must pair with it.
        ctx.pushTrackedObject(target);
        if (ctx.isAt((String) null, "BaseAmount")) {
            // BaseAmount carries attributes, so the parser stops at the start tag and the
            // attributes are read onto the object, and only then is the tag passed so its content
            // can be read.
            ctx.parseToStartTag((String) null, "BaseAmount");
            target.setBaseAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(target.getBaseAmount(), ctx), ctx));
            ctx.parsePastStartTag((String) null, "BaseAmount");
            target.setBaseAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(target.getBaseAmount(), ctx));
            ctx.parsePastCurrentEndTag((String) null, "BaseAmount");
        } else {
            target.setBaseAmount((CurrencyAmountOptType) null);
        }

        boolean first = true;

        // Presence flag is taken from the first check; repeated Equivalent elements are skipped
        boolean present;
        // Trace for two consecutive Equivalent elements: the first pass sees true and sets the
        // flag, the second pass sees true and leaves the flag alone, and the third pass sees false
        // and ends the loop with the flag still true.
        for (;; first = false) {
            present = ((IUnmarshallingContext)ctx).isAt((String) null, "Equivalent");
            if (first) {
                target.flagEquivalentPresent(present);
            }

            if (!present) {
                break;
            }

            ctx.parsePastElement((String) null, "Equivalent");
        }

        // Surcharges has no attributes here, so the parser goes straight past its start tag before
        // the nested list is read.
        if (((IUnmarshallingContext)ctx).isAt((String) null, "Surcharges")) {
            ctx.parsePastStartTag((String) null, "Surcharges");
            target.setSurcharges(Surcharges.JiBX_farelogix_ndc_unmarshal_1_0(Surcharges.JiBX_farelogix_ndc_newinstance_1_0(target.getSurcharges(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String) null, "Surcharges");
        } else {
            target.setSurcharges((Surcharges) null);
        }

        if (((IUnmarshallingContext)ctx).isAt((String) null, "Taxes")) {
            ctx.parseToStartTag((String) null, "Taxes");
            target.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(target.getTaxes(), ctx), ctx));
            ctx.parsePastStartTag((String) null, "Taxes");
            target.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(target.getTaxes(), ctx));
            ctx.parsePastCurrentEndTag((String) null, "Taxes");
        } else {
            target.setTaxes((TaxDetailType) null);
        }


        TaxExemptionType value;
        // The tax exemption is resolved through the unmarshaller registered under its class name
        // rather than a direct hook call, so that unmarshaller decides which element marks its
        // presence and consumes its own tags.
        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").isPresent(ctx)) {
            value = null;
        } else {
            TaxExemptionType current = target.getTaxExemption();
            value = (TaxExemptionType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").unmarshal(current, ctx);
        }

        // Set unconditionally, so an absent exemption clears any earlier value on a reused target.
        target.setTaxExemption(value);

        if (((IUnmarshallingContext)ctx).isAt((String) null, "Fees")) {
            ctx.parseToStartTag((String) null, "Fees");
            target.setFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(FeeSurchargeType.JiBX_farelogix_ndc_newinstance_1_0(target.getFees(), ctx), ctx));
            ctx.parsePastStartTag((String) null, "Fees");
            target.setFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshal_1_0(target.getFees(), ctx));
            ctx.parsePastCurrentEndTag((String) null, "Fees");
        } else {
            target.setFees((FeeSurchargeType) null);
        }

        if (((IUnmarshallingContext)ctx).isAt((String) null, "Total")) {
            ctx.parsePastStartTag((String) null, "Total");
            target.setTotal(Total.JiBX_farelogix_ndc_unmarshal_1_0(Total.JiBX_farelogix_ndc_newinstance_1_0(target.getTotal(), ctx), ctx));
            ctx.parsePastCurrentEndTag((String) null, "Total");
        } else {
            target.setTotal((Total) null);
        }

        // Balances the pushTrackedObject at the start; an exception thrown in between skips it.
        ctx.popObject();
        return target;
    }

    /**
     * Writes the children in the same order the unmarshaller reads them, each element name in
     * namespace index 0, so the output parses back through the method above. Null fields and a
     * false Equivalent flag produce no element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(GenericPriceType target, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(target);
        if (target.getBaseAmount() != null) {
            CurrencyAmountOptType baseAmount = target.getBaseAmount();
            // startTagAttributes leaves the start tag open so the attribute writer can add to it,
            // and closeStartContent must follow before any content is written.
            ctx.startTagAttributes(0, "BaseAmount");
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(baseAmount, ctx);
            ctx.closeStartContent();
            CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(baseAmount, ctx);
            ctx.endTag(0, "BaseAmount");
        }

        if (target.ifEquivalentPresent()) {
            // Equivalent is written as an empty element that also declares namespace index 3 with
            // prefix ns1.
            ctx.startTagNamespaces(0, "Equivalent", new int[]{3}, new String[]{"ns1"}).closeStartEmpty();
        }

        if (target.getSurcharges() != null) {
            Surcharges surcharges = target.getSurcharges();
            ctx.startTag(0, "Surcharges");
            Surcharges.JiBX_farelogix_ndc_marshal_1_0(surcharges, ctx);
            ctx.endTag(0, "Surcharges");
        }

        if (target.getTaxes() != null) {
            TaxDetailType taxes = target.getTaxes();
            ctx.startTagAttributes(0, "Taxes");
            TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(taxes, ctx);
            ctx.closeStartContent();
            TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(taxes, ctx);
            ctx.endTag(0, "Taxes");
        }

        // The exemption goes through the marshaller registered under its class name, which writes
        // its own element tags.
        if (target.getTaxExemption() != null) {
            TaxExemptionType taxExemption = target.getTaxExemption();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").marshal(taxExemption, ctx);
        }

        if (target.getFees() != null) {
            FeeSurchargeType fees = target.getFees();
            ctx.startTagAttributes(0, "Fees");
            FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0(fees, ctx);
            ctx.closeStartContent();
            FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0(fees, ctx);
            ctx.endTag(0, "Fees");
        }

        if (target.getTotal() != null) {
            Total total = target.getTotal();
            ctx.startTag(0, "Total");
            Total.JiBX_farelogix_ndc_marshal_1_0(total, ctx);
            ctx.endTag(0, "Total");
        }

        ctx.popObject();
    }

    /**
     * Returns true as soon as any of the seven parts is at the current position, checked in the
     * same order as unmarshalling, so callers can tell whether this structure appears at all. It
     * returns false only when none of them is there.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt((String) null, "BaseAmount") || ((IUnmarshallingContext)ctx).isAt((String) null, "Equivalent") || ((IUnmarshallingContext)ctx).isAt((String) null, "Surcharges") || ((IUnmarshallingContext)ctx).isAt((String) null, "Taxes") || ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TaxExemptionType").isPresent(ctx) || ((IUnmarshallingContext)ctx).isAt((String) null, "Fees") || ((IUnmarshallingContext)ctx).isAt((String) null, "Total");
    }

    /**
     * Wraps the surcharge list, which starts empty; reading and writing its items is left entirely
     * to the shared adapter.
     */
    public static class Surcharges implements Serializable {
        private List<FeeSurchargeType> surchargeList = new ArrayList<>();

        public Surcharges() {
        }

        public List<FeeSurchargeType> getSurchargeList() {
            return this.surchargeList;
        }

        public void setSurchargeList(List<FeeSurchargeType> list) {
            this.surchargeList = list;
        }

        public static Surcharges JiBX_farelogix_ndc_newinstance_1_0(Surcharges target, UnmarshallingContext ctx) throws JiBXException {
            return target == null ? new Surcharges() : target;
        }

        /**
         * Hands the current list to the adapter's factory, then stores whatever list the adapter's
         * reader returns, replacing the field.
         */
        public static Surcharges JiBX_farelogix_ndc_unmarshal_1_0(Surcharges target, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(target);
            target.setSurchargeList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_82(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(target.getSurchargeList(), ctx), ctx));
            ctx.popObject();
            return target;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Surcharges target, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(target);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_131(target.getSurchargeList(), ctx);
            ctx.popObject();
        }
    }

    /**
     * Holds at most one of three pricing forms. totalSelect records which one, with -1 meaning
     * none chosen, and the three constants are the selector values used by the setters and the
     * if-checks.
     */
    public static class Total implements Serializable {
        private int totalSelect = -1;
        private static final int SIMPLE_CURRENCY_PRICE_CHOICE = 0;
        private static final int COMBINATION_PRICING_CHOICE = 1;
        private static final int AWARD_PRICING_CHOICE = 2;
        private SimpleCurrencyPrice simpleCurrencyPrice;
        private CombinationPriceSimpleType combinationPricing;
        private AwardPriceUnitType awardPricing;

        public Total() {
        }

        /**
         * Accepts the first choice and repeats of the same choice. Switching, e.g. from 0 (simple
         * price) to 2 (award) without clearTotalSelect, throws IllegalStateException.
         */
        private void setTotalSelect(int num) {
            if (this.totalSelect == -1) {
                this.totalSelect = num;
            } else if (this.totalSelect != num) {
                throw new IllegalStateException("Need to call clearTotalSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the selector; the field of the previous choice keeps its value until
         * overwritten.
         */
        public void clearTotalSelect() {
            this.totalSelect = -1;
        }

        public boolean ifSimpleCurrencyPrice() {
            return this.totalSelect == 0;
        }

        public SimpleCurrencyPrice getSimpleCurrencyPrice() {
            return this.simpleCurrencyPrice;
        }

        /**
         * The selector is set before the field, so passing null still makes simple price the
         * current choice.
         */
        public void setSimpleCurrencyPrice(SimpleCurrencyPrice simpleCurrencyPrice) {
            this.setTotalSelect(0);
            this.simpleCurrencyPrice = simpleCurrencyPrice;
        }

        public boolean ifCombinationPricing() {
            return this.totalSelect == 1;
        }

        public CombinationPriceSimpleType getCombinationPricing() {
            return this.combinationPricing;
        }

        public void setCombinationPricing(CombinationPriceSimpleType combinationPricing) {
            this.setTotalSelect(1);
            this.combinationPricing = combinationPricing;
        }

        public boolean ifAwardPricing() {
            return this.totalSelect == 2;
        }

        public AwardPriceUnitType getAwardPricing() {
            return this.awardPricing;
        }

        public void setAwardPricing(AwardPriceUnitType awardPricing) {
            this.setTotalSelect(2);
            this.awardPricing = awardPricing;
        }

        public static Total JiBX_farelogix_ndc_newinstance_1_0(Total target, UnmarshallingContext ctx) throws JiBXException {
            return target == null ? new Total() : target;
        }

        /**
         * Tries simple price, then combination, then award, and reads only the first one present.
         * If none is present nothing is set and the selector keeps its earlier value.
         */
        public static Total JiBX_farelogix_ndc_unmarshal_1_0(Total target, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(target);
            SimpleCurrencyPrice value;
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
                    value = null;
                } else {
                    SimpleCurrencyPrice current = target.getSimpleCurrencyPrice();
                    value = (SimpleCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(current, ctx);
                }

                target.setSimpleCurrencyPrice(value);
            } else if (ctx.isAt((String) null, "CombinationPricing")) {
                if (ctx.isAt((String) null, "CombinationPricing")) {
                    ctx.parsePastStartTag((String) null, "CombinationPricing");
                    target.setCombinationPricing(CombinationPriceSimpleType.JiBX_farelogix_ndc_unmarshal_1_0(CombinationPriceSimpleType.JiBX_farelogix_ndc_newinstance_1_0(target.getCombinationPricing(), ctx), ctx));
                    ctx.parsePastCurrentEndTag((String) null, "CombinationPricing");
                } else {
                    target.setCombinationPricing((CombinationPriceSimpleType) null);
                }
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                AwardPriceUnitType award;
                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                    award = null;
                } else {
                    AwardPriceUnitType current = target.getAwardPricing();
                    award = (AwardPriceUnitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(current, ctx);
                }

                target.setAwardPricing(award);
            }

            ctx.popObject();
            return target;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Total target, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(target);
            // SimpleCurrencyPrice and AwardPricing are written when they are the current choice
            // and non-null, while CombinationPricing is written only when it is the current choice.
            if (target.ifSimpleCurrencyPrice() && target.getSimpleCurrencyPrice() != null) {
                SimpleCurrencyPrice simpleCurrencyPrice = target.getSimpleCurrencyPrice();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(simpleCurrencyPrice, ctx);
            }

            // Unlike the other two branches there is no null check, so a null combination chosen
            // by the selector is still handed to the nested writer.
            if (target.ifCombinationPricing()) {
                CombinationPriceSimpleType combinationPricing = target.getCombinationPricing();
                ctx.startTag(0, "CombinationPricing");
                CombinationPriceSimpleType.JiBX_farelogix_ndc_marshal_1_0(combinationPricing, ctx);
                ctx.endTag(0, "CombinationPricing");
            }

            if (target.ifAwardPricing() && target.getAwardPricing() != null) {
                AwardPriceUnitType awardPricing = target.getAwardPricing();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(awardPricing, ctx);
            }

            ctx.popObject();
        }
    }
}
