package com.evtavan.xtrip.common.model.export;

/**
 * Common connection settings of exports delivered as files uploaded over SFTP.
 */
public class SftpCommonConnectionSettings extends BaseCommonConnectionSettings {

    /**
     * There are no fields of its own. Keep serialVersionUID fixed so that serialized instances
     * still load.
     */
    private static final long serialVersionUID = -3156618412577045908L;
}
