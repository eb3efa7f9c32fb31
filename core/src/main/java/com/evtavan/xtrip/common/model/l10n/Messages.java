/*
 * Holds the message keys of the model as string constants, each equal to its field name. Callers
 * pass a constant to a resource lookup, so the string must match a resource entry exactly. The
 * class has only fields and a private constructor and is never instantiated. The names run from
 * capitalised ones to those starting in lower case, as in case-sensitive ASCII order.
 */
package com.evtavan.xtrip.common.model.l10n;

/**
 * Ключи сообщений модели (значение константы совпадает с её именем и служит ключом ресурса)
 */
public final class Messages {

	/**
	 * Each of these fields is a compile-time constant, so Java copies its value into the classes
	 * that use it; changing a value here takes effect there only after they are recompiled too.
	 */
	public static final String AclEntriesUpdateTask_aclEntryUpdateFailed = "AclEntriesUpdateTask_aclEntryUpdateFailed";

	public static final String AclEntriesUpdateTask_description = "AclEntriesUpdateTask_description";

	public static final String AfsSettingsTransformTask_completedResavingUDID = "AfsSettingsTransformTask_completedResavingUDID";

	public static final String AgencyMemoProductMigrationTask_createClaims = "AgencyMemoProductMigrationTask_createClaims";

	public static final String AgencyMemoProductsUpdateTask_agencyMemoProductsUpdateFailed = "AgencyMemoProductsUpdateTask_agencyMemoProductsUpdateFailed";

	public static final String AgencyMemoProductsUpdateTask_description = "AgencyMemoProductsUpdateTask_description";

	public static final String AirRulesHelper_applyRulesError = "AirRulesHelper_applyRulesError";

	public static final String AirRulesHelper_extrasCollectionRate = "AirRulesHelper_extrasCollectionRate";

	public static final String AirRulesHelper_productApplyRules = "AirRulesHelper_productApplyRules";

	public static final String AirRulesHelper_productDontApplyRulesApplyEarlier = "AirRulesHelper_productDontApplyRulesApplyEarlier";

	public static final String AirRulesHelper_productDontApplyRulesChecked = "AirRulesHelper_productDontApplyRulesChecked";

	public static final String AirRulesHelper_productHasShimpent = "AirRulesHelper_productHasShimpent";

	public static final String AirRulesHelper_vendorCommissionRate = "AirRulesHelper_vendorCommissionRate";

	public static final String ArchiveBookingsLongRunningTask_completeMessage = "ArchiveBookingsLongRunningTask_completeMessage";

	public static final String ArchiveBookingsLongRunningTask_fewArchiveSettings = "ArchiveBookingsLongRunningTask_fewArchiveSettings";

	public static final String ArchiveBookingsLongRunningTask_noArchiveSettings = "ArchiveBookingsLongRunningTask_noArchiveSettings";

	public static final String AsyncServerTasksManager_taskRunning = "AsyncServerTasksManager_taskRunning";

	public static final String AsyncServerTasksManager_unexpectedErrorOccurred = "AsyncServerTasksManager_unexpectedErrorOccurred";

	public static final String AviacentrConsolidatedReportInsertTemplateTask_addingTemplateConsolidated = "AviacentrConsolidatedReportInsertTemplateTask_addingTemplateConsolidated";

	public static final String AviacentrConsolidatedReportInsertTemplateTask_completeAddingTemplateConsolidatedAccount = "AviacentrConsolidatedReportInsertTemplateTask_completeAddingTemplateConsolidatedAccount";

	public static final String AviacentrConsolidatedReportInsertTemplateTask_consolidatedAccount = "AviacentrConsolidatedReportInsertTemplateTask_consolidatedAccount";

	public static final String BaseDictionaryWithPredefinedValuesDataProvider_cantChangePresetValue = "BaseDictionaryWithPredefinedValuesDataProvider_cantChangePresetValue";

	public static final String BaseDictionaryWithPredefinedValuesDataProvider_cantDeletePresetValue = "BaseDictionaryWithPredefinedValuesDataProvider_cantDeletePresetValue";

	public static final String BaseExportSettingsWithCommonSettingsRootEntityExportHandler_errorHandlingInExportSettings = "BaseExportSettingsWithCommonSettingsRootEntityExportHandler_errorHandlingInExportSettings";

	public static final String BaseLongRunningTask_onRunningTaskAppearError = "BaseLongRunningTask_onRunningTaskAppearError";

	public static final String BillingItemsUpdateTask_description = "BillingItemsUpdateTask_description";

	public static final String BillingTransactionAutoCreatedUpdateTask_addAutoCreatedTransaction = "BillingTransactionAutoCreatedUpdateTask_addAutoCreatedTransaction";

	public static final String BillingTransactionContractTypeUpdateTask_addContractTypeTransaction = "BillingTransactionContractTypeUpdateTask_addContractTypeTransaction";

	public static final String BillingTransactionStatusUpdateTask_addStatusTransaction = "BillingTransactionStatusUpdateTask_addStatusTransaction";

	public static final String BlankTypeMigrationTask_blankTypeNotDefineAirline = "BlankTypeMigrationTask_blankTypeNotDefineAirline";

	public static final String BlankTypeMigrationTask_blankTypeUpdated = "BlankTypeMigrationTask_blankTypeUpdated";

	public static final String BlankTypeMigrationTask_errorUpdateTypeBlank = "BlankTypeMigrationTask_errorUpdateTypeBlank";

	public static final String BlankTypeMigrationTask_formTypeHasBeenUpdated = "BlankTypeMigrationTask_formTypeHasBeenUpdated";

	public static final String BlankTypeMigrationTask_replacingAirlinesToOwnerBlank = "BlankTypeMigrationTask_replacingAirlinesToOwnerBlank";

	public static final String BlankTypeMigrationTask_updateErrorTypeForm = "BlankTypeMigrationTask_updateErrorTypeForm";

	public static final String BlankTypeMigrationTask_updateErrorTypeFormForAirline = "BlankTypeMigrationTask_updateErrorTypeFormForAirline";

	public static final String BookingFileExportInterceptor_orderSuccessfullyExport = "BookingFileExportInterceptor_orderSuccessfullyExport";

	/**
	 * Some keys have no ClassName_ prefix and are a single word, like this one and the ones at
	 * 589, 597, 681, 979 and 1041; the lookup uses the whole string, so no prefix is implied or
	 * added.
	 */
	public static final String BookingProcessingError = "BookingProcessingError";

	public static final String BookingReplaceValueError = "BookingReplaceValueError";

	public static final String CalculationIndicatorMigrationTask_updateContracts = "CalculationIndicatorMigrationTask_updateContracts";

	public static final String CancellationDetailsMigrationTask_cancellationDetailsMigrationFailed = "CancellationDetailsMigrationTask_cancellationDetailsMigrationFailed";

	public static final String CancellationDetailsMigrationTask_description = "CancellationDetailsMigrationTask_description";

	public static final String CannotResolveDictionaryReferenceGeoLocationCode = "CannotResolveDictionaryReferenceGeoLocationCode";

	public static final String CheckBookingTransactionTask_description = "CheckBookingTransactionTask_description";

	public static final String CheckDuplicateIndexEntryTask_description = "CheckDuplicateIndexEntryTask_description";

	public static final String CheckDuplicateIndexEntryTask_errorProcessing = "CheckDuplicateIndexEntryTask_errorProcessing";

	public static final String CheckDuplicateIndexEntryTask_errorStopping = "CheckDuplicateIndexEntryTask_errorStopping";

	public static final String CheckDuplicateIndexEntryTask_foundDuplicate = "CheckDuplicateIndexEntryTask_foundDuplicate";

	/**
	 * This key extends the one above it with a further suffix; the two are separate keys, and
	 * neither is derived from the other.
	 */
	public static final String CheckDuplicateIndexEntryTask_foundDuplicate_reindex = "CheckDuplicateIndexEntryTask_foundDuplicate_reindex";

	public static final String CheckDuplicateIndexEntryTask_processingComplete = "CheckDuplicateIndexEntryTask_processingComplete";

	public static final String CheckDuplicateIndexEntryTask_processingIndex = "CheckDuplicateIndexEntryTask_processingIndex";

	public static final String CleanupObjectsTask_description = "CleanupObjectsTask_description";

	public static final String CleanupObjectsTask_noSettings = "CleanupObjectsTask_noSettings";

	public static final String ClientCo2EmissionsUpdateTask_description = "ClientCo2EmissionsUpdateTask_description";

	public static final String CommonRegistryConfigurator_aeroexpressItineraryReceipt = "CommonRegistryConfigurator_aeroexpressItineraryReceipt";

	public static final String CommonRegistryConfigurator_airItineraryReceipt = "CommonRegistryConfigurator_airItineraryReceipt";

	public static final String CommonRegistryConfigurator_airRefundReceipt = "CommonRegistryConfigurator_airRefundReceipt";

	public static final String CommonRegistryConfigurator_busItineraryReceipt = "CommonRegistryConfigurator_busItineraryReceipt";

	public static final String CommonRegistryConfigurator_certificateOfCompletedFlight = "CommonRegistryConfigurator_certificateOfCompletedFlight";

	public static final String CommonRegistryConfigurator_formOfDelivery = "CommonRegistryConfigurator_formOfDelivery";

	public static final String CommonRegistryConfigurator_invoiceJasperFormat = "CommonRegistryConfigurator_invoiceJasperFormat";

	public static final String CommonRegistryConfigurator_transferItineraryReceipt = "CommonRegistryConfigurator_transferItineraryReceipt";

	public static final String ContractMigrationTask_errorProcessingContract = "ContractMigrationTask_errorProcessingContract";

	public static final String ContractMigrationTask_processedContract = "ContractMigrationTask_processedContract";

	public static final String CopyBookingPccFromRemarksTask_description = "CopyBookingPccFromRemarksTask_description";

	public static final String CopyBookingPccFromRemarksTask_failed = "CopyBookingPccFromRemarksTask_failed";

	/**
	 * This family and the one at 651 spell their prefixes differently, so they are distinct keys
	 * whose resource entries are looked up apart.
	 */
	public static final String CopyDictionaryFromLocaleToLocaleTask_errorCopying = "CopyDictionaryFromLocaleToLocaleTask_errorCopying";

	public static final String CopyDictionaryFromLocaleToLocaleTask_startCopying = "CopyDictionaryFromLocaleToLocaleTask_startCopying";

	public static final String CopyDictionaryFromLocaleToLocaleTask_successCopying = "CopyDictionaryFromLocaleToLocaleTask_successCopying";

	public static final String CopyDictoinaryFromEnToBgLocaleTask_errorCopying = "CopyDictoinaryFromEnToBgLocaleTask_errorCopying";

	public static final String CopyDictoinaryFromEnToBgLocaleTask_startCopying = "CopyDictoinaryFromEnToBgLocaleTask_startCopying";

	public static final String CopyDictoinaryFromEnToBgLocaleTask_successCopying = "CopyDictoinaryFromEnToBgLocaleTask_successCopying";

	public static final String CopyEmailToGetThereLoginTask_description = "CopyEmailToGetThereLoginTask_description";

	public static final String CopyEmailToGetThereLoginTask_failed = "CopyEmailToGetThereLoginTask_failed";

	public static final String CostCodesTransformTask_OversaveUDID = "CostCodesTransformTask_OversaveUDID";

	public static final String CountriesIso2ClearTask_description = "CountriesIso2ClearTask_description";

	public static final String CountriesIso3UpdateTask_description = "CountriesIso3UpdateTask_description";

	public static final String CtfStatisticsTransformTask_completedTransferDataKeyContact = "CtfStatisticsTransformTask_completedTransferDataKeyContact";

	public static final String CtfStatisticsTransformTask_errorOccurredDuringTransferData = "CtfStatisticsTransformTask_errorOccurredDuringTransferData";

	public static final String CtfStatisticsTransformTask_specifyingProfilesCTFStatistics = "CtfStatisticsTransformTask_specifyingProfilesCTFStatistics";

	public static final String DeliveryItemsUpdateTask_description = "DeliveryItemsUpdateTask_description";

	public static final String DeliveryUpdateAddresseeTask_cantUpdateDelivery = "DeliveryUpdateAddresseeTask_cantUpdateDelivery";

	public static final String DeliveryUpdateAddresseeTask_cantUpdateDeliveryFormOrder = "DeliveryUpdateAddresseeTask_cantUpdateDeliveryFormOrder";

	public static final String DeliveryUpdateAddresseeTask_updateAdressOnDelivery = "DeliveryUpdateAddresseeTask_updateAdressOnDelivery";

	public static final String DuplicateProductType = "DuplicateProductType";

	public static final String EmailEventNotificationFixTask_updateName = "EmailEventNotificationFixTask_updateName";

	/**
	 * Most keys of this group come in pairs, a plain key and the same key ending in HTML; the
	 * reminderText key at 705 has no HTML twin.
	 */
	public static final String EmailEventNotificationTask_dateEvent = "EmailEventNotificationTask_dateEvent";

	public static final String EmailEventNotificationTask_dateEventHTML = "EmailEventNotificationTask_dateEventHTML";

	public static final String EmailEventNotificationTask_dontReplayOnThisLetter = "EmailEventNotificationTask_dontReplayOnThisLetter";

	public static final String EmailEventNotificationTask_dontReplayOnThisLetterHTML = "EmailEventNotificationTask_dontReplayOnThisLetterHTML";

	public static final String EmailEventNotificationTask_ifYouBelieveHaveReceivedByError = "EmailEventNotificationTask_ifYouBelieveHaveReceivedByError";

	public static final String EmailEventNotificationTask_ifYouBelieveHaveReceivedByErrorHTML = "EmailEventNotificationTask_ifYouBelieveHaveReceivedByErrorHTML";

	public static final String EmailEventNotificationTask_objectReminder = "EmailEventNotificationTask_objectReminder";

	public static final String EmailEventNotificationTask_objectReminderHTML = "EmailEventNotificationTask_objectReminderHTML";

	public static final String EmailEventNotificationTask_reminderEvent = "EmailEventNotificationTask_reminderEvent";

	public static final String EmailEventNotificationTask_reminderEventHTML = "EmailEventNotificationTask_reminderEventHTML";

	public static final String EmailEventNotificationTask_reminderText = "EmailEventNotificationTask_reminderText";

	public static final String EntitiesExportInterceptor_orderSuccessfullyExportJms = "EntitiesExportInterceptor_orderSuccessfullyExportJms";

	public static final String ErasureItemKey_BirthDate = "ErasureItemKey_BirthDate";

	public static final String ErasureItemKey_NoCriteria = "ErasureItemKey_NoCriteria";

	public static final String ErasureItemKey_PersonRef = "ErasureItemKey_PersonRef";

	public static final String ExportConnectionHandler_exportFail = "ExportConnectionHandler_exportFail";

	public static final String ExportConnectionHandler_exportFailWithMessage = "ExportConnectionHandler_exportFailWithMessage";

	public static final String ExportConnectionHandler_successfulExport = "ExportConnectionHandler_successfulExport";

	public static final String ExportDocumentsHelper_cantExportDoc = "ExportDocumentsHelper_cantExportDoc";

	public static final String ExportDocumentsHelper_cantFindModuleConnection = "ExportDocumentsHelper_cantFindModuleConnection";

	public static final String ExportDocumentsHelper_cantLoadConnectionSettings = "ExportDocumentsHelper_cantLoadConnectionSettings";

	public static final String ExportDocumentsHelper_cantLoadDoc = "ExportDocumentsHelper_cantLoadDoc";

	public static final String ExportDocumentsHelper_cantLoadModuleExport = "ExportDocumentsHelper_cantLoadModuleExport";

	public static final String ExportDocumentsHelper_cantRegister = "ExportDocumentsHelper_cantRegister";

	public static final String ExportDocumentsHelper_contentWasCleared = "ExportDocumentsHelper_contentWasCleared";

	public static final String ExportDocumentsHelper_docHandleAnotherProcess = "ExportDocumentsHelper_docHandleAnotherProcess";

	public static final String ExportDocumentsHelper_docHandledSuccess = "ExportDocumentsHelper_docHandledSuccess";

	public static final String ExportDocumentsHelper_errorFormatContent = "ExportDocumentsHelper_errorFormatContent";

	public static final String ExportDocumentsHelper_errorHandling = "ExportDocumentsHelper_errorHandling";

	public static final String ExportDocumentsHelper_errorHandlingCantFindModule = "ExportDocumentsHelper_errorHandlingCantFindModule";

	public static final String ExportDocumentsHelper_errorHandlingCantLoadConnectionSettings = "ExportDocumentsHelper_errorHandlingCantLoadConnectionSettings";

	public static final String ExportDocumentsHelper_errorHandlingCantLoadModule = "ExportDocumentsHelper_errorHandlingCantLoadModule";

	public static final String ExportDocumentsHelper_errorHandlingCantLoadParms = "ExportDocumentsHelper_errorHandlingCantLoadParms";

	public static final String ExportDocumentsHelper_errorHandlingNoContent = "ExportDocumentsHelper_errorHandlingNoContent";

	public static final String ExportDocumentsHelper_errorHandlingSeeNextMessages = "ExportDocumentsHelper_errorHandlingSeeNextMessages";

	public static final String ExportDocumentsHelper_failedLoadExportSettings = "ExportDocumentsHelper_failedLoadExportSettings";

	public static final String ExportDocumentsHelper_noContent = "ExportDocumentsHelper_noContent";

	public static final String ExportDocumentsHelper_noExportSettings = "ExportDocumentsHelper_noExportSettings";

	public static final String ExportDocumentsHelper_noRouteToHost = "ExportDocumentsHelper_noRouteToHost";

	public static final String ExportDocumentsHelper_noSpaceLeft = "ExportDocumentsHelper_noSpaceLeft";

	public static final String ExportDocumentsHelper_register = "ExportDocumentsHelper_register";

	public static final String ExportDocumentsHelper_skipExport = "ExportDocumentsHelper_skipExport";

	public static final String ExportDocumentsHelper_skipExportDoc = "ExportDocumentsHelper_skipExportDoc";

	public static final String ExportDocumentsHelper_socketException = "ExportDocumentsHelper_socketException";

	public static final String ExportDocumentsHelper_socketTimeout = "ExportDocumentsHelper_socketTimeout";

	public static final String ExportDocumentsHelper_unknownHost = "ExportDocumentsHelper_unknownHost";

	public static final String ExportDocumentsHelper_warningHandling = "ExportDocumentsHelper_warningHandling";

	public static final String ExportObjectsTask_cantExport = "ExportObjectsTask_cantExport";

	public static final String ExportObjectsTask_cantExportRefError = "ExportObjectsTask_cantExportRefError";

	public static final String ExportObjectsTask_cantGetListObjectExport = "ExportObjectsTask_cantGetListObjectExport";

	public static final String ExportObjectsTask_export = "ExportObjectsTask_export";

	public static final String ExportObjectsTask_exportFinish = "ExportObjectsTask_exportFinish";

	public static final String ExportObjectsTask_noObjectTypeSatisfyingCriteria = "ExportObjectsTask_noObjectTypeSatisfyingCriteria";

	public static final String ExportObjectsTask_unexpectedError = "ExportObjectsTask_unexpectedError";

	public static final String FileConnectionHandler_cantCreateDirectory = "FileConnectionHandler_cantCreateDirectory";

	public static final String FinanceDivergenceDivergenceCustomerBalancesProcessor_balanceDivergenceFound = "FinanceDivergenceDivergenceCustomerBalancesProcessor_balanceDivergenceFound";

	public static final String FinanceDivergenceDivergenceCustomerBalancesProcessor_chartOfAccountsElementNotFound = "FinanceDivergenceDivergenceCustomerBalancesProcessor_chartOfAccountsElementNotFound";

	public static final String FinanceDivergenceDivergenceSupplierBalancesProcessor_balanceDivergenceFound = "FinanceDivergenceDivergenceSupplierBalancesProcessor_balanceDivergenceFound";

	public static final String FinanceDivergenceDivergenceSupplierBalancesProcessor_chartOfAccountsElementNotFound = "FinanceDivergenceDivergenceSupplierBalancesProcessor_chartOfAccountsElementNotFound";

	public static final String FinanceDocumentCustomSettingsMigrationTask_description = "FinanceDocumentCustomSettingsMigrationTask_description";

	public static final String FinanceDocumentCustomSettingsMigrationTask_financeDocumentCustomSettingsMigrationFailed = "FinanceDocumentCustomSettingsMigrationTask_financeDocumentCustomSettingsMigrationFailed";

	public static final String FinanceDocumentSequenceNumberDesignatorUpdateTask_updateDesignator = "FinanceDocumentSequenceNumberDesignatorUpdateTask_updateDesignator";

	public static final String FinanceDocumentSettingsBillingItemsSettingsUpdateTask_billingItemSettingsUpdateFailed = "FinanceDocumentSettingsBillingItemsSettingsUpdateTask_billingItemSettingsUpdateFailed";

	public static final String FinanceDocumentSettingsBillingItemsSettingsUpdateTask_description = "FinanceDocumentSettingsBillingItemsSettingsUpdateTask_description";

	public static final String FinanceDocumentSettingsMigrationTask_description = "FinanceDocumentSettingsMigrationTask_description";

	public static final String FinanceDocumentSettingsMigrationTask_financeDocumentSettingsMigrationFailed = "FinanceDocumentSettingsMigrationTask_financeDocumentSettingsMigrationFailed";

	public static final String FinanceDocumentsCreateTask_date = "FinanceDocumentsCreateTask_date";

	public static final String FinanceDocumentsCreateTask_dateValueMissing = "FinanceDocumentsCreateTask_dateValueMissing";

	public static final String FinanceDocumentsCreateTask_endDate = "FinanceDocumentsCreateTask_endDate";

	public static final String FinanceDocumentsCreateTask_endDateValueMissing = "FinanceDocumentsCreateTask_endDateValueMissing";

	public static final String FinanceDocumentsCreateTask_failedToSave = "FinanceDocumentsCreateTask_failedToSave";

	public static final String FinanceDocumentsCreateTask_financeDocumentsCreateFailed = "FinanceDocumentsCreateTask_financeDocumentsCreateFailed";

	public static final String FinanceDocumentsCreateTask_products = "FinanceDocumentsCreateTask_products";

	public static final String FinanceDocumentsCreateTask_productsHasShipmentErrorsFound = "FinanceDocumentsCreateTask_productsHasShipmentErrorsFound";

	public static final String FinanceDocumentsCreateTask_productsNotFound = "FinanceDocumentsCreateTask_productsNotFound";

	public static final String FinanceDocumentsCreateTask_startDate = "FinanceDocumentsCreateTask_startDate";

	public static final String FinanceDocumentsCreateTask_startDateValueMissing = "FinanceDocumentsCreateTask_startDateValueMissing";

	public static final String FinanceDocumentsCreateTask_title = "FinanceDocumentsCreateTask_title";

	public static final String FinanceDocumentsCreateTask_useDelegate = "FinanceDocumentsCreateTask_useDelegate";

	public static final String FinanceDocumentsCreateTask_useFacsimile = "FinanceDocumentsCreateTask_useFacsimile";

	public static final String FinanceDocumentsUpdateTask_description = "FinanceDocumentsUpdateTask_description";

	public static final String FinanceDocumentsUpdateTask_financeDocumentsUpdateFailed = "FinanceDocumentsUpdateTask_financeDocumentsUpdateFailed";

	public static final String FinanceDocuments_contractLoadFailed = "FinanceDocuments_contractLoadFailed";

	public static final String FinanceDocuments_createContractNotDefined = "FinanceDocuments_createContractNotDefined";

	public static final String FinanceDocuments_createCurrencyNotDefined = "FinanceDocuments_createCurrencyNotDefined";

	public static final String FinanceDocuments_createCustomerNotDefined = "FinanceDocuments_createCustomerNotDefined";

	public static final String FinanceDocuments_createPayerNotDefined = "FinanceDocuments_createPayerNotDefined";

	public static final String FinanceDocuments_createShipmentsEmpty = "FinanceDocuments_createShipmentsEmpty";

	public static final String FinanceDocuments_createSupplierNotDefined = "FinanceDocuments_createSupplierNotDefined";

	public static final String FinanceDocuments_financeDocumentDeleteFailed = "FinanceDocuments_financeDocumentDeleteFailed";

	public static final String FinanceDocuments_organizationLoadFailed = "FinanceDocuments_organizationLoadFailed";

	public static final String FinanceDocuments_processingError = "FinanceDocuments_processingError";

	public static final String FinanceDocuments_profileLoadFailed = "FinanceDocuments_profileLoadFailed";

	/**
	 * The render keys come in NotDefined and NotFound pairs for contract, customer, payer,
	 * supplier, settings, properties and template; the PaymentDocuments keys at 1121 to 1143
	 * follow the same pattern for their own items.
	 */
	public static final String FinanceDocuments_renderContractNotDefined = "FinanceDocuments_renderContractNotDefined";

	public static final String FinanceDocuments_renderContractNotFound = "FinanceDocuments_renderContractNotFound";

	public static final String FinanceDocuments_renderCurrencyNotDefined = "FinanceDocuments_renderCurrencyNotDefined";

	public static final String FinanceDocuments_renderCustomerNotDefined = "FinanceDocuments_renderCustomerNotDefined";

	public static final String FinanceDocuments_renderCustomerNotFound = "FinanceDocuments_renderCustomerNotFound";

	public static final String FinanceDocuments_renderFinanceDocumentsPropertiesNotDefined = "FinanceDocuments_renderFinanceDocumentsPropertiesNotDefined";

	public static final String FinanceDocuments_renderFinanceDocumentsPropertiesNotFound = "FinanceDocuments_renderFinanceDocumentsPropertiesNotFound";

	public static final String FinanceDocuments_renderFinanceDocumentsSettingsNotDefined = "FinanceDocuments_renderFinanceDocumentsSettingsNotDefined";

	public static final String FinanceDocuments_renderFinanceDocumentsSettingsNotFound = "FinanceDocuments_renderFinanceDocumentsSettingsNotFound";

	public static final String FinanceDocuments_renderPayerNotDefined = "FinanceDocuments_renderPayerNotDefined";

	public static final String FinanceDocuments_renderPayerNotFound = "FinanceDocuments_renderPayerNotFound";

	public static final String FinanceDocuments_renderSupplierNotDefined = "FinanceDocuments_renderSupplierNotDefined";

	public static final String FinanceDocuments_renderSupplierNotFound = "FinanceDocuments_renderSupplierNotFound";

	public static final String FinanceDocuments_renderTemplateEmpty = "FinanceDocuments_renderTemplateEmpty";

	public static final String FinanceDocuments_renderTemplateLoadFailed = "FinanceDocuments_renderTemplateLoadFailed";

	public static final String FinanceDocuments_renderTemplateNotDefined = "FinanceDocuments_renderTemplateNotDefined";

	public static final String FinanceDocuments_renderTemplateNotFound = "FinanceDocuments_renderTemplateNotFound";

	public static final String FinanceDocuments_renderUnsupportedFinanceDocumentType = "FinanceDocuments_renderUnsupportedFinanceDocumentType";

	public static final String FinanceDocuments_valueEmpty = "FinanceDocuments_valueEmpty";

	public static final String FinanceShipments_attachShipmentsIsNotAttached = "FinanceShipments_attachShipmentsIsNotAttached";

	public static final String FinanceShipments_contractNotDefined = "FinanceShipments_contractNotDefined";

	public static final String FinanceShipments_currencyNotDefined = "FinanceShipments_currencyNotDefined";

	public static final String FinanceShipments_customerNotDefined = "FinanceShipments_customerNotDefined";

	public static final String FinanceShipments_deleteShipmentCanNotDelete = "FinanceShipments_deleteShipmentCanNotDelete";

	public static final String FinanceShipments_financeDocumentAction = "FinanceShipments_financeDocumentAction";

	public static final String FinanceShipments_includeProductsIsNotIncluded = "FinanceShipments_includeProductsIsNotIncluded";

	public static final String FinanceShipments_invoiceConsolidated = "FinanceShipments_invoiceConsolidated";

	public static final String FinanceShipments_payerNotDefined = "FinanceShipments_payerNotDefined";

	public static final String FinanceShipments_processingError = "FinanceShipments_processingError";

	public static final String FinanceShipments_productStatusNotSupported = "FinanceShipments_productStatusNotSupported";

	public static final String FinanceShipments_productsEmpty = "FinanceShipments_productsEmpty";

	public static final String FinanceShipments_salesChainNotDefined = "FinanceShipments_salesChainNotDefined";

	public static final String FinanceShipments_supplierNotDefined = "FinanceShipments_supplierNotDefined";

	public static final String FinanceShipments_valueEmpty = "FinanceShipments_valueEmpty";

	public static final String FinanceShipments_valueNotAllowed = "FinanceShipments_valueNotAllowed";

	/**
	 * The key ending in Task2 sorts before the one ending in Task because the digit comes before
	 * the underscore in ASCII.
	 */
	public static final String FindDifferentsTask2_description = "FindDifferentsTask2_description";

	public static final String FindDifferentsTask_description = "FindDifferentsTask_description";

	public static final String FtpConnectionHandler_cantLogin = "FtpConnectionHandler_cantLogin";

	public static final String FtpConnectionHandler_cantLogout = "FtpConnectionHandler_cantLogout";

	public static final String FtpConnectionHandler_savingFileError = "FtpConnectionHandler_savingFileError";

	public static final String GeneralProductRulesHelper_ruleNotApplyAnchecked = "GeneralProductRulesHelper_ruleNotApplyAnchecked";

	public static final String GeneralProductRulesHelper_ruleNotApplyEarlier = "GeneralProductRulesHelper_ruleNotApplyEarlier";

	public static final String GeneralProductRulesHelper_rulesNotAppliesOnThisProduct = "GeneralProductRulesHelper_rulesNotAppliesOnThisProduct";

	public static final String HttpConnectionHandler_onConnectionError = "HttpConnectionHandler_onConnectionError";

	public static final String HttpConnectionHandler_onLogingResponse = "HttpConnectionHandler_onLogingResponse";

	public static final String HttpConnectionHandler_readTimedOut = "HttpConnectionHandler_readTimedOut";

	public static final String HttpConnectionHandler_receivedInvalidResponse = "HttpConnectionHandler_receivedInvalidResponse";

	public static final String ImportObjectsTask_cantImportNoOneObject = "ImportObjectsTask_cantImportNoOneObject";

	public static final String ImportObjectsTask_cantImportObject = "ImportObjectsTask_cantImportObject";

	public static final String ImportObjectsTask_cantUpdateDictionaryVersion = "ImportObjectsTask_cantUpdateDictionaryVersion";

	public static final String ImportObjectsTask_importObject = "ImportObjectsTask_importObject";

	public static final String ImportObjectsTask_importObjectStarted = "ImportObjectsTask_importObjectStarted";

	public static final String ImportObjectsTask_removeObjects = "ImportObjectsTask_removeObjects";

	public static final String ImportObjectsTask_unsupportedObjectType = "ImportObjectsTask_unsupportedObjectType";

	public static final String IncorrectRelatedTicketsCount = "IncorrectRelatedTicketsCount";

	public static final String KeyContactsTransformTask_errorOnMoveDataKeyContact = "KeyContactsTransformTask_errorOnMoveDataKeyContact";

	public static final String KeyContactsTransformTask_transferringDataKeyContact = "KeyContactsTransformTask_transferringDataKeyContact";

	public static final String LongRunningTaskDeleteTask_description = "LongRunningTaskDeleteTask_description";

	public static final String LongRunningTaskDeleteTask_jobClass = "LongRunningTaskDeleteTask_jobClass";

	public static final String LongRunningTaskDeleteTask_jobClassValueMissing = "LongRunningTaskDeleteTask_jobClassValueMissing";

	public static final String LongRunningTaskDeleteTask_longRunningTaskDeleteFailed = "LongRunningTaskDeleteTask_longRunningTaskDeleteFailed";

	public static final String LongRunningTaskDeleteTask_longRunningTaskInfosDeleted = "LongRunningTaskDeleteTask_longRunningTaskInfosDeleted";

	public static final String LongRunningTaskDeleteTask_longRunningTaskInfosFound = "LongRunningTaskDeleteTask_longRunningTaskInfosFound";

	public static final String LongRunningTasksManager_cantLoadDataForTask = "LongRunningTasksManager_cantLoadDataForTask";

	public static final String LongRunningTasksManager_cantRestoreConfigurationTasks = "LongRunningTasksManager_cantRestoreConfigurationTasks";

	public static final String LongRunningTasksManager_serverId = "LongRunningTasksManager_serverId";

	public static final String LongRunningTasksManager_taskAdded = "LongRunningTasksManager_taskAdded";

	public static final String LongRunningTasksManager_taskFinished = "LongRunningTasksManager_taskFinished";

	public static final String LongRunningTasksManager_taskNotFound = "LongRunningTasksManager_taskNotFound";

	public static final String LongRunningTasksManager_taskNotStopped = "LongRunningTasksManager_taskNotStopped";

	public static final String LongRunningTasksManager_taskRestarted = "LongRunningTasksManager_taskRestarted";

	public static final String LongRunningTasksManager_taskRunned = "LongRunningTasksManager_taskRunned";

	public static final String LongRunningTasksManager_taskStateChanged = "LongRunningTasksManager_taskStateChanged";

	public static final String LongRunningTasksManager_taskStoped = "LongRunningTasksManager_taskStoped";

	public static final String LongRunningTasksManager_tastNotRunned = "LongRunningTasksManager_tastNotRunned";

	public static final String MigrateCostCodeValuesTask_clientDoesNotContainCostCodeEnglishValue = "MigrateCostCodeValuesTask_clientDoesNotContainCostCodeEnglishValue";

	public static final String MigrateCostCodeValuesTask_clientDoesNotContainCostCodeLocalValue = "MigrateCostCodeValuesTask_clientDoesNotContainCostCodeLocalValue";

	public static final String MigrateCostCodeValuesTask_clientDoesNotContainCostCodeValue = "MigrateCostCodeValuesTask_clientDoesNotContainCostCodeValue";

	public static final String MigrateCostCodeValuesTask_costCodeValueMigrationFailed = "MigrateCostCodeValuesTask_costCodeValueMigrationFailed";

	public static final String MigrateCostCodeValuesTask_costCodeValueMigrationForProductUnable = "MigrateCostCodeValuesTask_costCodeValueMigrationForProductUnable";

	public static final String MigrateCostCodeValuesTask_costCodeValuesMigrateInBookingFile = "MigrateCostCodeValuesTask_costCodeValuesMigrateInBookingFile";

	public static final String MigrateCostCodeValuesTask_costCodeValuesNotFound = "MigrateCostCodeValuesTask_costCodeValuesNotFound";

	public static final String MigrateCostCodeValuesTask_description = "MigrateCostCodeValuesTask_description";

	public static final String MigrateCostCodeValuesTask_productHasShipmentWithCostCodeCategory = "MigrateCostCodeValuesTask_productHasShipmentWithCostCodeCategory";

	public static final String MigrateHotelSupplierActionsTask_description = "MigrateHotelSupplierActionsTask_description";

	public static final String MissingUniversalProductDescription = "MissingUniversalProductDescription";

	public static final String ModelServiceImpl_accountNameCanContain = "ModelServiceImpl_accountNameCanContain";

	public static final String ModelServiceImpl_accountNameNotDefine = "ModelServiceImpl_accountNameNotDefine";

	public static final String ModelServiceImpl_applyRuleError = "ModelServiceImpl_applyRuleError";

	public static final String ModelServiceImpl_cantChangePassword = "ModelServiceImpl_cantChangePassword";

	public static final String ModelServiceImpl_cantCheckPassword = "ModelServiceImpl_cantCheckPassword";

	public static final String ModelServiceImpl_cantDeleteAccount = "ModelServiceImpl_cantDeleteAccount";

	public static final String ModelServiceImpl_cantFindAccount = "ModelServiceImpl_cantFindAccount";

	public static final String ModelServiceImpl_cantSaveAccount = "ModelServiceImpl_cantSaveAccount";

	public static final String ModelServiceImpl_cantSearchAccount = "ModelServiceImpl_cantSearchAccount";

	public static final String ModelServiceImpl_loginNotDefine = "ModelServiceImpl_loginNotDefine";

	public static final String ModelServiceImpl_noRightToChange = "ModelServiceImpl_noRightToChange";

	public static final String ModelServiceImpl_passwordShouldBeNotEmpty = "ModelServiceImpl_passwordShouldBeNotEmpty";

	public static final String ModelServiceImpl_passwordShouldBeValid = "ModelServiceImpl_passwordShouldBeValid";

	public static final String ModelServiceImpl_ruleNotApplyEdit = "ModelServiceImpl_ruleNotApplyEdit";

	public static final String ModelServiceImpl_ruleSuccessApply = "ModelServiceImpl_ruleSuccessApply";

	public static final String ModelServiceImpl_rulesDontApplyBecause = "ModelServiceImpl_rulesDontApplyBecause";

	public static final String ModelServiceImpl_wrongPassword = "ModelServiceImpl_wrongPassword";

	public static final String OpenCloseDatesUpdateTask_cantUpdateContract = "OpenCloseDatesUpdateTask_cantUpdateContract";

	public static final String OpenCloseDatesUpdateTask_cantUpdateDataIndividual = "OpenCloseDatesUpdateTask_cantUpdateDataIndividual";

	public static final String OpenCloseDatesUpdateTask_cantUpdateDataSalePoint = "OpenCloseDatesUpdateTask_cantUpdateDataSalePoint";

	public static final String OpenCloseDatesUpdateTask_updateDateOpenClose = "OpenCloseDatesUpdateTask_updateDateOpenClose";

	public static final String OpenCloseDatesUpdateTask_updateDateOpenCloseContract = "OpenCloseDatesUpdateTask_updateDateOpenCloseContract";

	public static final String OpenCloseDatesUpdateTask_updateDateOpenCloseIndividual = "OpenCloseDatesUpdateTask_updateDateOpenCloseIndividual";

	public static final String OpenCloseDatesUpdateTask_updateDateOpenCloseSalePoint = "OpenCloseDatesUpdateTask_updateDateOpenCloseSalePoint";

	public static final String OrganizationDeleteProfileProcessor_OrganizationProfileDeleted = "OrganizationDeleteProfileProcessor_OrganizationProfileDeleted";

	public static final String OrganizationLocalizationUpdateTask_updateLocalization = "OrganizationLocalizationUpdateTask_updateLocalization";

	/**
	 * Like the key at 1159, this one is a whole class-like name with no underscore suffix, and its
	 * value is that name exactly.
	 */
	public static final String OrganizationMigrateExternalCodesToV2Task = "OrganizationMigrateExternalCodesToV2Task";

	public static final String OrganizationProcessingError = "OrganizationProcessingError";

	public static final String OrganizationReplaceTask_ReplaceOrganization = "OrganizationReplaceTask_ReplaceOrganization";

	public static final String OrganizationReplaceValueError = "OrganizationReplaceValueError";

	public static final String ParameterFindWhat_IsNotDefined = "ParameterFindWhat_IsNotDefined";

	public static final String ParameterReplaceWith_IsNotDefined = "ParameterReplaceWith_IsNotDefined";

	public static final String ParametersFindWhatAndReplaceWith_AreEqual = "ParametersFindWhatAndReplaceWith_AreEqual";

	public static final String PassiveSegmentsToolHandler_pccNotAllowed = "PassiveSegmentsToolHandler_pccNotAllowed";

	public static final String PassiveSegments_failedToResolveBookingFile = "PassiveSegments_failedToResolveBookingFile";

	public static final String PassiveSegments_serverURLNotFound = "PassiveSegments_serverURLNotFound";

	public static final String PassiveSegments_settingsNotFound = "PassiveSegments_settingsNotFound";

	public static final String PaymentDocuments_organizationLoadFailed = "PaymentDocuments_organizationLoadFailed";

	public static final String PaymentDocuments_processingError = "PaymentDocuments_processingError";

	public static final String PaymentDocuments_renderAgencyEmpty = "PaymentDocuments_renderAgencyEmpty";

	public static final String PaymentDocuments_renderAgencyNotDefined = "PaymentDocuments_renderAgencyNotDefined";

	public static final String PaymentDocuments_renderAgencyNotFound = "PaymentDocuments_renderAgencyNotFound";

	public static final String PaymentDocuments_renderPaymentDocumentsPropertiesNotDefined = "PaymentDocuments_renderPaymentDocumentsPropertiesNotDefined";

	public static final String PaymentDocuments_renderPaymentDocumentsPropertiesNotFound = "PaymentDocuments_renderPaymentDocumentsPropertiesNotFound";

	public static final String PaymentDocuments_renderPaymentDocumentsSettingsNotDefined = "PaymentDocuments_renderPaymentDocumentsSettingsNotDefined";

	public static final String PaymentDocuments_renderPaymentDocumentsSettingsNotFound = "PaymentDocuments_renderPaymentDocumentsSettingsNotFound";

	public static final String PaymentDocuments_renderTemplateEmpty = "PaymentDocuments_renderTemplateEmpty";

	public static final String PaymentDocuments_renderTemplateLoadFailed = "PaymentDocuments_renderTemplateLoadFailed";

	public static final String PaymentDocuments_renderTemplateNotDefined = "PaymentDocuments_renderTemplateNotDefined";

	public static final String PaymentDocuments_renderTemplateNotFound = "PaymentDocuments_renderTemplateNotFound";

	public static final String PaymentDocuments_renderUnsupportedPaymentDocumentType = "PaymentDocuments_renderUnsupportedPaymentDocumentType";

	public static final String PersonAuthorityLettersUpdateTask_description = "PersonAuthorityLettersUpdateTask_description";

	public static final String PersonContactUpdateTask_errorUpdateContacts = "PersonContactUpdateTask_errorUpdateContacts";

	public static final String PersonContactUpdateTask_startUpdateContacts = "PersonContactUpdateTask_startUpdateContacts";

	public static final String PersonContactUpdateTask_successUpdateContacts = "PersonContactUpdateTask_successUpdateContacts";

	public static final String PersonDeleteProfileProcessor_PersonProfileDeleted = "PersonDeleteProfileProcessor_PersonProfileDeleted";

	public static final String PersonExternalCodeUpdateTask_description = "PersonExternalCodeUpdateTask_description";

	public static final String PersonLocalizationUpdateTask_updateLocalization = "PersonLocalizationUpdateTask_updateLocalization";

	public static final String PersonMigrateExternalCodesToV2Task = "PersonMigrateExternalCodesToV2Task";

	public static final String PersonReplaceTask_ReplacePerson = "PersonReplaceTask_ReplacePerson";

	public static final String PersonalDataErasureOrganizationProcessTask_description = "PersonalDataErasureOrganizationProcessTask_description";

	public static final String PersonalDataErasureOrganizationSearchTask_description = "PersonalDataErasureOrganizationSearchTask_description";

	public static final String PersonalDataErasurePersonProcessTask_description = "PersonalDataErasurePersonProcessTask_description";

	public static final String PersonalDataErasurePersonSearchTask_description = "PersonalDataErasurePersonSearchTask_description";

	public static final String PersonalDataRestrictionPersonProcessTask_description = "PersonalDataRestrictionPersonProcessTask_description";

	public static final String PersonalDataRestrictionPersonSearchTask_description = "PersonalDataRestrictionPersonSearchTask_description";

	public static final String PrintChangedBookingFiles_ProcessedBookingFiles = "PrintChangedBookingFiles_ProcessedBookingFiles";

	public static final String PrintChangedBookingFiles_ReplaceToProfile = "PrintChangedBookingFiles_ReplaceToProfile";

	public static final String PrintChangedContracts_ProcessedContracts = "PrintChangedContracts_ProcessedContracts";

	public static final String PrintChangedPersonEmployment_ProcessedPersonEmployment = "PrintChangedPersonEmployment_ProcessedPersonEmployment";

	public static final String PrintChangedTripartiteContracts_ProcessedTripartiteContracts = "PrintChangedTripartiteContracts_ProcessedTripartiteContracts";

	public static final String ProductDateDataUpdateTask_description = "ProductDateDataUpdateTask_description";

	public static final String ProfileDao_foundFewAgeryWithLogin = "ProfileDao_foundFewAgeryWithLogin";

	public static final String ReferenceSubstitutionTask_cantGetListObject = "ReferenceSubstitutionTask_cantGetListObject";

	public static final String ReferenceSubstitutionTask_cantUpdateObject = "ReferenceSubstitutionTask_cantUpdateObject";

	public static final String ReferenceSubstitutionTask_notDefineParametersTask = "ReferenceSubstitutionTask_notDefineParametersTask";

	public static final String ReferenceSubstitutionTask_replaceRef = "ReferenceSubstitutionTask_replaceRef";

	public static final String ReferenceSubstitutionTask_startUpdateObject = "ReferenceSubstitutionTask_startUpdateObject";

	public static final String RegisterStockOrderHelper_noRightChange = "RegisterStockOrderHelper_noRightChange";

	public static final String RegisterStockOrderHelper_noRightDelete = "RegisterStockOrderHelper_noRightDelete";

	public static final String ReindexIndexSorageTask_description = "ReindexIndexSorageTask_description";

	public static final String ReindexLogicalStorageTask_description = "ReindexLogicalStorageTask_description";

	public static final String RemovedParameterReplaceWithFromFindWhat = "RemovedParameterReplaceWithFromFindWhat";

	public static final String RepairSecondaryStorageTask_description = "RepairSecondaryStorageTask_description";

	public static final String ReplaceOrganizationProfilesError = "ReplaceOrganizationProfilesError";

	public static final String ReplacePersonProfilesError = "ReplacePersonProfilesError";

	public static final String RequestForHotelbookOrdersTask_description = "RequestForHotelbookOrdersTask_description";

	public static final String ResaveEntitiesTask_description = "ResaveEntitiesTask_description";

	public static final String ReservationTimeLimitExpiryWarningTimeUpdateTask_description = "ReservationTimeLimitExpiryWarningTimeUpdateTask_description";

	public static final String RoomSizeDictionaryUpdateTask_loadValidationtMassage = "RoomSizeDictionaryUpdateTask_loadValidationtMassage";

	public static final String RoomSizeDictionaryUpdateTask_onAddMessageHasError = "RoomSizeDictionaryUpdateTask_onAddMessageHasError";

	public static final String SabreProfiles_failedToCreateFilter = "SabreProfiles_failedToCreateFilter";

	public static final String SabreProfiles_failedToResolveOrganization = "SabreProfiles_failedToResolveOrganization";

	public static final String SabreProfiles_failedToResolvePerson = "SabreProfiles_failedToResolvePerson";

	public static final String SabreProfiles_failedToSaveOrganization = "SabreProfiles_failedToSaveOrganization";

	public static final String SabreProfiles_failedToSavePerson = "SabreProfiles_failedToSavePerson";

	public static final String ScheduledTaskSettingsDeleteTask_description = "ScheduledTaskSettingsDeleteTask_description";

	public static final String ScheduledTaskSettingsDeleteTask_jobClass = "ScheduledTaskSettingsDeleteTask_jobClass";

	public static final String ScheduledTaskSettingsDeleteTask_jobClassValueMissing = "ScheduledTaskSettingsDeleteTask_jobClassValueMissing";

	public static final String ScheduledTaskSettingsDeleteTask_scheduledTaskSettingsDeleteFailed = "ScheduledTaskSettingsDeleteTask_scheduledTaskSettingsDeleteFailed";

	public static final String ScheduledTaskSettingsDeleteTask_scheduledTaskSettingsDeleted = "ScheduledTaskSettingsDeleteTask_scheduledTaskSettingsDeleted";

	public static final String ScheduledTaskSettingsDeleteTask_scheduledTaskSettingsFound = "ScheduledTaskSettingsDeleteTask_scheduledTaskSettingsFound";

	public static final String SequenceNumberMigrationTask_description = "SequenceNumberMigrationTask_description";

	public static final String SequenceNumberMigrationTask_sequenceNumberMigrationFailed = "SequenceNumberMigrationTask_sequenceNumberMigrationFailed";

	public static final String ShipmentAppliedRulesMigrateTask_description = "ShipmentAppliedRulesMigrateTask_description";

	public static final String StockControlInterceptor_agentNoSalePoint = "StockControlInterceptor_agentNoSalePoint";

	public static final String StockControlInterceptor_agentWriteoutTicket = "StockControlInterceptor_agentWriteoutTicket";

	public static final String StockControlInterceptor_blankNotNewNoHaveProduct = "StockControlInterceptor_blankNotNewNoHaveProduct";

	public static final String StockControlInterceptor_currentLocationBlankNotCorrectly = "StockControlInterceptor_currentLocationBlankNotCorrectly";

	public static final String StockControlInterceptor_detectDuplicateSCNForTicket = "StockControlInterceptor_detectDuplicateSCNForTicket";

	public static final String StockControlInterceptor_noCurrentLocation = "StockControlInterceptor_noCurrentLocation";

	public static final String StockControlInterceptor_notFoundBlankSCN = "StockControlInterceptor_notFoundBlankSCN";

	public static final String StockControlInterceptor_salePointNoRCC = "StockControlInterceptor_salePointNoRCC";

	public static final String StockControlInterceptor_salePointNoValidator = "StockControlInterceptor_salePointNoValidator";

	public static final String SuAgencyCodesUpdate1Jan2013Task_onUpdateAgencyHasError = "SuAgencyCodesUpdate1Jan2013Task_onUpdateAgencyHasError";

	public static final String SuAgencyCodesUpdate1Jan2013Task_updateCodeForAgency = "SuAgencyCodesUpdate1Jan2013Task_updateCodeForAgency";

	public static final String SynchronizationHelper_connectionRefused = "SynchronizationHelper_connectionRefused";

	public static final String SynchronizationHelper_invalidAppId = "SynchronizationHelper_invalidAppId";

	public static final String SynchronizationHelper_ipAddressNotAllowed = "SynchronizationHelper_ipAddressNotAllowed";

	public static final String SynchronizationHelper_licenceNotActive = "SynchronizationHelper_licenceNotActive";

	public static final String SynchronizationHelper_macAddressNotAllowed = "SynchronizationHelper_macAddressNotAllowed";

	public static final String SynchronizationHelper_malformedURL = "SynchronizationHelper_malformedURL";

	public static final String SynchronizationHelper_notDefinedLicenceCard = "SynchronizationHelper_notDefinedLicenceCard";

	public static final String SynchronizationHelper_requestNotReceived = "SynchronizationHelper_requestNotReceived";

	public static final String SynchronizationHelper_resourceNotFound = "SynchronizationHelper_resourceNotFound";

	public static final String SynchronizationHelper_synchronizationError = "SynchronizationHelper_synchronizationError";

	public static final String SynchronizationHelper_unknownHost = "SynchronizationHelper_unknownHost";

	public static final String SynchronizationServlet_cantHandleQuery = "SynchronizationServlet_cantHandleQuery";

	public static final String SynchronizationServlet_notFoundHandlerForCmd = "SynchronizationServlet_notFoundHandlerForCmd";

	public static final String TCHCommissionsUpdateTask_errorProcessingContract = "TCHCommissionsUpdateTask_errorProcessingContract";

	public static final String TCHCommissionsUpdateTask_onContractNoRule = "TCHCommissionsUpdateTask_onContractNoRule";

	public static final String TCHCommissionsUpdateTask_processedContract = "TCHCommissionsUpdateTask_processedContract";

	public static final String TCHCommissionsUpdateTask_updataTKP = "TCHCommissionsUpdateTask_updataTKP";

	public static final String TaskServiceImpl_cantCreateTask = "TaskServiceImpl_cantCreateTask";

	public static final String TaskServiceImpl_cantDeleteTask = "TaskServiceImpl_cantDeleteTask";

	public static final String TaskServiceImpl_cantRenewTask = "TaskServiceImpl_cantRenewTask";

	public static final String TaskServiceImpl_cantStapTask = "TaskServiceImpl_cantStapTask";

	public static final String TripartiteContractUsageTask_title = "TripartiteContractUsageTask_title";

	public static final String UnArchiveBookingsLongRunningTask_completeMessage = "UnArchiveBookingsLongRunningTask_completeMessage";

	public static final String UnArchiveBookingsLongRunningTask_description = "UnArchiveBookingsLongRunningTask_description";

	public static final String UniversalProductRulesHandler_productCantLoadDescription = "UniversalProductRulesHandler_productCantLoadDescription";

	public static final String UniversalProductRulesHandler_productNotDefineDescription = "UniversalProductRulesHandler_productNotDefineDescription";

	public static final String UnsupportedSymbolsInUdidValue = "UnsupportedSymbolsInUdidValue";

	public static final String UserAccountInterceptor_userAccountDeleted = "UserAccountInterceptor_userAccountDeleted";

	public static final String ValidationMessagesDictionaryUpdateTask_loadValidationtMassage = "ValidationMessagesDictionaryUpdateTask_loadValidationtMassage";

	public static final String ValidationMessagesDictionaryUpdateTask_onAddMessageHasError = "ValidationMessagesDictionaryUpdateTask_onAddMessageHasError";

	public static final String ValidatorUpdateTask_errorUpdateValidator = "ValidatorUpdateTask_errorUpdateValidator";

	public static final String ValidatorUpdateTask_errorUpdatingValidator = "ValidatorUpdateTask_errorUpdatingValidator";

	public static final String ValidatorUpdateTask_replaceAirlineBlankOwner = "ValidatorUpdateTask_replaceAirlineBlankOwner";

	public static final String ValidatorUpdateTask_validatorNotDefineAirline = "ValidatorUpdateTask_validatorNotDefineAirline";

	public static final String ValidatorUpdateTask_validatorUpdated = "ValidatorUpdateTask_validatorUpdated";

	public static final String WorklogsUpdateTask_description = "WorklogsUpdateTask_description";

	public static final String WorklogsUpdateTask_worklogUpdateFailed = "WorklogsUpdateTask_worklogUpdateFailed";

	/**
	 * From here on the names start with a lower-case letter, which in case-sensitive ASCII order
	 * come after all capitalised names.
	 */
	public static final String billingTransactionsCreateTask_bookingFilesCountStart = "billingTransactionsCreateTask_bookingFilesCountStart";

	public static final String billingTransactionsCreateTask_bookingFilesProcessComplete = "billingTransactionsCreateTask_bookingFilesProcessComplete";

	public static final String billingTransactionsCreateTask_bookingFilesProcessCompleted = "billingTransactionsCreateTask_bookingFilesProcessCompleted";

	public static final String billingTransactionsCreateTask_bookingFilesProcessStart = "billingTransactionsCreateTask_bookingFilesProcessStart";

	public static final String billingTransactionsCreateTask_threadsCount = "billingTransactionsCreateTask_threadsCount";

	/**
	 * These keys carry no class prefix and are written in lower camel case; the whole string is
	 * the key.
	 */
	public static final String cirSettingsNotEnabled = "cirSettingsNotEnabled";

	public static final String geolocationsTimeZoneTaskDescription = "geolocationsTimeZoneTaskDescription";

	public static final String organizationWithBinAlreadyExists = "organizationWithBinAlreadyExists";

	public static final String productWithSystemNumberAlreadyExists = "productWithSystemNumberAlreadyExists";

	public static final String sabrePassiveSegmentsAccessGDSAccountNotSet = "sabrePassiveSegmentsAccessGDSAccountNotSet";

	public static final String sabrePassiveSegmentsAccessNotFoundOrNotActive = "sabrePassiveSegmentsAccessNotFoundOrNotActive";

	public static final String sabrePassiveSegmentsEndTransactionError = "sabrePassiveSegmentsEndTransactionError";

	public static final String sabrePassiveSegmentsGeneralException = "sabrePassiveSegmentsGeneralException";

	public static final String sabrePassiveSegmentsInvalidDkNumber = "sabrePassiveSegmentsInvalidDkNumber";

	public static final String sabrePassiveSegmentsItineraryReadException = "sabrePassiveSegmentsItineraryReadException";

	public static final String sabrePassiveSegmentsPassengerDetailsException = "sabrePassiveSegmentsPassengerDetailsException";

	public static final String sabrePassiveSegmentsRemarksIllegalSymbolsException = "sabrePassiveSegmentsRemarksIllegalSymbolsException";

	public static final String sabrePassiveSegmentsSegmentNumberAccLineError = "sabrePassiveSegmentsSegmentNumberAccLineError";

	public static final String sabrePassiveSegmentsSetSegmentNumberError = "sabrePassiveSegmentsSetSegmentNumberError";

	public static final String sabrePassiveSegmentsTravelerNumberAccLineError = "sabrePassiveSegmentsTravelerNumberAccLineError";

	public static final String sabreProfilesGeneralException = "sabreProfilesGeneralException";

	public static final String sabreProfilesIPCCConnectionFailed = "sabreProfilesIPCCConnectionFailed";

	/**
	 * Private, so no instance can be made from outside; the class is used only through its static
	 * fields.
	 */
	private Messages() {
		super();
	}
}
