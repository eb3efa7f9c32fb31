package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an item
 * to price or reserve: the offer, extra beds, meals, guests, dates and times, remarks and price.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationQueryItem {

    private String requestItemId;
    private String offerToken;
    private int extraBedsAdults;
    private int extraBedsChildren;
    private int extraBedsInfants;
    private RequestedMealplanOptions requestedMealplanOptions;
    private Guests guests;
    private String additionalInfo;
    private String providerHotelCode;
    private XMLGregorianCalendar checkInDate;
    private XMLGregorianCalendar checkOutDate;
    private Integer checkInTime;
    private Integer checkOutTime;
    private Integer standardCheckInTime;
    private Integer standardCheckOutTime;
    private RemarkList remarks;
    private Money sellPrice;

    public void setRequestItemId(String value) {
        requestItemId = value;
    }

    public void setOfferToken(String value) {
        offerToken = value;
    }

    public void setExtraBedsAdults(int value) {
        extraBedsAdults = value;
    }

    public void setExtraBedsChildren(int value) {
        extraBedsChildren = value;
    }

    public void setExtraBedsInfants(int value) {
        extraBedsInfants = value;
    }

    public void setRequestedMealplanOptions(RequestedMealplanOptions value) {
        requestedMealplanOptions = value;
    }

    public Guests getGuests() {
        return guests;
    }

    public void setGuests(Guests value) {
        guests = value;
    }

    public void setAdditionalInfo(String value) {
        additionalInfo = value;
    }

    public void setProviderHotelCode(String value) {
        providerHotelCode = value;
    }

    public void setCheckInDate(XMLGregorianCalendar value) {
        checkInDate = value;
    }

    public void setCheckOutDate(XMLGregorianCalendar value) {
        checkOutDate = value;
    }

    public void setCheckInTime(Integer value) {
        checkInTime = value;
    }

    public void setCheckOutTime(Integer value) {
        checkOutTime = value;
    }

    public void setStandardCheckInTime(Integer value) {
        standardCheckInTime = value;
    }

    public void setStandardCheckOutTime(Integer value) {
        standardCheckOutTime = value;
    }

    public RemarkList getRemarks() {
        return remarks;
    }

    public void setRemarks(RemarkList value) {
        remarks = value;
    }

    public void setSellPrice(Money value) {
        sellPrice = value;
    }

    /**
     * The meals asked for.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class RequestedMealplanOptions {

        private List<String> code = new ArrayList<>();

        public List<String> getCode() {
            return code;
        }
    }

    /**
     * The guests of an item.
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
