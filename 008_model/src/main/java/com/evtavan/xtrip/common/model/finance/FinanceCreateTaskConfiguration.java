package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Finance create task configuration.
 */
public class FinanceCreateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 631983691297165261L;
}
