package com.evtavan.xtrip.common.model.system.exchange;

/**
 * Item type values.
 */
public enum ItemType {
    /**
     * Stored in ItemExportSettings XML through XHelper.writeEnum and read back with readEnum.
     */
    ENTITY,
    DICTIONARY,
    ASSET
}
