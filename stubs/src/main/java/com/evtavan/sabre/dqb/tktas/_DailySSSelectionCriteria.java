package com.evtavan.sabre.dqb.tktas;

import java.sql.Date;

/**
 * Stand-in for the Sabre web service message part class _DailySSSelectionCriteria, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.dqb.tktas.xml).
 */
public class _DailySSSelectionCriteria {

    private _AirlineChoice airline;
    private String pseudoCityCode;
    private Date reportDate;
    private String settlementType;

    public _AirlineChoice getAirline() {
        return airline;
    }

    public void setAirline(_AirlineChoice value) {
        airline = value;
    }

    public String getPseudoCityCode() {
        return pseudoCityCode;
    }

    public void setPseudoCityCode(String value) {
        pseudoCityCode = value;
    }

    public Date getReportDate() {
        return reportDate;
    }

    public void setReportDate(Date value) {
        reportDate = value;
    }

    public String getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(String value) {
        settlementType = value;
    }
}
