/*
 * Pairs a passport number with its passport type for comparison. Two instances are equal when the
 * numbers are equal (two null numbers count as equal) and the types are the same constant, and
 * hashCode uses the same two fields, so instances work as set elements or map keys.
 */
package com.evtavan.xtrip.server.model.helpers.erasure;

import com.evtavan.xtrip.common.model.dict.PassportType;

import java.util.Objects;

/**
 * A passport of a person as compared for erasure: its number and its type.
 */
public class PassportInfo {

    private final String number;
    private final PassportType type;

    public PassportInfo(String number, PassportType type) {
        this.number = number;
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public PassportType getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassportInfo)) {
            return false;
        }
        PassportInfo other = (PassportInfo) obj;
        return Objects.equals(number, other.number) && type == other.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, type);
    }
}
