/*
 * Models the AirShoppingRQ XML message as a tree of plain beans that XStream maps to and from XML
 * through the annotations on each field. The root gets its TransactionIdentifier attribute from
 * BaseFlxRequest and nests Document, Party, Travelers, CoreQuery and Preferences, each as a child
 * element. The list-holding classes create their lists lazily in their getters and have no
 * setters, so callers fill them by adding to the list a getter returns. Preference allows only one
 * of its four kinds of content per instance, tracked by a mode field that is never written to XML.
 */
package com.evtavan.xtrip.server.gds.farelogix.model;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamLocalDateConverter;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PreferencesLevel;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import com.thoughtworks.xstream.annotations.XStreamOmitField;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Fields left null are left out of the written XML, so only the parts a caller has set appear
 * under this root element.
 */
@XStreamAlias("AirShoppingRQ")
public class AirShoppingRQ extends BaseFlxRequest {
    /**
     * Fixed value written as the Version attribute of the root element; there is no setter, so
     * every request built from this class carries the same value.
     */
    @XStreamAsAttribute
    @XStreamAlias("Version")
    private final String version = "1.1.4";

    /**
     * The Document class has no fields, so a set instance yields only an empty Document element
     * and a null one yields none.
     */
    @XStreamAlias("Document")
    private Document document;
    @XStreamAlias("Party")
    private Party party;
    @XStreamAlias("Travelers")
    private Travelers travelers;
    @XStreamAlias("CoreQuery")
    private CoreQuery coreQuery;
    @XStreamAlias("Preferences")
    private Preferences preferences;

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public Party getParty() {
        return party;
    }

    public void setParty(Party party) {
        this.party = party;
    }

    public Travelers getTravelers() {
        return travelers;
    }

    public void setTravelers(Travelers travelers) {
        this.travelers = travelers;
    }

    public CoreQuery getCoreQuery() {
        return coreQuery;
    }

    public void setCoreQuery(CoreQuery coreQuery) {
        this.coreQuery = coreQuery;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    public static class Document{
    }

    /**
     * Party, Sender, TravelAgencySender and AgentUser nest one inside another in that order, each
     * written as the single child element of the one before.
     */
    public static class Party {
        @XStreamAlias("Sender")
        private Sender sender;

        public Sender getSender() {
            return sender;
        }

        public void setSender(Sender sender) {
            this.sender = sender;
        }
    }

    public static class Sender{
        @XStreamAlias("TravelAgencySender")
        private TravelAgencySender travelAgencySender;

        public TravelAgencySender getTravelAgencySender() {
            return travelAgencySender;
        }

        public void setTravelAgencySender(TravelAgencySender travelAgencySender) {
            this.travelAgencySender = travelAgencySender;
        }
    }

    public static class TravelAgencySender{
        @XStreamAlias("PseudoCity")
        private String pseudoCity;
        @XStreamAlias("AgencyID")
        private String agencyID;
        @XStreamAlias("AgentUser")
        private AgentUser agentUser;

        public String getPseudoCity() {
            return pseudoCity;
        }

        public void setPseudoCity(String pseudoCity) {
            this.pseudoCity = pseudoCity;
        }

        public String getAgencyID() {
            return agencyID;
        }

        public void setAgencyID(String agencyID) {
            this.agencyID = agencyID;
        }

        public AgentUser getAgentUser() {
            return agentUser;
        }

        public void setAgentUser(AgentUser agentUser) {
            this.agentUser = agentUser;
        }
    }

    public static class AgentUser{
        /**
         * AgentUser has its own PseudoCity child, separate from the one on TravelAgencySender;
         * setting one does not fill the other.
         */
        @XStreamAlias("PseudoCity")
        private String pseudoCity;
        @XStreamAlias("AgentUserID")
        private String agentUserID;
        @XStreamAlias("UserRole")
        private String userRole;

        public String getPseudoCity() {
            return pseudoCity;
        }

        public void setPseudoCity(String pseudoCity) {
            this.pseudoCity = pseudoCity;
        }

        public String getAgentUserID() {
            return agentUserID;
        }

        public void setAgentUserID(String agentUserID) {
            this.agentUserID = agentUserID;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }
    }

    public static class Travelers{
        /**
         * Implicit list: each Traveler is written as a repeated Traveler child directly inside
         * Travelers, with no extra wrapping element for the list itself.
         */
        @XStreamImplicit(itemFieldName = "Traveler")
        private List<Traveler> travelers;

        /**
         * Creates the list on the first call and returns that same instance afterwards; with no
         * setter, adding to this list is the only way to fill it. If it is never called the field
         * stays null and no Traveler element is written.
         */
        public List<Traveler> getTravelers() {
            if(travelers==null)
                travelers=new ArrayList<>();
            return travelers;
        }
    }

    public static class Traveler{
        @XStreamAlias("AnonymousTraveler")
        private AnonymousTraveler anonymousTraveler;

        public AnonymousTraveler getAnonymousTraveler() {
            return anonymousTraveler;
        }

        public void setAnonymousTraveler(AnonymousTraveler anonymousTraveler) {
            this.anonymousTraveler = anonymousTraveler;
        }
    }

    public static class AnonymousTraveler {
        /**
         * Written as an ObjectKey attribute on the AnonymousTraveler element rather than as a
         * child element.
         */
        @XStreamAsAttribute
        @XStreamAlias("ObjectKey")
        private String objectKey;
        @XStreamAlias("PTC")
        private PTC ptc;

        public String getObjectKey() {
            return objectKey;
        }

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public PTC getPtc() {
            return ptc;
        }

        public void setPtc(PTC ptc) {
            this.ptc = ptc;
        }
    }

    /**
     * ToAttributedValueConverter makes the value field the element's text and turns the other
     * field into an attribute, so value X with quantity 2 is written as a PTC element whose text
     * is X and whose Quantity attribute is 2.
     */
    @XStreamConverter(value=ToAttributedValueConverter.class, strings={"value"})
    public static class PTC{
        private String value;
        // A boxed Integer lets the quantity stay unset as null, which a primitive int could not
        // do.
        @XStreamAlias("Quantity")
        private Integer quantity;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }
    }

    public static class CoreQuery{
        @XStreamAlias("OriginDestinations")
        private OriginDestinations originDestinations;

        public OriginDestinations getOriginDestinations() {
            return originDestinations;
        }

        public void setOriginDestinations(OriginDestinations originDestinations) {
            this.originDestinations = originDestinations;
        }
    }

    public static class OriginDestinations{
        /**
         * Each OriginDestination is a repeated child written directly inside OriginDestinations;
         * the list is created by the getter on its first call.
         */
        @XStreamImplicit(itemFieldName = "OriginDestination")
        private List<OriginDestination> originDestinations;

        public List<OriginDestination> getOriginDestinations() {
            if(originDestinations==null)
                originDestinations=new ArrayList<>();
            return originDestinations;
        }
    }

    public static class OriginDestination{
        /**
         * Written as an OriginDestinationKey attribute of the OriginDestination element, alongside
         * its Departure and Arrival children.
         */
        @XStreamAsAttribute
        @XStreamAlias("OriginDestinationKey")
        private String originDestinationKey;
        /**
         * Departure and Arrival share the FlightEvent type, so each end of the leg carries its own
         * airport code and date.
         */
        @XStreamAlias("Departure")
        private FlightEvent departure;
        @XStreamAlias("Arrival")
        private FlightEvent arrival;

        public String getOriginDestinationKey() {
            return originDestinationKey;
        }

        public void setOriginDestinationKey(String originDestinationKey) {
            this.originDestinationKey = originDestinationKey;
        }

        public FlightEvent getDeparture() {
            return departure;
        }

        public void setDeparture(FlightEvent departure) {
            this.departure = departure;
        }

        public FlightEvent getArrival() {
            return arrival;
        }

        public void setArrival(FlightEvent arrival) {
            this.arrival = arrival;
        }
    }

    public static class FlightEvent{
        @XStreamAlias("AirportCode")
        private String airportCode;
        /**
         * The converter is given the yyyy-MM-dd pattern, so the Date element holds a four-digit
         * year, two-digit month and two-digit day separated by hyphens.
         */
        @XStreamAlias("Date")
        @XStreamConverter(value = XStreamLocalDateConverter.class, strings = {"yyyy-MM-dd"})
        private LocalDate date;

        public String getAirportCode() {
            return airportCode;
        }

        public void setAirportCode(String airportCode) {
            this.airportCode = airportCode;
        }

        public LocalDate getDate() {
            return date;
        }

        public void setDate(LocalDate date) {
            this.date = date;
        }
    }

    public static class Preferences{
        /**
         * Each Preference is written as a repeated Preference child; since one Preference holds
         * only one kind, asking for several kinds means adding several Preference entries.
         */
        @XStreamImplicit(itemFieldName = "Preference")
        private List<Preference> preferences;

        public List<Preference> getPreferences() {
            if(preferences==null)
                preferences=new ArrayList<>();
            return preferences;
        }
    }

    public static class Preference{
        /**
         * The four kinds of content a Preference can hold; used only to check that one instance
         * never mixes kinds.
         */
        enum Mode{
            AirlinePreferences, CabinPreferences, FlightPreferences, FarePreferences
        }

        /**
         * Left out of the XML and used only to record which setter was called first; null means no
         * kind has been chosen yet.
         */
        @XStreamOmitField
        private Mode mode=null;
        @XStreamAlias("AirlinePreferences")
        private AirlinePreferences airlinePreferences;
        @XStreamAlias("CabinPreferences")
        private CabinPreferences cabinPreferences;
        @XStreamAlias("FlightPreferences")
        private FlightPreferences flightPreferences;
        @XStreamAlias("FarePreferences")
        private FarePreferences farePreferences;

        // a Preference may carry only one kind of preferences
        private void setMode(Mode value){
            // The first setter call fixes the mode; later calls for the same kind pass, and a call
            // for another kind throws. For example, calling setAirlinePreferences twice is fine,
            // but setAirlinePreferences followed by setCabinPreferences throws a RuntimeException
            // with the message other Mode. Passing null to a setter still fixes its kind.
            if(mode==null) mode=value;
            else if(mode!=value) throw new RuntimeException("other Mode");
        }

        public AirlinePreferences getAirlinePreferences() {
            return airlinePreferences;
        }

        public void setAirlinePreferences(AirlinePreferences airlinePreferences) {
            // The mode is checked before the field is assigned, so a rejected call leaves the
            // fields as they were.
            setMode(Mode.AirlinePreferences);
            this.airlinePreferences = airlinePreferences;
        }

        public CabinPreferences getCabinPreferences() {
            return cabinPreferences;
        }

        public void setCabinPreferences(CabinPreferences cabinPreferences) {
            setMode(Mode.CabinPreferences);
            this.cabinPreferences = cabinPreferences;
        }

        public FlightPreferences getFlightPreferences() {
            return flightPreferences;
        }

        public void setFlightPreferences(FlightPreferences flightPreferences) {
            setMode(Mode.FlightPreferences);
            this.flightPreferences = flightPreferences;
        }

        public FarePreferences getFarePreferences() {
            return farePreferences;
        }

        public void setFarePreferences(FarePreferences farePreferences) {
            setMode(Mode.FarePreferences);
            this.farePreferences = farePreferences;
        }
    }

    public static class AirlinePreferences{
        /**
         * Each Airline is written as a repeated Airline child directly inside AirlinePreferences.
         */
        @XStreamImplicit(itemFieldName = "Airline")
        private List<Airline> airlines;

        public List<Airline> getAirlines() {
            if(airlines==null)
                airlines=new ArrayList<>();
            return airlines;
        }
    }

    public static class Airline{
        /**
         * PreferencesLevel is written as an attribute of the Airline element, next to its
         * AirlineID child.
         */
        @XStreamAsAttribute
        @XStreamAlias("PreferencesLevel")
        private PreferencesLevel preferencesLevel;
        @XStreamAlias("AirlineID")
        private String airlineID;

        public PreferencesLevel getPreferencesLevel() {
            return preferencesLevel;
        }

        public void setPreferencesLevel(PreferencesLevel preferencesLevel) {
            this.preferencesLevel = preferencesLevel;
        }

        public String getAirlineID() {
            return airlineID;
        }

        public void setAirlineID(String airlineID) {
            this.airlineID = airlineID;
        }
    }

    public static class CabinPreferences{
        /**
         * Cabin types reuse CodesetType, so each CabinType element wraps a single Code child.
         */
        @XStreamImplicit(itemFieldName = "CabinType")
        private List<CodesetType> cabinTypes;

        public List<CodesetType> getCabinTypes() {
            if(cabinTypes==null)
                cabinTypes=new ArrayList<>();
            return cabinTypes;
        }
    }

    /**
     * Shared by CabinPreferences and FarePreferenceType: a single Code child, written under
     * whichever element name the owning list gives each item.
     */
    public static class CodesetType{
        @XStreamAlias("Code")
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Unlike the other preference kinds, FlightPreferences holds two single children, Aircraft and
     * Characteristic, rather than a list.
     */
    public static class FlightPreferences{
        @XStreamAlias("Aircraft")
        private Aircraft aircraft;
        @XStreamAlias("Characteristic")
        private Characteristic characteristic;

        public Aircraft getAircraft() {
            return aircraft;
        }

        public void setAircraft(Aircraft aircraft) {
            this.aircraft = aircraft;
        }

        public Characteristic getCharacteristic() {
            return characteristic;
        }

        public void setCharacteristic(Characteristic characteristic) {
            this.characteristic = characteristic;
        }
    }

    public static class Aircraft{
        /**
         * Classes wraps a ServiceClasses element whose strings are written as repeated Class
         * children.
         */
        @XStreamAlias("Classes")
        private ServiceClasses classes;

        public ServiceClasses getClasses() {
            return classes;
        }

        public void setClasses(ServiceClasses classes) {
            this.classes = classes;
        }
    }

    public static class ServiceClasses{
        /**
         * Plain strings, each written as the text of its own Class element.
         */
        @XStreamImplicit(itemFieldName = "Class")
        private List<String> classes;

        public List<String> getClasses() {
            if(classes==null)
                classes=new ArrayList<>();
            return classes;
        }
    }

    public static class Characteristic{
        /**
         * Kept as free text; no value is checked here.
         */
        @XStreamAlias("NonStopPreferences")
        private String nonStopPreferences;

        public String getNonStopPreferences() {
            return nonStopPreferences;
        }

        public void setNonStopPreferences(String nonStopPreferences) {
            this.nonStopPreferences = nonStopPreferences;
        }
    }

    public static class FarePreferences{
        /**
         * Types adds a FarePreferenceType element between FarePreferences and its repeated Type
         * entries, whereas in CabinPreferences the CabinType items sit directly inside.
         */
        @XStreamAlias("Types")
        private FarePreferenceType types;

        public FarePreferenceType getTypes() {
            return types;
        }

        public void setTypes(FarePreferenceType types) {
            this.types = types;
        }
    }

    public static class FarePreferenceType{
        @XStreamImplicit(itemFieldName = "Type")
        private List<CodesetType> types;

        public List<CodesetType> getTypes() {
            if(types==null)
                types=new ArrayList<>();
            return types;
        }
    }
}
