package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Shipment operation product batch.
 */
public class ShipmentOperationProductBatch extends BaseIdentity {

    private static final long serialVersionUID = -2038069333996897396L;
}
