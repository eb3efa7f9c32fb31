/*
 * Maps a service-association structure to and from XML using the JiBX runtime. The root type holds
 * five optional children. Two of them, Passenger and Flight, each hold mutually exclusive
 * alternatives, and Flight's list holds Choice entries that are themselves exclusive pairs.
 * Unmarshalling walks the elements in a fixed order: the newinstance helpers create or reuse child
 * objects, and the unmarshal helpers fill them. Marshalling writes the same order back and skips
 * null children. Each exclusive group records its chosen alternative in a select index that the
 * first setter fixes; a different alternative can be set only after the matching clear method.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Each of the five fields is optional, and a null field means the element is absent both when
 * reading and when writing.
 */
public class ServiceAssocType implements Serializable {

    private Passenger passenger;

    private Flight flight;

    /**
     * Carried in the XML as an OfferReferences element nested inside an Offer element, so the
     * outer Offer wrapper has no object of its own.
     */
    private OfferReferences offer;

    private ServiceOtherAssocType otherAssociations;

    /**
     * Has no wrapper element here; it is read and written through the SeatReference mapping
     * registered in the context.
     */
    private SeatReference seatReference;

    public Passenger getPassenger() {
        return passenger;
    }

    public void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }

    public Flight getFlight() {
        return flight;
    }

    public void setFlight(Flight flight) {
        this.flight = flight;
    }

    public OfferReferences getOffer() {
        return offer;
    }

    public void setOffer(OfferReferences offer) {
        this.offer = offer;
    }

    public ServiceOtherAssocType getOtherAssociations() {
        return otherAssociations;
    }

    public void setOtherAssociations(ServiceOtherAssocType otherAssociations) {
        this.otherAssociations = otherAssociations;
    }

    public SeatReference getSeatReference() {
        return seatReference;
    }

    public void setSeatReference(SeatReference seatReference) {
        this.seatReference = seatReference;
    }

    /**
     * Exclusive pair: either the all-passenger indicator or a set of passenger references, and the
     * marshaller writes only the selected one.
     */
    public static class Passenger implements Serializable {

        private boolean allPassengerInd;

        private PassengerReferences passengerReferences;

        private static final int ALL_PASSENGER_IND_CHOICE = 0;

        private static final int PASSENGER_REFERENCES_CHOICE = 1;

        // index of the chosen alternative, -1 while none is set
        private int passengerSelect = -1;

        /**
         * Setting the same alternative again is allowed, so a setter may be called repeatedly. A
         * different alternative throws IllegalStateException. Example: setAllPassengerInd(true)
         * followed by setPassengerReferences(r) throws, but calling clearPassengerSelect() between
         * them lets the second call succeed.
         */
        private void setPassengerSelect(int choice) {
            if (passengerSelect == -1) {
                passengerSelect = choice;
            } else {
                if (passengerSelect != choice)
                    throw new IllegalStateException("Need to call clearPassengerSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the choice marker. The previously stored value stays in its field, but the
         * marshaller writes passengerReferences only while that choice is selected.
         */
        public void clearPassengerSelect() {
            passengerSelect = -1;
        }

        /**
         * Reports whether this alternative is selected, not the flag's value; isAllPassengerInd()
         * returns the value.
         */
        public boolean ifAllPassengerInd() {
            return passengerSelect == ALL_PASSENGER_IND_CHOICE;
        }

        public boolean isAllPassengerInd() {
            return allPassengerInd;
        }

        /**
         * The selection is checked before the field is stored, so a conflicting call throws and
         * leaves allPassengerInd unchanged.
         */
        public void setAllPassengerInd(boolean allPassengerInd) {
            setPassengerSelect(ALL_PASSENGER_IND_CHOICE);
            this.allPassengerInd = allPassengerInd;
        }

        public boolean ifPassengerReferences() {
            return passengerSelect == PASSENGER_REFERENCES_CHOICE;
        }

        public PassengerReferences getPassengerReferences() {
            return passengerReferences;
        }

        public void setPassengerReferences(PassengerReferences passengerReferences) {
            setPassengerSelect(PASSENGER_REFERENCES_CHOICE);
            this.passengerReferences = passengerReferences;
        }

        /**
         * Reuses the caller's instance when there is one, so unmarshalling into a populated tree
         * keeps its objects; only null produces a fresh Passenger.
         */
        public static Passenger JiBX_farelogix_ndc_newinstance_1_0(Passenger passenger, UnmarshallingContext ctx)
                throws JiBXException {
            if (passenger == null) {
                return new Passenger();
            } else {
                return passenger;
            }
        }

        /**
         * Expects the context positioned inside the Passenger element. The indicator is tried
         * before the references, and the single-pass loop stops at the first match, so at most one
         * alternative is read. If neither is present, nothing is set and a reused instance keeps
         * its previous selection. If a reused instance already holds the other alternative, its
         * setter throws IllegalStateException.
         */
        public static Passenger JiBX_farelogix_ndc_unmarshal_1_0(Passenger passenger, UnmarshallingContext ctx)
                throws JiBXException {
            // Pushes this object as the current one for the nested reads; the popObject() call at
            // the end must balance it on every successful path.
            ctx.pushTrackedObject(passenger);
            while (true) {
                if (ctx.isAt(null, "AllPassengerInd")) {
                    String text;
                    text = ctx.parseElementText(null, "AllPassengerInd");
                    // The element text is trimmed before parsing, so surrounding whitespace in the
                    // document does not change the parsed boolean.
                    passenger.setAllPassengerInd(Utility.parseBoolean(WhitespaceConversions.trim(text)));
                    break;
                }
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences").isPresent(ctx)) {
                    PassengerReferences references;
                    if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences")
                            .isPresent(ctx)) {
                        references = null;
                    } else {
                        // The current references object is handed to the registered unmarshaller,
                        // and whatever it returns is what gets stored.
                        PassengerReferences existing = passenger.getPassengerReferences();
                        references = (PassengerReferences) ((IUnmarshallingContext) ctx)
                                .getUnmarshaller("com.evtavan.farelogix.ndc.PassengerReferences")
                                .unmarshal(existing, ctx);
                    }
                    passenger.setPassengerReferences(references);
                    break;
                }
                break;
            }
            ctx.popObject();
            return passenger;
        }

        /**
         * Writes only the selected alternative. The indicator element appears only when it is
         * selected and true, so a selected false value produces no output. Reading that output
         * back into a new Passenger leaves the selection at -1.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Passenger passenger, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(passenger);
            if (passenger.ifAllPassengerInd()) {
                boolean allPassengerInd = passenger.isAllPassengerInd();
                if (allPassengerInd) {
                    ctx.element(0, "AllPassengerInd", Utility.serializeBoolean(allPassengerInd));
                }
            }
            // Decided by the choice marker as well as nullness; see clearPassengerSelect().
            if (passenger.ifPassengerReferences() && passenger.getPassengerReferences() != null) {
                PassengerReferences passengerReferences = passenger.getPassengerReferences();
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.PassengerReferences")
                        .marshal(passengerReferences, ctx);
            }
            ctx.popObject();
        }
    }

    /**
     * Four exclusive alternatives: three boolean indicators and a list of Choice entries, each
     * naming origin-destination or segment references.
     */
    public static class Flight implements Serializable {

        private boolean allFlightInd;

        private boolean allOriginDestinationInd;

        private boolean allSegmentInd;

        /**
         * Starts as an empty list but counts as selected only after setChoiceList(), so entries
         * added through getChoiceList() alone are not marshalled.
         */
        private List<Choice> choiceList = new ArrayList<>();

        private static final int ALL_FLIGHT_IND_CHOICE = 0;

        private static final int ALL_ORIGIN_DESTINATION_IND_CHOICE = 1;

        private static final int ALL_SEGMENT_IND_CHOICE = 2;

        private static final int CHOICE_LIST_CHOICE = 3;

        // index of the chosen alternative, -1 while none is set
        private int flightSelect = -1;

        /**
         * Same locking rule as Passenger. For example, after setAllOriginDestinationInd the index
         * is 1: setAllSegmentInd then passes 2 and throws, while another
         * setAllOriginDestinationInd passes 1 and succeeds.
         */
        private void setFlightSelect(int choice) {
            if (flightSelect == -1) {
                flightSelect = choice;
            } else {
                if (flightSelect != choice)
                    throw new IllegalStateException("Need to call clearFlightSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the index; values already stored stay in their fields, but the marshaller
         * ignores them until their alternative is selected again.
         */
        public void clearFlightSelect() {
            flightSelect = -1;
        }

        public boolean ifAllFlightInd() {
            return flightSelect == ALL_FLIGHT_IND_CHOICE;
        }

        public boolean isAllFlightInd() {
            return allFlightInd;
        }

        public void setAllFlightInd(boolean allFlightInd) {
            setFlightSelect(ALL_FLIGHT_IND_CHOICE);
            this.allFlightInd = allFlightInd;
        }

        public boolean ifAllOriginDestinationInd() {
            return flightSelect == ALL_ORIGIN_DESTINATION_IND_CHOICE;
        }

        public boolean isAllOriginDestinationInd() {
            return allOriginDestinationInd;
        }

        public void setAllOriginDestinationInd(boolean allOriginDestinationInd) {
            setFlightSelect(ALL_ORIGIN_DESTINATION_IND_CHOICE);
            this.allOriginDestinationInd = allOriginDestinationInd;
        }

        public boolean ifAllSegmentInd() {
            return flightSelect == ALL_SEGMENT_IND_CHOICE;
        }

        public boolean isAllSegmentInd() {
            return allSegmentInd;
        }

        public void setAllSegmentInd(boolean allSegmentInd) {
            setFlightSelect(ALL_SEGMENT_IND_CHOICE);
            this.allSegmentInd = allSegmentInd;
        }

        public boolean ifChoiceList() {
            return flightSelect == CHOICE_LIST_CHOICE;
        }

        public List<Choice> getChoiceList() {
            return choiceList;
        }

        /**
         * Stores the given list reference as is. Passing null still selects this alternative, but
         * the marshaller then writes nothing for it.
         */
        public void setChoiceList(List<Choice> choiceList) {
            setFlightSelect(CHOICE_LIST_CHOICE);
            this.choiceList = choiceList;
        }

        /**
         * Returns the existing Flight when given one, so the caller's object is filled in place;
         * only null produces a fresh Flight.
         */
        public static Flight JiBX_farelogix_ndc_newinstance_1_0(Flight flight, UnmarshallingContext ctx)
                throws JiBXException {
            if (flight == null) {
                return new Flight();
            } else {
                return flight;
            }
        }

        /**
         * Expects the context inside the Flight element. The three indicators are tried in order,
         * then the list, and the first match ends the single pass. If nothing matches, the
         * instance is returned unchanged.
         */
        public static Flight JiBX_farelogix_ndc_unmarshal_1_0(Flight flight, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(flight);
            while (true) {
                if (ctx.isAt(null, "AllFlightInd")) {
                    String text;
                    text = ctx.parseElementText(null, "AllFlightInd");
                    flight.setAllFlightInd(Utility.parseBoolean(WhitespaceConversions.trim(text)));
                    break;
                }
                if (ctx.isAt(null, "AllOriginDestinationInd")) {
                    String text;
                    text = ctx.parseElementText(null, "AllOriginDestinationInd");
                    flight.setAllOriginDestinationInd(Utility.parseBoolean(WhitespaceConversions.trim(text)));
                    break;
                }
                if (ctx.isAt(null, "AllSegmentInd")) {
                    String text;
                    text = ctx.parseElementText(null, "AllSegmentInd");
                    flight.setAllSegmentInd(Utility.parseBoolean(WhitespaceConversions.trim(text)));
                    break;
                }
                // The presence test for the list alternative comes from the shared adapter, which
                // decides whether the current content starts a choice list.
                if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_290(ctx)) {
                    List choiceList;
                    if (!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_290(ctx)) {
                        choiceList = null;
                    } else {
                        List existing = flight.getChoiceList();
                        // Keeps the current list when one exists. That list is passed to the
                        // adapter's unmarshal, whose result is stored through setChoiceList().
                        existing = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(existing, ctx);
                        choiceList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_290(existing, ctx);
                    }
                    flight.setChoiceList(choiceList);
                    break;
                }
                break;
            }
            ctx.popObject();
            return flight;
        }

        /**
         * Emits at most the selected alternative: a boolean indicator only when it is selected and
         * true, and the list only when it is selected and non-null, written through the adapter.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(Flight flight, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(flight);
            MarshallingContext context = ctx;
            if (flight.ifAllFlightInd()) {
                boolean allFlightInd = flight.isAllFlightInd();
                if (allFlightInd) {
                    context = context.element(0, "AllFlightInd", Utility.serializeBoolean(allFlightInd));
                }
            }
            if (flight.ifAllOriginDestinationInd()) {
                boolean allOriginDestinationInd = flight.isAllOriginDestinationInd();
                if (allOriginDestinationInd) {
                    context = context.element(0,
                            "AllOriginDestinationInd", Utility.serializeBoolean(allOriginDestinationInd));
                }
            }
            if (flight.ifAllSegmentInd()) {
                boolean allSegmentInd = flight.isAllSegmentInd();
                if (allSegmentInd) {
                    context = context.element(0, "AllSegmentInd", Utility.serializeBoolean(allSegmentInd));
                }
            }
            List choiceList = flight.getChoiceList();
            if (flight.ifChoiceList() && choiceList != null) {
                JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_293(choiceList, ctx);
            }
            ctx.popObject();
        }

        /**
         * One list entry holding either origin-destination references or segment references, with
         * the same locking rule keyed on choiceListSelect.
         */
        public static class Choice implements Serializable {

            private OriginDestinationReferences originDestinationReferences;

            private SegmentReferences segmentReferences;

            private static final int ORIGIN_DESTINATION_REFERENCES_CHOICE = 0;

            private static final int SEGMENT_REFERENCES_CHOICE = 1;

            // index of the chosen alternative, -1 while none is set
            private int choiceListSelect = -1;

            /**
             * Locks in the first alternative set. Switching requires clearChoiceListSelect().
             * Clearing does not null the old field, but the marshaller writes only the selected
             * field.
             */
            private void setChoiceListSelect(int choice) {
                if (choiceListSelect == -1) {
                    choiceListSelect = choice;
                } else {
                    if (choiceListSelect != choice)
                        throw new IllegalStateException("Need to call clearChoiceListSelect() before changing existing choice");
                }
            }

            public void clearChoiceListSelect() {
                choiceListSelect = -1;
            }

            /**
             * Reports the selection state only; a selected alternative may still hold null.
             */
            public boolean ifOriginDestinationReferences() {
                return choiceListSelect == ORIGIN_DESTINATION_REFERENCES_CHOICE;
            }

            public OriginDestinationReferences getOriginDestinationReferences() {
                return originDestinationReferences;
            }

            public void setOriginDestinationReferences(OriginDestinationReferences originDestinationReferences) {
                setChoiceListSelect(ORIGIN_DESTINATION_REFERENCES_CHOICE);
                this.originDestinationReferences = originDestinationReferences;
            }

            public boolean ifSegmentReferences() {
                return choiceListSelect == SEGMENT_REFERENCES_CHOICE;
            }

            public SegmentReferences getSegmentReferences() {
                return segmentReferences;
            }

            public void setSegmentReferences(SegmentReferences segmentReferences) {
                setChoiceListSelect(SEGMENT_REFERENCES_CHOICE);
                this.segmentReferences = segmentReferences;
            }

            /**
             * True when the next content can start either alternative, which makes it usable as a
             * presence test before creating a Choice.
             */
            public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
                    throws JiBXException {
                return ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences")
                        .isPresent(ctx) || ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").
                        isPresent(ctx);
            }

            /**
             * Returns the given Choice when non-null and creates one only for null, so entries
             * already in a reused list are filled in place.
             */
            public static Choice JiBX_farelogix_ndc_newinstance_1_0(Choice choice, UnmarshallingContext ctx)
                    throws JiBXException {
                if (choice == null) {
                    return new Choice();
                } else {
                    return choice;
                }
            }

            /**
             * Origin-destination references are tried before segment references, and only the
             * first one present is read. A Choice with neither keeps its earlier selection and
             * values. A reused Choice holding the other alternative makes the setter throw
             * IllegalStateException.
             */
            public static Choice JiBX_farelogix_ndc_unmarshal_1_0(Choice choice, UnmarshallingContext ctx)
                    throws JiBXException {
                ctx.pushTrackedObject(choice);
                while (true) {
                    if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").isPresent(ctx)) {
                        OriginDestinationReferences references;
                        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").isPresent(ctx)) {
                            references = null;
                        } else {
                            OriginDestinationReferences existing = choice.getOriginDestinationReferences();
                            references = (OriginDestinationReferences) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").unmarshal(existing, ctx);
                        }
                        choice.setOriginDestinationReferences(references);
                        break;
                    }
                    if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ctx)) {
                        SegmentReferences references;
                        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences").isPresent(ctx)) {
                            references = null;
                        } else {
                            SegmentReferences existing = choice.getSegmentReferences();
                            references = (SegmentReferences) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SegmentReferences")
                                    .unmarshal(existing, ctx);
                        }
                        choice.setSegmentReferences(references);
                        break;
                    }
                    break;
                }
                ctx.popObject();
                return choice;
            }

            /**
             * Writes only the selected alternative and skips it when its value is null, so an
             * unselected Choice produces no output.
             */
            public static void JiBX_farelogix_ndc_marshal_1_0(Choice choice, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(choice);
                if (choice.ifOriginDestinationReferences() && choice.getOriginDestinationReferences() != null) {
                    OriginDestinationReferences originDestinationReferences = choice.getOriginDestinationReferences();
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.OriginDestinationReferences").marshal(originDestinationReferences, ctx);
                }
                if (choice.ifSegmentReferences() && choice.getSegmentReferences() != null) {
                    SegmentReferences segmentReferences = choice.getSegmentReferences();
                    ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.SegmentReferences").marshal(segmentReferences, ctx);
                }
                ctx.popObject();
            }
        }
    }

    /**
     * Reuses the given root instance when non-null, so a caller can unmarshal into an existing
     * object; a fresh one is created only for null.
     */
    public static ServiceAssocType JiBX_farelogix_ndc_newinstance_1_0(ServiceAssocType serviceAssoc, UnmarshallingContext ctx)
            throws JiBXException {
        if (serviceAssoc == null) {
            return new ServiceAssocType();
        } else {
            return serviceAssoc;
        }
    }

    /**
     * Reads the five optional children in fixed document order: Passenger, Flight, Offer,
     * OtherAssociations, SeatReference. Each absent child sets its field to null, which clears
     * anything a reused instance held. An element out of this order fails its block's test, so its
     * field becomes null and this method leaves that element unconsumed.
     */
    public static ServiceAssocType JiBX_farelogix_ndc_unmarshal_1_0(ServiceAssocType serviceAssoc, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(serviceAssoc);
        while (true) {
            if (((IUnmarshallingContext) ctx).isAt(null, "Passenger")) {
                Passenger passenger;
                // Consumes the start tag; the nested unmarshal then reads the content and
                // parsePastCurrentEndTag consumes the end tag, so these calls must stay in this
                // order.
                ctx.parsePastStartTag(null, "Passenger");
                Passenger existing = serviceAssoc.getPassenger();
                existing = Passenger.JiBX_farelogix_ndc_newinstance_1_0(existing, ctx);
                passenger = Passenger.JiBX_farelogix_ndc_unmarshal_1_0(existing, ctx);
                ctx.parsePastCurrentEndTag(null, "Passenger");
                serviceAssoc.setPassenger(passenger);
                break;
            }
            // Reached only when Passenger is absent, because the matching branch breaks out before
            // it.
            serviceAssoc.setPassenger((Passenger) null);
            break;
        }
        while (true) {
            if (((IUnmarshallingContext) ctx).isAt(null, "Flight")) {
                Flight flight;
                ctx.parsePastStartTag(null, "Flight");
                Flight existing = serviceAssoc.getFlight();
                existing = Flight.JiBX_farelogix_ndc_newinstance_1_0(existing, ctx);
                flight = Flight.JiBX_farelogix_ndc_unmarshal_1_0(existing, ctx);
                ctx.parsePastCurrentEndTag(null, "Flight");
                serviceAssoc.setFlight(flight);
                break;
            }
            serviceAssoc.setFlight((Flight) null);
            break;
        }
        while (true) {
            if (((IUnmarshallingContext) ctx).isAt(null, "Offer")) {
                OfferReferences offer;
                ctx.parsePastStartTag(null, "Offer");
                OfferReferences existing;
                existing = serviceAssoc.getOffer();
                existing = OfferReferences.JiBX_farelogix_ndc_newinstance_1_0(existing, ctx);
                // Offer wraps an OfferReferences element, so both start tags are consumed before
                // the content and both end tags after it, innermost first.
                ctx.parsePastStartTag(null, "OfferReferences");
                offer = OfferReferences.JiBX_farelogix_ndc_unmarshal_1_0(existing, ctx);
                ctx.parsePastCurrentEndTag(null, "OfferReferences");
                serviceAssoc.setOffer(offer);
                ctx.parsePastCurrentEndTag(null, "Offer");
                break;
            }
            serviceAssoc.setOffer((OfferReferences) null);
            break;
        }
        while (true) {
            if (((IUnmarshallingContext) ctx).isAt(null, "OtherAssociations")) {
                ServiceOtherAssocType otherAssociations;
                ctx.parsePastStartTag(null, "OtherAssociations");
                ServiceOtherAssocType existing = serviceAssoc.getOtherAssociations();
                existing = ServiceOtherAssocType.JiBX_farelogix_ndc_newinstance_1_0(existing, ctx);
                otherAssociations = ServiceOtherAssocType.JiBX_farelogix_ndc_unmarshal_1_0(existing, ctx);
                ctx.parsePastCurrentEndTag(null, "OtherAssociations");
                serviceAssoc.setOtherAssociations(otherAssociations);
                break;
            }
            serviceAssoc.setOtherAssociations((ServiceOtherAssocType) null);
            break;
        }
        SeatReference seatReference;
        // SeatReference has no wrapper element here; its registered unmarshaller both decides
        // presence and reads the whole element.
        if ((!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatReference").isPresent(ctx))) {
            seatReference = null;
        } else {
            SeatReference existing = serviceAssoc.getSeatReference();
            seatReference = (SeatReference) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatReference").unmarshal(existing, ctx);
        }
        // Runs on both paths, so an absent SeatReference also clears any value a reused instance
        // held.
        serviceAssoc.setSeatReference(seatReference);

        // Balances the pushTrackedObject() at the start; nested helpers push and pop their own
        // objects, leaving this one on top here.
        ctx.popObject();
        return serviceAssoc;
    }

    /**
     * Writes the non-null children in the same order the unmarshaller reads them, so output read
     * back restores the same fields, subject to the indicator rules in Passenger and Flight.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(ServiceAssocType serviceAssoc, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(serviceAssoc);
        if (serviceAssoc.getPassenger() != null) {
            Passenger passenger = serviceAssoc.getPassenger();
            // Passenger content has no element of its own, so the wrapper tags are written here
            // around the nested marshal call.
            ctx.startTag(0, "Passenger");
            Passenger.JiBX_farelogix_ndc_marshal_1_0(passenger, ctx);
            ctx.endTag(0, "Passenger");
        }
        if (serviceAssoc.getFlight() != null) {
            Flight flight = serviceAssoc.getFlight();
            ctx.startTag(0, "Flight");
            Flight.JiBX_farelogix_ndc_marshal_1_0(flight, ctx);
            ctx.endTag(0, "Flight");
        }
        if (serviceAssoc.getOffer() != null) {
            OfferReferences offer = serviceAssoc.getOffer();
            ctx.startTag(0, "Offer");
            // Opens OfferReferences with a namespace declaration at index 3 under prefix ns1 and
            // closes the start tag before the nested content is written.
            ctx.startTagNamespaces(0, "OfferReferences", new int[]{3}, new String[]{"ns1"}).closeStartContent();
            OfferReferences.JiBX_farelogix_ndc_marshal_1_0(offer, ctx);
            // End tags close innermost first, mirroring the two start tags opened above.
            ctx.endTag(0, "OfferReferences");
            ctx.endTag(0, "Offer");
        }
        if (serviceAssoc.getOtherAssociations() != null) {
            ServiceOtherAssocType otherAssociations = serviceAssoc.getOtherAssociations();
            ctx.startTag(0, "OtherAssociations");
            ServiceOtherAssocType.JiBX_farelogix_ndc_marshal_1_0(otherAssociations, ctx);
            ctx.endTag(0, "OtherAssociations");
        }
        // Written through the registered marshaller, which produces the element itself, so no
        // wrapper tags are added here.
        if (serviceAssoc.getSeatReference() != null) {
            SeatReference seatReference = serviceAssoc.getSeatReference();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.SeatReference").marshal(seatReference, ctx);
        }
        // Balances the pushObject() at the start; every child helper has already popped its own
        // object.
        ctx.popObject();
    }

    /**
     * True when the next element can begin any of the five children, in the same order the
     * unmarshaller checks them. An association with no children gives false.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext) ctx).isAt(null, "Passenger") || ((IUnmarshallingContext) ctx).isAt(null, "Flight") || ((IUnmarshallingContext) ctx).isAt(null, "Offer") || ((IUnmarshallingContext) ctx).isAt(null, "OtherAssociations") || ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.SeatReference").isPresent(ctx);
    }

    /**
     * Names the binding factory class for the JiBX runtime, which looks this field up to find the
     * factory that handles this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
