package com.evtavan.xtrip.common.model.system;

/**
 * Where an operation was started from.
 */
public enum ActionSource {
    /**
     * Declaration order fixes each constant's ordinal, so add new values after XML.
     */
    MIDOFFICE_CLIENT,
    MIDOFFICE_CLIENT_FX,
    PARSER,
    NEW_SITE,
    BOF_SITE,
    XML
}
