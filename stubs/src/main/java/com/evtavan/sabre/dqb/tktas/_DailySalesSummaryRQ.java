package com.evtavan.sabre.dqb.tktas;

import com.evtavan.sabre.dqb.stl.STLHeaderRQ;

/**
 * Stand-in for the Sabre web service message class _DailySalesSummaryRQ, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.dqb.tktas.xml).
 */
public class _DailySalesSummaryRQ {

    private STLHeaderRQ header;
    private _DailySSSelectionCriteria selectionCriteria;
    private String version;

    public STLHeaderRQ getHeader() {
        return header;
    }

    public void setHeader(STLHeaderRQ value) {
        header = value;
    }

    public _DailySSSelectionCriteria getSelectionCriteria() {
        return selectionCriteria;
    }

    public void setSelectionCriteria(_DailySSSelectionCriteria value) {
        selectionCriteria = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
