package com.evtavan.xtrip.common.model.system;

/**
 * Base poller settings.
 */
public class BasePollerSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 3658824519657953985L;
}
