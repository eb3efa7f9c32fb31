package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Delete versions task configuration.
 */
public class DeleteVersionsTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -3435315865941878245L;
}
