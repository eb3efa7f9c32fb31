/*
 * Mutable model of a person's visa: a number, a country reference, issue city and country, several
 * dates and a birthPlace reference. All of these are written to and read from a DOM element after
 * the BaseIdentity fields handled by super. toXML and fromXML walk the same ten fields in the same
 * order under the same element names. Each field must be read with the helper that wrote it.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Visa of a person.
 */
public class Visa extends BaseIdentity {

    private static final long serialVersionUID = 153436666033099144L;

    private String number;
    private DictionaryReference<Country> country;
    /**
     * Two groups of dates coexist: issued and expired, and issueDate with startDate and endDate.
     * The class never compares them or derives one from another, so each is set independently.
     */
    private Date issued;
    private Date expired;
    private Date issueDate;
    private Date startDate;
    private Date endDate;
    private DictionaryReference<GeoLocation> issueCity;
    private DictionaryReference<Country> issueCountry;
    /**
     * Typed as a Country reference, not a GeoLocation like issueCity.
     */
    private DictionaryReference<Country> birthPlace;

    public Visa() {
        super();
    }

    public Visa(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public DictionaryReference<Country> getCountry() {
        return country;
    }

    public void setCountry(DictionaryReference<Country> value) {
        country = value;
    }

    public Date getIssued() {
        return issued;
    }

    public void setIssued(Date value) {
        issued = value;
    }

    public Date getExpired() {
        return expired;
    }

    public void setExpired(Date value) {
        expired = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public DictionaryReference<GeoLocation> getIssueCity() {
        return issueCity;
    }

    public void setIssueCity(DictionaryReference<GeoLocation> value) {
        issueCity = value;
    }

    public DictionaryReference<Country> getIssueCountry() {
        return issueCountry;
    }

    public void setIssueCountry(DictionaryReference<Country> value) {
        issueCountry = value;
    }

    public DictionaryReference<Country> getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(DictionaryReference<Country> value) {
        birthPlace = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "country", country);
        // issued and expired go through writeObject, while issueDate, startDate and endDate go
        // through writeDate. fromXML mirrors this with readObject and readDate, so switching the
        // helper on one side only breaks reading of that field.
        XHelper.writeObject(elm, "issued", issued);
        XHelper.writeObject(elm, "expired", expired);
        XHelper.writeDate(elm, "issueDate", issueDate);
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeDate(elm, "endDate", endDate);
        XHelper.writeObject(elm, "issueCity", issueCity);
        XHelper.writeObject(elm, "issueCountry", issueCountry);
        XHelper.writeObject(elm, "birthPlace", birthPlace);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Reads use the same element names as toXML, e.g. "issueCity"; an element name changed on
        // one side only leaves its field unmatched.
        number = XHelper.readObject(elm, "number");
        country = XHelper.readObject(elm, "country");
        issued = XHelper.readObject(elm, "issued");
        expired = XHelper.readObject(elm, "expired");
        issueDate = XHelper.readDate(elm, "issueDate");
        startDate = XHelper.readDate(elm, "startDate");
        endDate = XHelper.readDate(elm, "endDate");
        issueCity = XHelper.readObject(elm, "issueCity");
        issueCountry = XHelper.readObject(elm, "issueCountry");
        birthPlace = XHelper.readObject(elm, "birthPlace");
    }
}
