package com.evtavan.sabre.dqb.tktas;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class _DailySalesSummaryRS, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.dqb.tktas.xml).
 */
public class _DailySalesSummaryRS {

    private List<_DSReport> dailySalesReportList = new ArrayList<>();

    public List<_DSReport> getDailySalesReportList() {
        return dailySalesReportList;
    }
}
