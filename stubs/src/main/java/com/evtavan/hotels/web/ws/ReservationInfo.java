package com.evtavan.hotels.web.ws;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * reservation found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationInfo {

    private XMLGregorianCalendar registrationDate;
    private HotelsMoney price;
    private BigDecimal vatAmount;
    private HotelsMoney penaltyAmount;
    private XMLGregorianCalendar checkinDate;
    private XMLGregorianCalendar checkoutDate;
    private Commission commission;
    private ReservationItemStatusInfo statusInfo;
    private String referenceNumber;
    private String reservationNumber;
    private String accountLogin;
    private CustomerInfo contactPerson;
    private List<Guest> guest = new ArrayList<>();
    private String displayVendor;

    public XMLGregorianCalendar getRegistrationDate() {
        return registrationDate;
    }

    public HotelsMoney getPrice() {
        return price;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    public HotelsMoney getPenaltyAmount() {
        return penaltyAmount;
    }

    public XMLGregorianCalendar getCheckinDate() {
        return checkinDate;
    }

    public XMLGregorianCalendar getCheckoutDate() {
        return checkoutDate;
    }

    public Commission getCommission() {
        return commission;
    }

    public ReservationItemStatusInfo getStatusInfo() {
        return statusInfo;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    public String getAccountLogin() {
        return accountLogin;
    }

    public CustomerInfo getContactPerson() {
        return contactPerson;
    }

    public List<Guest> getGuest() {
        return guest;
    }

    public String getDisplayVendor() {
        return displayVendor;
    }
}
