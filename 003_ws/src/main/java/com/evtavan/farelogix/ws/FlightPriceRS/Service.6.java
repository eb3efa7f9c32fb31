package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Code;
import com.evtavan.farelogix.ws.CommonTypes.Departure;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Time;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root of the nested response types; it carries both JiBX unmarshal and marshal hooks. The nested
 * classes below supply per-element static test/newinstance/unmarshal/marshal methods that the
 * binding calls.
 */
public class Service implements Serializable, IUnmarshallable, IMarshallable
{

    private Type type;

    public static class BookingInstructions implements Serializable
    {

        public static class UserInput implements Serializable
        {

            public static class UserChoices implements Serializable
            {

                public static class Flight implements Serializable
                {
                    private FlightNumberWithSuffixType flightFlightNumber;
                    private NumberOfStops numberOfStops;
                    private FlightDuration flightDuration;
                    private Meals meals;
                    private ElectronicTicketing flightElectronicTicketing;

                    /**
                     * Writes one Flight element. Children go out in a fixed order: ElementNumber,
                     * Departure, Arrival, Carrier, OperatingCarrier, Equipment, NumberOfStops,
                     * FlightDuration, Meals, ElectronicTicketing, ClassOfService, ActionCode,
                     * NumberInParty, Information. A reader that parses in sequence expects that
                     * order, so reordering these blocks changes the document it accepts.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Flight flight, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(flight);
                        // Attributes may only be added before closeStartContent, so every optional
                        // attribute is written here, and each one is skipped when its getter
                        // returns null.
                        MarshallingContext flightContext = ctx.startTagAttributes(0, "Flight");
                        if (flight.getFlightSource() != null) {
                            flightContext = flightContext.attribute(0, "Source", flight.getFlightSource());
                        }

                        if (flight.getFlightSourceRef() != null) {
                            flightContext = flightContext.attribute(0, "SourceRef", flight.getFlightSourceRef());
                        }

                        if (flight.getFlightFlownIndicator() != null) {
                            // These two attributes are written as the enum constant name, so
                            // renaming a constant changes the XML value.
                            flightContext = flightContext.attribute(0, "FlownIndicator", flight.getFlightFlownIndicator().name());
                        }

                        if (flight.getFlightMarriedSegment() != null) {
                            flightContext = flightContext.attribute(0, "MarriedSegment", flight.getFlightMarriedSegment().name());
                        }

                        if (flight.getFlightCnxxIndicator() != null) {
                            flightContext = flightContext.attribute(0, "CnxxIndicator", flight.getFlightCnxxIndicator());
                        }

                        // This closes the Flight start tag. Child elements after this point are
                        // written through ctx or this content context, which share the same output
                        // stream.
                        MarshallingContext contentContext = flightContext.closeStartContent();
                        // ElementNumber is always written, even when its text is null. Only its
                        // two attributes are optional.
                        MarshallingContext elementNumberContext = ctx.startTagAttributes(0, "ElementNumber");
                        if (flight.getFlightElementNumberTattooNumber() != null) {
                            elementNumberContext = elementNumberContext.attribute(0, "TattooNumber", flight.getFlightElementNumberTattooNumber());
                        }

                        if (flight.getFlightElementNumberTattooQualifier() != null) {
                            elementNumberContext = elementNumberContext.attribute(0, "TattooQualifier", flight.getFlightElementNumberTattooQualifier());
                        }

                        elementNumberContext.closeStartContent().writeContent(flight.getFlightElementNumberString()).endTag(0, "ElementNumber");
                        Departure departure = flight.getFlightDeparture();
                        // Departure, Arrival, AirlineCode and ClassOfService are written with no
                        // null check. The registered marshaller receives whatever the getter
                        // returns, so these values are required.
                        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").marshal(departure, ctx);
                        Arrival arrival = flight.getFlightArrival();
                        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").marshal(arrival, ctx);
                        // The AirlineCode marshalled next is written inside Carrier, because the
                        // Carrier start tag has already been emitted on the shared stream.
                        MarshallingContext carrierContext = ctx.startTag(0, "Carrier");
                        AirlineCode airlineCode = flight.getFlightAirlineCode();
                        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode, ctx);
                        MarshallingContext airlineNameContext = carrierContext.element(0, "AirlineName", flight.getFlightAirlineName());
                        if (flight.getFlightFlightNumber() != null) {
                            FlightNumberWithSuffixType flightNumber = flight.getFlightFlightNumber();
                            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(flightNumber, ctx);
                        }

                        // The context returned by element() is the same writer, so ending the tag
                        // through it closes Carrier, which was opened above.
                        airlineNameContext.endTag(0, "Carrier");
                        OperatingCarrier operatingCarrier = flight.getOperatingCarrier();
                        if (operatingCarrier != null) {
                            OperatingCarrier.JiBX_binding_FlightPriceRS_marshal_1_0(operatingCarrier, ctx);
                        }

                        Equipment equipment = flight.getEquipment();
                        if (equipment != null) {
                            Equipment.JiBX_binding_FlightPriceRS_marshal_1_0(equipment, ctx);
                        }

                        NumberOfStops numberOfStops = flight.getNumberOfStops();
                        if (numberOfStops != null) {
                            NumberOfStops.JiBX_binding_FlightPriceRS_marshal_1_0(numberOfStops, ctx);
                        }

                        FlightDuration flightDuration = flight.getFlightDuration();
                        if (flightDuration != null) {
                            FlightDuration.JiBX_binding_FlightPriceRS_marshal_1_0(flightDuration, ctx);
                        }

                        Meals meals = flight.getMeals();
                        if (meals != null) {
                            Meals.JiBX_binding_FlightPriceRS_marshal_1_0(meals, ctx);
                        }

                        // ElectronicTicketing goes through the registered marshaller by class
                        // name, not a static helper. It is skipped when null.
                        if (flight.getFlightElectronicTicketing() != null) {
                            ElectronicTicketing electronicTicketing = flight.getFlightElectronicTicketing();
                            ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing").marshal(electronicTicketing, ctx);
                        }

                        ClassOfService classOfService = flight.getFlightClassOfService();
                        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(classOfService, ctx);
                        MarshallingContext actionCodeContext = ctx.startTagAttributes(0, "ActionCode");
                        if (flight.getFlightActionCodeStatus() != null) {
                            actionCodeContext = actionCodeContext.attribute(0, "Status", flight.getFlightActionCodeStatus());
                        }

                        actionCodeContext.closeStartContent().writeContent(flight.getFlightActionCodeString()).endTag(0, "ActionCode");
                        // NumberInParty is required here. toString() on a null value throws a
                        // NullPointerException before the Flight end tag is written.
                        MarshallingContext numberInPartyContext = contentContext.element(0, "NumberInParty", flight.getFlightNumberInParty().toString());
                        Information information = flight.getInformation();
                        if (information != null) {
                            Information.JiBX_binding_FlightPriceRS_marshal_1_0(information, ctx);
                        }

                        // This closes Flight. It must come after Information, the last optional
                        // child.
                        numberInPartyContext.endTag(0, "Flight");
                        // This pops the object pushed at entry. Each push must have a matching
                        // pop, or later marshalling sees the wrong context object.
                        ctx.popObject();
                    }



                    /**
                     * Holds the operating carrier's code, name, flight number and an optional
                     * Comment. These map to child elements of OperatingCarrier in that order.
                     */
                    public static class OperatingCarrier implements Serializable
                    {
                        private AirlineCode operatingCarrierAirlineCode;
                        private String operatingCarrierAirlineName;
                        private FlightNumberWithSuffixType operatingCarrierFlightNumber;
                        private OperatingCarrier.Comment comment;

                        public AirlineCode getOperatingCarrierAirlineCode() {
                            return this.operatingCarrierAirlineCode;
                        }

                        public void setOperatingCarrierAirlineCode(AirlineCode operatingCarrierAirlineCode) {
                            this.operatingCarrierAirlineCode = operatingCarrierAirlineCode;
                        }

                        public String getOperatingCarrierAirlineName() {
                            return this.operatingCarrierAirlineName;
                        }

                        public void setOperatingCarrierAirlineName(String operatingCarrierAirlineName) {
                            this.operatingCarrierAirlineName = operatingCarrierAirlineName;
                        }

                        public FlightNumberWithSuffixType getOperatingCarrierFlightNumber() {
                            return this.operatingCarrierFlightNumber;
                        }

                        public void setOperatingCarrierFlightNumber(FlightNumberWithSuffixType operatingCarrierFlightNumber) {
                            this.operatingCarrierFlightNumber = operatingCarrierFlightNumber;
                        }

                        public OperatingCarrier.Comment getComment() {
                            return this.comment;
                        }

                        public void setComment(OperatingCarrier.Comment comment) {
                            this.comment = comment;
                        }

                        /**
                         * This looks ahead without consuming anything. It returns true only when
                         * the parser is at an OperatingCarrier start tag, so the caller can leave
                         * the field null when the element is absent.
                         */
                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "OperatingCarrier");
                        }

                        /**
                         * This reuses an existing instance when one is given, so unmarshalling
                         * fills an object already in place instead of replacing it.
                         */
                        public static OperatingCarrier JiBX_binding_FlightPriceRS_newinstance_1_0(OperatingCarrier carrier, UnmarshallingContext ctx) throws JiBXException {
                            if (carrier == null) {
                                carrier = new OperatingCarrier();
                            }
                            return carrier;
                        }

                        /**
                         * Reads the OperatingCarrier children in document order. AirlineCode, the
                         * flight number and Comment are optional, and an absent one sets the field
                         * to null. AirlineName is required, so a missing element makes
                         * parseElementText throw a JiBXException.
                         */
                        public static OperatingCarrier JiBX_binding_FlightPriceRS_unmarshal_1_0(OperatingCarrier carrier, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(carrier);
                            ctx.parsePastStartTag(null, "OperatingCarrier");
                            AirlineCode airlineCode;
                            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx)) {
                                airlineCode = null;
                            } else {
                                // The current value is passed in so the unmarshaller can fill it
                                // in place rather than allocate a new one.
                                AirlineCode current = carrier.getOperatingCarrierAirlineCode();
                                airlineCode = (AirlineCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(current, ctx);
                            }
                            carrier.setOperatingCarrierAirlineCode(airlineCode);
                            carrier.setOperatingCarrierAirlineName(ctx.parseElementText(null, "AirlineName"));
                            FlightNumberWithSuffixType flightNumber;
                            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").isPresent(ctx)) {
                                flightNumber = null;
                            } else {
                                FlightNumberWithSuffixType current = carrier.getOperatingCarrierFlightNumber();
                                flightNumber = (FlightNumberWithSuffixType) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(current, ctx);
                            }
                            carrier.setOperatingCarrierFlightNumber(flightNumber);
                            // When the parser is not at a Comment element, the field is reset to
                            // null, which drops any Comment left from earlier.
                            carrier.setComment(!OperatingCarrier.Comment.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null : OperatingCarrier.Comment.JiBX_binding_FlightPriceRS_unmarshal_1_0(OperatingCarrier.Comment.JiBX_binding_FlightPriceRS_newinstance_1_0(carrier.getComment(), ctx), ctx));
                            // This requires OperatingCarrier to end here. Any unexpected extra
                            // child makes parsing fail.
                            ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
                            ctx.popObject();
                            return carrier;
                        }

                        /**
                         * Optional parts are left out when null, which mirrors the unmarshal side.
                         * AirlineName is always written, even when null.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(OperatingCarrier carrier, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(carrier);
                            MarshallingContext carrierContext = ctx.startTag(0, "OperatingCarrier");
                            if (carrier.getOperatingCarrierAirlineCode() != null) {
                                AirlineCode airlineCode = carrier.getOperatingCarrierAirlineCode();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode, ctx);
                            }

                            String airlineName = carrier.getOperatingCarrierAirlineName();
                            carrierContext = carrierContext.element(0, "AirlineName", airlineName);
                            if (carrier.getOperatingCarrierFlightNumber() != null) {
                                FlightNumberWithSuffixType flightNumber = carrier.getOperatingCarrierFlightNumber();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(flightNumber, ctx);
                            }

                            OperatingCarrier.Comment comment = carrier.getComment();
                            if (comment != null) {
                                OperatingCarrier.Comment.JiBX_binding_FlightPriceRS_marshal_1_0(comment, ctx);
                            }

                            carrierContext.endTag(0, "OperatingCarrier");
                            ctx.popObject();
                        }



                        public static class Comment implements Serializable
                        {
                            private String comment;

                            public String getComment() {
                                return this.comment;
                            }

                            public void setComment(String comment) {
                                this.comment = comment;
                            }

                            /**
                             * This checks for a Comment start tag without consuming it.
                             */
                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "Comment");
                            }

                            public static Comment JiBX_binding_FlightPriceRS_newinstance_1_0(Comment comment, UnmarshallingContext ctx) throws JiBXException {
                                if (comment == null) {
                                    comment = new Comment();
                                }
                                return comment;
                            }

                            /**
                             * There is no parsePastStartTag here, because parseElementText reads
                             * the whole simple Comment element, start tag included.
                             */
                            public static Comment JiBX_binding_FlightPriceRS_unmarshal_1_0(Comment comment, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(comment);
                                comment.setComment(ctx.parseElementText(null, "Comment"));
                                ctx.popObject();
                                return comment;
                            }

                            /**
                             * Writes Comment as a simple text element.
                             */
                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Comment comment, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(comment);
                                String text = comment.getComment();
                                ctx.element(0, "Comment", text);
                                ctx.popObject();
                            }


                        }
                    }

                    public static class Equipment implements Serializable
                    {
                        private Code equipmentCode;
                        private String equipmentName;

                        public Code getEquipmentCode() {
                            return this.equipmentCode;
                        }

                        public void setEquipmentCode(Code equipmentCode) {
                            this.equipmentCode = equipmentCode;
                        }

                        public String getEquipmentName() {
                            return this.equipmentName;
                        }

                        public void setEquipmentName(String equipmentName) {
                            this.equipmentName = equipmentName;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Equipment");
                        }

                        public static Equipment JiBX_binding_FlightPriceRS_newinstance_1_0(Equipment equipment, UnmarshallingContext ctx) throws JiBXException {
                            if (equipment == null) {
                                equipment = new Equipment();
                            }
                            return equipment;
                        }

                        /**
                         * Both Code and Name are required here. Code is unmarshalled with no
                         * isPresent check, and Name is read with parseElementText, so a missing
                         * one throws a JiBXException.
                         */
                        public static Equipment JiBX_binding_FlightPriceRS_unmarshal_1_0(Equipment equipment, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(equipment);
                            ctx.parsePastStartTag(null, "Equipment");
                            Code equipmentCode = equipment.getEquipmentCode();
                            // The existing Code is passed in so the unmarshaller can fill it in
                            // place.
                            equipment.setEquipmentCode((Code) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Code").unmarshal(equipmentCode, ctx));
                            equipment.setEquipmentName(ctx.parseElementText(null, "Name"));
                            ctx.parsePastCurrentEndTag(null, "Equipment");
                            ctx.popObject();
                            return equipment;
                        }

                        /**
                         * Code is marshalled with no null check, so a null equipment code reaches
                         * the registered marshaller as is.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Equipment equipment, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(equipment);
                            MarshallingContext equipmentContext = ctx.startTag(0, "Equipment");
                            Code equipmentCode = equipment.getEquipmentCode();
                            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Code").marshal(equipmentCode, ctx);
                            String equipmentName = equipment.getEquipmentName();
                            equipmentContext = equipmentContext.element(0, "Name", equipmentName);
                            equipmentContext.endTag(0, "Equipment");
                            ctx.popObject();
                        }


                    }

                    public static class NumberOfStops implements Serializable
                    {
                        private BigInteger numberOfStops;

                        public BigInteger getNumberOfStops() {
                            return this.numberOfStops;
                        }

                        public void setNumberOfStops(BigInteger numberOfStops) {
                            this.numberOfStops = numberOfStops;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "NumberOfStops");
                        }

                        public static NumberOfStops JiBX_binding_FlightPriceRS_newinstance_1_0(NumberOfStops stops, UnmarshallingContext ctx) throws JiBXException {
                            if (stops == null) {
                                stops = new NumberOfStops();
                            }
                            return stops;
                        }

                        /**
                         * The text is trimmed before parsing, so surrounding whitespace is
                         * accepted. A non-numeric value makes new BigInteger throw a
                         * NumberFormatException. For example, " 2 " becomes 2.
                         */
                        public static NumberOfStops JiBX_binding_FlightPriceRS_unmarshal_1_0(NumberOfStops stops, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(stops);
                            String text = WhitespaceConversions.trim(ctx.parseElementText(null, "NumberOfStops"));
                            // A null after trimming leaves the stop count null instead of failing.
                            stops.setNumberOfStops(text == null ? null : new BigInteger(text));
                            ctx.popObject();
                            return stops;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(NumberOfStops stops, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(stops);
                            // The count must be set before marshalling; a null value throws a
                            // NullPointerException here.
                            String text = stops.getNumberOfStops().toString();
                            ctx.element(0, "NumberOfStops", text);
                            ctx.popObject();
                        }


                    }

                    public static class FlightDuration implements Serializable
                    {
                        private Time flightDuration;

                        public Time getFlightDuration() {
                            return this.flightDuration;
                        }

                        public void setFlightDuration(Time flightDuration) {
                            this.flightDuration = flightDuration;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "FlightDuration");
                        }

                        public static FlightDuration JiBX_binding_FlightPriceRS_newinstance_1_0(FlightDuration duration, UnmarshallingContext ctx) throws JiBXException {
                            if (duration == null) {
                                duration = new FlightDuration();
                            }
                            return duration;
                        }

                        /**
                         * The text is trimmed and then parsed as an SQL time of day through JiBX
                         * Utility, so a duration is held as a time value. Text it cannot parse
                         * makes the call throw.
                         */
                        public static FlightDuration JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightDuration duration, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(duration);
                            String text = WhitespaceConversions.trim(ctx.parseElementText(null, "FlightDuration"));
                            if (text == null) {
                                duration.setFlightDuration(null);
                            } else {
                                duration.setFlightDuration(Utility.deserializeSqlTime(text));
                            }

                            ctx.popObject();
                            return duration;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightDuration duration, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(duration);
                            // The duration is serialized back in the same time format that
                            // deserializeSqlTime reads, so a value read here and written out again
                            // keeps its form.
                            String text = Utility.serializeSqlTime(duration.getFlightDuration());
                            ctx.element(0, "FlightDuration", text);
                            ctx.popObject();
                        }


                    }

                    public static class Meals implements Serializable
                    {
                        private String meals;

                        public String getMeals() {
                            return this.meals;
                        }

                        public void setMeals(String meals) {
                            this.meals = meals;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Meals");
                        }

                        public static Meals JiBX_binding_FlightPriceRS_newinstance_1_0(Meals meals, UnmarshallingContext ctx) throws JiBXException {
                            if (meals == null) {
                                meals = new Meals();
                            }
                            return meals;
                        }

                        /**
                         * The text is stored untrimmed, unlike NumberOfStops and FlightDuration,
                         * so surrounding whitespace is kept.
                         */
                        public static Meals JiBX_binding_FlightPriceRS_unmarshal_1_0(Meals meals, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(meals);
                            meals.setMeals(ctx.parseElementText(null, "Meals"));
                            ctx.popObject();
                            return meals;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Meals meals, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(meals);
                            String text = meals.getMeals();
                            ctx.element(0, "Meals", text);
                            ctx.popObject();
                        }


                    }
                }
            }
        }
    }


}
