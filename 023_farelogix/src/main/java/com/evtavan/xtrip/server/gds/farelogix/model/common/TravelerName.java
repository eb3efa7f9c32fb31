/*
 * Holds a traveler's name as an XStream bean whose fields are child elements under their aliases.
 * The accessors marked @Override implement TravelerInfo, so code using that interface can read and
 * set surname, given name, birth date and gender without knowing this class. TravelerRS.Infant
 * extends it, so an infant has the same name fields plus its own type and element number.
 */
package com.evtavan.xtrip.server.gds.farelogix.model.common;

import com.evtavan.xtrip.common.xml.xstream.converters.XStreamLocalDateConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import org.joda.time.LocalDate;

/**
 * Name, title, date of birth and gender of a traveler.
 */
public class TravelerName implements TravelerInfo {

    @XStreamAlias("Surname")
    private String surname;

    @XStreamAlias("GivenName")
    private String givenName;

    @XStreamAlias("Title")
    private String title;

    /**
     * The pattern is yyyy-MM-dd, so only the calendar date is sent, such as 1985-07-21, with no
     * time part.
     */
    @XStreamAlias("DateOfBirth")
    @XStreamConverter(value = XStreamLocalDateConverter.class, strings = {"yyyy-MM-dd"})
    private LocalDate dateOfBirth;

    @XStreamAlias("Gender")
    private Gender gender;

    @Override
    public String getSurname() {
        return surname;
    }

    @Override
    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public String getGivenName() {
        return givenName;
    }

    @Override
    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public LocalDate getDateOfBirth() {
        return dateOfBirth;
    }

    @Override
    public void setDateOfBirth(LocalDate dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @Override
    public Gender getGender() {
        return gender;
    }

    @Override
    public void setGender(Gender gender) {
        this.gender = gender;
    }
}
