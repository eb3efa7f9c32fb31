package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of hotels.
 */
public class Hotel extends BaseDictionary {

    private static final long serialVersionUID = 2084852324029004735L;

    private String name;
    private L10nString address;
    private String phone;
    private String fax;
    private Integer stars;
    private DictionaryReference<HotelsBrand> brand;
    private GeoLocationReference city;
    private DictionaryReference<Country> country;
    private Integer sabreHotelPropertyNumber;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public L10nString getAddress() {
        return address;
    }

    public void setAddress(L10nString value) {
        address = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        phone = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        fax = value;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer value) {
        stars = value;
    }

    public DictionaryReference<HotelsBrand> getBrand() {
        return brand;
    }

    public void setBrand(DictionaryReference<HotelsBrand> value) {
        brand = value;
    }

    public GeoLocationReference getCity() {
        return city;
    }

    public void setCity(GeoLocationReference value) {
        city = value;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public Integer getSabreHotelPropertyNumber() {
        return sabreHotelPropertyNumber;
    }

    public void setSabreHotelPropertyNumber(Integer value) {
        sabreHotelPropertyNumber = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeObject(elm, "address", address);
        XHelper.writeString(elm, "phone", phone);
        XHelper.writeString(elm, "fax", fax);
        XHelper.writeObject(elm, "stars", stars);
        XHelper.writeObject(elm, "brand", brand);
        XHelper.writeObject(elm, "city", city);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeObject(elm, "sabreHotelPropertyNumber", sabreHotelPropertyNumber);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        address = XHelper.readObject(elm, "address");
        phone = XHelper.readString(elm, "phone");
        fax = XHelper.readString(elm, "fax");
        stars = XHelper.readObject(elm, "stars");
        brand = XHelper.readObject(elm, "brand");
        city = XHelper.readObject(elm, "city");
        country = XHelper.readObject(elm, "country");
        sabreHotelPropertyNumber = XHelper.readObject(elm, "sabreHotelPropertyNumber");
    }
}
