package com.evtavan.xtrip.common.hotels2.model;

/**
 * The kind of a remark of an offer (as the hotel booking web service names it).
 */
public enum RemarkType {

    /**
     * The constant name follows the web service value, so keep it identical to that value.
     */
    COMMENT
}
