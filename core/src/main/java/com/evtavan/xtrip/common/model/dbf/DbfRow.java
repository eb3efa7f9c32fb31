package com.evtavan.xtrip.common.model.dbf;

import com.linuxense.javadbf.DBFField;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record of a dBase file: its values by field and its content as text (the values joined by ";").
 */
public class DbfRow {

    /**
     * Keyed by field name, so fields sharing a name share one entry. The LinkedHashMap keeps
     * first-insertion order, which getContent follows.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setValue(DBFField field, Object value) {
        values.put(field.getName(), value);
    }

    public Object getValue(DBFField field) {
        return values.get(field.getName());
    }

    public CharSequence getContent() {
        StringBuilder result = new StringBuilder();
        for (Object value : values.values()) {
            if (result.length() > 0) {
                result.append(';');
            }
            // A null value adds nothing between separators: "A", null, 5 give "A;;5".
            result.append(value == null ? "" : value);
        }
        return result;
    }
}
