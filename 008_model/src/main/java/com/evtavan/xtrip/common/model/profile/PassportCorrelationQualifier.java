package com.evtavan.xtrip.common.model.profile;

/**
 * Alphabet a passport name is compared in.
 */
public enum PassportCorrelationQualifier {
    /**
     * Names compared in Cyrillic script, as opposed to the Latin spelling below.
     */
    CYRILLIC,
    LATIN
}
