package com.evtavan.xtrip.common.support.model.dict;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Hotel of the hotels dictionary by its Sabre property number.
 */
public class HotelDictHolder extends BaseEntity {

    private static final long serialVersionUID = 391852059999862040L;

    private Integer sabreHotelPropertyNumber;
    private String name;
    private Integer stars;
    private DictionaryReference<Country> country;
    private DictionaryReference<GeoLocation> city;
    private DictionaryReference<HotelsBrand> brand;

    public Integer getSabreHotelPropertyNumber() {
        return sabreHotelPropertyNumber;
    }

    public void setSabreHotelPropertyNumber(Integer value) {
        sabreHotelPropertyNumber = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(Integer value) {
        stars = value;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public DictionaryReference<GeoLocation> getCity() {
        return city;
    }

    public void setCity(DictionaryReference<GeoLocation> value) {
        city = value;
    }

    public DictionaryReference<HotelsBrand> getBrand() {
        return brand;
    }

    public void setBrand(DictionaryReference<HotelsBrand> value) {
        brand = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "sabreHotelPropertyNumber", sabreHotelPropertyNumber);
        XHelper.writeString(elm, "name", name);
        XHelper.writeObject(elm, "stars", stars);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeObject(elm, "city", city);
        XHelper.writeObject(elm, "brand", brand);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        sabreHotelPropertyNumber = XHelper.readObject(elm, "sabreHotelPropertyNumber");
        name = XHelper.readString(elm, "name");
        stars = XHelper.readObject(elm, "stars");
        country = XHelper.readObject(elm, "country");
        city = XHelper.readObject(elm, "city");
        brand = XHelper.readObject(elm, "brand");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        HotelDictHolder src = (HotelDictHolder) source;
        sabreHotelPropertyNumber = src.sabreHotelPropertyNumber;
        name = src.name;
        stars = src.stars;
        country = src.country;
        city = src.city;
        brand = src.brand;
    }
}
