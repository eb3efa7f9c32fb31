package com.evtavan.xtrip.common.model;


/**
 * Long running task delete task configuration.
 */
public class LongRunningTaskDeleteTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 330150230293006020L;
}
