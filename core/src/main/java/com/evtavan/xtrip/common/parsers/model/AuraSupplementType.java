package com.evtavan.xtrip.common.parsers.model;

/**
 * Kind of a supplement record of an Aura document.
 */
public enum AuraSupplementType {
    /**
     * The only supplement kind a record can name.
     */
    SERVICE_FEE
}
