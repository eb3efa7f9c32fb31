/*
 * Holds the references one order item association carries (passengers, a group, flight scope,
 * order items, offer items, services and other associations) plus two optional Boolean indicator
 * attributes, and binds them to and from XML through static JiBX hooks. Nested types are read in
 * the order the Group step shows: a newinstance hook supplies or reuses the object, the attribute
 * hook reads the still-open start tag, and the content hook walks child elements in a fixed order,
 * recursing into each nested type's own hooks. Writing mirrors this: attributes are written before
 * the start tag is closed, then each non-null child is written. Flight and its Choice entries each
 * keep a select field recording which single alternative is in use, and their setters throw if a
 * different alternative is set without clearing it first. The three list wrappers hand their lists
 * to numbered helpers on the munge adapter class.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Identifies assoc of Orders
 */
public class OrderItemAssociationType implements Serializable {

    /**
     * After unmarshalling, each child field below is null when its element was missing, because
     * the content hook sets absent items to null instead of keeping an earlier value; marshalling
     * writes no element for a null field.
     */
    private PassengerReferences passengers; // Passenger reference

    private GroupType group;                // Group of travelers

    /**
     * Holds one of four alternatives; which one is active is tracked inside Flight, not here.
     */
    private Flight flight;                  // Flight characteristics

    private OrderItems orderItems;          // Set of order item references

    private OfferItems offerItems;          // Set of offer item references

    private Services services;              // Service references

    private OtherOrderAssocType otherAssociations;

    /**
     * Bound to the AllPassengersInd attribute; the boxed Boolean lets null mean the attribute is
     * absent, and a null value is not written out.
     */
    private Boolean allPassengersInd;

    /**
     * Same three-state handling as allPassengersInd, for the WholeItineraryInd attribute.
     */
    private Boolean wholeItineraryInd;


    public PassengerReferences getPassengers() {
        return passengers;
    }

    public void setPassengers(PassengerReferences passengers) {
        this.passengers = passengers;
    }

    public GroupType getGroup() {
        return group;
    }

    public void setGroup(GroupType group) {
        this.group = group;
    }

    public Flight getFlight() {
        return flight;
    }

    public void setFlight(Flight flight) {
        this.flight = flight;
    }

    public OrderItems getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(OrderItems orderItems) {
        this.orderItems = orderItems;
    }

    public OfferItems getOfferItems() {
        return offerItems;
    }

    public void setOfferItems(OfferItems offerItems) {
        this.offerItems = offerItems;
    }

    public Services getServices() {
        return services;
    }

    public void setServices(Services services) {
        this.services = services;
    }

    public OtherOrderAssocType getOtherAssociations() {
        return otherAssociations;
    }

    public void setOtherAssociations(OtherOrderAssocType otherAssociations) {
        this.otherAssociations = otherAssociations;
    }

    public Boolean getAllPassengersInd() {
        return allPassengersInd;
    }

    public void setAllPassengersInd(Boolean allPassengersInd) {
        this.allPassengersInd = allPassengersInd;
    }

    public Boolean getWholeItineraryInd() {
        return wholeItineraryInd;
    }

    public void setWholeItineraryInd(Boolean wholeItineraryInd) {
        this.wholeItineraryInd = wholeItineraryInd;
    }

    /**
     * Flight scope as a choice of one alternative: one of three indicator flags or a list of
     * reference choices. The if methods read the selector while the is and get methods read stored
     * values, and these can differ: after setAllFlightInd(true), clearFlightSelect() and
     * setAllSegmentInd(true), allFlightInd still holds true but ifAllFlightInd is false, so only
     * AllSegmentInd is marshalled.
     */
    public static class Flight implements Serializable {

        /**
         * -1 means no alternative chosen; 0 to 3 match the constants below. A new Flight has
         * nothing selected, so marshalling it writes no child elements.
         */
        private int flightSelect = -1;
        private final static int ALL_FLIGHT_IND_CHOICE = 0;
        private boolean allFlightInd;

        private final static int ALL_ORIGIN_DESTINATION_IND_CHOICE = 1;
        private boolean allOriginDestinationInd;

        private final static int ALL_SEGMENT_IND_CHOICE = 2;
        private boolean allSegmentInd;

        private final static int CHOICE_LIST_CHOICE = 3;
        /**
         * Starts as an empty list but is not the selected alternative until setChoiceList is
         * called.
         */
        private List<Choice> choiceList =  new ArrayList<>();

        /**
         * Locks in the first alternative chosen: from -1 it stores s, repeating the same s is
         * allowed, and any other s throws IllegalStateException. For example,
         * setAllFlightInd(true) then setAllSegmentInd(true) throws on the second call, before
         * allSegmentInd is changed.
         */
        private void setFlightSelect(int s) {
            if (flightSelect == -1) {
                flightSelect = s;
            } else {
                if (flightSelect != s)
                    throw new IllegalStateException("Need to call clearFlightSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the selector; stored flag values and the list stay as they were.
         */
        public void clearFlightSelect() {
            flightSelect = -1;
        }

        /**
         * Tells whether this alternative is the selected one, which is separate from the flag
         * value that isAllFlightInd returns.
         */
        public boolean ifAllFlightInd() {
            return (flightSelect == ALL_FLIGHT_IND_CHOICE);
        }

        public boolean isAllFlightInd() {
            return allFlightInd;
        }

        /**
         * Selects first, so if another alternative is active the exception is thrown and the flag
         * is left unchanged.
         */
        public void setAllFlightInd(boolean pValue) {
            setFlightSelect(ALL_FLIGHT_IND_CHOICE);
            allFlightInd = pValue;
        }

        public boolean ifAllOriginDestinationInd() {
            return (flightSelect == ALL_ORIGIN_DESTINATION_IND_CHOICE);
        }

        public boolean isAllOriginDestinationInd() {
            return allOriginDestinationInd;
        }

        public void setAllOriginDestinationInd(boolean pValue) {
            setFlightSelect(ALL_ORIGIN_DESTINATION_IND_CHOICE);
            allOriginDestinationInd = pValue;
        }

        public boolean ifAllSegmentInd() {
            return (flightSelect == ALL_SEGMENT_IND_CHOICE);
        }

        public boolean isAllSegmentInd() {
            return allSegmentInd;
        }

        public void setAllSegmentInd(boolean pValue) {
            setFlightSelect(ALL_SEGMENT_IND_CHOICE);
            allSegmentInd = pValue;
        }

        public boolean ifChoiceList() {
            return (flightSelect == CHOICE_LIST_CHOICE);
        }

        /**
         * Returns the live list; adding entries through it does not select the list alternative,
         * so they are not marshalled unless setChoiceList was also called.
         */
        public List<Choice> getChoiceList() {
            return choiceList;
        }

        /**
         * Stores the given reference as is, including null; a null list stays selected but is
         * skipped when marshalling.
         */
        public void setChoiceList(List<Choice> pArray) {
            setFlightSelect(CHOICE_LIST_CHOICE);
            choiceList = pArray;
        }


        /**
         * One entry of the flight choice list, holding either origin-destination references or
         * segment references, under the same select-and-lock rule as Flight.
         */
        public static class Choice implements Serializable {

            /**
             * -1 for none, 0 for origin-destination references, 1 for segment references.
             */
            private int choiceListSelect = -1;
            private final static int ORIGIN_DESTINATION_REFERENCES_CHOICE = 0;
            private OriginDestinationReferences originDestinationReferences;

            private final static int SEGMENT_REFERENCES_CHOICE = 1;
            private SegmentReferences segmentReferences;


            /**
             * Same rule as in Flight: the first alternative sticks, and a different one throws
             * until clearChoiceListSelect is called.
             */
            private void setChoiceListSelect(int s) {
                if (choiceListSelect == -1) {
                    choiceListSelect = s;
                } else {
                    if (choiceListSelect != s)
                        throw new IllegalStateException("Need to call clearChoiceListSelect() before changing existing choice");
                }
            }

            public void clearChoiceListSelect() {
                choiceListSelect = -1;
            }

            public boolean ifOriginDestinationReferences() {
                return (choiceListSelect == ORIGIN_DESTINATION_REFERENCES_CHOICE);
            }

            public OriginDestinationReferences getOriginDestinationReferences() {
                return originDestinationReferences;
            }

            public void setOriginDestinationReferences(OriginDestinationReferences pValue) {
                setChoiceListSelect(ORIGIN_DESTINATION_REFERENCES_CHOICE);
                originDestinationReferences = pValue;
            }

            public boolean ifSegmentReferences() {
                return (choiceListSelect == SEGMENT_REFERENCES_CHOICE);
            }

            public SegmentReferences getSegmentReferences() {
                return segmentReferences;
            }

            public void setSegmentReferences(SegmentReferences pValue) {
                setChoiceListSelect(SEGMENT_REFERENCES_CHOICE);
                segmentReferences = pValue;
            }

            /**
             * Reports whether the parser is positioned at either alternative, asking the
             * registered unmarshallers in turn; anything else gives false.
             */
            public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").isPresent(ctx)) {
                    return true;
                }
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ctx)) {
                    return true;
                }
                return false;
            }

            /**
             * Reuses the given instance when there is one so unmarshalling fills it in place,
             * otherwise creates a new one.
             */
            public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice obj, UnmarshallingContext ctx)
                    throws JiBXException {
                if (obj == null) {
                    return new Choice();
                } else {
                    return obj;
                }
            }

            /**
             * Reads at most one alternative: origin-destination references are tried first, and
             * segment references only when those are not present. If neither is present nothing is
             * read and obj comes back unchanged. The push here and the popObject at the end must
             * stay paired.
             */
            public static Choice JiBX_farelogix_ndc_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);


                // process optional nested item "OriginDestinationReferences"
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").isPresent(ctx)) {
                    OriginDestinationReferences thsObj = null;
                    if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").isPresent(ctx))
                        thsObj = null;
                    else {
                        // The current value is passed in so the nested unmarshaller can fill an
                        // existing instance instead of allocating a new one.
                        thsObj = obj.getOriginDestinationReferences();
                        thsObj = ((OriginDestinationReferences) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").unmarshal(thsObj, ctx));
                    }
                    // Going through the setter records the selection, so a reused Choice that
                    // already selected segment references throws here.
                    obj.setOriginDestinationReferences(thsObj);
                } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ctx)) {
                    SegmentReferences thsObj = null;
                    if (!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ctx))
                        thsObj = null;
                    else {
                        thsObj = obj.getSegmentReferences();
                        thsObj = ((SegmentReferences) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").unmarshal(thsObj, ctx));
                    }
                    obj.setSegmentReferences(thsObj);
                }


                ctx.popObject();
                return obj;
            }

            /**
             * Writes the selected alternative, when its field is non-null, in a fixed order.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
                // The two checks below are exclusive because the selector holds a single value, so
                // at most one element is written.
                ctx.pushObject(obj);


                // process optional nested item "OriginDestinationReferences"
                if (obj.ifOriginDestinationReferences() && obj.getOriginDestinationReferences() != null) {
                    OriginDestinationReferences thsObj = obj.getOriginDestinationReferences();
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").marshal(thsObj, ctx);
                }
                // process optional nested item "SegmentReferences"
                if (obj.ifSegmentReferences() && obj.getSegmentReferences() != null) {
                    SegmentReferences thsObj = obj.getSegmentReferences();
                    ctx.getMarshaller("com.evtavan.farelogix.ndc.SegmentReferences").marshal(thsObj, ctx);
                }


                ctx.popObject();
            }

        }


        /**
         * A reused Flight keeps its selector, so unmarshalling a different alternative into it
         * throws unless clearFlightSelect was called first.
         */
        public static Flight JiBX_farelogix_ndc_newinstance_1_0(Flight obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                return new Flight();
            } else {
                return obj;
            }
        }

        /**
         * Reads the one alternative found at the current position, checking AllFlightInd,
         * AllOriginDestinationInd, AllSegmentInd and then the choice list in that order. If none
         * matches, obj is returned with no field touched, and the enclosing Flight end tag is
         * parsed next by the caller.
         */
        public static Flight JiBX_farelogix_ndc_unmarshal_1_0(Flight obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);


            // process element "AllFlightInd"
            if (ctx.isAt(null, "AllFlightInd")) {
                {
                    // Element text is trimmed before parsing so surrounding whitespace does not
                    // spoil the boolean text; the setter selects this alternative even when the
                    // value is false.
                    obj.setAllFlightInd(Utility.parseBoolean(WhitespaceConversions.trim(
                            ctx.parseElementText(null, "AllFlightInd"))));
                }
            } else
                // process element "AllOriginDestinationInd"
                if (ctx.isAt(null, "AllOriginDestinationInd")) {
                    {
                        obj.setAllOriginDestinationInd(Utility.parseBoolean(WhitespaceConversions.trim(
                                ctx.parseElementText(null, "AllOriginDestinationInd"))));
                    }
                } else
                    // process element "AllSegmentInd"
                    if (ctx.isAt(null, "AllSegmentInd")) {
                        {
                            obj.setAllSegmentInd(Utility.parseBoolean(WhitespaceConversions.trim(
                                    ctx.parseElementText(null, "AllSegmentInd"))));
                        }
                    } else
                        // process following structure as single array object
                        if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_250(ctx)) {
                            // The existing list goes through the adapter's newinstance helper and
                            // then its numbered unmarshal helper; the test is repeated inside the
                            // expression, so null would be stored if it failed there.
                            List<Choice> thsObj = obj.getChoiceList();
                            thsObj = ((!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_250(ctx) ? null :
                                    ((List<Choice>) JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_250(
                                            ((List<Choice>) JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx)),
                                            ctx))));
                            // setChoiceList selects the list alternative, so a choice list read
                            // from XML is also written back out.
                            obj.setChoiceList(thsObj);
                        }


            ctx.popObject();
            return obj;
        }

        /**
         * Writes at most one child, the one the selector names. A flag is written only when true,
         * so a selected flag set to false leaves the Flight element empty; setAllSegmentInd(true)
         * gives a single AllSegmentInd element with text true.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Flight obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);


            // process optional element "AllFlightInd"
            if (obj.ifAllFlightInd()) {
                {
                    boolean thsObj = obj.isAllFlightInd();
                    if (thsObj) {
                        ctx.element(
                                /* start tag */      0, "AllFlightInd", Utility.serializeBoolean(thsObj)
                                /* start tag end */);
                    }
                }
            }
            // process optional element "AllOriginDestinationInd"
            if (obj.ifAllOriginDestinationInd()) {
                {
                    boolean thsObj = obj.isAllOriginDestinationInd();
                    if (thsObj) {
                        ctx.element(
                                /* start tag */      0, "AllOriginDestinationInd", Utility.serializeBoolean(thsObj)
                                /* start tag end */);
                    }
                }
            }
            // process optional element "AllSegmentInd"
            if (obj.ifAllSegmentInd()) {
                {
                    boolean thsObj = obj.isAllSegmentInd();
                    if (thsObj) {
                        ctx.element(
                                /* start tag */      0, "AllSegmentInd", Utility.serializeBoolean(thsObj)
                                /* start tag end */);
                    }
                }
            }
            // process optional array "ChoiceList"
            {
                // The list is written only when its choice is selected and it is non-null.
                List<Choice> thsObj = obj.getChoiceList();
                if (obj.ifChoiceList() && thsObj != null) {
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_257(thsObj, ctx);
                }
            }


            ctx.popObject();
        }

    }

    /**
     * A reused object keeps its field values only until the content hook runs, which resets every
     * absent child to null.
     */
    public static OrderItemAssociationType JiBX_farelogix_ndc_newinstance_1_0(OrderItemAssociationType obj, UnmarshallingContext ctx)
            throws JiBXException {
        if (obj == null) {
            return new OrderItemAssociationType();
        } else {
            return obj;
        }
    }

    /**
     * Reads both indicator attributes from the current start tag, so it must run before the parser
     * moves past that tag. A missing attribute sets the field to null, clearing any value a reused
     * object held; a present one is trimmed and converted by Utility.deserializeBoolean.
     */
    public static OrderItemAssociationType JiBX_farelogix_ndc_unmarshalAttr_1_0(OrderItemAssociationType obj, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(obj);


        {
            String attrib;
            if ((attrib = ctx.attributeText(null, "AllPassengersInd", null)) != null) {
                Boolean thisItem = Utility.deserializeBoolean(WhitespaceConversions.trim(attrib));
                obj.setAllPassengersInd(thisItem);
            } else {
                obj.setAllPassengersInd(null);
            }
        }
        {
            String attrib;
            if ((attrib = ctx.attributeText(null, "WholeItineraryInd", null)) != null) {
                Boolean thisItem = Utility.deserializeBoolean(WhitespaceConversions.trim(attrib));
                obj.setWholeItineraryInd(thisItem);
            } else {
                obj.setWholeItineraryInd(null);
            }
        }


        ctx.popObject();
        return obj;
    }

    /**
     * Walks the children in this fixed order: Passengers, Group, Flight, OrderItems, OfferItems,
     * Services, OtherAssociations. Each is optional, but each step looks only at the current
     * position once, so an element out of this order is not consumed here.
     */
    public static OrderItemAssociationType JiBX_farelogix_ndc_unmarshal_1_0(OrderItemAssociationType obj, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);


        // process optional nested item "PassengerReferences"
        if (ctx.isAt(null, "Passengers")) {
            // Passengers is a wrapper whose content is one PassengerReferences element, so both
            // start tags are consumed before the nested hook runs and both end tags after it,
            // innermost first.
            ctx.parsePastStartTag(null, "Passengers");
            PassengerReferences thsObj = null;
            thsObj = obj.getPassengers();
            thsObj = PassengerReferences.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx);
            ctx.parsePastStartTag(null, "PassengerReferences");
            thsObj = PassengerReferences.JiBX_farelogix_ndc_unmarshal_1_0(thsObj, ctx);
            ctx.parsePastCurrentEndTag(null, "PassengerReferences");
            obj.setPassengers(thsObj);
            ctx.parsePastCurrentEndTag(null, "Passengers");
        } else {
            obj.setPassengers(null);
        }

        // process optional nested item "GroupType"
        if (ctx.isAt(null, "Group")) {
            // parseToStartTag stops at the Group start tag without consuming it, because
            // GroupType's attribute hook must read the attributes before parsePastStartTag moves
            // on.
            ctx.parseToStartTag(null, "Group");
            GroupType thsObj = null;
            thsObj = obj.getGroup();
            thsObj = GroupType.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx);
            thsObj = GroupType.JiBX_farelogix_ndc_unmarshalAttr_1_0(thsObj, ctx);
            ctx.parsePastStartTag(null, "Group");
            thsObj = GroupType.JiBX_farelogix_ndc_unmarshal_1_0(thsObj, ctx);
            ctx.parsePastCurrentEndTag(null, "Group");
            obj.setGroup(thsObj);
        } else {
            obj.setGroup(null);
        }

        // process optional nested item "Flight"
        if (ctx.isAt(null, "Flight")) {
            // Flight has no attributes, so its start tag is consumed at once and the nested hook
            // reads only content.
            ctx.parsePastStartTag(null, "Flight");
            Flight thsObj = null;
            thsObj = obj.getFlight();
            thsObj = Flight.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx);
            thsObj = Flight.JiBX_farelogix_ndc_unmarshal_1_0(thsObj, ctx);
            ctx.parsePastCurrentEndTag(null, "Flight");
            obj.setFlight(thsObj);
        } else {
            obj.setFlight(null);
        }

        // process optional nested item "OrderItems"
        if (ctx.isAt(null, "OrderItems")) {
            ctx.parsePastStartTag(null, "OrderItems");
            OrderItems thsObj = null;
            thsObj = obj.getOrderItems();
            thsObj = OrderItems.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx);
            thsObj = OrderItems.JiBX_farelogix_ndc_unmarshal_1_0(thsObj, ctx);
            ctx.parsePastCurrentEndTag(null, "OrderItems");
            obj.setOrderItems(thsObj);
        } else {
            obj.setOrderItems(null);
        }

        // process optional nested item "OfferItems"
        if (ctx.isAt(null, "OfferItems")) {
            ctx.parsePastStartTag(null, "OfferItems");
            OfferItems thsObj = null;
            thsObj = obj.getOfferItems();
            thsObj = OfferItems.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx);
            thsObj = OfferItems.JiBX_farelogix_ndc_unmarshal_1_0(thsObj, ctx);
            ctx.parsePastCurrentEndTag(null, "OfferItems");
            obj.setOfferItems(thsObj);
        } else {
            obj.setOfferItems(null);
        }

        // process optional nested item "Services"
        if (ctx.isAt(null, "Services")) {
            ctx.parsePastStartTag(null, "Services");
            Services thsObj = null;
            thsObj = obj.getServices();
            thsObj = Services.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx);
            thsObj = Services.JiBX_farelogix_ndc_unmarshal_1_0(thsObj, ctx);
            ctx.parsePastCurrentEndTag(null, "Services");
            obj.setServices(thsObj);
        } else {
            obj.setServices(null);
        }

        // process optional nested item "OtherOrderAssocType"
        if (ctx.isAt(null, "OtherAssociations")) {
            ctx.parsePastStartTag(null, "OtherAssociations");
            OtherOrderAssocType thsObj = null;
            thsObj = obj.getOtherAssociations();
            thsObj = OtherOrderAssocType.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx);
            thsObj = OtherOrderAssocType.JiBX_farelogix_ndc_unmarshal_1_0(thsObj, ctx);
            ctx.parsePastCurrentEndTag(null, "OtherAssociations");
            obj.setOtherAssociations(thsObj);
        } else {
            obj.setOtherAssociations(null);
        }


        ctx.popObject();
        return obj;
    }

    /**
     * Writes only the two attributes, so it must run while the start tag is still open and before
     * closeStartContent, the order the Group step below uses for its own attributes. Null fields
     * are skipped.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(OrderItemAssociationType obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);


        // process optional attribute "allPassengersInd"
        if (obj.getAllPassengersInd() != null) {
            {
                Boolean thsObj = obj.getAllPassengersInd();
                // Utility.serializeBoolean writes the text form of the value, so Boolean.FALSE is
                // written as an attribute too; only null is omitted.
                ctx.attribute(0, "AllPassengersInd", Utility.serializeBoolean(thsObj));
            }
        }
        // process optional attribute "wholeItineraryInd"
        if (obj.getWholeItineraryInd() != null) {
            {
                Boolean thsObj = obj.getWholeItineraryInd();
                ctx.attribute(0, "WholeItineraryInd", Utility.serializeBoolean(thsObj));
            }
        }


        ctx.popObject();
    }

    /**
     * Writes each non-null child in the same order the content hook reads them, so the output can
     * be read back by it; a null child produces no element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(OrderItemAssociationType obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);


        // process optional nested item "PassengerReferences"
        if (obj.getPassengers() != null) {
            PassengerReferences thsObj = obj.getPassengers();
            ctx.startTag(0, "Passengers");
            // The inner PassengerReferences start tag also declares a namespace, given by index 3
            // of the binding's namespace table with the prefix ns1.
            ctx.startTagNamespaces(0, "PassengerReferences", new int[]
                    {3}, new String[]
                    {
                            "ns1"});
            ctx.closeStartContent();
            PassengerReferences.JiBX_farelogix_ndc_marshal_1_0(thsObj, ctx);
            // End tags close innermost first, matching the two start tags above.
            ctx.endTag(0, "PassengerReferences");
            ctx.endTag(0, "Passengers");
        }
        // process optional nested item "GroupType"
        if (obj.getGroup() != null) {
            GroupType thsObj = obj.getGroup();
            // startTagAttributes leaves the tag open so GroupType's attribute hook can add
            // attributes; closeStartContent must follow before the content hook writes children.
            ctx.startTagAttributes(0, "Group");
            GroupType.JiBX_farelogix_ndc_marshalAttr_1_0(thsObj, ctx);
            ctx.closeStartContent();
            GroupType.JiBX_farelogix_ndc_marshal_1_0(thsObj, ctx);
            ctx.endTag(0, "Group");
        }
        // process optional nested item "Flight"
        if (obj.getFlight() != null) {
            Flight thsObj = obj.getFlight();
            ctx.startTag(0, "Flight");
            Flight.JiBX_farelogix_ndc_marshal_1_0(thsObj, ctx);
            ctx.endTag(0, "Flight");
        }
        // process optional nested item "OrderItems"
        if (obj.getOrderItems() != null) {
            OrderItems thsObj = obj.getOrderItems();
            ctx.startTag(0, "OrderItems");
            OrderItems.JiBX_farelogix_ndc_marshal_1_0(thsObj, ctx);
            ctx.endTag(0, "OrderItems");
        }
        // process optional nested item "OfferItems"
        if (obj.getOfferItems() != null) {
            OfferItems thsObj = obj.getOfferItems();
            ctx.startTag(0, "OfferItems");
            OfferItems.JiBX_farelogix_ndc_marshal_1_0(thsObj, ctx);
            ctx.endTag(0, "OfferItems");
        }
        // process optional nested item "Services"
        if (obj.getServices() != null) {
            Services thsObj = obj.getServices();
            ctx.startTag(0, "Services");
            Services.JiBX_farelogix_ndc_marshal_1_0(thsObj, ctx);
            ctx.endTag(0, "Services");
        }
        // process optional nested item "OtherOrderAssocType"
        if (obj.getOtherAssociations() != null) {
            OtherOrderAssocType thsObj = obj.getOtherAssociations();
            ctx.startTag(0, "OtherAssociations");
            OtherOrderAssocType.JiBX_farelogix_ndc_marshal_1_0(thsObj, ctx);
            ctx.endTag(0, "OtherAssociations");
        }


        ctx.popObject();
    }

    /**
     * True if the current start tag carries either indicator attribute; child elements are checked
     * separately by the test hook below.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (ctx.hasAttribute(null, "AllPassengersInd")) {
            return true;
        }
        if (ctx.hasAttribute(null, "WholeItineraryInd")) {
            return true;
        }
        return false;
    }

    /**
     * True if the parser is at any of the seven child elements this type reads; only the current
     * position is checked, and attributes are ignored.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        if (ctx.isAt(null, "Passengers")) {
            return true;
        }
        if (ctx.isAt(null, "Group")) {
            return true;
        }
        if (ctx.isAt(null, "Flight")) {
            return true;
        }
        if (ctx.isAt(null, "OrderItems")) {
            return true;
        }
        if (ctx.isAt(null, "OfferItems")) {
            return true;
        }
        if (ctx.isAt(null, "Services")) {
            return true;
        }
        if (ctx.isAt(null, "OtherAssociations")) {
            return true;
        }
        return false;
    }


    /**
     * Wraps the list of service IDs; the list is read and written by numbered helpers on the munge
     * adapter class, not in this class.
     */
    public static class Services implements Serializable {

        private List<ServiceIDType> serviceIDList =  new ArrayList<>(); // Set of service IDs

        public List<ServiceIDType> getServiceIDList() {
            return serviceIDList;
        }

        public void setServiceIDList(List<ServiceIDType> serviceIDList) {
            this.serviceIDList = serviceIDList;
        }

        public static Services JiBX_farelogix_ndc_newinstance_1_0(Services obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                return new Services();
            } else {
                return obj;
            }
        }

        public static Services JiBX_farelogix_ndc_unmarshal_1_0(Services obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);


            // process following structure as single array object
            {
                // The current list goes through the adapter's newinstance helper, is filled by its
                // unmarshal helper, and whatever list comes back replaces the field.
                List<ServiceIDType> thsObj = obj.getServiceIDList();
                thsObj = ((List<ServiceIDType>) JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_253(
                        ((List<ServiceIDType>) JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx)), ctx));
                obj.setServiceIDList(thsObj);
            }


            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Services obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);


            // process following structure as single array object
            {
                List<ServiceIDType> thsObj = obj.getServiceIDList();
                // There is no selector here, unlike the Flight choice list, so the list is handed
                // to the adapter every time Services is marshalled.
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_260(thsObj, ctx);
            }


            ctx.popObject();
        }

    }


    /**
     * Same structure as Services, for offer item IDs.
     */
    public static class OfferItems implements Serializable {

        private List<OfferItemID> offerItemIDList =  new ArrayList<>(); // Set of offer item IDs

        public List<OfferItemID> getOfferItemIDList() {
            return offerItemIDList;
        }

        public void setOfferItemIDList(List<OfferItemID> offerItemIDList) {
            this.offerItemIDList = offerItemIDList;
        }

        public static OfferItems JiBX_farelogix_ndc_newinstance_1_0(OfferItems obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                return new OfferItems();
            } else {
                return obj;
            }
        }

        public static OfferItems JiBX_farelogix_ndc_unmarshal_1_0(OfferItems obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);


            // process following structure as single array object
            {
                List<OfferItemID> thsObj = obj.getOfferItemIDList();
                // Each list wrapper has its own pair of adapter helpers: 252 and 259 here, 253 and
                // 260 for Services, 251 and 258 for OrderItems, so a change to one wrapper's list
                // type involves its own pair.
                thsObj = ((List<OfferItemID>)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_252(((List<OfferItemID>) JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx)), ctx));
                obj.setOfferItemIDList(thsObj);
            }


            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(OfferItems obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);


            // process following structure as single array object
            {
                List<OfferItemID> thsObj = obj.getOfferItemIDList();
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_259(thsObj, ctx);
            }


            ctx.popObject();
        }

    }

    /**
     * Same structure as Services, for order item IDs.
     */
    public static class OrderItems implements Serializable {

        private List<OrderItemID> orderItemIDList = new ArrayList<>(); // Set of order item IDs

        public List<OrderItemID> getOrderItemIDList() {
            return orderItemIDList;
        }

        public void setOrderItemIDList(List<OrderItemID> orderItemIDList) {
            this.orderItemIDList = orderItemIDList;
        }

        public static OrderItems JiBX_farelogix_ndc_newinstance_1_0(OrderItems obj, UnmarshallingContext ctx)
                throws JiBXException {
            if (obj == null) {
                return new OrderItems();
            } else {
                return obj;
            }
        }

        public static OrderItems JiBX_farelogix_ndc_unmarshal_1_0(OrderItems obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);


            // process following structure as single array object
            {
                List<OrderItemID> thsObj = obj.getOrderItemIDList();
                thsObj = ((List<OrderItemID>)JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_251(((List<OrderItemID>) JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(thsObj, ctx)), ctx));
                obj.setOrderItemIDList(thsObj);
            }


            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(OrderItems obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);


            // process following structure as single array object
            {
                List<OrderItemID> thsObj = obj.getOrderItemIDList();
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_258(thsObj, ctx);
            }


            ctx.popObject();
        }

    }

    /**
     * Read by the JiBX runtime to find the binding factory for this class; the bars delimit the
     * factory class name.
     */
    public final static String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
