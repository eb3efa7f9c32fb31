/*
 * Holds one airline offers snapshot (passenger quantity, an optional associated passenger,
 * optional SubTotal, Highest and Lowest price blocks, an optional matched offer quantity and a
 * refs attribute) and converts it to and from XML through static JiBX hook methods. Unmarshalling
 * runs newinstance, then the attribute pass while the parser is on the start tag, then the content
 * pass for child elements. Marshalling mirrors this: marshalAttr runs before the start tag is
 * closed, and marshal writes the children. The nested SubTotal, Highest and Lowest classes follow
 * the same hook pattern and are driven from the outer methods, while other element types go to
 * marshallers and unmarshallers looked up in the context by class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class AirlineOffersSnapshotType implements Serializable {
    /**
     * Kept as text: the string read from the PassengerQuantity element is stored and written back
     * unchanged, with no numeric parsing here.
     */
    private String passengerQuantity;
    private PassengerInfoAssocType associatedPassenger;
    private AirlineOffersSnapshotType.SubTotal subTotal;
    private AirlineOffersSnapshotType.Highest highest;
    private AirlineOffersSnapshotType.Lowest lowest;
    /**
     * Optional text value; stays null when the MatchedOfferQuantity element is absent, and is then
     * left out on output.
     */
    private String matchedOfferQuantity;
    /**
     * Filled from the refs attribute, not from a child element; null when the attribute is
     * missing, and then not written.
     */
    private String refs;
    /**
     * JiBX reads this static field to find the binding factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public AirlineOffersSnapshotType() {
    }

    public String getPassengerQuantity() {
        return this.passengerQuantity;
    }

    public void setPassengerQuantity(String passengerQuantity) {
        this.passengerQuantity = passengerQuantity;
    }

    public PassengerInfoAssocType getAssociatedPassenger() {
        return this.associatedPassenger;
    }

    public void setAssociatedPassenger(PassengerInfoAssocType associatedPassenger) {
        this.associatedPassenger = associatedPassenger;
    }

    public AirlineOffersSnapshotType.SubTotal getSubTotal() {
        return this.subTotal;
    }

    public void setSubTotal(AirlineOffersSnapshotType.SubTotal subTotal) {
        this.subTotal = subTotal;
    }

    public AirlineOffersSnapshotType.Highest getHighest() {
        return this.highest;
    }

    public void setHighest(AirlineOffersSnapshotType.Highest highest) {
        this.highest = highest;
    }

    public AirlineOffersSnapshotType.Lowest getLowest() {
        return this.lowest;
    }

    public void setLowest(AirlineOffersSnapshotType.Lowest lowest) {
        this.lowest = lowest;
    }

    public String getMatchedOfferQuantity() {
        return this.matchedOfferQuantity;
    }

    public void setMatchedOfferQuantity(String matchedOfferQuantity) {
        this.matchedOfferQuantity = matchedOfferQuantity;
    }

    public String getRefs() {
        return this.refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Reads only the refs attribute, so it has to run while the parser is still on this element's
     * start tag, before the content pass; a missing attribute gives null.
     */
    public static AirlineOffersSnapshotType JiBX_farelogix_ndc_unmarshalAttr_1_0(AirlineOffersSnapshotType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText((String)null, "refs", (String)null));
        ctx.popObject();
        return obj;
    }

    /**
     * Reads children in a fixed sequence: PassengerQuantity, then the optional associated
     * passenger, SubTotal, Highest and Lowest, then the optional MatchedOfferQuantity. Each
     * optional child is tested only at the current parse position, so a child that appears out of
     * this order is not picked up by its branch.
     */
    public static AirlineOffersSnapshotType JiBX_farelogix_ndc_unmarshal_1_0(AirlineOffersSnapshotType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // The two-argument form gives no fallback value, unlike the MatchedOfferQuantity read
        // below, which passes null as the value for an absent element.
        obj.setPassengerQuantity(ctx.parseElementText((String)null, "PassengerQuantity"));
        PassengerInfoAssocType passenger;
        // When no passenger element starts here the field is set to null, which replaces any value
        // a reused object held.
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").isPresent(ctx)) {
            passenger = null;
        } else {
            // The existing passenger object is passed to the unmarshaller, so it can be filled in
            // rather than replaced.
            PassengerInfoAssocType currentPassenger = obj.getAssociatedPassenger();
            passenger = (PassengerInfoAssocType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").unmarshal(currentPassenger, ctx);
        }

        obj.setAssociatedPassenger(passenger);
        AirlineOffersSnapshotType.SubTotal subTotal;
        // Each nested block follows the same steps: move to its start tag, get or create the
        // instance, read its attributes while still on the start tag, step past the start tag,
        // read its content, then consume its end tag.
        if (!ctx.isAt((String)null, "SubTotal")) {
            subTotal = null;
        } else {
            ctx.parseToStartTag((String)null, "SubTotal");
            // Reuses the current subtotal when there is one; newinstance creates a new one only
            // when the field is null.
            subTotal = AirlineOffersSnapshotType.SubTotal.JiBX_farelogix_ndc_newinstance_1_0(obj.getSubTotal(), ctx);
            subTotal = AirlineOffersSnapshotType.SubTotal.JiBX_farelogix_ndc_unmarshalAttr_1_0(subTotal, ctx);
            ctx.parsePastStartTag((String)null, "SubTotal");
            subTotal = AirlineOffersSnapshotType.SubTotal.JiBX_farelogix_ndc_unmarshal_1_0(subTotal, ctx);
            ctx.parsePastCurrentEndTag((String)null, "SubTotal");
        }

        obj.setSubTotal(subTotal);
        AirlineOffersSnapshotType.Highest highest;
        if (!ctx.isAt((String)null, "Highest")) {
            highest = null;
        } else {
            ctx.parseToStartTag((String)null, "Highest");
            // A reused Highest keeps its choiceSelect, so if it already holds the other price
            // form, the setter called during the content pass throws IllegalStateException.
            highest = AirlineOffersSnapshotType.Highest.JiBX_farelogix_ndc_newinstance_1_0(obj.getHighest(), ctx);
            highest = AirlineOffersSnapshotType.Highest.JiBX_farelogix_ndc_unmarshalAttr_1_0(highest, ctx);
            ctx.parsePastStartTag((String)null, "Highest");
            highest = AirlineOffersSnapshotType.Highest.JiBX_farelogix_ndc_unmarshal_1_0(highest, ctx);
            ctx.parsePastCurrentEndTag((String)null, "Highest");
        }

        obj.setHighest(highest);
        AirlineOffersSnapshotType.Lowest lowest;
        if (!ctx.isAt((String)null, "Lowest")) {
            lowest = null;
        } else {
            ctx.parseToStartTag((String)null, "Lowest");
            // Same reuse rule as Highest: an existing Lowest whose choice differs from the
            // incoming price form makes the content pass throw.
            lowest = AirlineOffersSnapshotType.Lowest.JiBX_farelogix_ndc_newinstance_1_0(obj.getLowest(), ctx);
            lowest = AirlineOffersSnapshotType.Lowest.JiBX_farelogix_ndc_unmarshalAttr_1_0(lowest, ctx);
            ctx.parsePastStartTag((String)null, "Lowest");
            lowest = AirlineOffersSnapshotType.Lowest.JiBX_farelogix_ndc_unmarshal_1_0(lowest, ctx);
            ctx.parsePastCurrentEndTag((String)null, "Lowest");
        }

        obj.setLowest(lowest);
        // Passing null as the fallback makes this element optional; when it is absent the field
        // becomes null.
        obj.setMatchedOfferQuantity(ctx.parseElementText((String)null, "MatchedOfferQuantity", (String)null));
        ctx.popObject();
        return obj;
    }

    /**
     * The caller must run this between startTagAttributes and closeStartContent; it writes refs
     * only when it is non-null.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(AirlineOffersSnapshotType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }

        ctx.popObject();
    }

    /**
     * Writes children in the same order the content pass reads them. PassengerQuantity is written
     * with no null check, while the associated passenger, the three price blocks and
     * MatchedOfferQuantity are skipped when null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(AirlineOffersSnapshotType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        MarshallingContext elementCtx = ctx.element(0, "PassengerQuantity", obj.getPassengerQuantity());
        if (obj.getAssociatedPassenger() != null) {
            PassengerInfoAssocType associatedPassenger = obj.getAssociatedPassenger();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").marshal(associatedPassenger, ctx);
        }

        if (obj.getSubTotal() != null) {
            AirlineOffersSnapshotType.SubTotal subTotal = obj.getSubTotal();
            // Attributes can only be added before closeStartContent ends the start tag, which is
            // why marshalAttr sits between these two calls.
            ctx.startTagAttributes(0, "SubTotal");
            AirlineOffersSnapshotType.SubTotal.JiBX_farelogix_ndc_marshalAttr_1_0(subTotal, ctx);
            ctx.closeStartContent();
            AirlineOffersSnapshotType.SubTotal.JiBX_farelogix_ndc_marshal_1_0(subTotal, ctx);
            ctx.endTag(0, "SubTotal");
        }

        if (obj.getHighest() != null) {
            AirlineOffersSnapshotType.Highest highest = obj.getHighest();
            ctx.startTagAttributes(0, "Highest");
            AirlineOffersSnapshotType.Highest.JiBX_farelogix_ndc_marshalAttr_1_0(highest, ctx);
            ctx.closeStartContent();
            AirlineOffersSnapshotType.Highest.JiBX_farelogix_ndc_marshal_1_0(highest, ctx);
            ctx.endTag(0, "Highest");
        }

        if (obj.getLowest() != null) {
            AirlineOffersSnapshotType.Lowest lowest = obj.getLowest();
            ctx.startTagAttributes(0, "Lowest");
            AirlineOffersSnapshotType.Lowest.JiBX_farelogix_ndc_marshalAttr_1_0(lowest, ctx);
            ctx.closeStartContent();
            AirlineOffersSnapshotType.Lowest.JiBX_farelogix_ndc_marshal_1_0(lowest, ctx);
            ctx.endTag(0, "Lowest");
        }

        if (obj.getMatchedOfferQuantity() != null) {
            elementCtx.element(0, "MatchedOfferQuantity", obj.getMatchedOfferQuantity());
        }

        ctx.popObject();
    }

    /**
     * Returns a non-null argument unchanged, so unmarshalling into a populated instance updates it
     * in place; only a null argument produces a new object.
     */
    public static AirlineOffersSnapshotType JiBX_farelogix_ndc_newinstance_1_0(AirlineOffersSnapshotType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new AirlineOffersSnapshotType();
        }

        return obj;
    }

    /**
     * True only when the current start tag carries a refs attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute((String)null, "refs");
    }

    /**
     * True when the parser is at the start of any of the six children, with the associated
     * passenger judged by its own unmarshaller; false when none of them starts here.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt((String)null, "PassengerQuantity") || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerInfoAssocType").isPresent(ctx) || ctx.isAt((String)null, "SubTotal") || ctx.isAt((String)null, "Highest") || ctx.isAt((String)null, "Lowest") || ctx.isAt((String)null, "MatchedOfferQuantity");
    }

    /**
     * Subtotal price block that holds five price forms side by side, unlike Highest and Lowest,
     * which each hold one of two forms.
     */
    public static class SubTotal implements Serializable {
        private SimpleCurrencyPrice simpleCurrencyPrice;
        private EncodedCurrencyPrice encodedCurrencyPrice;
        private DetailCurrencyPriceType detailCurrencyPrice;
        private CombinationPriceType combinationPricing;
        private AwardPriceUnitType awardPricing;
        private String refs;

        public SubTotal() {
        }

        public SimpleCurrencyPrice getSimpleCurrencyPrice() {
            return this.simpleCurrencyPrice;
        }

        public void setSimpleCurrencyPrice(SimpleCurrencyPrice simpleCurrencyPrice) {
            this.simpleCurrencyPrice = simpleCurrencyPrice;
        }

        public EncodedCurrencyPrice getEncodedCurrencyPrice() {
            return this.encodedCurrencyPrice;
        }

        public void setEncodedCurrencyPrice(EncodedCurrencyPrice encodedCurrencyPrice) {
            this.encodedCurrencyPrice = encodedCurrencyPrice;
        }

        public DetailCurrencyPriceType getDetailCurrencyPrice() {
            return this.detailCurrencyPrice;
        }

        public void setDetailCurrencyPrice(DetailCurrencyPriceType detailCurrencyPrice) {
            this.detailCurrencyPrice = detailCurrencyPrice;
        }

        public CombinationPriceType getCombinationPricing() {
            return this.combinationPricing;
        }

        public void setCombinationPricing(CombinationPriceType combinationPricing) {
            this.combinationPricing = combinationPricing;
        }

        public AwardPriceUnitType getAwardPricing() {
            return this.awardPricing;
        }

        public void setAwardPricing(AwardPriceUnitType awardPricing) {
            this.awardPricing = awardPricing;
        }

        public String getRefs() {
            return this.refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Reuses a non-null subtotal and builds a new one only when none exists yet.
         */
        public static AirlineOffersSnapshotType.SubTotal JiBX_farelogix_ndc_newinstance_1_0(AirlineOffersSnapshotType.SubTotal obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new AirlineOffersSnapshotType.SubTotal();
            }

            return obj;
        }

        /**
         * Reads the subtotal's own refs attribute, which is separate from the outer refs; null
         * when absent.
         */
        public static AirlineOffersSnapshotType.SubTotal JiBX_farelogix_ndc_unmarshalAttr_1_0(AirlineOffersSnapshotType.SubTotal obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setRefs(ctx.attributeText((String)null, "refs", (String)null));
            ctx.popObject();
            return obj;
        }

        /**
         * Runs the five unmarshallers in a fixed order with no presence test made here. Each one
         * gets the current value so an existing object can be reused, and each field is
         * overwritten with whatever the unmarshaller returns.
         */
        public static AirlineOffersSnapshotType.SubTotal JiBX_farelogix_ndc_unmarshal_1_0(AirlineOffersSnapshotType.SubTotal obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            SimpleCurrencyPrice simpleCurrencyPrice = obj.getSimpleCurrencyPrice();
            obj.setSimpleCurrencyPrice((SimpleCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").unmarshal(simpleCurrencyPrice, ctx));
            EncodedCurrencyPrice encodedCurrencyPrice = obj.getEncodedCurrencyPrice();
            obj.setEncodedCurrencyPrice((EncodedCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(encodedCurrencyPrice, ctx));
            DetailCurrencyPriceType detailCurrencyPrice = obj.getDetailCurrencyPrice();
            obj.setDetailCurrencyPrice((DetailCurrencyPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").unmarshal(detailCurrencyPrice, ctx));
            CombinationPriceType combinationPricing = obj.getCombinationPricing();
            obj.setCombinationPricing((CombinationPriceType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").unmarshal(combinationPricing, ctx));
            AwardPriceUnitType awardPricing = obj.getAwardPricing();
            obj.setAwardPricing((AwardPriceUnitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(awardPricing, ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Writes refs on the SubTotal start tag only when it is non-null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(AirlineOffersSnapshotType.SubTotal obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }

            ctx.popObject();
        }

        /**
         * Hands each of the five values to its marshaller in the same order the content pass reads
         * them, with no null check made in this method.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(AirlineOffersSnapshotType.SubTotal obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            SimpleCurrencyPrice simpleCurrencyPrice = obj.getSimpleCurrencyPrice();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.SimpleCurrencyPrice").marshal(simpleCurrencyPrice, ctx);
            EncodedCurrencyPrice encodedCurrencyPrice = obj.getEncodedCurrencyPrice();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(encodedCurrencyPrice, ctx);
            DetailCurrencyPriceType detailCurrencyPrice = obj.getDetailCurrencyPrice();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DetailCurrencyPriceType").marshal(detailCurrencyPrice, ctx);
            CombinationPriceType combinationPricing = obj.getCombinationPricing();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CombinationPriceType").marshal(combinationPricing, ctx);
            AwardPriceUnitType awardPricing = obj.getAwardPricing();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(awardPricing, ctx);
            ctx.popObject();
        }
    }

    /**
     * Holds at most one selected price form, either an encoded currency price or an award price;
     * choiceSelect records which setter was used.
     */
    public static class Highest implements Serializable {
        /**
         * -1 means nothing is chosen yet, 0 the encoded price and 1 the award price; a new
         * instance starts at -1, so either setter may be called first.
         */
        private int choiceSelect = -1;
        /**
         * The setters and if-tests below use these values as the literals 0 and 1.
         */
        private static final int ENCODED_CURRENCY_PRICE_CHOICE = 0;
        private static final int AWARD_PRICING_CHOICE = 1;
        private EncodedCurrencyPrice encodedCurrencyPrice;
        private AwardPriceUnitType awardPricing;
        private String refs;

        public Highest() {
        }

        /**
         * Locks in the first choice. Example: setEncodedCurrencyPrice(p) moves choiceSelect from
         * -1 to 0. A later setEncodedCurrencyPrice(q) passes because the choice matches, but
         * setAwardPricing(a) throws IllegalStateException until clearChoiceSelect sets it back to
         * -1.
         */
        private void setChoiceSelect(int choice) {
            if (this.choiceSelect == -1) {
                this.choiceSelect = choice;
            } else if (this.choiceSelect != choice) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }

        }

        /**
         * Resets only the selector; both price fields keep their values, but marshal writes
         * neither until a setter selects one again.
         */
        public void clearChoiceSelect() {
            this.choiceSelect = -1;
        }

        public boolean ifEncodedCurrencyPrice() {
            return this.choiceSelect == 0;
        }

        public EncodedCurrencyPrice getEncodedCurrencyPrice() {
            return this.encodedCurrencyPrice;
        }

        /**
         * Marks the encoded form as chosen even when the argument is null, and in that case
         * marshal writes no price content.
         */
        public void setEncodedCurrencyPrice(EncodedCurrencyPrice encodedCurrencyPrice) {
            this.setChoiceSelect(0);
            this.encodedCurrencyPrice = encodedCurrencyPrice;
        }

        public boolean ifAwardPricing() {
            return this.choiceSelect == 1;
        }

        public AwardPriceUnitType getAwardPricing() {
            return this.awardPricing;
        }

        /**
         * Marks the award form as chosen even for a null argument; throws if the encoded form is
         * already selected.
         */
        public void setAwardPricing(AwardPriceUnitType awardPricing) {
            this.setChoiceSelect(1);
            this.awardPricing = awardPricing;
        }

        public String getRefs() {
            return this.refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Reuses a non-null Highest, including its current choiceSelect, and creates one only when
         * none exists.
         */
        public static AirlineOffersSnapshotType.Highest JiBX_farelogix_ndc_newinstance_1_0(AirlineOffersSnapshotType.Highest obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new AirlineOffersSnapshotType.Highest();
            }

            return obj;
        }

        public static AirlineOffersSnapshotType.Highest JiBX_farelogix_ndc_unmarshalAttr_1_0(AirlineOffersSnapshotType.Highest obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setRefs(ctx.attributeText((String)null, "refs", (String)null));
            ctx.popObject();
            return obj;
        }

        /**
         * Tries the encoded price first and the award price only when no encoded price starts
         * here. If neither is present, no setter runs, so choiceSelect and both fields keep their
         * earlier values.
         */
        public static AirlineOffersSnapshotType.Highest JiBX_farelogix_ndc_unmarshal_1_0(AirlineOffersSnapshotType.Highest obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                EncodedCurrencyPrice price;
                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                    price = null;
                } else {
                    // The current encoded price is passed in so the unmarshaller can fill the
                    // existing object.
                    EncodedCurrencyPrice currentPrice = obj.getEncodedCurrencyPrice();
                    price = (EncodedCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(currentPrice, ctx);
                }

                // This setter fixes choiceSelect at 0; on a reused object that already chose the
                // award form, it throws IllegalStateException.
                obj.setEncodedCurrencyPrice(price);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                AwardPriceUnitType award;
                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                    award = null;
                } else {
                    AwardPriceUnitType currentAward = obj.getAwardPricing();
                    award = (AwardPriceUnitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(currentAward, ctx);
                }

                // This setter fixes choiceSelect at 1, and throws if the reused object had already
                // chosen the encoded form.
                obj.setAwardPricing(award);
            }

            ctx.popObject();
            return obj;
        }

        /**
         * Writes refs on the Highest start tag only when it is non-null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(AirlineOffersSnapshotType.Highest obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }

            ctx.popObject();
        }

        /**
         * Only the selected price form is written, and only when non-null. The encoded price comes
         * before the award price, the same order the unmarshal method checks.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(AirlineOffersSnapshotType.Highest obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // The two tests cannot both pass because choiceSelect holds a single value; at -1 the
            // element gets no content at all.
            if (obj.ifEncodedCurrencyPrice() && obj.getEncodedCurrencyPrice() != null) {
                EncodedCurrencyPrice encodedCurrencyPrice = obj.getEncodedCurrencyPrice();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(encodedCurrencyPrice, ctx);
            }

            if (obj.ifAwardPricing() && obj.getAwardPricing() != null) {
                AwardPriceUnitType awardPricing = obj.getAwardPricing();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(awardPricing, ctx);
            }

            ctx.popObject();
        }
    }

    /**
     * Same structure and rules as Highest: one of two price forms, with choiceSelect preventing a
     * switch until clearChoiceSelect is called.
     */
    public static class Lowest implements Serializable {
        private int choiceSelect = -1;
        private static final int ENCODED_CURRENCY_PRICE_CHOICE = 0;
        private static final int AWARD_PRICING_CHOICE = 1;
        private EncodedCurrencyPrice encodedCurrencyPrice;
        private AwardPriceUnitType awardPricing;
        private String refs;

        public Lowest() {
        }

        /**
         * Keeps the first choice and throws IllegalStateException on any different later choice;
         * repeating the same choice is allowed.
         */
        private void setChoiceSelect(int choice) {
            if (this.choiceSelect == -1) {
                this.choiceSelect = choice;
            } else if (this.choiceSelect != choice) {
                throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
            }

        }

        /**
         * Clears only the selector and keeps both stored prices, which marshal then skips.
         */
        public void clearChoiceSelect() {
            this.choiceSelect = -1;
        }

        public boolean ifEncodedCurrencyPrice() {
            return this.choiceSelect == 0;
        }

        public EncodedCurrencyPrice getEncodedCurrencyPrice() {
            return this.encodedCurrencyPrice;
        }

        /**
         * Selects the encoded form even for a null argument, which leaves the marshalled element
         * empty.
         */
        public void setEncodedCurrencyPrice(EncodedCurrencyPrice encodedCurrencyPrice) {
            this.setChoiceSelect(0);
            this.encodedCurrencyPrice = encodedCurrencyPrice;
        }

        public boolean ifAwardPricing() {
            return this.choiceSelect == 1;
        }

        public AwardPriceUnitType getAwardPricing() {
            return this.awardPricing;
        }

        /**
         * Selects the award form; throws if the encoded form is already chosen and not cleared.
         */
        public void setAwardPricing(AwardPriceUnitType awardPricing) {
            this.setChoiceSelect(1);
            this.awardPricing = awardPricing;
        }

        public String getRefs() {
            return this.refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        /**
         * Reuses a non-null Lowest along with its current choice, and otherwise creates a fresh
         * one with choiceSelect at -1.
         */
        public static AirlineOffersSnapshotType.Lowest JiBX_farelogix_ndc_newinstance_1_0(AirlineOffersSnapshotType.Lowest obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new AirlineOffersSnapshotType.Lowest();
            }

            return obj;
        }

        /**
         * Reads the Lowest element's own refs attribute; null when absent.
         */
        public static AirlineOffersSnapshotType.Lowest JiBX_farelogix_ndc_unmarshalAttr_1_0(AirlineOffersSnapshotType.Lowest obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setRefs(ctx.attributeText((String)null, "refs", (String)null));
            ctx.popObject();
            return obj;
        }

        /**
         * Encoded price first, then award price; when neither starts here, the object is returned
         * with its previous choice and values untouched.
         */
        public static AirlineOffersSnapshotType.Lowest JiBX_farelogix_ndc_unmarshal_1_0(AirlineOffersSnapshotType.Lowest obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                EncodedCurrencyPrice price;
                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").isPresent(ctx)) {
                    price = null;
                } else {
                    EncodedCurrencyPrice currentPrice = obj.getEncodedCurrencyPrice();
                    price = (EncodedCurrencyPrice)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").unmarshal(currentPrice, ctx);
                }

                // Fixes choiceSelect at 0, which throws on a reused object already set to the
                // award form.
                obj.setEncodedCurrencyPrice(price);
            } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                AwardPriceUnitType award;
                if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").isPresent(ctx)) {
                    award = null;
                } else {
                    AwardPriceUnitType currentAward = obj.getAwardPricing();
                    award = (AwardPriceUnitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").unmarshal(currentAward, ctx);
                }

                // Fixes choiceSelect at 1, which throws on a reused object already set to the
                // encoded form.
                obj.setAwardPricing(award);
            }

            ctx.popObject();
            return obj;
        }

        /**
         * Writes refs on the Lowest start tag only when it is non-null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(AirlineOffersSnapshotType.Lowest obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }

            ctx.popObject();
        }

        /**
         * Only the selected price form is written, when non-null, in the order the unmarshal
         * method checks them.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(AirlineOffersSnapshotType.Lowest obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // At most one branch can run, since choiceSelect is either 0 or 1; an unset choice
            // writes nothing.
            if (obj.ifEncodedCurrencyPrice() && obj.getEncodedCurrencyPrice() != null) {
                EncodedCurrencyPrice encodedCurrencyPrice = obj.getEncodedCurrencyPrice();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.EncodedCurrencyPrice").marshal(encodedCurrencyPrice, ctx);
            }

            if (obj.ifAwardPricing() && obj.getAwardPricing() != null) {
                AwardPriceUnitType awardPricing = obj.getAwardPricing();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AwardPriceUnitType").marshal(awardPricing, ctx);
            }

            ctx.popObject();
        }
    }
}
