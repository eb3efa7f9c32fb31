package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Finance clear task configuration.
 */
public class FinanceClearTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 2547798368235745060L;
}
