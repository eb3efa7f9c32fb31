package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Departure;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Service implements Serializable, IUnmarshallable, IMarshallable
{
    public static class BookingInstructions implements Serializable {

        public static class UserInput implements Serializable {

            public static class UserChoices implements Serializable {
                private String flightOptionsArrivalCode;
                private String userInstruction;
                private Required required;

                public enum Required implements Serializable {
                        Y, N
                }

                public void setFlightOptionsArrivalCode(String flightOptionsArrivalCode) {
                    this.flightOptionsArrivalCode = flightOptionsArrivalCode;
                }

                public String getUserInstruction() {
                    return userInstruction;
                }

                public void setUserInstruction(String userInstruction) {
                    this.userInstruction = userInstruction;
                }

                public Required getRequired() {
                    return required;
                }

                public void setRequired(Required required) {
                    this.required = required;
                }

                /**
                 * This reuses the given instance and creates a new one only when the argument is
                 * null.
                 */
                public static UserChoices JiBX_binding_FlightPriceRS_newinstance_1_0(UserChoices userChoices,
                        UnmarshallingContext ctx) throws JiBXException {
                    if (userChoices == null) {
                        userChoices = new UserChoices();
                    }
                    return userChoices;
                }

                // Reads the UserInstruction and Required attributes of the current element
                public static UserChoices JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UserChoices userChoices,
                        UnmarshallingContext ctx) throws JiBXException {
                    // Tracked push pairs with the popObject below. Both attributes are read from
                    // the element that is current when this is called.
                    ctx.pushTrackedObject(userChoices);
                    // UserInstruction is stored exactly as given, without trimming.
                    userChoices.setUserInstruction(ctx.attributeText(null, "UserInstruction"));
                    // The attribute text is trimmed before the enum lookup so that surrounding
                    // whitespace, such as " Y ", still matches a constant.
                    String requiredText = WhitespaceConversions.trim(ctx.attributeText(null, "Required"));
                    // Required.valueOf throws IllegalArgumentException for any text other than
                    // exactly Y or N, so a value such as "y" or "Yes" makes the whole unmarshal
                    // fail. An absent attribute gives null instead.
                    userChoices.setRequired(requiredText == null ? null : Required.valueOf(requiredText));
                    ctx.popObject();
                    return userChoices;
                }

                // Reads the FlightOptions element with its list of flights
                public static UserChoices JiBX_binding_FlightPriceRS_unmarshal_1_0(UserChoices userChoices,
                        UnmarshallingContext ctx) throws JiBXException {
                    // Push and pop must stay balanced so that the context's object stack matches
                    // the element nesting.
                    ctx.pushObject(userChoices);
                    ctx.parseToStartTag(null, "FlightOptions");
                    userChoices.setFlightOptionsDepartureCode(ctx.attributeText(null, "DepartureCode"));
                    userChoices.setFlightOptionsArrivalCode(ctx.attributeText(null, "ArrivalCode"));
                    // The DepartureCode and ArrivalCode attributes must be read before this point,
                    // because they are no longer available once the parser has moved past the
                    // start tag.
                    ctx.parsePastStartTag(null, "FlightOptions");
                    // The flight list is built by the adapter, starting from any existing list so
                    // that it can be refilled in place.
                    userChoices.setFlightList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_96(
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(userChoices.getFlightList(), ctx),
                            ctx));
                    // The parser must end past the FlightOptions end tag so that the caller
                    // resumes at the next sibling.
                    ctx.parsePastCurrentEndTag(null, "FlightOptions");
                    ctx.popObject();
                    return userChoices;
                }

                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(UserChoices userChoices, MarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushObject(userChoices);
                    // Required must be set before marshalling, because name() is called on it
                    // without a null check.
                    ctx.attribute(0, "UserInstruction", userChoices.getUserInstruction())
                            .attribute(0, "Required", userChoices.getRequired().name());
                    ctx.popObject();
                }

                public static void JiBX_binding_FlightPriceRS_marshal_1_0(UserChoices userChoices, MarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushObject(userChoices);
                    // The start tag is written with both code attributes and then closed before
                    // the flight list is written, so the list becomes child content of
                    // FlightOptions.
                    MarshallingContext context = ctx.startTagAttributes(0, "FlightOptions")
                            .attribute(0, "DepartureCode", userChoices.getFlightOptionsDepartureCode())
                            .attribute(0, "ArrivalCode", userChoices.getFlightOptionsArrivalCode()).closeStartContent();
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_107(userChoices.getFlightList(), ctx);
                    // The end tag is written through the context returned by startTagAttributes,
                    // which is the same context as ctx.
                    context.endTag(0, "FlightOptions");
                    ctx.popObject();
                }

                public static class Flight implements Serializable {
                    public enum FlownIndicator implements Serializable {
                        Y, N
                    }
                    public enum MarriedSegment implements Serializable {
                        B, E
                    }
                    private String flightElementNumberString;
                    private String flightElementNumberTattooNumber;
                    private String flightElementNumberTattooQualifier;
                    private Departure flightDeparture;
                    private Arrival flightArrival;
                    private AirlineCode flightAirlineCode;
                    private String flightAirlineName;
                    private FlightNumberWithSuffixType flightFlightNumber;
                    private OperatingCarrier operatingCarrier;
                    private Equipment equipment;
                    private NumberOfStops numberOfStops;
                    private FlightDuration flightDuration;
                    private Meals meals;
                    private ElectronicTicketing flightElectronicTicketing;
                    private ClassOfService flightClassOfService;
                    private String flightActionCodeString;
                    private String flightActionCodeStatus;
                    private BigInteger flightNumberInParty;

                    private Information information;
                    private String flightSource;
                    private String flightSourceRef;
                    private FlownIndicator flightFlownIndicator;
                    private MarriedSegment flightMarriedSegment;
                    private String flightCnxxIndicator;

                    public String getFlightElementNumberString() {
                        return flightElementNumberString;
                    }

                    public void setFlightElementNumberString(String flightElementNumberString) {
                        this.flightElementNumberString = flightElementNumberString;
                    }

                    public String getFlightElementNumberTattooNumber() {
                        return flightElementNumberTattooNumber;
                    }

                    public void setFlightElementNumberTattooNumber(String flightElementNumberTattooNumber) {
                        this.flightElementNumberTattooNumber = flightElementNumberTattooNumber;
                    }

                    public String getFlightElementNumberTattooQualifier() {
                        return flightElementNumberTattooQualifier;
                    }

                    public void setFlightElementNumberTattooQualifier(String flightElementNumberTattooQualifier) {
                        this.flightElementNumberTattooQualifier = flightElementNumberTattooQualifier;
                    }

                    public Departure getFlightDeparture() {
                        return flightDeparture;
                    }

                    public void setFlightDeparture(Departure flightDeparture) {
                        this.flightDeparture = flightDeparture;
                    }

                    public Arrival getFlightArrival() {
                        return flightArrival;
                    }

                    public void setFlightArrival(Arrival flightArrival) {
                        this.flightArrival = flightArrival;
                    }

                    public AirlineCode getFlightAirlineCode() {
                        return flightAirlineCode;
                    }

                    public void setFlightAirlineCode(AirlineCode flightAirlineCode) {
                        this.flightAirlineCode = flightAirlineCode;
                    }

                    public String getFlightAirlineName() {
                        return flightAirlineName;
                    }

                    public void setFlightAirlineName(String flightAirlineName) {
                        this.flightAirlineName = flightAirlineName;
                    }

                    public FlightNumberWithSuffixType getFlightFlightNumber() {
                        return flightFlightNumber;
                    }

                    public void setFlightFlightNumber(FlightNumberWithSuffixType flightFlightNumber) {
                        this.flightFlightNumber = flightFlightNumber;
                    }

                    public OperatingCarrier getOperatingCarrier() {
                        return operatingCarrier;
                    }

                    public void setOperatingCarrier(OperatingCarrier operatingCarrier) {
                        this.operatingCarrier = operatingCarrier;
                    }

                    public Equipment getEquipment() {
                        return equipment;
                    }

                    public void setEquipment(Equipment equipment) {
                        this.equipment = equipment;
                    }

                    public NumberOfStops getNumberOfStops() {
                        return numberOfStops;
                    }

                    public void setNumberOfStops(NumberOfStops numberOfStops) {
                        this.numberOfStops = numberOfStops;
                    }

                    public FlightDuration getFlightDuration() {
                        return flightDuration;
                    }

                    public void setFlightDuration(FlightDuration flightDuration) {
                        this.flightDuration = flightDuration;
                    }

                    public Meals getMeals() {
                        return meals;
                    }

                    public void setMeals(Meals meals) {
                        this.meals = meals;
                    }

                    public ElectronicTicketing getFlightElectronicTicketing() {
                        return flightElectronicTicketing;
                    }

                    public void setFlightElectronicTicketing(ElectronicTicketing flightElectronicTicketing) {
                        this.flightElectronicTicketing = flightElectronicTicketing;
                    }

                    public ClassOfService getFlightClassOfService() {
                        return flightClassOfService;
                    }

                    public void setFlightClassOfService(ClassOfService flightClassOfService) {
                        this.flightClassOfService = flightClassOfService;
                    }

                    public String getFlightActionCodeString() {
                        return flightActionCodeString;
                    }

                    public void setFlightActionCodeString(String flightActionCodeString) {
                        this.flightActionCodeString = flightActionCodeString;
                    }

                    public String getFlightActionCodeStatus() {
                        return flightActionCodeStatus;
                    }

                    public void setFlightActionCodeStatus(String flightActionCodeStatus) {
                        this.flightActionCodeStatus = flightActionCodeStatus;
                    }

                    public BigInteger getFlightNumberInParty() {
                        return flightNumberInParty;
                    }

                    public void setFlightNumberInParty(BigInteger flightNumberInParty) {
                        this.flightNumberInParty = flightNumberInParty;
                    }

                    public Information getInformation() {
                        return information;
                    }

                    public void setInformation(Information information) {
                        this.information = information;
                    }

                    public String getFlightSource() {
                        return flightSource;
                    }

                    public void setFlightSource(String flightSource) {
                        this.flightSource = flightSource;
                    }

                    public String getFlightSourceRef() {
                        return flightSourceRef;
                    }

                    public void setFlightSourceRef(String flightSourceRef) {
                        this.flightSourceRef = flightSourceRef;
                    }

                    public FlownIndicator getFlightFlownIndicator() {
                        return flightFlownIndicator;
                    }

                    public void setFlightFlownIndicator(FlownIndicator flightFlownIndicator) {
                        this.flightFlownIndicator = flightFlownIndicator;
                    }

                    public MarriedSegment getFlightMarriedSegment() {
                        return flightMarriedSegment;
                    }

                    public void setFlightMarriedSegment(MarriedSegment flightMarriedSegment) {
                        this.flightMarriedSegment = flightMarriedSegment;
                    }

                    public String getFlightCnxxIndicator() {
                        return flightCnxxIndicator;
                    }

                    public void setFlightCnxxIndicator(String flightCnxxIndicator) {
                        this.flightCnxxIndicator = flightCnxxIndicator;
                    }

                    // True when the parser stands at a Flight element
                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                            throws JiBXException {
                        // This is used as a lookahead to decide whether another Flight follows,
                        // without consuming any input.
                        return ctx.isAt(null, "Flight");
                    }

                    /**
                     * This reuses the supplied Flight when one is given, so repeated unmarshalling
                     * can refill an existing instance. It creates a new one only when the argument
                     * is null.
                     */
                    public static Flight JiBX_binding_FlightPriceRS_newinstance_1_0(Flight flight,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (flight == null) {
                            flight = new Flight();
                        }
                        return flight;
                    }

                    /**
                     * This reads one complete Flight element and its children in fixed document
                     * order, then leaves the parser past the Flight end tag. Existing child
                     * objects on a reused Flight are passed in so they can be filled again instead
                     * of replaced.
                     */
                    public static Flight JiBX_binding_FlightPriceRS_unmarshal_1_0(Flight flight,
                            UnmarshallingContext ctx) throws JiBXException {
                        // The Flight is pushed as a tracked object so the context can associate it
                        // with the element being parsed. It is popped again at the end, so push
                        // and pop must stay paired.
                        ctx.pushTrackedObject(flight);
                        // All Flight attributes are optional; attributeText with a null default
                        // returns null for any that are missing.
                        ctx.parseToStartTag(null, "Flight");
                        flight.setFlightSource(ctx.attributeText(null, "Source", null));
                        flight.setFlightSourceRef(ctx.attributeText(null, "SourceRef", null));
                        String flownText = WhitespaceConversions.trim(ctx.attributeText(null, "FlownIndicator", null));
                        // A FlownIndicator of anything other than exactly Y or N makes valueOf
                        // throw and aborts the Flight. A missing attribute leaves the field null.
                        flight.setFlightFlownIndicator(flownText == null ? null : FlownIndicator.valueOf(flownText));
                        String marriedText = WhitespaceConversions.trim(ctx.attributeText(null, "MarriedSegment", null));
                        // MarriedSegment accepts only B or E; any other text makes valueOf throw.
                        // A missing attribute leaves the field null.
                        flight.setFlightMarriedSegment(marriedText == null ? null : MarriedSegment.valueOf(marriedText));
                        flight.setFlightCnxxIndicator(ctx.attributeText(null, "CnxxIndicator", null));
                        ctx.parsePastStartTag(null, "Flight");

                        // ElementNumber is required and must come directly after the Flight start
                        // tag. Its attributes are read before moving past the start tag, and its
                        // text content after.
                        ctx.parseToStartTag(null, "ElementNumber");
                        flight.setFlightElementNumberTattooNumber(ctx.attributeText(null, "TattooNumber", null));
                        flight.setFlightElementNumberTattooQualifier(ctx.attributeText(null, "TattooQualifier", null));
                        ctx.parsePastStartTag(null, "ElementNumber");
                        flight.setFlightElementNumberString(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "ElementNumber");

                        flight.setFlightDeparture((Departure) ctx
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure")
                                .unmarshal(flight.getFlightDeparture(), ctx));
                        flight.setFlightArrival((Arrival) ctx
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival")
                                .unmarshal(flight.getFlightArrival(), ctx));

                        // Carrier has no attributes read here, so the parser moves straight past
                        // its start tag. Its children must then appear in order: airline code,
                        // AirlineName, then an optional flight number.
                        ctx.parsePastStartTag(null, "Carrier");
                        flight.setFlightAirlineCode((AirlineCode) ctx
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
                                .unmarshal(flight.getFlightAirlineCode(), ctx));
                        flight.setFlightAirlineName(ctx.parseElementText(null, "AirlineName"));
                        FlightNumberWithSuffixType flightNumber;
                        // The flight number is optional. It is unmarshalled only when its element
                        // is next, and otherwise the field is cleared to null rather than keeping
                        // an old value.
                        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
                                .isPresent(ctx)) {
                            flightNumber = null;
                        } else {
                            flightNumber = (FlightNumberWithSuffixType) ctx
                                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
                                    .unmarshal(flight.getFlightFlightNumber(), ctx);
                        }
                        flight.setFlightFlightNumber(flightNumber);
                        // This must follow the optional flight number so that the parser is
                        // positioned at the Carrier end tag.
                        ctx.parsePastCurrentEndTag(null, "Carrier");

                        // Each optional child is tested for presence at the current position and
                        // set to null when absent. The order of these blocks follows the element
                        // order in the XML, so reordering them would break parsing.
                        flight.setOperatingCarrier(!OperatingCarrier.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : OperatingCarrier.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        OperatingCarrier.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getOperatingCarrier(), ctx), ctx));
                        flight.setEquipment(!Equipment.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : Equipment.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        Equipment.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getEquipment(), ctx), ctx));
                        flight.setNumberOfStops(!NumberOfStops.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : NumberOfStops.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        NumberOfStops.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getNumberOfStops(), ctx), ctx));
                        flight.setFlightDuration(!FlightDuration.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : FlightDuration.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        FlightDuration.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getFlightDuration(), ctx), ctx));
                        flight.setMeals(!Meals.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : Meals.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        Meals.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getMeals(), ctx), ctx));

                        ElectronicTicketing electronicTicketing;
                        // ElectronicTicketing is optional. When it is absent, the field is reset
                        // to null even if the reused Flight already held a value.
                        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing")
                                .isPresent(ctx)) {
                            electronicTicketing = null;
                        } else {
                            electronicTicketing = (ElectronicTicketing) ctx
                                    .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing")
                                    .unmarshal(flight.getFlightElectronicTicketing(), ctx);
                        }
                        flight.setFlightElectronicTicketing(electronicTicketing);
                        // ClassOfService is required here and is unmarshalled without a presence
                        // test, so a missing element makes parsing fail.
                        flight.setFlightClassOfService((ClassOfService) ctx
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")
                                .unmarshal(flight.getFlightClassOfService(), ctx));

                        // ActionCode must follow ClassOfService. Its Status attribute is read
                        // before the parser passes the start tag, because attributes are available
                        // only while the parser stands on the start tag.
                        ctx.parseToStartTag(null, "ActionCode");
                        flight.setFlightActionCodeStatus(ctx.attributeText(null, "Status", null));
                        ctx.parsePastStartTag(null, "ActionCode");
                        flight.setFlightActionCodeString(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "ActionCode");

                        // Trimming happens before the BigInteger constructor because that
                        // constructor rejects leading or trailing spaces.
                        String numberInPartyText = WhitespaceConversions.trim(ctx.parseElementText(null, "NumberInParty"));
                        // NumberInParty is parsed as an arbitrary-size integer, so a large count
                        // cannot overflow. Non-numeric text throws NumberFormatException, and an
                        // absent element leaves the field null. For example, " 2 " is trimmed and
                        // parsed to 2.
                        flight.setFlightNumberInParty(numberInPartyText == null ? null : new BigInteger(numberInPartyText));
                        flight.setInformation(!Information.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : Information.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        Information.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getInformation(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "Flight");
                        ctx.popObject();
                        return flight;
                    }
                }
            }
        }
    }

}
