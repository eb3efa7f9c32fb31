package com.evtavan.xtrip.common.model.export;

/**
 * Common connection settings of exports delivered as files uploaded to an FTP server.
 */
public class FtpCommonConnectionSettings extends BaseCommonConnectionSettings {

    /**
     * There are no fields of its own. Changing serialVersionUID makes earlier serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 4075321938840126931L;
}
