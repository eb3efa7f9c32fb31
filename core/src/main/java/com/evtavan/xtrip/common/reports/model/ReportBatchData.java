package com.evtavan.xtrip.common.reports.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of the rows of a report, named by the part of the template it fills.
 */
public class ReportBatchData<T> {

    private String batchId;
    /**
     * Final and live; rows are added through getTickets. Unlike the report models, this class is
     * not Serializable.
     */
    private final List<T> tickets = new ArrayList<>();

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String value) {
        batchId = value;
    }

    public List<T> getTickets() {
        return tickets;
    }
}
