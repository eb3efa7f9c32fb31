package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Result of deleting entities.
 */
public abstract class BaseDeleteEntitiesResult extends BaseIdentity {

    private static final long serialVersionUID = 3246177716420644250L;
}
