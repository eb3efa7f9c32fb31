package com.evtavan.xtrip.common.parsers.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows read from a registry.
 */
public class RegistryParsingResult {

    /**
     * This is a live list with no setter; rows are added to it in place.
     */
    private final List<RegistryRow> rows = new ArrayList<>();

    public List<RegistryRow> getRows() {
        return rows;
    }
}
