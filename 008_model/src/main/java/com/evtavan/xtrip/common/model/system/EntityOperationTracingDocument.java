package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Entity operation tracing document.
 */
public class EntityOperationTracingDocument extends BaseEntity {

    private static final long serialVersionUID = -3762273867850049872L;
}
