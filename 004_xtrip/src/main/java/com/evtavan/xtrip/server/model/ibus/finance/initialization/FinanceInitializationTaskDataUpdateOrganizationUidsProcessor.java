/*
 * Records that the organization named in the context has been processed by adding its uid to the
 * task data's organization uids. The organization-processed routing key provider later checks that
 * same collection.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationTaskData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceInitializationTaskDataUpdateOrganizationUidsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        FinanceInitializationTaskData financeInitializationTaskData = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        // The task data outlives a stop, so uids added here carry over into a resumed run, and
        // those organizations are then routed as already processed.
        financeInitializationTaskData.getOrganizationUids().add(organization.getUid());
        log.debug(String.format("organization %s is processed", organization));
    }
}
