/*
 * Search index row for a Person entity, keyed by the uid passed to the EntityIndex constructor and
 * holding a passport number, a passport type and a restricted flag as plain mutable fields. The
 * Property constants carry the same names as these three fields.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.profile.Person;

/**
 * Search index of Person.
 */
public class PersonPassportIndex extends EntityIndex<Person> {

    private static final long serialVersionUID = 7899081892188521924L;

    /**
     * Constant names match the field names one for one; keep them in step when a field is renamed
     * or added.
     */
    public enum Property {
        passportNumber, passportType, restricted
    }

    private String passportNumber;
    private PassportType passportType;
    /**
     * Boxed, so null is a third state besides true and false.
     */
    private Boolean restricted;

    public PersonPassportIndex(String uid) {
        super(uid);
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

    public Boolean getRestricted() {
        return restricted;
    }

    public void setRestricted(Boolean restricted) {
        this.restricted = restricted;
    }
}
