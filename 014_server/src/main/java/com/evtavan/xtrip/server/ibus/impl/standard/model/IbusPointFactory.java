/*
 * Common base for endpoint factories, which report the endpoint type they build.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.model;

import com.evtavan.xtrip.server.ibus.model.EndpointType;

public interface IbusPointFactory {

    EndpointType getType();

}
