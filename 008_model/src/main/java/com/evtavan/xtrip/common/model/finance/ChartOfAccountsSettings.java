package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Chart of accounts settings.
 */
public class ChartOfAccountsSettings extends BaseEntity {

    private static final long serialVersionUID = 7969036378000981823L;
}
