package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a hotel
 * found: its number, name, stars, location, address and contacts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelInfo {

    private String number;
    private String name;
    private Integer stars;
    private GeoLocation location;
    private String address;
    private Contacts contacts;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public Integer getStars() {
        return stars;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public Contacts getContacts() {
        return contacts;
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
}
