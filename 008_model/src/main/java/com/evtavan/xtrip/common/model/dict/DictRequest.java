/*
 * Carries the filter values of a hotel lookup, namely hotel id, chain, city, country, a part of
 * the name, a full name and a result limit, to and from XML. Every string may be null, and the
 * limit is a primitive that defaults to zero.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Dict request.
 */
public class DictRequest extends BaseIdentity {

    private static final long serialVersionUID = -532545163677717279L;

    private String hotelId;
    private String chainCode;
    private String cityCode;
    private String countryCode;
    private String partOfName;
    /**
     * A primitive int, so it is never null; an unset limit is 0.
     */
    private int limit;
    private String name;

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String value) {
        hotelId = value;
    }

    public String getChainCode() {
        return chainCode;
    }

    public void setChainCode(String value) {
        chainCode = value;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String value) {
        cityCode = value;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        countryCode = value;
    }

    public String getPartOfName() {
        return partOfName;
    }

    public void setPartOfName(String value) {
        partOfName = value;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int value) {
        limit = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * Writes the base identity fields first, then each filter under its own name, with the limit
     * as an int; fromXML reads the same names back.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "hotelId", hotelId);
        XHelper.writeString(elm, "chainCode", chainCode);
        XHelper.writeString(elm, "cityCode", cityCode);
        XHelper.writeString(elm, "countryCode", countryCode);
        XHelper.writeString(elm, "partOfName", partOfName);
        XHelper.writeInt(elm, "limit", limit);
        XHelper.writeString(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        hotelId = XHelper.readString(elm, "hotelId");
        chainCode = XHelper.readString(elm, "chainCode");
        cityCode = XHelper.readString(elm, "cityCode");
        countryCode = XHelper.readString(elm, "countryCode");
        partOfName = XHelper.readString(elm, "partOfName");
        // The limit reads as 0 when not present, the same as the field's default.
        limit = XHelper.readInt(elm, "limit", 0);
        name = XHelper.readString(elm, "name");
    }
}
