package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.ExternalSystem;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PNRBuilderSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.SabreProfilesCostCodeType;
import com.evtavan.xtrip.common.model.profile.Visa;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesDictionaryData;
import com.zendanix.eps.schemas.CustomerType;
import com.zendanix.eps.schemas.DeleteTPAIdentityType;
import com.zendanix.eps.schemas.DocHolderNameType;
import com.zendanix.eps.schemas.DocumentType;
import com.zendanix.eps.schemas.EmployeeInfoType;
import com.zendanix.eps.schemas.EmploymentInfoType;
import com.zendanix.eps.schemas.FilterCustomerType;
import com.zendanix.eps.schemas.FilterTPAIdentityType;
import com.zendanix.eps.schemas.ProfileTypeInfo;
import com.zendanix.eps.schemas.SearchTPAIdentityType;
import com.zendanix.eps.schemas.TPAIdentityType;
import com.zendanix.eps.schemas.YesNoType;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SabreProfileServicesUtil {
	private static void updateCustomerType(CustomerType ct, Person per,
			Organization org, List<SabreProfilesAssociatedProfileData> assocProfiles,
			SabreProfilesDictionaryData dictionaryData, List<CostCodeInfo> udidValues, boolean useCir) {
		ct.setPersonNameList(createPersonNameTypes(per));

		ct.setTelephoneList(createTelephoneTypes(per.getCommunications()));

		ct.setEmailList(createEmailTypes(per.getCommunications(), per.getPreferredLocale()));

		// Address, payment, emergency contact, document, loyalty and employment lists are merged
		// with the existing customer lists so existing entries can be reused. Names, telephones
		// and emails are always rebuilt from the person.
		ct.setAddressList(updateAddressTypes(ct.getAddressList(), per.getAddresses()));

		ct.setPaymentFormList(updatePaymentFormTypes(ct.getPaymentFormList(), per.getCards(), useCir));

		ct.setEmergencyContactPersonList(updateTelephoneTypesSabrePhonesAndEmails(ct.getEmergencyContactPersonList(),
				per.getSabrePhoneContacts(), per.getSabreEmailContacts()));

		ct.setDocumentList(updateDocumentTypes(ct.getDocumentList(),
				per.getPassports(),
				per.getVisas(),
				per.getLastName(),
				per.getFirstName(),
				per.getMiddleName(),
				per.getSecondName()));

		ct.setCustLoyaltyList(updateCustLoyaltyTypes(ct.getCustLoyaltyList(), per.getAirlineBonusCards(),
				per.getHotelBonusCards(), per.getCarBonusCards(), per.getRailwayBonusCards(), dictionaryData));
		ct.setEmploymentInfoList(updateEmploymentInfoTypes(ct.getEmploymentInfoList(), getPersonFullName(per),
				per.getEmployments(), assocProfiles, org, udidValues));

		Date perBirthday = ProfileHelper.getPersonBirthday(per);
		ct.setBirthDate(MiscUtil.toSqlDate(perBirthday));

		// With no gender set, any gender code already on the customer is left as it is. Any gender
		// other than MALE is coded as female, and the infant suffix "I" is added to either code.
		if (per.getGender() != null) {
			if (per.getGender() == Gender.MALE) {
				if (ProfileHelper.isPersonInfant(per)) {
					ct.setGenderCode("MI");
				} else {
					ct.setGenderCode("M");
				}
			} else if (ProfileHelper.isPersonInfant(per)) {
				ct.setGenderCode("FI");
			} else {
				ct.setGenderCode("F");
			}
		}
		// The child check comes before the infant check, so a person matching both is sent as a
		// child. The senior indicator is only reset for children and infants, so adults keep
		// whatever value the customer already had.
		if (ProfileHelper.isPersonChild(per)) {
			ct.setChildIndicator(YesNoType.Y);
			ct.setLapInfantIndicator(YesNoType.N);
			ct.setSeniorIndicator(YesNoType.N);
		} else if (ProfileHelper.isPersonInfant(per)) {
			ct.setLapInfantIndicator(YesNoType.Y);
			ct.setChildIndicator(YesNoType.N);
			ct.setSeniorIndicator(YesNoType.N);
		} else {
			ct.setLapInfantIndicator(YesNoType.N);
			ct.setChildIndicator(YesNoType.N);
		}
	}

	private static FilterCustomerType createFilterCustomerType(Person per, Organization organization,
			PNRBuilderSettings filterSettings, SabreProfilesDictionaryData dictionaryData, boolean useCir) {
		FilterCustomerType ct = new FilterCustomerType();

		if (filterSettings.isNeedTravelerName()) {
			ct.setPersonName(createFilterPersonNameType(per));
		}

		// The lap infant indicator is always set, to Y or N, whatever the filter settings are.
		if (ProfileHelper.isPersonInfant(per)) {
			ct.setLapInfantIndicator(YesNoType.Y);
		} else {
			ct.setLapInfantIndicator(YesNoType.N);
		}

		if (filterSettings.isNeedPhones()) {
			ct.getTelephoneList().addAll(createFilterTelephoneTypes(per.getCommunications()));
		}

		if (filterSettings.isNeedEmails()) {
			ct.getEmailList().addAll(createFilterEmailTypes(per.getCommunications(), per.getPreferredLocale()));
		}
		// Addresses are always passed to the filter builder, which receives both address flags
		// rather than being skipped here.
		ct.getAddressList().addAll(
				createFilterAddressTypes(per.getAddresses(), filterSettings.isNeedAddresses(), filterSettings.isNeedDeliveryAddresses()));
		if (filterSettings.isNeedCreditCards()) {
			ct.getPaymentFormList().addAll(createFilterPaymentFormTypes(per.getCards(), useCir));
		}
		if (filterSettings.isNeedDOCS()) {
			ct.setDocument(createFilterDocumentType());
		}
		// Airline cards are only included when frequent flyer filtering is enabled. Hotel and car
		// cards are always passed, and railway cards are never passed to the filter.
		ct.getCustLoyaltyList().addAll(createFilterCustLoyaltyTypes(filterSettings.isNeedFrequentFlyer() ? per.getAirlineBonusCards() : Collections.emptyList(), per.getHotelBonusCards(),
				per.getCarBonusCards(), dictionaryData));
		return ct;
	}

	private static List<DocumentType> updateVisaDocumentTypes(List<DocumentType> originalDocumentTypes, List<Visa> visas,
			L10nString lastName, L10nString firstName, L10nString middleName, L10nString secondName, int num) {
		List<DocumentType> res = new ArrayList<>();
		DictionaryCache cache = DictionaryCache.get();
		for (Visa v : visas) {
			if (v == null) {
				continue;
			}
			// An existing document matching this visa is reused so the fields this method does not
			// set are kept. Otherwise a new document is created. Only the documents added to res
			// survive, so unmatched originals are dropped from the result.
			DocumentType dt = findDocumentType(originalDocumentTypes, v);
			if (dt == null) {
				dt = new DocumentType();
			}
			// num is incremented before use, so the first visa gets sequence num + 1. Pass the
			// count of documents already written, e.g. 2 passports give visas numbered 3, 4 and so
			// on. Null visas are skipped without using up a number.
			num++;
			DocHolderNameType dhnt = dt.getDocHolder();
			if (dhnt == null) {
				dhnt = new DocHolderNameType();
				dt.setDocHolder(dhnt);
			}
			// The last name has spaces removed as well as slashes and hyphens, while the other
			// name parts keep their spaces. Only the English value of each name is used, and it
			// may be null.
			updateDocHolderNameType(dhnt,
					ProfileSynchronizationUtil.removeSpacesSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(lastName)),
					ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(firstName)),
					ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(middleName)),
					ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(secondName)));

			if (v.getIssueCity() != null) {
				GeoLocation city = cache.resolveReference(v.getIssueCity());
				if (city != null) {
					// The issue location is only overwritten when the city has a non-blank English
					// name. Otherwise any value already on the reused document stays. Country and
					// birth country are different: they are cleared explicitly when absent.
					if (!TextUtil.isBlank(city.getTranslations().get(LocaleUtil.LOCALE_EN))) {
						dt.setDocIssueLocation(city.getTranslations().get(LocaleUtil.LOCALE_EN));
					}
				}
			}

			if (v.getCountry() != null) {
				dt.setDocIssueCountryCode(v.getCountry().getCode());
			} else {
				dt.setDocIssueCountryCode(null);
			}
			dt.setDocID(TextUtil.nonEmptyStr(v.getNumber()));
			dt.setDocTypeCode("VISA");
			dt.setExpireDate(MiscUtil.toSqlDate(v.getEndDate()));
			dt.setEffectiveDate(MiscUtil.toSqlDate(v.getStartDate()));

			dt.setDisplaySequenceNo(String.valueOf(num));
			dt.setOrderSequenceNo(String.valueOf(num));

			if (v.getBirthPlace() != null) {
				dt.setBirthCountryCode(v.getBirthPlace().getCode());
			} else {
				dt.setBirthCountryCode(null);
			}

			res.add(dt);
		}
		return res;
	}

	/**
	 * This is the reverse of the visa mapping above: blank ID, location and birth country values
	 * are left unset, and the dates are copied rather than shared with the document.
	 */
	private static Visa parseVisaDocumentType(DocumentType documentType) {
		Visa visa = new Visa();
		if (TextUtil.nonBlank(documentType.getDocIssueLocation())) {
			visa.setIssueCity(DictHelper.findCityByName(documentType.getDocIssueLocation()));
		}
		// The country reference is created even when the issue country code is null or blank,
		// unlike the birth place, which is only set for a non-blank code.
		visa.setCountry(new CountryReference(documentType.getDocIssueCountryCode()));
		if (TextUtil.nonBlank(documentType.getDocID())) {
			visa.setNumber(documentType.getDocID());
		}
		visa.setStartDate(MiscUtil.cloneDate(documentType.getEffectiveDate()));
		visa.setEndDate(MiscUtil.cloneDate(documentType.getExpireDate()));
		if (TextUtil.nonBlank(documentType.getBirthCountryCode())) {
			visa.setBirthPlace(new CountryReference(documentType.getBirthCountryCode()));
		}
		return visa;
	}

	private static TPAIdentityType updateTPAIdentityForPersonProfileType(TPAIdentityType originalTpaId, Person per,
			String pcc, Organization organization) {
		String uniqueID = ProfileSynchronizationUtil.getSabreProfilesUniqueID(per, pcc);
		// A blank unique ID is sent as "*". The read and filter identities below apply the same
		// rule, but the delete identity passes the ID unchanged.
		originalTpaId.setUniqueID(TextUtil.isBlank(uniqueID) ? "*" : uniqueID);
		originalTpaId.setProfileTypeCode(ProfileTypeInfo.TVL);
		originalTpaId.setClientCode("TN");
		originalTpaId.setClientContextCode("GDN");
		originalTpaId.setDomainID(pcc);
		originalTpaId.setProfileDescription(TextUtil.nonEmptyStr(getPersonFullName(per)));
		// The profile name is only preserved when a name already exists and the organization uses
		// CONNECT_PROFILE. In every other case, including a null organization, it is overwritten
		// with the person's short name.
		if (TextUtil.isBlank(originalTpaId.getProfileName()) || organization == null || organization.getExternalSystem() != ExternalSystem.CONNECT_PROFILE) {
			originalTpaId.setProfileName(getPersonShortName(per));
		}
		return originalTpaId;
	}

	private static TPAIdentityType createTPAIdentityForOrganizationProfileType(Organization org, String pcc,
			ProfileTypeInfo ptype) {
		TPAIdentityType tpaId = new TPAIdentityType();
		String uniqueID = ProfileSynchronizationUtil.getSabreProfilesUniqueID(org, pcc);
		tpaId.setUniqueID(TextUtil.isBlank(uniqueID) ? "*" : uniqueID);
		tpaId.setProfileTypeCode(ptype);
		tpaId.setClientCode("TN");
		tpaId.setClientContextCode("GDN");
		tpaId.setDomainID(pcc);
		tpaId.setProfileName(ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()));
		tpaId.setProfileDescription(TextUtil.nonEmptyStr(ProfileSynchronizationUtil.getEnglishOrNullValue(org.getFullName())));
		return tpaId;
	}

	private static DeleteTPAIdentityType createDeleteTPAIdentityForProfileType(String uniqueID, String pcc,
			ProfileTypeInfo ptype) {
		DeleteTPAIdentityType tpaId = new DeleteTPAIdentityType();
		tpaId.setUniqueID(uniqueID);
		tpaId.setProfileTypeCode(ptype);
		tpaId.setClientCode("TN");
		tpaId.setClientContextCode("GDN");
		tpaId.setDomainID(pcc);
		return tpaId;
	}

	private static FilterTPAIdentityType createFilterTPAIdentityForProfileType(String uniqueID, String name,
			String description, String pcc, ProfileTypeInfo ptype) {
		FilterTPAIdentityType tpaId = new FilterTPAIdentityType();
		tpaId.setUniqueID(TextUtil.isBlank(uniqueID) ? "*" : uniqueID);
		tpaId.setProfileTypeCode(ptype);
		tpaId.setClientCode("TN");
		tpaId.setClientContextCode("GDN");
		tpaId.setDomainID(pcc);
		tpaId.setProfileName(name);
		tpaId.setProfileDescription(TextUtil.nonEmptyStr(description));
		return tpaId;
	}

	/**
	 * Search identities carry no unique ID or description, so matching is by name, type and PCC
	 * only.
	 */
	private static SearchTPAIdentityType createTPAIdentityForSearchProfileType(String name,
			String pcc, String ptype) {
		SearchTPAIdentityType tpaId = new SearchTPAIdentityType();
		tpaId.setProfileTypeCode(ptype);
		tpaId.setClientCode("TN");
		tpaId.setClientContextCode("GDN");
		tpaId.setDomainID(pcc);
		tpaId.setProfileName(name);
		return tpaId;
	}

	static TPAIdentityType createTPAIdentityForReadProfileType(String uniqueID, String name, String description,
			String pcc, ProfileTypeInfo ptype) {
		TPAIdentityType tpaId = new TPAIdentityType();
		tpaId.setUniqueID(TextUtil.isBlank(uniqueID) ? "*" : uniqueID);
		tpaId.setProfileTypeCode(ptype);
		tpaId.setClientCode("TN");
		tpaId.setClientContextCode("GDN");
		tpaId.setDomainID(pcc);
		tpaId.setProfileName(name);
		tpaId.setProfileDescription(TextUtil.nonEmptyStr(description));
		return tpaId;
	}

	private static List<EmploymentInfoType> updateEmploymentInfoTypes(List<EmploymentInfoType> originalEmploymentInfoTypes,
			String name, List<PersonEmployment> employments, List<SabreProfilesAssociatedProfileData> assocProfiles, Organization org, List<CostCodeInfo> udidValues) {
		List<EmploymentInfoType> res = new ArrayList<>();
		// The existing entries are sorted first so that reuse by index (get(0) below, get(i) in
		// the per-employment loop) picks the lowest order sequence entries. Entries beyond the
		// count written here are dropped, because only res is returned.
		sortByOrderSequenceNumber(originalEmploymentInfoTypes, EmploymentInfoType::getOrderSequenceNo);
		// for these external systems employment data is filled from UDID values into a single entry
		if (org.getExternalSystem() == ExternalSystem.CONCUR || org.getExternalSystem() == ExternalSystem.CONNECT_PROFILE || org.getExternalSystem() == ExternalSystem.GET_THERE || org.getExternalSystem() == ExternalSystem.RAKETA) {
			EmploymentInfoType e;
			if (originalEmploymentInfoTypes == null || originalEmploymentInfoTypes.isEmpty()) {
				e = new EmploymentInfoType();
			} else {
				e = originalEmploymentInfoTypes.get(0);
			}
			EmployeeInfoType eit = e.getEmployeeInfo();
			if (eit == null) {
				eit = new EmployeeInfoType();
				e.setEmployeeInfo(eit);
			}
			addUdid(e, udidValues, SabreProfilesCostCodeType.INFORMATION_TEXT, EmploymentInfoType::setInformationText);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.EMPLOYEE_ID, EmployeeInfoType::setEmployeeId);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.EMPLOYEE_TITLE, EmployeeInfoType::setEmployeeTitle);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.COST_CENTER, EmployeeInfoType::setEmployeeCostCenter);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.DIVISION, EmployeeInfoType::setDivision);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.COMPANY, EmployeeInfoType::setCompany);
			// The cost center is applied a second time here, with the same arguments as above.
			addUdid(eit, udidValues, SabreProfilesCostCodeType.COST_CENTER, EmployeeInfoType::setEmployeeCostCenter);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.INDUSTRY_TYPE_CODE, EmployeeInfoType::setIndustryTypeCode);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.DEPARTMENT, EmployeeInfoType::setDepartment);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.EMPLOYEE_NAME, EmployeeInfoType::setEmployeeName);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.SUBSIDIARY, EmployeeInfoType::setSubsidiary);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.BUSUNESS_UNIT, EmployeeInfoType::setBusinessUnit);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.OPERATING_UNIT, EmployeeInfoType::setOperatingUnit);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.PROJECT_ID, EmployeeInfoType::setProjectID);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.ACCOUNTING_CD, EmployeeInfoType::setAccountingCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.LOCATION_CD, EmployeeInfoType::setLocationCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.REGION_CD, EmployeeInfoType::setRegionCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.BRANCH_ID, EmployeeInfoType::setBranchID);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.GENERAL_LEDGER_CD, EmployeeInfoType::setGeneralLedgerCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.COUNTRY_CODE, EmployeeInfoType::setCountryCode);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.FORM_OF_EMPLOYMENT, EmployeeInfoType::setFormOfEmployment);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.EMPLOYEE_RANK_CD, EmployeeInfoType::setEmployeeRankCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.NETWORK_ID, EmployeeInfoType::setNetworkID);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.BADGE_NO, EmployeeInfoType::setBadgeNo);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.ALTERNATE_EMPLOYEE_ID, EmployeeInfoType::setAlternateEmployeeId);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.PAYROLL_CD, EmployeeInfoType::setPayrollCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.ORGANIZATION, EmployeeInfoType::setOrganization);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.POSITION_CD, EmployeeInfoType::setPositionCd);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.EMPLOYEE_GRADE_LEVEL, EmployeeInfoType::setEmployeeGradeLevel);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.MARKETING_UNIT, EmployeeInfoType::setMarketingUnit);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.ENTITY, EmployeeInfoType::setEntity);
			addUdid(eit, udidValues, SabreProfilesCostCodeType.PERSON_TYPE, EmployeeInfoType::setPersonType);
			// Only the first non-blank HIRE_DATE value is used, and it must be in the form
			// yyyy-MM-dd, e.g. "2020-03-15". Any unparseable value throws IllegalArgumentException
			// and aborts the whole update, not just this field. With no value, the hire date is
			// cleared.
			String hireDateString = udidValues.stream().filter(udid -> udid.getType() == SabreProfilesCostCodeType.HIRE_DATE)
					.map(CostCodeInfo::getValue).filter(TextUtil::nonBlank).findFirst().orElse(null);
			Date hireDate;
			if (hireDateString != null) {
				try {
					hireDate = new SimpleDateFormat("yyyy-MM-dd").parse(hireDateString);
				} catch (ParseException exc) {
					throw new IllegalArgumentException("Unsupported hire date format: " + hireDateString, exc);
				}
			} else {
				hireDate = null;
			}
			eit.setHireDate(MiscUtil.toSqlDate(hireDate));
			e.setOrderSequenceNo(String.valueOf(1));
			// For GET_THERE, the title from the person's employments replaces the UDID employee
			// title, but only when exactly one distinct non-null position exists. With zero
			// positions or several different ones, the UDID value stays.
			if (org.getExternalSystem() == ExternalSystem.GET_THERE) {
				List<DictionaryReference<PersonPosition>> positions = employments.stream()
						.map(PersonEmployment::getPosition)
						.filter(Objects::nonNull)
						.distinct()
						.collect(Collectors.toList());
				if (positions.size() == 1) {
					eit.setEmployeeTitle(positions.get(0).getCaption());
				}
			}
			res.add(e);
		} else {
			for (int i = 0; i < employments.size(); i++) {
				PersonEmployment pe = employments.get(i);
				EmploymentInfoType e;
				if (originalEmploymentInfoTypes == null || i >= originalEmploymentInfoTypes.size()) {
					e = new EmploymentInfoType();
				} else {
					e = originalEmploymentInfoTypes.get(i);
				}
				String nameFromAssocProfile = null;
				// Associated profiles are matched to employments by position in the list. The list
				// may be shorter than the employments list or hold nulls, and in those cases no
				// associated name is passed.
				if (i < assocProfiles.size() && assocProfiles.get(i) != null) {
					nameFromAssocProfile = assocProfiles.get(i).getName();
				}
				EmployeeInfoType eit = e.getEmployeeInfo();
				if (eit == null) {
					eit = new EmployeeInfoType();
					e.setEmployeeInfo(eit);
				}
				updateEmployeeInfoType(eit, name, nameFromAssocProfile, pe);
				// Sequence numbers start at 1 and follow the order of the employments list, not
				// the order of the reused entries.
				e.setOrderSequenceNo(String.valueOf(i + 1));
				res.add(e);
			}
		}
		return res;
	}
}
