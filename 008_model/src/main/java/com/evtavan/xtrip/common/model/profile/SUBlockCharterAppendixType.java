package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of block charter appendix.
 */
public enum SUBlockCharterAppendixType {
    /**
     * The constant serializes by name; renaming it breaks stored appendices.
     */
    BLOCK_CHARTER
}
