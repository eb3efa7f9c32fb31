/*
 * Copies an Organization taken from the message context into the OrganizationExport object also
 * placed there, field by field, building an export counterpart for each nested item. process reads
 * the target export, the organization and an optional organization container from the context.
 * Enum, dictionary, localized-string and person values go through the static
 * MetadataBasedExportHelper functions. One bank-account mapping serves both the organization's own
 * accounts and the finance documents' account. When the container is present, contracts that name
 * the organization as customer or supplier are looked up in entity storage and appended to the
 * export last.
 */
package com.evtavan.xtrip.server.model.export.standard.organization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.profile.v2.AddressExport;
import com.evtavan.xtrip.common.model.export.profile.v2.BankAccountExport;
import com.evtavan.xtrip.common.model.export.profile.v2.BillingItemSettingsExport;
import com.evtavan.xtrip.common.model.export.profile.v2.CommunicationExport;
import com.evtavan.xtrip.common.model.export.profile.v2.CostCodePropertiesExport;
import com.evtavan.xtrip.common.model.export.profile.v2.FinanceDocumentSettingsExport;
import com.evtavan.xtrip.common.model.export.profile.v2.FinanceDocumentsPropertiesExport;
import com.evtavan.xtrip.common.model.export.profile.v2.ManagerExport;
import com.evtavan.xtrip.common.model.export.profile.v2.OrganizationContractExport;
import com.evtavan.xtrip.common.model.export.profile.v2.OrganizationExport;
import com.evtavan.xtrip.common.model.export.profile.v2.ProfileKeyContactPersonExport;
import com.evtavan.xtrip.common.model.export.profile.v2.SabreProfileCommand1FnbtsExport;
import com.evtavan.xtrip.common.model.export.profile.v2.SabreProfileCommand2OsiExport;
import com.evtavan.xtrip.common.model.export.profile.v2.SabreProfileCommand3WtExport;
import com.evtavan.xtrip.common.model.export.profile.v2.SabreProfileCommand4SSRExport;
import com.evtavan.xtrip.common.model.export.profile.v2.SabreProfileLineExport;
import com.evtavan.xtrip.common.model.export.profile.v2.WorkModeExport;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.BankAccount;
import com.evtavan.xtrip.common.model.profile.BillingItemSettings;
import com.evtavan.xtrip.common.model.profile.BillingItemsSplitParameterType;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndex;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.IBusProfileContextKeys;
import com.evtavan.xtrip.common.model.profile.Manager;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.ProfileKeyContactPerson;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand1Fnbts;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand3Wt;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand4SSR;
import com.evtavan.xtrip.common.model.profile.SabreProfileLine;
import com.evtavan.xtrip.common.model.profile.WorkMode;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;

import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertDictionary;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertEnum;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertL10nStringCollection;
import static com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper.convertPerson;

/**
 * Обычные значения организации
 */
public class OrganizationExportFillHeaderProcessor extends BaseProcessor {
    /**
     * Fills the export in place and returns nothing, so callers read the result from the same
     * OrganizationExport they put in the context. Most collection fields are appended to, never
     * cleared, so the export's lists must start empty for them to mirror the organization exactly.
     * The four split-type lists are the exception and are cleared before filling.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {

        // The export object and the organization are read with getMandatoryObject. The container
        // below is read with plain getObject and may be null.
        OrganizationExport orgDto = (OrganizationExport) ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        Organization organization = (Organization) ctx.getMandatoryObject(IBusProfileContextKeys.ORGANIZATION);
        // The container is looked up by the key's name() string rather than by the key itself. It
        // is used only for the contract search at the end, and a null here just skips that step.
        EntityContainer<Organization> organizationCtr = (EntityContainer<Organization>) ctx.getObject(IBusProfileContextKeys.ORGANIZATION_CONTAINER.name());
        orgDto.setCode(organization.getCode());
        // The helper's result is not assigned. It writes into the collection that the export
        // getter hands it, so the getter must return a live collection rather than a copy.
        convertL10nStringCollection(orgDto.getShortName(), organization.getShortName());
        convertL10nStringCollection(orgDto.getFullName(), organization.getFullName());
        // Dictionary values such as the legal form go through convertDictionary and are set as
        // single references.
        orgDto.setLegalForm(convertDictionary(organization.getLegalForm()));
        // Each manager becomes one new ManagerExport. An empty managers list adds nothing, and two
        // equal managers produce two entries.
        for (Manager mgr : organization.getManagers()) {
            ManagerExport managerExport = new ManagerExport();
            managerExport.setName(mgr.getName());
            managerExport.setType(convertEnum(mgr.getType()));
            orgDto.getManagers().add(managerExport);
        }
        // Start and finish times are copied unchanged. Only the mode type is converted, through
        // convertEnum.
        for (WorkMode workMode : organization.getWorkModes()) {
            WorkModeExport workModeExport = new WorkModeExport();
            workModeExport.setFinishTime(workMode.getFinishTime());
            workModeExport.setStartTime(workMode.getStartTime());
            workModeExport.setWorkModeType(convertEnum(workMode.getWorkModeType()));
            orgDto.getWorkModes().add(workModeExport);
        }

        //Convert addresses
        for(Address address : organization.getAddresses()){
            // Every localized address part is filled through convertL10nStringCollection, and
            // city, country, delivery region and metro station become dictionary references.
            // Dates, notes, PO box and zip are copied as they are.
            AddressExport addressExport = new AddressExport();
            convertL10nStringCollection(addressExport.getAddress(), address.getAddress());
            addressExport.setAddressType(convertEnum(address.getAddressType()));
            addressExport.setStartDate(address.getStartDate());
            addressExport.setEndDate(address.getEndDate());
            convertL10nStringCollection(addressExport.getBuilding(), address.getBuilding());
            addressExport.setCity(convertDictionary(address.getCity()));
            addressExport.setCountry(convertDictionary(address.getCountry()));
            addressExport.setDeliveryRegion(convertDictionary(address.getDeliveryRegion()));
            convertL10nStringCollection(addressExport.getDistrict(), address.getDistrict());
            convertL10nStringCollection(addressExport.getFlat(), address.getFlat());
            convertL10nStringCollection(addressExport.getHouse(), address.getHouse());
            convertL10nStringCollection(addressExport.getHousing(), address.getHousing());
            addressExport.setMetroStation(convertDictionary(address.getMetroStation()));
            addressExport.setNotes(address.getNotes());
            convertL10nStringCollection(addressExport.getOffice(), address.getOffice());
            convertL10nStringCollection(addressExport.getPavilion(), address.getPavilion());
            convertL10nStringCollection(addressExport.getRegion(), address.getRegion());
            convertL10nStringCollection(addressExport.getTown(), address.getTown());
            addressExport.setPoBox(address.getPoBox());
            addressExport.setZip(address.getZip());
            orgDto.getAddresses().add(addressExport);
        }

        //	1. Convert communications
        for(Communication communication : organization.getCommunications()){
            // Phone parts and the displayed view are copied as stored. Only the communication type
            // is converted to an exported enum reference.
            CommunicationExport communicationExport = new CommunicationExport();
            communicationExport.setCityCode(communication.getCityCode());
            communicationExport.setCountryCode(communication.getCountryCode());
            communicationExport.setInternalNumber(communication.getInternalNumber());
            communicationExport.setSense(communication.getSense());
            communicationExport.setType(convertEnum(communication.getType()));
            communicationExport.setView(communication.getView());
            orgDto.getCommunications().add(communicationExport);
        }

        // 2. Export bank accounts
        for(BankAccount bankAccount : organization.getBankAccounts()){
            // Uses the same mapping as the finance documents' bank account, so both exports show
            // identical fields for an account.
            orgDto.getBankAccounts().add(getBankAccountExport(bankAccount));
        }

        // 3. Export additional profile lines
        for(SabreProfileLine sabreProfileLine : organization.getSabreAdditionalProfileLines()){
            // Body, flag and subsection are copied raw. Service type and line type go through
            // convertEnum.
            SabreProfileLineExport sabreProfileLineExport = new SabreProfileLineExport();
            sabreProfileLineExport.setLineBody(sabreProfileLine.getLineBody());
            sabreProfileLineExport.setLineFlag(sabreProfileLine.getLineFlag());
            sabreProfileLineExport.setLineServiceType(convertEnum(sabreProfileLine.getLineServiceType()));
            sabreProfileLineExport.setLineSubsection(sabreProfileLine.getLineSubsection());
            sabreProfileLineExport.setLineType(convertEnum(sabreProfileLine.getLineType()));
            orgDto.getSabreProfileLines().add(sabreProfileLineExport);
        }

        // 4. Export airline
        orgDto.setAirline(convertDictionary(organization.getAirline()));

        // 5. Export profile key contact persons
        for(ProfileKeyContactPerson profileKey : organization.getKeyContacts()){
            // Each key contact keeps its email and line types as enum references. The linked
            // person is converted whole by convertPerson.
            ProfileKeyContactPersonExport profileKeyContactPersonExport = new ProfileKeyContactPersonExport();
            profileKeyContactPersonExport.setEmailType(convertEnum(profileKey.getEmailType()));
            profileKeyContactPersonExport.setLineType(convertEnum(profileKey.getLineType()));
            profileKeyContactPersonExport.setPerson(convertPerson(profileKey.getPerson()));
            orgDto.getProfileKeyContactPersons().add(profileKeyContactPersonExport);
        }

        // 6. Export sabre profile command 1 lines
        for(SabreProfileCommand1Fnbts sabreProfileLine : organization.getSabreAdditionalCommand1Lines()){
            // Command 1 lines carry five plain entries, copied in order from Entry1 to Entry5 with
            // no conversion.
            SabreProfileCommand1FnbtsExport sabreProfileCommand1FnbtsExport = new SabreProfileCommand1FnbtsExport();
            sabreProfileCommand1FnbtsExport.setEntry1(sabreProfileLine.getEntry1());
            sabreProfileCommand1FnbtsExport.setEntry2(sabreProfileLine.getEntry2());
            sabreProfileCommand1FnbtsExport.setEntry3(sabreProfileLine.getEntry3());
            sabreProfileCommand1FnbtsExport.setEntry4(sabreProfileLine.getEntry4());
            sabreProfileCommand1FnbtsExport.setEntry5(sabreProfileLine.getEntry5());
            orgDto.getSabreProfileCommand1Fnbts().add(sabreProfileCommand1FnbtsExport);
        }

        // 7. Export sabre profile command 2 lines
        for(SabreProfileCommand2Osi sabreProfileLine : organization.getSabreAdditionalCommand2Lines()){
            // Command 2 lines carry two entries plus a line type. Only the line type is converted.
            SabreProfileCommand2OsiExport sabreProfileCommand2osi = new SabreProfileCommand2OsiExport();
            sabreProfileCommand2osi.setEntry1(sabreProfileLine.getEntry1());
            sabreProfileCommand2osi.setEntry2(sabreProfileLine.getEntry2());
            sabreProfileCommand2osi.setLineType(convertEnum(sabreProfileLine.getLineType()));
            orgDto.getSabreProfileCommand2Osis().add(sabreProfileCommand2osi);
        }

        // 8. Export sabre profile command 3 lines
        for(SabreProfileCommand3Wt sabreProfileLine : organization.getSabreAdditionalCommand3Lines()){
            // Command 3 lines carry three plain entries and have no enum field.
            SabreProfileCommand3WtExport sabreProfileCommand3Wt = new SabreProfileCommand3WtExport();
            sabreProfileCommand3Wt.setEntry1(sabreProfileLine.getEntry1());
            sabreProfileCommand3Wt.setEntry2(sabreProfileLine.getEntry2());
            sabreProfileCommand3Wt.setEntry3(sabreProfileLine.getEntry3());
            orgDto.getSabreProfileCommand3Wts().add(sabreProfileCommand3Wt);
        }

        // 9. Export sabre profile command 4 lines
        for(SabreProfileCommand4SSR sabreProfileLine : organization.getSabreAdditionalCommand4Lines()){
            // Command 4 lines carry a line type, an SSR code and SSR info. Only the line type is
            // converted.
            SabreProfileCommand4SSRExport sabreProfileCommand4SSR = new SabreProfileCommand4SSRExport();
            sabreProfileCommand4SSR.setLineType(convertEnum(sabreProfileLine.getLineType()));
            sabreProfileCommand4SSR.setSsrCode(sabreProfileLine.getSsrCode());
            sabreProfileCommand4SSR.setSsrInfo(sabreProfileLine.getSsrInfo());
            orgDto.getSabreProfileCommand4SSRs().add(sabreProfileCommand4SSR);
        }

        // 10. Export cost code properties
        for(CostCodeProperties costCodeProperties : organization.getCostCodeProperties()){
            // Category and the two enum fields are converted. Every flag, text value and the start
            // and end dates are copied unchanged.
            CostCodePropertiesExport costCodePropertiesExport = new CostCodePropertiesExport();
            costCodePropertiesExport.setCategory(convertDictionary(costCodeProperties.getCategory()));
            // The constraints set is optional, and only its uid is exported. Without this check a
            // missing set would throw on getUid, and with it the export's constraintsSetUID is
            // simply left unset.
            if (costCodeProperties.getConstraintsSet() != null) {
                costCodePropertiesExport.setConstraintsSetUID(costCodeProperties.getConstraintsSet().getUid());
            }
            costCodePropertiesExport.setDisplayType(convertEnum(costCodeProperties.getDisplayType()));
            costCodePropertiesExport.setDontSyncToSabre(costCodeProperties.isDontSyncToSabre());
            costCodePropertiesExport.setIncludeToInvoice(costCodeProperties.isIncludeToInvoice());
            costCodePropertiesExport.setLocalSabreValue(costCodeProperties.getLocalSabreValue());
            costCodePropertiesExport.setMask(costCodeProperties.getMask());
            costCodePropertiesExport.setName(costCodeProperties.getName());
            costCodePropertiesExport.setCommon(costCodeProperties.isCommon());
            costCodePropertiesExport.setPassengerUdid(costCodeProperties.isPassengerUdid());
            costCodePropertiesExport.setRemarks(costCodeProperties.getRemarks());
            costCodePropertiesExport.setSabreDropList(costCodeProperties.isSabreDropList());
            costCodePropertiesExport.setSabreRemarks(costCodeProperties.getSabreRemarks());
            costCodePropertiesExport.setSabreValue(costCodeProperties.getSabreValue());
            costCodePropertiesExport.setType(convertEnum(costCodeProperties.getType()));
            costCodePropertiesExport.setDependant(costCodeProperties.isDependant());
            costCodePropertiesExport.setStartDate(costCodeProperties.getStartDate());
            costCodePropertiesExport.setEndDate(costCodeProperties.getEndDate());
            orgDto.getCostCodeProperties().add(costCodePropertiesExport);
        }

        // 11. Export sabre notes
        orgDto.setSabreNotes(organization.getSabreNotes());

        // 12. Export sabre notes optional
        orgDto.setSabreNotesOptional(organization.getSabreNotesOptional());

        // 13. Export last sabre profile operation type
        orgDto.setSabreProfilesLastOperationType(convertEnum(organization.getSabreProfilesLastOperationType()));

        // 14.Export other fields of the organization
        orgDto.setOldShortName(organization.getOldShortName());
        // The remaining scalar identifiers, tax flags and VAT data are copied one to one with no
        // conversion.
        orgDto.setOldDkNumber(organization.getOldDkNumber());
        orgDto.setRegistrationId(organization.getRegistrationId());
        orgDto.setKpp(organization.getKpp());
        orgDto.setOkpoCode(organization.getOkpoCode());
        orgDto.setClientID(organization.getClientID());
        orgDto.setSabreProfileCTP(organization.getSabreProfileCTP());
        orgDto.setForeign(organization.isForeign());
        orgDto.setSimpleTaxed(organization.isSimpleTaxed());
        orgDto.setVatPayer(organization.isVatPayer());
        orgDto.setVatLicenseNumber(organization.getVatLicenseNumber());
        // Returns null when the organization has no finance document properties, so the export
        // field is then explicitly set to null.
        orgDto.setFinanceDocumentProperties(getFinanceDocumentsPropertiesExport(organization));
        // The beneficiary code is exported as its toString text. A null code stays null instead of
        // becoming the string "null".
        orgDto.setBeneficiaryCode(organization.getBeneficiaryCode() != null? organization.getBeneficiaryCode().toString():null);
        orgDto.setUid(organization.getUid());
        orgDto.setBin(organization.getBin());
        orgDto.setVatSeriesNumber(organization.getVatSeriesNumber());
        orgDto.setVatSeriesDate(organization.getVatSeriesDate());

        // Each organization type is wrapped in its own ReferenceItemExport holding the enum
        // reference. For example, two types give two items in the same order.
        for (OrganizationType organizationType : organization.getTypes()) {
            ReferenceItemExport itemExport = new ReferenceItemExport();
            ObjectReferenceExport referenceExport = convertEnum(organizationType);
            itemExport.setValue(referenceExport);
            orgDto.getTypes().add(itemExport);
        }

        // The contract lookup needs the container's reference, so without a container no contracts
        // are added.
        if(organizationCtr != null){
            // Matches contracts where this organization is either the customer or the supplier.
            // The search runs against entity storage during the export.
            List<ContractCustomerIndex> indices = getContractCustomerIndices(organizationCtr.toReference());
            // Results are appended in the order the search returns them, each converted by
            // convertContractCustomerIndex.
            indices.forEach((index)->{
                orgDto.getContracts().add(convertContractCustomerIndex(index));
            });
        }
    }

    /**
     * Builds the finance document part of the export. It maps the optional bank account, each
     * document's settings with their nested billing item settings, and four split-type lists. A
     * missing properties object yields null rather than an empty export object.
     */
    private FinanceDocumentsPropertiesExport getFinanceDocumentsPropertiesExport(Organization organization) {
        FinanceDocumentsProperties financeDocumentsProperties = organization.getFinanceDocumentProperties();
        if(financeDocumentsProperties == null) {
            return null;
        }
        FinanceDocumentsPropertiesExport documentsPropertiesExport = new FinanceDocumentsPropertiesExport();
        // getBankAccountExport reads fields from its argument without a null check, so a missing
        // account is skipped here and the export's bank account stays unset.
        if(financeDocumentsProperties.getBankAccount() != null) {
            documentsPropertiesExport.setBankAccount(getBankAccountExport(financeDocumentsProperties.getBankAccount()));
        }

        // Each document setting keeps its own list of billing item settings. That inner list is
        // filled on the new settings export before the settings are added to the result.
        for(FinanceDocumentSettings financeDocumentSettings : financeDocumentsProperties.getFinanceDocumentsSettings()){
            FinanceDocumentSettingsExport settingsExport = new FinanceDocumentSettingsExport();
            settingsExport.setGroupBillingItems(financeDocumentSettings.isGroupBillingItems());
            settingsExport.setMergeBillingItems(financeDocumentSettings.isMergeBillingItems());
            settingsExport.setType(convertEnum(financeDocumentSettings.getType()));
            settingsExport.setUseCyrillicTravellerName(financeDocumentSettings.isUseCyrillicTravellerName());
            settingsExport.setUseDocument(financeDocumentSettings.isUseDocument());
            settingsExport.setUseFacsimile(financeDocumentSettings.isUseFacsimile());
            settingsExport.setUseSettings(financeDocumentSettings.isUseSettings());
            // Each billing item setting carries its type as an enum reference plus the VAT and
            // usage flags.
            for(BillingItemSettings billingItemSettings : financeDocumentSettings.getBillingItemsSettings()){
                BillingItemSettingsExport itemSettingsExport = new BillingItemSettingsExport();
                itemSettingsExport.setIncludeVat(billingItemSettings.isIncludeVat());
                itemSettingsExport.setType(convertEnum(billingItemSettings.getType()));
                itemSettingsExport.setUseBillingItem(billingItemSettings.isUseBillingItem());
                settingsExport.getBillingItemsSettings().add(itemSettingsExport);
            }
            documentsPropertiesExport.getFinanceDocumentsSettings().add(settingsExport);
        }

        // Discounts, fees, penalties and products each get their split types converted the same
        // way. Each target list is cleared first, so it ends up holding exactly the source values.
        convertBillingItemsSplitParameterTypeCollection(
                documentsPropertiesExport.getDiscountsSplitTypes(),
                financeDocumentsProperties.getDiscountsSplitTypes()
        );
        convertBillingItemsSplitParameterTypeCollection(
                documentsPropertiesExport.getFeesSplitTypes(),
                financeDocumentsProperties.getFeesSplitTypes()
        );
        convertBillingItemsSplitParameterTypeCollection(
                documentsPropertiesExport.getPenaltiesSplitTypes(),
                financeDocumentsProperties.getPenaltiesSplitTypes()
        );
        convertBillingItemsSplitParameterTypeCollection(
                documentsPropertiesExport.getProductsSplitTypes(),
                financeDocumentsProperties.getProductsSplitTypes()
        );

        return documentsPropertiesExport;
    }

    /**
     * Expects a non-null account. The city becomes a dictionary reference, and every other field
     * is copied unchanged.
     */
    private BankAccountExport getBankAccountExport(BankAccount bankAccount) {
        BankAccountExport bankAccountExport = new BankAccountExport();
        bankAccountExport.setBankName(bankAccount.getBankName());
        bankAccountExport.setBik(bankAccount.getBik());
        bankAccountExport.setCity(convertDictionary(bankAccount.getCity()));
        bankAccountExport.setCorrespondentAccount(bankAccount.getCorrespondentAccount());
        // Currency is copied only when present, so a null currency leaves the export's currency
        // code at whatever value it starts with.
        if(bankAccount.getCurrency() != null){
            bankAccountExport.setCurrencyCode(bankAccount.getCurrency());
        }
        bankAccountExport.setSettlementAccount(bankAccount.getSettlementAccount());
        return bankAccountExport;
    }

    /**
     * Replaces, not appends: the target collection is cleared and then refilled in the iteration
     * order of values. Each enum value is wrapped in its own ReferenceItemExport, so three split
     * types give exactly three items.
     */
    private void convertBillingItemsSplitParameterTypeCollection(Collection<ReferenceItemExport> collection, Collection<BillingItemsSplitParameterType> values) {
        collection.clear();
        for(BillingItemsSplitParameterType billingItemsSplitParameterType : values) {
            ReferenceItemExport referenceItemExport = new ReferenceItemExport();
            referenceItemExport.setValue(convertEnum(billingItemsSplitParameterType));
            collection.add(referenceItemExport);
        }
    }


    /**
     * Reads only the five properties that getContractCustomerIndices asks storage to return. Only
     * the contract type needs enum conversion.
     */
    private OrganizationContractExport convertContractCustomerIndex(ContractCustomerIndex index) {
        OrganizationContractExport export = new OrganizationContractExport();
        export.setUid(index.getContractUid());
        export.setName(index.getName());
        export.setContractType(convertEnum(index.getContractType()));
        export.setStartDate(index.getStartDate());
        export.setEndDate(index.getEndDate());
        return export;
    }

    /**
     * Builds a query with one OR criterion, comparing both the customer and supplier properties
     * with the same organization reference. The preferred properties list the five fields
     * convertContractCustomerIndex reads.
     */
    private List<ContractCustomerIndex> getContractCustomerIndices(EntityReference<Organization> cusRef){
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ContractCustomerIndex.Property.customer.name(), cusRef),
                SearchCriterion.eq(ContractCustomerIndex.Property.supplier.name(), cusRef)));
        query.getPreferredProperties().add(ContractCustomerIndex.Property.contractUid.name());
        query.getPreferredProperties().add(ContractCustomerIndex.Property.name.name());
        query.getPreferredProperties().add(ContractCustomerIndex.Property.contractType.name());
        query.getPreferredProperties().add(ContractCustomerIndex.Property.startDate.name());
        query.getPreferredProperties().add(ContractCustomerIndex.Property.endDate.name());
        // Returns the search result's data list, which process iterates directly.
        return EntityStorage.get().search(ContractCustomerIndex.class, query).getData();
    }
}
