/*
 * Holds one special service line as plain strings, all null until set. freeText and fullText are
 * stored independently, so nothing here builds one from the other, and docType is kept as given
 * without any check against the code.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * A special service line (OSI or SSR) of the reservation.
 */
public class SpecialService {

    private String code;
    private String airlineCode;
    private String freeText;
    private String fullText;
    private String docType;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String value) {
        airlineCode = value;
    }

    public String getFreeText() {
        return freeText;
    }

    public void setFreeText(String value) {
        freeText = value;
    }

    public String getFullText() {
        return fullText;
    }

    public void setFullText(String value) {
        fullText = value;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String value) {
        docType = value;
    }
}
