package com.evtavan.xtrip.common.model.finance.document;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Parameters of the task creating finance documents from a shipment.
 */
public class FinanceDocumentsCreateFromShipmentTaskParameters extends BaseIdentity {

    private static final long serialVersionUID = 2253055754585077190L;
}
