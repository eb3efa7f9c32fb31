/*
 * Holds one passport record as a data object extending BaseEntityExport. Single values include
 * names, dates, issue details and reference-typed members such as citizenship, type and gender,
 * each with a typed getter and setter. Four final lists of PersonPassportNameItemExport hold name
 * variants. getValue reads any of these by string name, while setValue writes only the single
 * values. Both pass unmatched names to BaseEntityExport, and the name lists are filled by adding
 * to the list a getter returns.
 */
package com.evtavan.xtrip.common.model.export.profile.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each single name field has a matching list, such as firstName beside firstNames. The class keeps
 * no link between the two, so setting one leaves the other unchanged.
 */
public class PassportExport
        extends BaseEntityExport {

    private ObjectReferenceExport citizenship;

    public ObjectReferenceExport getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(ObjectReferenceExport value) {
        this.citizenship = value;
    }

    /**
     * Dates are stored as the caller's mutable instances, so later changes to that Date object
     * show through this record. This class enforces no ordering among expired, issued and
     * birthday.
     */
    private Date expired;

    public Date getExpired() {
        return expired;
    }

    public void setExpired(Date value) {
        this.expired = value;
    }

    private String firstName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    private String lastName;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    private String middleName;

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        this.middleName = value;
    }

    private String secondName;

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String value) {
        this.secondName = value;
    }

    private String issueCity;

    public String getIssueCity() {
        return issueCity;
    }

    public void setIssueCity(String value) {
        this.issueCity = value;
    }

    private Date issued;

    public Date getIssued() {
        return issued;
    }

    public void setIssued(Date value) {
        this.issued = value;
    }

    private String issueOrganization;

    public String getIssueOrganization() {
        return issueOrganization;
    }

    public void setIssueOrganization(String value) {
        this.issueOrganization = value;
    }

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    private ObjectReferenceExport originCountry;

    public ObjectReferenceExport getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(ObjectReferenceExport value) {
        this.originCountry = value;
    }

    private ObjectReferenceExport type;

    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        this.type = value;
    }

    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String value) {
        this.remarks = value;
    }

    private Date birthday;

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    private ObjectReferenceExport gender;

    public ObjectReferenceExport getGender() {
        return gender;
    }

    public void setGender(ObjectReferenceExport gender) {
        this.gender = gender;
    }

    private String birthPlace;

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String value) {
        this.birthPlace = value;
    }

    /**
     * Final and created empty, so getFirstNames never returns null. The returned list is the
     * stored one, and items are added through it; the other three name lists work the same way.
     */
    private final List<PersonPassportNameItemExport> firstNames = new ArrayList<>();

    public List<PersonPassportNameItemExport> getFirstNames() {
        return firstNames;
    }

    private final List<PersonPassportNameItemExport> lastNames = new ArrayList<>();

    public List<PersonPassportNameItemExport> getLastNames() {
        return lastNames;
    }

    private final List<PersonPassportNameItemExport> middleNames = new ArrayList<>();

    public List<PersonPassportNameItemExport> getMiddleNames() {
        return middleNames;
    }

    private final List<PersonPassportNameItemExport> secondNames = new ArrayList<>();

    public List<PersonPassportNameItemExport> getSecondNames() {
        return secondNames;
    }

    /**
     * Matches memberId exactly and case-sensitively. For example, getValue("number") returns the
     * number field and getValue("firstNames") returns the live list. A null or unknown name goes
     * to the superclass.
     */
    @Override
    public Object getValue(String memberId) {
        if ("citizenship".equals(memberId)) {
            return citizenship;
        }
        if ("expired".equals(memberId)) {
            return expired;
        }
        if ("firstName".equals(memberId)) {
            return firstName;
        }
        if ("lastName".equals(memberId)) {
            return lastName;
        }
        if ("middleName".equals(memberId)) {
            return middleName;
        }
        if ("secondName".equals(memberId)) {
            return secondName;
        }
        if ("issueCity".equals(memberId)) {
            return issueCity;
        }
        if ("issued".equals(memberId)) {
            return issued;
        }
        if ("issueOrganization".equals(memberId)) {
            return issueOrganization;
        }
        if ("number".equals(memberId)) {
            return number;
        }
        if ("originCountry".equals(memberId)) {
            return originCountry;
        }
        if ("type".equals(memberId)) {
            return type;
        }
        if ("remarks".equals(memberId)) {
            return remarks;
        }
        if ("birthday".equals(memberId)) {
            return birthday;
        }
        if ("gender".equals(memberId)) {
            return gender;
        }
        if ("birthPlace".equals(memberId)) {
            return birthPlace;
        }
        // List members are returned as the stored list object, so a caller that edits the result
        // edits this passport.
        if ("firstNames".equals(memberId)) {
            return firstNames;
        }
        if ("lastNames".equals(memberId)) {
            return lastNames;
        }
        if ("middleNames".equals(memberId)) {
            return middleNames;
        }
        if ("secondNames".equals(memberId)) {
            return secondNames;
        }
        return super.getValue(memberId);
    }

    /**
     * Casts value to each member's declared type. null passes the cast and clears the field, while
     * a value of another type throws ClassCastException; for example, setValue("issued",
     * someString) fails because a String is not a Date.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("citizenship".equals(memberId)) {
            this.citizenship = (ObjectReferenceExport) value;
            // Each branch returns after assigning, so the superclass call at the end runs only for
            // names this class does not handle.
            return;
        }
        if ("expired".equals(memberId)) {
            this.expired = (Date) value;
            return;
        }
        if ("firstName".equals(memberId)) {
            this.firstName = (String) value;
            return;
        }
        if ("lastName".equals(memberId)) {
            this.lastName = (String) value;
            return;
        }
        if ("middleName".equals(memberId)) {
            this.middleName = (String) value;
            return;
        }
        if ("secondName".equals(memberId)) {
            this.secondName = (String) value;
            return;
        }
        if ("issueCity".equals(memberId)) {
            this.issueCity = (String) value;
            return;
        }
        if ("issued".equals(memberId)) {
            this.issued = (Date) value;
            return;
        }
        if ("issueOrganization".equals(memberId)) {
            this.issueOrganization = (String) value;
            return;
        }
        if ("number".equals(memberId)) {
            this.number = (String) value;
            return;
        }
        if ("originCountry".equals(memberId)) {
            this.originCountry = (ObjectReferenceExport) value;
            return;
        }
        if ("type".equals(memberId)) {
            this.type = (ObjectReferenceExport) value;
            return;
        }
        if ("remarks".equals(memberId)) {
            this.remarks = (String) value;
            return;
        }
        if ("birthday".equals(memberId)) {
            this.birthday = (Date) value;
            return;
        }
        if ("gender".equals(memberId)) {
            this.gender = (ObjectReferenceExport) value;
            return;
        }
        if ("birthPlace".equals(memberId)) {
            this.birthPlace = (String) value;
            return;
        }
        // Reached for inherited names and for the four name lists, which have no branch here.
        // setValue("firstNames", list) is therefore handled entirely by BaseEntityExport.setValue.
        super.setValue(memberId, value);
    }


}
