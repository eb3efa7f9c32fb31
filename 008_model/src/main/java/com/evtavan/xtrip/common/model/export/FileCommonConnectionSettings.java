package com.evtavan.xtrip.common.model.export;

/**
 * Common connection settings of exports delivered as files written to a folder.
 */
public class FileCommonConnectionSettings extends BaseCommonConnectionSettings {

    /**
     * There are no fields of its own. Keep serialVersionUID fixed so that stored serialized
     * instances still load.
     */
    private static final long serialVersionUID = -1729360582409923217L;
}
