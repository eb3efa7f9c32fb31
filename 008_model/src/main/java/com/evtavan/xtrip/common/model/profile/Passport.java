/*
 * Models one identity document with its holder's names, birth data, issue data, two country
 * references and a few profile-related values, and serializes them through toXML and fromXML,
 * which mirror each other child by child under names equal to the field names. Both XML methods
 * start with the BaseEntity version, then handle the fields in declaration order. The transient
 * validationContext is kept outside the XML; it groups validation messages per member in the
 * nested PassportValidationContext, for code outside this class to add to and read. The
 * corteosSettings list is final and edited in place through its getter.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.corteos.CorteosComponentData;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.util.PersonalName;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Identity document of a person.
 */
public class Passport extends BaseEntity implements PersonalName {

    private static final long serialVersionUID = -1007700955977510675L;

    /**
     * Transient, so Java serialization skips it, and toXML does not write it either; final, so
     * getValidationContext hands out this one instance and messages added to its sets accumulate
     * across calls.
     */
    private final transient PassportValidationContext validationContext = new PassportValidationContext();

    private PassportType type;
    private String number;
    private String firstName;
    private String middleName;
    private String lastName;
    private String secondName;
    private Date birthday;
    private String birthPlace;
    private Gender gender;
    private Date issued;
    private Date expired;
    private String issueCity;
    private String issueOrganization;
    private String remarks;
    /**
     * Citizenship and origin country are held as DictionaryReference<Country> values rather than
     * Country objects, and each is written and read as one whole object.
     */
    private DictionaryReference<Country> citizenship;
    private DictionaryReference<Country> originCountry;
    private String sabreProfilesType;
    private String correlationId;
    /**
     * Alphabet tag that goes with correlationId, CYRILLIC or LATIN, or null when unset; it is
     * written with writeEnum and read back with readEnum.
     */
    private PassportCorrelationQualifier correlationQualifier;
    /**
     * Stored separately from middleName; no code here clears middleName when this is set, or the
     * other way round.
     */
    private boolean withoutMiddleName;
    /**
     * Final and never null after construction; with no setter, callers add entries through
     * getCorteosSettings.
     */
    private final List<CorteosComponentData> corteosSettings = new ArrayList<>();

    /**
     * All references start null, withoutMiddleName false, corteosSettings empty and the validation
     * context with nine empty sets.
     */
    public Passport() {
        super();
    }

    public Passport(String uid) {
        super(uid);
    }

    public PassportType getType() {
        return type;
    }

    public void setType(PassportType value) {
        type = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        middleName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String value) {
        secondName = value;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date value) {
        birthday = value;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String value) {
        birthPlace = value;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender value) {
        gender = value;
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

    public String getIssueCity() {
        return issueCity;
    }

    public void setIssueCity(String value) {
        issueCity = value;
    }

    public String getIssueOrganization() {
        return issueOrganization;
    }

    public void setIssueOrganization(String value) {
        issueOrganization = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        remarks = value;
    }

    public DictionaryReference<Country> getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(DictionaryReference<Country> value) {
        citizenship = value;
    }

    public DictionaryReference<Country> getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(DictionaryReference<Country> value) {
        originCountry = value;
    }

    public String getSabreProfilesType() {
        return sabreProfilesType;
    }

    public void setSabreProfilesType(String value) {
        sabreProfilesType = value;
    }

    /**
     * Common id of the passports that are one document written in different alphabets; null for
     * a passport of its own.
     */
    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String value) {
        correlationId = value;
    }

    public PassportCorrelationQualifier getCorrelationQualifier() {
        return correlationQualifier;
    }

    public void setCorrelationQualifier(PassportCorrelationQualifier value) {
        correlationQualifier = value;
    }

    public boolean isWithoutMiddleName() {
        return withoutMiddleName;
    }

    public void setWithoutMiddleName(boolean value) {
        withoutMiddleName = value;
    }

    /**
     * Returns the shared context object, not a copy, so messages added to its sets stay attached
     * to this passport.
     */
    public PassportValidationContext getValidationContext() {
        return validationContext;
    }

    public List<CorteosComponentData> getCorteosSettings() {
        return corteosSettings;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Most fields, strings and dates included, go through writeObject and come back through
        // readObject; correlationId, correlationQualifier and withoutMiddleName use typed writers
        // instead, and each writer must stay paired with its matching reader in fromXML.
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "firstName", firstName);
        XHelper.writeObject(elm, "middleName", middleName);
        XHelper.writeObject(elm, "lastName", lastName);
        XHelper.writeObject(elm, "secondName", secondName);
        XHelper.writeObject(elm, "birthday", birthday);
        XHelper.writeObject(elm, "birthPlace", birthPlace);
        XHelper.writeObject(elm, "gender", gender);
        XHelper.writeObject(elm, "issued", issued);
        XHelper.writeObject(elm, "expired", expired);
        XHelper.writeObject(elm, "issueCity", issueCity);
        XHelper.writeObject(elm, "issueOrganization", issueOrganization);
        XHelper.writeObject(elm, "remarks", remarks);
        XHelper.writeObject(elm, "citizenship", citizenship);
        XHelper.writeObject(elm, "originCountry", originCountry);
        XHelper.writeObject(elm, "sabreProfilesType", sabreProfilesType);
        XHelper.writeString(elm, "correlationId", correlationId);
        XHelper.writeEnum(elm, "correlationQualifier", correlationQualifier);
        XHelper.writeBoolean(elm, "withoutMiddleName", withoutMiddleName);
        XHelper.writeCollection(elm, "corteosSettings", corteosSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readObject is generic and its result is assigned to typed fields, so the value stored
        // under each child name must have the type of the field it is read into; a String stored
        // under type, for example, fails with ClassCastException on assignment to PassportType.
        type = XHelper.readObject(elm, "type");
        number = XHelper.readObject(elm, "number");
        firstName = XHelper.readObject(elm, "firstName");
        middleName = XHelper.readObject(elm, "middleName");
        lastName = XHelper.readObject(elm, "lastName");
        secondName = XHelper.readObject(elm, "secondName");
        birthday = XHelper.readObject(elm, "birthday");
        birthPlace = XHelper.readObject(elm, "birthPlace");
        gender = XHelper.readObject(elm, "gender");
        issued = XHelper.readObject(elm, "issued");
        expired = XHelper.readObject(elm, "expired");
        issueCity = XHelper.readObject(elm, "issueCity");
        issueOrganization = XHelper.readObject(elm, "issueOrganization");
        remarks = XHelper.readObject(elm, "remarks");
        citizenship = XHelper.readObject(elm, "citizenship");
        originCountry = XHelper.readObject(elm, "originCountry");
        sabreProfilesType = XHelper.readObject(elm, "sabreProfilesType");
        correlationId = XHelper.readString(elm, "correlationId");
        // The enum class is passed so that readEnum can return a PassportCorrelationQualifier.
        correlationQualifier = XHelper.readEnum(elm, "correlationQualifier", PassportCorrelationQualifier.class);
        withoutMiddleName = XHelper.readBoolean(elm, "withoutMiddleName", false);
        // Cleared before addAll so a second fromXML call replaces the entries instead of
        // appending; the list instance is kept, so earlier references from getCorteosSettings see
        // the reloaded contents.
        corteosSettings.clear();
        corteosSettings.addAll(XHelper.<CorteosComponentData>readCollection(elm, "corteosSettings"));
    }

    /**
     * Validation messages of the members, one ordered set each.
     */
    public static class PassportValidationContext implements ValidationContext {

        /**
         * Each set is a LinkedHashSet: an equal message added twice is kept once, and iteration
         * returns messages in the order they were first added.
         */
        private final Collection<ValidationMessage> lastNameValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> firstNameValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> middleNameValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> genderValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> issuedValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> expiredValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> numberValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> typeValidationMessages = new LinkedHashSet<>();
        private final Collection<ValidationMessage> birthdayValidationMessages = new LinkedHashSet<>();

        /**
         * Returns the live set; there is no separate add method, so callers add messages to the
         * returned collection.
         */
        public Collection<ValidationMessage> getLastNameValidationMessages() {
            return lastNameValidationMessages;
        }

        public Collection<ValidationMessage> getFirstNameValidationMessages() {
            return firstNameValidationMessages;
        }

        public Collection<ValidationMessage> getMiddleNameValidationMessages() {
            return middleNameValidationMessages;
        }

        public Collection<ValidationMessage> getGenderValidationMessages() {
            return genderValidationMessages;
        }

        public Collection<ValidationMessage> getIssuedValidationMessages() {
            return issuedValidationMessages;
        }

        public Collection<ValidationMessage> getExpiredValidationMessages() {
            return expiredValidationMessages;
        }

        public Collection<ValidationMessage> getNumberValidationMessages() {
            return numberValidationMessages;
        }

        public Collection<ValidationMessage> getTypeValidationMessages() {
            return typeValidationMessages;
        }

        public Collection<ValidationMessage> getBirthdayValidationMessages() {
            return birthdayValidationMessages;
        }

        /**
         * Maps a member name to one of the nine sets; the named getter for that member and this
         * method return the same object, so messages added through either are seen through both.
         */
        @Override
        public Collection<ValidationMessage> getValidationMessages(String memberId) {
            // String.valueOf turns a null memberId into the text null, which matches no case, so
            // null ends in the IllegalArgumentException below instead of the NullPointerException
            // a switch on a null String would throw. Matching is exact and case-sensitive:
            // firstName returns firstNameValidationMessages, while FirstName, or birthPlace, which
            // has no set, throws.
            switch (String.valueOf(memberId)) {
                case "lastName":
                    return lastNameValidationMessages;
                case "firstName":
                    return firstNameValidationMessages;
                case "middleName":
                    return middleNameValidationMessages;
                case "gender":
                    return genderValidationMessages;
                case "issued":
                    return issuedValidationMessages;
                case "expired":
                    return expiredValidationMessages;
                case "number":
                    return numberValidationMessages;
                case "type":
                    return typeValidationMessages;
                case "birthday":
                    return birthdayValidationMessages;
                default:
                    throw new IllegalArgumentException("unknown memberId " + memberId);
            }
        }

        /**
         * No simple collections of Passport are tracked here, so every collectionId, null
         * included, throws IllegalArgumentException.
         */
        @Override
        public Map<Object, Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId) {
            throw new IllegalArgumentException("unknown collectionId " + collectionId);
        }
    }
}
