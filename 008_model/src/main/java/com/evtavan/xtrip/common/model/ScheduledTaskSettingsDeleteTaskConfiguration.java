package com.evtavan.xtrip.common.model;


/**
 * Scheduled task settings delete task configuration.
 */
public class ScheduledTaskSettingsDeleteTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 438950438183388782L;
}
