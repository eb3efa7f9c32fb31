/*
 * Maps one priced-service XML element to a bean and back through the JiBX runtime: a refs
 * attribute, then the children Total, RefundableValue, Details, Taxes, Fees and passenger
 * references, in that fixed order. The static newinstance methods create or reuse a target,
 * unmarshalAttr reads attributes while the parser sits on the open start tag, unmarshal reads the
 * child content, and marshalAttr and marshal write both back in the same order. Callers must run
 * the attribute step before the content step, because stepping past the start tag discards its
 * attributes. RefundableValue and SubTotal hold a single choice through a selector field that
 * locks until it is cleared. Details pairs an optional SubTotal with a list of Detail entries.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Java5DecimalConvert;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Each optional child field is null when its element was absent on the last unmarshal. refs
 * mirrors the attribute of the same name.
 */
public class ServicePriceType implements Serializable {
    /**
     * Read without a presence test and written without a null check, so the binding expects a
     * Total on every element.
     */
    private CurrencyAmountOptType total;
    private RefundableValue refundableValue;
    private Details details;
    private TaxDetailType taxes;
    private FeeSurchargeType fees;
    private PassengerReferences passengerReferences;
    /**
     * Raw text of the refs attribute, kept unparsed. It is left out of the output when null.
     */
    private String refs;
    /**
     * JiBX's binding directory reads this static field to find the factory class named between the
     * pipe characters for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public CurrencyAmountOptType getTotal() {
        return total;
    }

    public void setTotal(CurrencyAmountOptType total) {
        this.total = total;
    }

    public RefundableValue getRefundableValue() {
        return refundableValue;
    }

    public void setRefundableValue(RefundableValue refundableValue) {
        this.refundableValue = refundableValue;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public TaxDetailType getTaxes() {
        return taxes;
    }

    public void setTaxes(TaxDetailType taxes) {
        this.taxes = taxes;
    }

    public FeeSurchargeType getFees() {
        return fees;
    }

    public void setFees(FeeSurchargeType fees) {
        this.fees = fees;
    }

    public PassengerReferences getPassengerReferences() {
        return passengerReferences;
    }

    public void setPassengerReferences(PassengerReferences passengerReferences) {
        this.passengerReferences = passengerReferences;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Reuses the caller's target when one is given, so unmarshalling into an existing object
     * overwrites its fields instead of allocating a new one. Only a null target gets a fresh
     * instance.
     */
    public static ServicePriceType JiBX_farelogix_ndc_newinstance_1_0(ServicePriceType target, UnmarshallingContext unmarshalling) throws JiBXException {
        if (target == null) target = new ServicePriceType();
        return target;
    }

    /**
     * Must run while the parser is on the open start tag, before the content method moves past it.
     * A missing refs attribute yields the null default, which clears any earlier value. The push
     * and pop keep the context's object stack balanced.
     */
    public static ServicePriceType JiBX_farelogix_ndc_unmarshalAttr_1_0(ServicePriceType target, UnmarshallingContext unmarshalling) throws JiBXException {
        unmarshalling.pushTrackedObject(target);
        target.setRefs(unmarshalling.attributeText(null, "refs", null));
        unmarshalling.popObject();
        return target;
    }

    /**
     * Assumes the caller has already passed the owning start tag. Children are read strictly in
     * sequence, so an element that appears out of order is not matched by the later isAt tests.
     */
    public static ServicePriceType JiBX_farelogix_ndc_unmarshal_1_0(ServicePriceType target, UnmarshallingContext unmarshalling) throws JiBXException {
        unmarshalling.pushObject(target);
        // Total carries attributes, so the parser stops at its start tag for unmarshalAttr and
        // only then steps past it to read the content. Reversing these two steps would lose the
        // attributes.
        unmarshalling.parseToStartTag(null, "Total");
        target.setTotal(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(target.getTotal(), unmarshalling), unmarshalling));
        unmarshalling.parsePastStartTag(null, "Total");
        target.setTotal(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(target.getTotal(), unmarshalling));
        unmarshalling.parsePastCurrentEndTag(null, "Total");
        // Each optional child is tested with isAt. When the child is absent, its field is set to
        // null so that a reused target does not keep a value from earlier input.
        if (((IUnmarshallingContext) unmarshalling).isAt(null, "RefundableValue")) {
            unmarshalling.parsePastStartTag(null, "RefundableValue");
            target.setRefundableValue(RefundableValue.JiBX_farelogix_ndc_unmarshal_1_0(RefundableValue.JiBX_farelogix_ndc_newinstance_1_0(target.getRefundableValue(), unmarshalling), unmarshalling));
            unmarshalling.parsePastCurrentEndTag(null, "RefundableValue");
        } else {
            target.setRefundableValue((ServicePriceType.RefundableValue) null);
        }

        if (((IUnmarshallingContext) unmarshalling).isAt(null, "Details")) {
            unmarshalling.parsePastStartTag(null, "Details");
            target.setDetails(ServicePriceType.Details.JiBX_farelogix_ndc_unmarshal_1_0(ServicePriceType.Details.JiBX_farelogix_ndc_newinstance_1_0(target.getDetails(), unmarshalling), unmarshalling));
            unmarshalling.parsePastCurrentEndTag(null, "Details");
        } else {
            target.setDetails((ServicePriceType.Details) null);
        }

        // Taxes and Fees carry attributes, like Total, so parseToStartTag comes before their
        // attribute reader and parsePastStartTag comes after it.
        if (((IUnmarshallingContext) unmarshalling).isAt(null, "Taxes")) {
            unmarshalling.parseToStartTag(null, "Taxes");
            target.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshalAttr_2_0(TaxDetailType.JiBX_farelogix_ndc_newinstance_2_0(target.getTaxes(), unmarshalling), unmarshalling));
            unmarshalling.parsePastStartTag(null, "Taxes");
            target.setTaxes(TaxDetailType.JiBX_farelogix_ndc_unmarshal_2_0(target.getTaxes(), unmarshalling));
            unmarshalling.parsePastCurrentEndTag(null, "Taxes");
        } else {
            target.setTaxes((TaxDetailType) null);
        }

        if (((IUnmarshallingContext) unmarshalling).isAt(null, "Fees")) {
            unmarshalling.parseToStartTag(null, "Fees");
            target.setFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(FeeSurchargeType.JiBX_farelogix_ndc_newinstance_1_0(target.getFees(), unmarshalling), unmarshalling));
            unmarshalling.parsePastStartTag(null, "Fees");
            target.setFees(FeeSurchargeType.JiBX_farelogix_ndc_unmarshal_1_0(target.getFees(), unmarshalling));
            unmarshalling.parsePastCurrentEndTag(null, "Fees");
        } else {
            target.setFees((FeeSurchargeType) null);
        }

        Object references;
        // Passenger references go through the unmarshaller registered under that class name rather
        // than a static method here. isPresent decides, from the current parser position, whether
        // that mapping starts at this point.
        if (!((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").isPresent(unmarshalling)) {
            references = null;
        } else {
            // The current value is passed in as the object to unmarshal into; it may be null.
            PassengerReferences currentReferences = target.getPassengerReferences();
            references = (PassengerReferences) ((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").unmarshal(currentReferences, unmarshalling);
        }

        target.setPassengerReferences((PassengerReferences) references);
        // Balances the pushObject at entry. A parse call that throws skips this pop.
        unmarshalling.popObject();
        return target;
    }

    /**
     * Writes into a start tag that the caller opened with startTagAttributes. refs is omitted
     * entirely when null rather than written as an empty attribute.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(ServicePriceType target, MarshallingContext marshalling) throws JiBXException {
        marshalling.pushObject(target);
        if (target.getRefs() != null) marshalling.attribute(0, "refs", target.getRefs());

        marshalling.popObject();
    }

    /**
     * Mirrors the unmarshal order, so the output can be read back by the same method. Children
     * with attributes go through start, attributes, closeStartContent, content and endTag;
     * attribute-free children use startTag, which closes the start tag at once.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(ServicePriceType target, MarshallingContext marshalling) throws JiBXException {
        marshalling.pushObject(target);
        // Total's start tag also declares one extra namespace. The returned contexts are used to
        // close the start tag and then end the element.
        MarshallingContext totalContext = marshalling.startTagNamespaces(0, "Total", new int[]{3}, new String[]{"ns1"});
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(target.getTotal(), marshalling);
        MarshallingContext contentContext = totalContext.closeStartContent();
        CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(target.getTotal(), marshalling);
        contentContext.endTag(0, "Total");
        // Optional children are skipped when null, matching the null assignment made on input when
        // they are absent.
        if (target.getRefundableValue() != null) {
            RefundableValue refundableValue = target.getRefundableValue();
            marshalling.startTag(0, "RefundableValue");
            ServicePriceType.RefundableValue.JiBX_farelogix_ndc_marshal_1_0(refundableValue, marshalling);
            marshalling.endTag(0, "RefundableValue");
        }

        if (target.getDetails() != null) {
            Details details = target.getDetails();
            marshalling.startTag(0, "Details");
            ServicePriceType.Details.JiBX_farelogix_ndc_marshal_1_0(details, marshalling);
            marshalling.endTag(0, "Details");
        }

        if (target.getTaxes() != null) {
            TaxDetailType taxes = target.getTaxes();
            marshalling.startTagAttributes(0, "Taxes");
            TaxDetailType.JiBX_farelogix_ndc_marshalAttr_2_0(taxes, marshalling);
            marshalling.closeStartContent();
            TaxDetailType.JiBX_farelogix_ndc_marshal_2_0(taxes, marshalling);
            marshalling.endTag(0, "Taxes");
        }

        if (target.getFees() != null) {
            FeeSurchargeType fees = target.getFees();
            marshalling.startTagAttributes(0, "Fees");
            FeeSurchargeType.JiBX_farelogix_ndc_marshalAttr_1_0(fees, marshalling);
            marshalling.closeStartContent();
            FeeSurchargeType.JiBX_farelogix_ndc_marshal_1_0(fees, marshalling);
            marshalling.endTag(0, "Fees");
        }

        // Delegates to the marshaller registered for passenger references, which writes that
        // element itself.
        if (target.getPassengerReferences() != null) {
            PassengerReferences passengerReferences = target.getPassengerReferences();
            ((IMarshallingContext) marshalling).getMarshaller("com.evtavan.farelogix.ndc.PassengerReferences").marshal(passengerReferences, marshalling);
        }

        marshalling.popObject();
    }

    /**
     * Lets an enclosing mapping check for this type's attribute at the current start tag. Returns
     * true only when refs exists.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext unmarshalling) throws JiBXException {
        return unmarshalling.hasAttribute((String) null, "refs");
    }

    /**
     * Returns true when the parser is at any child this type can start with, including a present
     * passenger-references mapping. An enclosing optional or repeated mapping can use it to decide
     * whether this content is here.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext unmarshalling) throws JiBXException {
        return ((IUnmarshallingContext) unmarshalling).isAt((String) null, "Total") || ((IUnmarshallingContext) unmarshalling).isAt((String) null, "RefundableValue") || ((IUnmarshallingContext) unmarshalling).isAt((String) null, "Details") || ((IUnmarshallingContext) unmarshalling).isAt((String) null, "Taxes") || ((IUnmarshallingContext) unmarshalling).isAt((String) null, "Fees") || ((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").isPresent(unmarshalling);
    }

    /**
     * Holds one of two choices, an amount or a percentage. refundableValueSelect records which
     * one: -1 for none, 0 for amount, 1 for percentage. Setting a choice locks it until
     * clearRefundableValueSelect is called.
     */
    public static class RefundableValue implements Serializable {
        private int refundableValueSelect = -1;
        /**
         * These constants match the literals 0 and 1 used by the setters and the if-tests.
         */
        private static final int AMOUNT_CHOICE = 0;
        private static final int PERCENTAGE_CHOICE = 1;
        private CurrencyAmountOptType amount;
        private BigDecimal percentage;

        public RefundableValue() {
        }

        /**
         * Repeat calls with the same choice are allowed, so setAmount may be called twice; a
         * different choice throws. Example: setAmount(a) followed by setPercentage(p) throws
         * IllegalStateException, while calling clear in between lets it pass.
         */
        private void setRefundableValueSelect(int select) {
            if (this.refundableValueSelect == -1) {
                this.refundableValueSelect = select;
            } else {
                if (this.refundableValueSelect != select) {
                    throw new IllegalStateException("Need to call clearRefundableValueSelect() before changing existing choice");
                }

            }
        }

        /**
         * Resets only the selector. The stored amount or percentage stays in its field, but
         * ifAmount and ifPercentage no longer report it, so it is not marshalled.
         */
        public void clearRefundableValueSelect() {
            this.refundableValueSelect = -1;
        }

        /**
         * Looks only at the selector, so it returns true even when the amount that was set is
         * null.
         */
        public boolean ifAmount() {
            return this.refundableValueSelect == 0;
        }

        public CurrencyAmountOptType getAmount() {
            return this.amount;
        }

        /**
         * The selector is set before the field, so a conflicting call throws without changing the
         * stored amount.
         */
        public void setAmount(CurrencyAmountOptType amount) {
            this.setRefundableValueSelect(0);
            this.amount = amount;
        }

        public boolean ifPercentage() {
            return this.refundableValueSelect == 1;
        }

        public BigDecimal getPercentage() {
            return this.percentage;
        }

        public void setPercentage(BigDecimal percentage) {
            this.setRefundableValueSelect(1);
            this.percentage = percentage;
        }

        public static ServicePriceType.RefundableValue JiBX_farelogix_ndc_newinstance_1_0(ServicePriceType.RefundableValue target, UnmarshallingContext unmarshalling) throws JiBXException {
            if (target == null) target = new ServicePriceType.RefundableValue();

            return target;
        }

        /**
         * Reads Amount if the parser is at it, otherwise Percentage if present. With neither, the
         * target is returned unchanged and keeps any earlier choice. If a reused target already
         * holds the other choice, the setter throws IllegalStateException.
         */
        public static ServicePriceType.RefundableValue JiBX_farelogix_ndc_unmarshal_1_0(ServicePriceType.RefundableValue target, UnmarshallingContext unmarshalling) throws JiBXException {
            unmarshalling.pushTrackedObject(target);
            if (((IUnmarshallingContext) unmarshalling).isAt((String) null, "Amount")) {
                if (((IUnmarshallingContext) unmarshalling).isAt((String) null, "Amount")) {
                    // Amount's attributes are read at the open start tag before the parser steps
                    // into its content, the same pattern as Total.
                    unmarshalling.parseToStartTag(null, "Amount");
                    target.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(target.getAmount(), unmarshalling), unmarshalling));
                    unmarshalling.parsePastStartTag(null, "Amount");
                    target.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(target.getAmount(), unmarshalling));
                    unmarshalling.parsePastCurrentEndTag(null, "Amount");
                } else {
                    target.setAmount((CurrencyAmountOptType) null);
                }
            } else {
                if (unmarshalling.isAt((String) null, "Percentage")) {
                    // The text is trimmed before conversion, so " 12.5 " becomes BigDecimal 12.5.
                    // Text that is not a decimal number makes the BigDecimal constructor throw
                    // NumberFormatException.
                    String percentageText = WhitespaceConversions.trim(unmarshalling.parseElementText(null, "Percentage"));
                    target.setPercentage(percentageText == null ? null : new BigDecimal(percentageText));
                }
            }

            unmarshalling.popObject();
            return target;
        }

        /**
         * Writes only the selected choice inside the element the caller opened. With no selection
         * (-1), the element is left empty.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(ServicePriceType.RefundableValue target, MarshallingContext marshalling) throws JiBXException {
            marshalling.pushObject(target);
            if (target.ifAmount()) {
                CurrencyAmountOptType amount = target.getAmount();
                marshalling.startTagAttributes(0, "Amount");
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(amount, marshalling);
                marshalling.closeStartContent();
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(amount, marshalling);
                marshalling.endTag(0, "Amount");
            }

            if (target.ifPercentage()) {
                marshalling.element(0, "Percentage", Java5DecimalConvert.serializeDecimal(target.getPercentage()));
            }

            marshalling.popObject();
        }
    }

    /**
     * Groups an optional SubTotal with a list of Detail entries. The constructor starts the list
     * empty, so a freshly created instance never has a null list.
     */
    public static class Details implements Serializable {
        private ServicePriceType.Details.SubTotal subTotal;
        private List<Detail> detailList;

        public Details() {
            detailList = new ArrayList<>();
        }

        public SubTotal getSubTotal() {
            return subTotal;
        }

        public void setSubTotal(SubTotal subTotal) {
            this.subTotal = subTotal;
        }

        /**
         * Returns the stored list itself, so entries a caller adds are included when marshalling.
         */
        public List<Detail> getDetailList() {
            return detailList;
        }

        /**
         * Replaces the list reference. The marshal method hands whatever is stored here straight
         * to the adapter.
         */
        public void setDetailList(List<Detail> detail) {
            this.detailList = detail;
        }

        public static Details JiBX_farelogix_ndc_newinstance_1_0(Details target, UnmarshallingContext unmarshalling) throws JiBXException {
            if (target == null) target = new Details();

            return target;
        }

        /**
         * SubTotal is optional and set to null when absent. The Detail list is then read by the
         * adapter methods, starting from the current list, and the result replaces the stored
         * list.
         */
        public static Details JiBX_farelogix_ndc_unmarshal_1_0(Details target, UnmarshallingContext unmarshalling) throws JiBXException {
            unmarshalling.pushTrackedObject(target);
            if (((IUnmarshallingContext) unmarshalling).isAt(null, "SubTotal")) {
                // SubTotal has no attributes, so the parser steps straight past its start tag.
                unmarshalling.parsePastStartTag(null, "SubTotal");
                target.setSubTotal(SubTotal.JiBX_farelogix_ndc_unmarshal_1_0(SubTotal.JiBX_farelogix_ndc_newinstance_1_0(target.getSubTotal(), unmarshalling), unmarshalling));
                unmarshalling.parsePastCurrentEndTag(null, "SubTotal");
            } else {
                target.setSubTotal((SubTotal) null);
            }

            target.setDetailList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_282(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(target.getDetailList(), unmarshalling), unmarshalling));
            unmarshalling.popObject();
            return target;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Details target, MarshallingContext marshalling) throws JiBXException {
            marshalling.pushObject(target);
            if (target.getSubTotal() != null) {
                SubTotal subTotal = target.getSubTotal();
                marshalling.startTag(0, "SubTotal");
                SubTotal.JiBX_farelogix_ndc_marshal_1_0(subTotal, marshalling);
                marshalling.endTag(0, "SubTotal");
            }

            // The Detail list is written after SubTotal, in the same order it is read.
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_286(target.getDetailList(), marshalling);
            marshalling.popObject();
        }

        /**
         * A five-way choice among price forms. subTotalSelect holds -1 for none, or 0 to 4 in the
         * order of the constants below, and it follows the same lock-until-clear rule as
         * RefundableValue.
         */
        public static class SubTotal implements Serializable {
            private int subTotalSelect = -1;
            private static final int SIMPLE_CURRENCY_PRICE_CHOICE = 0;
            private static final int ENCODED_CURRENCY_PRICE_CHOICE = 1;
            private static final int DETAIL_CURRENCY_PRICE_CHOICE = 2;
            private static final int COMBINATION_PRICING_CHOICE = 3;
            private static final int AWARD_PRICING_CHOICE = 4;
            private SimpleCurrencyPrice simpleCurrencyPrice;
            private EncodedCurrencyPrice encodedCurrencyPrice;
            private DetailCurrencyPriceType detailCurrencyPrice;
            private CombinationPriceType combinationPricing;
            private AwardPriceUnitType awardPricing;

            public SubTotal() {
            }

            /**
             * Example: after setSimpleCurrencyPrice (0), calling setAwardPricing (4) throws until
             * clearSubTotalSelect resets the selector to -1.
             */
            private void setSubTotalSelect(int select) {
                if (this.subTotalSelect == -1) {
                    this.subTotalSelect = select;
                } else {
                    if (this.subTotalSelect != select) {
                        throw new IllegalStateException("Need to call clearSubTotalSelect() before changing existing choice");
                    }

                }
            }

            /**
             * The stored values of all branches are kept; only the selector returns to -1.
             */
            public void clearSubTotalSelect() {
                this.subTotalSelect = -1;
            }

            public boolean ifSimpleCurrencyPrice() {
                return this.subTotalSelect == 0;
            }

            public SimpleCurrencyPrice getSimpleCurrencyPrice() {
                return this.simpleCurrencyPrice;
            }

            public void setSimpleCurrencyPrice(SimpleCurrencyPrice simpleCurrencyPrice) {
                this.setSubTotalSelect(0);
                this.simpleCurrencyPrice = simpleCurrencyPrice;
            }

            public boolean ifEncodedCurrencyPrice() {
                return this.subTotalSelect == 1;
            }

            public EncodedCurrencyPrice getEncodedCurrencyPrice() {
                return this.encodedCurrencyPrice;
            }

            public void setEncodedCurrencyPrice(EncodedCurrencyPrice encodedCurrencyPrice) {
                this.setSubTotalSelect(1);
                this.encodedCurrencyPrice = encodedCurrencyPrice;
            }

            public boolean ifDetailCurrencyPrice() {
                return this.subTotalSelect == 2;
            }

            public DetailCurrencyPriceType getDetailCurrencyPrice() {
                return this.detailCurrencyPrice;
            }

            public void setDetailCurrencyPrice(DetailCurrencyPriceType detailCurrencyPrice) {
                this.setSubTotalSelect(2);
                this.detailCurrencyPrice = detailCurrencyPrice;
            }

            public boolean ifCombinationPricing() {
                return this.subTotalSelect == 3;
            }

            public CombinationPriceType getCombinationPricing() {
                return this.combinationPricing;
            }

            public void setCombinationPricing(CombinationPriceType combinationPricing) {
                this.setSubTotalSelect(3);
                this.combinationPricing = combinationPricing;
            }

            public boolean ifAwardPricing() {
                return this.subTotalSelect == 4;
            }

            public AwardPriceUnitType getAwardPricing() {
                return this.awardPricing;
            }

            public void setAwardPricing(AwardPriceUnitType awardPricing) {
                this.setSubTotalSelect(4);
                this.awardPricing = awardPricing;
            }

            public static SubTotal JiBX_farelogix_ndc_newinstance_1_0(SubTotal target, UnmarshallingContext unmarshalling) throws JiBXException {
                if (target == null) target = new SubTotal();
                return target;
            }

            /**
             * Asks each registered unmarshaller in turn (simple, encoded, detail, combination,
             * award) whether its element starts here. The first match is read and the rest are not
             * tried, so one call sets at most one branch. When none matches, the target is
             * returned unchanged.
             */
            public static SubTotal JiBX_farelogix_ndc_unmarshal_1_0(SubTotal target, UnmarshallingContext unmarshalling) throws JiBXException {
                unmarshalling.pushTrackedObject(target);
                Object simplePrice;
                if (unmarshalling.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(unmarshalling)) {
                    if (!((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(unmarshalling)) {
                        simplePrice = null;
                    } else {
                        // The current value is passed in as the object to unmarshal into; it may
                        // be null.
                        SimpleCurrencyPrice currentSimplePrice = target.getSimpleCurrencyPrice();
                        simplePrice = (SimpleCurrencyPrice) ((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(currentSimplePrice, unmarshalling);
                    }

                    // Going through the setter also locks the selector, so a reused target that
                    // holds a different branch makes this call throw IllegalStateException.
                    target.setSimpleCurrencyPrice((SimpleCurrencyPrice) simplePrice);
                } else {
                    Object encodedPrice;
                    if (unmarshalling.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(unmarshalling)) {
                        if (!((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(unmarshalling)) {
                            encodedPrice = null;
                        } else {
                            EncodedCurrencyPrice currentEncodedPrice = target.getEncodedCurrencyPrice();
                            encodedPrice = (EncodedCurrencyPrice) ((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(currentEncodedPrice, unmarshalling);
                        }

                        target.setEncodedCurrencyPrice((EncodedCurrencyPrice) encodedPrice);
                    } else {
                        Object detailPrice;
                        if (unmarshalling.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(unmarshalling)) {
                            if (!((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(unmarshalling)) {
                                detailPrice = null;
                            } else {
                                DetailCurrencyPriceType currentDetailPrice = target.getDetailCurrencyPrice();
                                detailPrice = (DetailCurrencyPriceType) ((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").unmarshal(currentDetailPrice, unmarshalling);
                            }

                            target.setDetailCurrencyPrice((DetailCurrencyPriceType) detailPrice);
                        } else {
                            Object combinationPrice;
                            if (unmarshalling.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(unmarshalling)) {
                                if (!((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(unmarshalling)) {
                                    combinationPrice = null;
                                } else {
                                    CombinationPriceType currentCombinationPrice = target.getCombinationPricing();
                                    combinationPrice = (CombinationPriceType) ((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(currentCombinationPrice, unmarshalling);
                                }

                                target.setCombinationPricing((CombinationPriceType) combinationPrice);
                            } else {
                                Object awardPrice;
                                if (unmarshalling.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(unmarshalling)) {
                                    if (!((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(unmarshalling)) {
                                        awardPrice = null;
                                    } else {
                                        AwardPriceUnitType currentAwardPrice = target.getAwardPricing();
                                        awardPrice = (AwardPriceUnitType) ((IUnmarshallingContext) unmarshalling).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(currentAwardPrice, unmarshalling);
                                    }

                                    target.setAwardPricing((AwardPriceUnitType) awardPrice);
                                }
                            }
                        }
                    }
                }

                unmarshalling.popObject();
                return target;
            }

            /**
             * Only the selected branch is written, when non-null. A branch cleared with
             * clearSubTotalSelect() keeps its stored value, but it is not written.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(SubTotal target, MarshallingContext marshalling) throws JiBXException {
                marshalling.pushObject(target);
                // The five tests are independent, but the selector holds only one value at a time,
                // so at most one branch is written. With the selector at -1, nothing is written.
                if (target.ifSimpleCurrencyPrice() && target.getSimpleCurrencyPrice() != null) {
                    SimpleCurrencyPrice simpleCurrencyPrice = target.getSimpleCurrencyPrice();
                    ((IMarshallingContext) marshalling).getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(simpleCurrencyPrice, marshalling);
                }

                if (target.ifEncodedCurrencyPrice() && target.getEncodedCurrencyPrice() != null) {
                    EncodedCurrencyPrice encodedCurrencyPrice = target.getEncodedCurrencyPrice();
                    ((IMarshallingContext) marshalling).getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(encodedCurrencyPrice, marshalling);
                }

                if (target.ifDetailCurrencyPrice() && target.getDetailCurrencyPrice() != null) {
                    DetailCurrencyPriceType detailCurrencyPrice = target.getDetailCurrencyPrice();
                    ((IMarshallingContext) marshalling).getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").marshal(detailCurrencyPrice, marshalling);
                }

                if (target.ifCombinationPricing() && target.getCombinationPricing() != null) {
                    CombinationPriceType combinationPricing = target.getCombinationPricing();
                    ((IMarshallingContext) marshalling).getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(combinationPricing, marshalling);
                }

                if (target.ifAwardPricing() && target.getAwardPricing() != null) {
                    AwardPriceUnitType awardPricing = target.getAwardPricing();
                    ((IMarshallingContext) marshalling).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(awardPricing, marshalling);
                }

                marshalling.popObject();
            }
        }

        /**
         * One priced line: optional Application text followed by a required Amount.
         */
        public static class Detail implements Serializable {
            private String application;
            private CurrencyAmountOptType amount;

            public Detail() {
            }

            public String getApplication() {
                return application;
            }

            public void setApplication(String application) {
                this.application = application;
            }

            public CurrencyAmountOptType getAmount() {
                return amount;
            }

            public void setAmount(CurrencyAmountOptType amount) {
                this.amount = amount;
            }

            public static Detail JiBX_farelogix_ndc_newinstance_1_0(Detail target, UnmarshallingContext unmarshalling) throws JiBXException {
                if (target == null) target = new Detail();

                return target;
            }

            public static Detail JiBX_farelogix_ndc_unmarshal_1_0(Detail target, UnmarshallingContext unmarshalling) throws JiBXException {
                unmarshalling.pushTrackedObject(target);
                // The three-argument form returns the null default when Application is absent and
                // leaves the parser at the next element.
                String application = unmarshalling.parseElementText(null, "Application", null);
                target.setApplication(application);
                // Amount is read without a presence test, so it must follow any Application. Its
                // attributes are taken at the open start tag before the content.
                unmarshalling.parseToStartTag(null, "Amount");
                target.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(target.getAmount(), unmarshalling), unmarshalling));
                unmarshalling.parsePastStartTag(null, "Amount");
                target.setAmount(CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(target.getAmount(), unmarshalling));
                unmarshalling.parsePastCurrentEndTag(null, "Amount");
                unmarshalling.popObject();
                return target;
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(Detail target, MarshallingContext marshalling) throws JiBXException {
                marshalling.pushObject(target);
                // Application is skipped when null, matching the optional read.
                if (target.getApplication() != null)
                    marshalling.element(0, "Application", target.getApplication());

                // Amount is written unconditionally and declares the same extra namespace on its
                // start tag that Total does.
                MarshallingContext amountContext = marshalling.startTagNamespaces(0, "Amount", new int[]{3}, new String[]{"ns1"});
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(target.getAmount(), marshalling);
                MarshallingContext contentContext = amountContext.closeStartContent();
                CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(target.getAmount(), marshalling);
                contentContext.endTag(0, "Amount");
                marshalling.popObject();
            }
        }
    }
}
