package com.evtavan.xtrip.common.model.export;

/**
 * Delivery of export data by writing files into the folder of the url.
 */
public class FileConnectionSettings extends BaseConnectionSettings {

    /**
     * There are no fields of its own. Keep serialVersionUID fixed so that serialized instances
     * stay readable.
     */
    private static final long serialVersionUID = 5902231847755034741L;
}
