/*
 * Reads one phone contact out of an XML element into five string fields, one per child element, so
 * callers can use either the separate parts or the ready-made display text. fromXML is the only
 * method that fills the fields from XML; after that the getters and setters just read and replace
 * them.
 */
package com.evtavan.xtrip.server.model.utils.vct;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

public class VctXmlPhoneContact implements XSerializable {

    private String type;
    private String number;
    private String countryCode;
    private String cityCode;
    private String view;

    @Override
    public void toXML(Element elm) throws Exception {

    }

    /**
     * Each field is read by its own child element name, and every call overwrites all five fields,
     * so a reused instance is refilled completely.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        type = XHelper.readString(elm, "ВидТелефона");
        number = XHelper.readString(elm, "Номер");
        countryCode = XHelper.readString(elm, "КодСтраны");
        cityCode = XHelper.readString(elm, "КодГорода");
        view = XHelper.readString(elm, "Представление");
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }
}
