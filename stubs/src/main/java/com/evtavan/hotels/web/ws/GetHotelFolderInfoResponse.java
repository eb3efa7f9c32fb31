package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * folder of a hotel: names, category, check-in and check-out times, location, address, contacts and
 * the codes of the vendors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GetHotelFolderInfoResponse extends HotelsResponse {

    private List<TranslationEntry> hotelNameTranslations = new ArrayList<>();
    private HotelCategory category;
    private Integer defaultCheckInTime;
    private Integer defaultCheckOutTime;
    private GeoLocation location;
    private List<TranslationEntry> adressTranslations = new ArrayList<>();
    private List<Contact> contact = new ArrayList<>();
    private VendorCodeMap vendorCodeMap;

    public List<TranslationEntry> getHotelNameTranslations() {
        return hotelNameTranslations;
    }

    public HotelCategory getCategory() {
        return category;
    }

    public Integer getDefaultCheckInTime() {
        return defaultCheckInTime;
    }

    public Integer getDefaultCheckOutTime() {
        return defaultCheckOutTime;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public List<TranslationEntry> getAdressTranslations() {
        return adressTranslations;
    }

    public List<Contact> getContact() {
        return contact;
    }

    public VendorCodeMap getVendorCodeMap() {
        return vendorCodeMap;
    }

    /**
     * The codes of the hotel at its vendors.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class VendorCodeMap {

        private List<Entry> entry = new ArrayList<>();

        public List<Entry> getEntry() {
            return entry;
        }

        /**
         * The code of the hotel at a vendor.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Entry {

            private Provider key;
            private String value;

            public Provider getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
