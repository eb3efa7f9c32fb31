/*
 * Maps an itinerary of ticket coupons to and from XML through the JiBX runtime, with nested
 * classes for coupons, equipment, stop details and the enum codes they carry. Each class reads XML
 * through a trio of static methods: a newinstance helper that reuses or creates the target, an
 * attribute reader run on the open start tag, and a content reader that walks child elements in a
 * fixed order. Writing mirrors this with an attribute writer and a content writer. A TicketCoupon
 * records at most one of three exclusive shapes, ARNK, Flight or Open, in an index that its shape
 * setters fix on first use.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Code;
import com.evtavan.farelogix.ws.CommonTypes.Departure;
import com.evtavan.farelogix.ws.CommonTypes.Terminal;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;

/**
 * Root of the mapping: a list of ticket coupons plus two optional string attributes. Attributes
 * and child content are handled by separate static methods, so a caller reading XML runs the
 * attribute reader while positioned on the start tag and the content reader afterwards, and
 * writing follows the same split. The instance methods unmarshal and marshal only look up a
 * handler by class name and hand this object to it.
 */
public class Itinerary
		implements
			java.io.Serializable,
			org.jibx.runtime.IUnmarshallable,
			org.jibx.runtime.IMarshallable {
    /**
     * Starts as an empty ArrayList, so a freshly built Itinerary can take coupons without a setter
     * call. Reading replaces it with whatever list the content reader's adapter call returns, and
     * writing passes it to that adapter as it stands.
     */
    private java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon> ticketCouponList = new java.util.ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon>();
    /**
     * Source and sourceRef travel as XML attributes named Source and SourceRef on the itinerary's
     * own element; null means the attribute is absent, and it is then left out on writing.
     */
    private String source;
    private String sourceRef;
    /** JiBX generated name for JiBX binding used to marshal/unmarshal instances of this class. */
    public final static String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    
    /** @return Returns the ticketCouponList. */
    public java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon> getTicketCouponList() {
        return ticketCouponList;
    }

    /** @param ticketCouponList The ticketCouponList to set. */
    public void setTicketCouponList(
            java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon> ticketCouponList) {
        // Stores the given reference without copying, so later changes to the caller's list show
        // up here and in the next marshal; the argument is not checked for null.
        this.ticketCouponList = ticketCouponList;
    }

    /** @return Returns the source. */
    public String getSource() {
        return source;
    }

    /** @param source The source to set. */
    public void setSource(String source) {
        this.source = source;
    }

    /** @return Returns the sourceRef. */
    public String getSourceRef() {
        return sourceRef;
    }

    /** @param sourceRef The sourceRef to set. */
    public void setSourceRef(String sourceRef) {
        this.sourceRef = sourceRef;
    }

    /**
     * Lets reading fill an existing object in place: a non-null argument is returned untouched,
     * and only a null one causes a new Itinerary to be built. The context argument is not used.
     */
    public static Itinerary JiBX_binding_CommonTicketingTypes_newinstance_1_0(
            Itinerary itinerary, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        if (itinerary == null)
            itinerary = new Itinerary();
        return itinerary;
    }

    /**
     * Reads the two optional attributes from the current start tag, so it has to run before the
     * parser moves past that tag. With the three-argument attributeText and a null default, a
     * missing attribute sets the field to null rather than raising an error; for example, an
     * element carrying only Source leaves sourceRef null.
     */
    public static Itinerary JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
            Itinerary itinerary, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // The object is pushed onto the context's stack for the duration of the read and popped
        // before returning; every reader and writer in this file uses the same push and pop
        // pairing, and dropping either side would leave the stack out of step for the caller.
        ctx.pushTrackedObject(itinerary);
        itinerary.setSource(ctx.attributeText((String) null,
                "Source", null));
        itinerary.setSourceRef(ctx.attributeText((String) null,
                "SourceRef", null));
        ctx.popObject();
        return itinerary;
    }

    /**
     * Reads the element's child content, the coupon sequence. The current list is first passed to
     * JiBX_binding_CommonTicketingTypesMungeAdapter's newinstance helper, that result goes to the
     * adapter's coupon reader, and whatever the reader returns is stored back through
     * setTicketCouponList.
     */
    public static Itinerary JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
            Itinerary itinerary, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        ctx.pushObject(itinerary);
        itinerary.setTicketCouponList(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_62(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(itinerary.getTicketCouponList(), ctx), ctx));
        ctx.popObject();
        return itinerary;
    }

    /**
     * Entry point for a generic JiBX read: it asks the context for the unmarshaller registered
     * under this class's fully qualified name and lets it read into this same instance, so
     * existing field values can be overwritten. Any JiBXException from the lookup or the read
     * reaches the caller.
     */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary")
                .unmarshal(this, ctx);
    }

    /**
     * @return JiBX generated name.
     */
    public String JiBX_getName() {
        // Returns the same string as JiBX_className and as the lookup key used in marshal and
        // unmarshal.
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary";
    }

    /**
     * Writes Source and SourceRef as attributes while the enclosing start tag is still open, which
     * is why this runs before the content writer. Attributes are written only for non-null values.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
            Itinerary itinerary, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        ctx.pushObject(itinerary);
        // These null checks pair with the null defaults in the attribute reader, so a missing
        // attribute and a null field map onto each other in both directions.
        if (itinerary.getSource() != null) {
            ctx.attribute(0, "Source", itinerary.getSource());
        }
        if (itinerary.getSourceRef() != null) {
            ctx.attribute(0, "SourceRef", itinerary.getSourceRef());
        }
        ctx.popObject();
    }

    /**
     * Writes the coupon list through the adapter class's writer; the itinerary's own start and end
     * tags are not written here, only the content between them.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(
            Itinerary itinerary, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        ctx.pushObject(itinerary);
        com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_64(itinerary.getTicketCouponList(), ctx);
        ctx.popObject();
    }

    /**
     * Counterpart of unmarshal: looks up the marshaller registered under the class name and has it
     * write this instance; failures surface as JiBXException.
     */
    public void marshal(org.jibx.runtime.IMarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary")
                .marshal(this, ctx);
    }

    /**
     * One ticket coupon: a set of attributes that apply in every case plus at most one child shape
     * among ARNK, Flight and Open. The shape is chosen by the first shape setter called and locked
     * through choiceSelect; the content reader and writer branch on it, and a coupon with no shape
     * selected writes no child content at all.
     */
    public static class TicketCoupon
            implements
                java.io.Serializable {
        /**
         * Index of the selected shape: -1 for none, otherwise ARNK_CHOICE (0), FLIGHT_CHOICE (1)
         * or OPEN_CHOICE (2). A new coupon starts at -1, so ifARNK, ifFlight and ifOpen all return
         * false until a shape setter runs.
         */
        private int choiceSelect = -1;
        // field index constants
        private final static int ARNK_CHOICE = 0;
        /**
         * The three index values only need to be distinct: choiceSelect is compared against them
         * and never used as an array index.
         */
        private final static int FLIGHT_CHOICE = 1;
        private final static int OPEN_CHOICE = 2;
        
        /*
         * Records the selected choice; switching to a different choice requires clearChoiceSelect() first.
         */
        private void setChoiceSelect(int field) {
            // The first call with no shape selected records it; later calls for the same shape
            // pass silently, and a call for another shape throws IllegalStateException. For
            // example, setFlightMeals then setFlightCabin leaves choiceSelect at 1, but a
            // following setOpenCarrier throws until clearChoiceSelect resets it to -1.
            if (choiceSelect == -1) {
                choiceSelect = field;
            } else if (choiceSelect != field) {
                throw new IllegalStateException(
                        "Need to call clearChoiceSelect() before changing existing choice");
            }
        }

        /** This method is used to clear an existing choice selection, when this is necessary to set one of the fields in a different choice set in the same object. */
        public void clearChoiceSelect() {
            // Only the index is reset; values stored under the old shape stay in their fields.
            // After clearing and setting an Open field, getFlightDeparture still returns the
            // earlier departure, but the writers skip it because ifFlight is now false.
            choiceSelect = -1;
        }
        // fields for choice items
        private String ARNKString;
        /**
         * PreviousArrival and NextDeparture are attributes on the ARNK element, while ARNKString,
         * just above, holds that element's text content; all three belong to the ARNK shape.
         */
        private String ARNKPreviousArrival;
        private String ARNKNextDeparture;
        /**
         * Fields prefixed flight, together with equipment and stopInfo, make up the Flight shape,
         * and each of their setters selects FLIGHT_CHOICE. Departure, arrival, carrier, class of
         * service, action code and number in party are written unconditionally for a Flight; the
         * rest only when non-null.
         */
        private Departure flightDeparture;
        private Arrival flightArrival;
        private CarrierType flightCarrier;
        private OperatingCarrier flightOperatingCarrier;
        private AirlineCodeType flightCheckIn;
        private com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.Equipment equipment;
        private BigInteger flightNumberOfStops;
        private FlightDuration flightFlightDuration;
        private String flightMeals;
        private ClassOfService flightClassOfService;
        private Cabin flightCabin;
        /**
         * Begins as an empty list, but reading a Flight with no information entries stores null
         * here, so code using the getter has to allow for both.
         */
        private java.util.List<Information> flightInformationList = new java.util.ArrayList<Information>();
        private ElementNumber flightElementNumber;
        /**
         * Text content of the ActionCode child element; its Status attribute is held in
         * flightActionCodeStatus on the next line.
         */
        private String flightActionCodeString;
        private String flightActionCodeStatus;
        private ElectronicTicketing flightElectronicTicketing;
        private com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopInfo stopInfo;
        private NumberInParty flightNumberInParty;
        private StopOverIndicator flightStopOverIndicator;
        private String flightSource;
        private String flightSourceRef;
        private MarriedSegment flightMarriedSegment;
        private String flightVendorLocator;
        private SecureFlight flightSecureFlight;
        /**
         * Kept as java.sql.Date and converted with the runtime's SQL date serializer and
         * deserializer; flightBookingTime stays free-form text with no parsing.
         */
        private java.sql.Date flightBookingDate;
        private String flightBookingTime;
        /**
         * Fields prefixed open belong to the Open shape and their setters select OPEN_CHOICE; the
         * five child values are read and written with no presence or null test, while openSource
         * and openSourceRef are optional attributes.
         */
        private AirDepartureType openOpenDeparture;
        private AirArrivalType openOpenArrival;
        private CarrierType openCarrier;
        private OperatingCarrier openOperatingCarrier;
        private ClassOfService openClassOfService;
        private String openSource;
        private String openSourceRef;
        // fields for non-choice items
        private java.math.BigInteger couponNumber;
        /**
         * CouponNumber, just above, segmentStatus and the fields below are coupon attributes
         * outside the choice: their setters leave choiceSelect alone, so they can be set at any
         * time and under any shape.
         */
        private String segmentStatus;
        private CouponStatus couponStatus;
        private java.sql.Date notValidBefore;
        private java.sql.Date notValidAfter;
        private String fareBasisCode;
        private String ticketDesignator;
        private String baggageAllowance;
        /**
         * Uses StopOverIndicator1, a separate enum from the Flight element's StopOverIndicator
         * with the same constant names; a value of one type cannot be assigned to the other even
         * though X and O exist in both.
         */
        private StopOverIndicator1 stopOverIndicator;
        
        /** @return Returns true if choice ARNK is currently selected. */
        public boolean ifARNK() {
            // True only when choiceSelect is 0. The three if-methods are mutually exclusive
            // because they test one int against different constants, and all three are false for a
            // new or cleared coupon.
            return choiceSelect == ARNK_CHOICE;
        }
        
        /** @return Returns the ARNK. */
        public String getARNKString() {
            return ARNKString;
        }

        /** @param ARNKString The ARNK to set. */
        public void setARNKString(String ARNKString) {
            // The shape check runs before the assignment, so when it throws, ARNKString keeps its
            // old value; every shape setter below uses the same order.
            setChoiceSelect(ARNK_CHOICE);
            this.ARNKString = ARNKString;
        }

        /** @return Returns the previousArrival. */
        public String getARNKPreviousArrival() {
            return ARNKPreviousArrival;
        }

        /** @param ARNKPreviousArrival The previousArrival to set. */
        public void setARNKPreviousArrival(String ARNKPreviousArrival) {
            setChoiceSelect(ARNK_CHOICE);
            this.ARNKPreviousArrival = ARNKPreviousArrival;
        }

        /** @return Returns the nextDeparture. */
        public String getARNKNextDeparture() {
            return ARNKNextDeparture;
        }

        /** @param ARNKNextDeparture The nextDeparture to set. */
        public void setARNKNextDeparture(String ARNKNextDeparture) {
            setChoiceSelect(ARNK_CHOICE);
            this.ARNKNextDeparture = ARNKNextDeparture;
        }
        
        /** @return Returns true if choice Flight is currently selected. */
        public boolean ifFlight() {
            return choiceSelect == FLIGHT_CHOICE;
        }
        
        /** @return Returns the flightDeparture. */
        public Departure getFlightDeparture() {
            return flightDeparture;
        }

        /** @param flightDeparture The flightDeparture to set. */
        public void setFlightDeparture(Departure flightDeparture) {
            // Even a null argument selects the Flight shape. Reading a Flight element passes null
            // for absent optional parts and still ends with ifFlight true for that reason.
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightDeparture = flightDeparture;
        }

        /** @return Returns the flightArrival. */
        public Arrival getFlightArrival() {
            return flightArrival;
        }

        /** @param flightArrival The flightArrival to set. */
        public void setFlightArrival(Arrival flightArrival) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightArrival = flightArrival;
        }

        /** @return Returns the flightCarrier. */
        public CarrierType getFlightCarrier() {
            return flightCarrier;
        }

        /** @param flightCarrier The flightCarrier to set. */
        public void setFlightCarrier(CarrierType flightCarrier) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightCarrier = flightCarrier;
        }

        /** @return Returns the flightOperatingCarrier. */
        public OperatingCarrier getFlightOperatingCarrier() {
            return flightOperatingCarrier;
        }

        /** @param flightOperatingCarrier The flightOperatingCarrier to set. */
        public void setFlightOperatingCarrier(OperatingCarrier flightOperatingCarrier) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightOperatingCarrier = flightOperatingCarrier;
        }

        /** @return Returns the flightCheckIn. */
        public AirlineCodeType getFlightCheckIn() {
            return flightCheckIn;
        }

        /** @param flightCheckIn The flightCheckIn to set. */
        public void setFlightCheckIn(AirlineCodeType flightCheckIn) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightCheckIn = flightCheckIn;
        }

        /** @return Returns the equipment. */
        public com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.Equipment getEquipment() {
            return equipment;
        }

        /** @param equipment The equipment to set. */
        public void setEquipment(
                com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.Equipment equipment) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.equipment = equipment;
        }

        /** @return Returns the flightNumberOfStops. */
        public BigInteger getFlightNumberOfStops() {
            return flightNumberOfStops;
        }

        /** @param flightNumberOfStops The flightNumberOfStops to set. */
        public void setFlightNumberOfStops(BigInteger flightNumberOfStops) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightNumberOfStops = flightNumberOfStops;
        }

        /** @return Returns the flightFlightDuration. */
        public FlightDuration getFlightFlightDuration() {
            return flightFlightDuration;
        }

        /** @param flightFlightDuration The flightFlightDuration to set. */
        public void setFlightFlightDuration(FlightDuration flightFlightDuration) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightFlightDuration = flightFlightDuration;
        }

        /** @return Returns the flightMeals. */
        public String getFlightMeals() {
            return flightMeals;
        }

        /** @param flightMeals The flightMeals to set. */
        public void setFlightMeals(String flightMeals) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightMeals = flightMeals;
        }

        /** @return Returns the flightClassOfService. */
        public ClassOfService getFlightClassOfService() {
            return flightClassOfService;
        }

        /** @param flightClassOfService The flightClassOfService to set. */
        public void setFlightClassOfService(ClassOfService flightClassOfService) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightClassOfService = flightClassOfService;
        }

        /** @return Returns the flightCabin. */
        public Cabin getFlightCabin() {
            return flightCabin;
        }

        /** @param flightCabin The flightCabin to set. */
        public void setFlightCabin(Cabin flightCabin) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightCabin = flightCabin;
        }

        /** @return Returns the flightInformationList. */
        public java.util.List<Information> getFlightInformationList() {
            // Returns the stored list itself, and calling a getter never selects a shape; adding
            // entries to the returned list therefore leaves choiceSelect unchanged.
            return flightInformationList;
        }

        /** @param flightInformationList The flightInformationList to set. */
        public void setFlightInformationList(java.util.List<Information> flightInformationList) {
            setChoiceSelect(FLIGHT_CHOICE);
            // Selects FLIGHT_CHOICE even when given null; the content writer tests for null and
            // then skips the information entries entirely.
            this.flightInformationList = flightInformationList;
        }

        /** @return Returns the flightElementNumber. */
        public ElementNumber getFlightElementNumber() {
            return flightElementNumber;
        }

        /** @param flightElementNumber The flightElementNumber to set. */
        public void setFlightElementNumber(ElementNumber flightElementNumber) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightElementNumber = flightElementNumber;
        }

        /** @return Returns the flightActionCode string. */
        public String getFlightActionCodeString() {
            return flightActionCodeString;
        }

        /** @param flightActionCodeString The flightActionCode string to set. */
        public void setFlightActionCodeString(String flightActionCodeString) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightActionCodeString = flightActionCodeString;
        }

        /** @return Returns the flightActionCode status */
        public String getFlightActionCodeStatus() {
            return flightActionCodeStatus;
        }

        /** @param flightActionCodeStatus The flightActionCode status to set. */
        public void setFlightActionCodeStatus(String flightActionCodeStatus) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightActionCodeStatus = flightActionCodeStatus;
        }

        /** @return Returns the flightElectronicTicketing. */
        public ElectronicTicketing getFlightElectronicTicketing() {
            return flightElectronicTicketing;
        }

        /** @param flightElectronicTicketing The flightElectronicTicketing to set. */
        public void setFlightElectronicTicketing(ElectronicTicketing flightElectronicTicketing) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightElectronicTicketing = flightElectronicTicketing;
        }

        /** @return Returns the stopInfo. */
        public com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopInfo getStopInfo() {
            return stopInfo;
        }

        /** @param stopInfo The stopInfo to set. */
        public void setStopInfo(
                com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopInfo stopInfo) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.stopInfo = stopInfo;
        }

        /** @return Returns the flightNumberInParty. */
        public NumberInParty getFlightNumberInParty() {
            return flightNumberInParty;
        }

        /** @param flightNumberInParty The flightNumberInParty to set. */
        public void setFlightNumberInParty(NumberInParty flightNumberInParty) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightNumberInParty = flightNumberInParty;
        }

        /** @return Returns the flightStopOverIndicator. */
        public StopOverIndicator getFlightStopOverIndicator() {
            return flightStopOverIndicator;
        }

        /** @param flightStopOverIndicator The flightStopOverIndicator to set. */
        public void setFlightStopOverIndicator(StopOverIndicator flightStopOverIndicator) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightStopOverIndicator = flightStopOverIndicator;
        }

        /** @return Returns the flightSource. */
        public String getFlightSource() {
            return flightSource;
        }

        /** @param flightSource The flightSource to set. */
        public void setFlightSource(String flightSource) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightSource = flightSource;
        }

        /** @return Returns the flightSourceRef. */
        public String getFlightSourceRef() {
            return flightSourceRef;
        }

        /** @param flightSourceRef The flightSourceRef to set. */
        public void setFlightSourceRef(String flightSourceRef) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightSourceRef = flightSourceRef;
        }

        /** @return Returns the flightMarriedSegment. */
        public MarriedSegment getFlightMarriedSegment() {
            return flightMarriedSegment;
        }

        /** @param flightMarriedSegment The flightMarriedSegment to set. */
        public void setFlightMarriedSegment(MarriedSegment flightMarriedSegment) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightMarriedSegment = flightMarriedSegment;
        }

        /** @return Returns the flightVendorLocator. */
        public String getFlightVendorLocator() {
            return flightVendorLocator;
        }

        /** @param flightVendorLocator The flightVendorLocator to set. */
        public void setFlightVendorLocator(String flightVendorLocator) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightVendorLocator = flightVendorLocator;
        }

        /** @return Returns the flightSecureFlight. */
        public SecureFlight getFlightSecureFlight() {
            return flightSecureFlight;
        }

        /** @param flightSecureFlight The flightSecureFlight to set. */
        public void setFlightSecureFlight(SecureFlight flightSecureFlight) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightSecureFlight = flightSecureFlight;
        }

        /** @return Returns the flightBookingDate. */
        public java.sql.Date getFlightBookingDate() {
            return flightBookingDate;
        }

        /** @param flightBookingDate The flightBookingDate to set. */
        public void setFlightBookingDate(java.sql.Date flightBookingDate) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightBookingDate = flightBookingDate;
        }

        /** @return Returns the flightBookingTime. */
        public String getFlightBookingTime() {
            return flightBookingTime;
        }

        /** @param flightBookingTime The flightBookingTime to set. */
        public void setFlightBookingTime(String flightBookingTime) {
            setChoiceSelect(FLIGHT_CHOICE);
            this.flightBookingTime = flightBookingTime;
        }

        /** @return Returns true if choice Open is currently selected. */
        public boolean ifOpen() {
            // True only when choiceSelect is 2; the Open branch of the content writer runs on this
            // test alone.
            return choiceSelect == OPEN_CHOICE;
        }
        
        /** @return Returns the openOpenDeparture. */
        public AirDepartureType getOpenOpenDeparture() {
            return openOpenDeparture;
        }

        /** @param openOpenDeparture The openOpenDeparture to set. */
        public void setOpenOpenDeparture(AirDepartureType openOpenDeparture) {
            setChoiceSelect(OPEN_CHOICE);
            this.openOpenDeparture = openOpenDeparture;
        }

        /** @return Returns the openOpenArrival. */
        public AirArrivalType getOpenOpenArrival() {
            return openOpenArrival;
        }

        /** @param openOpenArrival The openOpenArrival to set. */
        public void setOpenOpenArrival(AirArrivalType openOpenArrival) {
            setChoiceSelect(OPEN_CHOICE);
            this.openOpenArrival = openOpenArrival;
        }

        /** @return Returns the openCarrier. */
        public CarrierType getOpenCarrier() {
            return openCarrier;
        }

        /** @param openCarrier The openCarrier to set. */
        public void setOpenCarrier(CarrierType openCarrier) {
            setChoiceSelect(OPEN_CHOICE);
            this.openCarrier = openCarrier;
        }

        /** @return Returns the openOperatingCarrier. */
        public OperatingCarrier getOpenOperatingCarrier() {
            return openOperatingCarrier;
        }

        /** @param openOperatingCarrier The openOperatingCarrier to set. */
        public void setOpenOperatingCarrier(OperatingCarrier openOperatingCarrier) {
            setChoiceSelect(OPEN_CHOICE);
            this.openOperatingCarrier = openOperatingCarrier;
        }

        /** @return Returns the openClassOfService. */
        public ClassOfService getOpenClassOfService() {
            return openClassOfService;
        }

        /** @param openClassOfService The openClassOfService to set. */
        public void setOpenClassOfService(ClassOfService openClassOfService) {
            setChoiceSelect(OPEN_CHOICE);
            this.openClassOfService = openClassOfService;
        }

        /** @return Returns the openSource. */
        public String getOpenSource() {
            return openSource;
        }

        /** @param openSource The openSource to set. */
        public void setOpenSource(String openSource) {
            setChoiceSelect(OPEN_CHOICE);
            this.openSource = openSource;
        }

        /** @return Returns the openSourceRef. */
        public String getOpenSourceRef() {
            return openSourceRef;
        }

        /** @param openSourceRef The openSourceRef to set. */
        public void setOpenSourceRef(String openSourceRef) {
            setChoiceSelect(OPEN_CHOICE);
            this.openSourceRef = openSourceRef;
        }

        /** @return Returns the couponNumber. */
        public java.math.BigInteger getCouponNumber() {
            return couponNumber;
        }

        /** @param couponNumber The couponNumber to set. */
        public void setCouponNumber(java.math.BigInteger couponNumber) {
            // Not part of the choice, but the attribute writer calls toString on this value
            // without a null test, so a coupon needs a couponNumber before it is marshalled or a
            // NullPointerException results.
            this.couponNumber = couponNumber;
        }

        /** @return Returns the segmentStatus. */
        public String getSegmentStatus() {
            return segmentStatus;
        }

        /** @param segmentStatus The segmentStatus to set. */
        public void setSegmentStatus(String segmentStatus) {
            this.segmentStatus = segmentStatus;
        }

        /** @return Returns the couponStatus. */
        public CouponStatus getCouponStatus() {
            return couponStatus;
        }

        /** @param couponStatus The couponStatus to set. */
        public void setCouponStatus(CouponStatus couponStatus) {
            this.couponStatus = couponStatus;
        }

        /** @return Returns the notValidBefore. */
        public java.sql.Date getNotValidBefore() {
            return notValidBefore;
        }

        /** @param notValidBefore The notValidBefore to set. */
        public void setNotValidBefore(java.sql.Date notValidBefore) {
            this.notValidBefore = notValidBefore;
        }

        /** @return Returns the notValidAfter. */
        public java.sql.Date getNotValidAfter() {
            return notValidAfter;
        }

        /** @param notValidAfter The notValidAfter to set. */
        public void setNotValidAfter(java.sql.Date notValidAfter) {
            this.notValidAfter = notValidAfter;
        }

        /** @return Returns the fareBasisCode. */
        public String getFareBasisCode() {
            return fareBasisCode;
        }

        /** @param fareBasisCode The fareBasisCode to set. */
        public void setFareBasisCode(String fareBasisCode) {
            this.fareBasisCode = fareBasisCode;
        }

        /** @return Returns the ticketDesignator. */
        public String getTicketDesignator() {
            return ticketDesignator;
        }

        /** @param ticketDesignator The ticketDesignator to set. */
        public void setTicketDesignator(String ticketDesignator) {
            this.ticketDesignator = ticketDesignator;
        }

        /** @return Returns the baggageAllowance. */
        public String getBaggageAllowance() {
            return baggageAllowance;
        }

        /** @param baggageAllowance The baggageAllowance to set. */
        public void setBaggageAllowance(String baggageAllowance) {
            this.baggageAllowance = baggageAllowance;
        }

        /** @return Returns the stopOverIndicator. */
        public StopOverIndicator1 getStopOverIndicator() {
            return stopOverIndicator;
        }

        /** @param stopOverIndicator The stopOverIndicator to set. */
        public void setStopOverIndicator(StopOverIndicator1 stopOverIndicator) {
            this.stopOverIndicator = stopOverIndicator;
        }

        /**
         * Same reuse rule as the other newinstance helpers: an existing coupon is returned as is,
         * so reading into it keeps its current shape, and a later setter throws
         * IllegalStateException if the XML holds a different one.
         */
        public static TicketCoupon JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                TicketCoupon coupon, org.jibx.runtime.impl.UnmarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {
            if (coupon == null)
                coupon = new TicketCoupon();
            return coupon;
        }

        public static TicketCoupon JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
                TicketCoupon coupon, org.jibx.runtime.impl.UnmarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {
            // Reads all nine non-choice attributes from the open start tag, converting the typed
            // ones after trimming whitespace. CouponNumber uses the two-argument attributeText
            // with no default, so unlike the others it is required and its absence raises a
            // JiBXException.
            ctx.pushTrackedObject(coupon);
            String text;
            // The trimmed text is parsed as a BigInteger: an attribute of " 2 " becomes 2, while
            // non-numeric text makes the BigInteger constructor throw NumberFormatException. The
            // text variable is reused by each conversion that follows.
            coupon.setCouponNumber((text = WhitespaceConversions.trim(ctx.attributeText(
                    (String) null, "CouponNumber"))) == null
                    ? null
                    : new java.math.BigInteger(text));
            coupon.setSegmentStatus(ctx.attributeText(
                    (String) null, "SegmentStatus", null));
            // Enum conversion uses valueOf, which needs an exact, case-sensitive match of a
            // constant name: "A" yields CouponStatus.A, while "a" or an unknown letter throws
            // IllegalArgumentException. An absent attribute gives null and skips the conversion.
            coupon.setCouponStatus((text = WhitespaceConversions.trim(ctx.attributeText(
                    (String) null, "CouponStatus", null))) == null
                    ? null
                    : com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.CouponStatus.valueOf(text));
            // Both validity bounds are parsed by the runtime's SQL date deserializer only when
            // present; absent bounds stay null and are then omitted on writing.
            coupon.setNotValidBefore((text = WhitespaceConversions.trim(ctx.attributeText(
                    (String) null, "NotValidBefore", null))) == null
                    ? null
                    : Utility.deserializeSqlDate(text));
            coupon.setNotValidAfter((text = WhitespaceConversions.trim(ctx.attributeText(
                    (String) null, "NotValidAfter", null))) == null
                    ? null
                    : Utility.deserializeSqlDate(text));
            coupon.setFareBasisCode(ctx.attributeText(
                    (String) null, "FareBasisCode", null));
            coupon.setTicketDesignator(ctx.attributeText(
                    (String) null, "TicketDesignator", null));
            coupon.setBaggageAllowance(ctx.attributeText(
                    (String) null, "BaggageAllowance", null));
            // Converts into StopOverIndicator1, not the Flight element's StopOverIndicator, so the
            // coupon value and the Flight value are held in different enum types despite sharing
            // constant names.
            coupon.setStopOverIndicator((text = WhitespaceConversions.trim(ctx.attributeText(
                    (String) null, "StopOverIndicator", null))) == null
                    ? null
                    : com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopOverIndicator1.valueOf(text));
            ctx.popObject();
            return coupon;
        }

        /**
         * Reads the coupon's child content, which is one of ARNK, Flight or Open. The branch is
         * chosen by peeking at the next element's name with isAt, and that element is then
         * consumed completely: attributes first, then children in a fixed order, then the end tag.
         * Each setter called also fixes choiceSelect to the branch taken.
         */
        public static TicketCoupon JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                TicketCoupon coupon, org.jibx.runtime.impl.UnmarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {
            String text;
            ctx.pushObject(coupon);
            // ARNK is tested first, then Flight, and anything else falls to the Open test. If the
            // next element is none of the three, no setter runs, the parser does not move, and the
            // coupon's shape stays as it was.
            if (/*choice*/((IUnmarshallingContext) ctx).isAt(null, "ARNK")) {
                if (((IUnmarshallingContext) ctx).isAt(null, "ARNK")) {
                    // Attributes are read between parseToStartTag and parsePastStartTag, while the
                    // parser still sits on the ARNK start tag; moving past the tag first would
                    // leave them unreachable.
                    ctx.parseToStartTag(null, "ARNK");
                    coupon.setARNKPreviousArrival(ctx.attributeText((String) null,
                            "PreviousArrival", null));
                    coupon.setARNKNextDeparture(ctx.attributeText((String) null,
                            "NextDeparture", null));
                    ctx.parsePastStartTag(null, "ARNK");
                    // parseContentText takes the element's text, then parsePastCurrentEndTag
                    // checks that the ARNK end tag follows and moves past it.
                    coupon.setARNKString(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "ARNK");
                }
            } else if (((IUnmarshallingContext) ctx).isAt(null, "Flight")) {
                if (((IUnmarshallingContext) ctx).isAt(null, "Flight")) {
                    // The seven Flight attributes are read before any child element.
                    // MarriedSegment and SecureFlight are trimmed and matched by valueOf,
                    // BookingDate goes through the SQL date deserializer, and the rest are stored
                    // as raw text, with null for any absent attribute.
                    ctx.parseToStartTag(null, "Flight");
                    coupon.setFlightSource(ctx.attributeText((String) null,
                            "Source", null));
                    coupon.setFlightSourceRef(ctx.attributeText((String) null,
                            "SourceRef", null));
                    // For example MarriedSegment="B" becomes MarriedSegment.B, while a value that
                    // names no constant makes valueOf throw IllegalArgumentException.
                    coupon.setFlightMarriedSegment((text = WhitespaceConversions.trim(ctx.attributeText(
                            (String) null, "MarriedSegment", null))) == null
                            ? null
                            : MarriedSegment.valueOf(text));
                    coupon.setFlightVendorLocator(ctx.attributeText(
                            (String) null, "VendorLocator", null));
                    coupon.setFlightSecureFlight((text = WhitespaceConversions.trim(ctx.attributeText(
                            (String) null, "SecureFlight", null))) == null
                            ? null
                            : SecureFlight.valueOf(text));
                    coupon.setFlightBookingDate((text = WhitespaceConversions.trim(ctx.attributeText(
                            (String) null, "BookingDate", null))) == null
                            ? null
                            : Utility.deserializeSqlDate(text));
                    coupon.setFlightBookingTime(ctx.attributeText(
                            (String) null, "BookingTime", null));
                    ctx.parsePastStartTag(null, "Flight");
                    // Departure, Arrival and CarrierType are read with no isPresent test, so they
                    // are expected, in this order, right after the Flight start tag. Each
                    // registered unmarshaller receives the current field value as its target
                    // object.
                    coupon.setFlightDeparture((Departure) ((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.Departure").unmarshal(coupon
                            .getFlightDeparture(), ctx));
                    coupon.setFlightArrival((Arrival) ((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.Arrival").unmarshal(coupon.getFlightArrival(),
                            ctx));
                    coupon.setFlightCarrier((CarrierType) ((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").unmarshal(coupon
                            .getFlightCarrier(), ctx));
                    // Optional mapped children are checked with isPresent first: when the next
                    // element is not an operating carrier, the field is set to null instead of
                    // being read, and the parser stays put for the next check.
                    coupon.setFlightOperatingCarrier((((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").isPresent(
                            ctx)
                            ? (OperatingCarrier) ((IUnmarshallingContext) ctx).getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier")
                                    .unmarshal(coupon.getFlightOperatingCarrier(), ctx)
                            : null));
                    coupon.setFlightCheckIn(((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").isPresent(ctx)
                            ? (AirlineCodeType) ((IUnmarshallingContext) ctx).getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").unmarshal(
                                    coupon.getFlightCheckIn(), ctx)
                            : null);
                    // Equipment is handled inline rather than through a registered unmarshaller:
                    // the wrapper tag is consumed here, Equipment's static reader takes Code and
                    // Name, and the end tag is checked afterwards. Without the element the field
                    // is set to null, which still selects the Flight shape.
                    if (((IUnmarshallingContext) ctx).isAt(null, "Equipment")) {
                        ctx.parsePastStartTag(null, "Equipment");
                        coupon.setEquipment(Equipment.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                                Equipment.JiBX_binding_CommonTicketingTypes_newinstance_1_0(coupon.getEquipment(),
                                        ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "Equipment");
                    } else {
                        coupon.setEquipment((Equipment) null);
                    }
                    // parseElementText with a null default returns null when NumberOfStops is
                    // absent; present text is trimmed and parsed, so element text " 1 " gives the
                    // BigInteger 1.
                    coupon.setFlightNumberOfStops((text = WhitespaceConversions.trim(ctx.parseElementText(
                            (String) null, "NumberOfStops", null))) == null
                            ? null
                            : new java.math.BigInteger(text));
                    coupon.setFlightFlightDuration(((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration").isPresent(ctx)
                            ? (FlightDuration) ((IUnmarshallingContext) ctx).getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration").unmarshal(
                                    coupon.getFlightFlightDuration(), ctx)
                            : null);
                    coupon.setFlightMeals(ctx.parseElementText((String) null,
                            "Meals", null));
                    coupon.setFlightClassOfService((ClassOfService) ((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(coupon
                            .getFlightClassOfService(), ctx));
                    coupon.setFlightCabin(((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").isPresent(ctx)
                            ? (Cabin) ((IUnmarshallingContext) ctx).getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").unmarshal(coupon
                                    .getFlightCabin(), ctx)
                            : null);
                    // The adapter class's test helper decides whether information entries follow;
                    // if so, the current list goes through its newinstance and reader helpers,
                    // otherwise null is stored, replacing any earlier list including the initial
                    // empty one.
                    coupon.setFlightInformationList((com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_60(
                            ctx)
                            ? com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_60(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(coupon
                                    .getFlightInformationList(), ctx), ctx)
                            : null));
                    coupon.setFlightElementNumber(((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").isPresent(ctx)
                            ? (ElementNumber) ((IUnmarshallingContext) ctx).getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").unmarshal(
                                    coupon.getFlightElementNumber(), ctx)
                            : null);
                    // ActionCode is read with no presence test, so a Flight element is expected to
                    // carry one at this point; its Status attribute is taken before moving past
                    // the start tag and its text afterwards.
                    ctx.parseToStartTag(null, "ActionCode");
                    coupon.setFlightActionCodeStatus(ctx.attributeText(
                            (String) null, "Status", null));
                    ctx.parsePastStartTag(null, "ActionCode");
                    coupon.setFlightActionCodeString(ctx.parseContentText());
                    ctx.parsePastCurrentEndTag(null, "ActionCode");
                    coupon.setFlightElectronicTicketing(((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing").isPresent(
                            ctx)
                            ? (ElectronicTicketing) ((IUnmarshallingContext) ctx).getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing")
                                    .unmarshal(coupon.getFlightElectronicTicketing(), ctx)
                            : null);
                    // StopInfo follows the same inline pattern as Equipment: wrapper tag consumed
                    // here, stop list read by StopInfo's static reader, end tag checked; if
                    // absent, the field becomes null.
                    if (((IUnmarshallingContext) ctx).isAt(null, "StopInfo")) {
                        ctx.parsePastStartTag(null, "StopInfo");
                        coupon.setStopInfo(StopInfo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                                StopInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                                        coupon.getStopInfo(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "StopInfo");
                    } else {
                        coupon.setStopInfo((StopInfo) null);
                    }
                    // NumberInParty is read with no presence test, and after the optional
                    // StopOverIndicator the Flight end tag is expected, so parsePastCurrentEndTag
                    // fails on any other trailing child.
                    coupon.setFlightNumberInParty((NumberInParty) ((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty").unmarshal(coupon
                            .getFlightNumberInParty(), ctx));
                    // Uses the Flight-level StopOverIndicator enum; text "X" becomes
                    // StopOverIndicator.X, and absence leaves null.
                    coupon.setFlightStopOverIndicator((text = WhitespaceConversions.trim(ctx.parseElementText(
                            (String) null, "StopOverIndicator", null))) == null
                            ? null
                            : StopOverIndicator.valueOf(text));
                    ctx.parsePastCurrentEndTag(null, "Flight");
                }
            } else {
                // The Open test is made here as well, so content that is neither ARNK nor Flight
                // is read only when it really is an Open element and is otherwise left in place.
                if (((IUnmarshallingContext) ctx).isAt(null, "Open")) {
                    ctx.parseToStartTag(null, "Open");
                    coupon.setOpenSource(ctx.attributeText((String) null,
                            "Source", null));
                    coupon.setOpenSourceRef(ctx.attributeText((String) null,
                            "SourceRef", null));
                    ctx.parsePastStartTag(null, "Open");
                    // All five Open children are read in this fixed order with no presence test,
                    // unlike the optional Flight children above; each call passes the current
                    // field value as the target.
                    coupon.setOpenOpenDeparture((AirDepartureType) ((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType").unmarshal(coupon
                            .getOpenOpenDeparture(), ctx));
                    coupon.setOpenOpenArrival((AirArrivalType) ((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType").unmarshal(coupon
                            .getOpenOpenArrival(), ctx));
                    coupon.setOpenCarrier((CarrierType) ((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").unmarshal(coupon
                            .getOpenCarrier(), ctx));
                    coupon.setOpenOperatingCarrier((OperatingCarrier) ((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").unmarshal(coupon
                            .getOpenOperatingCarrier(), ctx));
                    coupon.setOpenClassOfService((ClassOfService) ((IUnmarshallingContext) ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(coupon
                            .getOpenClassOfService(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Open");
                }
            }
            // Popped after whichever branch ran, including the case where none matched.
            ctx.popObject();
            return coupon;
        }

        /**
         * Writes the coupon-level attributes onto the still-open start tag. Each optional value is
         * emitted only when non-null; enums are written with name() and dates with the runtime's
         * SQL date serializer, so the reader's valueOf and deserializer accept the output
         * unchanged.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
                TicketCoupon coupon, org.jibx.runtime.impl.MarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {
            ctx.pushObject(coupon);
            // CouponNumber is written without a null check, matching the reader that requires it;
            // a coupon whose couponNumber is null throws NullPointerException here. BigInteger 12
            // is written as "12".
            ctx.attribute(0, "CouponNumber", coupon.getCouponNumber()
                    .toString());
            if (coupon.getSegmentStatus() != null) {
                ctx.attribute(0, "SegmentStatus", coupon.getSegmentStatus());
            }
            if (coupon.getCouponStatus() != null) {
                // name() yields the constant's exact identifier, so CouponStatus.R is written as
                // "R" and valueOf reads it back into the same constant.
                ctx.attribute(0, "CouponStatus", coupon.getCouponStatus()
                        .name());
            }
            if (coupon.getNotValidBefore() != null) {
                ctx.attribute(0, "NotValidBefore", Utility.serializeSqlDate(coupon
                        .getNotValidBefore()));
            }
            if (coupon.getNotValidAfter() != null) {
                ctx.attribute(0, "NotValidAfter", Utility.serializeSqlDate(coupon
                        .getNotValidAfter()));
            }
            if (coupon.getFareBasisCode() != null) {
                ctx.attribute(0, "FareBasisCode", coupon.getFareBasisCode());
            }
            if (coupon.getTicketDesignator() != null) {
                ctx
                        .attribute(0, "TicketDesignator", coupon
                                .getTicketDesignator());
            }
            if (coupon.getBaggageAllowance() != null) {
                ctx
                        .attribute(0, "BaggageAllowance", coupon
                                .getBaggageAllowance());
            }
            if (coupon.getStopOverIndicator() != null) {
                ctx.attribute(0, "StopOverIndicator", coupon
                        .getStopOverIndicator().name());
            }
            ctx.popObject();
        }

        /**
         * Writes the child content for the selected shape. The three blocks are separate if
         * statements rather than an else chain, but since choiceSelect holds one value at most one
         * of them runs, and a coupon with no shape produces no child content.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(
                TicketCoupon coupon, org.jibx.runtime.impl.MarshallingContext ctx)
                throws org.jibx.runtime.JiBXException {
            ctx.pushObject(coupon);
            if (/*choice*/coupon.ifARNK()) {
                // startTagAttributes leaves the tag open so the optional attributes can be added;
                // closeStartContent then ends the start tag before the text and the end tag are
                // written.
                ctx.startTagAttributes(0, "ARNK");
                if (coupon.getARNKPreviousArrival() != null) {
                    ctx.attribute(0, "PreviousArrival", coupon
                            .getARNKPreviousArrival());
                }
                if (coupon.getARNKNextDeparture() != null) {
                    ctx.attribute(0, "NextDeparture", coupon
                            .getARNKNextDeparture());
                }
                // The ARNK text is written as element content after the start tag is closed, and
                // the ARNK end tag completes the shape.
                ctx.closeStartContent().content(coupon.getARNKString())
                        .endTag(0, "ARNK");
            }
            if (/*choice*/coupon.ifFlight()) {
                // The Flight attributes are written first, each only when non-null, with enums by
                // name() and the booking date through the SQL date serializer.
                ctx.startTagAttributes(0, "Flight");
                if (coupon.getFlightSource() != null) {
                    ctx.attribute(0, "Source", coupon.getFlightSource());
                }
                if (coupon.getFlightSourceRef() != null) {
                    ctx.attribute(0, "SourceRef", coupon.getFlightSourceRef());
                }
                if (coupon.getFlightMarriedSegment() != null) {
                    ctx.attribute(0, "MarriedSegment", coupon
                            .getFlightMarriedSegment().name());
                }
                if (coupon.getFlightVendorLocator() != null) {
                    ctx.attribute(0, "VendorLocator", coupon
                            .getFlightVendorLocator());
                }
                if (coupon.getFlightSecureFlight() != null) {
                    ctx.attribute(0, "SecureFlight", coupon
                            .getFlightSecureFlight().name());
                }
                if (coupon.getFlightBookingDate() != null) {
                    ctx.attribute(0, "BookingDate", Utility.serializeSqlDate(coupon
                            .getFlightBookingDate()));
                }
                if (coupon.getFlightBookingTime() != null) {
                    ctx.attribute(0, "BookingTime", coupon
                            .getFlightBookingTime());
                }
                // After the start tag is closed, children are written in exactly the order the
                // Flight reader expects; Departure, Arrival and CarrierType go out with no null
                // test, in contrast to the optional children, and any reordering here has to be
                // matched in the reader.
                ctx.closeStartContent();
                ((IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTypes.Departure")
                        .marshal(coupon.getFlightDeparture(), ctx);
                ((IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTypes.Arrival")
                        .marshal(coupon.getFlightArrival(), ctx);
                ((IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType")
                        .marshal(coupon.getFlightCarrier(), ctx);
                // Optional children are written only when non-null; a null field produces no
                // element, which the reader's isPresent or isAt test then maps back to null.
                if (coupon.getFlightOperatingCarrier() != null) {
                    ((IMarshallingContext) ctx).getMarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier")
                            .marshal(coupon.getFlightOperatingCarrier(), ctx);
                }
                if (coupon.getFlightCheckIn() != null) {
                    ((IMarshallingContext) ctx).getMarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType").marshal(
                            coupon.getFlightCheckIn(), ctx);
                }
                // The Equipment wrapper tag is written here and its Code and Name children by
                // Equipment's static writer, mirroring the inline reading.
                if (coupon.getEquipment() != null) {
                    ctx.startTag(0, "Equipment");
                    Equipment.JiBX_binding_CommonTicketingTypes_marshal_1_0(coupon
                            .getEquipment(), ctx);
                    ctx.endTag(0, "Equipment");
                }
                // NumberOfStops becomes a simple text element through toString, so BigInteger 0 is
                // written as "0" and reads back through the trimming parser as 0.
                if (coupon.getFlightNumberOfStops() != null) {
                    ctx.element(0, "NumberOfStops", coupon
                            .getFlightNumberOfStops().toString());
                }
                if (coupon.getFlightFlightDuration() != null) {
                    ((IMarshallingContext) ctx).getMarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration").marshal(
                            coupon.getFlightFlightDuration(), ctx);
                }
                if (coupon.getFlightMeals() != null) {
                    ctx.element(0, "Meals", coupon.getFlightMeals());
                }
                ((IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(
                        coupon.getFlightClassOfService(), ctx);
                if (coupon.getFlightCabin() != null) {
                    ((IMarshallingContext) ctx).getMarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin").marshal(
                            coupon.getFlightCabin(), ctx);
                }
                // A null list skips the adapter call entirely, while an empty list is still passed
                // to it.
                if (coupon.getFlightInformationList() != null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_62(coupon.getFlightInformationList(), ctx);
                }
                if (coupon.getFlightElementNumber() != null) {
                    ((IMarshallingContext) ctx).getMarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").marshal(
                            coupon.getFlightElementNumber(), ctx);
                }
                // ActionCode's tags are always emitted, because the reader expects this element in
                // every Flight; only its Status attribute is optional.
                ctx.startTagAttributes(0, "ActionCode");
                if (coupon.getFlightActionCodeStatus() != null) {
                    ctx.attribute(0, "Status", coupon.getFlightActionCodeStatus());
                }
                ctx.closeStartContent().content(coupon.getFlightActionCodeString())
                        .endTag(0, "ActionCode");
                if (coupon.getFlightElectronicTicketing() != null) {
                    ((IMarshallingContext) ctx).getMarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.ElectronicTicketing").marshal(
                            coupon.getFlightElectronicTicketing(), ctx);
                }
                // StopInfo is wrapped here and its stop list written by StopInfo's static writer;
                // a non-null StopInfo produces the wrapper tags even if its list is empty.
                if (coupon.getStopInfo() != null) {
                    ctx.startTag(0, "StopInfo");
                    StopInfo.JiBX_binding_CommonTicketingTypes_marshal_1_0(coupon
                            .getStopInfo(), ctx);
                    ctx.endTag(0, "StopInfo");
                }
                ((IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.NumberInParty").marshal(
                        coupon.getFlightNumberInParty(), ctx);
                // NumberInParty, written just above without a check, and the optional
                // StopOverIndicator close the Flight content, matching the last two reads of the
                // Flight reader.
                if (coupon.getFlightStopOverIndicator() != null) {
                    ctx.element(0, "StopOverIndicator", coupon
                            .getFlightStopOverIndicator().name());
                }
                ctx.endTag(0, "Flight");
            }
            // The Open shape writes its two optional attributes, closes the start tag, and then
            // emits all five children without null checks, matching the reader that expects each
            // of them.
            if (/*choice*/coupon.ifOpen()) {
                ctx.startTagAttributes(0, "Open");
                if (coupon.getOpenSource() != null) {
                    ctx.attribute(0, "Source", coupon.getOpenSource());
                }
                if (coupon.getOpenSourceRef() != null) {
                    ctx.attribute(0, "SourceRef", coupon.getOpenSourceRef());
                }
                // Closing the start tag here separates the Source and SourceRef attributes from
                // the five child elements that follow.
                ctx.closeStartContent();
                ((IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.AirDepartureType").marshal(
                        coupon.getOpenOpenDeparture(), ctx);
                ((IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.AirArrivalType").marshal(
                        coupon.getOpenOpenArrival(), ctx);
                ((IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").marshal(
                        coupon.getOpenCarrier(), ctx);
                ((IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").marshal(
                        coupon.getOpenOperatingCarrier(), ctx);
                ((IMarshallingContext) ctx).getMarshaller(
                        "com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(
                        coupon.getOpenClassOfService(), ctx);
                ctx.endTag(0, "Open");
            }
            ctx.popObject();
        }

        /**
         * Code and Name pair carried inside the Flight element's Equipment wrapper. Both strings
         * are required on reading, may appear in either order, and are written as Code followed by
         * Name.
         */
        public static class Equipment
                implements
                    java.io.Serializable {
            private String code;
            private String name;

            /** @return Returns the code. */
            public String getCode() {
                return code;
            }

            /** @param code The code to set. */
            public void setCode(String code) {
                this.code = code;
            }

            /** @return Returns the name. */
            public String getName() {
                return name;
            }

            /** @param name The name to set. */
            public void setName(String name) {
                this.name = name;
            }

            /**
             * Reuse-or-create helper: the coupon reader passes the current equipment, so an
             * existing object is filled in place.
             */
            public static Equipment JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    Equipment equipment, org.jibx.runtime.impl.UnmarshallingContext ctx)
                    throws org.jibx.runtime.JiBXException {
                if (equipment == null)
                    equipment = new Equipment();
                return equipment;
            }

            public static Equipment JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                    Equipment equipment, org.jibx.runtime.impl.UnmarshallingContext ctx)
                    throws org.jibx.runtime.JiBXException {
                ctx.pushTrackedObject(equipment);
                // tracks which of Code and Name have been read, in any order
                boolean[] found = new boolean[2];
                // Loops once per child element, accepting Code and Name in any order. For Name
                // then Code, the first pass sets found[1], the second sets found[0], and the third
                // finds neither and breaks; any other element also ends the loop.
                while (true) {
                    if (ctx.isAt(null, "Code")) {
                        // A second Code element raises a name exception instead of overwriting the
                        // first value.
                        if (found[0]) {
                            ctx.throwNameException("Duplicate element ",
                                    (String) null, "Code");
                        }
                        found[0] = true;
                        equipment.setCode(ctx.parseElementText((String) null,
                                "Code"));
                        continue;
                    }
                    if (ctx.isAt(null, "Name")) {
                        if (found[1]) {
                            ctx.throwNameException("Duplicate element ",
                                    (String) null, "Name");
                        }
                        found[1] = true;
                        equipment.setName(ctx.parseElementText((String) null,
                                "Name"));
                        continue;
                    }
                    break;
                }
                // Both children are required: after the loop, a missing Code or Name raises a name
                // exception naming the absent element, with Code checked first.
                if (!found[0]) {
                    ctx.throwNameException("Missing required element ",
                            (String) null, "Code");
                }
                if (!found[1]) {
                    ctx.throwNameException("Missing required element ",
                            (String) null, "Name");
                }
                ctx.popObject();
                return equipment;
            }

            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(
                    Equipment equipment, org.jibx.runtime.impl.MarshallingContext ctx)
                    throws org.jibx.runtime.JiBXException {
                ctx.pushObject(equipment);
                // Writes both elements in the fixed order Code then Name with no null checks; the
                // reader accepts this order among others.
                ctx.element(0, "Code", equipment.getCode()).element(0, "Name",
                        equipment.getName());
                ctx.popObject();
            }
        }

        /**
         * Wrapper for the intermediate stops of a Flight. It has no attributes and hands the whole
         * list to the adapter class's reader and writer, so its content methods only push
         * themselves, pass stopList along, and pop.
         */
        public static class StopInfo
                implements
                    java.io.Serializable {
            /**
             * Starts empty and is replaced by the list the adapter returns when reading; the
             * setter stores the given reference unchanged.
             */
            private java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopInfo.Stop> stopList = new java.util.ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopInfo.Stop>();

            /** @return Returns the stopList. */
            public java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopInfo.Stop> getStopList() {
                return stopList;
            }

            /** @param stopList The stopList to set. */
            public void setStopList(
                    java.util.List<com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopInfo.Stop> stopList) {
                this.stopList = stopList;
            }

            /**
             * Returns the given StopInfo when non-null and otherwise a new one whose stopList is
             * an empty ArrayList.
             */
            public static StopInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    StopInfo stopInfo, org.jibx.runtime.impl.UnmarshallingContext ctx)
                    throws org.jibx.runtime.JiBXException {
                if (stopInfo == null)
                    stopInfo = new StopInfo();
                return stopInfo;
            }

            public static StopInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                    StopInfo stopInfo, org.jibx.runtime.impl.UnmarshallingContext ctx)
                    throws org.jibx.runtime.JiBXException {
                ctx.pushTrackedObject(stopInfo);
                // The current list goes to the adapter's newinstance helper and then to its stop
                // reader; the returned list becomes stopList.
                stopInfo.setStopList(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_61(com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(stopInfo.getStopList(), ctx), ctx));
                ctx.popObject();
                return stopInfo;
            }

            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(
                    StopInfo stopInfo, org.jibx.runtime.impl.MarshallingContext ctx)
                    throws org.jibx.runtime.JiBXException {
                ctx.pushObject(stopInfo);
                // Writes the stops through the adapter class's writer; the StopInfo wrapper tags
                // come from the coupon writer, which emits them only when stopInfo is non-null.
                com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_63(stopInfo.getStopList(), ctx);
                ctx.popObject();
            }

            /**
             * One intermediate stop: an arrival block and a departure block, each written as a
             * wrapper element with nested children, plus optional new equipment, an optional
             * ground time and an optional ChangeOfGauge attribute on the stop's own tag.
             */
            public static class Stop
                    implements
                        java.io.Serializable {
                /**
                 * The four arrivingInfo fields map to children of ArrivingInfo: StopAirportCode
                 * and Date are required, Time and Terminal optional.
                 */
                private String arrivingInfoStopAirportCode;
                private java.sql.Date arrivingInfoDate;
                private String arrivingInfoTime;
                private Terminal arrivingInfoTerminal;
                /**
                 * The six departingInfo fields map to children of DepartingInfo:
                 * DestinationAirportCode and Date are required, Time, Terminal, Meals and
                 * FlightDuration optional.
                 */
                private String departingInfoDestinationAirportCode;
                private java.sql.Date departingInfoDate;
                private String departingInfoTime;
                private Terminal departingInfoTerminal;
                private Meals departingInfoMeals;
                private String departingInfoFlightDuration;
                private com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopInfo.Stop.NewEquipment newEquipment;
                private String groundTime;
                /**
                 * ChangeOfGauge is the stop's only attribute, read with a null default and written
                 * only when non-null; groundTime above is an optional child element instead.
                 */
                private String changeOfGauge;
                
                /** @return Returns the arrivingInfoStopAirportCode. */
                public String getArrivingInfoStopAirportCode() {
                    return arrivingInfoStopAirportCode;
                }

                /** @param arrivingInfoStopAirportCode The arrivingInfoStopAirportCode to set. */
                public void setArrivingInfoStopAirportCode(String arrivingInfoStopAirportCode) {
                    this.arrivingInfoStopAirportCode = arrivingInfoStopAirportCode;
                }

                /** @return Returns the arrivingInfoDate. */
                public java.sql.Date getArrivingInfoDate() {
                    return arrivingInfoDate;
                }

                /** @param arrivingInfoDate The arrivingInfoDate to set. */
                public void setArrivingInfoDate(java.sql.Date arrivingInfoDate) {
                    this.arrivingInfoDate = arrivingInfoDate;
                }

                /** @return Returns the arrivingInfoTime. */
                public String getArrivingInfoTime() {
                    return arrivingInfoTime;
                }

                /** @param arrivingInfoTime The arrivingInfoTime to set. */
                public void setArrivingInfoTime(String arrivingInfoTime) {
                    this.arrivingInfoTime = arrivingInfoTime;
                }

                /** @return Returns the arrivingInfoTerminal. */
                public Terminal getArrivingInfoTerminal() {
                    return arrivingInfoTerminal;
                }

                /** @param arrivingInfoTerminal The arrivingInfoTerminal to set. */
                public void setArrivingInfoTerminal(Terminal arrivingInfoTerminal) {
                    this.arrivingInfoTerminal = arrivingInfoTerminal;
                }

                /** @return Returns the departingInfoDestinationAirportCode. */
                public String getDepartingInfoDestinationAirportCode() {
                    return departingInfoDestinationAirportCode;
                }

                /** @param departingInfoDestinationAirportCode The departingInfoDestinationAirportCode to set. */
                public void setDepartingInfoDestinationAirportCode(
                        String departingInfoDestinationAirportCode) {
                    this.departingInfoDestinationAirportCode = departingInfoDestinationAirportCode;
                }

                /** @return Returns the departingInfoDate. */
                public java.sql.Date getDepartingInfoDate() {
                    return departingInfoDate;
                }

                /** @param departingInfoDate The departingInfoDate to set. */
                public void setDepartingInfoDate(java.sql.Date departingInfoDate) {
                    this.departingInfoDate = departingInfoDate;
                }

                /** @return Returns the departingInfoTime. */
                public String getDepartingInfoTime() {
                    return departingInfoTime;
                }

                /** @param departingInfoTime The departingInfoTime to set. */
                public void setDepartingInfoTime(String departingInfoTime) {
                    this.departingInfoTime = departingInfoTime;
                }

                /** @return Returns the departingInfoTerminal. */
                public Terminal getDepartingInfoTerminal() {
                    return departingInfoTerminal;
                }

                /** @param departingInfoTerminal The departingInfoTerminal to set. */
                public void setDepartingInfoTerminal(Terminal departingInfoTerminal) {
                    this.departingInfoTerminal = departingInfoTerminal;
                }

                /** @return Returns the departingInfoMeals. */
                public Meals getDepartingInfoMeals() {
                    return departingInfoMeals;
                }

                /** @param departingInfoMeals The departingInfoMeals to set. */
                public void setDepartingInfoMeals(Meals departingInfoMeals) {
                    this.departingInfoMeals = departingInfoMeals;
                }

                /** @return Returns the departingInfoFlightDuration. */
                public String getDepartingInfoFlightDuration() {
                    return departingInfoFlightDuration;
                }

                /** @param departingInfoFlightDuration The departingInfoFlightDuration to set. */
                public void setDepartingInfoFlightDuration(String departingInfoFlightDuration) {
                    this.departingInfoFlightDuration = departingInfoFlightDuration;
                }

                /** @return Returns the newEquipment. */
                public com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopInfo.Stop.NewEquipment getNewEquipment() {
                    return newEquipment;
                }

                /** @param newEquipment The newEquipment to set. */
                public void setNewEquipment(
                        com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary.TicketCoupon.StopInfo.Stop.NewEquipment newEquipment) {
                    this.newEquipment = newEquipment;
                }

                /** @return Returns the groundTime. */
                public String getGroundTime() {
                    return groundTime;
                }

                /** @param groundTime The groundTime to set. */
                public void setGroundTime(String groundTime) {
                    this.groundTime = groundTime;
                }

                /** @return Returns the changeOfGauge. */
                public String getChangeOfGauge() {
                    return changeOfGauge;
                }

                /** @param changeOfGauge The changeOfGauge to set. */
                public void setChangeOfGauge(String changeOfGauge) {
                    this.changeOfGauge = changeOfGauge;
                }

                /**
                 * Reuses an existing stop when given one, creating a new Stop only for a null
                 * argument.
                 */
                public static Stop JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                        Stop stop, org.jibx.runtime.impl.UnmarshallingContext ctx)
                        throws org.jibx.runtime.JiBXException {
                    if (stop == null)
                        stop = new Stop();
                    return stop;
                }

                /**
                 * Reads the stop's single attribute while the parser is on the stop's start tag,
                 * so it has to precede the content reader.
                 */
                public static Stop JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
                        Stop stop, org.jibx.runtime.impl.UnmarshallingContext ctx)
                        throws org.jibx.runtime.JiBXException {
                    ctx.pushTrackedObject(stop);
                    stop.setChangeOfGauge(ctx.attributeText(
                            (String) null, "ChangeOfGauge", null));
                    ctx.popObject();
                    return stop;
                }

                /**
                 * Reads the stop content in strict sequence: ArrivingInfo, DepartingInfo, optional
                 * NewEquipment, optional GroundTime. Both info wrappers are entered with
                 * parsePastStartTag and left with parsePastCurrentEndTag without any isAt test, so
                 * both are expected, in that order.
                 */
                public static Stop JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                        Stop stop, org.jibx.runtime.impl.UnmarshallingContext ctx)
                        throws org.jibx.runtime.JiBXException {
                    String text;
                    ctx.pushObject(stop);
                    // ArrivingInfo has to be the stop's first child; parsePastStartTag consumes
                    // its start tag, and the children below are read in fixed order until
                    // parsePastCurrentEndTag checks its end.
                    ctx.parsePastStartTag(null, "ArrivingInfo");
                    // The two-argument parseElementText has no default, so StopAirportCode is
                    // required; its text is stored untrimmed.
                    stop.setArrivingInfoStopAirportCode(ctx
                            .parseElementText((String) null, "StopAirportCode"));
                    // Date is required and is trimmed before the SQL date deserializer parses it.
                    stop.setArrivingInfoDate((text = WhitespaceConversions.trim(ctx
                            .parseElementText((String) null, "Date"))) == null
                            ? null
                            : Utility.deserializeSqlDate(text));
                    // Time uses a null default and is kept as raw text, so absence leaves null and
                    // nothing checks its format.
                    stop.setArrivingInfoTime(ctx.parseElementText((String) null,
                            "Time", null));
                    stop.setArrivingInfoTerminal(((IUnmarshallingContext) ctx)
                            .getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTypes.Terminal").isPresent(ctx)
                            ? (Terminal) ((IUnmarshallingContext) ctx)
                                    .getUnmarshaller(
                                            "com.evtavan.farelogix.ws.CommonTypes.Terminal").unmarshal(
                                            stop.getArrivingInfoTerminal(), ctx)
                            : null);
                    ctx.parsePastCurrentEndTag(null, "ArrivingInfo");
                    // The departure block mirrors the arrival one: the element names Date and Time
                    // appear again, but are read here as departure values because the parser is
                    // now inside DepartingInfo.
                    ctx.parsePastStartTag(null, "DepartingInfo");
                    stop.setDepartingInfoDestinationAirportCode(ctx.parseElementText(
                            (String) null, "DestinationAirportCode"));
                    stop.setDepartingInfoDate((text = WhitespaceConversions.trim(ctx
                            .parseElementText((String) null, "Date"))) == null
                            ? null
                            : Utility.deserializeSqlDate(text));
                    stop.setDepartingInfoTime(ctx.parseElementText((String) null,
                            "Time", null));
                    stop.setDepartingInfoTerminal(((IUnmarshallingContext) ctx)
                            .getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTypes.Terminal").isPresent(ctx)
                            ? (Terminal) ((IUnmarshallingContext) ctx)
                                    .getUnmarshaller(
                                            "com.evtavan.farelogix.ws.CommonTypes.Terminal").unmarshal(
                                            stop.getDepartingInfoTerminal(), ctx)
                            : null);
                    // Meals is optional through isPresent; FlightDuration below is plain text with
                    // a null default.
                    stop.setDepartingInfoMeals(((IUnmarshallingContext) ctx)
                            .getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTicketingTypes.Meals").isPresent(ctx)
                            ? (Meals) ((IUnmarshallingContext) ctx)
                                    .getUnmarshaller(
                                            "com.evtavan.farelogix.ws.CommonTicketingTypes.Meals").unmarshal(
                                            stop.getDepartingInfoMeals(), ctx)
                            : null);
                    stop.setDepartingInfoFlightDuration(ctx.parseElementText(
                            (String) null, "FlightDuration", null));
                    ctx.parsePastCurrentEndTag(null, "DepartingInfo");
                    // NewEquipment is read inline like the coupon's Equipment: wrapper consumed
                    // here, Code and Name read by the nested class, end tag checked; if absent,
                    // the field becomes null.
                    if (((IUnmarshallingContext) ctx).isAt(null, "NewEquipment")) {
                        ctx.parsePastStartTag(null, "NewEquipment");
                        stop
                                .setNewEquipment(NewEquipment.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                                        NewEquipment.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                                                stop.getNewEquipment(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "NewEquipment");
                    } else {
                        stop.setNewEquipment((NewEquipment) null);
                    }
                    // GroundTime is the last optional child; no end tag is consumed here, so the
                    // stop's own start and end tags are left to the calling code.
                    stop.setGroundTime(ctx.parseElementText((String) null,
                            "GroundTime", null));
                    ctx.popObject();
                    return stop;
                }

                /**
                 * Writes ChangeOfGauge onto the still-open stop tag only when non-null.
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
                        Stop stop, org.jibx.runtime.impl.MarshallingContext ctx)
                        throws org.jibx.runtime.JiBXException {
                    ctx.pushObject(stop);
                    if (stop.getChangeOfGauge() != null) {
                        ctx.attribute(0, "ChangeOfGauge", stop.getChangeOfGauge());
                    }
                    ctx.popObject();
                }

                /**
                 * Mirrors the stop reader step for step, so the two have to change together: both
                 * info wrappers are written every time, then NewEquipment and GroundTime only when
                 * set.
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(
                        Stop stop, org.jibx.runtime.impl.MarshallingContext ctx)
                        throws org.jibx.runtime.JiBXException {
                    ctx.pushObject(stop);
                    // The arrival block always writes StopAirportCode and Date, with no null
                    // checks, because the reader requires both; Time and Terminal follow only when
                    // set.
                    ctx
                            .startTag(0, "ArrivingInfo")
                            .element(0, "StopAirportCode", stop
                                    .getArrivingInfoStopAirportCode())
                            .element(0, "Date", Utility.serializeSqlDate(stop
                                    .getArrivingInfoDate()));
                    if (stop.getArrivingInfoTime() != null) {
                        ctx.element(0, "Time", stop.getArrivingInfoTime());
                    }
                    if (stop.getArrivingInfoTerminal() != null) {
                        ((IMarshallingContext) ctx)
                                .getMarshaller(
                                        "com.evtavan.farelogix.ws.CommonTypes.Terminal").marshal(
                                        stop.getArrivingInfoTerminal(), ctx);
                    }
                    ctx.endTag(0, "ArrivingInfo");
                    // The departure block writes its fields in the order the reader takes them:
                    // required code and date, then optional Time, Terminal, Meals and
                    // FlightDuration.
                    ctx
                            .startTag(0, "DepartingInfo")
                            .element(0, "DestinationAirportCode", stop
                                    .getDepartingInfoDestinationAirportCode())
                            .element(0, "Date", Utility.serializeSqlDate(stop
                                    .getDepartingInfoDate()));
                    if (stop.getDepartingInfoTime() != null) {
                        ctx.element(0, "Time", stop.getDepartingInfoTime());
                    }
                    if (stop.getDepartingInfoTerminal() != null) {
                        ((IMarshallingContext) ctx)
                                .getMarshaller(
                                        "com.evtavan.farelogix.ws.CommonTypes.Terminal").marshal(
                                        stop.getDepartingInfoTerminal(), ctx);
                    }
                    if (stop.getDepartingInfoMeals() != null) {
                        ((IMarshallingContext) ctx)
                                .getMarshaller(
                                        "com.evtavan.farelogix.ws.CommonTicketingTypes.Meals").marshal(
                                        stop.getDepartingInfoMeals(), ctx);
                    }
                    if (stop.getDepartingInfoFlightDuration() != null) {
                        ctx.element(0, "FlightDuration", stop
                                .getDepartingInfoFlightDuration());
                    }
                    ctx.endTag(0, "DepartingInfo");
                    // Optional trailing parts: the NewEquipment wrapper and GroundTime are emitted
                    // only when non-null, matching the isAt test and null default on the reading
                    // side.
                    if (stop.getNewEquipment() != null) {
                        ctx.startTag(0, "NewEquipment");
                        NewEquipment.JiBX_binding_CommonTicketingTypes_marshal_1_0(
                                stop.getNewEquipment(), ctx);
                        ctx.endTag(0, "NewEquipment");
                    }
                    if (stop.getGroundTime() != null) {
                        ctx.element(0, "GroundTime", stop.getGroundTime());
                    }
                    ctx.popObject();
                }

                /**
                 * Equipment after a stop, held as two mapped types, Code and Name, instead of
                 * plain strings. Unlike Equipment, both parts are read and written in a fixed
                 * order through registered handlers, with no presence test.
                 */
                public static class NewEquipment
                        implements
                            java.io.Serializable {
                    private Code code;
                    private Name name;
                    
                    /** @return Returns the code. */
                    public Code getCode() {
                        return code;
                    }

                    /** @param code The code to set. */
                    public void setCode(Code code) {
                        this.code = code;
                    }

                    /** @return Returns the name. */
                    public Name getName() {
                        return name;
                    }

                    /** @param name The name to set. */
                    public void setName(Name name) {
                        this.name = name;
                    }

                    /**
                     * Returns an existing NewEquipment unchanged or builds an empty one with both
                     * parts null.
                     */
                    public static NewEquipment JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                            NewEquipment newEquipment, org.jibx.runtime.impl.UnmarshallingContext ctx)
                            throws org.jibx.runtime.JiBXException {
                        if (newEquipment == null)
                            newEquipment = new NewEquipment();
                        return newEquipment;
                    }

                    public static NewEquipment JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                            NewEquipment newEquipment, org.jibx.runtime.impl.UnmarshallingContext ctx)
                            throws org.jibx.runtime.JiBXException {
                        ctx.pushTrackedObject(newEquipment);
                        // Code has to come before Name: each is read through its registered
                        // unmarshaller with the current field value as target, and neither call is
                        // guarded by isPresent.
                        newEquipment.setCode((Code) ((IUnmarshallingContext) ctx)
                                .getUnmarshaller(
                                        "com.evtavan.farelogix.ws.CommonTypes.Code").unmarshal(newEquipment
                                        .getCode(), ctx));
                        newEquipment.setName((Name) ((IUnmarshallingContext) ctx)
                                .getUnmarshaller(
                                        "com.evtavan.farelogix.ws.CommonTicketingTypes.Name").unmarshal(newEquipment
                                        .getName(), ctx));
                        ctx.popObject();
                        return newEquipment;
                    }

                    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(
                            NewEquipment newEquipment, org.jibx.runtime.impl.MarshallingContext ctx)
                            throws org.jibx.runtime.JiBXException {
                        // Writes Code then Name through their registered marshallers, the same
                        // order the reader expects.
                        ctx.pushObject(newEquipment);
                        ((IMarshallingContext) ctx)
                                .getMarshaller(
                                        "com.evtavan.farelogix.ws.CommonTypes.Code").marshal(
                                        newEquipment.getCode(), ctx);
                        ((IMarshallingContext) ctx)
                                .getMarshaller(
                                        "com.evtavan.farelogix.ws.CommonTicketingTypes.Name").marshal(
                                        newEquipment.getName(), ctx);
                        ctx.popObject();
                    }
                }
            }
        }

        /**
         * Flight-level stop-over value, read from the StopOverIndicator child element by valueOf
         * and written back with name(); the XML text has to match a constant name exactly, case
         * included.
         */
        public static enum StopOverIndicator
            implements Serializable
        {
            X,
            O
        }

        /**
         * Values of the Flight element's MarriedSegment attribute; conversion in both directions
         * uses the constant names, so renaming a constant changes the XML text accepted and
         * emitted.
         */
        public static enum MarriedSegment
            implements Serializable
        {
            B,
            E
        }

        /**
         * Values of the Flight element's SecureFlight attribute, converted by valueOf and name()
         * like the other enums here.
         */
        public static enum SecureFlight
            implements Serializable
        {
            Y,
            N
        }

        /**
         * Values of the coupon's CouponStatus attribute. Each constant name is the exact
         * single-letter text accepted and emitted; any other text, lower case included, throws
         * IllegalArgumentException on reading.
         */
        public static enum CouponStatus
            implements Serializable
        {
            A,
            C,
            E,
            F,
            G,
            I,
            L,
            N,
            O,
            P,
            R,
            S,
            T,
            U,
            V,
            X,
            Z
        }

        /**
         * Same constant names as StopOverIndicator but a distinct type, bound to the coupon-level
         * StopOverIndicator attribute rather than the Flight child element; nothing here converts
         * one into the other.
         */
        public static enum StopOverIndicator1
            implements Serializable
        {
            X,
            O
        }
    }
}
