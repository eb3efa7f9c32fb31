/*
 * Holds a dBase file read wholly into memory: its field descriptions in file order and one row per
 * record, as live lists that DbfUtil.read fills.
 */
package com.evtavan.xtrip.common.model.dbf;

import com.linuxense.javadbf.DBFField;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields and records of a dBase file.
 */
public class DbfFile {

    private final List<DBFField> fields = new ArrayList<>();
    private final List<DbfRow> rows = new ArrayList<>();

    public List<DBFField> getFields() {
        return fields;
    }

    public List<DbfRow> getRows() {
        return rows;
    }
}
