/*
 * Maps a PNR view response document onto Java objects through XStream annotations. The root
 * PNRViewRS element carries record identification, fare groups, travelers, an air group of
 * flights, telephone and email entries, frequent-traveler entries, ticketing time and the
 * validating carrier. The nested static classes model the child elements that have no shared model
 * type. XStream fills the fields by reflection, so XML names live only in the annotations, and
 * renaming a Java field alone leaves the mapping unchanged. Repeated children are implicit lists
 * with lazily created getters, and links between entries are plain element-number strings that
 * nothing here resolves.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamTimeDurationConverter;
import com.evtavan.xtrip.server.gds.farelogix.model.common.EmailAddressType;
import com.evtavan.xtrip.server.gds.farelogix.model.common.Equipment;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroup;
import com.evtavan.xtrip.server.gds.farelogix.model.common.FareGroupRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.Flight;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PNRIdentification;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PhoneType;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TravelerRS;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.Duration;

/**
 * Binds the element name PNRViewRS to this class, so XStream can read a response root of that name
 * into it and writes that name back out.
 */
@XStreamAlias("PNRViewRS")
public class PNRViewRS extends BaseFlxResponse {
    /**
     * A single child element; the field stays null when the response has no PNRIdentification.
     */
    @XStreamAlias("PNRIdentification")
    private PNRIdentification pnrIdentification;
    /**
     * Implicit list: each FareGroup child sits directly under the root with no wrapper element,
     * and the children collect here in document order. The field stays null when none appear,
     * which is why the getter creates the list.
     */
    @XStreamImplicit(itemFieldName = "FareGroup")
    private List<FareGroupRS> fareGroups;
    @XStreamImplicit(itemFieldName = "Traveler")
    private List<TravelerRS> travelers;
    /**
     * Unlike the implicit lists, AirGroup is a real wrapper element: flights are nested inside it
     * rather than sitting directly under the root.
     */
    @XStreamAlias("AirGroup")
    private AirGroup airGroup;
    /**
     * Implicit list of Telephone children directly under the root; each entry names the travelers
     * it applies to by element number.
     */
    @XStreamImplicit(itemFieldName = "Telephone")
    private List<Telephone> telephones;
    @XStreamImplicit(itemFieldName = "EmailAddress")
    private List<EmailAddress> emailAddresses;
    @XStreamImplicit(itemFieldName = "FrequentTravelerGroup")
    private List<FrequentTravelerGroup> frequentTravelerGroups;
    @XStreamAlias("Ticketing")
    private Ticketing ticketing;
    @XStreamAlias("ValidatingCarrier")
    private ValidatingCarrier validatingCarrier;

    public PNRIdentification getPnrIdentification() {
        return pnrIdentification;
    }

    public void setPnrIdentification(PNRIdentification pnrIdentification) {
        this.pnrIdentification = pnrIdentification;
    }

    public AirGroup getAirGroup() {
        return airGroup;
    }

    public void setAirGroup(AirGroup airGroup) {
        this.airGroup = airGroup;
    }

    public Ticketing getTicketing() {
        return ticketing;
    }

    public void setTicketing(Ticketing ticketing) {
        this.ticketing = ticketing;
    }

    public ValidatingCarrier getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(ValidatingCarrier validatingCarrier) {
        this.validatingCarrier = validatingCarrier;
    }

    /**
     * Returns the live list, creating an empty one on first call when deserialization found no
     * FareGroup elements. There is no setter, so callers add to this list directly. An empty list
     * writes no elements at all.
     */
    public List<FareGroupRS> getFareGroups() {
        if (fareGroups == null) {
            fareGroups = new ArrayList<>();
        }
        return fareGroups;
    }

    /**
     * Same lazy creation as getFareGroups, so callers can loop over travelers without a null check
     * even when the response lists none.
     */
    public List<TravelerRS> getTravelers() {
        if (travelers == null) {
            travelers = new ArrayList<>();
        }
        return travelers;
    }

    public List<Telephone> getTelephones() {
        if (telephones == null) {
            telephones = new ArrayList<>();
        }
        return telephones;
    }

    public List<EmailAddress> getEmailAddresses() {
        if (emailAddresses == null) {
            emailAddresses = new ArrayList<>();
        }
        return emailAddresses;
    }

    public List<FrequentTravelerGroup> getFrequentTravelerGroups() {
        if (frequentTravelerGroups == null) {
            frequentTravelerGroups = new ArrayList<>();
        }
        return frequentTravelerGroups;
    }

    /**
     * ToAttributedValueConverter maps the element text to value and every other field to an
     * attribute. So <TicketNumber Status="X">123</TicketNumber> yields value "123" and status "X".
     * The Status alias therefore names an attribute, not a child element.
     */
    @XStreamConverter(value = ToAttributedValueConverter.class, strings = {"value"})
    public static class TicketNumber {
        private String value;
        @XStreamAlias("Status")
        private String status;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    /**
     * Coupon and TicketNumber are read from attributes of the enclosing element, while AirlineCode
     * is a nested child element. All three are kept as raw strings.
     */
    public static class FlightReferences {
        @XStreamAsAttribute
        @XStreamAlias("Coupon")
        private String coupon;
        @XStreamAsAttribute
        @XStreamAlias("TicketNumber")
        private String ticketNumber;
        @XStreamAlias("AirlineCode")
        private String airlineCode;

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public String getTicketNumber() {
            return ticketNumber;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public String getAirlineCode() {
            return airlineCode;
        }

        public void setAirlineCode(String airlineCode) {
            this.airlineCode = airlineCode;
        }
    }

    /**
     * Adds repeated TravelerElementNumber children to the inherited traveler group; XStream maps
     * the superclass fields through their own annotations alongside this list.
     */
    public static class TravelerGroupRS extends FareGroup.TravelerGroup {
        @XStreamImplicit(itemFieldName = "TravelerElementNumber")
        private List<String> travelerElementNumbers;

        public List<String> getTravelerElementNumbers() {
            if (travelerElementNumbers == null) {
                travelerElementNumbers = new ArrayList<>();
            }
            return travelerElementNumbers;
        }
    }

    /**
     * Wraps repeated Allowance children, read as AllowanceRS so each allowance keeps its traveler
     * and segment references.
     */
    public static class BaggageData {
        @XStreamImplicit(itemFieldName = "Allowance")
        private List<AllowanceRS> allowances;

        public List<AllowanceRS> getAllowances() {
            if (allowances == null) {
                allowances = new ArrayList<>();
            }
            return allowances;
        }
    }

    /**
     * Ties an inherited allowance to the travelers and segments it covers. Both links are repeated
     * element-number children, and either list may be empty.
     */
    public static class AllowanceRS extends FareGroup.Allowance {
        @XStreamImplicit(itemFieldName = "TravelerElementNumber")
        private List<String> travelerElementNumbers;
        @XStreamImplicit(itemFieldName = "SegmentElementNumber")
        private List<String> segmentElementNumbers;

        public List<String> getTravelerElementNumbers() {
            if (travelerElementNumbers == null) {
                travelerElementNumbers = new ArrayList<>();
            }
            return travelerElementNumbers;
        }

        public List<String> getSegmentElementNumbers() {
            if (segmentElementNumbers == null) {
                segmentElementNumbers = new ArrayList<>();
            }
            return segmentElementNumbers;
        }
    }

    /**
     * Purpose and destination codes are two optional child elements kept as raw strings; each is
     * null when absent.
     */
    public static class TravelStats {
        @XStreamAlias("PurposeCode")
        private String purposeCode;
        @XStreamAlias("DestinationCode")
        private String destinationCode;

        public String getPurposeCode() {
            return purposeCode;
        }

        public void setPurposeCode(String purposeCode) {
            this.purposeCode = purposeCode;
        }

        public String getDestinationCode() {
            return destinationCode;
        }

        public void setDestinationCode(String destinationCode) {
            this.destinationCode = destinationCode;
        }
    }

    public static class AirGroup {
        @XStreamImplicit(itemFieldName = "Flight")
        private List<FlightRS> flights;

        /**
         * Lazily creates the flight list, so an AirGroup element with no Flight children still
         * yields an empty list.
         */
        public List<FlightRS> getFlights() {
            if (flights == null) {
                flights = new ArrayList<>();
            }
            return flights;
        }
    }

    /**
     * Extends the shared Flight mapping with view-specific data. SourceRef is an attribute;
     * everything else is a child element.
     */
    public static class FlightRS extends Flight {
        @XStreamAsAttribute
        @XStreamAlias("SourceRef")
        private String sourceRef;
        @XStreamAlias("ElementNumber")
        private String elementNumber;
        @XStreamAlias("Equipment")
        private Equipment equipment;
        /**
         * Integer rather than int, so a missing NumberOfStops stays null and is not confused with
         * a nonstop value of 0.
         */
        @XStreamAlias("NumberOfStops")
        private Integer numberOfStops;
        /**
         * The FlightDuration text is converted into a Joda Duration by the project converter; the
         * accepted text format is defined there, not here.
         */
        @XStreamAlias("FlightDuration")
        @XStreamConverter(XStreamTimeDurationConverter.class)
        private Duration flightDuration;
        @XStreamAlias("Meals")
        private String meals;
        /**
         * The converter reads "Y" in any letter case as true and any other text as false. A
         * missing element leaves the primitive false, so absent and "N" look the same. Values are
         * written back as Y or N.
         */
        @XStreamAlias("ElectronicTicketing")
        @XStreamConverter(value = BooleanConverter.class, booleans = {false}, strings = {"Y", "N"})
        private boolean electronicTicketing;
        @XStreamAlias("ActionCode")
        private String actionCode;

        public String getSourceRef() {
            return sourceRef;
        }

        public void setSourceRef(String sourceRef) {
            this.sourceRef = sourceRef;
        }

        public String getElementNumber() {
            return elementNumber;
        }

        public void setElementNumber(String elementNumber) {
            this.elementNumber = elementNumber;
        }

        public Equipment getEquipment() {
            return equipment;
        }

        public void setEquipment(Equipment equipment) {
            this.equipment = equipment;
        }

        public Integer getNumberOfStops() {
            return numberOfStops;
        }

        public void setNumberOfStops(Integer numberOfStops) {
            this.numberOfStops = numberOfStops;
        }

        public Duration getFlightDuration() {
            return flightDuration;
        }

        public void setFlightDuration(Duration flightDuration) {
            this.flightDuration = flightDuration;
        }

        public String getMeals() {
            return meals;
        }

        public void setMeals(String meals) {
            this.meals = meals;
        }

        public boolean isElectronicTicketing() {
            return electronicTicketing;
        }

        public void setElectronicTicketing(boolean electronicTicketing) {
            this.electronicTicketing = electronicTicketing;
        }

        public String getActionCode() {
            return actionCode;
        }

        public void setActionCode(String actionCode) {
            this.actionCode = actionCode;
        }
    }

    /**
     * Type and OperationalContact are attributes, while the number parts and the element-number
     * references are child elements.
     */
    public static class Telephone {
        @XStreamAsAttribute
        @XStreamAlias("Type")
        private PhoneType type;
        /**
         * Boxed Boolean, so a missing attribute stays null. "Y" in any case reads as true, and any
         * other text reads as false.
         */
        @XStreamAsAttribute
        @XStreamAlias("OperationalContact")
        @XStreamConverter(value = BooleanConverter.class, booleans = {false}, strings = {"Y", "N"})
        private Boolean operationalContact;
        @XStreamAlias("ElementNumber")
        private String elementNumber;
        /**
         * Element numbers of the travelers this phone belongs to, one TravelerElementNumber child
         * each. They are not checked against the travelers list.
         */
        @XStreamImplicit(itemFieldName = "TravelerElementNumber")
        private List<String> travelerElementNumbers;
        @XStreamAlias("TelephoneNumber")
        private String telephoneNumber;
        @XStreamAlias("CountryCode")
        private String countryCode;
        @XStreamAlias("CityCode")
        private String cityCode;
        @XStreamAlias("StateCode")
        private String stateCode;

        public PhoneType getType() {
            return type;
        }

        public void setType(PhoneType type) {
            this.type = type;
        }

        public Boolean getOperationalContact() {
            return operationalContact;
        }

        public void setOperationalContact(Boolean operationalContact) {
            this.operationalContact = operationalContact;
        }

        public String getElementNumber() {
            return elementNumber;
        }

        public void setElementNumber(String elementNumber) {
            this.elementNumber = elementNumber;
        }

        /**
         * Created on first call, so a phone with no traveler references returns an empty list
         * instead of null.
         */
        public List<String> getTravelerElementNumbers() {
            if (travelerElementNumbers == null) {
                travelerElementNumbers = new ArrayList<>();
            }
            return travelerElementNumbers;
        }

        public String getTelephoneNumber() {
            return telephoneNumber;
        }

        public void setTelephoneNumber(String telephoneNumber) {
            this.telephoneNumber = telephoneNumber;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getStateCode() {
            return stateCode;
        }

        public void setStateCode(String stateCode) {
            this.stateCode = stateCode;
        }
    }

    /**
     * Same layout as Telephone: Type and OperationalContact are attributes, and the traveler
     * references and the address itself are child elements.
     */
    public static class EmailAddress {
        @XStreamAsAttribute
        @XStreamAlias("Type")
        private EmailAddressType type;
        @XStreamAsAttribute
        @XStreamAlias("OperationalContact")
        @XStreamConverter(value = BooleanConverter.class, booleans = {false}, strings = {"Y", "N"})
        private Boolean operationalContact;
        @XStreamImplicit(itemFieldName = "TravelerElementNumber")
        private List<String> travelerElementNumbers;
        @XStreamAlias("Email")
        private String email;

        public EmailAddressType getType() {
            return type;
        }

        public void setType(EmailAddressType type) {
            this.type = type;
        }

        public Boolean getOperationalContact() {
            return operationalContact;
        }

        public void setOperationalContact(Boolean operationalContact) {
            this.operationalContact = operationalContact;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public List<String> getTravelerElementNumbers() {
            if (travelerElementNumbers == null) {
                travelerElementNumbers = new ArrayList<>();
            }
            return travelerElementNumbers;
        }
    }


    /**
     * TravelerElementNumber is a single aliased field, not an implicit list, so each group links
     * to exactly one traveler, unlike phones and emails.
     */
    public static class FrequentTravelerGroup {
        @XStreamAlias("ElementNumber")
        private String elementNumber;
        @XStreamAlias("TravelerElementNumber")
        private String travelerElementNumber;
        @XStreamAlias("FFCompanyCode")
        private String ffCompanyCode;
        @XStreamAlias("FFNumber")
        private String ffNumber;

        public String getElementNumber() {
            return elementNumber;
        }

        public void setElementNumber(String elementNumber) {
            this.elementNumber = elementNumber;
        }

        public String getTravelerElementNumber() {
            return travelerElementNumber;
        }

        public void setTravelerElementNumber(String travelerElementNumber) {
            this.travelerElementNumber = travelerElementNumber;
        }

        public String getFfCompanyCode() {
            return ffCompanyCode;
        }

        public void setFfCompanyCode(String ffCompanyCode) {
            this.ffCompanyCode = ffCompanyCode;
        }

        public String getFfNumber() {
            return ffNumber;
        }

        public void setFfNumber(String ffNumber) {
            this.ffNumber = ffNumber;
        }
    }

    /**
     * Date and Time are kept as the raw strings sent. Nothing here parses or combines them.
     */
    public static class Ticketing {
        @XStreamAlias("Date")
        private String date;
        @XStreamAlias("Time")
        private String time;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * ValidatingCarrier is a wrapper element whose only content is an AirlineCode child.
     */
    public static class ValidatingCarrier {
        @XStreamAlias("AirlineCode")
        private String airlineCode;

        public String getAirlineCode() {
            return airlineCode;
        }

        public void setAirlineCode(String airlineCode) {
            this.airlineCode = airlineCode;
        }
    }

}
