package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Supplier.
 */
public class Supplier extends BaseIdentity {

    private static final long serialVersionUID = -4437153193422106528L;
}
