/*
 * Static conversions shared by the finance export processors. One builds a contract export from a
 * contract container plus optional per-customer contract details; the other builds a payer export
 * from a reference that may point to an organization or a person. Both take the entity storage
 * context to resolve the organizations and persons they reference.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.export.finance.v2.BasicOrganizationExport;
import com.evtavan.xtrip.common.model.export.finance.v2.BasicPersonExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinanceContractExport;
import com.evtavan.xtrip.common.model.export.finance.v2.FinancePayerExport;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

class FinanceExportHelper {

    public static final String CREATION_DATE = "${creationDate}";
    public static final String NUMBER = "${number}";

    /**
     * Returns null when the container is empty. Number, dates and customer come from
     * contractCustomerInfo when it is given; otherwise they come from the contract itself, but
     * only when its isNewModel is true, and they stay unset for other contracts. Supplier, uid,
     * name and types always come from the contract.
     */
    static FinanceContractExport convertContract(EntityContainer<Contract> contactContainer,
                                                 ContractCustomerInfo contractCustomerInfo,
                                                 EntityStorageContext storageContext) {

        if(EntityStorageHelper.isEmpty(contactContainer)){
            return null;
        }
        FinanceContractExport contractExport = new FinanceContractExport();
        Contract contract = contactContainer.getEntity();
        contractExport.setUid(contract.getUid());
        contractExport.setName(contract.getName());
        contractExport.setContractType(MetadataBasedExportHelper.convertEnum(contract.getContractType()));
        contractExport.setAgreementType(MetadataBasedExportHelper.convertEnum(contract.getAgreementType()));
        contractExport.setAgreementType(MetadataBasedExportHelper.convertEnum(contract.getAgreementType()));
        // A contract without a payment currency is exported with DictHelper.getEquivCurrency
        // instead.
        if (contract.getPaymentCurrency() != null) {
            contractExport.setCurrency(contract.getPaymentCurrency());
        } else {
            contractExport.setCurrency(DictHelper.getEquivCurrency());
        }
        if (contractCustomerInfo != null) {
            contractExport.setNumber(contractCustomerInfo.getNumber());
            contractExport.setIssueDate(contractCustomerInfo.getIssueDate());
            contractExport.setStartDate(contractCustomerInfo.getStartDate());
            contractExport.setEndDate(contractCustomerInfo.getEndDate());
            contractExport.setCustomer(MetadataBasedExportHelper.convertBasicOrganization(contractCustomerInfo.getCustomer(), storageContext));
        } else {
            if (contract.isNewModel()) {
                contractExport.setNumber(contract.getNumber());
                contractExport.setIssueDate(contract.getIssueDate());
                contractExport.setStartDate(contract.getStartDate());
                contractExport.setEndDate(contract.getEndDate());
                contractExport.setCustomer(MetadataBasedExportHelper.convertBasicOrganization(contract.getCustomer(), storageContext));
            }
        }
        contractExport.setSupplier(MetadataBasedExportHelper.convertBasicOrganization(contract.getSupplier(), storageContext));
        return contractExport;
    }

    /**
     * Returns null for a null reference. The uid and the simple class name of the referenced type
     * are always set. Organization or person details are added depending on which class the
     * referenced type is assignable to, and a type that is neither gets only those two fields.
     */
    static FinancePayerExport convertPayer(EntityReference<? extends BaseProfile> reference, EntityStorageContext context) {
        if (reference == null) {
            return null;
        }
        FinancePayerExport payerExport = new FinancePayerExport();
        payerExport.setUid(reference.getUid());
        payerExport.setType(reference.getType().getSimpleName());
        // The cast is guarded by the isAssignableFrom check, which is why the unchecked warning is
        // suppressed.
        if (Organization.class.isAssignableFrom(reference.getType())) {
            @SuppressWarnings("unchecked")
            EntityReference<Organization> payerOrg = (EntityReference<Organization>) reference;
            BasicOrganizationExport organizationExport = MetadataBasedExportHelper.convertBasicOrganization(payerOrg, context);
            payerExport.setCode(organizationExport.getCode());
            payerExport.setRegistrationId(organizationExport.getRegistrationId());
            payerExport.setKpp(organizationExport.getKpp());
            payerExport.setForeign(organizationExport.getForeign());
            // Clearing before addAll replaces the list contents rather than appending, so the
            // names mirror the organization export exactly.
            payerExport.getShortName().clear();
            payerExport.getShortName().addAll(organizationExport.getShortName());
            payerExport.getFullName().clear();
            payerExport.getFullName().addAll(organizationExport.getFullName());
            payerExport.setBeneficiaryCode(organizationExport.getBeneficiaryCode());
        }
        // This is a separate if, not an else branch, so the person check runs even after the
        // organization branch; each branch sets the code field.
        if (Person.class.isAssignableFrom(reference.getType())) {
            @SuppressWarnings("unchecked")
            EntityReference<Person> payerPer = (EntityReference<Person>) reference;
            BasicPersonExport personExport = MetadataBasedExportHelper.convertBasicPerson(payerPer, context);
            payerExport.setCode(personExport.getCode());
            // The person's four name lists are copied the same way, each cleared first so that
            // only this person's values remain.
            payerExport.getLastName().clear();
            payerExport.getLastName().addAll(personExport.getLastName());
            payerExport.getFirstName().clear();
            payerExport.getFirstName().addAll(personExport.getFirstName());
            payerExport.getSecondName().clear();
            payerExport.getSecondName().addAll(personExport.getSecondName());
            payerExport.getMiddleName().clear();
            payerExport.getMiddleName().addAll(personExport.getMiddleName());
        }
        return payerExport;
    }
}
