/*
 * Carries one finance document reference and the shipment references to attach to or detach from
 * it, as a Serializable value. The document has a setter, while the shipment list is final, starts
 * empty and is filled through getShipments.
 */
package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shipments to attach to (or detach from) a finance document.
 */
public class ShipmentsAttachTaskParameters implements Serializable {

    private static final long serialVersionUID = 232225373122805281L;

    private EntityReference<FinanceDocument> financeDocument;
    private final List<EntityReference<Shipment>> shipments = new ArrayList<>();

    public EntityReference<FinanceDocument> getFinanceDocument() {
        return financeDocument;
    }

    public void setFinanceDocument(EntityReference<FinanceDocument> value) {
        financeDocument = value;
    }

    public List<EntityReference<Shipment>> getShipments() {
        return shipments;
    }
}
