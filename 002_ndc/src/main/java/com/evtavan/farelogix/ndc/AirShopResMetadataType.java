/*
 * Converts air shopping response metadata between XML and Java objects through the JiBX runtime
 * contexts, and holds the result as a tree of plain beans. The outer type reads and writes
 * optional Shopping and Other child elements in that order. Each is wrapped in its own tags here
 * and handed to the child type's static unmarshal or marshal method. Other keeps a list of
 * OtherMetadata entries whose reading and writing go to JiBX_farelogix_ndcMungeAdapter, and each
 * OtherMetadata holds 32 optional metadata groups handled by marshallers and unmarshallers looked
 * up by class name. Each newinstance method reuses an object passed to it, so unmarshalling can
 * fill an existing tree in place.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Air shopping response metadata: shopping metadata and other metadata groups.
 */
public class AirShopResMetadataType implements Serializable {
    /**
     * Set from the Shopping child element when it is present; null means the element was absent on
     * input, and it makes marshalling skip the element.
     */
    private ShopMetadataGroup shopping;
    /**
     * Set from the Other child element; as with shopping, null both records an absent element and
     * suppresses it on output.
     */
    private AirShopResMetadataType.Other other;

    /**
     * Returns the stored reference itself; the unmarshal method passes it to ShopMetadataGroup's
     * newinstance, so an existing group is filled again rather than replaced.
     */
    public ShopMetadataGroup getShopping() {
        return shopping;
    }

    /**
     * Accepts null without checks; a null value here makes the marshal method write no Shopping
     * element at all.
     */
    public void setShopping(ShopMetadataGroup shopping) {
        this.shopping = shopping;
    }

    /**
     * Returns the stored Other, which the unmarshal method hands to Other's newinstance for reuse.
     */
    public AirShopResMetadataType.Other getOther() {
        return other;
    }

    /**
     * Null is allowed and leads the marshal method to omit the Other element.
     */
    public void setOther(AirShopResMetadataType.Other other) {
        this.other = other;
    }

    /**
     * Supplies the target object for unmarshalling: a non-null inst is returned as it is, so data
     * is read into it, and only a null inst causes a new empty object with both fields null. The
     * context is not used here.
     */
    public static AirShopResMetadataType JiBX_farelogix_ndc_newinstance_1_0(AirShopResMetadataType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new AirShopResMetadataType();
        }
        return inst;
    }

    /**
     * Reads the children of the current element into inst, which must be non-null because its
     * getters and setters are called directly; callers get it from the newinstance method first.
     * Children are matched in a fixed order, Shopping then Other, and each is optional. With input
     * Other then Shopping, the Shopping check fails and shopping is set to null, Other is read,
     * and the later Shopping element is left unread by this method. The same inst is returned.
     */
    public static AirShopResMetadataType JiBX_farelogix_ndc_unmarshal_1_0(AirShopResMetadataType inst, UnmarshallingContext ctx) throws JiBXException {
        // Pushes inst onto the context's object stack for the duration of the read; the matching
        // popObject at the end restores the stack for the caller.
        ctx.pushTrackedObject(inst);
        // isAt with a null namespace matches only a Shopping element with no namespace at the
        // current parse position, and consumes nothing.
        if (ctx.isAt(null, "Shopping")) {
            // Consumes the Shopping start tag, so the group's unmarshal method starts at the
            // group's own content.
            ctx.parsePastStartTag(null, "Shopping");
            // The current value goes through newinstance first, so an existing group is reused and
            // filled while a null one is replaced by a new object; the returned object is stored
            // back.
            inst.setShopping(ShopMetadataGroup.JiBX_farelogix_ndc_unmarshal_1_0(ShopMetadataGroup.JiBX_farelogix_ndc_newinstance_1_0(inst.getShopping(), ctx), ctx));
            // Consumes the end tag of the Shopping element the group was read from, so the next
            // check sees the following sibling.
            ctx.parsePastCurrentEndTag(null, "Shopping");
        } else {
            // Clearing the field matters when inst was reused: without it, a Shopping value from
            // earlier data would survive a document that lacks the element.
            inst.setShopping((ShopMetadataGroup) null);
        }
        // Checked only after Shopping has been handled, which fixes the expected element order.
        if (ctx.isAt(null, "Other")) {
            ctx.parsePastStartTag(null, "Other");
            // Same reuse pattern as for Shopping: an existing Other is refilled. Other's own
            // unmarshal reads only the element content, since its tags are handled around the call
            // here.
            inst.setOther(AirShopResMetadataType.Other.JiBX_farelogix_ndc_unmarshal_1_0(AirShopResMetadataType.Other.JiBX_farelogix_ndc_newinstance_1_0(inst.getOther(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Other");
        } else {
            // As with Shopping, a missing Other element clears any value kept from earlier data.
            inst.setOther((AirShopResMetadataType.Other) null);
        }
        // Balances the pushTrackedObject call above.
        ctx.popObject();
        return inst;
    }

    /**
     * Writes inst's children in the same order the unmarshal method reads them, Shopping then
     * Other, so the output can be read back by it. inst must be non-null. A null field produces no
     * element, so an object with both fields null writes nothing here.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(AirShopResMetadataType inst, MarshallingContext ctx) throws JiBXException {
        // Pushed for the duration of the write and popped at the end, mirroring the unmarshal
        // method's stack use.
        ctx.pushObject(inst);
        if (inst.getShopping() != null) {
            // The first argument is the namespace index the JiBX context uses for the tag; the
            // group writes its content between this start tag and the end tag below.
            ctx.startTag(0, "Shopping");
            ShopMetadataGroup.JiBX_farelogix_ndc_marshal_1_0(inst.getShopping(), ctx);
            ctx.endTag(0, "Shopping");
        }
        // Written after Shopping so the order matches what the unmarshal method expects.
        if (inst.getOther() != null) {
            ctx.startTag(0, "Other");
            // Other's marshal method writes only the element content; the wrapping tags come from
            // this method.
            AirShopResMetadataType.Other.JiBX_farelogix_ndc_marshal_1_0(inst.getOther(), ctx);
            ctx.endTag(0, "Other");
        }
        // Balances pushObject above.
        ctx.popObject();
    }

    /**
     * Holds the content of the Other element as a list of OtherMetadata entries. Its unmarshal and
     * marshal methods deal only with that content, while the enclosing type writes and consumes
     * the Other tags.
     */
    public static class Other implements Serializable {
        /**
         * Starts as an empty list, so a freshly built Other can be filled by adding entries
         * without calling the setter.
         */
        private java.util.List<AirShopResMetadataType.Other.OtherMetadata> otherMetadataList = new java.util.ArrayList<AirShopResMetadataType.Other.OtherMetadata>();

        /**
         * Returns the live list rather than a copy, so changes made through it show up in the next
         * marshal.
         */
        public java.util.List<AirShopResMetadataType.Other.OtherMetadata> getOtherMetadataList() {
            return otherMetadataList;
        }

        /**
         * Replaces the list reference; null is accepted and makes the marshal method write no
         * entries.
         */
        public void setOtherMetadataList(java.util.List<AirShopResMetadataType.Other.OtherMetadata> otherMetadataList) {
            this.otherMetadataList = otherMetadataList;
        }

        /**
         * Returns a non-null inst unchanged so its list can be reused; otherwise creates a new
         * Other whose list is empty.
         */
        public static AirShopResMetadataType.Other JiBX_farelogix_ndc_newinstance_1_0(AirShopResMetadataType.Other inst, UnmarshallingContext ctx) throws JiBXException {
            if (inst == null) {
                inst = new AirShopResMetadataType.Other();
            }
            return inst;
        }

        /**
         * Reads the content of the current Other element into inst, which must be non-null. Unlike
         * the enclosing type, no isAt checks are made here; which elements are read and how many
         * entries are taken is left to the adapter methods.
         */
        public static AirShopResMetadataType.Other JiBX_farelogix_ndc_unmarshal_1_0(AirShopResMetadataType.Other inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            // The current list goes through the adapter's newinstance method before the adapter's
            // unmarshal method, and whatever list the latter returns replaces the field.
            inst.setOtherMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_123(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getOtherMetadataList(), ctx), ctx));
            ctx.popObject();
            return inst;
        }

        /**
         * Writes the list content inside the Other element opened by the enclosing type; inst must
         * be non-null.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(AirShopResMetadataType.Other inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            // A null list writes nothing; an empty list is still handed to the adapter, which then
            // receives a list with no entries.
            if (inst.getOtherMetadataList() != null) {
                // The adapter writes the entries; this method adds no tags of its own.
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_171(inst.getOtherMetadataList(), ctx);
            }
            ctx.popObject();
        }

        /**
         * One entry of the Other list: 32 optional metadata groups, each held in its own field and
         * each read or written through a JiBX marshaller or unmarshaller found by class name
         * rather than through a direct static call.
         */
        public static class OtherMetadata implements Serializable {
            /**
             * Each of these 32 fields is null when its group was absent from the input and is then
             * skipped on output; the field order matches the order used by both the unmarshal and
             * marshal methods.
             */
            private AddressMetadatas addressMetadatas;
            private AircraftMetadatas aircraftMetadatas;
            private AirportMetadatas airportMetadatas;
            private BaggageDisclosureMetadatas baggageDisclosureMetadatas;
            private CarryOnBagMetadatas carryOnBagMetadatas;
            private CheckedBagMetadatas checkedBagMetadatas;
            private CityMetadatas cityMetadatas;
            private CodesetMetadatas codesetMetadatas;
            private ContactMetadatas contactMetadatas;
            private ContentMetadatas contentMetadatas;
            private CountryMetadatas countryMetadatas;
            private CurrencyMetadatas currencyMetadatas;
            private DescriptionMetadatas descriptionMetadatas;
            private DirectionMetadatas directionMetadatas;
            private DisclosureMetadatas disclosureMetadatas;
            private DiscountMetadatas discountMetadatas;
            private EquivalentIDMetadatas equivalentIDMetadatas;
            private FlightMetadatas flightMetadatas;
            private LanguageMetadatas languageMetadatas;
            private MediaMetadatas mediaMetadatas;
            private OfferInstructionMetadatas offerInstructionMetadatas;
            private OfferMetadatas offerMetadatas;
            private OfferPenaltyMetadatas offerPenaltyMetadatas;
            private OfferTermsMetadatas offerTermsMetadatas;
            private PaymentCardMetadatas paymentCardMetadatas;
            private PaymentFormMetadatas paymentFormMetadatas;
            private PriceMetadatas priceMetadatas;
            private RuleMetadatas ruleMetadatas;
            private SeatMapMetadatas seatMapMetadatas;
            private SeatMetadatas seatMetadatas;
            private StateProvMetadatas stateProvMetadatas;
            private ZoneMetadatas zoneMetadatas;

            /**
             * Like every getter here, returns the stored object itself; the unmarshal method
             * passes it to the group's unmarshaller so an existing object can be refilled.
             */
            public AddressMetadatas getAddressMetadatas() {
                return addressMetadatas;
            }

            /**
             * Like every setter here, stores the reference without checks; null removes the group
             * from the marshalled output.
             */
            public void setAddressMetadatas(AddressMetadatas addressMetadatas) {
                this.addressMetadatas = addressMetadatas;
            }

            public AircraftMetadatas getAircraftMetadatas() {
                return aircraftMetadatas;
            }

            public void setAircraftMetadatas(AircraftMetadatas aircraftMetadatas) {
                this.aircraftMetadatas = aircraftMetadatas;
            }

            public AirportMetadatas getAirportMetadatas() {
                return airportMetadatas;
            }

            public void setAirportMetadatas(AirportMetadatas airportMetadatas) {
                this.airportMetadatas = airportMetadatas;
            }

            public BaggageDisclosureMetadatas getBaggageDisclosureMetadatas() {
                return baggageDisclosureMetadatas;
            }

            public void setBaggageDisclosureMetadatas(BaggageDisclosureMetadatas baggageDisclosureMetadatas) {
                this.baggageDisclosureMetadatas = baggageDisclosureMetadatas;
            }

            public CarryOnBagMetadatas getCarryOnBagMetadatas() {
                return carryOnBagMetadatas;
            }

            public void setCarryOnBagMetadatas(CarryOnBagMetadatas carryOnBagMetadatas) {
                this.carryOnBagMetadatas = carryOnBagMetadatas;
            }

            public CheckedBagMetadatas getCheckedBagMetadatas() {
                return checkedBagMetadatas;
            }

            public void setCheckedBagMetadatas(CheckedBagMetadatas checkedBagMetadatas) {
                this.checkedBagMetadatas = checkedBagMetadatas;
            }

            public CityMetadatas getCityMetadatas() {
                return cityMetadatas;
            }

            public void setCityMetadatas(CityMetadatas cityMetadatas) {
                this.cityMetadatas = cityMetadatas;
            }

            public CodesetMetadatas getCodesetMetadatas() {
                return codesetMetadatas;
            }

            public void setCodesetMetadatas(CodesetMetadatas codesetMetadatas) {
                this.codesetMetadatas = codesetMetadatas;
            }

            public ContactMetadatas getContactMetadatas() {
                return contactMetadatas;
            }

            public void setContactMetadatas(ContactMetadatas contactMetadatas) {
                this.contactMetadatas = contactMetadatas;
            }

            public ContentMetadatas getContentMetadatas() {
                return contentMetadatas;
            }

            public void setContentMetadatas(ContentMetadatas contentMetadatas) {
                this.contentMetadatas = contentMetadatas;
            }

            public CountryMetadatas getCountryMetadatas() {
                return countryMetadatas;
            }

            public void setCountryMetadatas(CountryMetadatas countryMetadatas) {
                this.countryMetadatas = countryMetadatas;
            }

            public CurrencyMetadatas getCurrencyMetadatas() {
                return currencyMetadatas;
            }

            public void setCurrencyMetadatas(CurrencyMetadatas currencyMetadatas) {
                this.currencyMetadatas = currencyMetadatas;
            }

            public DescriptionMetadatas getDescriptionMetadatas() {
                return descriptionMetadatas;
            }

            public void setDescriptionMetadatas(DescriptionMetadatas descriptionMetadatas) {
                this.descriptionMetadatas = descriptionMetadatas;
            }

            public DirectionMetadatas getDirectionMetadatas() {
                return directionMetadatas;
            }

            public void setDirectionMetadatas(DirectionMetadatas directionMetadatas) {
                this.directionMetadatas = directionMetadatas;
            }

            public DisclosureMetadatas getDisclosureMetadatas() {
                return disclosureMetadatas;
            }

            public void setDisclosureMetadatas(DisclosureMetadatas disclosureMetadatas) {
                this.disclosureMetadatas = disclosureMetadatas;
            }

            public DiscountMetadatas getDiscountMetadatas() {
                return discountMetadatas;
            }

            public void setDiscountMetadatas(DiscountMetadatas discountMetadatas) {
                this.discountMetadatas = discountMetadatas;
            }

            public EquivalentIDMetadatas getEquivalentIDMetadatas() {
                return equivalentIDMetadatas;
            }

            public void setEquivalentIDMetadatas(EquivalentIDMetadatas equivalentIDMetadatas) {
                this.equivalentIDMetadatas = equivalentIDMetadatas;
            }

            public FlightMetadatas getFlightMetadatas() {
                return flightMetadatas;
            }

            public void setFlightMetadatas(FlightMetadatas flightMetadatas) {
                this.flightMetadatas = flightMetadatas;
            }

            public LanguageMetadatas getLanguageMetadatas() {
                return languageMetadatas;
            }

            public void setLanguageMetadatas(LanguageMetadatas languageMetadatas) {
                this.languageMetadatas = languageMetadatas;
            }

            public MediaMetadatas getMediaMetadatas() {
                return mediaMetadatas;
            }

            public void setMediaMetadatas(MediaMetadatas mediaMetadatas) {
                this.mediaMetadatas = mediaMetadatas;
            }

            public OfferInstructionMetadatas getOfferInstructionMetadatas() {
                return offerInstructionMetadatas;
            }

            public void setOfferInstructionMetadatas(OfferInstructionMetadatas offerInstructionMetadatas) {
                this.offerInstructionMetadatas = offerInstructionMetadatas;
            }

            public OfferMetadatas getOfferMetadatas() {
                return offerMetadatas;
            }

            public void setOfferMetadatas(OfferMetadatas offerMetadatas) {
                this.offerMetadatas = offerMetadatas;
            }

            public OfferPenaltyMetadatas getOfferPenaltyMetadatas() {
                return offerPenaltyMetadatas;
            }

            public void setOfferPenaltyMetadatas(OfferPenaltyMetadatas offerPenaltyMetadatas) {
                this.offerPenaltyMetadatas = offerPenaltyMetadatas;
            }

            public OfferTermsMetadatas getOfferTermsMetadatas() {
                return offerTermsMetadatas;
            }

            public void setOfferTermsMetadatas(OfferTermsMetadatas offerTermsMetadatas) {
                this.offerTermsMetadatas = offerTermsMetadatas;
            }

            public PaymentCardMetadatas getPaymentCardMetadatas() {
                return paymentCardMetadatas;
            }

            public void setPaymentCardMetadatas(PaymentCardMetadatas paymentCardMetadatas) {
                this.paymentCardMetadatas = paymentCardMetadatas;
            }

            public PaymentFormMetadatas getPaymentFormMetadatas() {
                return paymentFormMetadatas;
            }

            public void setPaymentFormMetadatas(PaymentFormMetadatas paymentFormMetadatas) {
                this.paymentFormMetadatas = paymentFormMetadatas;
            }

            public PriceMetadatas getPriceMetadatas() {
                return priceMetadatas;
            }

            public void setPriceMetadatas(PriceMetadatas priceMetadatas) {
                this.priceMetadatas = priceMetadatas;
            }

            public RuleMetadatas getRuleMetadatas() {
                return ruleMetadatas;
            }

            public void setRuleMetadatas(RuleMetadatas ruleMetadatas) {
                this.ruleMetadatas = ruleMetadatas;
            }

            public SeatMapMetadatas getSeatMapMetadatas() {
                return seatMapMetadatas;
            }

            public void setSeatMapMetadatas(SeatMapMetadatas seatMapMetadatas) {
                this.seatMapMetadatas = seatMapMetadatas;
            }

            public SeatMetadatas getSeatMetadatas() {
                return seatMetadatas;
            }

            public void setSeatMetadatas(SeatMetadatas seatMetadatas) {
                this.seatMetadatas = seatMetadatas;
            }

            public StateProvMetadatas getStateProvMetadatas() {
                return stateProvMetadatas;
            }

            public void setStateProvMetadatas(StateProvMetadatas stateProvMetadatas) {
                this.stateProvMetadatas = stateProvMetadatas;
            }

            /**
             * Zone metadata is the last group read and written, so it is matched only after every
             * other group has been tried.
             */
            public ZoneMetadatas getZoneMetadatas() {
                return zoneMetadatas;
            }

            public void setZoneMetadatas(ZoneMetadatas zoneMetadatas) {
                this.zoneMetadatas = zoneMetadatas;
            }

            /**
             * Returns a non-null inst unchanged so its groups can be refilled; otherwise creates a
             * new entry with all 32 groups null.
             */
            public static AirShopResMetadataType.Other.OtherMetadata JiBX_farelogix_ndc_newinstance_1_0(AirShopResMetadataType.Other.OtherMetadata inst, UnmarshallingContext ctx) throws JiBXException {
                if (inst == null) {
                    inst = new AirShopResMetadataType.Other.OtherMetadata();
                }
                return inst;
            }

            /**
             * Reads the groups of one entry in a fixed order, address through zone, each optional.
             * For each group the unmarshaller registered under the class name is asked whether its
             * element is at the current position; if so it reads the element, given the current
             * field value, and the result is stored, else the field is set to null. With input
             * Zone then Address, every check before zone fails and stores null, zone is read, and
             * Address is left unread here. inst must be non-null.
             */
            public static AirShopResMetadataType.Other.OtherMetadata JiBX_farelogix_ndc_unmarshal_1_0(AirShopResMetadataType.Other.OtherMetadata inst, UnmarshallingContext ctx) throws JiBXException {
                // Keeps inst on the context's stack while the groups are read; it is popped before
                // returning.
                ctx.pushTrackedObject(inst);
                // The unmarshaller is looked up twice by the same class-name string, once for
                // isPresent and once for unmarshal. These strings must name the group classes
                // exactly, so a renamed or moved class needs its string changed too; the cast
                // matches the field type.
                inst.setAddressMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressMetadatas").isPresent(ctx) ? (AddressMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressMetadatas").unmarshal(inst.getAddressMetadatas(), ctx) : null);
                // isPresent only inspects the current position, so when an aircraft group is
                // absent nothing is consumed and the next check sees the same element.
                inst.setAircraftMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftMetadatas").isPresent(ctx) ? (AircraftMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftMetadatas").unmarshal(inst.getAircraftMetadatas(), ctx) : null);
                inst.setAirportMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportMetadatas").isPresent(ctx) ? (AirportMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportMetadatas").unmarshal(inst.getAirportMetadatas(), ctx) : null);
                inst.setBaggageDisclosureMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas").isPresent(ctx) ? (BaggageDisclosureMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas").unmarshal(inst.getBaggageDisclosureMetadatas(), ctx) : null);
                inst.setCarryOnBagMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadatas").isPresent(ctx) ? (CarryOnBagMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadatas").unmarshal(inst.getCarryOnBagMetadatas(), ctx) : null);
                inst.setCheckedBagMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadatas").isPresent(ctx) ? (CheckedBagMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadatas").unmarshal(inst.getCheckedBagMetadatas(), ctx) : null);
                inst.setCityMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CityMetadatas").isPresent(ctx) ? (CityMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CityMetadatas").unmarshal(inst.getCityMetadatas(), ctx) : null);
                inst.setCodesetMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CodesetMetadatas").isPresent(ctx) ? (CodesetMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CodesetMetadatas").unmarshal(inst.getCodesetMetadatas(), ctx) : null);
                inst.setContactMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ContactMetadatas").isPresent(ctx) ? (ContactMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ContactMetadatas").unmarshal(inst.getContactMetadatas(), ctx) : null);
                inst.setContentMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ContentMetadatas").isPresent(ctx) ? (ContentMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ContentMetadatas").unmarshal(inst.getContentMetadatas(), ctx) : null);
                inst.setCountryMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryMetadatas").isPresent(ctx) ? (CountryMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryMetadatas").unmarshal(inst.getCountryMetadatas(), ctx) : null);
                inst.setCurrencyMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyMetadatas").isPresent(ctx) ? (CurrencyMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyMetadatas").unmarshal(inst.getCurrencyMetadatas(), ctx) : null);
                inst.setDescriptionMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DescriptionMetadatas").isPresent(ctx) ? (DescriptionMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DescriptionMetadatas").unmarshal(inst.getDescriptionMetadatas(), ctx) : null);
                inst.setDirectionMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas").isPresent(ctx) ? (DirectionMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas").unmarshal(inst.getDirectionMetadatas(), ctx) : null);
                inst.setDisclosureMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureMetadatas").isPresent(ctx) ? (DisclosureMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureMetadatas").unmarshal(inst.getDisclosureMetadatas(), ctx) : null);
                inst.setDiscountMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas").isPresent(ctx) ? (DiscountMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas").unmarshal(inst.getDiscountMetadatas(), ctx) : null);
                // As for each group, the current value is passed in for reuse, and null is stored
                // when the element is missing, which clears data kept from an earlier read into
                // the same entry.
                inst.setEquivalentIDMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EquivalentIDMetadatas").isPresent(ctx) ? (EquivalentIDMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EquivalentIDMetadatas").unmarshal(inst.getEquivalentIDMetadatas(), ctx) : null);
                inst.setFlightMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadatas").isPresent(ctx) ? (FlightMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightMetadatas").unmarshal(inst.getFlightMetadatas(), ctx) : null);
                inst.setLanguageMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadatas").isPresent(ctx) ? (LanguageMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadatas").unmarshal(inst.getLanguageMetadatas(), ctx) : null);
                inst.setMediaMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaMetadatas").isPresent(ctx) ? (MediaMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaMetadatas").unmarshal(inst.getMediaMetadatas(), ctx) : null);
                inst.setOfferInstructionMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadatas").isPresent(ctx) ? (OfferInstructionMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadatas").unmarshal(inst.getOfferInstructionMetadatas(), ctx) : null);
                inst.setOfferMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferMetadatas").isPresent(ctx) ? (OfferMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferMetadatas").unmarshal(inst.getOfferMetadatas(), ctx) : null);
                inst.setOfferPenaltyMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadatas").isPresent(ctx) ? (OfferPenaltyMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadatas").unmarshal(inst.getOfferPenaltyMetadatas(), ctx) : null);
                inst.setOfferTermsMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadatas").isPresent(ctx) ? (OfferTermsMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadatas").unmarshal(inst.getOfferTermsMetadatas(), ctx) : null);
                inst.setPaymentCardMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadatas").isPresent(ctx) ? (PaymentCardMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadatas").unmarshal(inst.getPaymentCardMetadatas(), ctx) : null);
                inst.setPaymentFormMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadatas").isPresent(ctx) ? (PaymentFormMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadatas").unmarshal(inst.getPaymentFormMetadatas(), ctx) : null);
                inst.setPriceMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadatas").isPresent(ctx) ? (PriceMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadatas").unmarshal(inst.getPriceMetadatas(), ctx) : null);
                inst.setRuleMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadatas").isPresent(ctx) ? (RuleMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadatas").unmarshal(inst.getRuleMetadatas(), ctx) : null);
                inst.setSeatMapMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadatas").isPresent(ctx) ? (SeatMapMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatMapMetadatas").unmarshal(inst.getSeatMapMetadatas(), ctx) : null);
                inst.setSeatMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadatas").isPresent(ctx) ? (SeatMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadatas").unmarshal(inst.getSeatMetadatas(), ctx) : null);
                inst.setStateProvMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadatas").isPresent(ctx) ? (StateProvMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadatas").unmarshal(inst.getStateProvMetadatas(), ctx) : null);
                // Last of the 32 checks; any element still at the current position after it is
                // left for the caller.
                inst.setZoneMetadatas(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadatas").isPresent(ctx) ? (ZoneMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadatas").unmarshal(inst.getZoneMetadatas(), ctx) : null);
                // Balances pushTrackedObject above.
                ctx.popObject();
                return inst;
            }

            /**
             * Writes the non-null groups of inst in the same fixed order the unmarshal method
             * reads them, so the output follows the order that method expects. No tags are written
             * here around a group; each group is written entirely by the marshaller found under
             * its class name. inst must be non-null, and an entry with every group null writes
             * nothing.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(AirShopResMetadataType.Other.OtherMetadata inst, MarshallingContext ctx) throws JiBXException {
                // Pushed for the duration of the write; popObject at the end restores the stack.
                ctx.pushObject(inst);
                // A null group is skipped rather than written as an empty element, which matches
                // the unmarshal method storing null for an absent element.
                if (inst.getAddressMetadatas() != null) {
                    // Looked up by the same class-name string as in the unmarshal method, so a
                    // renamed class needs both strings changed.
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AddressMetadatas").marshal(inst.getAddressMetadatas(), ctx);
                }
                if (inst.getAircraftMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AircraftMetadatas").marshal(inst.getAircraftMetadatas(), ctx);
                }
                if (inst.getAirportMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AirportMetadatas").marshal(inst.getAirportMetadatas(), ctx);
                }
                if (inst.getBaggageDisclosureMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.BaggageDisclosureMetadatas").marshal(inst.getBaggageDisclosureMetadatas(), ctx);
                }
                if (inst.getCarryOnBagMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.CarryOnBagMetadatas").marshal(inst.getCarryOnBagMetadatas(), ctx);
                }
                if (inst.getCheckedBagMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.CheckedBagMetadatas").marshal(inst.getCheckedBagMetadatas(), ctx);
                }
                if (inst.getCityMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.CityMetadatas").marshal(inst.getCityMetadatas(), ctx);
                }
                if (inst.getCodesetMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.CodesetMetadatas").marshal(inst.getCodesetMetadatas(), ctx);
                }
                if (inst.getContactMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.ContactMetadatas").marshal(inst.getContactMetadatas(), ctx);
                }
                if (inst.getContentMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.ContentMetadatas").marshal(inst.getContentMetadatas(), ctx);
                }
                if (inst.getCountryMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.CountryMetadatas").marshal(inst.getCountryMetadatas(), ctx);
                }
                if (inst.getCurrencyMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.CurrencyMetadatas").marshal(inst.getCurrencyMetadatas(), ctx);
                }
                if (inst.getDescriptionMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.DescriptionMetadatas").marshal(inst.getDescriptionMetadatas(), ctx);
                }
                if (inst.getDirectionMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas").marshal(inst.getDirectionMetadatas(), ctx);
                }
                if (inst.getDisclosureMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.DisclosureMetadatas").marshal(inst.getDisclosureMetadatas(), ctx);
                }
                if (inst.getDiscountMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.DiscountMetadatas").marshal(inst.getDiscountMetadatas(), ctx);
                }
                if (inst.getEquivalentIDMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.EquivalentIDMetadatas").marshal(inst.getEquivalentIDMetadatas(), ctx);
                }
                if (inst.getFlightMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightMetadatas").marshal(inst.getFlightMetadatas(), ctx);
                }
                if (inst.getLanguageMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.LanguageMetadatas").marshal(inst.getLanguageMetadatas(), ctx);
                }
                if (inst.getMediaMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.MediaMetadatas").marshal(inst.getMediaMetadatas(), ctx);
                }
                if (inst.getOfferInstructionMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferInstructionMetadatas").marshal(inst.getOfferInstructionMetadatas(), ctx);
                }
                if (inst.getOfferMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferMetadatas").marshal(inst.getOfferMetadatas(), ctx);
                }
                if (inst.getOfferPenaltyMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferPenaltyMetadatas").marshal(inst.getOfferPenaltyMetadatas(), ctx);
                }
                if (inst.getOfferTermsMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferTermsMetadatas").marshal(inst.getOfferTermsMetadatas(), ctx);
                }
                if (inst.getPaymentCardMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadatas").marshal(inst.getPaymentCardMetadatas(), ctx);
                }
                if (inst.getPaymentFormMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadatas").marshal(inst.getPaymentFormMetadatas(), ctx);
                }
                if (inst.getPriceMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.PriceMetadatas").marshal(inst.getPriceMetadatas(), ctx);
                }
                if (inst.getRuleMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.RuleMetadatas").marshal(inst.getRuleMetadatas(), ctx);
                }
                if (inst.getSeatMapMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatMapMetadatas").marshal(inst.getSeatMapMetadatas(), ctx);
                }
                if (inst.getSeatMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatMetadatas").marshal(inst.getSeatMetadatas(), ctx);
                }
                if (inst.getStateProvMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.StateProvMetadatas").marshal(inst.getStateProvMetadatas(), ctx);
                }
                // Written last to match its place at the end of the read order.
                if (inst.getZoneMetadatas() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.ZoneMetadatas").marshal(inst.getZoneMetadatas(), ctx);
                }
                // Balances pushObject above.
                ctx.popObject();
            }
        }
    }
}
