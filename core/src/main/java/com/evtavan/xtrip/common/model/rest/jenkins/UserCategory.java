package com.evtavan.xtrip.common.model.rest.jenkins;

/**
 * Category of the users a message is shown to.
 */
public enum UserCategory {
    ALL
}
