package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Entity operation tracing document part.
 */
public class EntityOperationTracingDocumentPart extends BaseEntity {

    private static final long serialVersionUID = -4065507484391153619L;
}
