/*
 * Describes one row under a documented type: the member's name, the type it is shown with, its
 * text, how many values it takes and whether it is deprecated.
 */
package com.evtavan.xtrip.common.rest;

/**
 * Member of a type of the REST documentation; required tells how many values it takes ("1", "0/1", "0/n").
 */
public class RestDocTypeItem {

    private String name;

    /**
     * Holds preformatted text from getPropertyFormat, which may be a localized word, an HTML
     * anchor or a simple class name.
     */
    private String typeName;

    private String documentation;

    /**
     * A text rather than a flag: getDocType writes "1" for a required property, "0/1" for any
     * other property and "0/n" for a collection, and leaves it null for enum items.
     */
    private String required;

    private boolean deprecated;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDocumentation() {
        return documentation;
    }

    public void setDocumentation(String documentation) {
        this.documentation = documentation;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public boolean isDeprecated() {
        return deprecated;
    }

    public void setDeprecated(boolean deprecated) {
        this.deprecated = deprecated;
    }
}
