/*
 * Declares resource-key constants for core messages, so code names a key through a compile-time
 * identifier instead of a literal. When such a key is passed to the L10n or L10nResourcesManager
 * lookups and no registered file holds it, the key string itself comes back. A missing entry
 * therefore shows up as this text on screen rather than as an error.
 */
package com.evtavan.xtrip.common.l10n;

/**
 * Ключи сообщений ядра (значение константы совпадает с её именем и служит ключом ресурса)
 */
public final class Messages {

	/**
	 * Only the string value reaches the resource files. Renaming a constant leaves lookups
	 * unchanged as long as its value stays the same, while changing a value needs the same change
	 * to the key in every locale file.
	 */
	public static final String AdvancedCachedEntityStorage_deleted2 = "AdvancedCachedEntityStorage_deleted2";

	public static final String AuthServiceImpl_AuthFault = "AuthServiceImpl_AuthFault";

	public static final String AuthServiceImpl_UserBlocked = "AuthServiceImpl_UserBlocked";

	public static final String AuthServiceImpl_WrongUserOrPassword = "AuthServiceImpl_WrongUserOrPassword";

	/**
	 * These are compile-time constants, so they are inlined into the classes that use them; a
	 * class compiled against an older value keeps that value until it is rebuilt.
	 */
	public static final String BaseSecureServiceImpl_clientVersionDiffersFromTheServer = "BaseSecureServiceImpl_clientVersionDiffersFromTheServer";

	/**
	 * No parameters are declared here; whether a message takes {0}-style values depends only on
	 * the text of its entry in the resource file.
	 */
	public static final String CountriesIso2ClearTask_CountriesUpdated = "CountriesIso2ClearTask_CountriesUpdated";

	public static final String CountriesIso3UpdateTask_CountriesUpdated = "CountriesIso3UpdateTask_CountriesUpdated";

	public static final String CountriesIso3UpdateTask_CsvFileReaded = "CountriesIso3UpdateTask_CsvFileReaded";

	public static final String CountriesIso3UpdateTask_ErrorOfUpdatingCountry = "CountriesIso3UpdateTask_ErrorOfUpdatingCountry";

	public static final String CountriesIso3UpdateTask_UnableToReadCSVFile = "CountriesIso3UpdateTask_UnableToReadCSVFile";

	public static final String DictEditHandler_DictionaryElementDoesNotHaveChanges = "DictEditHandler_DictionaryElementDoesNotHaveChanges";

	public static final String ExceptionMessages_UnableToLock = "ExceptionMessages_UnableToLock";

	public static final String ModifiedObjectReferenceUpdateHandler_deleteOldObjects = "ModifiedObjectReferenceUpdateHandler_deleteOldObjects";

	public static final String ReExportDocumentTaskUpdateHandler_name = "ReExportDocumentTaskUpdateHandler_name";

	public static final String ScheduledTasksConfigurationMigrationHandler_bdCopy = "ScheduledTasksConfigurationMigrationHandler_bdCopy";

	public static final String ScheduledTasksConfigurationMigrationHandler_clearOldBlock = "ScheduledTasksConfigurationMigrationHandler_clearOldBlock";

	public static final String ScheduledTasksConfigurationMigrationHandler_deleteExpDoc = "ScheduledTasksConfigurationMigrationHandler_deleteExpDoc";

	public static final String ScheduledTasksConfigurationMigrationHandler_deleteTempObject = "ScheduledTasksConfigurationMigrationHandler_deleteTempObject";

	public static final String ScheduledTasksConfigurationMigrationHandler_processingExchangeFile = "ScheduledTasksConfigurationMigrationHandler_processingExchangeFile";

	public static final String ScheduledTasksConfigurationMigrationHandler_processingExpDoc = "ScheduledTasksConfigurationMigrationHandler_processingExpDoc";

	public static final String ScheduledTasksConfigurationMigrationHandler_sendNotification = "ScheduledTasksConfigurationMigrationHandler_sendNotification";

	public static final String ScheduledTasksConfigurationMigrationHandler_sentMetaInstal = "ScheduledTasksConfigurationMigrationHandler_sentMetaInstal";

	public static final String ScheduledTasksConfigurationMigrationHandler_synchCurrency = "ScheduledTasksConfigurationMigrationHandler_synchCurrency";

	public static final String ScheduledTasksConfigurationMigrationHandler_updateBalance = "ScheduledTasksConfigurationMigrationHandler_updateBalance";

	public static final String ScheduledTasksConfigurationMigrationHandler_updateBalancePrivate = "ScheduledTasksConfigurationMigrationHandler_updateBalancePrivate";

	public static final String ScheduledTasksConfigurationMigrationHandler_updateCurrency = "ScheduledTasksConfigurationMigrationHandler_updateCurrency";

	public static final String ScheduledTasksConfigurationMigrationHandler_updateLicenses = "ScheduledTasksConfigurationMigrationHandler_updateLicenses";

	public static final String SmartCleaningExportErrorsTaskUpdateHandler_name = "SmartCleaningExportErrorsTaskUpdateHandler_name";

	/**
	 * The private constructor keeps the class from being instantiated; it exists only to hold its
	 * constants.
	 */
	private Messages() {
		super();
	}
}
