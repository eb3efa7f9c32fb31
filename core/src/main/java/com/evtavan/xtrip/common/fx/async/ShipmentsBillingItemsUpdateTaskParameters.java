/*
 * Carries the shipment references for a billing-item update as a Serializable value. The list is
 * final and starts empty, so callers add to the list that getShipments returns.
 */
package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.Shipment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shipments whose billing items are brought up to date.
 */
public class ShipmentsBillingItemsUpdateTaskParameters implements Serializable {

    private static final long serialVersionUID = 583668476251539715L;

    private final List<EntityReference<Shipment>> shipments = new ArrayList<>();

    public List<EntityReference<Shipment>> getShipments() {
        return shipments;
    }
}
