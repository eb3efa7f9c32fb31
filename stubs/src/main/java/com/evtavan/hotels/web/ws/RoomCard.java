package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a room of
 * a hotel: its id at the provider, name, description, size, count, amenities and documents.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RoomCard {

    private String providerIdRoom;
    private String name;
    private String description;
    private RoomSize roomSize;
    private Integer roomsCount;
    private Amenities amenities;
    private Documents documents;

    public String getProviderIdRoom() {
        return providerIdRoom;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public RoomSize getRoomSize() {
        return roomSize;
    }

    public Integer getRoomsCount() {
        return roomsCount;
    }

    public Amenities getAmenities() {
        return amenities;
    }

    public Documents getDocuments() {
        return documents;
    }

    /**
     * The amenities of a room.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Amenities {

        private List<String> amenity = new ArrayList<>();

        public List<String> getAmenity() {
            return amenity;
        }
    }

    /**
     * The documents (images) of a room.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Documents {

        private List<DocumentReference> document = new ArrayList<>();

        public List<DocumentReference> getDocument() {
            return document;
        }
    }
}
