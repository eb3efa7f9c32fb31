/*
 * Flat searchable row for one passport of a Person: a Person reference, name parts, gender,
 * passport data, citizenship, three dates, communication fields, email, company, birth place, a
 * restricted flag and two lists of bonus card strings. The class has plain getters and setters.
 * The two lists are final, created empty and returned live with no setter, so callers fill them
 * through the returned list. None of these fields take part in the XML methods inherited from
 * EntityIndex. Those methods write only uid, source, navigationKey and modified, so the fields
 * here are carried only by the object itself or by Java serialization.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * Search index of Person.
 */
public class PassengerPassportIndex extends EntityIndex<Person> {

    private static final long serialVersionUID = 556307798640300868L;

    public enum Property {
        /**
         * Each constant's name equals a field name, so Property.firstName.name() passed to
         * EntityIndex.getValue resolves to getFirstName. A renamed field must rename its constant
         * as well.
         */
        parent, firstName, lastName, middleName, name, gender, passportUid, passportNumber, passportType, citizenship, birthDay, issued, expired, commType, commCountryCode, commCityCode, commSense, email, company, birthPlace, restricted, bonusCards, railwayBonusCards
    }

    private EntityReference<Person> parent;
    private String firstName;
    private String lastName;
    private String middleName;
    /**
     * Stored on its own and not derived from the name parts; setting those leaves it unchanged.
     */
    private String name;
    private Gender gender;
    /**
     * Kept apart from the index uid and from navigationKey; nothing here ties their values
     * together.
     */
    private String passportUid;
    private String passportNumber;
    private PassportType passportType;
    private DictionaryReference<Country> citizenship;
    private java.util.Date birthDay;
    private java.util.Date issued;
    private java.util.Date expired;
    private CommunicationType commType;
    private String commCountryCode;
    private String commCityCode;
    private String commSense;
    private String email;
    private EntityReference<Organization> company;
    private String birthPlace;
    /**
     * Boolean, so null is distinct from false. getValue("restricted") finds getRestricted on the
     * first prefix, "get", without needing "is".
     */
    private Boolean restricted;
    /**
     * Final and created empty, so getBonusCards never returns null. The contents change only
     * through the returned list.
     */
    private final List<String> bonusCards = new ArrayList<>();
    private final List<String> railwayBonusCards = new ArrayList<>();

    public PassengerPassportIndex(String uid) {
        // Unlike EntityIndex, no no-argument constructor is offered, so each index is created with
        // its uid.
        super(uid);
    }

    public EntityReference<Person> getParent() {
        return parent;
    }

    public void setParent(EntityReference<Person> parent) {
        this.parent = parent;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getPassportUid() {
        return passportUid;
    }

    public void setPassportUid(String passportUid) {
        this.passportUid = passportUid;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public PassportType getPassportType() {
        return passportType;
    }

    public void setPassportType(PassportType passportType) {
        this.passportType = passportType;
    }

    public DictionaryReference<Country> getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(DictionaryReference<Country> citizenship) {
        this.citizenship = citizenship;
    }

    public java.util.Date getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(java.util.Date birthDay) {
        this.birthDay = birthDay;
    }

    public java.util.Date getIssued() {
        return issued;
    }

    public void setIssued(java.util.Date issued) {
        this.issued = issued;
    }

    public java.util.Date getExpired() {
        return expired;
    }

    public void setExpired(java.util.Date expired) {
        this.expired = expired;
    }

    public CommunicationType getCommType() {
        return commType;
    }

    public void setCommType(CommunicationType commType) {
        this.commType = commType;
    }

    public String getCommCountryCode() {
        return commCountryCode;
    }

    public void setCommCountryCode(String commCountryCode) {
        this.commCountryCode = commCountryCode;
    }

    public String getCommCityCode() {
        return commCityCode;
    }

    public void setCommCityCode(String commCityCode) {
        this.commCityCode = commCityCode;
    }

    public String getCommSense() {
        return commSense;
    }

    public void setCommSense(String commSense) {
        this.commSense = commSense;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public EntityReference<Organization> getCompany() {
        return company;
    }

    public void setCompany(EntityReference<Organization> company) {
        this.company = company;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public Boolean getRestricted() {
        return restricted;
    }

    public void setRestricted(Boolean restricted) {
        this.restricted = restricted;
    }

    public List<String> getBonusCards() {
        // Returns the live field, not a copy.
        return bonusCards;
    }

    public List<String> getRailwayBonusCards() {
        // Live list as well; adding to it changes the index directly.
        return railwayBonusCards;
    }
}
