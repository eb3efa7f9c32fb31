package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a hotel:
 * its number, name, description, provider, category, type, location, address, contacts, times of
 * check-in and check-out, facilities, rooms, documents (images), policies and codes at the
 * providers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelCard {

    private String number;
    private String name;
    private String description;
    private Provider provider;
    private HotelCategory category;
    private String sabreRating;
    private double latitude;
    private double longitude;
    private boolean directContract;
    private boolean hotelResolved;
    private HotelType hotelType;
    private Address address;
    private GeoLocation city;
    private NearLocations nearLocations;
    private Contacts contacts;
    private Integer checkinTime;
    private Integer checkoutTime;
    private EssentialInfo essentialInfo;
    private BaseFacility baseFacility;
    private Facilities facilities;
    private Documents documents;
    private Rooms rooms;
    private ProviderCodes providerCodes;
    private PolicyDescriptions policyDescriptions;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Provider getProvider() {
        return provider;
    }

    public HotelCategory getCategory() {
        return category;
    }

    public String getSabreRating() {
        return sabreRating;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isDirectContract() {
        return directContract;
    }

    public boolean isHotelResolved() {
        return hotelResolved;
    }

    public HotelType getHotelType() {
        return hotelType;
    }

    public Address getAddress() {
        return address;
    }

    public GeoLocation getCity() {
        return city;
    }

    public NearLocations getNearLocations() {
        return nearLocations;
    }

    public Contacts getContacts() {
        return contacts;
    }

    public Integer getCheckinTime() {
        return checkinTime;
    }

    public Integer getCheckoutTime() {
        return checkoutTime;
    }

    public EssentialInfo getEssentialInfo() {
        return essentialInfo;
    }

    public BaseFacility getBaseFacility() {
        return baseFacility;
    }

    public Facilities getFacilities() {
        return facilities;
    }

    public Documents getDocuments() {
        return documents;
    }

    public Rooms getRooms() {
        return rooms;
    }

    public ProviderCodes getProviderCodes() {
        return providerCodes;
    }

    public PolicyDescriptions getPolicyDescriptions() {
        return policyDescriptions;
    }

    /**
     * The places near a hotel.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class NearLocations {

        private List<String> location = new ArrayList<>();

        public List<String> getLocation() {
            return location;
        }
    }

    /**
     * The contacts of a hotel.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Contacts {

        private List<Contact> contact = new ArrayList<>();

        public List<Contact> getContact() {
            return contact;
        }
    }

    /**
     * The base facilities of a hotel.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class BaseFacility {

        private List<Facility> baseFacility = new ArrayList<>();

        public List<Facility> getBaseFacility() {
            return baseFacility;
        }
    }

    /**
     * The facilities of a hotel.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Facilities {

        private List<Facility> facility = new ArrayList<>();

        public List<Facility> getFacility() {
            return facility;
        }
    }

    /**
     * The documents (images) of a hotel.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Documents {

        private List<DocumentReference> document = new ArrayList<>();

        public List<DocumentReference> getDocument() {
            return document;
        }
    }

    /**
     * The rooms of a hotel.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Rooms {

        private List<RoomCard> room = new ArrayList<>();

        public List<RoomCard> getRoom() {
            return room;
        }
    }

    /**
     * The codes of a hotel at the providers.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ProviderCodes {

        private List<HotelsProviderCodeEntry> entry = new ArrayList<>();

        public List<HotelsProviderCodeEntry> getEntry() {
            return entry;
        }
    }

    /**
     * The policies of a hotel.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PolicyDescriptions {

        private List<PolicyDescription> policyDescription = new ArrayList<>();

        public List<PolicyDescription> getPolicyDescription() {
            return policyDescription;
        }
    }
}
