/*
 * Holds one baggage item from an NDC XML message and converts it to and from XML through the JiBX
 * runtime. Nested classes cover the list of bag details, each detail, and a price that takes at
 * most one of five forms. Reading follows a fixed pattern: newinstance reuses or creates the
 * object, unmarshalAttr reads the refs attribute, and unmarshal reads the child elements in a set
 * order, descending into nested types the same way. Writing mirrors reading: marshalAttr emits
 * refs, and marshal emits the non-null children in the same order. Every read and write pushes the
 * current object onto the context stack and pops it before returning, so the pushes and pops must
 * stay paired.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Plain data holder whose static JiBX_* methods do the XML conversion; the instance marshal and
 * unmarshal methods delegate through the context's registered handlers.
 */
public class BaggageItemType implements Serializable,
        IUnmarshallable, IMarshallable {

    /**
     * Optional Price child; null when the element was absent on read, and then skipped on write.
     */
    private GenericPriceType price;
    /**
     * Text of the optional ValidatingCarrier element, kept as the raw string.
     */
    private String validatingCarrier;
    private BagDetails bagDetails;
    /**
     * Raw text of the refs attribute, stored unparsed; null means the attribute is absent.
     */
    private String refs;

    public GenericPriceType getPrice() {
        return price;
    }

    public void setPrice(GenericPriceType price) {
        this.price = price;
    }

    public String getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(String validatingCarrier) {
        this.validatingCarrier = validatingCarrier;
    }

    public BagDetails getBagDetails() {
        return bagDetails;
    }

    public void setBagDetails(BagDetails bagDetails) {
        this.bagDetails = bagDetails;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Returns the given instance when there is one, so reading fills an existing object in place;
     * a new object is created only for null. For example, a re-read passes getPrice() here and
     * gets the same GenericPriceType back.
     */
    public static BaggageItemType JiBX_farelogix_ndc_newinstance_1_0(BaggageItemType instance,
                                                                     UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new BaggageItemType();
        }
        return instance;
    }

    /**
     * Reads only the refs attribute of the current start tag, so it must run before the parser
     * moves past that tag. An absent attribute yields the null default, which overwrites any
     * earlier refs value.
     */
    public static BaggageItemType JiBX_farelogix_ndc_unmarshalAttr_1_0(BaggageItemType obj,
                                                                       UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText((String) null,
                "refs", (String) null));
        ctx.popObject();
        return obj;
    }

    /**
     * Reads the child elements strictly in the order Price, ValidatingCarrier, BagDetails, with
     * each one optional. A child that is missing is set to null, so an instance being reused never
     * keeps a value from an earlier read.
     */
    public static BaggageItemType JiBX_farelogix_ndc_unmarshal_1_0(BaggageItemType obj,
                                                                   UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // isAt looks only at the current element, so a Price that appears after ValidatingCarrier
        // is not taken up by this check.
        if (((IUnmarshallingContext) ctx).isAt((String) null,
                "Price")) {
            ctx.parsePastStartTag((String) null,
                    "Price");
            // Reuses the existing price object, if any, and reads its content between the already
            // consumed start tag and the end tag consumed just below.
            obj.setPrice(GenericPriceType.JiBX_farelogix_ndc_unmarshal_1_0(GenericPriceType.JiBX_farelogix_ndc_newinstance_1_0(obj.getPrice(),
                    ctx), ctx));
            ctx.parsePastCurrentEndTag((String) null,
                    "Price");
        } else {
            obj.setPrice((GenericPriceType) null);
        }

        // The null default makes an absent ValidatingCarrier element yield null instead of
        // throwing.
        obj.setValidatingCarrier(ctx.parseElementText((String) null,
                "ValidatingCarrier",
                (String) null));
        if (((IUnmarshallingContext) ctx).isAt((String) null,
                "BagDetails")) {
            ctx.parsePastStartTag((String) null,
                    "BagDetails");
            obj.setBagDetails(BagDetails.JiBX_farelogix_ndc_unmarshal_1_0(BagDetails.JiBX_farelogix_ndc_newinstance_1_0(obj.getBagDetails(),
                    ctx), ctx));
            ctx.parsePastCurrentEndTag((String) null,
                    "BagDetails");
        } else {
            obj.setBagDetails((BagDetails) null);
        }

        // Balances the pushObject at the start; leaving it out would leave the context stack one
        // entry deeper for the caller.
        ctx.popObject();
        return obj;
    }

    /**
     * Delegates to the unmarshaller registered under this class name, so reading goes through the
     * binding's mapping rather than calling the static methods directly.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggageItemType").unmarshal(this, ctx);
    }

    /**
     * Returns the same class name used for the marshaller and unmarshaller lookups in marshal and
     * unmarshal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.BaggageItemType";
    }

    /**
     * Writes refs only when it is non-null, using namespace index 0 to match the null namespace
     * used when reading. The caller has to open the start tag for attributes first and close it
     * afterwards, as the Disclosure handling in BagDetail shows.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(BaggageItemType ityp,
                                                          MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(ityp);
        if (ityp.getRefs() != null) {
            ctx.attribute(0, "refs", ityp.getRefs());
        }

        ctx.popObject();
    }

    /**
     * Writes only the children that are non-null, in the same order unmarshal expects, so the
     * output can be read back. For example, with price null the output starts directly at
     * ValidatingCarrier.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(BaggageItemType obj,
                                                      MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getPrice() != null) {
            GenericPriceType obva = obj.getPrice();
            ctx.startTag(0, "Price");
            GenericPriceType.JiBX_farelogix_ndc_marshal_1_0(obva, ctx);
            ctx.endTag(0, "Price");
        }

        if (obj.getValidatingCarrier() != null) {
            ctx.element(0, "ValidatingCarrier",
                    obj.getValidatingCarrier());
        }

        if (obj.getBagDetails() != null) {
            BagDetails obva = obj.getBagDetails();
            ctx.startTag(0, "BagDetails");
            BagDetails.JiBX_farelogix_ndc_marshal_1_0(obva, ctx);
            ctx.endTag(0, "BagDetails");
        }

        ctx.popObject();
    }

    /**
     * Looks up the marshaller registered under this class name and hands this object to it.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.BaggageItemType").marshal(this, ctx);
    }

    /**
     * Reports true only when the current start tag carries a refs attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        boolean test = false;
        if (ctx.hasAttribute((String) null, "refs")) {
            test = true;
        }

        return test;
    }

    /**
     * True when the current element is any of the three children unmarshal accepts, letting a
     * caller decide whether content for this type is present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt((String) null, "Price")
                || ctx.isAt((String) null, "ValidatingCarrier")
                || ((IUnmarshallingContext) ctx).isAt((String) null, "BagDetails");
    }

    /**
     * Wrapper around the list of BagDetail entries; the list itself is read and written through
     * JiBX_farelogix_ndcMungeAdapter.
     */
    public static class BagDetails implements Serializable {
        /**
         * Starts out as an empty list rather than null, although the setter can still replace it
         * with null.
         */
        private List<BagDetail> bagDetailList = new ArrayList<>();

        public List<BagDetail> getBagDetailList() {
            return bagDetailList;
        }

        public void setBagDetailList(List<BagDetail> bagDetailList) {
            this.bagDetailList = bagDetailList;
        }

        public static BagDetails JiBX_farelogix_ndc_newinstance_1_0(BagDetails instance,
                                                                    UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new BagDetails();
            }
            return instance;
        }

        /**
         * Passes the current list through the adapter's newinstance method, fills it with the
         * adapter's read method and stores whatever list comes back.
         */
        public static BagDetails JiBX_farelogix_ndc_unmarshal_1_0(BagDetails obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setBagDetailList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_370(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getBagDetailList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Writes the current list through the adapter, with this wrapper on the context stack
         * while it runs.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(BagDetails obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_370(obj.getBagDetailList(), ctx);
            ctx.popObject();
        }

        /**
         * One bag detail: a required carrier, optional checked and carry-on allowances, a
         * disclosure, a price and an association.
         */
        public static class BagDetail implements Serializable {
            private String validatingCarrier;
            private CheckedBagAllowanceType checkedBags;
            private CarryOnAllowanceType carryOnBags;
            private BagDisclosureType disclosure;
            private Price price;
            private BagDetailAssociation bagDetailAssociation;

            public String getValidatingCarrier() {
                return validatingCarrier;
            }

            public void setValidatingCarrier(String validatingCarrier) {
                this.validatingCarrier = validatingCarrier;
            }

            public CheckedBagAllowanceType getCheckedBags() {
                return checkedBags;
            }

            public void setCheckedBags(CheckedBagAllowanceType checkedBags) {
                this.checkedBags = checkedBags;
            }

            public CarryOnAllowanceType getCarryOnBags() {
                return carryOnBags;
            }

            public void setCarryOnBags(CarryOnAllowanceType carryOnBags) {
                this.carryOnBags = carryOnBags;
            }

            public BagDisclosureType getDisclosure() {
                return disclosure;
            }

            public void setDisclosure(BagDisclosureType disclosure) {
                this.disclosure = disclosure;
            }

            public Price getPrice() {
                return price;
            }

            public void setPrice(Price price) {
                this.price = price;
            }

            public BagDetailAssociation getBagDetailAssociation() {
                return bagDetailAssociation;
            }

            public void setBagDetailAssociation(BagDetailAssociation bagDetailAssociation) {
                this.bagDetailAssociation = bagDetailAssociation;
            }

            public static BagDetail JiBX_farelogix_ndc_newinstance_1_0(BagDetail instance,
                                                                       UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new BagDetail();
                }

                return instance;
            }

            /**
             * Reads in the fixed order ValidatingCarrier, checked bags, carry-on bags, Disclosure,
             * Price, association. Every optional part that is absent is set to null, so an
             * instance being reused loses any earlier value.
             */
            public static BagDetail JiBX_farelogix_ndc_unmarshal_1_0(BagDetail obj,
                                                                     UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                // With no default argument the element is required, and the parse throws a
                // JiBXException when ValidatingCarrier is missing.
                obj.setValidatingCarrier(ctx.parseElementText((String) null,
                        "ValidatingCarrier"));
                CheckedBagAllowanceType checkedBags;
                // These allowance types are read through the unmarshaller registered under their
                // class name. isPresent asks that mapping whether the current element starts it,
                // so the element name comes from the mapping and not from this code.
                if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagAllowanceType").isPresent(ctx)) {
                    checkedBags = null;
                } else {
                    CheckedBagAllowanceType oldCheckedBags = obj.getCheckedBags();
                    // Hands over the old value so the registered unmarshaller can fill it in place
                    // instead of allocating.
                    checkedBags = (CheckedBagAllowanceType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagAllowanceType").unmarshal(oldCheckedBags,
                            ctx);
                }

                obj.setCheckedBags(checkedBags);
                CarryOnAllowanceType carryOnBags;
                if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnAllowanceType").isPresent(ctx)) {
                    carryOnBags = null;
                } else {
                    CarryOnAllowanceType oldCarryOnBags = obj.getCarryOnBags();
                    carryOnBags = (CarryOnAllowanceType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnAllowanceType").unmarshal(oldCarryOnBags,
                            ctx);
                }

                obj.setCarryOnBags(carryOnBags);
                if (((IUnmarshallingContext) ctx).isAt((String) null,
                        "Disclosure")) {
                    // Stops at the start tag while its attributes are still readable, so the
                    // Disclosure attributes are read before parsePastStartTag moves into its
                    // content.
                    ctx.parseToStartTag((String) null, "Disclosure");
                    obj.setDisclosure(BagDisclosureType.JiBX_farelogix_ndc_unmarshalAttr_1_0(BagDisclosureType.JiBX_farelogix_ndc_newinstance_1_0(obj.getDisclosure(),
                            ctx), ctx));
                    ctx.parsePastStartTag((String) null,
                            "Disclosure");
                    // Continues with the object that the attribute step just stored, reading its
                    // element content into the same instance.
                    obj.setDisclosure(BagDisclosureType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getDisclosure(),
                            ctx));
                    ctx.parsePastCurrentEndTag((String) null,
                            "Disclosure");
                } else {
                    obj.setDisclosure((BagDisclosureType) null);
                }

                if (((IUnmarshallingContext) ctx).isAt((String) null,
                        "Price")) {
                    ctx.parsePastStartTag((String) null,
                            "Price");
                    obj.setPrice(Price.JiBX_farelogix_ndc_unmarshal_1_0(Price.JiBX_farelogix_ndc_newinstance_1_0(obj.getPrice(),
                            ctx), ctx));
                    ctx.parsePastCurrentEndTag((String) null,
                            "Price");
                } else {
                    obj.setPrice((Price) null);
                }

                BagDetailAssociation association;
                // Read the same way as the allowance types, through the registered unmarshaller;
                // absence clears the field.
                if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").isPresent(ctx)) {
                    association = null;
                } else {
                    BagDetailAssociation oldAssociation = obj.getBagDetailAssociation();
                    association = (BagDetailAssociation) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").unmarshal(oldAssociation,
                            ctx);
                }

                obj.setBagDetailAssociation(association);
                ctx.popObject();
                return obj;
            }

            /**
             * Writes the parts in the same order unmarshal reads them. ValidatingCarrier is
             * written unconditionally because reading requires it.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(BagDetail obj,
                                                              MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.element(0, "ValidatingCarrier",
                        obj.getValidatingCarrier());
                if (obj.getCheckedBags() != null) {
                    CheckedBagAllowanceType obva = obj.getCheckedBags();
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.CheckedBagAllowanceType").marshal(obva, ctx);
                }

                if (obj.getCarryOnBags() != null) {
                    CarryOnAllowanceType obva = obj.getCarryOnBags();
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.CarryOnAllowanceType").marshal(obva, ctx);
                }

                if (obj.getDisclosure() != null) {
                    BagDisclosureType obva = obj.getDisclosure();
                    // Opens the tag without closing it, so BagDisclosureType can add attributes;
                    // closeStartContent then ends the start tag before the content is written.
                    ctx.startTagAttributes(0,
                            "Disclosure");
                    BagDisclosureType.JiBX_farelogix_ndc_marshalAttr_1_0(obva, ctx);
                    ctx.closeStartContent();
                    BagDisclosureType.JiBX_farelogix_ndc_marshal_1_0(obva, ctx);
                    ctx.endTag(0, "Disclosure");
                }

                if (obj.getPrice() != null) {
                    Price obva = obj.getPrice();
                    ctx.startTag(0, "Price");
                    Price.JiBX_farelogix_ndc_marshal_1_0(obva, ctx);
                    ctx.endTag(0, "Price");
                }

                if (obj.getBagDetailAssociation() != null) {
                    BagDetailAssociation obva = obj.getBagDetailAssociation();
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.BagDetailAssociation").marshal(obva, ctx);
                }

                ctx.popObject();
            }

            /**
             * Price as a choice of five forms. priceSelect records which one is chosen, and
             * setPriceSelect prevents switching the choice without clearing it first.
             */
            public static class Price implements Serializable {
                /**
                 * -1 means no form is chosen; 0 to 4 match the five choice constants below, in the
                 * order the setters use them.
                 */
                private int priceSelect = -1;
                private static final int AWARD_PRICING_CHOICE = 0;
                private static final int COMBINATION_PRICING_CHOICE = 1;
                private static final int SIMPLE_CURRENCY_PRICE_CHOICE = 2;
                private static final int DETAIL_CURRENCY_PRICE_CHOICE = 3;
                private static final int ENCODED_CURRENCY_PRICE_CHOICE = 4;
                private AwardPriceUnitType awardPricing;
                private CombinationPriceType combinationPricing;
                private SimpleCurrencyPrice simpleCurrencyPrice;
                private DetailCurrencyPriceType detailCurrencyPrice;
                private EncodedCurrencyPrice encodedCurrencyPrice;

                /**
                 * Accepts the first choice and any repeat of the same choice. For example, from -1
                 * a call with 2 stores 2; a later call with 2 passes, but a call with 0 throws
                 * IllegalStateException until clearPriceSelect resets the value to -1.
                 */
                private void setPriceSelect(int value) {
                    if (priceSelect == -1) {
                        priceSelect = value;
                    } else if (priceSelect != value) {
                        throw new IllegalStateException("Need to call clearPriceSelect() before changing existing choice");
                    }

                }

                /**
                 * Resets only the selection, not the stored members. A member set earlier keeps
                 * its value, but marshalling writes only the selected member.
                 */
                public void clearPriceSelect() {
                    priceSelect = -1;
                }

                /**
                 * True only when the award form is the chosen one, whatever the awardPricing field
                 * holds.
                 */
                public boolean ifAwardPricing() {
                    return priceSelect == 0;
                }

                public AwardPriceUnitType getAwardPricing() {
                    return awardPricing;
                }

                /**
                 * Marks the award form as chosen even when the argument is null; marshalling then
                 * writes nothing for this price.
                 */
                public void setAwardPricing(AwardPriceUnitType awardPricing) {
                    setPriceSelect(0);
                    this.awardPricing = awardPricing;
                }

                public boolean ifCombinationPricing() {
                    return priceSelect == 1;
                }

                public CombinationPriceType getCombinationPricing() {
                    return combinationPricing;
                }

                public void setCombinationPricing(CombinationPriceType combinationPricing) {
                    setPriceSelect(1);
                    this.combinationPricing = combinationPricing;
                }

                public boolean ifSimpleCurrencyPrice() {
                    return priceSelect == 2;
                }

                public SimpleCurrencyPrice getSimpleCurrencyPrice() {
                    return simpleCurrencyPrice;
                }

                public void setSimpleCurrencyPrice(SimpleCurrencyPrice simpleCurrencyPrice) {
                    setPriceSelect(2);
                    this.simpleCurrencyPrice = simpleCurrencyPrice;
                }

                public boolean ifDetailCurrencyPrice() {
                    return priceSelect == 3;
                }

                public DetailCurrencyPriceType getDetailCurrencyPrice() {
                    return detailCurrencyPrice;
                }

                public void setDetailCurrencyPrice(DetailCurrencyPriceType detailCurrencyPrice) {
                    setPriceSelect(3);
                    this.detailCurrencyPrice = detailCurrencyPrice;
                }

                public boolean ifEncodedCurrencyPrice() {
                    return priceSelect == 4;
                }

                public EncodedCurrencyPrice getEncodedCurrencyPrice() {
                    return encodedCurrencyPrice;
                }

                public void setEncodedCurrencyPrice(EncodedCurrencyPrice encodedCurrencyPrice) {
                    setPriceSelect(4);
                    this.encodedCurrencyPrice = encodedCurrencyPrice;
                }

                /**
                 * Reuses the given Price or creates one when it is null; any existing choice is
                 * kept, which matters for the read below.
                 */
                public static Price JiBX_farelogix_ndc_newinstance_1_0(Price instance,
                                                                       UnmarshallingContext ctx) throws JiBXException {
                    if (instance == null) {
                        instance = new Price();
                    }
                    return instance;
                }

                /**
                 * Tries the five forms in the fixed order award, combination, simple, detail,
                 * encoded and reads only the first whose mapping is present at the current
                 * element. When none matches, nothing is set and the selection stays as it was. If
                 * a reused instance already holds a different choice, the setter throws
                 * IllegalStateException.
                 */
                public static Price JiBX_farelogix_ndc_unmarshal_1_0(Price obj,
                                                                     UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(obj);
                    if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                        AwardPriceUnitType awardPricing;
                        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                            awardPricing = null;
                        } else {
                            AwardPriceUnitType oldAwardPricing = obj.getAwardPricing();
                            // Passes the previously stored award value so the unmarshaller can
                            // fill it in place.
                            awardPricing = (AwardPriceUnitType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(oldAwardPricing,
                                    ctx);
                        }

                        // Stores the award value and records choice 0 through setPriceSelect.
                        obj.setAwardPricing(awardPricing);
                    } else if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
                        CombinationPriceType combinationPricing;
                        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
                            combinationPricing = null;
                        } else {
                            CombinationPriceType oldCombinationPricing = obj.getCombinationPricing();
                            combinationPricing = (CombinationPriceType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(oldCombinationPricing,
                                    ctx);
                        }

                        // Records choice 1; this throws if a reused instance already selected
                        // another form.
                        obj.setCombinationPricing(combinationPricing);
                    } else if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
                        SimpleCurrencyPrice simpleCurrencyPrice;
                        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
                            simpleCurrencyPrice = null;
                        } else {
                            SimpleCurrencyPrice oldSimpleCurrencyPrice = obj.getSimpleCurrencyPrice();
                            simpleCurrencyPrice = (SimpleCurrencyPrice) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(oldSimpleCurrencyPrice,
                                    ctx);
                        }

                        // Records choice 2, under the same rule as the other setters.
                        obj.setSimpleCurrencyPrice(simpleCurrencyPrice);
                    } else if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
                        DetailCurrencyPriceType detailCurrencyPrice;
                        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
                            detailCurrencyPrice = null;
                        } else {
                            DetailCurrencyPriceType oldDetailCurrencyPrice = obj.getDetailCurrencyPrice();
                            detailCurrencyPrice = (DetailCurrencyPriceType) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").unmarshal(oldDetailCurrencyPrice,
                                    ctx);
                        }

                        // Records choice 3.
                        obj.setDetailCurrencyPrice(detailCurrencyPrice);
                    } else if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                        EncodedCurrencyPrice encodedCurrencyPrice;
                        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                            encodedCurrencyPrice = null;
                        } else {
                            EncodedCurrencyPrice oldEncodedCurrencyPrice = obj.getEncodedCurrencyPrice();
                            encodedCurrencyPrice = (EncodedCurrencyPrice) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(oldEncodedCurrencyPrice,
                                    ctx);
                        }

                        // Records choice 4.
                        obj.setEncodedCurrencyPrice(encodedCurrencyPrice);
                    }

                    // Pairs with the pushTrackedObject at the start of this method.
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Writes the selected member, when non-null, in the same order used for reading.
                 */
                public static void JiBX_farelogix_ndc_marshal_1_0(Price obj,
                                                                  MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(obj);
                    AwardPriceUnitType awardPricing;

                    // The five checks are not chained with else, but priceSelect holds a single
                    // value, so at most one block writes anything. A member left over from before
                    // clearPriceSelect fails its if-check and is not written.
                    if (obj.ifAwardPricing() && obj.getAwardPricing() != null) {
                        awardPricing = obj.getAwardPricing();
                        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(awardPricing, ctx);
                    }

                    CombinationPriceType combinationPricing;

                    // Runs only when choice 1 is selected and its value is non-null.
                    if (obj.ifCombinationPricing() && obj.getCombinationPricing() != null) {
                        combinationPricing = obj.getCombinationPricing();
                        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(combinationPricing, ctx);
                    }

                    SimpleCurrencyPrice simpleCurrencyPrice;
                    // Runs only when choice 2 is selected and its value is non-null.
                    if (obj.ifSimpleCurrencyPrice() && obj.getSimpleCurrencyPrice() != null) {
                        simpleCurrencyPrice = obj.getSimpleCurrencyPrice();
                        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(simpleCurrencyPrice, ctx);
                    }

                    DetailCurrencyPriceType detailCurrencyPrice;
                    // Runs only when choice 3 is selected and its value is non-null.
                    if (obj.ifDetailCurrencyPrice() && obj.getDetailCurrencyPrice() != null) {
                        detailCurrencyPrice = obj.getDetailCurrencyPrice();
                        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").marshal(detailCurrencyPrice, ctx);
                    }

                    EncodedCurrencyPrice encodedCurrencyPrice;
                    // Runs only when choice 4 is selected and its value is non-null.
                    if (obj.ifEncodedCurrencyPrice() && obj.getEncodedCurrencyPrice() != null) {
                        encodedCurrencyPrice = obj.getEncodedCurrencyPrice();
                        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(encodedCurrencyPrice, ctx);
                    }

                    // Pairs with the pushObject at the start; this pop runs whether or not any
                    // form was written.
                    ctx.popObject();
                }
            }
        }
    }

    /**
     * Names the binding factory class, between separator bars, that the JiBX runtime looks up for
     * this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    /**
     * Returns the same class name string that the marshaller and unmarshaller lookups use.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.BaggageItemType";
    }
}
