/*
 * Holds ten parts of an address as plain strings, set only by fromXML, each read by
 * XHelper.readString from its own child tag of the given element. The getters expose the values,
 * and every field is null until fromXML runs.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Read-only mapping of an address; every field comes from a separate child tag and toXML
 * writes nothing back.
 */
public class VctXmlAddress implements XSerializable {

    /**
     * The whole address, read from its own tag apart from the parts below and never built from
     * them.
     */
    private String addressView;
    private String zipCode;
    private String region;
    private String district;
    private String city;
    private String town;
    private String street;
    private String house;
    private String building;
    private String apartment;

    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Each call assigns all ten fields again, so an instance reused for a second element keeps
        // nothing from the first.
        addressView = XHelper.readString(elm, "Представление");
        zipCode = XHelper.readString(elm, "Индекс");
        region = XHelper.readString(elm, "Регион");
        district = XHelper.readString(elm, "Район");
        city = XHelper.readString(elm, "Город");
        town = XHelper.readString(elm, "НаселенныйПункт");
        street = XHelper.readString(elm, "Улица");
        house = XHelper.readString(elm, "Дом");
        building = XHelper.readString(elm, "Корпус");
        apartment = XHelper.readString(elm, "Квартира");
    }

    public String getAddressView() {
        return addressView;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getRegion() {
        return region;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse() {
        return house;
    }

    public String getBuilding() {
        return building;
    }

    public String getApartment() {
        return apartment;
    }
}
