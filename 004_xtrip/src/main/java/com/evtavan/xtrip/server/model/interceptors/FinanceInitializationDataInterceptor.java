/*
 * Saving an Organization, or any of its subtypes, can create a FinanceInitializationData record
 * for it. The code first asks FinanceHelper for existing initialization data, then resolves the
 * organization's chart of accounts settings. A new record dated today is created only when no data
 * exists yet and the settings are present and not disabled. The organization counts as new when
 * the storage's local operation context holds no old container for it.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationData;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FinanceInitializationDataInterceptor implements EntityInterceptor {

    static final Logger log = LoggerFactory.getLogger(FinanceInitializationDataInterceptor.class);

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // isAssignableFrom also admits subclasses of Organization, unlike an equals check on the
        // class.
        if (Organization.class.isAssignableFrom(data.getEntityType())) {
            EntityContainer<Organization> organizationContainer = (EntityContainer<Organization>) data;
            EntityContainer<Organization> oldOrgCtr = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
            boolean isCreating = oldOrgCtr == null;
            log.debug(String.format("finance initialization data %s -> save", getTitle(organizationContainer.toReference())));
            EntityReference<FinanceInitializationData> initializationDataReference = FinanceHelper.getFinanceInitializationData(organizationContainer.toReference());
            log.info(String.format("finance initialization data %s -> save -> finance initialization data found %s", getTitle(organizationContainer.toReference()), String.valueOf(initializationDataReference != null)));
            // Returning whenever a reference is found keeps repeated saves from adding a second
            // record next to one that FinanceHelper already finds.
            if (initializationDataReference != null) {
                return;
            }
            // A null container, checked below, means the organization is left without
            // initialization data.
            EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = EntityStorage.get().resolve(FinanceHelper.getChartOfAccountsSettings(organizationContainer, false));
            log.info(String.format("finance initialization data %s -> save -> chart of accounts settings found %s", getTitle(organizationContainer.toReference()), String.valueOf(chartOfAccountsSettingsContainer != null)));
            if (chartOfAccountsSettingsContainer == null) {
                return;
            }
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            if (FinanceHelper.isChartOfAccountsSettingsDisabled(chartOfAccountsSettings)) {
                log.info(String.format("finance initialization data %s -> save -> chart of accounts settings disabled", getTitle(organizationContainer.toReference())));
                return;
            }
            log.info(String.format("finance initialization data %s -> save -> creating data", getTitle(organizationContainer.toReference())));
            FinanceInitializationData initializationData = new FinanceInitializationData();
            initializationData.setOrganization(organizationContainer.toReference());
            initializationData.setDate(MiscUtil.clearTime(new Date()));
            // An organization that already existed before this save keeps the flag at its default.
            // Only an organization created in this same operation is marked as using the new
            // finance module only.
            if (isCreating) {
                initializationData.setUseNewFinanceModuleOnly(true);
            }
            EntityContainer<FinanceInitializationData> financeInitializationDataContainer = EntityContainer.create(initializationData);
            // Stores this interceptor's class name as the data source in the new container's
            // version info.
            financeInitializationDataContainer.getVersionInfo().setDataSource("FinanceInitializationDataInterceptor");
            // Saved inside the organization's own save, with true as the second argument. The UID
            // is read for the log only after the save.
            EntityStorage.get().save(financeInitializationDataContainer, true);
            log.info(String.format("finance initialization data %s -> saved -> %s", getTitle(organizationContainer.toReference()), financeInitializationDataContainer.getUid()));
        }

    }

    /**
     * Builds the reference's string form followed by its UID in parentheses, for the log messages
     * only.
     */
    private String getTitle(EntityReference<Organization> organization) {
        return String.format("%s (%s)", organization, organization.getUid());
    }
}
