package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Finance documents commission data.
 */
public class FinanceDocumentsCommissionData extends BaseIdentity {

    private static final long serialVersionUID = -578319745654625921L;
}
