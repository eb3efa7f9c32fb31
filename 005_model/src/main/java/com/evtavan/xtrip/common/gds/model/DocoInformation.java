/*
 * Holds a traveller's other-document data for the GDS. The visa part is a flag, number, issue
 * place, issue and expiry dates, and the country the visa applies to; the birth part is city,
 * state and country. All nine fields go to XML under keys equal to their names after the
 * BaseIdentity fields, and come back in the same order.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * Other travel document (DOCO) of a traveller sent to the GDS: a visa and the place of birth.
 */
public class DocoInformation extends BaseIdentity {

    private static final long serialVersionUID = 3820926481379104212L;

    /**
     * A primitive, so false unless set. Nothing in this class clears or checks the visa fields
     * below based on this flag.
     */
    private boolean visa;
    private String visaNumber;
    private String visaIssuePlace;
    /**
     * Both visa dates are java.util.Date values passed to writeObject and readObject like the
     * strings. This class does not check that expiry falls after issue.
     */
    private Date visaIssueDate;
    private Date visaExpirationDate;
    private DictionaryReference<Country> visaApplicableCountry;
    private String placeOfBirthCity;
    private String placeOfBirthState;
    private DictionaryReference<Country> placeOfBirthCountry;

    public boolean isVisa() {
        return visa;
    }

    public void setVisa(boolean value) {
        visa = value;
    }

    public String getVisaNumber() {
        return visaNumber;
    }

    public void setVisaNumber(String value) {
        visaNumber = value;
    }

    public String getVisaIssuePlace() {
        return visaIssuePlace;
    }

    public void setVisaIssuePlace(String value) {
        visaIssuePlace = value;
    }

    public Date getVisaIssueDate() {
        return visaIssueDate;
    }

    public void setVisaIssueDate(Date value) {
        visaIssueDate = value;
    }

    public Date getVisaExpirationDate() {
        return visaExpirationDate;
    }

    public void setVisaExpirationDate(Date value) {
        visaExpirationDate = value;
    }

    public DictionaryReference<Country> getVisaApplicableCountry() {
        return visaApplicableCountry;
    }

    public void setVisaApplicableCountry(DictionaryReference<Country> value) {
        visaApplicableCountry = value;
    }

    public String getPlaceOfBirthCity() {
        return placeOfBirthCity;
    }

    public void setPlaceOfBirthCity(String value) {
        placeOfBirthCity = value;
    }

    public String getPlaceOfBirthState() {
        return placeOfBirthState;
    }

    public void setPlaceOfBirthState(String value) {
        placeOfBirthState = value;
    }

    public DictionaryReference<Country> getPlaceOfBirthCountry() {
        return placeOfBirthCountry;
    }

    public void setPlaceOfBirthCountry(DictionaryReference<Country> value) {
        placeOfBirthCountry = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The primitive flag is autoboxed to a Boolean for writeObject, unlike other classes here
        // that use writeBoolean. That is why fromXML has to read it back as an object.
        XHelper.writeObject(elm, "visa", visa);
        XHelper.writeObject(elm, "visaNumber", visaNumber);
        XHelper.writeObject(elm, "visaIssuePlace", visaIssuePlace);
        XHelper.writeObject(elm, "visaIssueDate", visaIssueDate);
        XHelper.writeObject(elm, "visaExpirationDate", visaExpirationDate);
        XHelper.writeObject(elm, "visaApplicableCountry", visaApplicableCountry);
        XHelper.writeObject(elm, "placeOfBirthCity", placeOfBirthCity);
        XHelper.writeObject(elm, "placeOfBirthState", placeOfBirthState);
        XHelper.writeObject(elm, "placeOfBirthCountry", placeOfBirthCountry);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Boolean.TRUE.equals turns anything other than a Boolean true, including null, into
        // false. This avoids the NullPointerException that unboxing a null would throw. Example:
        // if readObject yields null, visa becomes false.
        visa = Boolean.TRUE.equals(XHelper.readObject(elm, "visa"));
        visaNumber = XHelper.readObject(elm, "visaNumber");
        visaIssuePlace = XHelper.readObject(elm, "visaIssuePlace");
        visaIssueDate = XHelper.readObject(elm, "visaIssueDate");
        visaExpirationDate = XHelper.readObject(elm, "visaExpirationDate");
        visaApplicableCountry = XHelper.readObject(elm, "visaApplicableCountry");
        placeOfBirthCity = XHelper.readObject(elm, "placeOfBirthCity");
        placeOfBirthState = XHelper.readObject(elm, "placeOfBirthState");
        placeOfBirthCountry = XHelper.readObject(elm, "placeOfBirthCountry");
    }
}
