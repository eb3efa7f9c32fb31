package com.zendanix.stl.merchandising.v6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class Cabin, with only the members this project
 * calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class Cabin {

    private EnumCabinClassLocation classLocation;
    private List<Cabin.Column> columnList = new ArrayList<>();
    private List<Row> rowList = new ArrayList<>();

    public EnumCabinClassLocation getClassLocation() {
        return classLocation;
    }

    public List<Cabin.Column> getColumnList() {
        return columnList;
    }

    public List<Row> getRowList() {
        return rowList;
    }

    public static class Column {

        private List<EnumColumnDescription> characteristicList = new ArrayList<>();
        private String column;

        public List<EnumColumnDescription> getCharacteristicList() {
            return characteristicList;
        }

        public String getColumn() {
            return column;
        }
    }
}
