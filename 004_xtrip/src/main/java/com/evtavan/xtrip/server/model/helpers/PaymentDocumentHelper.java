/*
 * Maps payment document types to numbering categories and finds an organization's payment-document
 * settings. The settings come from the organization itself and, unless strict, fall back to the
 * shared agencies or clients profile according to the organization's type.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.PaymentDocumentType;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.PaymentDocumentsProperties;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PaymentDocumentHelper {

    private static Logger log = LoggerFactory.getLogger(PaymentDocumentHelper.class);

    /**
     * Credit slips and debit slips each have their own consecutive-number category; any other
     * type, or null, gives null.
     */
    public static ConsecutiveNumberCategory getCategory(PaymentDocumentType type) {
        if (type == PaymentDocumentType.CREDIT_SLIP) {
            return ConsecutiveNumberCategory.PAYMENT_DOCUMENT_CREDIT_SLIP;
        } else if (type == PaymentDocumentType.DEBIT_SLIP) {
            return ConsecutiveNumberCategory.PAYMENT_DOCUMENT_DEBIT_SLIP;
        }
        return null;
    }

    /**
     * With strict set, only the organization's own settings are returned, possibly null. Otherwise
     * missing settings, including a reference that does not resolve, fall back to the shared
     * profile for its type.
     */
    public static PaymentDocumentsProperties getPaymentDocumentsProperties(EntityReference<Organization> organization, boolean strict){
        PaymentDocumentsProperties paymentDocumentsProperties = null;
        EntityContainer<Organization> organizationContainer = EntityStorage.get().resolve(organization);
        if(organizationContainer != null){
            paymentDocumentsProperties = organizationContainer.getEntity().getPaymentDocumentProperties();
        }
        if(paymentDocumentsProperties == null && !strict){
            EntityReference<Organization> defaultOrganization = null;
            // Agency is tested first, so an organization of both types uses the all-agencies
            // profile; one of neither type gets no fallback and stays null.
            if (com.evtavan.xtrip.common.model.helpers.ProfileHelper.isOrganizationType(organization, OrganizationType.AGENCY)) {
                defaultOrganization = ProfileDao.findAllAgenciesProfile();
            } else if (com.evtavan.xtrip.common.model.helpers.ProfileHelper.isOrganizationType(organization, OrganizationType.CORPORATE_CLIENT)) {
                defaultOrganization = ProfileDao.findAllClientsProfile();
            }
            // The shared profile may be absent or fail to resolve, which leaves the result null.
            if(defaultOrganization != null) {
                EntityContainer<Organization> defaultOrganizationContainer = EntityStorage.get().resolve(defaultOrganization);
                if (defaultOrganizationContainer != null){
                    paymentDocumentsProperties = defaultOrganizationContainer.getEntity().getPaymentDocumentProperties();
                }
            }
        }
        return paymentDocumentsProperties;
    }
}
