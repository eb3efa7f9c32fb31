package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Shipment holder.
 */
public class ShipmentHolder extends BaseIdentity {

    private static final long serialVersionUID = -2323031138268171839L;
}
