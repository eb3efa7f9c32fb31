package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a room
 * searched or offered: its guests and standard number of guests.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RoomInfo {

    private Guests guests;
    private Integer standardNumberOfGuests;

    public Guests getGuests() {
        return guests;
    }

    public void setGuests(Guests value) {
        guests = value;
    }

    public Integer getStandardNumberOfGuests() {
        return standardNumberOfGuests;
    }

    public void setStandardNumberOfGuests(Integer value) {
        standardNumberOfGuests = value;
    }

    /**
     * The guests of a room.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Guests {

        private List<Guest> guest = new ArrayList<>();

        public List<Guest> getGuest() {
            return guest;
        }
    }
}
