/*
 * Declares an entity type that adds nothing to BaseEntity except its own serialization version id.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Finance initialization task configuration.
 */
public class FinanceInitializationTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 1903665404841499264L;
}
