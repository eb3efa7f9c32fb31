/*
 * Reads a dBase stream in one pass into a DbfFile: all field descriptions first, then each record
 * as a row.
 */
package com.evtavan.xtrip.common.model.dbf;

import com.linuxense.javadbf.DBFReader;

import java.io.InputStream;

/**
 * Reading of dBase files.
 */
public final class DbfUtil {

    /**
     * Private, so the class is only used through its static method.
     */
    private DbfUtil() {
    }

    /**
     * The fields and records of the file in the stream.
     */
    public static DbfFile read(InputStream in) throws Exception {
        DbfFile result = new DbfFile();
        DBFReader reader = new DBFReader(in);
        for (int i = 0; i < reader.getFieldCount(); i++) {
            result.getFields().add(reader.getField(i));
        }
        Object[] values;
        while ((values = reader.nextRecord()) != null) {
            DbfRow row = new DbfRow();
            // Values are matched to fields by position, so value i goes to field i.
            for (int i = 0; i < values.length; i++) {
                row.setValue(result.getFields().get(i), values[i]);
            }
            result.getRows().add(row);
        }
        return result;
    }
}
