/*
 * Decides whether the current organization should still be processed. It answers NO when the
 * long-running task has been asked to stop or when the organization's uid is already recorded in
 * the task data, and YES otherwise. The step that adds uids to the task data after each
 * organization feeds this check.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceUpdateBalancesTaskData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

public class FinanceUpdateBalancesProceedRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        LongRunningTaskCallback callback = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
        FinanceUpdateBalancesTaskData taskData = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        log.debug(callback.isToBeStopped() ? "task stop was requested" : "task stop was not requested");
        // The stop check comes first, so a requested stop wins even for organizations not yet
        // processed.
        if (callback.isToBeStopped()) return "NO";
        log.debug(taskData.getOrganizationUids().contains(organization.getUid()) ? String.format("organization %s was processed", organization) : String.format("organization %s was not processed", organization));
        // With uids {A, B} recorded, organization B gives NO and organization C gives YES.
        return taskData.getOrganizationUids().contains(organization.getUid()) ? "NO" : "YES";
    }
}
