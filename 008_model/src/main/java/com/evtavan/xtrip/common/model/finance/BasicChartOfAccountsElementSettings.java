package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Basic chart of accounts element settings.
 */
public class BasicChartOfAccountsElementSettings extends BaseEntity {

    private static final long serialVersionUID = -510589072855878039L;
}
