package com.evtavan.xtrip.common.model.support;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Base bug report.
 */
public abstract class BaseBugReport extends BaseEntity {

    private static final long serialVersionUID = -8894251441181537583L;
}
