/*
 * Holds the localization keys for end-user messages of the corporate-data external API; the keys
 * are passed to getStr to obtain the message text. Each constant's value is exactly its own name,
 * so the key string matches the identifier used in code.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.l10n;

/**
 * The get-transactions processors use four of these keys. missingRequiredParameterClient and
 * missingRequiredParameterCurrency are passed without arguments. currencyByCodeNotFound receives
 * the submitted currency code and failedToLoadProfile receives the client reference text as extra
 * getStr arguments. The remaining keys name problems with chart-of-accounts settings, persons,
 * external systems, passport fields, organization lookup and value types. When adding a key, keep
 * the value equal to the field name to preserve that match.
 */
public class Messages{

	/**
	 * missingRequiredParameterClient
	 */
	public static final String ExtApiV2_missingRequiredParameterClient = "ExtApiV2_missingRequiredParameterClient";
	/**
	 * missingRequiredParameterCurrency
	 */
	public static final String ExtApiV2_missingRequiredParameterCurrency = "ExtApiV2_missingRequiredParameterCurrency";
	/**
	 * currencyByCodeNotFound
	 */
	public static final String ExtApiV2_currencyByCodeNotFound = "ExtApiV2_currencyByCodeNotFound";
	/**
	 * failedToLoadProfile
	 */
	public static final String ExtApiV2_failedToLoadProfile = "ExtApiV2_failedToLoadProfile";
	/**
	 * chartOfAccountsSettingsNotFound
	 */
	public static final String ExtApiV2_chartOfAccountsSettingsNotFound = "ExtApiV2_chartOfAccountsSettingsNotFound";
	/**
	 * chartOfAccountsElementNotFound
	 */
	public static final String ExtApiV2_chartOfAccountsElementNotFound = "ExtApiV2_chartOfAccountsElementNotFound";
	/**
	 * settingsChartOfAccountsElementAbsent
	 */
	public static final String ExtApiV2_settingsChartOfAccountsElementAbsent = "ExtApiV2_settingsChartOfAccountsElementAbsent";
	/**
	 * settingsChartOfAccountsElementNotFound
	 */
	public static final String ExtApiV2_settingsChartOfAccountsElementNotFound = "ExtApiV2_settingsChartOfAccountsElementNotFound";
	/**
	 * tooManyPersons
	 */
	public static final String ExtApiV2_tooManyPersons = "ExtApiV2_tooManyPersons";
	/**
	 * cantDefineExternalSystemByName
	 */
	public static final String ExtApiV2_cantDefineExternalSystemByName = "ExtApiV2_cantDefineExternalSystemByName";
	/**
	 * missingPassportType
	 */
	public static final String ExtApiV2_missingPassportType = "ExtApiV2_missingPassportType";
	/**
	 * missingPassportLastName
	 */
	public static final String ExtApiV2_missingPassportLastName = "ExtApiV2_missingPassportLastName";
	/**
	 * missingPassportFirstName
	 */
	public static final String ExtApiV2_missingPassportFirstName = "ExtApiV2_missingPassportFirstName";
	/**
	 * missingPassportGender
	 */
	public static final String ExtApiV2_missingPassportGender = "ExtApiV2_missingPassportGender";
	/**
	 * missingPassportBirthDate
	 */
	public static final String ExtApiV2_missingPassportBirthDate = "ExtApiV2_missingPassportBirthDate";
	/**
	 * missingPassportCitizenship
	 */
	public static final String ExtApiV2_missingPassportCitizenship = "ExtApiV2_missingPassportCitizenship";
	/**
	 * missingPassportNumber
	 */
	public static final String ExtApiV2_missingPassportNumber = "ExtApiV2_missingPassportNumber";
	/**
	 * missingPassportExpiredDate
	 */
	public static final String ExtApiV2_missingPassportExpiredDate = "ExtApiV2_missingPassportExpiredDate";
	/**
	 * organizationNotFound
	 */
	public static final String ExtApiV2_organizationNotFound = "ExtApiV2_organizationNotFound";
	/**
	 * fewOrganizationFound
	 */
	public static final String ExtApiV2_fewOrganizationFound = "ExtApiV2_fewOrganizationFound";
	/**
	 * invalidValueOfType
	 */
	public static final String ExtApiV2_invalidValueOfType = "ExtApiV2_invalidValueOfType";

}
