/*
 * Records the current organization's uid in the task data once that organization has been handled.
 * The proceed routing check consults these uids and answers NO for an organization already listed.
 * The task data and the organization reference must both be in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceUpdateBalancesTaskData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceUpdateBalancesTaskDataUpdateOrganizationUidsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        FinanceUpdateBalancesTaskData taskData = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        taskData.getOrganizationUids().add(organization.getUid());
        log.debug(String.format("organization %s is processed", organization));
    }
}
