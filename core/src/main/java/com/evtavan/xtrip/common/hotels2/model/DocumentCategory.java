package com.evtavan.xtrip.common.hotels2.model;

/**
 * The kind of a document of a hotel (as the hotel booking web service names it).
 */
public enum DocumentCategory {

    /**
     * The constant names follow the web service's values, so renaming one stops it matching.
     */
    IMAGE
}
