package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Finance initialization task configuration.
 */
public class FinanceInitialization2TaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -3076650686646143404L;
}
