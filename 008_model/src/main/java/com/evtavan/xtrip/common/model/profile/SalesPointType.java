package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of sales point.
 */
public enum SalesPointType {
    /**
     * These values are stored through writeObject in SalesPoint, so renaming constants can change
     * how saved points read back.
     */
    OFFICE,
    WEB_SITE
}
