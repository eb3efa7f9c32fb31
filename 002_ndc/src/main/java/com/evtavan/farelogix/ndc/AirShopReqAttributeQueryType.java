/*
 * Models a shopping query as a list of origin/destination entries and reads and writes it as XML
 * through static JiBX binding methods. Unmarshalling pushes the object on the context, fills the
 * list through the JiBX_farelogix_ndcMungeAdapter helpers and pops it again. Marshalling writes
 * the list through the same adapter. Each OriginDestination reads its attributes first: the
 * base-type attributes, then OriginDestinationKey. It then reads child elements in a fixed order:
 * departure, arrival, then the optional segment time preferences, shopping response ID, marketing
 * carrier and CalendarDates. Every push on the context is paired with a pop in the same method,
 * which keeps the context's object stack balanced.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.WhitespaceConversions;

public class AirShopReqAttributeQueryType implements Serializable {

    private List<OriginDestination> originDestinationList;
    /**
     * The list starts empty rather than null, so unmarshal hands the adapter a usable list to fill
     * and callers can add entries before marshalling.
     */
    public AirShopReqAttributeQueryType(){
        originDestinationList = new ArrayList<>();
    }
    public List<OriginDestination> getOriginDestinationList() {
        return originDestinationList;
    }

    /**
     * Replaces the list reference itself. Unmarshal stores whatever list the adapter returns here.
     */
    public void setOriginDestinationList(List<OriginDestination> list) {
        originDestinationList = list;
    }

    /**
     * Returns the instance it was given when one exists, so unmarshalling fills an object the
     * caller already holds; only a null argument creates a new object.
     */
    public static com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        if (ibxvalue == null) {
            ibxvalue = new com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType();
        }
        return ibxvalue;
    }

    /**
     * Reads the element content into the origin/destination list. The object is pushed as tracked
     * for the duration and popped before returning.
     */
    public static com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        ibxctx.pushTrackedObject(ibxvalue);
        // The current list goes through the adapter's newinstance step and is then filled by
        // unmarshal_1_11; the result is set back, so the field ends up referencing the list the
        // adapter returns.
        ibxvalue
                .setOriginDestinationList(
                        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter
                                .JiBX_farelogix_ndc_unmarshal_1_11(
                                        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter
                                                .JiBX_farelogix_ndc_newinstance_1_0(
                                                        ibxvalue.getOriginDestinationList(), ibxctx),
                                        ibxctx));
        ibxctx.popObject();
        return ibxvalue;
    }

    /**
     * Writes the list through the adapter between a push and pop of this object. No attributes are
     * written for this type.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType ibxvalue, org.jibx.runtime.impl.MarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        ibxctx.pushObject(ibxvalue);
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_44(
                ibxvalue.getOriginDestinationList(), ibxctx);
        ibxctx.popObject();
    }

    /**
     * Reports whether content for this type is at the current parse position, entirely by
     * delegating to the adapter.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ibxctx)
            throws org.jibx.runtime.JiBXException {
        return com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter
                .JiBX_farelogix_ndc_test_1_466(ibxctx);
    }

    /**
     * Names the binding factory this class is bound through, in the pipe-delimited form JiBX
     * reads.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * One origin/destination entry. Its attribute methods call the AssociatedObjectBaseType
     * attribute methods before handling their own OriginDestinationKey, so base attributes are
     * read and written first.
     */
    public static class OriginDestination extends AssociatedObjectBaseType implements Serializable {
    public OriginDestination(){
        super();
    }
        /**
         * Holds the two integer attributes of an empty CalendarDates element; its own static
         * methods read and write them.
         */
        public static class CalendarDates implements Serializable{
            /**
             * Null means the attribute was absent; the marshal method then leaves it out.
             */
            private Integer daysBefore;
            private Integer daysAfter;

            public Integer getDaysBefore() {
                return this.daysBefore;
            }

            public void setDaysBefore(Integer daysBefore) {
                this.daysBefore = daysBefore;
            }

            public Integer getDaysAfter() {
                return this.daysAfter;
            }

            public void setDaysAfter(Integer daysAfter) {
                this.daysAfter = daysAfter;
            }

            public static CalendarDates JiBX_farelogix_ndc_newinstance_1_0(CalendarDates ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
                    throws org.jibx.runtime.JiBXException {
                if (ibxvalue == null) {
                    ibxvalue = new CalendarDates();
                }
                return ibxvalue;
            }

            /**
             * Each attribute is read with a null default, trimmed, and parsed as an Integer. For
             * example, DaysBefore=" 3 " becomes 3. Text that is not a number, including text that
             * trims to empty, makes the Integer constructor throw NumberFormatException.
             */
            public static CalendarDates JiBX_farelogix_ndc_unmarshalAttr_1_0(CalendarDates ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
                    throws org.jibx.runtime.JiBXException {
                ibxctx.pushTrackedObject(ibxvalue);
                java.lang.String attrValue = ibxctx.attributeText(null, "DaysBefore", null);
                attrValue = WhitespaceConversions.trim(attrValue);
                ibxvalue.setDaysBefore(attrValue == null ? null : new java.lang.Integer(attrValue));
                attrValue = ibxctx.attributeText(null, "DaysAfter", null);
                attrValue = WhitespaceConversions.trim(attrValue);
                ibxvalue.setDaysAfter(attrValue == null ? null : new java.lang.Integer(attrValue));
                ibxctx.popObject();
                return ibxvalue;
            }

            /**
             * Each attribute is written only when its value is non-null. For example, daysBefore 2
             * with daysAfter null writes only DaysBefore="2".
             */
            public static void JiBX_farelogix_ndc_marshalAttr_1_0(CalendarDates ibxvalue, org.jibx.runtime.impl.MarshallingContext ibxctx)
                    throws org.jibx.runtime.JiBXException {
                ibxctx.pushObject(ibxvalue);
                org.jibx.runtime.impl.MarshallingContext ibxctx0 = ibxctx;
                if (ibxvalue.getDaysBefore() != null) {
                    ibxctx0 = ibxctx0.attribute(0, "DaysBefore", ibxvalue.getDaysBefore().toString());
                }
                if (ibxvalue.getDaysAfter() != null) {
                    ibxctx0.attribute(0, "DaysAfter", ibxvalue.getDaysAfter().toString());
                }
                ibxctx.popObject();
            }
        }
        /**
         * Departure and arrival are always handed to their marshallers. The remaining element
         * fields are written only when non-null and come back as null when their element is
         * absent.
         */
        private FlightDepartureType departure;
        private FlightArrivalType arrival;
        private FltSegmentMaxTimePreferencesType segMaxTimePreferences;
        private ShoppingResponseIDType shoppingResponseID;
        private MarketingCarrierType marketingCarrierAirline;
        private CalendarDates calendarDates;

        /**
         * Carried as an attribute, not a child element. It is kept as the raw attribute text
         * without trimming.
         */
        private String originDestinationKey;

        public FlightDepartureType getDeparture() {
            return departure;
        }

        public void setDeparture(FlightDepartureType departure) {
            this.departure = departure;
        }

        public FlightArrivalType getArrival() {
            return arrival;
        }

        public void setArrival(FlightArrivalType arrival) {
            this.arrival = arrival;
        }

        public FltSegmentMaxTimePreferencesType getSegMaxTimePreferences() {
            return segMaxTimePreferences;
        }

        public void setSegMaxTimePreferences(FltSegmentMaxTimePreferencesType segMaxTimePreferences) {
            this.segMaxTimePreferences = segMaxTimePreferences;
        }

        public ShoppingResponseIDType getShoppingResponseID() {
            return shoppingResponseID;
        }

        public void setShoppingResponseID(ShoppingResponseIDType shoppingResponseID) {
            this.shoppingResponseID = shoppingResponseID;
        }

        public MarketingCarrierType getMarketingCarrierAirline() {
            return marketingCarrierAirline;
        }

        public void setMarketingCarrierAirline(MarketingCarrierType marketingCarrierAirline) {
            this.marketingCarrierAirline = marketingCarrierAirline;
        }

        public CalendarDates getCalendarDates(){
            return calendarDates;
        }

        public void setCalendarDates(CalendarDates calendarDates){
            this.calendarDates = calendarDates;
        }

        public String getOriginDestinationKey() {
            return originDestinationKey;
        }

        public void setOriginDestinationKey(String originDestinationKey) {
            this.originDestinationKey = originDestinationKey;
        }

        /**
         * Reuses a non-null instance so existing entries are filled in place; otherwise creates
         * one.
         */
        public static com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType.OriginDestination JiBX_farelogix_ndc_newinstance_2_0(
                com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType.OriginDestination ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
                throws org.jibx.runtime.JiBXException {
            if (ibxvalue == null) {
                ibxvalue = new com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType.OriginDestination();
            }
            return ibxvalue;
        }

        /**
         * Base-type attributes are read before OriginDestinationKey. When that attribute is
         * absent, the key is set to null, overwriting any earlier value.
         */
        public static com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType.OriginDestination JiBX_farelogix_ndc_unmarshalAttr_2_0(
                com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType.OriginDestination ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
                throws org.jibx.runtime.JiBXException {
            ibxctx.pushTrackedObject(ibxvalue);
            AssociatedObjectBaseType
                    .JiBX_farelogix_ndc_unmarshalAttr_1_0(ibxvalue, ibxctx);
            java.lang.String attrValue = ibxctx.attributeText(null, "OriginDestinationKey", null);
            ibxvalue.setOriginDestinationKey(attrValue);

            ibxctx.popObject();
            return ibxvalue;
        }

        /**
         * Child elements must appear in exactly this order. Each one is read only after the
         * previous element has been consumed.
         */
        public static com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType.OriginDestination JiBX_farelogix_ndc_unmarshal_2_0(
                com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType.OriginDestination ibxvalue, org.jibx.runtime.impl.UnmarshallingContext ibxctx)
                throws org.jibx.runtime.JiBXException {
            Object obj;
            ibxctx.pushObject(ibxvalue);
            // The current field value is passed to the unmarshaller so it can fill an existing
            // object instead of creating a new one.
            obj = ibxvalue.getDeparture();
            obj = ((org.jibx.runtime.IUnmarshallingContext) ibxctx).getUnmarshaller(
                    "com.evtavan.farelogix.ndc.FlightDepartureType").unmarshal(obj, ibxctx);
            ibxvalue.setDeparture((FlightDepartureType) obj);
            obj = ibxvalue.getArrival();
            obj = ((org.jibx.runtime.IUnmarshallingContext) ibxctx).getUnmarshaller(
                    "com.evtavan.farelogix.ndc.FlightArrivalType").unmarshal(obj, ibxctx);
            ibxvalue.setArrival((FlightArrivalType) obj);
            // Optional element: isPresent checks whether the next element belongs to this type. If
            // it does not, the field is set to null, discarding any previous value.
            if (!((org.jibx.runtime.IUnmarshallingContext) ibxctx).getUnmarshaller(
                    "com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType").isPresent(ibxctx)) {
                obj = null;
            } else {
                obj = ibxvalue.getSegMaxTimePreferences();
                obj = ((org.jibx.runtime.IUnmarshallingContext) ibxctx)
                        .getUnmarshaller(
                                "com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType")
                        .unmarshal(obj, ibxctx);
            }
            ibxvalue.setSegMaxTimePreferences((FltSegmentMaxTimePreferencesType) obj);
            if (!((org.jibx.runtime.IUnmarshallingContext) ibxctx).getUnmarshaller(
                    "com.evtavan.farelogix.ndc.ShoppingResponseIDType").isPresent(ibxctx)) {
                obj = null;
            } else {
                obj = ibxvalue.getShoppingResponseID();
                obj = ((org.jibx.runtime.IUnmarshallingContext) ibxctx)
                        .getUnmarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType")
                        .unmarshal(obj, ibxctx);
            }
            ibxvalue.setShoppingResponseID((ShoppingResponseIDType) obj);
            if (!((org.jibx.runtime.IUnmarshallingContext) ibxctx).getUnmarshaller(
                    "com.evtavan.farelogix.ndc.MarketingCarrierType").isPresent(ibxctx)) {
                obj = null;
            } else {
                obj = ibxvalue.getMarketingCarrierAirline();
                obj = ((org.jibx.runtime.IUnmarshallingContext) ibxctx)
                        .getUnmarshaller("com.evtavan.farelogix.ndc.MarketingCarrierType")
                        .unmarshal(obj, ibxctx);
            }
            ibxvalue.setMarketingCarrierAirline((MarketingCarrierType) obj);
            // CalendarDates is handled inline rather than through a registered unmarshaller. Its
            // attributes are read while positioned on the start tag, and only then are the start
            // and end tags consumed.
            if(ibxctx.isAt(null, "CalendarDates")){
                ibxctx.parseToStartTag(null, "CalendarDates");
                ibxvalue.setCalendarDates(AirShopReqAttributeQueryType.OriginDestination.CalendarDates.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                        AirShopReqAttributeQueryType.OriginDestination.CalendarDates.JiBX_farelogix_ndc_newinstance_1_0(ibxvalue.getCalendarDates(),
                                ibxctx), ibxctx));
                ibxctx.parsePastStartTag(null, "CalendarDates");
                ibxctx.parsePastCurrentEndTag(null, "CalendarDates");
            }else {
                // No CalendarDates element clears any existing value.
                ibxvalue.setCalendarDates((AirShopReqAttributeQueryType.OriginDestination.CalendarDates)null);
            }
            ibxctx.popObject();
            return ibxvalue;
        }

        /**
         * Writes the base-type attributes first and then OriginDestinationKey, the same order the
         * attributes are read in. The key is omitted when null.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_2_0(
                com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType.OriginDestination ibxvalue, org.jibx.runtime.impl.MarshallingContext ibxctx)
                throws org.jibx.runtime.JiBXException {
            ibxctx.pushObject(ibxvalue);
            AssociatedObjectBaseType
                    .JiBX_farelogix_ndc_marshalAttr_1_0(ibxvalue, ibxctx);
            if (ibxvalue.getOriginDestinationKey() != null) {
                ibxctx.attribute(0, "OriginDestinationKey", ibxvalue.getOriginDestinationKey());
            }
            ibxctx.popObject();
        }

        /**
         * Elements are written in the same order unmarshal expects them, so the output can be read
         * back.
         */
        public static void JiBX_farelogix_ndc_marshal_2_0(
                com.evtavan.farelogix.ndc.AirShopReqAttributeQueryType.OriginDestination ibxvalue, org.jibx.runtime.impl.MarshallingContext ibxctx)
                throws org.jibx.runtime.JiBXException {
            ibxctx.pushObject(ibxvalue);
            Object obj = ibxvalue.getDeparture();
            ((org.jibx.runtime.IMarshallingContext) ibxctx).getMarshaller(
                    "com.evtavan.farelogix.ndc.FlightDepartureType").marshal(obj, ibxctx);
            obj = ibxvalue.getArrival();
            ((org.jibx.runtime.IMarshallingContext) ibxctx).getMarshaller(
                    "com.evtavan.farelogix.ndc.FlightArrivalType").marshal(obj, ibxctx);
            if (ibxvalue.getSegMaxTimePreferences() != null) {
                obj = ibxvalue.getSegMaxTimePreferences();
                ((org.jibx.runtime.IMarshallingContext) ibxctx)
                        .getMarshaller(
                                "com.evtavan.farelogix.ndc.FltSegmentMaxTimePreferencesType")
                        .marshal(obj, ibxctx);
            }
            if (ibxvalue.getShoppingResponseID() != null) {
                obj = ibxvalue.getShoppingResponseID();
                ((org.jibx.runtime.IMarshallingContext) ibxctx)
                        .getMarshaller("com.evtavan.farelogix.ndc.ShoppingResponseIDType")
                        .marshal(obj, ibxctx);
            }
            if (ibxvalue.getMarketingCarrierAirline() != null) {
                obj = ibxvalue.getMarketingCarrierAirline();
                ((org.jibx.runtime.IMarshallingContext) ibxctx)
                        .getMarshaller("com.evtavan.farelogix.ndc.MarketingCarrierType")
                        .marshal(obj, ibxctx);
            }
            // Written as an empty element: the start tag is opened, the two attributes are added,
            // and closeStartEmpty closes it as self-closing. This matches unmarshal, which reads
            // only attributes from this element.
            if(ibxvalue.getCalendarDates() != null) {
                obj = ibxvalue.getCalendarDates();
                ibxctx.startTagAttributes(0, "CalendarDates");
                AirShopReqAttributeQueryType.OriginDestination.CalendarDates.JiBX_farelogix_ndc_marshalAttr_1_0((CalendarDates) obj, ibxctx);
                ibxctx.closeStartEmpty();
            }
            ibxctx.popObject();
        }
    }

}
