/*
 * Holds the visa data of a DOCO line and compares visas by value. equals and hashCode use the same
 * six fields, so visas with equal fields are equal and hash alike and can be matched as HashSet
 * members or HashMap keys.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import java.time.LocalDate;
import java.util.Objects;

/**
 * A visa of a DOCO line; two visas are equal when all their fields are.
 */
public class Visa {

    private String placeOfBirth;
    private String number;
    private String placeOfIssue;
    private LocalDate issuedDate;
    private String applicableCountry;
    private boolean infant;

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(String value) {
        placeOfBirth = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getPlaceOfIssue() {
        return placeOfIssue;
    }

    public void setPlaceOfIssue(String value) {
        placeOfIssue = value;
    }

    public LocalDate getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(LocalDate value) {
        issuedDate = value;
    }

    public String getApplicableCountry() {
        return applicableCountry;
    }

    public void setApplicableCountry(String value) {
        applicableCountry = value;
    }

    public boolean isInfant() {
        return infant;
    }

    public void setInfant(boolean value) {
        infant = value;
    }

    @Override
    public boolean equals(Object o) {
        // The same object is equal at once, without comparing any fields.
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain Visa, even with the same fields.
        if (o == null || getClass() != o.getClass())
            return false;
        Visa other = (Visa) o;
        // Objects.equals treats two nulls as equal, so two visas with every field unset are equal.
        return Objects.equals(placeOfBirth, other.placeOfBirth)
                && Objects.equals(number, other.number)
                && Objects.equals(placeOfIssue, other.placeOfIssue)
                && Objects.equals(issuedDate, other.issuedDate)
                && Objects.equals(applicableCountry, other.applicableCountry)
                && Objects.equals(infant, other.infant);
    }

    @Override
    public int hashCode() {
        // The hash is built from mutable fields, so changing a visa while it sits in a HashSet
        // leaves it in the wrong bucket, where contains no longer finds it.
        return Objects.hash(placeOfBirth, number, placeOfIssue, issuedDate, applicableCountry, infant);
    }
}
