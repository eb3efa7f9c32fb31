/*
 * Anything on the bus that can report its node description.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.model;

import com.evtavan.xtrip.server.ibus.model.BaseNodeDescription;

public interface IbusElement {
    BaseNodeDescription getDescription();
}
