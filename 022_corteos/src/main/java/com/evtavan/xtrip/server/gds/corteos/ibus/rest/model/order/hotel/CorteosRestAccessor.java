/*
 * Holds the fields of one Accessor node of a hotel order and fills them from a DOM element in
 * fromXML. The getters only return what the last fromXML call stored. Paths starting with @ are
 * read as attributes of the element and the rest as child elements. Numbers are read through
 * XHelper, and strings and dates through CorteosModelHelper. In this package it is built by
 * CorteosRestBaseHotelRateAccessor, which passes the constructor and fromXML as method references
 * to CorteosModelHelper.readObject.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Each field starts null and keeps that value until fromXML runs; there are no setters, so fromXML
 * is the only method that writes these fields.
 */
public class CorteosRestAccessor {
    private Integer idSystem;
    private Integer idCity;
    private String hotelName;
    private Integer idProviderGroup;
    private Integer idProfile;
    private Integer idCountry;
    private String countryCode;
    private String countryNameRu;
    private String countryNameEn;
    private String cityNameRu;
    private String cityNameEn;
    private String hotelCode;
    private Integer adults;
    private String childAges;
    private Date checkIn;
    private Date checkOut;
    private Integer currentPaymentType;

    public Integer getIdSystem() {
        return idSystem;
    }

    public Integer getIdCity() {
        return idCity;
    }

    public String getHotelName() {
        return hotelName;
    }

    public Integer getIdProviderGroup() {
        return idProviderGroup;
    }

    public Integer getIdProfile() {
        return idProfile;
    }

    public Integer getIdCountry() {
        return idCountry;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryNameRu() {
        return countryNameRu;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    public String getCityNameRu() {
        return cityNameRu;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public Integer getAdults() {
        return adults;
    }

    public String getChildAges() {
        return childAges;
    }

    public Date getCheckIn() {
        return checkIn;
    }

    public Date getCheckOut() {
        return checkOut;
    }

    public Integer getCurrentPaymentType() {
        return currentPaymentType;
    }

    /**
     * Package-private, so code outside this package reaches it through a method reference created
     * here. Each call overwrites every field. An exception from any read stops the method, and the
     * fields read before it keep their new values.
     */
    void fromXML(Element elm) throws Exception {
        this.idSystem = XHelper.readInt(elm, "@id_System");
        this.idCity = XHelper.readInt(elm, "@id_City");
        this.hotelName = CorteosModelHelper.readString(elm, "@HotelName");
        this.idProviderGroup = XHelper.readInt(elm, "@id_ProviderGroup");
        this.idProfile = XHelper.readInt(elm, "@id_Profile");
        this.idCountry = XHelper.readInt(elm, "@id_Country");
        this.countryCode = CorteosModelHelper.readString(elm, "@CountryCode");
        this.countryNameRu = CorteosModelHelper.readString(elm, "@CountryNameRu");
        this.countryNameEn = CorteosModelHelper.readString(elm, "@CountryNameEn");
        this.cityNameRu = CorteosModelHelper.readString(elm, "@CityNameRu");
        this.cityNameEn = CorteosModelHelper.readString(elm, "@CityNameEn");
        this.hotelCode = CorteosModelHelper.readString(elm, "HotelCode");
        this.adults = XHelper.readInt(elm, "Adults");
        this.childAges = CorteosModelHelper.readString(elm, "ChildAges");
        // Checkin and Checkout go through readOnlyDate, unlike the time readers used for
        // CheckInTime in the rate accessor. Their element names use a lower-case i and o, and the
        // paths must keep that spelling.
        this.checkIn = CorteosModelHelper.readOnlyDate(elm, "Checkin");
        this.checkOut = CorteosModelHelper.readOnlyDate(elm, "Checkout");
        this.currentPaymentType = XHelper.readInt(elm, "CurrentPaymentType");
    }
}
