package com.zendanix.webservices.sabrexml;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class DeletePriceQuoteRQ, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class DeletePriceQuoteRQ {

    private List<DeletePriceQuoteRQ.Record> recordList = new ArrayList<>();
    private Boolean returnHostCommand;
    private String version;

    public List<DeletePriceQuoteRQ.Record> getRecordList() {
        return recordList;
    }

    public Boolean getReturnHostCommand() {
        return returnHostCommand;
    }

    public void setReturnHostCommand(Boolean value) {
        returnHostCommand = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }

    public static class Record {

        private Boolean all;

        public Boolean getAll() {
            return all;
        }

        public void setAll(Boolean value) {
            all = value;
        }
    }
}
