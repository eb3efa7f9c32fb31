/*
 * Holds a baggage offer and converts it to and from XML with JiBX. The total price is one of five
 * exclusive price kinds, tracked by an int selector that the first setter fixes. It also holds an
 * optional validating carrier string and optional bag details. The static unmarshal method reads
 * the TotalPrice, ValidatingCarrier and BagDetails elements in that fixed order. The marshal
 * method writes the same elements in the same order. The nested BagDetails class wraps a list
 * handled by an adapter. Each BagDetail in that list can carry a Price that is itself a second
 * five-way choice with its own selector, so the same set-then-clear rules apply at both levels.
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

public class BaggageOfferCoreType implements Serializable {
    /**
     * The value -1 means no price kind has been chosen. The values 0 to 4 are the constants below,
     * and only setTotalPriceSelect assigns them. With -1, every ifTotalPrice... test returns false
     * and the marshaller writes an empty TotalPrice element.
     */
    private int totalPriceSelect = -1;
    private static final int TOTAL_PRICE_AWARD_PRICING_CHOICE = 0;
    private static final int TOTAL_PRICE_COMBINATION_PRICING_CHOICE = 1;
    private static final int TOTAL_PRICE_SIMPLE_CURRENCY_PRICE_CHOICE = 2;
    private static final int TOTAL_PRICE_DETAIL_CURRENCY_PRICE_CHOICE = 3;
    private static final int TOTAL_PRICE_ENCODED_CURRENCY_PRICE_CHOICE = 4;
    /**
     * Only one of these five fields is meant to be current at a time, namely the one whose
     * constant equals totalPriceSelect. Fields for other kinds may still hold stale values after
     * clearTotalPriceSelect() is called.
     */
    private AwardPriceUnitType totalPriceAwardPricing;
    private CombinationPriceType totalPriceCombinationPricing;
    private SimpleCurrencyPrice totalPriceSimpleCurrencyPrice;
    private DetailCurrencyPriceType totalPriceDetailCurrencyPrice;
    private EncodedCurrencyPrice totalPriceEncodedCurrencyPrice;
    private String validatingCarrier;
    private BagDetails bagDetails;

    /**
     * The first call records the choice. A repeat call with the same choice does nothing. A call
     * with a different choice throws IllegalStateException. For example,
     * setTotalPriceSimpleCurrencyPrice sets the selector to 2, and a later
     * setTotalPriceDetailCurrencyPrice passes 3, and since 3 != 2 it throws.
     */
    private void setTotalPriceSelect(int choiceValue) {
        if (totalPriceSelect == -1) {
            totalPriceSelect = choiceValue;
        } else if (totalPriceSelect != choiceValue) {
            throw new IllegalStateException
                ("Need to call clearTotalPriceSelect() before changing existing choice");
        }
    }

    /**
     * This resets only the selector. The value stored under the previous choice stays in its
     * field, but the marshaller, which tests the selector, no longer writes it.
     */
    public void clearTotalPriceSelect() {
        totalPriceSelect = -1;
    }

    /**
     * Each if... method compares the selector with one constant. At most one of the five can
     * return true, because the selector holds a single value.
     */
    public boolean ifTotalPriceAwardPricing() {
        return totalPriceSelect == TOTAL_PRICE_AWARD_PRICING_CHOICE;
    }

    public AwardPriceUnitType getTotalPriceAwardPricing() {
        return totalPriceAwardPricing;
    }

    public void setTotalPriceAwardPricing(AwardPriceUnitType totalPriceAwardPricing) {
        // The selector is set before the field is assigned, so a rejected choice throws and leaves
        // this field untouched. Passing null still fixes the choice at 0; the marshaller then
        // skips the null value and writes an empty TotalPrice.
        setTotalPriceSelect(TOTAL_PRICE_AWARD_PRICING_CHOICE);
        this.totalPriceAwardPricing = totalPriceAwardPricing;
    }

    public boolean ifTotalPriceCombinationPricing() {
        return totalPriceSelect == TOTAL_PRICE_COMBINATION_PRICING_CHOICE;
    }

    public CombinationPriceType getTotalPriceCombinationPricing() {
        return totalPriceCombinationPricing;
    }

    /**
     * This follows the same order as the award setter. The choice becomes 1 even when the argument
     * is null, and switching away from another current kind requires clearTotalPriceSelect()
     * first.
     */
    public void setTotalPriceCombinationPricing(CombinationPriceType totalPriceCombinationPricing) {
        setTotalPriceSelect(TOTAL_PRICE_COMBINATION_PRICING_CHOICE);
        this.totalPriceCombinationPricing = totalPriceCombinationPricing;
    }

    public boolean ifTotalPriceSimpleCurrencyPrice() {
        return totalPriceSelect == TOTAL_PRICE_SIMPLE_CURRENCY_PRICE_CHOICE;
    }

    public SimpleCurrencyPrice getTotalPriceSimpleCurrencyPrice() {
        return totalPriceSimpleCurrencyPrice;
    }

    public void setTotalPriceSimpleCurrencyPrice(SimpleCurrencyPrice totalPriceSimpleCurrencyPrice) {
        setTotalPriceSelect(TOTAL_PRICE_SIMPLE_CURRENCY_PRICE_CHOICE);
        this.totalPriceSimpleCurrencyPrice = totalPriceSimpleCurrencyPrice;
    }

    public boolean ifTotalPriceDetailCurrencyPrice() {
        return totalPriceSelect == TOTAL_PRICE_DETAIL_CURRENCY_PRICE_CHOICE;
    }

    public DetailCurrencyPriceType getTotalPriceDetailCurrencyPrice() {
        return totalPriceDetailCurrencyPrice;
    }

    public void setTotalPriceDetailCurrencyPrice(DetailCurrencyPriceType totalPriceDetailCurrencyPrice) {
        setTotalPriceSelect(TOTAL_PRICE_DETAIL_CURRENCY_PRICE_CHOICE);
        this.totalPriceDetailCurrencyPrice = totalPriceDetailCurrencyPrice;
    }

    public boolean ifTotalPriceEncodedCurrencyPrice() {
        return totalPriceSelect == TOTAL_PRICE_ENCODED_CURRENCY_PRICE_CHOICE;
    }

    public EncodedCurrencyPrice getTotalPriceEncodedCurrencyPrice() {
        return totalPriceEncodedCurrencyPrice;
    }

    public void setTotalPriceEncodedCurrencyPrice(EncodedCurrencyPrice totalPriceEncodedCurrencyPrice) {
        setTotalPriceSelect(TOTAL_PRICE_ENCODED_CURRENCY_PRICE_CHOICE);
        this.totalPriceEncodedCurrencyPrice = totalPriceEncodedCurrencyPrice;
    }

    /**
     * ValidatingCarrier and BagDetails are independent of the price selector. Their setters accept
     * any value, including null, which makes the marshaller omit the element.
     */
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

    /**
     * JiBX's binding directory reads this static field to find the binding factory class that
     * handles this type. Removing or renaming the field breaks runtime lookup of the binding for
     * BaggageOfferCoreType.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Unmarshal XML data into the given object.
     * 
     * @param obj object to fill
     * @param ctx unmarshalling context
     * @return the filled object
     * @throws JiBXException
     */
    public static BaggageOfferCoreType JiBX_farelogix_ndc_unmarshal_1_0(BaggageOfferCoreType obj,
        UnmarshallingContext ctx) throws JiBXException {
    // This makes obj the current object of the unmarshalling context while its children are read.
    // It must be balanced by the popObject() call before returning.
    ctx.pushTrackedObject(obj);

    // begin unmarshalling for bean mapping
    ctx.parsePastStartTag(null, "TotalPrice");
    // TotalPrice has just been entered as a required element. The five unmarshallers, looked up by
    // class name, are tried in order, and the first whose isPresent matches the current element
    // wins. If none matches, no setter runs and the selector keeps its prior value. On a reused
    // obj whose earlier choice differs from the XML, the setter throws IllegalStateException.
    if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
        AwardPriceUnitType deserobj;
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
            // The existing child object, if any, is handed to the unmarshaller so it can fill that
            // instance rather than create a new one.
            AwardPriceUnitType tempobj = obj.getTotalPriceAwardPricing();
            deserobj = (AwardPriceUnitType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(tempobj, ctx);
        } else {
            deserobj = null;
        }
        // Calling the setter both stores the parsed value and fixes the selector at the award
        // choice.
        obj.setTotalPriceAwardPricing(deserobj);
    } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
        CombinationPriceType deserobj;
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").isPresent(ctx)) {
            CombinationPriceType tempobj = obj.getTotalPriceCombinationPricing();
            deserobj = (CombinationPriceType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(tempobj, ctx);
        } else {
            deserobj = null;
        }
        obj.setTotalPriceCombinationPricing(deserobj);
    } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
        SimpleCurrencyPrice deserobj;
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").isPresent(ctx)) {
            SimpleCurrencyPrice tempobj = obj.getTotalPriceSimpleCurrencyPrice();
            deserobj = (SimpleCurrencyPrice)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(tempobj, ctx);
        } else {
            deserobj = null;
        }
        obj.setTotalPriceSimpleCurrencyPrice(deserobj);
    } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
        DetailCurrencyPriceType deserobj;
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").isPresent(ctx)) {
            DetailCurrencyPriceType tempobj = obj.getTotalPriceDetailCurrencyPrice();
            deserobj = (DetailCurrencyPriceType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").unmarshal(tempobj, ctx);
        } else {
            deserobj = null;
        }
        obj.setTotalPriceDetailCurrencyPrice(deserobj);
    } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
        EncodedCurrencyPrice deserobj;
        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
            EncodedCurrencyPrice tempobj = obj.getTotalPriceEncodedCurrencyPrice();
            deserobj = (EncodedCurrencyPrice)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(tempobj, ctx);
        } else {
            deserobj = null;
        }
        obj.setTotalPriceEncodedCurrencyPrice(deserobj);
    }
    // The next event must be the TotalPrice end tag. Any content left after the chosen price makes
    // this call fail with a JiBXException.
    ctx.parsePastCurrentEndTag(null, "TotalPrice");

    // With the three-argument form, the trailing null is the default returned when
    // ValidatingCarrier is absent, so this element is optional here.
    obj.setValidatingCarrier(ctx.parseElementText(null, "ValidatingCarrier", null));
    
    // BagDetails is optional. When it is present, the wrapper start tag is consumed here and the
    // nested unmarshal reads only the content between the tags.
    if (((IUnmarshallingContext)ctx).isAt(null, "BagDetails")) {
        ctx.parsePastStartTag(null, "BagDetails");
        BagDetails contentobj = obj.getBagDetails();
        
            // newinstance returns the existing BagDetails or a new one if it is null, and
            // unmarshal then fills it.
            contentobj = BagDetails.JiBX_farelogix_ndc_unmarshal_1_0(
                BagDetails.JiBX_farelogix_ndc_newinstance_1_0(contentobj,ctx), ctx);
        
        obj.setBagDetails(contentobj);
        ctx.parsePastCurrentEndTag(null, "BagDetails");
    } else {
        // When the element is absent, the field is set to null, so a reused obj does not keep bag
        // details from an earlier parse.
        obj.setBagDetails((BagDetails) null);
    }

    ctx.popObject();
    return obj;
}

    /**
     * Marshal object to XML data.
     * 
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(BaggageOfferCoreType obj,
        MarshallingContext ctx) throws JiBXException {
    // Only the totalPrice field named by totalPriceSelect is written inside TotalPrice, so a value
    // left after clearTotalPriceSelect() followed by another setter is not written.
    ctx.pushObject(obj);

    // begin marshalling for bean mapping
    ctx.startTagNamespaces(0, "TotalPrice",
        new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
    // Each write requires both that the selector names this kind and that the value is non-null. A
    // selected kind holding null therefore produces an empty TotalPrice.
    if (obj.ifTotalPriceAwardPricing() && obj.getTotalPriceAwardPricing() != null) {
        AwardPriceUnitType objfield = obj.getTotalPriceAwardPricing();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(objfield, ctx);
    }
    if (obj.ifTotalPriceCombinationPricing() && obj.getTotalPriceCombinationPricing() != null) {
        CombinationPriceType objfield = obj.getTotalPriceCombinationPricing();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(objfield, ctx);
    }
    if (obj.ifTotalPriceSimpleCurrencyPrice() && obj.getTotalPriceSimpleCurrencyPrice() != null) {
        SimpleCurrencyPrice objfield = obj.getTotalPriceSimpleCurrencyPrice();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(objfield, ctx);
    }
    if (obj.ifTotalPriceDetailCurrencyPrice() && obj.getTotalPriceDetailCurrencyPrice() != null) {
        DetailCurrencyPriceType objfield = obj.getTotalPriceDetailCurrencyPrice();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").marshal(objfield, ctx);
    }
    if (obj.ifTotalPriceEncodedCurrencyPrice() && obj.getTotalPriceEncodedCurrencyPrice() != null) {
        EncodedCurrencyPrice objfield = obj.getTotalPriceEncodedCurrencyPrice();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(objfield, ctx);
    }
    // TotalPrice is always written, even when nothing is selected, because the unmarshaller
    // requires it.
    ctx.endTag(0, "TotalPrice");

    // A null carrier is omitted. This matches the optional three-argument read, so a round trip
    // keeps it null.
    if (obj.getValidatingCarrier() != null) {
        ctx.element(0, "ValidatingCarrier", obj.getValidatingCarrier());
    }
    
    // The wrapper tags are written here, and BagDetails' own marshal writes only the list content
    // in between.
    if (obj.getBagDetails() != null) {
        BagDetails bagDetails = obj.getBagDetails();
        ctx.startTag(0, "BagDetails");
        BagDetails.JiBX_farelogix_ndc_marshal_1_0(bagDetails, ctx);
        ctx.endTag(0, "BagDetails");
    }

    ctx.popObject();
}

    /**
     * Return the given instance, or a new one if it is null.
     * 
     * @param object object to use if already created
     * @param ctx unmarshalling context
     * @return instance of this class
     * @throws JiBXException
     */
    public static BaggageOfferCoreType JiBX_farelogix_ndc_newinstance_1_0(BaggageOfferCoreType object,
        UnmarshallingContext ctx) throws JiBXException {
        // A caller-supplied instance is reused as is. Otherwise a fresh object with selector -1
        // and all fields null is made.
        if (object == null) {
            object = new BaggageOfferCoreType();
        }
        return object;
    }

    /**
     * Test if object can be unmarshalled.
     * 
     * @param ctx unmarshalling context
     * @return true if this object can be unmarshalled
     * @throws JiBXException
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
        throws JiBXException {
        // This only checks whether the current element is one of the three names the unmarshaller
        // reads. It consumes no input.
        return ((IUnmarshallingContext)ctx).isAt(null, "TotalPrice") ||
            ctx.isAt(null, "ValidatingCarrier") ||
            ((IUnmarshallingContext)ctx).isAt(null, "BagDetails");
    }


    /**
     * BagDetails starts with an empty ArrayList, so the getter returns non-null unless
     * setBagDetailList(null) was called.
     */
    public static class BagDetails implements Serializable {
        private List<BagDetail> bagDetailList = new ArrayList<BagDetail>();

        public List<BagDetail> getBagDetailList() {
            return bagDetailList;
        }

        /**
         * The given list reference is stored directly, so later changes the caller makes to that
         * list are seen here and get marshalled.
         */
        public void setBagDetailList(List<BagDetail> bagDetailList) {
            this.bagDetailList = bagDetailList;
        }

        public static BagDetails JiBX_farelogix_ndc_newinstance_1_0(BagDetails object,
            UnmarshallingContext ctx) throws JiBXException {
            if (object == null) {
                object = new BagDetails();
            }
            return object;
        }

        public static BagDetails JiBX_farelogix_ndc_unmarshal_1_0(BagDetails obj,
            UnmarshallingContext ctx) throws JiBXException {
        // The current list is passed through the adapter's newinstance and then its unmarshal
        // method. The resulting list replaces the field.
        ctx.pushTrackedObject(obj);

        // begin unmarshalling for bean mapping
            
        obj.setBagDetailList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_377(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
            obj.getBagDetailList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

        public static void JiBX_farelogix_ndc_marshal_1_0(BagDetails obj,
            MarshallingContext ctx) throws JiBXException {
        // The list content is written by the adapter. The BagDetails wrapper tags come from the
        // enclosing marshal call.
        ctx.pushObject(obj);

        // begin marshalling for bean mapping
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_377(
            obj.getBagDetailList(), ctx);
        ctx.popObject();
    }


        /**
         * BagDetail has no choice selector. Each of its six fields is set or read independently.
         */
        public static class BagDetail implements Serializable {
            private String validatingCarrier;
            private BagOfferAssocType associations;
            private CheckedBagAllowanceType checkedBags;
            private CarryOnAllowanceType carryOnBags;
            private BagDisclosureType disclosure;
            private Price price;

            public String getValidatingCarrier() {
                return validatingCarrier;
            }

            public void setValidatingCarrier(String validatingCarrier) {
                this.validatingCarrier = validatingCarrier;
            }

            public BagOfferAssocType getAssociations() {
                return associations;
            }

            public void setAssociations(BagOfferAssocType associations) {
                this.associations = associations;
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

            public static BagDetail JiBX_farelogix_ndc_newinstance_1_0(BagDetail object,
                UnmarshallingContext ctx) throws JiBXException {
                if (object == null) {
                    object = new BagDetail();
                }
                return object;
            }

            public static BagDetail JiBX_farelogix_ndc_unmarshal_1_0(BagDetail obj,
                UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);

            // begin unmarshalling for bean mapping
            obj.setValidatingCarrier(ctx.parseElementText(null, "ValidatingCarrier"));
            
            // Associations is optional. An absent element nulls the field so a reused detail drops
            // its old associations.
            if (((IUnmarshallingContext)ctx).isAt(null, "Associations")) {
                ctx.parsePastStartTag(null, "Associations");
                BagOfferAssocType contentobj = obj.getAssociations();
                
                    contentobj = BagOfferAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
                        BagOfferAssocType.JiBX_farelogix_ndc_newinstance_1_0(contentobj,ctx), ctx);
                
                obj.setAssociations(contentobj);
                ctx.parsePastCurrentEndTag(null, "Associations");
            } else {
                obj.setAssociations((BagOfferAssocType) null);
            }
            CheckedBagAllowanceType checkedBagsobj;
            // Checked and carry-on bag allowances are read through mapping unmarshallers looked up
            // by class name. These handle their own element tags, which is why no
            // parsePastStartTag surrounds them.
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagAllowanceType").isPresent(ctx)) {
                CheckedBagAllowanceType tempobj = obj.getCheckedBags();
                checkedBagsobj = (CheckedBagAllowanceType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagAllowanceType").unmarshal(tempobj, ctx);
            } else {
                checkedBagsobj = null;
            }
            obj.setCheckedBags(checkedBagsobj);
            CarryOnAllowanceType carryOnBagsobj;
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnAllowanceType").isPresent(ctx)) {
                CarryOnAllowanceType tempobj = obj.getCarryOnBags();
                carryOnBagsobj = (CarryOnAllowanceType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnAllowanceType").unmarshal(tempobj, ctx);
            } else {
                carryOnBagsobj = null;
            }
            obj.setCarryOnBags(carryOnBagsobj);
            
            if (((IUnmarshallingContext)ctx).isAt(null, "Disclosure")) {
                // parseToStartTag stops at the Disclosure start tag without consuming it, so its
                // attributes can be read first. parsePastStartTag then moves into the element
                // content.
                ctx.parseToStartTag(null, "Disclosure");
                BagDisclosureType contentobj = obj.getDisclosure();
                
        // The attribute pass goes first and its result is stored. That way getDisclosure() in the
        // content pass below returns the same instance, and both passes fill one object.
        contentobj = BagDisclosureType.JiBX_farelogix_ndc_unmarshalAttr_1_0(BagDisclosureType.JiBX_farelogix_ndc_newinstance_1_0(contentobj, ctx), ctx);
                obj.setDisclosure(contentobj);
                ctx.parsePastStartTag(null, "Disclosure");
                contentobj = BagDisclosureType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getDisclosure(), ctx);
                obj.setDisclosure(contentobj);
                ctx.parsePastCurrentEndTag(null, "Disclosure");
            } else {
                obj.setDisclosure((BagDisclosureType) null);
            }
            
            // Price is optional and is read like BagDetails. An absent Price element sets the
            // field to null.
            if (((IUnmarshallingContext)ctx).isAt(null, "Price")) {
                ctx.parsePastStartTag(null, "Price");
                Price contentobj = obj.getPrice();
                
                    contentobj = Price.JiBX_farelogix_ndc_unmarshal_1_0(
                        Price.JiBX_farelogix_ndc_newinstance_1_0(contentobj,ctx), ctx);
                
                obj.setPrice(contentobj);
                ctx.parsePastCurrentEndTag(null, "Price");
            } else {
                obj.setPrice((Price) null);
            }

            ctx.popObject();
            return obj;
        }

            public static void JiBX_farelogix_ndc_marshal_1_0(BagDetail obj,
                MarshallingContext ctx) throws JiBXException {
            // ValidatingCarrier is written without a null check, which matches the required read
            // in unmarshal. The optional elements after it each get a null guard and keep the same
            // order as the read.
            ctx.pushObject(obj);

            // begin marshalling for bean mapping
            ctx.element(0, "ValidatingCarrier", obj.getValidatingCarrier());
            if (obj.getAssociations() != null) {
                BagOfferAssocType associations1 = obj.getAssociations();
                ctx.startTag(0, "Associations");
                BagOfferAssocType.JiBX_farelogix_ndc_marshal_1_0(associations1, ctx);
                ctx.endTag(0, "Associations");
            }
            // The mapping marshallers for the two allowance types write their own element names,
            // so no startTag or endTag appears here.
            if (obj.getCheckedBags() != null) {
                CheckedBagAllowanceType checkedBags1 = obj.getCheckedBags();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CheckedBagAllowanceType").marshal(checkedBags1, ctx);
            }
            if (obj.getCarryOnBags() != null) {
                CarryOnAllowanceType carryOnBags1 = obj.getCarryOnBags();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CarryOnAllowanceType").marshal(carryOnBags1, ctx);
            }
            // The start tag is opened for attributes, the attributes are written, and
            // closeStartContent ends the start tag before the content is written. This order is
            // required, because attributes cannot follow content.
            if (obj.getDisclosure() != null) {
                BagDisclosureType disclosure1 = obj.getDisclosure();
                ctx.startTagAttributes(0, "Disclosure");
                BagDisclosureType.JiBX_farelogix_ndc_marshalAttr_1_0(disclosure1, ctx);
                ctx.closeStartContent();
                BagDisclosureType.JiBX_farelogix_ndc_marshal_1_0(disclosure1, ctx);
                ctx.endTag(0, "Disclosure");
            }
            if (obj.getPrice() != null) {
                Price price1 = obj.getPrice();
                ctx.startTag(0, "Price");
                Price.JiBX_farelogix_ndc_marshal_1_0(price1, ctx);
                ctx.endTag(0, "Price");
            }
            ctx.popObject();
        }


            /**
             * Price is a second five-way choice with its own selector. Its constant order differs
             * from the outer class: here detail is 2, encoded is 3 and simple is 4. The encoded
             * and simple kinds also use different value types.
             */
            public static class Price implements Serializable {
                private int priceSelect = -1;
                private static final int AWARD_PRICING_CHOICE = 0;
                private static final int COMBINATION_PRICING_CHOICE = 1;
                private static final int DETAIL_CURRENCY_PRICE_CHOICE = 2;
                private static final int ENCODED_CURRENCY_PRICE_CHOICE = 3;
                private static final int SIMPLE_CURRENCY_PRICE_CHOICE = 4;
                private AwardPriceUnitType awardPricing;
                private CombinationPriceType combinationPricing;
                private DetailCurrencyPriceType detailCurrencyPrice;
                private CurrencyAmountEncodedType encodedCurrencyPrice;
                private CurrencyAmountOptType simpleCurrencyPrice;

                /**
                 * This follows the same rules as setTotalPriceSelect. The first choice sticks, the
                 * same choice repeated is accepted, and a different one throws
                 * IllegalStateException until clearPriceSelect() is called.
                 */
                private void setPriceSelect(int choiceValue) {
                    if (priceSelect == -1) {
                        priceSelect = choiceValue;
                    } else if (priceSelect != choiceValue) {
                        throw new IllegalStateException
                            ("Need to call clearPriceSelect() before changing existing choice");
                    }
                }

                /**
                 * Resets only the selector and leaves the previously stored value in its field.
                 * Like the outer class, Price's marshaller tests the selector, so after
                 * clearing, nothing is written until a setter is called.
                 */
                public void clearPriceSelect() {
                    priceSelect = -1;
                }

                public boolean ifAwardPricing() {
                    return priceSelect == AWARD_PRICING_CHOICE;
                }

                public AwardPriceUnitType getAwardPricing() {
                    return awardPricing;
                }

                /**
                 * The selector is fixed before assignment. A null argument still makes
                 * AwardPricing the current choice.
                 */
                public void setAwardPricing(AwardPriceUnitType awardPricing) {
                    setPriceSelect(AWARD_PRICING_CHOICE);
                    this.awardPricing = awardPricing;
                }

                public boolean ifCombinationPricing() {
                    return priceSelect == COMBINATION_PRICING_CHOICE;
                }

                public CombinationPriceType getCombinationPricing() {
                    return combinationPricing;
                }

                public void setCombinationPricing(CombinationPriceType combinationPricing) {
                    setPriceSelect(COMBINATION_PRICING_CHOICE);
                    this.combinationPricing = combinationPricing;
                }

                public boolean ifDetailCurrencyPrice() {
                    return priceSelect == DETAIL_CURRENCY_PRICE_CHOICE;
                }

                public DetailCurrencyPriceType getDetailCurrencyPrice() {
                    return detailCurrencyPrice;
                }

                public void setDetailCurrencyPrice(DetailCurrencyPriceType detailCurrencyPrice) {
                    setPriceSelect(DETAIL_CURRENCY_PRICE_CHOICE);
                    this.detailCurrencyPrice = detailCurrencyPrice;
                }

                public boolean ifEncodedCurrencyPrice() {
                    return priceSelect == ENCODED_CURRENCY_PRICE_CHOICE;
                }

                public CurrencyAmountEncodedType getEncodedCurrencyPrice() {
                    return encodedCurrencyPrice;
                }

                /**
                 * The selector is fixed to 3 before assignment. A call while another kind is
                 * current throws without storing the value.
                 */
                public void setEncodedCurrencyPrice(CurrencyAmountEncodedType encodedCurrencyPrice) {
                    setPriceSelect(ENCODED_CURRENCY_PRICE_CHOICE);
                    this.encodedCurrencyPrice = encodedCurrencyPrice;
                }

                public boolean ifSimpleCurrencyPrice() {
                    return priceSelect == SIMPLE_CURRENCY_PRICE_CHOICE;
                }

                public CurrencyAmountOptType getSimpleCurrencyPrice() {
                    return simpleCurrencyPrice;
                }

                public void setSimpleCurrencyPrice(CurrencyAmountOptType simpleCurrencyPrice) {
                    setPriceSelect(SIMPLE_CURRENCY_PRICE_CHOICE);
                    this.simpleCurrencyPrice = simpleCurrencyPrice;
                }

                public static Price JiBX_farelogix_ndc_newinstance_1_0(Price object,
                    UnmarshallingContext ctx) throws JiBXException {
                    if (object == null) {
                        object = new Price();
                    }
                    return object;
                }

                public static Price JiBX_farelogix_ndc_unmarshal_1_0(Price obj,
                    UnmarshallingContext ctx) throws JiBXException {
                // Elements are matched by name in this order, and only the first present one is
                // read. If none of the five appears, nothing is set and the selector keeps its
                // prior value, so marshalling writes an empty Price.
                ctx.pushTrackedObject(obj);

                // begin unmarshalling for bean mapping
                if (((IUnmarshallingContext)ctx).isAt(null, "AwardPricing")) {
                    
                    if (((IUnmarshallingContext)ctx).isAt(null, "AwardPricing")) {
                        // AwardPricing and CombinationPricing are read without an attribute pass,
                        // so the start tag is consumed at once.
                        ctx.parsePastStartTag(null, "AwardPricing");
                        AwardPriceUnitType contentobj = obj.getAwardPricing();
                        
                            contentobj = AwardPriceUnitType.JiBX_farelogix_ndc_unmarshal_1_0(
                                AwardPriceUnitType.JiBX_farelogix_ndc_newinstance_1_0(contentobj,ctx), ctx);
                        
                        obj.setAwardPricing(contentobj);
                        ctx.parsePastCurrentEndTag(null, "AwardPricing");
                    } else {
                        obj.setAwardPricing((AwardPriceUnitType) null);
                    }
                } else if (((IUnmarshallingContext)ctx).isAt(null, "CombinationPricing")) {
                    
                    if (((IUnmarshallingContext)ctx).isAt(null, "CombinationPricing")) {
                        ctx.parsePastStartTag(null, "CombinationPricing");
                        CombinationPriceType contentobj = obj.getCombinationPricing();
                        
                            contentobj = CombinationPriceType.JiBX_farelogix_ndc_unmarshal_1_0(
                                CombinationPriceType.JiBX_farelogix_ndc_newinstance_1_0(contentobj,ctx), ctx);
                        
                        obj.setCombinationPricing(contentobj);
                        ctx.parsePastCurrentEndTag(null, "CombinationPricing");
                    } else {
                        obj.setCombinationPricing((CombinationPriceType) null);
                    }
                } else if (((IUnmarshallingContext)ctx).isAt(null, "DetailCurrencyPrice")) {
                    
                    if (((IUnmarshallingContext)ctx).isAt(null, "DetailCurrencyPrice")) {
                        // The three currency kinds carry attributes. Each is read in two passes:
                        // an attribute pass at the start tag, then a content pass after it.
                        ctx.parseToStartTag(null, "DetailCurrencyPrice");
                        DetailCurrencyPriceType contentobj = obj.getDetailCurrencyPrice();
                        
            // This uses the _2_0 newinstance, attribute and content methods of
            // DetailCurrencyPriceType, which match the marshalAttr_2_0 and marshal_2_0 pair used
            // when writing.
            contentobj = DetailCurrencyPriceType.JiBX_farelogix_ndc_unmarshalAttr_2_0(DetailCurrencyPriceType.JiBX_farelogix_ndc_newinstance_2_0(contentobj, ctx), ctx);
                        // The value is stored after the attribute pass so the content pass works
                        // on the same instance. The second setDetailCurrencyPrice call passes the
                        // selector check because it repeats choice 2.
                        obj.setDetailCurrencyPrice(contentobj);
                        ctx.parsePastStartTag(null, "DetailCurrencyPrice");
                        contentobj = DetailCurrencyPriceType.JiBX_farelogix_ndc_unmarshal_2_0(obj.getDetailCurrencyPrice(), ctx);
                        obj.setDetailCurrencyPrice(contentobj);
                        ctx.parsePastCurrentEndTag(null, "DetailCurrencyPrice");
                    } else {
                        obj.setDetailCurrencyPrice((DetailCurrencyPriceType) null);
                    }
                } else if (((IUnmarshallingContext)ctx).isAt(null, "EncodedCurrencyPrice")) {
                    
                    if (((IUnmarshallingContext)ctx).isAt(null, "EncodedCurrencyPrice")) {
                        ctx.parseToStartTag(null, "EncodedCurrencyPrice");
                        CurrencyAmountEncodedType contentobj = obj.getEncodedCurrencyPrice();
                        
            // This is the same two-pass pattern for the encoded price. The first setter call fixes
            // choice 3, and the repeat after the content pass is accepted.
            contentobj = CurrencyAmountEncodedType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountEncodedType.JiBX_farelogix_ndc_newinstance_1_0(contentobj, ctx), ctx);
                        obj.setEncodedCurrencyPrice(contentobj);
                        ctx.parsePastStartTag(null, "EncodedCurrencyPrice");
                        contentobj = CurrencyAmountEncodedType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getEncodedCurrencyPrice(), ctx);
                        obj.setEncodedCurrencyPrice(contentobj);
                        ctx.parsePastCurrentEndTag(null, "EncodedCurrencyPrice");
                    } else {
                        obj.setEncodedCurrencyPrice((CurrencyAmountEncodedType) null);
                    }
                } else if (((IUnmarshallingContext)ctx).isAt(null, "SimpleCurrencyPrice")) {
                    
                    if (((IUnmarshallingContext)ctx).isAt(null, "SimpleCurrencyPrice")) {
                        ctx.parseToStartTag(null, "SimpleCurrencyPrice");
                        CurrencyAmountOptType contentobj = obj.getSimpleCurrencyPrice();
                        
            // The simple price is also read in two passes, attributes then content, and both
            // setter calls fix and then repeat choice 4.
            contentobj = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0(CurrencyAmountOptType.JiBX_farelogix_ndc_newinstance_1_0(contentobj, ctx), ctx);
                        obj.setSimpleCurrencyPrice(contentobj);
                        ctx.parsePastStartTag(null, "SimpleCurrencyPrice");
                        contentobj = CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getSimpleCurrencyPrice(), ctx);
                        obj.setSimpleCurrencyPrice(contentobj);
                        ctx.parsePastCurrentEndTag(null, "SimpleCurrencyPrice");
                    } else {
                        obj.setSimpleCurrencyPrice((CurrencyAmountOptType) null);
                    }
                }

                ctx.popObject();
                return obj;
            }

                public static void JiBX_farelogix_ndc_marshal_1_0(Price obj,
                    MarshallingContext ctx) throws JiBXException {
                // At most one branch below runs, because the selector holds one value. With the
                // selector at -1, the Price element is written with no content.
                ctx.pushObject(obj);

                // begin marshalling for bean mapping
                if (obj.ifAwardPricing()) {
                    AwardPriceUnitType awardPricing1 = obj.getAwardPricing();
                    // AwardPricing has no attribute pass, so a plain startTag is used before its
                    // content is marshalled.
                    ctx.startTag(0, "AwardPricing");
                    AwardPriceUnitType.JiBX_farelogix_ndc_marshal_1_0(awardPricing1, ctx);
                    ctx.endTag(0, "AwardPricing");
                }
                if (obj.ifCombinationPricing()) {
                    CombinationPriceType combinationPricing1 = obj.getCombinationPricing();
                    ctx.startTag(0, "CombinationPricing");
                    CombinationPriceType.JiBX_farelogix_ndc_marshal_1_0(combinationPricing1, ctx);
                    ctx.endTag(0, "CombinationPricing");
                }
                if (obj.ifDetailCurrencyPrice()) {
                    DetailCurrencyPriceType detailCurrencyPrice1 = obj.getDetailCurrencyPrice();
                    // The attributes are written between startTagAttributes and closeStartContent,
                    // and the element content follows. This mirrors the two-pass read.
                    ctx.startTagAttributes(0, "DetailCurrencyPrice");
                    DetailCurrencyPriceType.JiBX_farelogix_ndc_marshalAttr_2_0(detailCurrencyPrice1, ctx);
                    ctx.closeStartContent();
                    DetailCurrencyPriceType.JiBX_farelogix_ndc_marshal_2_0(detailCurrencyPrice1, ctx);
                    ctx.endTag(0, "DetailCurrencyPrice");
                }
                if (obj.ifEncodedCurrencyPrice()) {
                    CurrencyAmountEncodedType encodedCurrencyPrice1 = obj.getEncodedCurrencyPrice();
                    ctx.startTagAttributes(0, "EncodedCurrencyPrice");
                    CurrencyAmountEncodedType.JiBX_farelogix_ndc_marshalAttr_1_0(encodedCurrencyPrice1, ctx);
                    ctx.closeStartContent();
                    CurrencyAmountEncodedType.JiBX_farelogix_ndc_marshal_1_0(encodedCurrencyPrice1, ctx);
                    ctx.endTag(0, "EncodedCurrencyPrice");
                }
                if (obj.ifSimpleCurrencyPrice()) {
                    CurrencyAmountOptType simpleCurrencyPrice1 = obj.getSimpleCurrencyPrice();
                    ctx.startTagAttributes(0, "SimpleCurrencyPrice");
                    CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(simpleCurrencyPrice1, ctx);
                    ctx.closeStartContent();
                    CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(simpleCurrencyPrice1, ctx);
                    ctx.endTag(0, "SimpleCurrencyPrice");
                }
                // This pops the object pushed at the start of this method, which restores the
                // context for the enclosing BagDetail marshal.
                ctx.popObject();
            }


            }

        }
    }

}
