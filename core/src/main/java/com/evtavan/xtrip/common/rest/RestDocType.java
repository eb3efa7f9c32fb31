/*
 * Describes one documented REST type, filled in by RestDocsHelper.getDocType: an id, a short name,
 * its text, a deprecated flag, an enum flag and the member rows listed beneath it.
 */
package com.evtavan.xtrip.common.rest;

import java.util.ArrayList;
import java.util.List;

/**
 * Type of the REST documentation with its members (for an enumeration, its items).
 */
public class RestDocType {

    /**
     * Holds the full type id that getDocType was given, the same value RestDocsHelper.getLink uses
     * as an anchor target.
     */
    private String id;

    private String name;

    private String documentation;

    private boolean deprecated;

    /**
     * Set for model and REST enumerations alike; items then holds their constants rather than
     * properties and collections.
     */
    private boolean isEnum;

    /**
     * Final and empty at creation; rows are appended through getItems in the order they are to be
     * listed.
     */
    private final List<RestDocTypeItem> items = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocumentation() {
        return documentation;
    }

    public void setDocumentation(String documentation) {
        this.documentation = documentation;
    }

    public boolean isDeprecated() {
        return deprecated;
    }

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }

    public boolean isEnum() {
        return isEnum;
    }

    public void setEnum(boolean isEnum) {
        this.isEnum = isEnum;
    }

    public List<RestDocTypeItem> getItems() {
        return items;
    }
}
