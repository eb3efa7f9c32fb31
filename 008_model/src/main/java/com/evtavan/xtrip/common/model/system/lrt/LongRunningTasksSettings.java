package com.evtavan.xtrip.common.model.system.lrt;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Long running tasks settings.
 */
public class LongRunningTasksSettings extends BaseEntity {

    private static final long serialVersionUID = 4271483437407877275L;
}
