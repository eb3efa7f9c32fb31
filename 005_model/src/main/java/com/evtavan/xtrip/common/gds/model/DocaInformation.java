/*
 * Holds one traveller address for the GDS in seven fields: its DocaAddressType, a country
 * reference, state or province, city, street, postal code and a Sabre RPH string. toXML and
 * fromXML carry all seven under keys equal to the field names, after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Address (DOCA) of a traveller sent to the GDS: destination or residence.
 */
public class DocaInformation extends BaseIdentity {

    private static final long serialVersionUID = -5460143209738711346L;

    /**
     * The enum value is written and read through writeObject and readObject like the other fields.
     * It is null until set, so callers cannot assume which kind of address they have.
     */
    private DocaAddressType type;
    private DictionaryReference<Country> country;
    private String stateProvince;
    private String city;
    private String street;
    private String zipPostalCode;
    /**
     * A plain string with no format enforced here; this class only stores and serializes it.
     */
    private String sabreRPH;

    public DocaAddressType getType() {
        return type;
    }

    public void setType(DocaAddressType value) {
        type = value;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public void setStateProvince(String value) {
        stateProvince = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        city = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        street = value;
    }

    public String getZipPostalCode() {
        return zipPostalCode;
    }

    public void setZipPostalCode(String value) {
        zipPostalCode = value;
    }

    public String getSabreRPH() {
        return sabreRPH;
    }

    public void setSabreRPH(String value) {
        sabreRPH = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Superclass state goes first on both sides. The field keys here must stay identical to
        // those in fromXML for an address to survive a round trip.
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "country", country);
        XHelper.writeObject(elm, "stateProvince", stateProvince);
        XHelper.writeObject(elm, "city", city);
        XHelper.writeObject(elm, "street", street);
        XHelper.writeObject(elm, "zipPostalCode", zipPostalCode);
        XHelper.writeObject(elm, "sabreRPH", sabreRPH);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        country = XHelper.readObject(elm, "country");
        stateProvince = XHelper.readObject(elm, "stateProvince");
        city = XHelper.readObject(elm, "city");
        street = XHelper.readObject(elm, "street");
        zipPostalCode = XHelper.readObject(elm, "zipPostalCode");
        sabreRPH = XHelper.readObject(elm, "sabreRPH");
    }
}
