/*
 * Search index entry for a personal data request holding its type, number and status, the three
 * fields whose reads InstrumentedPersonalDataRequestIndex reports.
 */
package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of PersonalDataRequest.
 */
public class PersonalDataRequestIndex extends EntityIndex<PersonalDataRequest> {

    private static final long serialVersionUID = -1122116099584954949L;

    /**
     * One constant per field, named as the field; the instrumented index passes these same names
     * as strings, so a rename must touch both.
     */
    public enum Property {
        type, number, status
    }

    private PersonalDataRequestType type;
    private String number;
    private PersonalDataRequestStatus status;

    public PersonalDataRequestIndex(String uid) {
        super(uid);
    }

    public PersonalDataRequestType getType() {
        return type;
    }

    public void setType(PersonalDataRequestType value) {
        type = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public PersonalDataRequestStatus getStatus() {
        return status;
    }

    public void setStatus(PersonalDataRequestStatus value) {
        status = value;
    }
}
