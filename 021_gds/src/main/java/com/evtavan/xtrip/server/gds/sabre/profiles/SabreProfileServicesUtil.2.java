package com.evtavan.xtrip.server.gds.sabre.profiles;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand2Osi;
import com.evtavan.xtrip.common.model.profile.SabreProfileCommand4SSR;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesPersonInCharge;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.AgencyContactNameType;
import com.zendanix.eps.schemas.AgencyInfoType;
import com.zendanix.eps.schemas.AssociatedFiltersType;
import com.zendanix.eps.schemas.AssociatedProfilesType;
import com.zendanix.eps.schemas.CorporateProfileType;
import com.zendanix.eps.schemas.CustomerType;
import com.zendanix.eps.schemas.FilterAgencyInfoType;
import com.zendanix.eps.schemas.FilterCorporateProfileType;
import com.zendanix.eps.schemas.FilterTPAExtensionsType;
import com.zendanix.eps.schemas.FilterTravelAgencyProfileType;
import com.zendanix.eps.schemas.FilterTravelerProfileType;
import com.zendanix.eps.schemas.NumberOfAssocProfilesType;
import com.zendanix.eps.schemas.OSIType;
import com.zendanix.eps.schemas.PrefCollectionsType;
import com.zendanix.eps.schemas.ProfileType;
import com.zendanix.eps.schemas.SSRType;
import com.zendanix.eps.schemas.SabreCorporateTravelPolicyType;
import com.zendanix.eps.schemas.TPAExtensionsType;
import com.zendanix.eps.schemas.TPAIdentityType;
import com.zendanix.eps.schemas.TravelPolicyType;
import com.zendanix.eps.schemas.TravelerProfileType;
import com.zendanix.eps.schemas.VITStarLineType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class SabreProfileServicesUtil {

	private static FilterTravelAgencyProfileType createFilterTravelAgencyProfileType(SabreProfilesSynchronizationRequest req, PNRBuilderSettings filterSettings) {
		Organization org = req.getOrganization();
		List<Address> orgAddresses = ProfileHelper.getOrganizationAddresses(org);
		FilterTravelAgencyProfileType tapt = new FilterTravelAgencyProfileType();

		boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
		tapt.setAgencyInfo(createFilterAgencyInfoType(org));
		// Addresses are built when either ordinary or delivery addresses are wanted; both flags
		// are passed on so the helper can pick which kinds to include.
		if (filterSettings.isNeedAddresses() || filterSettings.isNeedDeliveryAddresses()) {
			tapt.getAddressList().addAll(createFilterAddressTypesForAgency(orgAddresses, filterSettings.isNeedAddresses(), filterSettings.isNeedDeliveryAddresses(), ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName())));
		}
		if (filterSettings.isNeedPhones()) {
			tapt.getTelephoneList().addAll(createFilterTelephoneTypes(org.getCommunications()));
		}
		if (filterSettings.isNeedEmails()) {
			tapt.getEmailList().addAll(createFilterEmailTypes(org.getCommunications(), null));
		}
		if (filterSettings.isNeedCreditCards()) {
			tapt.getPaymentFormList().addAll(createFilterPaymentFormTypes(org.getCards(), useCir));
		}
		// The client id goes in only when it is non-blank and the filter settings ask for it;
		// otherwise null is passed on.
		String clientId = TextUtil.nonBlank(org.getClientID()) && filterSettings.isNeedCID() ? "A" + org.getClientID() : null;
		// Airline bonus cards depend on the frequent flyer setting, but hotel and car bonus cards
		// are always passed to the filter.
		tapt.getDiscountList().addAll(createFilterDiscountTypes(filterSettings.isNeedFrequentFlyer() ? org.getAirlineBonusCards() : Collections.emptyList(),
				org.getHotelBonusCards(), org.getCarBonusCards(), clientId));
		if (filterSettings.isNeedDK()) {
			tapt.setCustomerReferenceInfo(createFilterCustomerReferenceInfoTypes(org.getCode()));
		}
		tapt.getRemarkList().addAll(createFilterRemarkTypesOrganization(req.getOrganization(), req.getAccountManagerRemarks(), req.getPaymentsRemarks(), req.getUdidRemarks(), req.getUdidRemarkValues(), req.getContractRemarksMap(), req.getRemarksMap(), filterSettings, useCir));
		return tapt;
	}

	private static List<AgencyContactNameType> createAgencyContactNameTypes(List<SabreProfilesPersonInCharge> list) {
		List<AgencyContactNameType> res = new ArrayList<>();
		int num = 1;
		for (SabreProfilesPersonInCharge p : list) {
			AgencyContactNameType name = new AgencyContactNameType();
			name.setSurname(p.getLastName());
			name.setGivenName(p.getFirstName());
			name.setNamePrefix(TextUtil.nonEmptyStr(p.getTitle()));
			// Sequence numbers start at 1 and follow the order of the given list.
			name.setOrderSequenceNo(String.valueOf(num));
			num++;
			res.add(name);
		}
		return res;
	}

	private static AgencyInfoType createAgencyInfoType(Organization org) {
		AgencyInfoType ait = new AgencyInfoType();
		// A non-blank Sabre profiles name takes precedence and is cleaned of illegal symbols;
		// otherwise the English short name is used, which may be null.
		ait.setTravelAgencyName(TextUtil.isBlank(org.getSabreProfilesName()) ? ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()) : ProfileSynchronizationUtil.removeIllegalSymbols(org.getSabreProfilesName(), true));
		// Every agency info is sent with the fixed type code "MAN" and the organization code as
		// identifier.
		ait.setTravelAgencyTypeCode("MAN");
		ait.setTravelAgencyIdentifier(org.getCode());
		return ait;
	}

	private static FilterAgencyInfoType createFilterAgencyInfoType(Organization org) {
		FilterAgencyInfoType ait = new FilterAgencyInfoType();
		ait.setTravelAgencyName(TextUtil.isBlank(org.getSabreProfilesName()) ? ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()) : ProfileSynchronizationUtil.removeIllegalSymbols(org.getSabreProfilesName(), true));
		return ait;
	}

	private static CorporateProfileType createCorporateProfileType(SabreProfilesSynchronizationRequest req, List<PNRBuilder> filtersToUse) {
		Organization org = req.getOrganization();
		List<Address> orgAddresses = ProfileHelper.getOrganizationAddresses(org);
		CorporateProfileType cpt = new CorporateProfileType();

		boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
		cpt.setCorporateInfo(createCorporateInfoType(org));
		cpt.getContactNameList().addAll(createContactNameTypes(req.getPersonsInCharge()));
		cpt.getAddressList().addAll(updateAddressTypes(null, orgAddresses));
		cpt.getTelephoneList().addAll(createTelephoneTypes(org.getCommunications()));
		cpt.getEmailList().addAll(createEmailTypes(org.getCommunications(), null));
		cpt.getPaymentFormList().addAll(updatePaymentFormTypes(null, org.getCards(), useCir));
		PrefCollectionsType pct = new PrefCollectionsType();
		pct.getAirlinePrefList().addAll(createAirlinePrefTypes(org.getSabreAdditionalProfileLines(), org.getPreferredSuppliers()));
		pct.getHotelPrefList().addAll(createHotelPrefTypes(org.getPreferredSuppliers()));
		cpt.setPrefCollections(pct);
		// The corporate profile prefixes the client id with "C", as does the corporate filter; the
		// travel agency filter uses "A".
		cpt.getDiscountList().addAll(updateDiscountTypes(null, org.getAirlineBonusCards(), org.getHotelBonusCards(), org.getCarBonusCards(), TextUtil.isBlank(org.getClientID()) ? null : "C" + org.getClientID(), req.isLoadProfilesEnabled()));
		// The current size of the discount list is passed in, after the bonus cards and client id
		// have been added, so these discounts are numbered after the ones already present.
		cpt.getDiscountList().addAll(createDiscounts(org.getDiscounts(), cpt.getDiscountList().size()));
		cpt.getDiscountList().addAll(createDiscountTypesFromTripartiteContracts(req.getDiscountsData()));
		cpt.getCustomerReferenceInfoList().addAll(createCustomerReferenceInfoTypes(org.getCode()));
		cpt.getPriorityRemarkList().addAll(createPriorityRemarksTypes(org.getSabreAdditionalProfileLines()));
		cpt.getRemarkList().addAll(createRemarkTypesOrganization(req.getOrganization(), req.getAccountManagerRemarks(), req.getPaymentsRemarks(), req.getUdidRemarks(), req.getUdidRemarkValues(), req.getContractRemarksMap(), req.getRemarksMap(), org.getRailwayBonusCards(), req.getTransactionFeesForGeneralInfoSection(), useCir));
		String ctp = org.getSabreProfileCTP();
		// without an own CTP, take the one of the first associated agency profile that has it
		if (TextUtil.isBlank(ctp)) {
			for (SabreProfilesAssociatedProfileData assoc : req.getAssociatedProfiles()) {
				if (assoc.getProfileType() == SabreProfilesProfileType.AGY && !TextUtil.isBlank(assoc.getSabreProfilesCTP())) {
					ctp = assoc.getSabreProfilesCTP();
					break;
				}
			}
		}
		// Without any CTP, own or inherited, no travel policy is set on the profile.
		if (!TextUtil.isBlank(ctp)) {
			SabreCorporateTravelPolicyType sctpt = new SabreCorporateTravelPolicyType();
			sctpt.setCTPName(ctp);
			TravelPolicyType tpt = new TravelPolicyType();
			tpt.setSabreCorporateTravelPolicy(sctpt);
			cpt.setTravelPolicy(tpt);
		}
		List<AssociatedProfilesType> assocProfiles = new ArrayList<>();
		// The method fills assocProfiles in place and returns a summary; the summary is attached
		// only when at least one associated profile was produced.
		NumberOfAssocProfilesType assocSummary = createAssociatedProfilesTypes(req.getAssociatedProfiles(), req.getPcc(), assocProfiles);
		if (assocProfiles.size() > 0) {
			cpt.getAssociatedProfileList().addAll(assocProfiles);
			cpt.setNumberOfAssocProfiles(assocSummary);
		}
		// A new corporate profile has no earlier filters to keep, so only the given filters are
		// added, numbered from 1.
		List<AssociatedFiltersType> filters = updateAssociatedFilters(null, req.getPcc(), filtersToUse, null);
		cpt.getAssociatedFilterList().addAll(filters);
		return cpt;
	}

	private static List<AssociatedFiltersType> updateAssociatedFilters(List<AssociatedFiltersType> originalAssociatedFilters, String pcc, List<PNRBuilder> createdFilters, List<String> filtersToRemain) {
		List<AssociatedFiltersType> res = new ArrayList<>();
		int num = 1;
		// Earlier filters survive only when both the existing list and the keep-list are
		// non-empty; a null or empty keep-list drops every earlier filter, so only newly created
		// ones remain.
		if (CollectionUtil.isNotEmpty(originalAssociatedFilters) && CollectionUtil.isNotEmpty(filtersToRemain)) {
			// Sorting first makes kept filters keep their relative order while being renumbered
			// from 1 without gaps.
			sortByOrderSequenceNumber(originalAssociatedFilters, AssociatedFiltersType::getOrderSequenceNo);
			for (AssociatedFiltersType originalFilter : originalAssociatedFilters) {
				if (filtersToRemain.contains(originalFilter.getFilterID())) {
					originalFilter.setOrderSequenceNo(String.valueOf(num++));
					// The display sequence is cleared on kept filters; new filters never set it.
					originalFilter.setDisplaySequenceNo(null);
					res.add(originalFilter);
				}
			}
		}
		if (CollectionUtil.isNotEmpty(createdFilters)) {
			for (PNRBuilder filter : createdFilters) {
				AssociatedFiltersType aft = new AssociatedFiltersType();
				aft.setCreateDateTime(new Date());
				aft.setUpdateDateTime(new Date());
				aft.setClientCode("TN");
				aft.setClientContextCode("GDN");
				aft.setDomainID(pcc);
				aft.setFilterID(ProfileSynchronizationUtil.getSabreProfilesUniqueID(filter, pcc));
				aft.setFilterName(filter.getName());
				// The counter carries on from the kept filters, so new filters follow them: with
				// two kept and three created, the created ones get sequence numbers 3, 4 and 5.
				aft.setOrderSequenceNo(String.valueOf(num++));
				res.add(aft);
			}
		}
		return res;
	}

	private static FilterCorporateProfileType createFilterCorporateProfileType(SabreProfilesSynchronizationRequest req, PNRBuilderSettings filterSettings) {
		Organization org = req.getOrganization();
		List<Address> orgAddresses = ProfileHelper.getOrganizationAddresses(org);
		FilterCorporateProfileType cpt = new FilterCorporateProfileType();

		boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
		// Unlike the agency filter, the corporate filter always calls the address builder and
		// leaves the choice to the two flags.
		cpt.getAddressList().addAll(createFilterAddressTypes(orgAddresses, filterSettings.isNeedAddresses(), filterSettings.isNeedDeliveryAddresses()));
		if (filterSettings.isNeedPhones()) {
			cpt.getTelephoneList().addAll(createFilterTelephoneTypes(org.getCommunications()));
		}
		if (filterSettings.isNeedEmails()) {
			cpt.getEmailList().addAll(createFilterEmailTypes(org.getCommunications(), null));
		}
		if (filterSettings.isNeedCreditCards()) {
			cpt.getPaymentFormList().addAll(createFilterPaymentFormTypes(org.getCards(), useCir));
		}
		String clientId = TextUtil.nonBlank(org.getClientID()) && filterSettings.isNeedCID() ? "C" + org.getClientID() : null;
		cpt.getDiscountList().addAll(createFilterDiscountTypes(filterSettings.isNeedFrequentFlyer() ? org.getAirlineBonusCards() : Collections.emptyList(),
				org.getHotelBonusCards(), org.getCarBonusCards(), clientId));
		if (filterSettings.isNeedDK()) {
			cpt.setCustomerReferenceInfo(createFilterCustomerReferenceInfoTypes(org.getCode()));
		}
		cpt.getRemarkList().addAll(createFilterRemarkTypesOrganization(req.getOrganization(), req.getAccountManagerRemarks(), req.getPaymentsRemarks(), req.getUdidRemarks(), req.getUdidRemarkValues(), req.getContractRemarksMap(), req.getRemarksMap(), filterSettings, useCir));
		return cpt;
	}

	private static FilterTravelerProfileType createFilterTravelerProfileType(SabreProfilesSynchronizationRequest req, PNRBuilderSettings filterSettings) {
		Person per = req.getPerson();
		FilterTravelerProfileType tpt = new FilterTravelerProfileType();

		boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
		tpt.setCustomer(createFilterCustomerType(per, req.getOrganization(), filterSettings, req.getDictionaryData(), useCir));
		FilterTPAExtensionsType tpaExt = new FilterTPAExtensionsType();
		tpt.setTPAExtensions(tpaExt);

		// Person filters always include all bonus card kinds and never a client id.
		tpt.getTPAExtensions().getDiscountList().addAll(createFilterDiscountTypes(per.getAirlineBonusCards(), per.getHotelBonusCards(), per.getCarBonusCards(), null));
		tpt.getTPAExtensions().getRemarkList().addAll(createFilterRemarkTypesPerson(req.getPerson(), req.getUdidRemarks(), req.getUdidRemarkValues(), req.getRemarksMap(), filterSettings,
				req.getOrganization() != null ? req.getOrganization().getRiskManagementCompanies() : new HashSet<>(), req.getOrganization() != null ? req.getOrganization().getCwtProfileData() : null, useCir));

		return tpt;
	}

	private static List<OSIType> createOSIs(List<SabreProfileCommand2Osi> sabreAdditionalCommand2Lines) {
		List<OSIType> res = new ArrayList<>();
		for (SabreProfileCommand2Osi line : sabreAdditionalCommand2Lines) {
			OSIType osi = new OSIType();
			osi.setTypeCode(line.getEntry1());
			osi.setText(line.getEntry2());
			res.add(osi);
		}
		return res;
	}

	private static List<SSRType> createSSRs(List<SabreProfileCommand4SSR> sabreAdditionalCommand4Lines) {
		List<SSRType> res = new ArrayList<>();
		for (SabreProfileCommand4SSR line : sabreAdditionalCommand4Lines) {
			SSRType ssrType = new SSRType();
			ssrType.setSSRCode(line.getSsrCode());
			ssrType.setText(line.getSsrInfo());
			// The line type is mapped by enum constant name, so each line type must have a
			// constant of the same name in VITStarLineType, or valueOf throws
			// IllegalArgumentException.
			ssrType.setVITLineType(VITStarLineType.valueOf(line.getLineType().name()));
			res.add(ssrType);
		}
		return res;
	}

	private static ProfileType createPersonProfileType(SabreProfilesSynchronizationRequest synchRequest, List<PNRBuilder> filters) {
		// Creation and update times share one instant so that a new profile shows identical
		// stamps.
		ProfileType pt = new ProfileType();
		Date currentDate = new Date();
		pt.setCreateDateTime(currentDate);
		pt.setUpdateDateTime(currentDate);
		// Passing null as the keep-list means a new profile gets only the given filters.
		updatePersonProfileType(synchRequest, pt, filters, null);
		return pt;
	}

	private static void updatePersonProfileType(SabreProfilesSynchronizationRequest synchRequest, ProfileType pt, List<PNRBuilder> createdFilters, List<String> filtersToRemain) {
		Person per = synchRequest.getPerson();
		TPAIdentityType tpaId = pt.getTPAIdentity();
		if (tpaId == null) {
			tpaId = new TPAIdentityType();
			pt.setTPAIdentity(tpaId);
		}
		// The identity object is created when missing, updated, and then set again with whatever
		// the update returns.
		pt.setTPAIdentity(updateTPAIdentityForPersonProfileType(tpaId, per, synchRequest.getPcc(), synchRequest.getOrganization()));
		TravelerProfileType tpt;
		// An existing traveler is reused so that its customer and extension data, such as
		// discounts and associated filters, serve as the base of the update.
		if (pt.getChoice() != null && pt.getChoice().getTraveler() != null) {
			tpt = pt.getChoice().getTraveler();
		} else {
			tpt = new TravelerProfileType();
		}
		updateTravelerProfileType(tpt, synchRequest, createdFilters, filtersToRemain);
		// A new choice object always replaces the old one, which drops anything the previous
		// choice held besides the traveler.
		ProfileType.Choice choice = new ProfileType.Choice();
		choice.setTraveler(tpt);
		pt.setChoice(choice);
	}

	private static void updateTravelerProfileType(TravelerProfileType tpt, SabreProfilesSynchronizationRequest req, List<PNRBuilder> createdFilters, List<String> filtersToRemain) {
		Person person = req.getPerson();

		boolean useCir = CirHelper.cirEnabled(req.getCirSettings());
		CustomerType ct = tpt.getCustomer();
		if (ct == null) {
			ct = new CustomerType();
			tpt.setCustomer(ct);
		}
		updateCustomerType(ct, person, req.getOrganization(), req.getAssociatedProfiles(), req.getDictionaryData(), req.getUdidValues(), useCir);
		TPAExtensionsType tpaExt = tpt.getTPAExtensions();
		if (tpaExt == null) {
			tpaExt = new TPAExtensionsType();
			tpt.setTPAExtensions(tpaExt);
		}
		// The organization is dereferenced here without a null check, while the remark lists below
		// check it for null; a person request therefore needs an organization by this point.
		tpaExt.setCustomDefinedDataList(updateCustomDefinedDataTypes(tpaExt.getCustomDefinedDataList(), req.getUdidValues(), req.getOrganization().getExternalSystem(), req.getISuiteCostCodesSettings(), req.getPcc()));
		tpaExt.setCustomDefinedValueList(updateCustomDefinedValuesTypes(tpaExt.getCustomDefinedValueList(), req.getUdidValues(), req.getOrganization().getExternalSystem()));
		tpaExt.setBusinessSystemIdentityInfoList(updateBusinessSystemIdentityInfoTypes(tpaExt.getBusinessSystemIdentityInfoList(), req.getPerson()));
		List<AssociatedProfilesType> assocProfiles = new ArrayList<>();
		NumberOfAssocProfilesType assocSummary = createAssociatedProfilesTypes(req.getAssociatedProfiles(), req.getPcc(), assocProfiles);
		tpaExt.setAssociatedProfileList(assocProfiles);
		// The summary is cleared when there are no associated profiles, so a stale count from the
		// earlier profile does not stay.
		if (!assocProfiles.isEmpty()) {
			tpaExt.setNumberOfAssocProfiles(assocSummary);
		} else {
			tpaExt.setNumberOfAssocProfiles(null);
		}
		tpaExt.setRemarkList(createRemarkTypesPerson(person, req.getUdidRemarks(), req.getUdidRemarkValues(), req.getRemarksMap(),
				req.getOrganization() != null ? req.getOrganization().getRiskManagementCompanies() : Collections.emptySet(), req.getOrganization() != null ? req.getOrganization().getCwtProfileData() : null, useCir));
		tpaExt.setPriorityRemarkList(createPriorityRemarksTypes(person.getSabreAdditionalProfileLines()));
		// A blank person CTP removes any travel policy from the profile; unlike the corporate
		// profile, no agency CTP is inherited.
		if (!TextUtil.isBlank(person.getSabreProfileCTP())) {
			TravelPolicyType travelPolicy = new TravelPolicyType();
			SabreCorporateTravelPolicyType sctp = new SabreCorporateTravelPolicyType();
			sctp.setCTPName(person.getSabreProfileCTP());
			travelPolicy.setSabreCorporateTravelPolicy(sctp);
			tpaExt.setTravelPolicy(travelPolicy);
		} else {
			tpaExt.setTravelPolicy(null);
		}
		tpaExt.setDiscountList(updateDiscountTypes(tpaExt.getDiscountList(), person.getAirlineBonusCards(), person.getHotelBonusCards(), person.getCarBonusCards(), null, req.isLoadProfilesEnabled()));
		// Preferences are rebuilt from scratch on every update and are not merged with the
		// existing ones.
		PrefCollectionsType pct = new PrefCollectionsType();
		pct.getAirlinePrefList().addAll(createAirlinePrefTypes(person.getSabreAdditionalProfileLines(), person.getPreferredSuppliers()));
		pct.getHotelPrefList().addAll(createHotelPrefTypes(person.getPreferredSuppliers()));
		tpt.setPrefCollections(pct);
		tpaExt.setAssociatedFilterList(updateAssociatedFilters(tpaExt.getAssociatedFilterList(), req.getPcc(), createdFilters, filtersToRemain));
	}

}
