package com.evtavan.xtrip.common.util;

/**
 * Last, first, second and middle name of a person; a name without a second name has none.
 */
public interface PersonalName {

    String getLastName();

    void setLastName(String value);

    String getFirstName();

    void setFirstName(String value);

    String getMiddleName();

    void setMiddleName(String value);

    default String getSecondName() {
        return null;
    }
}
