package com.evtavan.xtrip.common.model.export;

/**
 * Delivery of export data by HTTP requests to the url.
 */
public class HttpConnectionSettings extends BaseConnectionSettings {

    /**
     * There are no fields of its own. Keep serialVersionUID fixed for stored serialized instances.
     */
    private static final long serialVersionUID = -2270593389201437756L;
}
