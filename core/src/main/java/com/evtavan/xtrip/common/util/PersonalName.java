package com.evtavan.xtrip.common.util;

/**
 * Last, first and middle name of a person.
 */
public interface PersonalName {

    /**
     * The only implementation here, PersonalNameImpl, stores each part as plain fields.
     */
    String getLastName();

    void setLastName(String value);

    String getFirstName();

    void setFirstName(String value);

    String getMiddleName();

    void setMiddleName(String value);
}
