/*
 * Holds passport data for export: a type, a number, three dates, citizenship and origin-country
 * references, and three name lists of PersonPassportNameItemExport. The scalar members can be read
 * and written by member id through getValue and setValue, and any unmatched id goes to
 * BaseEntityExport. The name lists are final and returned live, so they are filled through their
 * getters.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.profile.v2.PersonPassportNameItemExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FinancePassportExport extends BaseEntityExport {


    public ObjectReferenceExport getType() {
        return type;
    }

    public void setType(ObjectReferenceExport value) {
        type = value;
    }

    private ObjectReferenceExport type;


    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    private String number;


    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date value) {
        birthday = value;
    }

    private Date birthday;


    public ObjectReferenceExport getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(ObjectReferenceExport value) {
        citizenship = value;
    }

    /**
     * citizenship and originCountry have the same type, ObjectReferenceExport, but they are
     * separate members keyed "citizenship" and "originCountry".
     */
    private ObjectReferenceExport citizenship;


    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    private Date issueDate;


    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date value) {
        expirationDate = value;
    }

    private Date expirationDate;


    public ObjectReferenceExport getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(ObjectReferenceExport value) {
        originCountry = value;
    }

    private ObjectReferenceExport originCountry;


    /**
     * This list is never null and starts empty. getLastNames returns this same list, so anything a
     * caller adds becomes part of the export. firstNames and middleNames follow the same pattern.
     */
    private final List<PersonPassportNameItemExport> lastNames = new ArrayList<>();

    public List<PersonPassportNameItemExport> getLastNames() {
        return lastNames;
    }

    private final List<PersonPassportNameItemExport> firstNames = new ArrayList<>();

    public List<PersonPassportNameItemExport> getFirstNames() {
        return firstNames;
    }

    private final List<PersonPassportNameItemExport> middleNames = new ArrayList<>();

    public List<PersonPassportNameItemExport> getMiddleNames() {
        return middleNames;
    }

    /**
     * Ten ids are checked in order: the seven scalar members, then the three name lists. For
     * example, getValue("firstNames") returns the live list, and getValue("birthday") returns the
     * Date or null.
     */
    @Override
    public Object getValue(String memberId) {
        if ("type".equals(memberId))
            return type;
        if ("number".equals(memberId))
            return number;
        if ("birthday".equals(memberId))
            return birthday;
        if ("citizenship".equals(memberId))
            return citizenship;
        if ("issueDate".equals(memberId))
            return issueDate;
        if ("expirationDate".equals(memberId))
            return expirationDate;
        if ("originCountry".equals(memberId))
            return originCountry;
        if ("lastNames".equals(memberId))
            return lastNames;
        if ("firstNames".equals(memberId))
            return firstNames;
        if ("middleNames".equals(memberId))
            return middleNames;
        return super.getValue(memberId);
    }

    /**
     * Only the seven scalar members are assigned here. "lastNames", "firstNames" and "middleNames"
     * have no branch, so those ids reach super.setValue. Dates must be java.util.Date instances,
     * or the cast throws ClassCastException.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("type".equals(memberId)) {
            type = (ObjectReferenceExport) value;
        } else if ("number".equals(memberId)) {
            number = (String) value;
        } else if ("birthday".equals(memberId)) {
            birthday = (Date) value;
        } else if ("citizenship".equals(memberId)) {
            citizenship = (ObjectReferenceExport) value;
        } else if ("issueDate".equals(memberId)) {
            issueDate = (Date) value;
        } else if ("expirationDate".equals(memberId)) {
            expirationDate = (Date) value;
        } else if ("originCountry".equals(memberId)) {
            originCountry = (ObjectReferenceExport) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
