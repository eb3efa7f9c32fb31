package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * search of offers of a hotel for a stay.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelOffersQuery {

    private String hotelId;
    private String providerHotelCode;
    private XMLGregorianCalendar checkInDate;
    private XMLGregorianCalendar checkOutDate;
    private RoomInfo roomInfo;
    private OfferRequestType requestType;
    private HotelsSabreClientIds sabreClientIds;
    private String clientTariffCode;

    public void setHotelId(String value) {
        hotelId = value;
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

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo value) {
        roomInfo = value;
    }

    public void setRequestType(OfferRequestType value) {
        requestType = value;
    }

    public void setSabreClientIds(HotelsSabreClientIds value) {
        sabreClientIds = value;
    }

    public void setClientTariffCode(String value) {
        clientTariffCode = value;
    }

    /**
     * The rooms searched.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class RoomInfo {

        private List<RoomInfo> roomInfo = new ArrayList<>();

        public List<RoomInfo> getRoomInfo() {
            return roomInfo;
        }
    }
}
