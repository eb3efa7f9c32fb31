package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * reservation: its id, provider, vendor, PCC, profile at the provider, items, status, time of
 * creation and errors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationResult {

    private ReservationID reservationId;
    private Provider provider;
    private String vendor;
    private String pcc;
    private String providerProfileId;
    private ReservationItems reservationItems;
    private XMLGregorianCalendar createdAt;
    private ReservationStatusInfo statusInfo;
    private String errorType;
    private String errorText;
    private String errorTextToDisplay;

    public ReservationID getReservationId() {
        return reservationId;
    }

    public Provider getProvider() {
        return provider;
    }

    public String getVendor() {
        return vendor;
    }

    public String getPcc() {
        return pcc;
    }

    public String getProviderProfileId() {
        return providerProfileId;
    }

    public ReservationItems getReservationItems() {
        return reservationItems;
    }

    public XMLGregorianCalendar getCreatedAt() {
        return createdAt;
    }

    public ReservationStatusInfo getStatusInfo() {
        return statusInfo;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getErrorTextToDisplay() {
        return errorTextToDisplay;
    }

    /**
     * The items of a reservation.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ReservationItems {

        private List<ReservationItem> reservationItems = new ArrayList<>();

        public List<ReservationItem> getReservationItems() {
            return reservationItems;
        }
    }
}
