package com.evtavan.xtrip.common.model.system.migration;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Migration task configuration.
 */
public class MigrationTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 871304593632571990L;
}
