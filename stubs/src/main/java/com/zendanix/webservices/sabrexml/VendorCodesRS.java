package com.zendanix.webservices.sabrexml;

import com.zendanix.services.stl.v01.ApplicationResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message class VendorCodesRS, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.sabrexml.xml).
 */
public class VendorCodesRS {

    private ApplicationResults applicationResults;
    private List<VendorCodesRS.Table> tableList = new ArrayList<>();

    public ApplicationResults getApplicationResults() {
        return applicationResults;
    }

    public List<VendorCodesRS.Table> getTableList() {
        return tableList;
    }

    public static class Table {

        private List<VendorCodesRS.Table.Row> rowList = new ArrayList<>();

        public List<VendorCodesRS.Table.Row> getRowList() {
            return rowList;
        }

        public static class Row {

            private List<VendorCodesRS.Table.Row.Column> columnList = new ArrayList<>();

            public List<VendorCodesRS.Table.Row.Column> getColumnList() {
                return columnList;
            }

            public static class Column {

                private String text;

                public String getText() {
                    return text;
                }
            }
        }
    }
}
