/*
 * JiBX-bound data model of an affinity shopping query: a list of origin–destination pairs with
 * optional departure and arrival areas and trip or stay preferences, optional keyword preferences,
 * and an optional shopping response reference. Each class pairs plain getters and setters with
 * static methods that the JiBX runtime calls: newinstance supplies an object to fill, unmarshal
 * reads child elements in a fixed order, and marshal writes them back in the same order. Optional
 * children that are absent during reading are set to null, and null fields are skipped during
 * writing, so a null field round-trips as a missing element. Attributes are read and written by
 * separate Attr methods, apart from element content.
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

/**
 * Affinity shopping query: origin and destination areas, keyword preferences and an optional earlier shopping response.
 */
public class AirShopReqAffinityQueryType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Starts as an empty list, so the getter returns a list unless a caller sets null; marshalling
     * checks for null anyway.
     */
    private java.util.List<AirShopReqAffinityQueryType.OriginDestination> originDestinationList = new java.util.ArrayList<AirShopReqAffinityQueryType.OriginDestination>();
    private AirShopReqAffinityQueryType.KeywordPreferences keywordPreferences;
    private ShoppingResponseIDType shoppingResponseID;
    /**
     * Names the binding factory class; the JiBX runtime reads this constant to find the factory
     * for the class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public java.util.List<AirShopReqAffinityQueryType.OriginDestination> getOriginDestinationList() {
        return originDestinationList;
    }

    public void setOriginDestinationList(java.util.List<AirShopReqAffinityQueryType.OriginDestination> originDestinationList) {
        this.originDestinationList = originDestinationList;
    }

    public AirShopReqAffinityQueryType.KeywordPreferences getKeywordPreferences() {
        return keywordPreferences;
    }

    public void setKeywordPreferences(AirShopReqAffinityQueryType.KeywordPreferences keywordPreferences) {
        this.keywordPreferences = keywordPreferences;
    }

    public ShoppingResponseIDType getShoppingResponseID() {
        return shoppingResponseID;
    }

    public void setShoppingResponseID(ShoppingResponseIDType shoppingResponseID) {
        this.shoppingResponseID = shoppingResponseID;
    }

    /**
     * Returns the given object when there is one, so unmarshalling fills an existing instance; a
     * new one is created only for null.
     */
    public static AirShopReqAffinityQueryType JiBX_farelogix_ndc_newinstance_1_0(AirShopReqAffinityQueryType inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new AirShopReqAffinityQueryType();
        }
        return inst;
    }

    /**
     * Children must arrive in this order: the origin–destination list, then KeywordPreferences,
     * then the shopping response reference. Each optional check looks only at the current element,
     * so elements out of this order are not matched.
     */
    public static AirShopReqAffinityQueryType JiBX_farelogix_ndc_unmarshal_1_0(AirShopReqAffinityQueryType inst, UnmarshallingContext ctx) throws JiBXException {
        // The object is kept on the context's stack while its children are read; the popObject at
        // the end must balance this push.
        ctx.pushTrackedObject(inst);
        // The current list is handed to the munge adapter's newinstance method, that result to its
        // unmarshal method, and the returned list replaces the field.
        inst.setOriginDestinationList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_70(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getOriginDestinationList(), ctx), ctx));
        // KeywordPreferences is optional: its content is read only when the parser stands on that
        // start tag, and the end tag is consumed after the content.
        if (ctx.isAt(null, "KeywordPreferences")) {
            ctx.parsePastStartTag(null, "KeywordPreferences");
            inst.setKeywordPreferences(AirShopReqAffinityQueryType.KeywordPreferences.JiBX_farelogix_ndc_unmarshal_1_0(AirShopReqAffinityQueryType.KeywordPreferences.JiBX_farelogix_ndc_newinstance_1_0(inst.getKeywordPreferences(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "KeywordPreferences");
        } else {
            // An absent element clears any earlier value, so a reused instance never keeps keyword
            // preferences that the new XML lacks.
            inst.setKeywordPreferences((AirShopReqAffinityQueryType.KeywordPreferences) null);
        }
        // The registered unmarshaller for ShoppingResponseIDType checks whether its element is at
        // the current position; if so the existing value is passed in to be filled, otherwise the
        // field becomes null.
        inst.setShoppingResponseID(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").isPresent(ctx) ? (ShoppingResponseIDType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").unmarshal(inst.getShoppingResponseID(), ctx) : null);
        ctx.popObject();
        return inst;
    }

    /**
     * Writes the children in the same order the unmarshaller reads them. Each null field is left
     * out, and the wrapper tags for KeywordPreferences are written here while its content comes
     * from the nested class.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(AirShopReqAffinityQueryType inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getOriginDestinationList() != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_72(inst.getOriginDestinationList(), ctx);
        }
        if (inst.getKeywordPreferences() != null) {
            // The tag is written with namespace index 0 of the binding.
            ctx.startTag(0, "KeywordPreferences");
            AirShopReqAffinityQueryType.KeywordPreferences.JiBX_farelogix_ndc_marshal_1_0(inst.getKeywordPreferences(), ctx);
            ctx.endTag(0, "KeywordPreferences");
        }
        // The shopping response reference goes through the marshaller registered under its class
        // name, which writes its own element.
        if (inst.getShoppingResponseID() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType").marshal(inst.getShoppingResponseID(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Looks up the unmarshaller registered under this class's full name and hands it this object
     * to fill from the context.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirShopReqAffinityQueryType").unmarshal(this, ctx);
    }

    /**
     * Looks up the marshaller registered under this class's full name and writes this object
     * through it.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AirShopReqAffinityQueryType").marshal(this, ctx);
    }

    /**
     * Both name methods return the full class name, the key used for the marshaller and
     * unmarshaller lookups above.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.AirShopReqAffinityQueryType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.AirShopReqAffinityQueryType";
    }

    /**
     * One origin–destination of the query: an optional refs attribute, optional Departure and
     * Arrival wrappers, and four optional preference elements.
     */
    public static class OriginDestination implements Serializable {
        private String refs;
        private AirShopReqAffinityQueryType.OriginDestination.Departure departure;
        private AirShopReqAffinityQueryType.OriginDestination.Arrival arrival;
        private TravelDistancePreferencesType tripDistance;
        private TravelTimePreferencesType tripTime;
        private StayPeriodDateRangeType stayPeriodDateRange;
        private StayPeriodSeasonType stayPeriodSeason;

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        public AirShopReqAffinityQueryType.OriginDestination.Departure getDeparture() {
            return departure;
        }

        public void setDeparture(AirShopReqAffinityQueryType.OriginDestination.Departure departure) {
            this.departure = departure;
        }

        public AirShopReqAffinityQueryType.OriginDestination.Arrival getArrival() {
            return arrival;
        }

        public void setArrival(AirShopReqAffinityQueryType.OriginDestination.Arrival arrival) {
            this.arrival = arrival;
        }

        public TravelDistancePreferencesType getTripDistance() {
            return tripDistance;
        }

        public void setTripDistance(TravelDistancePreferencesType tripDistance) {
            this.tripDistance = tripDistance;
        }

        public TravelTimePreferencesType getTripTime() {
            return tripTime;
        }

        public void setTripTime(TravelTimePreferencesType tripTime) {
            this.tripTime = tripTime;
        }

        public StayPeriodDateRangeType getStayPeriodDateRange() {
            return stayPeriodDateRange;
        }

        public void setStayPeriodDateRange(StayPeriodDateRangeType stayPeriodDateRange) {
            this.stayPeriodDateRange = stayPeriodDateRange;
        }

        public StayPeriodSeasonType getStayPeriodSeason() {
            return stayPeriodSeason;
        }

        public void setStayPeriodSeason(StayPeriodSeasonType stayPeriodSeason) {
            this.stayPeriodSeason = stayPeriodSeason;
        }

        /**
         * Reuses the passed instance or creates one when it is null, so the caller decides whether
         * an existing object is filled.
         */
        public static AirShopReqAffinityQueryType.OriginDestination JiBX_farelogix_ndc_newinstance_2_0(AirShopReqAffinityQueryType.OriginDestination inst, UnmarshallingContext ctx) throws JiBXException {
            if (inst == null) {
                inst = new AirShopReqAffinityQueryType.OriginDestination();
            }
            return inst;
        }

        /**
         * The refs attribute is read with a null default, so a missing attribute sets refs to null
         * and overwrites any earlier value.
         */
        public static AirShopReqAffinityQueryType.OriginDestination JiBX_farelogix_ndc_unmarshalAttr_2_0(AirShopReqAffinityQueryType.OriginDestination inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            String text;
            text = ctx.attributeText(null, "refs", null);
            inst.setRefs(text);
            ctx.popObject();
            return inst;
        }

        /**
         * refs is written only when it is not null, so an absent attribute stays absent on output.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_2_0(AirShopReqAffinityQueryType.OriginDestination inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getRefs() != null) {
                ctx.attribute(0, "refs", inst.getRefs());
            }
            ctx.popObject();
        }

        /**
         * Order of children: Departure, Arrival, trip distance, trip time, stay date range, stay
         * season. Each is optional, and each one missing at its position is set to null.
         */
        public static AirShopReqAffinityQueryType.OriginDestination JiBX_farelogix_ndc_unmarshal_2_0(AirShopReqAffinityQueryType.OriginDestination inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            // Departure and Arrival are read with their wrapper tags handled here and their
            // content handled by the nested classes.
            if (ctx.isAt(null, "Departure")) {
                ctx.parsePastStartTag(null, "Departure");
                inst.setDeparture(AirShopReqAffinityQueryType.OriginDestination.Departure.JiBX_farelogix_ndc_unmarshal_1_0(AirShopReqAffinityQueryType.OriginDestination.Departure.JiBX_farelogix_ndc_newinstance_1_0(inst.getDeparture(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Departure");
            } else {
                inst.setDeparture((AirShopReqAffinityQueryType.OriginDestination.Departure) null);
            }
            if (ctx.isAt(null, "Arrival")) {
                ctx.parsePastStartTag(null, "Arrival");
                inst.setArrival(AirShopReqAffinityQueryType.OriginDestination.Arrival.JiBX_farelogix_ndc_unmarshal_1_0(AirShopReqAffinityQueryType.OriginDestination.Arrival.JiBX_farelogix_ndc_newinstance_1_0(inst.getArrival(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Arrival");
            } else {
                inst.setArrival((AirShopReqAffinityQueryType.OriginDestination.Arrival) null);
            }
            // The four preference types are read through unmarshallers looked up by class name;
            // each is taken only when its unmarshaller reports its element present at the current
            // position.
            inst.setTripDistance(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TravelDistancePreferencesType").isPresent(ctx) ? (TravelDistancePreferencesType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TravelDistancePreferencesType").unmarshal(inst.getTripDistance(), ctx) : null);
            inst.setTripTime(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TravelTimePreferencesType").isPresent(ctx) ? (TravelTimePreferencesType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TravelTimePreferencesType").unmarshal(inst.getTripTime(), ctx) : null);
            inst.setStayPeriodDateRange(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StayPeriodDateRangeType").isPresent(ctx) ? (StayPeriodDateRangeType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StayPeriodDateRangeType").unmarshal(inst.getStayPeriodDateRange(), ctx) : null);
            inst.setStayPeriodSeason(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StayPeriodSeasonType").isPresent(ctx) ? (StayPeriodSeasonType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StayPeriodSeasonType").unmarshal(inst.getStayPeriodSeason(), ctx) : null);
            ctx.popObject();
            return inst;
        }

        /**
         * Writes the same children in the same order as the unmarshaller, skipping null fields;
         * the wrapper tags for Departure and Arrival are written here.
         */
        public static void JiBX_farelogix_ndc_marshal_2_0(AirShopReqAffinityQueryType.OriginDestination inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getDeparture() != null) {
                ctx.startTag(0, "Departure");
                AirShopReqAffinityQueryType.OriginDestination.Departure.JiBX_farelogix_ndc_marshal_1_0(inst.getDeparture(), ctx);
                ctx.endTag(0, "Departure");
            }
            if (inst.getArrival() != null) {
                ctx.startTag(0, "Arrival");
                AirShopReqAffinityQueryType.OriginDestination.Arrival.JiBX_farelogix_ndc_marshal_1_0(inst.getArrival(), ctx);
                ctx.endTag(0, "Arrival");
            }
            if (inst.getTripDistance() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.TravelDistancePreferencesType").marshal(inst.getTripDistance(), ctx);
            }
            if (inst.getTripTime() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.TravelTimePreferencesType").marshal(inst.getTripTime(), ctx);
            }
            if (inst.getStayPeriodDateRange() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.StayPeriodDateRangeType").marshal(inst.getStayPeriodDateRange(), ctx);
            }
            if (inst.getStayPeriodSeason() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.StayPeriodSeasonType").marshal(inst.getStayPeriodSeason(), ctx);
            }
            ctx.popObject();
        }

        /**
         * Content of the Departure wrapper: up to three optional area elements, by country,
         * reference point or state or province.
         */
        public static class Departure implements Serializable {
            private AffinityCountryDepartType countryDepart;
            private AffinityReferencePointDepartType referencePointDepart;
            private AffinityStateProvDepartType stateProvDepart;

            public AffinityCountryDepartType getCountryDepart() {
                return countryDepart;
            }

            public void setCountryDepart(AffinityCountryDepartType countryDepart) {
                this.countryDepart = countryDepart;
            }

            public AffinityReferencePointDepartType getReferencePointDepart() {
                return referencePointDepart;
            }

            public void setReferencePointDepart(AffinityReferencePointDepartType referencePointDepart) {
                this.referencePointDepart = referencePointDepart;
            }

            public AffinityStateProvDepartType getStateProvDepart() {
                return stateProvDepart;
            }

            public void setStateProvDepart(AffinityStateProvDepartType stateProvDepart) {
                this.stateProvDepart = stateProvDepart;
            }

            public static AirShopReqAffinityQueryType.OriginDestination.Departure JiBX_farelogix_ndc_newinstance_1_0(AirShopReqAffinityQueryType.OriginDestination.Departure inst, UnmarshallingContext ctx) throws JiBXException {
                if (inst == null) {
                    inst = new AirShopReqAffinityQueryType.OriginDestination.Departure();
                }
                return inst;
            }

            /**
             * The three optional elements are tried in the order country, reference point, state
             * or province; each one missing at its position is set to null.
             */
            public static AirShopReqAffinityQueryType.OriginDestination.Departure JiBX_farelogix_ndc_unmarshal_1_0(AirShopReqAffinityQueryType.OriginDestination.Departure inst, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(inst);
                inst.setCountryDepart(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityCountryDepartType").isPresent(ctx) ? (AffinityCountryDepartType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityCountryDepartType").unmarshal(inst.getCountryDepart(), ctx) : null);
                inst.setReferencePointDepart(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityReferencePointDepartType").isPresent(ctx) ? (AffinityReferencePointDepartType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityReferencePointDepartType").unmarshal(inst.getReferencePointDepart(), ctx) : null);
                inst.setStateProvDepart(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityStateProvDepartType").isPresent(ctx) ? (AffinityStateProvDepartType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityStateProvDepartType").unmarshal(inst.getStateProvDepart(), ctx) : null);
                ctx.popObject();
                return inst;
            }

            /**
             * Writes each area that is set, in the same order as the unmarshaller, through the
             * marshaller registered for its type.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(AirShopReqAffinityQueryType.OriginDestination.Departure inst, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(inst);
                if (inst.getCountryDepart() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AffinityCountryDepartType").marshal(inst.getCountryDepart(), ctx);
                }
                if (inst.getReferencePointDepart() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AffinityReferencePointDepartType").marshal(inst.getReferencePointDepart(), ctx);
                }
                if (inst.getStateProvDepart() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AffinityStateProvDepartType").marshal(inst.getStateProvDepart(), ctx);
                }
                ctx.popObject();
            }
        }

        /**
         * Content of the Arrival wrapper, laid out like Departure: optional country, reference
         * point and state or province areas.
         */
        public static class Arrival implements Serializable {
            private AffinityCountryArriveType countryArrive;
            private AffinityReferencePointArriveType referencePointArrive;
            private AffinityStateProvArriveType stateProvArrive;

            public AffinityCountryArriveType getCountryArrive() {
                return countryArrive;
            }

            public void setCountryArrive(AffinityCountryArriveType countryArrive) {
                this.countryArrive = countryArrive;
            }

            public AffinityReferencePointArriveType getReferencePointArrive() {
                return referencePointArrive;
            }

            public void setReferencePointArrive(AffinityReferencePointArriveType referencePointArrive) {
                this.referencePointArrive = referencePointArrive;
            }

            public AffinityStateProvArriveType getStateProvArrive() {
                return stateProvArrive;
            }

            public void setStateProvArrive(AffinityStateProvArriveType stateProvArrive) {
                this.stateProvArrive = stateProvArrive;
            }

            public static AirShopReqAffinityQueryType.OriginDestination.Arrival JiBX_farelogix_ndc_newinstance_1_0(AirShopReqAffinityQueryType.OriginDestination.Arrival inst, UnmarshallingContext ctx) throws JiBXException {
                if (inst == null) {
                    inst = new AirShopReqAffinityQueryType.OriginDestination.Arrival();
                }
                return inst;
            }

            /**
             * The areas are read in the order country, reference point, state or province; each
             * one missing at its position is set to null.
             */
            public static AirShopReqAffinityQueryType.OriginDestination.Arrival JiBX_farelogix_ndc_unmarshal_1_0(AirShopReqAffinityQueryType.OriginDestination.Arrival inst, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(inst);
                inst.setCountryArrive(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityCountryArriveType").isPresent(ctx) ? (AffinityCountryArriveType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityCountryArriveType").unmarshal(inst.getCountryArrive(), ctx) : null);
                inst.setReferencePointArrive(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityReferencePointArriveType").isPresent(ctx) ? (AffinityReferencePointArriveType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityReferencePointArriveType").unmarshal(inst.getReferencePointArrive(), ctx) : null);
                inst.setStateProvArrive(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityStateProvArriveType").isPresent(ctx) ? (AffinityStateProvArriveType) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AffinityStateProvArriveType").unmarshal(inst.getStateProvArrive(), ctx) : null);
                ctx.popObject();
                return inst;
            }

            /**
             * Writes each area that is set, in the same order the unmarshaller reads them.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(AirShopReqAffinityQueryType.OriginDestination.Arrival inst, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(inst);
                if (inst.getCountryArrive() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AffinityCountryArriveType").marshal(inst.getCountryArrive(), ctx);
                }
                if (inst.getReferencePointArrive() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AffinityReferencePointArriveType").marshal(inst.getReferencePointArrive(), ctx);
                }
                if (inst.getStateProvArrive() != null) {
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.AffinityStateProvArriveType").marshal(inst.getStateProvArrive(), ctx);
                }
                ctx.popObject();
            }
        }
    }

    /**
     * Content of the KeywordPreferences element: a list of keyword preferences, started empty.
     */
    public static class KeywordPreferences implements Serializable {
        private java.util.List<AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference> keywordPreferenceList = new java.util.ArrayList<AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference>();

        public java.util.List<AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference> getKeywordPreferenceList() {
            return keywordPreferenceList;
        }

        public void setKeywordPreferenceList(java.util.List<AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference> keywordPreferenceList) {
            this.keywordPreferenceList = keywordPreferenceList;
        }

        public static AirShopReqAffinityQueryType.KeywordPreferences JiBX_farelogix_ndc_newinstance_1_0(AirShopReqAffinityQueryType.KeywordPreferences inst, UnmarshallingContext ctx) throws JiBXException {
            if (inst == null) {
                inst = new AirShopReqAffinityQueryType.KeywordPreferences();
            }
            return inst;
        }

        /**
         * The list is read through the munge adapter, which receives the current list; the
         * returned list replaces the field.
         */
        public static AirShopReqAffinityQueryType.KeywordPreferences JiBX_farelogix_ndc_unmarshal_1_0(AirShopReqAffinityQueryType.KeywordPreferences inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            inst.setKeywordPreferenceList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_72(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getKeywordPreferenceList(), ctx), ctx));
            ctx.popObject();
            return inst;
        }

        /**
         * A null list writes nothing inside the wrapper, and the wrapper tags themselves are
         * written by the enclosing query type.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(AirShopReqAffinityQueryType.KeywordPreferences inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getKeywordPreferenceList() != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_74(inst.getKeywordPreferenceList(), ctx);
            }
            ctx.popObject();
        }

        /**
         * One keyword preference: an optional PreferencesLevel attribute and the optional KeyWord
         * and Value elements.
         */
        public static class KeywordPreference implements Serializable {
            private String preferencesLevel;
            private String keyWord;
            private String value;

            public String getPreferencesLevel() {
                return preferencesLevel;
            }

            public void setPreferencesLevel(String preferencesLevel) {
                this.preferencesLevel = preferencesLevel;
            }

            public String getKeyWord() {
                return keyWord;
            }

            public void setKeyWord(String keyWord) {
                this.keyWord = keyWord;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public static AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference JiBX_farelogix_ndc_newinstance_2_0(AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference inst, UnmarshallingContext ctx) throws JiBXException {
                if (inst == null) {
                    inst = new AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference();
                }
                return inst;
            }

            /**
             * PreferencesLevel is read with a null default, so a missing attribute leaves the
             * field null.
             */
            public static AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference JiBX_farelogix_ndc_unmarshalAttr_2_0(AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference inst, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(inst);
                String text;
                text = ctx.attributeText(null, "PreferencesLevel", null);
                inst.setPreferencesLevel(text);
                ctx.popObject();
                return inst;
            }

            /**
             * The attribute is written only when the level is set.
             */
            public static void JiBX_farelogix_ndc_marshalAttr_2_0(AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference inst, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(inst);
                if (inst.getPreferencesLevel() != null) {
                    ctx.attribute(0, "PreferencesLevel", inst.getPreferencesLevel());
                }
                ctx.popObject();
            }

            /**
             * KeyWord must come before Value. Each is read with a null default, so a missing
             * element sets its field to null instead of failing.
             */
            public static AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference JiBX_farelogix_ndc_unmarshal_2_0(AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference inst, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(inst);
                String text;
                text = ctx.parseElementText(null, "KeyWord", null);
                inst.setKeyWord(text);
                text = ctx.parseElementText(null, "Value", null);
                inst.setValue(text);
                ctx.popObject();
                return inst;
            }

            /**
             * Each text element is written only when its value is not null, in the same
             * KeyWord-then-Value order the unmarshaller expects.
             */
            public static void JiBX_farelogix_ndc_marshal_2_0(AirShopReqAffinityQueryType.KeywordPreferences.KeywordPreference inst, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(inst);
                if (inst.getKeyWord() != null) {
                    ctx.element(0, "KeyWord", inst.getKeyWord());
                }
                if (inst.getValue() != null) {
                    ctx.element(0, "Value", inst.getValue());
                }
                ctx.popObject();
            }
        }
    }
}
