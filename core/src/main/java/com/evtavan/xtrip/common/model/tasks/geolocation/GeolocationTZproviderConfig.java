/*
 * Abstract base for the time-zone provider configurations; it adds no state to BaseIdentity, and
 * subclasses such as IataTZmapProviderConfig supply the fields and their XML mapping.
 */
package com.evtavan.xtrip.common.model.tasks.geolocation;

import com.evtavan.xtrip.common.model.BaseIdentity;

import org.w3c.dom.Element;

/**
 * GeolocationTZproviderConfig
 */
public abstract class GeolocationTZproviderConfig extends BaseIdentity {

    private static final long serialVersionUID = 24554397275187691L;

    protected GeolocationTZproviderConfig() {
        super();
    }

    protected GeolocationTZproviderConfig(String uid) {
        super(uid);
    }
}
