/*
 * A shared accessor contract for a traveler's name, Joda LocalDate birth date and Gender, so code
 * can read or update these without knowing the concrete XML type.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import org.joda.time.LocalDate;

/**
 * Common traveler data
 */
public interface TravelerInfo {

    String getSurname();

    void setSurname(String surname);

    String getGivenName();

    void setGivenName(String givenName);

    LocalDate getDateOfBirth();

    void setDateOfBirth(LocalDate dateOfBirth);

    Gender getGender();

    void setGender(Gender gender);
}
