package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;

/**
 * Event notification recipient.
 */
public class EventNotificationRecipient extends BaseIdentity {

    private static final long serialVersionUID = 96571051776047305L;
}
