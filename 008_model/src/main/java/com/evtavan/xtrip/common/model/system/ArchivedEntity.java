package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Archived entity.
 */
public class ArchivedEntity extends BaseIdentity {

    private static final long serialVersionUID = -2638535135997915847L;
}
