/*
 * Supplies the Organization-specific parts of the shared profile finance document settings
 * migration: the entity type, and where an organization keeps its finance and payment document
 * properties.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentsProperties;

public class OrganizationFinanceDocumentSettingsMigrationTask extends BaseProfileFinanceDocumentSettingsMigrationTask<Organization> {


    @Override
    protected Class getType() {
        return Organization.class;
    }

    /**
     * Both getters read the property objects directly from the given organization.
     */
    @Override
    protected FinanceDocumentsProperties getFinanceDocumentsProperties(Organization profile) {
        return profile.getFinanceDocumentProperties();
    }

    @Override
    protected PaymentDocumentsProperties getPaymentDocumentsProperties(Organization profile) {
        return profile.getPaymentDocumentProperties();
    }
}
