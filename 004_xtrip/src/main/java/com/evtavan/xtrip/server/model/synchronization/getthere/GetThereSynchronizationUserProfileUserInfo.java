/*
 * Holds the USER_INFO block of a user profile as plain strings plus a list of phones; fromXML
 * fills it from XML and toXML writes part of it back. fromXML reads tags relative to the USER_INFO
 * element itself, while toXML prefixes them with ROOT and so writes beneath the element it
 * receives, meaning the two methods take elements at different levels. toXML writes only the name,
 * email, corporate id, phone, contact-phone, birth-date, gender, CRS_PROFILE and password-change
 * fields. The other fields are read and have getters and setters but are not written by toXML.
 */
package com.evtavan.xtrip.server.model.synchronization.getthere;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class GetThereSynchronizationUserProfileUserInfo implements XSerializable{

	/**
	 * Public, unlike the private ROOT constants of sibling classes, so other code can build paths
	 * into this block; the trailing slash makes ROOT + tag a child path.
	 */
	public static final String ROOT = "USER_INFO/";
	
	private String ntitle;
	private String firstName;
	/**
	 * Read from and written to the MIDDLE_I tag in both directions; if that tag changes, both
	 * fromXML and toXML must change with it.
	 */
	private String middleName;
	private String lastName;
	private String email;
	private String mplanner;
	private String corpId;
	private String extSysLnk;
	/**
	 * Final list: fromXML fills it through XHelper.addListElements, toXML iterates it, and
	 * getPhones hands out this same instance, so phones added by callers are what toXML writes.
	 */
	private final List<GetThereSynchronizationUserProfilePhone> phones = new ArrayList<>();
	private String contactPhoneCountryCode;
	private String contactPhoneAreaCode;
	private String contactPhoneNumber;
	private String contactPhoneExtension;
	/**
	 * The birth date is kept as three independent strings, one per DATE_OF_BIRTH_* tag, with no
	 * parsing, combining or range check in this class.
	 */
	private String dateOfBirthYear;
	private String dateOfBirthMonth;
	private String dateOfBirthDay;
	private String gender;
	private String crsProfile;
	private String tutorial;
	private String skill;
	/**
	 * These flag, option and policy values stay raw strings exactly as read; nothing here converts
	 * them to booleans or checks their allowed values.
	 */
	private String userSelfDesignationFlag;
	private String userEmailConfirmationOption;
	private String taPolicy;
	private String taUserProfileEditFlag;
	private String taAuthName;
	private String taAuthEmpNo;
	private String taAuthEmail;
	/**
	 * Kept as the raw PWD_CHG_DATE text; no date parsing happens here.
	 */
	private String pwdChgDate;
	private String extSysLoginRedirectFlag;
	private String extSysHomeRedirectFlag;
	private String extSysMyAcctRedirectFlag;
	private String extSysCfrmRedirectFlag;
	/**
	 * The field name spells out the timeout redirect, but its XML tag is the shorter
	 * EXT_SYS_SES_TIMEOUT_REDIR_FLAG, so search by the tag when tracing this value.
	 */
	private String extSysSesTimeoutRedirectFlag;
	private String prefLangExt;
	
	/**
	 * The order of the calls sets the order of the writes, with the phones placed between CORP_ID
	 * and the contact-phone tags; moving lines here changes that sequence.
	 */
	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeStringOrEmpty(elm, ROOT + "NTITLE", ntitle);
		XHelper.writeStringOrEmpty(elm, ROOT + "FIRST_NAME", firstName);
		XHelper.writeStringOrEmpty(elm, ROOT + "MIDDLE_I", middleName);
		XHelper.writeStringOrEmpty(elm, ROOT + "LAST_NAME", lastName);
		XHelper.writeStringOrEmpty(elm, ROOT + "EMAIL", email);
		XHelper.writeStringOrEmpty(elm, ROOT + "CORP_ID", corpId);
		// For each phone, the value goes to PHONE and then the TYPE attribute goes through the
		// PHONE@TYPE path, both taken from the phone's getters; an empty list writes no PHONE at
		// all.
		for (GetThereSynchronizationUserProfilePhone phone : phones) {
			XHelper.writeStringOrEmpty(elm, ROOT + "PHONE", phone.getValue());
			XHelper.writeStringAttribute(elm, ROOT + "PHONE@TYPE", phone.getType());
		}
		XHelper.writeStringOrEmpty(elm, ROOT + "CONTACT_PHONE_COUNTRY_CODE", contactPhoneCountryCode);
		XHelper.writeStringOrEmpty(elm, ROOT + "CONTACT_PHONE_AREA_CODE", contactPhoneAreaCode);
		XHelper.writeStringOrEmpty(elm, ROOT + "CONTACT_PHONE_NUMBER", contactPhoneNumber);
		XHelper.writeStringOrEmpty(elm, ROOT + "CONTACT_PHONE_EXTENSION", contactPhoneExtension);
		XHelper.writeStringOrEmpty(elm, ROOT + "DATE_OF_BIRTH_YEAR", dateOfBirthYear);
		XHelper.writeStringOrEmpty(elm, ROOT + "DATE_OF_BIRTH_MONTH", dateOfBirthMonth);
		XHelper.writeStringOrEmpty(elm, ROOT + "DATE_OF_BIRTH_DAY", dateOfBirthDay);
		XHelper.writeStringOrEmpty(elm, ROOT + "GENDER", gender);
		XHelper.writeStringOrEmpty(elm, ROOT + "CRS_PROFILE", crsProfile);
		// The password-change date is the last value written; the TA_, EXT_SYS_ redirect and
		// PREF_LANG_EXT values that fromXML reads around it are not part of the output.
		XHelper.writeStringOrEmpty(elm, ROOT + "PWD_CHG_DATE", pwdChgDate);
	}

	/**
	 * Reads every field from tags relative to elm; the phones list is never cleared in this
	 * method, so a second call on the same object passes the already filled list to
	 * addListElements again.
	 */
	@Override
	public void fromXML(Element elm) throws Exception {
		ntitle = XHelper.readString(elm, "NTITLE");
		firstName = XHelper.readString(elm, "FIRST_NAME");
		middleName = XHelper.readString(elm, "MIDDLE_I");
		lastName = XHelper.readString(elm, "LAST_NAME");
		email = XHelper.readString(elm, "EMAIL");
		mplanner = XHelper.readString(elm, "MPLANNER");
		corpId = XHelper.readString(elm, "CORP_ID");
		extSysLnk = XHelper.readString(elm, "EXT_SYS_LNK");
		// The PHONE entries are collected into the final phones list rather than replacing it, and
		// the entry type is given as a Class object.
		XHelper.addListElements(elm, "PHONE", phones, GetThereSynchronizationUserProfilePhone.class);
		contactPhoneCountryCode = XHelper.readString(elm, "CONTACT_PHONE_COUNTRY_CODE");
		contactPhoneAreaCode= XHelper.readString(elm, "CONTACT_PHONE_AREA_CODE");
		contactPhoneNumber= XHelper.readString(elm, "CONTACT_PHONE_NUMBER");
		contactPhoneExtension = XHelper.readString(elm, "CONTACT_PHONE_EXTENSION");
		dateOfBirthYear= XHelper.readString(elm, "DATE_OF_BIRTH_YEAR");
		dateOfBirthMonth= XHelper.readString(elm, "DATE_OF_BIRTH_MONTH");
		dateOfBirthDay = XHelper.readString(elm, "DATE_OF_BIRTH_DAY");
		gender = XHelper.readString(elm, "GENDER");
		crsProfile = XHelper.readString(elm, "CRS_PROFILE");
		tutorial = XHelper.readString(elm, "TUTORIAL");
		skill = XHelper.readString(elm, "SKILL");
		userSelfDesignationFlag = XHelper.readString(elm, "USER_SELF_DESIGNATION_FLAG");
		userEmailConfirmationOption = XHelper.readString(elm, "USER_EMAIL_CONFIRMATION_OPTION");
		taPolicy = XHelper.readString(elm, "TA_POLICY");
		taUserProfileEditFlag = XHelper.readString(elm, "TA_USER_PROFILE_EDIT_FLAG");
		taAuthName = XHelper.readString(elm, "TA_AUTH_NAME");
		taAuthEmpNo = XHelper.readString(elm, "TA_AUTH_EMP_NO");
		taAuthEmail = XHelper.readString(elm, "TA_AUTH_EMAIL");
		pwdChgDate = XHelper.readString(elm, "PWD_CHG_DATE");
		extSysLoginRedirectFlag = XHelper.readString(elm, "EXT_SYS_LOGIN_REDIRECT_FLAG");
		extSysHomeRedirectFlag = XHelper.readString(elm, "EXT_SYS_HOME_REDIRECT_FLAG");
		extSysMyAcctRedirectFlag = XHelper.readString(elm, "EXT_SYS_MY_ACCT_REDIRECT_FLAG");
		extSysCfrmRedirectFlag = XHelper.readString(elm, "EXT_SYS_CFRM_REDIRECT_FLAG");
		extSysSesTimeoutRedirectFlag = XHelper.readString(elm, "EXT_SYS_SES_TIMEOUT_REDIR_FLAG");
		prefLangExt = XHelper.readString(elm, "PREF_LANG_EXT");
	}

	public String getNtitle() {
		return ntitle;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getMiddleName() {
		return middleName;
	}
	
	public String getLastName() {
		return lastName;
	}
	
	public String getEmail() {
		return email;
	}
	
	public String getMplanner() {
		return mplanner;
	}

	public String getCorpId() {
		return corpId;
	}

	public String getExtSysLnk() {
		return extSysLnk;
	}

	public String getContactPhoneCountryCode() {
		return contactPhoneCountryCode;
	}

	public String getContactPhoneAreaCode() {
		return contactPhoneAreaCode;
	}

	public String getContactPhoneNumber() {
		return contactPhoneNumber;
	}

	public String getContactPhoneExtension() {
		return contactPhoneExtension;
	}

	public String getDateOfBirthYear() {
		return dateOfBirthYear;
	}

	public String getDateOfBirthMonth() {
		return dateOfBirthMonth;
	}

	public String getDateOfBirthDay() {
		return dateOfBirthDay;
	}

	public String getGender() {
		return gender;
	}

	public String getCrsProfile() {
		return crsProfile;
	}

	public String getTutorial() {
		return tutorial;
	}

	public String getSkill() {
		return skill;
	}

	public String getUserSelfDesignationFlag() {
		return userSelfDesignationFlag;
	}

	public String getUserEmailConfirmationOption() {
		return userEmailConfirmationOption;
	}

	public String getTaPolicy() {
		return taPolicy;
	}

	public String getTaUserProfileEditFlag() {
		return taUserProfileEditFlag;
	}

	public String getTaAuthName() {
		return taAuthName;
	}

	public String getTaAuthEmpNo() {
		return taAuthEmpNo;
	}

	public String getTaAuthEmail() {
		return taAuthEmail;
	}

	public String getPwdChgDate() {
		return pwdChgDate;
	}

	public String getExtSysLoginRedirectFlag() {
		return extSysLoginRedirectFlag;
	}

	public String getExtSysHomeRedirectFlag() {
		return extSysHomeRedirectFlag;
	}

	public String getExtSysMyAcctRedirectFlag() {
		return extSysMyAcctRedirectFlag;
	}

	public String getExtSysCfrmRedirectFlag() {
		return extSysCfrmRedirectFlag;
	}

	public String getExtSysSesTimeoutRedirectFlag() {
		return extSysSesTimeoutRedirectFlag;
	}

	public String getPrefLangExt() {
		return prefLangExt;
	}

	/**
	 * Returns the live list, not a copy; changes made through it show up in the next toXML call.
	 */
	public List<GetThereSynchronizationUserProfilePhone> getPhones() {
		return phones;
	}

	/**
	 * Every scalar field has a setter, so together with getPhones a profile can be built in code
	 * and emitted by toXML without calling fromXML first.
	 */
	public void setNtitle(String ntitle) {
		this.ntitle = ntitle;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setExtSysLnk(String extSysLnk) {
		this.extSysLnk = extSysLnk;
	}

	public void setContactPhoneCountryCode(String contactPhoneCountryCode) {
		this.contactPhoneCountryCode = contactPhoneCountryCode;
	}

	public void setContactPhoneAreaCode(String contactPhoneAreaCode) {
		this.contactPhoneAreaCode = contactPhoneAreaCode;
	}

	public void setContactPhoneNumber(String contactPhoneNumber) {
		this.contactPhoneNumber = contactPhoneNumber;
	}

	public void setContactPhoneExtension(String contactPhoneExtension) {
		this.contactPhoneExtension = contactPhoneExtension;
	}

	public void setDateOfBirthYear(String dateOfBirthYear) {
		this.dateOfBirthYear = dateOfBirthYear;
	}

	public void setDateOfBirthMonth(String dateOfBirthMonth) {
		this.dateOfBirthMonth = dateOfBirthMonth;
	}

	public void setDateOfBirthDay(String dateOfBirthDay) {
		this.dateOfBirthDay = dateOfBirthDay;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setCrsProfile(String crsProfile) {
		this.crsProfile = crsProfile;
	}

	public void setTutorial(String tutorial) {
		this.tutorial = tutorial;
	}

	public void setSkill(String skill) {
		this.skill = skill;
	}

	public void setUserSelfDesignationFlag(String userSelfDesignationFlag) {
		this.userSelfDesignationFlag = userSelfDesignationFlag;
	}

	public void setUserEmailConfirmationOption(String userEmailConfirmationOption) {
		this.userEmailConfirmationOption = userEmailConfirmationOption;
	}

	public void setTaPolicy(String taPolicy) {
		this.taPolicy = taPolicy;
	}

	public void setTaUserProfileEditFlag(String taUserProfileEditFlag) {
		this.taUserProfileEditFlag = taUserProfileEditFlag;
	}

	public void setTaAuthName(String taAuthName) {
		this.taAuthName = taAuthName;
	}

	public void setTaAuthEmpNo(String taAuthEmpNo) {
		this.taAuthEmpNo = taAuthEmpNo;
	}

	public void setTaAuthEmail(String taAuthEmail) {
		this.taAuthEmail = taAuthEmail;
	}

	public void setPwdChgDate(String pwdChgDate) {
		this.pwdChgDate = pwdChgDate;
	}

	public void setExtSysLoginRedirectFlag(String extSysLoginRedirectFlag) {
		this.extSysLoginRedirectFlag = extSysLoginRedirectFlag;
	}

	public void setExtSysHomeRedirectFlag(String extSysHomeRedirectFlag) {
		this.extSysHomeRedirectFlag = extSysHomeRedirectFlag;
	}

	public void setExtSysMyAcctRedirectFlag(String extSysMyAcctRedirectFlag) {
		this.extSysMyAcctRedirectFlag = extSysMyAcctRedirectFlag;
	}

	public void setExtSysCfrmRedirectFlag(String extSysCfrmRedirectFlag) {
		this.extSysCfrmRedirectFlag = extSysCfrmRedirectFlag;
	}

	public void setExtSysSesTimeoutRedirectFlag(String extSysSesTimeoutRedirectFlag) {
		this.extSysSesTimeoutRedirectFlag = extSysSesTimeoutRedirectFlag;
	}

	public void setPrefLangExt(String prefLangExt) {
		this.prefLangExt = prefLangExt;
	}

	/**
	 * mplanner can be set here, but toXML never writes it, so a value set on this object does not
	 * reach the XML this class produces.
	 */
	public void setMplanner(String mplanner) {
		this.mplanner = mplanner;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setCorpId(String corpId) {
		this.corpId = corpId;
	}
	
}
