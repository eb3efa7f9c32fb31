/*
 * Mutable holder of one passenger: names, type, gender, birth date, profile link and an optional
 * parent traveller, plus collections of e-mails, DOCS, DOCO and DOCA documents and two sets of
 * integers. Scalar fields start null and are set as given. The collections start empty, are final
 * and are filled through the getters, which return them as is.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A passenger of the reservation with its documents (DOCS, DOCO, DOCA), e-mails and the numbers of
 * its special service lines; an infant refers to the passenger it travels with as its parent.
 */
public class Traveller {

    private String sabreNameNumber;
    /**
     * Null until set; SWSModelHelper.isAdultTraveller counts a traveller with a null type as an
     * adult.
     */
    private PassengerType passengerType;
    private String lastName;
    private String firstName;
    private String middleName;
    private Gender gender;
    private LocalDate birthDate;
    private ProfileIndex sabreProfileIndex;
    /**
     * Holds a reference to another Traveller, not a copy or a name number; it is null when none is
     * set.
     */
    private Traveller parent;
    private final List<Email> emails = new ArrayList<>();
    private final List<Docs> docs = new ArrayList<>();
    private final List<Doco> doco = new ArrayList<>();
    private final List<Doca> doca = new ArrayList<>();
    /**
     * LinkedHashSet keeps the order in which numbers were added and drops repeats, so adding 5, 2,
     * 5 leaves 5, 2; ssrs4 behaves the same.
     */
    private final Set<Integer> ssrs3 = new LinkedHashSet<>();
    private final Set<Integer> ssrs4 = new LinkedHashSet<>();

    public String getSabreNameNumber() {
        return sabreNameNumber;
    }

    public void setSabreNameNumber(String value) {
        sabreNameNumber = value;
    }

    public PassengerType getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(PassengerType value) {
        passengerType = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        lastName = value;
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

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender value) {
        gender = value;
    }

    public LocalDate getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(LocalDate value) {
        birthDate = value;
    }

    public ProfileIndex getSabreProfileIndex() {
        return sabreProfileIndex;
    }

    public void setSabreProfileIndex(ProfileIndex value) {
        sabreProfileIndex = value;
    }

    public Traveller getParent() {
        return parent;
    }

    public void setParent(Traveller value) {
        parent = value;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public List<Docs> getDocs() {
        return docs;
    }

    public List<Doco> getDoco() {
        return doco;
    }

    public List<Doca> getDoca() {
        return doca;
    }

    public Set<Integer> getSsrs3() {
        return ssrs3;
    }

    public Set<Integer> getSsrs4() {
        return ssrs4;
    }

    @Override
    public String toString() {
        // Concatenation prints null for a missing part, so a traveller with only lastName "ABC"
        // set gives "ABC/null".
        return lastName + "/" + firstName;
    }
}
