/*
 * Saves a FinanceInitializationData entity for an organization, holding the organization reference
 * and the operation date taken from the context. The organization's chart of accounts settings are
 * looked up first. Nothing is saved when there are no settings or when FinanceHelper reports them
 * disabled.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationData;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class FinanceCreateCreateFinanceInitializationDataProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        // OPERATION_DATE is read as mandatory, so a step that puts it into the context, such as
        // the operation date calculation, has to run before this one.
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);

        // Here the settings are resolved from storage, unlike the customer balances step, which
        // reads them from the context.
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = EntityStorage.get().resolve(FinanceHelper.getChartOfAccountsSettings(organization, false));
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            if (FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) {
                return;
            }

            FinanceInitializationData data = new FinanceInitializationData();
            data.setOrganization(organization);
            data.setDate(operationDate);
            // The new entity is wrapped in a fresh container before being saved.
            EntityStorage.get().save(EntityContainer.create(data), true);

            log.debug("finance initialization data created " + operationDate);
        }
    }
}
