/*
 * Routes a message by whether the organization in the context has already been handled in this
 * run. It looks up the organization reference's uid in the task data's organization uids and
 * answers "YES" when it is present and "NO" otherwise. Because stopped task data is kept on
 * resume, a resumed run can use this key to skip organizations it had already finished.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationTaskData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FinanceInitializationTaskDataOrganizationProcessedRoutingKeyProvider extends BaseRoutingKeyProvider {

    private final transient Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        FinanceInitializationTaskData financeInitializationTaskData = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        // The membership test runs once for the log message and again for the result. Both calls
        // read the same task data, so they agree unless the data changes between them.
        log.debug(financeInitializationTaskData.getOrganizationUids().contains(organization.getUid())
                ? String.format("organization %s was processed", organization) : String.format("organization %s was not processed", organization));
        return financeInitializationTaskData.getOrganizationUids().contains(organization.getUid()) ?
                "YES" : "NO";
    }
}
