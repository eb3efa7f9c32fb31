/*
 * Resolves the supplier and customer organizations of a booked product under one contract
 * relation, and loads each one's chart-of-accounts settings for later finance steps. The product
 * handler registered for the product's class supplies the sales chain. GeneralProductHelper picks
 * the parties from that chain by the relation's description. Settings are looked up by the
 * organization's compound key, falling back to the shared all-agencies or all-clients profile for
 * agency and corporate client organizations. All four results are written to the message context,
 * null where a step found nothing, so later processors must read them after this one runs.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceLoadSettingsElementProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        // Product and contract relation are read from keys filled by earlier steps; the relation's
        // description is what selects both parties below.
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        GeneralProductContractRelationData contractRelationData = context.getMandatoryObject(IBusFinanceContextKeys.CONTRACT_RELATION_DATA);
        // The handler is looked up by the product's runtime class; when none is registered, both
        // lookup blocks are skipped and all four context values are stored as null.
        ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(product.getClass());
        //setup supplierReference and supplierChartOfAccountsSettingsContainer stored in context
        EntityReference<Organization> supplierReference = null;
        EntityContainer<BaseSystemSettings> supplierChartOfAccountsSettingsContainer = null;
        if (productHandler != null) {
            SalesChain salesChain = productHandler.getSalesChain(product);
            // The supplier is chosen from the sales chain according to the relation description; a
            // null result leaves the supplier settings null without any lookup.
            supplierReference = GeneralProductHelper.getContractRelationSupplier(contractRelationData.getDescription(), salesChain);
            if (supplierReference != null) {
                // Organization-specific settings first: the compound key built from the supplier
                // reference is matched against the compoundKey property of
                // BasicSystemSettingsIndex.
                supplierChartOfAccountsSettingsContainer = EntityStorage.get().find(
                        BasicSystemSettingsIndex.class,
                        BasicSystemSettingsIndex.Property.compoundKey.name(),
                        FinanceHelper.getChartOfAccountsSettingsCompoundKey(supplierReference));
                // The fallback runs only when the organization has no settings of its own.
                // Example: an agency supplier with no entry gets the settings stored under the
                // all-agencies profile's key, while an organization that is neither agency nor
                // corporate client keeps null.
                if (supplierChartOfAccountsSettingsContainer == null) {
                    if (ProfileHelper.isOrganizationType(supplierReference, OrganizationType.AGENCY)) {
                        // If the shared profile itself is not found, the settings stay null rather
                        // than the step failing.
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
        }
        // Supplier values are stored before the customer is resolved, even when null, so both
        // supplier keys are written on every run.
        context.putObject(IBusFinanceContextKeys.SUPPLIER_REFERENCE, supplierReference);
        context.putObject(IBusFinanceContextKeys.SUPPLIER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER, supplierChartOfAccountsSettingsContainer);
        //setup customerReference and customerChartOfAccountsSettingsContainer stored in context
        EntityReference<Organization> customerReference = null;
        EntityContainer<BaseSystemSettings> customerChartOfAccountsSettingsContainer = null;
        if (productHandler != null) {
            // The sales chain is fetched again here because the supplier block's local variable is
            // out of scope.
            SalesChain salesChain = productHandler.getSalesChain(product);
            // For a CLIENT contract the customer is the booking file's customer profile, reached
            // through the product's reservation; for any other contract type it comes from the
            // sales chain, like the supplier.
            customerReference = GeneralProductHelper.getContractType(contractRelationData.getDescription()) ==
                    ContractType.CLIENT ? product.getReservation().getBookingFile().getCustomerProfile() :
                    GeneralProductHelper.getContractRelationCustomer(contractRelationData.getDescription(), salesChain);
            if (customerReference != null) {
                customerChartOfAccountsSettingsContainer = EntityStorage.get().find(
                        BasicSystemSettingsIndex.class,
                        BasicSystemSettingsIndex.Property.compoundKey.name(),
                        FinanceHelper.getChartOfAccountsSettingsCompoundKey(customerReference));
                // Same fallback as for the supplier: agency customers use the all-agencies profile
                // settings, corporate clients the all-clients profile settings, and any other type
                // stays null.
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
        }
        // Customer values are written under their own keys whatever the lookup found.
        context.putObject(IBusFinanceContextKeys.CUSTOMER_REFERENCE, customerReference);
        context.putObject(IBusFinanceContextKeys.CUSTOMER_CHART_OF_ACCOUNTS_SETTINGS_CONTAINER, customerChartOfAccountsSettingsContainer);
    }
}
