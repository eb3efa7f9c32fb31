/*
 * Loads chart-of-accounts settings for the three organizations named by a transaction data holder:
 * its organization, supplier and customer. Each party goes through the same steps in turn. The
 * step takes the reference from the holder and looks up settings by that organization's compound
 * key. If none exist, it falls back to the shared all-agencies or all-clients profile according to
 * the organization's type. Each reference and its settings container are then written to the
 * context under their own keys, null where the reference or settings are missing. The supplier and
 * customer keys are the same ones FinanceLoadSettingsElementProcessor writes from a product.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.TransactionDataHolder;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceLoadTransactionDataHolderChartOfAccountsSettingsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        // The holder is the only input; no product handler or sales chain is involved, so the
        // parties are taken as the holder stores them.
        TransactionDataHolder transactionDataHolder = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER);
        //setup organizationReference and organizationChartOfAccountsSettingsContainer stored in context
        EntityReference<Organization> organizationReference = transactionDataHolder.getOrganization();
        EntityContainer<BaseSystemSettings> organizationChartOfAccountsSettingsContainer = null;
        if (organizationReference != null) {
            // Direct lookup: the compound key derived from the organization reference is matched
            // on the compoundKey property of BasicSystemSettingsIndex.
            organizationChartOfAccountsSettingsContainer = EntityStorage.get().find(
                    BasicSystemSettingsIndex.class,
                    BasicSystemSettingsIndex.Property.compoundKey.name(),
                    FinanceHelper.getChartOfAccountsSettingsCompoundKey(organizationReference));
            // The fallback runs only when the organization has no settings of its own. The agency
            // check comes first; an organization of neither type, or a missing shared profile,
            // leaves the container null.
            if (organizationChartOfAccountsSettingsContainer == null) {
                if (ProfileHelper.isOrganizationType(organizationReference, OrganizationType.AGENCY)) {
                    // Example: an agency with no settings of its own gets the container stored
                    // under the all-agencies profile's compound key.
                    EntityReference<Organization> allAgenciesProfileReference = ProfileDao.findAllAgenciesProfile();
                    if (allAgenciesProfileReference != null) {
                        organizationChartOfAccountsSettingsContainer = EntityStorage.get().find(
                                BasicSystemSettingsIndex.class,
                                BasicSystemSettingsIndex.Property.compoundKey.name(),
                                FinanceHelper.getChartOfAccountsSettingsCompoundKey(allAgenciesProfileReference));
                    }
                } else if (ProfileHelper.isOrganizationType(organizationReference, OrganizationType.CORPORATE_CLIENT)) {
                    // Corporate clients fall back to the all-clients profile's settings in the
                    // same way.
                    EntityReference<Organization> allClientsProfileReference = ProfileDao.findAllClientsProfile();
                    if (allClientsProfileReference != null) {
                        organizationChartOfAccountsSettingsContainer = EntityStorage.get().find(
                                BasicSystemSettingsIndex.class,
                                BasicSystemSettingsIndex.Property.compoundKey.name(),
                                FinanceHelper.getChartOfAccountsSettingsCompoundKey(allClientsProfileReference));
                    }
                }
            }
        }
        // Organization values are stored before the supplier is examined; each pair is written
        // whatever the lookup found.
        context.putObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE, organizationReference);
        context.putObject(IBusFinanceContextKeys.ORGANIZATION_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER, organizationChartOfAccountsSettingsContainer);
        //setup supplierReference and supplierChartOfAccountsSettingsContainer stored in context
        EntityReference<Organization> supplierReference = transactionDataHolder.getSupplier();
        EntityContainer<BaseSystemSettings> supplierChartOfAccountsSettingsContainer = null;
        if (supplierReference != null) {
            supplierChartOfAccountsSettingsContainer = EntityStorage.get().find(
                    BasicSystemSettingsIndex.class,
                    BasicSystemSettingsIndex.Property.compoundKey.name(),
                    FinanceHelper.getChartOfAccountsSettingsCompoundKey(supplierReference));
            // Own settings missing: an agency supplier takes the all-agencies settings, a
            // corporate client supplier the all-clients settings, and any other supplier keeps
            // null.
            if (supplierChartOfAccountsSettingsContainer == null) {
                if (ProfileHelper.isOrganizationType(supplierReference, OrganizationType.AGENCY)) {
                    EntityReference<Organization> allAgenciesProfileReference = ProfileDao.findAllAgenciesProfile();
                    if (allAgenciesProfileReference != null) {
                        supplierChartOfAccountsSettingsContainer = EntityStorage.get().find(
                                BasicSystemSettingsIndex.class,
                                BasicSystemSettingsIndex.Property.compoundKey.name(),
                                FinanceHelper.getChartOfAccountsSettingsCompoundKey(allAgenciesProfileReference));
                    }
                } else if (ProfileHelper.isOrganizationType(supplierReference, OrganizationType.CORPORATE_CLIENT)) {
                    EntityReference<Organization> allClientsProfileReference = ProfileDao.findAllClientsProfile();
                    if (allClientsProfileReference != null) {
                        supplierChartOfAccountsSettingsContainer = EntityStorage.get().find(
                                BasicSystemSettingsIndex.class,
                                BasicSystemSettingsIndex.Property.compoundKey.name(),
                                FinanceHelper.getChartOfAccountsSettingsCompoundKey(allClientsProfileReference));
                    }
                }
            }
        }
        // Written under the same supplier keys that FinanceLoadSettingsElementProcessor uses.
        context.putObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE, supplierReference);
        context.putObject(IBusFinanceContextKeys.SUPPLIER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER, supplierChartOfAccountsSettingsContainer);
        //setup customerReference and customerChartOfAccountsSettingsContainer stored in context
        EntityReference<Organization> customerReference = transactionDataHolder.getCustomer();
        EntityContainer<BaseSystemSettings> customerChartOfAccountsSettingsContainer = null;
        if (customerReference != null) {
            customerChartOfAccountsSettingsContainer = EntityStorage.get().find(
                    BasicSystemSettingsIndex.class,
                    BasicSystemSettingsIndex.Property.compoundKey.name(),
                    FinanceHelper.getChartOfAccountsSettingsCompoundKey(customerReference));
            // As above: own settings first, then the agency or corporate client shared profile,
            // otherwise null.
            if (customerChartOfAccountsSettingsContainer == null) {
                if (ProfileHelper.isOrganizationType(customerReference, OrganizationType.AGENCY)) {
                    EntityReference<Organization> allAgenciesProfileReference = ProfileDao.findAllAgenciesProfile();
                    if (allAgenciesProfileReference != null) {
                        customerChartOfAccountsSettingsContainer = EntityStorage.get().find(
                                BasicSystemSettingsIndex.class,
                                BasicSystemSettingsIndex.Property.compoundKey.name(),
                                FinanceHelper.getChartOfAccountsSettingsCompoundKey(allAgenciesProfileReference));
                    }
                } else if (ProfileHelper.isOrganizationType(customerReference, OrganizationType.CORPORATE_CLIENT)) {
                    EntityReference<Organization> allClientsProfileReference = ProfileDao.findAllClientsProfile();
                    if (allClientsProfileReference != null) {
                        customerChartOfAccountsSettingsContainer = EntityStorage.get().find(
                                BasicSystemSettingsIndex.class,
                                BasicSystemSettingsIndex.Property.compoundKey.name(),
                                FinanceHelper.getChartOfAccountsSettingsCompoundKey(allClientsProfileReference));
                    }
                }
            }
        }
        // Customer reference and settings are stored unconditionally, completing the three pairs
        // this step provides.
        context.putObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE, customerReference);
        context.putObject(IBusFinanceContextKeys.CUSTOMER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER, customerChartOfAccountsSettingsContainer);
    }
}
