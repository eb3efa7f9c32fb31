/*
 * Abstract base for setup handlers that read resources relative to an optional base URL. The URL
 * stays null until setBaseResourceUrl is called, and a subclass decides where to look when it is
 * null.
 */
package com.evtavan.xtrip.server.update.db;

import java.net.URL;

public abstract class BaseResourceSetupUpdateHandler
        implements
        SetupUpdateHandler {

    private URL baseResourceUrl;

    public BaseResourceSetupUpdateHandler() {
        super();
    }

    public void setBaseResourceUrl(URL value) {
        this.baseResourceUrl = value;
    }

    public URL getBaseResourceUrl() {
        return baseResourceUrl;
    }
}
