package com.evtavan.xtrip.server.gds.sabre.profiles;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfilesProfileType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.AssociatedProfilesType;
import com.zendanix.eps.schemas.AssociationType;
import com.zendanix.eps.schemas.DeleteFilterType;
import com.zendanix.eps.schemas.DeleteType;
import com.zendanix.eps.schemas.ErrorMessageType;
import com.zendanix.eps.schemas.ProfileBaseCriteriaType;
import com.zendanix.eps.schemas.ProfileSearchCriteriaType;
import com.zendanix.eps.schemas.ProfileTypeInfo;
import com.zendanix.eps.schemas.ReadAssociationType;
import com.zendanix.eps.schemas.ReadFilterType;
import com.zendanix.eps.schemas.ReadProfileType;
import com.zendanix.eps.schemas.ResponseMessageType;
import com.zendanix.eps.schemas.SabreOTAProfileCreateRQ;
import com.zendanix.eps.schemas.SabreOTAProfileDeleteRQ;
import com.zendanix.eps.schemas.SabreOTAProfileReadRQ;
import com.zendanix.eps.schemas.SabreOTAProfileSearchRQ;
import com.zendanix.eps.schemas.SabreOTAProfileUpdateRQ;
import com.zendanix.eps.schemas.SearchAssociatedAssociationType;
import com.zendanix.eps.schemas.SearchAssociatedProfilesType;
import com.zendanix.eps.schemas.SearchCustomerReferenceInfoType;
import com.zendanix.eps.schemas.SearchProfileTypeInfo;
import com.zendanix.eps.schemas.SearchTPAIdentityType;
import com.zendanix.eps.schemas.SearchTravelerInfoType;
import com.zendanix.eps.schemas.WarningMessageType;
import com.zendanix.eps.schemas.YesNoType;
import com.zendanix.webservices.sabrexml.SabreCommandLLSRQ;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class SabreProfileServicesUtil {
	/**
	 * Describes an associated profile of a synchronization request.
	 * Used to add associated profile details to error messages.
	 */
	static class SabreProfilesAssociatedProfileInfo {
		private String pcc;
		private String id;
		private String name;
		private String type;

		public String getPcc() {
			return pcc;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getType() {
			return type;
		}

		public void setPcc(String pcc) {
			this.pcc = pcc;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setType(String type) {
			this.type = type;
		}
	}

	public static SabreOTAProfileSearchRQ getSearchOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest) {
		SabreOTAProfileSearchRQ request = new SabreOTAProfileSearchRQ();
		ProfileSearchCriteriaType psc = new ProfileSearchCriteriaType();
		Organization org = synchRequest.getOrganization();
		// The profile type is AGY only when the organization is an agency and not also a corporate
		// client; any organization typed as a corporate client is searched as CRP, the same rule
		// the read and association builders use.
		SearchTPAIdentityType tpaId = createTPAIdentityForSearchProfileType(ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()),
				synchRequest.getPcc(), org.getTypes().contains(OrganizationType.AGENCY) && !org.getTypes().contains(OrganizationType.CORPORATE_CLIENT) ? ProfileTypeInfo.AGY.toString() : ProfileTypeInfo.CRP.toString());
		psc.setTPAIdentity(tpaId);
		psc.setProfileNameOnly(YesNoType.Y);
		SearchCustomerReferenceInfoType crit = new SearchCustomerReferenceInfoType();
		crit.setReferenceID(org.getCode());
		psc.setCustomerReferenceInfo(crit);
		request.setProfileSearchCriteria(psc);
		return request;
	}

	public static SabreOTAProfileSearchRQ getSearchPersonRequest(SabreProfilesSynchronizationRequest synchRequest) {
		SabreOTAProfileSearchRQ request = new SabreOTAProfileSearchRQ();
		ProfileSearchCriteriaType psc = new ProfileSearchCriteriaType();
		Person per = synchRequest.getPerson();
		SearchTPAIdentityType tpaId = createTPAIdentityForSearchProfileType(null, synchRequest.getPcc(), ProfileTypeInfo.TVL.toString());
		psc.setTPAIdentity(tpaId);
		psc.setProfileNameOnly(YesNoType.Y);
		psc.setDocument(createSearchDocumentType(per.getPassports()));
		SearchTravelerInfoType traveler = new SearchTravelerInfoType();
		String namePrefix = createTitle(per);
		String lastName = ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName());
		String firstName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName()));
		String middleName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getMiddleName()));
		String secondName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getSecondName()));
		// Only surname and given name go into the search criteria; the given name is the cropped
		// first name followed by the cropped second name, joined by a single space and trimmed. If
		// the cropped first name is blank, no given name is set, even when a second name exists.
		cropNames(namePrefix, lastName, firstName, middleName, secondName,
				croppedLastName -> traveler.setSurname(croppedLastName),
				(croppedFirstName, croppedSecondName) -> {
					if (!TextUtil.isBlank(croppedFirstName)) {
						traveler.setGivenName(croppedFirstName.trim() + (!TextUtil.isBlank(croppedSecondName) ? " " + croppedSecondName.trim() : ""));
					}
				},
				croppedMiddleName -> { /*middle name is not used in the search*/ });
		Date perBirthday = ProfileHelper.getPersonBirthday(per);
		traveler.setBirthDate(MiscUtil.toSqlDate(perBirthday));
		// Only the first associated profile of type CRP is sent; when there is none, the search
		// carries no associated profile criteria.
		SearchAssociatedProfilesType assocProfile = createSearchAssociatedProfileType(synchRequest.getAssociatedProfiles(), synchRequest.getPcc());
		if (assocProfile != null) {
			psc.setAssociatedProfiles(assocProfile);
		}
		ProfileBaseCriteriaType.Choice choice = new ProfileBaseCriteriaType.Choice();
		choice.setTraveler(traveler);
		psc.setChoice(choice);
		request.setProfileSearchCriteria(psc);
		return request;
	}

	/**
	 * Requests one page of 250 traveler profiles linked to the given template, leaving out deleted
	 * profiles. pageNumber is passed through as text without checks.
	 */
	public static SabreOTAProfileSearchRQ getSearchTravellersRequest(String pcc, String templateId, int pageNumber) {
		SabreOTAProfileSearchRQ request = new SabreOTAProfileSearchRQ();
		ProfileSearchCriteriaType psc = new ProfileSearchCriteriaType();
		psc.setReturnCount(BigInteger.valueOf(250));
		psc.setPageNumber(Integer.toString(pageNumber));
		psc.setExcludeDeletedProfiles(YesNoType.Y);
		SearchTPAIdentityType tpaId = createTPAIdentityForSearchProfileType(null, pcc, ProfileTypeInfo.TVL.toString());
		psc.setTPAIdentity(tpaId);
		SearchAssociatedAssociationType  searchAssociatedAssociationType = new SearchAssociatedAssociationType();
		searchAssociatedAssociationType.setAssociationID(templateId);
		psc.setAssociation(searchAssociatedAssociationType);
		request.setProfileSearchCriteria(psc);
		return request;
	}

	/**
	 * Returns null when no associated profile is CRP, including for an empty list. The list itself
	 * must not be null.
	 */
	private static SearchAssociatedProfilesType createSearchAssociatedProfileType(List<SabreProfilesAssociatedProfileData> associatedProfiles, String pcc) {
		for (SabreProfilesAssociatedProfileData profile : associatedProfiles) {
			if (profile.getProfileType() != SabreProfilesProfileType.CRP) {
				continue;
			}
			SearchAssociatedProfilesType res = new SearchAssociatedProfilesType();
			res.setAssocProfileName(ProfileSynchronizationUtil.removeIllegalSymbols(profile.getName(), true));
			res.setAssocUniqueID(profile.getUniqueID());
			res.setCreditBankIndicator(YesNoType.N);
			res.setDomainID(pcc);
			res.setProfileRelationTypeCode("AL");
			res.setAssocProfileType(SearchProfileTypeInfo.CRP);
			return res;
		}
		return null;
	}

	/**
	 * The host command is sent as plain text in request version 2.0.0; the CDATA flag is set only
	 * when requested and is otherwise left out.
	 */
	public static SabreCommandLLSRQ prepareRequest(final String sabreCommandString, SabreCommandLLSRQ.Output outputFormat,
	                                               final boolean cdata) {
		SabreCommandLLSRQ sabreCommandRQ = new SabreCommandLLSRQ();
		sabreCommandRQ.setVersion("2.0.0");
		sabreCommandRQ.setRequestOutput(outputFormat);
		sabreCommandRQ.setRequestHostCommand(sabreCommandString);
		if(cdata) {
			sabreCommandRQ.setRequestCDATA(Boolean.TRUE.toString());
		}
		return sabreCommandRQ;
	}

	/**
	 * Returns "Last First" with slashes and hyphens removed, or only the last name when the first
	 * name is null or empty. Returns null when the person or any last name value is missing.
	 */
	public static String getPersonShortName(Person per) {
		if (per == null || per.getLastName() == null || per.getLastName().getValues().isEmpty()) {
			return null;
		}
		StringBuilder sb = new StringBuilder(ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName())));
		String firstName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName()));
		if (firstName != null && firstName.length() > 0) {
			sb.append(" ");
			sb.append(firstName);
		}
		return sb.toString();
	}

	/**
	 * Parts are joined in the order last, first, second, middle. Unlike the short name, an empty
	 * first name still adds a space, so the result can hold double or trailing spaces.
	 */
	public static String getPersonFullName(Person per) {
		if (per == null || per.getLastName() == null || per.getLastName().getValues().isEmpty()) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		// A null last name is skipped here, so the result can start with a space before the first
		// name.
		String lastName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getLastName()));
		if (lastName != null) {
			sb.append(lastName);
		}
		String firstName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getFirstName()));
		if (firstName != null) {
			sb.append(" ");
			sb.append(firstName);
		}
		String secondName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getSecondName()));
		if (secondName != null) {
			sb.append(" ");
			sb.append(secondName);
		}
		String middleName = ProfileSynchronizationUtil.removeSlashesAndHyphens(ProfileSynchronizationUtil.getEnglishOrNullValue(per.getMiddleName()));
		if (middleName != null) {
			sb.append(" ");
			sb.append(middleName);
		}
		return sb.toString();
	}

	/**
	 * Uses the default time zone of the JVM. Returns null for a null date and also when no
	 * DatatypeFactory can be created.
	 */
	private static XMLGregorianCalendar getXMLGregorianCalendar(Date date) {
		if (date == null) {
			return null;
		}
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(date);
		XMLGregorianCalendar res = null;
		try {
			res = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
		} catch (DatatypeConfigurationException e) {
		}
		return res;
	}

	public static void getMessagesFromResponse(ResponseMessageType rmt, List<Message> errors, List<Message> warnings,
	                                            List<SabreProfilesAssociatedProfileInfo> info) {
		if (rmt == null) {
			return;
		}
		// Each error or warning becomes one message of the form "code - text"; either part is left
		// out when missing, so an entry with neither yields an empty message.
		if (rmt.getErrors() != null && rmt.getErrors().getErrorMessageList() != null) {
			for (ErrorMessageType emt : rmt.getErrors().getErrorMessageList()) {
				StringBuilder sb = new StringBuilder();
				if (emt.getErrorCode() != null) {
					sb.append(emt.getErrorCode());
				}
				if (TextUtil.nonBlank(emt.getString())) {
					sb.append(" - ").append(emt.getString());
				}
				// Error code 149 gets the associated profile details appended so the message shows
				// which associations were involved; other codes are reported as is.
				if (emt.getErrorCode() != null) {
					switch (emt.getErrorCode()) {
						case "149":
							appendAssociatedProfileInfo(sb, info);
							break;
						default:
							break;
					}
				}
				errors.add(MessageHelper.createErrorMessage(sb.toString()));
			}
		}
		if (rmt.getWarnings() != null && rmt.getWarnings().getWarningMessageList() != null) {
			for (WarningMessageType emt : rmt.getWarnings().getWarningMessageList()) {
				StringBuilder sb = new StringBuilder();
				if (emt.getWarningCode() != null) {
					sb.append(emt.getWarningCode());
				}
				if (!TextUtil.isBlank(emt.getString())) {
					sb.append(" - ").append(emt.getString());
				}
				warnings.add(MessageHelper.createWarningMessage(sb.toString()));
			}
		}
	}

	/**
	 * Appends nothing for an empty list; info must not be null. Each profile is written as " ID:
	 * x, Name: y, Type: z, PCC: p."
	 */
	private static void appendAssociatedProfileInfo(StringBuilder sb, List<SabreProfilesAssociatedProfileInfo> info) {
		if (!info.isEmpty()) {
			sb.append(". Associated Profiles -");
			info.forEach(associatedProfileInfo -> sb.append(" ID: ").append(associatedProfileInfo.getId()).append(", ")
					.append("Name: ").append(associatedProfileInfo.getName()).append(", ")
					.append("Type: ").append(associatedProfileInfo.getType()).append(", ")
					.append("PCC: ").append(associatedProfileInfo.getPcc()).append("."));
		}
	}
	/**
	 * Every associated profile is listed with the PCC of the request, whatever its type. A request
	 * with no associated profiles yields an immutable empty list.
	 */
	public static List<SabreProfilesAssociatedProfileInfo> getSabreProfilesAssociatedProfileInfo(SabreProfilesSynchronizationRequest syncRequest){
		if (syncRequest == null || syncRequest.getAssociatedProfiles().isEmpty()) {
			return Collections.emptyList();
		}
		return syncRequest.getAssociatedProfiles().stream().map(profile -> {
			SabreProfilesAssociatedProfileInfo associatedProfileInfo = new SabreProfilesAssociatedProfileInfo();
			associatedProfileInfo.setPcc(syncRequest.getPcc());
			associatedProfileInfo.setId(profile.getUniqueID());
			associatedProfileInfo.setName(profile.getName());
			associatedProfileInfo.setType(profile.getProfileType().name());
			return associatedProfileInfo;
		}).collect(Collectors.toList());
	}

	public static SabreOTAProfileReadRQ getReadOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest) {
		if (synchRequest == null || synchRequest.getOrganization() == null) {
			return null;
		}
		SabreOTAProfileReadRQ request = new SabreOTAProfileReadRQ();
		Organization org = synchRequest.getOrganization();
		ReadProfileType rpt = new ReadProfileType();
		rpt.setTPAIdentity(createTPAIdentityForReadProfileType(ProfileSynchronizationUtil.getSabreProfilesUniqueID(org, synchRequest.getPcc()),
				ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()), ProfileSynchronizationUtil.getEnglishOrNullValue(org.getFullName()), synchRequest.getPcc(),
				org.getTypes().contains(OrganizationType.AGENCY) && !org.getTypes().contains(OrganizationType.CORPORATE_CLIENT) ? ProfileTypeInfo.AGY : ProfileTypeInfo.CRP));
		request.setProfile(rpt);
		return request;
	}

	/**
	 * Unlike the organization variant, a null person is not checked here; getPersonShortName and
	 * getPersonFullName return null for it.
	 */
	public static SabreOTAProfileReadRQ getReadPersonRequest(SabreProfilesSynchronizationRequest synchRequest) {
		if (synchRequest == null) {
			return null;
		}
		SabreOTAProfileReadRQ request = new SabreOTAProfileReadRQ();
		Person per = synchRequest.getPerson();
		ReadProfileType rpt = new ReadProfileType();
		rpt.setTPAIdentity(createTPAIdentityForReadProfileType(ProfileSynchronizationUtil.getSabreProfilesUniqueID(per, synchRequest.getPcc()),
				getPersonShortName(per), getPersonFullName(per), synchRequest.getPcc(), ProfileTypeInfo.TVL));
		request.setProfile(rpt);
		return request;
	}

	public static SabreOTAProfileReadRQ getReadTemplateRequest(String pcc, String uniqueID){
		SabreOTAProfileReadRQ request = new SabreOTAProfileReadRQ();
		ReadAssociationType rat = new ReadAssociationType();
		rat.setDomainID(pcc);
		rat.setAssociationID(uniqueID);
		rat.setClientCode("TN");
		rat.setClientContextCode("GDN");
		request.setAssociation(rat);
		return request;
	}

	/**
	 * With returnNull set, a string holding illegal symbols is dropped as null; otherwise the
	 * symbols are stripped and the rest is kept.
	 */
	private static String checkSymbols(String str, boolean strict, boolean returnNull) {
		if (returnNull)
			return (ProfileSynchronizationUtil.checkIllegalSymbols(str, strict)) ? null : str;
		else
			return ProfileSynchronizationUtil.removeIllegalSymbols(str, strict);
	}

	/**
	 * Keeps only digits, so "+7 (495) 123" becomes "7495123"; null and blank input are returned
	 * unchanged.
	 */
	private static String checkSymbolsNumbers(String str) {
		if (TextUtil.isBlank(str))
			return str;
		else
			return str.replaceAll("[^0-9]+", "");
	}

	public static SabreOTAProfileDeleteRQ getDeleteFilterRequest(String pcc, String filterID) {
		SabreOTAProfileDeleteRQ request = new SabreOTAProfileDeleteRQ();
		DeleteType dt = new DeleteType();
		DeleteFilterType dft = new DeleteFilterType();
		dft.setFilterID(filterID);
		dft.setClientCode("TN");
		dft.setClientContextCode("GDN");
		dft.setDomainID(pcc);
		// The filter is deleted with a purge period of one day.
		dft.setPurgeDays("1");
		dt.setFilter(dft);
		request.setDelete(dt);
		return request;
	}

	public static SabreOTAProfileReadRQ getReadFilterRequest(String pcc, String filterID) {
		SabreOTAProfileReadRQ request = new SabreOTAProfileReadRQ();
		ReadFilterType filter = new ReadFilterType();
		filter.setFilterID(filterID);
		filter.setClientCode("TN");
		filter.setClientContextCode("GDN");
		filter.setDomainID(pcc);
		request.setFilter(filter);
		return request;
	}

	/**
	 * Returns the key of the first category whose target list holds target, or "GEN" when none
	 * does. When a target appears under several keys, the map's iteration order decides which one
	 * wins.
	 */
	public static String getGeneralInfoCategoryForTarget(String target) {
		String res = "GEN";
		for(Map.Entry<String, List<String>> entry: generalCategory2Target.entrySet()) {
			if(entry.getValue().contains(target)) {
				res = entry.getKey();
				break;
			}
		}
		return res;
	}

	public static SabreOTAProfileCreateRQ getCreateAssociationForOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest) {
		if (synchRequest == null || synchRequest.getOrganization() == null) {
			return null;
		}
		SabreOTAProfileCreateRQ request = new SabreOTAProfileCreateRQ();
		AssociationType at = createOrganizationAssociationType(synchRequest);
		request.setAssociation(at);
		return request;
	}

	public static SabreOTAProfileUpdateRQ getUpdateAssociationForOrganizationRequest(SabreProfilesSynchronizationRequest synchRequest) {
		if (synchRequest == null || synchRequest.getOrganization() == null) {
			return null;
		}
		SabreOTAProfileUpdateRQ request = new SabreOTAProfileUpdateRQ();
		AssociationType at = createOrganizationAssociationType(synchRequest);
		request.setAssociation(at);
		return request;
	}

	private static AssociationType createOrganizationAssociationType(SabreProfilesSynchronizationRequest synchRequest) {
		Organization org = synchRequest.getOrganization();
		AssociationType at = new AssociationType();
		at.setAssociationName("ASSOC_" + ProfileSynchronizationUtil.getEnglishOrNullValue(org.getShortName()));
		at.setAssociationDescription("ASSOC_" + ProfileSynchronizationUtil.getEnglishOrNullValue(org.getFullName()));
		String assocID = null;
		// assocID is always null here, so the association ID is always "*".
		at.setAssociationID(TextUtil.isBlank(assocID) ? "*" : assocID);
		at.setClientCode("TN");
		at.setClientContextCode("GDN");
		at.setDomainID(synchRequest.getPcc());
		// An agency that is not also a corporate client gets a CRP association listing itself as
		// AGY at sequence 1; a corporate client (even one also marked agency) gets a TVL
		// association listing itself as CRP at 1 and each associated AGY profile at 2. An
		// organization with neither type gets an association with no profile type and no
		// associated profiles.
		if (org.getTypes().contains(OrganizationType.AGENCY) && !org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
			at.setProfileTypeCode(ProfileTypeInfo.CRP);
			AssociatedProfilesType aptSelf = createAssociatedProfilesType(ProfileSynchronizationUtil.getSabreProfilesUniqueID(org, synchRequest.getPcc()),
					ProfileTypeInfo.AGY, synchRequest.getPcc(), "1");
			at.getAssociatedProfileList().add(aptSelf);
		} else if (org.getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
			at.setProfileTypeCode(ProfileTypeInfo.TVL);
			AssociatedProfilesType aptSelf = createAssociatedProfilesType(ProfileSynchronizationUtil.getSabreProfilesUniqueID(org, synchRequest.getPcc()),
					ProfileTypeInfo.CRP, synchRequest.getPcc(), "1");
			at.getAssociatedProfileList().add(aptSelf);
			for (SabreProfilesAssociatedProfileData assocProfile : synchRequest.getAssociatedProfiles()) {
				if (assocProfile.getProfileType() == SabreProfilesProfileType.AGY) {
					AssociatedProfilesType aptAgency = createAssociatedProfilesType(assocProfile.getUniqueID(),
							ProfileTypeInfo.AGY, synchRequest.getPcc(), "2");
					at.getAssociatedProfileList().add(aptAgency);
				}
			}
		}
		return at;
	}

	/**
	 * orderNo sets the position of the profile in the association: "1" is used for the
	 * organization itself and "2" for its agencies.
	 */
	private static AssociatedProfilesType createAssociatedProfilesType(String profileUniqueID, ProfileTypeInfo pti, String pcc, String orderNo) {
		AssociatedProfilesType apt = new AssociatedProfilesType();
		apt.setAssocProfileTypeCode(pti);
		apt.setClientCode("TN");
		apt.setDomainID(pcc);
		apt.setOrderSequenceNo(orderNo);
		apt.setAssocUniqueID(profileUniqueID);
		return apt;
	}
}
