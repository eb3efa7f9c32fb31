/*
 * Mutable bean for the document of a DOCS line: type, citizenship, number, origin, birth and
 * expiry dates, gender, three name parts and a holder flag. It compares by value over all eleven
 * fields. equals and hashCode cover the same fields, so two Passports that match field by field
 * count as one in a HashSet. Every field has a setter, so a Passport must not be changed while it
 * is a key in a hash map or set, or lookups for it miss.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import java.time.LocalDate;
import java.util.Objects;

/**
 * A document of a DOCS line; two passports are equal when all their fields are.
 */
public class Passport {

    private PassportType type;
    private String citizenship;
    private String number;
    private String origin;
    private LocalDate birthDate;
    /**
     * May hold any of the four Gender values, including the infant ones, MI and FI.
     */
    private Gender gender;
    private LocalDate expiredDate;
    private String lastName;
    private String firstName;
    private String middleName;
    /**
     * Primitive, so false when never set; equals compares it boxed through Objects.equals, which
     * gives the same result as ==.
     */
    private boolean holder;

    public PassportType getType() {
        return type;
    }

    public void setType(PassportType value) {
        type = value;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String value) {
        citizenship = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String value) {
        origin = value;
    }

    public LocalDate getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(LocalDate value) {
        birthDate = value;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender value) {
        gender = value;
    }

    public LocalDate getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(LocalDate value) {
        expiredDate = value;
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

    public boolean isHolder() {
        return holder;
    }

    public void setHolder(boolean value) {
        holder = value;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference, so it is equal without comparing any fields.
        if (this == o)
            return true;
        // getClass instead of instanceof, so an instance of a subclass never equals a plain
        // Passport, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        Passport other = (Passport) o;
        // Objects.equals treats two nulls as equal. For example, two Passports that both have a
        // null middleName and match on every other field are equal.
        return Objects.equals(type, other.type)
                && Objects.equals(citizenship, other.citizenship)
                && Objects.equals(number, other.number)
                && Objects.equals(origin, other.origin)
                && Objects.equals(birthDate, other.birthDate)
                && Objects.equals(gender, other.gender)
                && Objects.equals(expiredDate, other.expiredDate)
                && Objects.equals(lastName, other.lastName)
                && Objects.equals(firstName, other.firstName)
                && Objects.equals(middleName, other.middleName)
                && Objects.equals(holder, other.holder);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, in a fixed order, so equal Passports
        // give equal hashes; Objects.hash boxes the boolean and builds a new array on each call.
        return Objects.hash(type, citizenship, number, origin, birthDate, gender, expiredDate, lastName, firstName, middleName, holder);
    }
}
