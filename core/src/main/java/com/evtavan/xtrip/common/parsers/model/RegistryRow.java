package com.evtavan.xtrip.common.parsers.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a registry (a sheet of a supplier's report): its cell values, text or numbers as the
 * sheet holds them.
 */
public class RegistryRow {

    private final List<Object> values = new ArrayList<>();

    public List<Object> getValues() {
        return values;
    }

    /**
     * The value of the cell of the index, as the type the caller reads; null past the end of the
     * row.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(int index) {
        // A negative index is not guarded and throws IndexOutOfBoundsException. The unchecked cast
        // fails at the caller's assignment where T does not match the cell.
        return index < values.size() ? (T) values.get(index) : null;
    }
}
