package com.evtavan.xtrip.common.gds.sirena2000.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the reports of Sirena bookings refused: when the booking was tried, its segments and the
 * error Sirena answered.
 */
public class SirenaReportRow {

    private String transactionDatetime;
    /**
     * Starts empty but is not final: setSegments replaces it and may set null. A list obtained
     * earlier then sees none of the later rows' segments.
     */
    private List<SirenaReportSegment> segments = new ArrayList<>();
    private String errorCode;
    private String errorText;

    public String getTransactionDatetime() {
        return transactionDatetime;
    }

    public void setTransactionDatetime(String value) {
        transactionDatetime = value;
    }

    public List<SirenaReportSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<SirenaReportSegment> value) {
        segments = value;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String value) {
        errorCode = value;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String value) {
        errorText = value;
    }
}
