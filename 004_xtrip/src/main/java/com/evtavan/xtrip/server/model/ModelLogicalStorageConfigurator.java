/*
 * Fills a LogicalStorageRegistry with the server model's storage hooks in a single configure pass.
 * That pass registers asset-operation interceptors, entity interceptors, index handlers and
 * dictionary interceptors on the registry, and one handler on the separate
 * BookingFileIndexRegistry. Most objects are built directly with new. A subset goes through
 * createHandler or createRegistryHandler, where a JVM system property can name a replacement class
 * to load by reflection. The properties are read only while configure runs, so they must be set
 * beforehand, and the configurator keeps no fields of its own.
 */
package com.evtavan.xtrip.server.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.server.assets.AclOperationsLogInterceptor;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.dicts.DictionaryVersionInterceptor;
import com.evtavan.xtrip.server.model.cleanup.CleanupObjectsTaskSettingsInterceptor;
import com.evtavan.xtrip.server.model.dict.GeoLocationInterceptor;
import com.evtavan.xtrip.server.model.dict.PassengerTypeCategoryDictionaryInterceptor;
import com.evtavan.xtrip.server.model.dict.PassengerTypeDictionaryInterceptor;
import com.evtavan.xtrip.server.model.index.AccountingEntryIndexHandler;
import com.evtavan.xtrip.server.model.index.AdditionalServiceCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.AdditionalServiceCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.AdditionalServiceProductIndexHandler;
import com.evtavan.xtrip.server.model.index.AeroexpressCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.AeroexpressCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.AeroexpressTicketIndexHandler;
import com.evtavan.xtrip.server.model.index.AgencyMemoCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.AgencyMemoIndexHandler;
import com.evtavan.xtrip.server.model.index.AgencyMemoItemIndexHandler;
import com.evtavan.xtrip.server.model.index.AgencyMemoProductIndexHandler;
import com.evtavan.xtrip.server.model.index.AgencyMemoProductItemGroupIndexHandler;
import com.evtavan.xtrip.server.model.index.AirCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.AirCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.ArchivedProductIndexHandler;
import com.evtavan.xtrip.server.model.index.BasicCommonConnectionSettingsIndexHandler;
import com.evtavan.xtrip.server.model.index.BasicCommonExportSettingsIndexHandler;
import com.evtavan.xtrip.server.model.index.BasicExportSettingsIndexHandler;
import com.evtavan.xtrip.server.model.index.BillingTransactionChangeIndexHandler;
import com.evtavan.xtrip.server.model.index.BillingTransactionIndexHandler;
import com.evtavan.xtrip.server.model.index.BlockCharterAppendixIndexHandler;
import com.evtavan.xtrip.server.model.index.BookingFileIndexHandler;
import com.evtavan.xtrip.server.model.index.BranchIndexHandler;
import com.evtavan.xtrip.server.model.index.BusinessTripIndexHandler;
import com.evtavan.xtrip.server.model.index.CarRentalProductCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.CarRentalProductCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.CarRentalProductIndexHandler;
import com.evtavan.xtrip.server.model.index.CardIndexHandler;
import com.evtavan.xtrip.server.model.index.CashIndexHandler;
import com.evtavan.xtrip.server.model.index.CashRegisterIndexHandler;
import com.evtavan.xtrip.server.model.index.CashRegisterWorkplaceIndexHandler;
import com.evtavan.xtrip.server.model.index.ChartOfAccountsElementIndexHandler;
import com.evtavan.xtrip.server.model.index.CommissionPropertiesIndexHandler;
import com.evtavan.xtrip.server.model.index.CompanyGroupIndexHandler;
import com.evtavan.xtrip.server.model.index.ContractBugReportIndexHandler;
import com.evtavan.xtrip.server.model.index.ContractCustomerIndexHandler;
import com.evtavan.xtrip.server.model.index.ContractIndexHandler;
import com.evtavan.xtrip.server.model.index.CreditBankTransferOrderCommonPaymentDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.CreditSlipCommonPaymentDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.CreditSlipIndexHandler;
import com.evtavan.xtrip.server.model.index.DebitBankTransferOrderCommonPaymentDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.DebitSlipCommonPaymentDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.DebitSlipIndexHandler;
import com.evtavan.xtrip.server.model.index.DeliveryCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.DeliveryCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.DeliveryIndexHandler;
import com.evtavan.xtrip.server.model.index.DeliveryItemIndexHandler;
import com.evtavan.xtrip.server.model.index.DictionaryUpdateItemIndexHandler;
import com.evtavan.xtrip.server.model.index.DiscountPropertiesIndexHandler;
import com.evtavan.xtrip.server.model.index.DocumentBasicDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.ETicketQuotaIndexHandler;
import com.evtavan.xtrip.server.model.index.EntityEventNotificationIndexHandler;
import com.evtavan.xtrip.server.model.index.EntityOperationTracingDocumentBasicDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.ErasureRequestIndexHandler;
import com.evtavan.xtrip.server.model.index.EventNotificationIndexHandler;
import com.evtavan.xtrip.server.model.index.ExportDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.ExternalFinanceDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.FeePropertiesIndexHandler;
import com.evtavan.xtrip.server.model.index.FinanceDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.FinanceDocumentRecordIndexHandler;
import com.evtavan.xtrip.server.model.index.FinanceInitializationDataIndexHandler;
import com.evtavan.xtrip.server.model.index.GdsReferenceIndexHandler;
import com.evtavan.xtrip.server.model.index.HoldingIndexHandler;
import com.evtavan.xtrip.server.model.index.HotelCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.HotelCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.IndexSettingsIndexHandler;
import com.evtavan.xtrip.server.model.standard.index.BasicSystemSettingsIndexHandler;
import com.evtavan.xtrip.server.model.index.InsuranceAccidentCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.InsuranceAccidentCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.InsuranceAccidentIndexHandler;
import com.evtavan.xtrip.server.model.index.InsuranceTouristicCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.InsuranceTouristicCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.InsuranceTouristicIndexHandler;
import com.evtavan.xtrip.server.model.index.MCOFeesCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.MCOFeesIndexHandler;
import com.evtavan.xtrip.server.model.index.MailDocumentBasicDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.MainHotelProductGuestsIndexHandler;
import com.evtavan.xtrip.server.model.index.MainHotelProductIndexHandler;
import com.evtavan.xtrip.server.model.index.ModelContractIndexHandler;
import com.evtavan.xtrip.server.model.index.OrganizationBalanceIndexHandler;
import com.evtavan.xtrip.server.model.index.OrganizationFOPCheckRulesIndexHandler;
import com.evtavan.xtrip.server.model.index.OrganizationIndexHandler;
import com.evtavan.xtrip.server.model.index.OrganizationMetadataIndexHandler;
import com.evtavan.xtrip.server.model.index.OrganizationQualityCheckRulesIndexHandler;
import com.evtavan.xtrip.server.model.index.PCCIndexHandler;
import com.evtavan.xtrip.server.model.index.PassengerPassportIndexHandler;
import com.evtavan.xtrip.server.model.index.PaymentFeePropertiesIndexHandler;
import com.evtavan.xtrip.server.model.index.PaymentIndexHandler;
import com.evtavan.xtrip.server.model.index.PersonBalanceIndexHandler;
import com.evtavan.xtrip.server.model.index.PersonEmploymentIndexHandler;
import com.evtavan.xtrip.server.model.index.PersonIndexHandler;
import com.evtavan.xtrip.server.model.index.PersonMetadataIndexHandler;
import com.evtavan.xtrip.server.model.index.PersonPassportIndexHandler;
import com.evtavan.xtrip.server.model.index.PersonalDataRequestIndexHandler;
import com.evtavan.xtrip.server.model.index.PersonalDataRestrictedEntityDataIndexHandler;
import com.evtavan.xtrip.server.model.index.PlaceOfSalesIndexHandler;
import com.evtavan.xtrip.server.model.index.ProductIndexHandler;
import com.evtavan.xtrip.server.model.index.ProductSearchIndexHandler;
import com.evtavan.xtrip.server.model.index.ProductVoidingCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.ReceiptDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.ReceiptIndexHandler;
import com.evtavan.xtrip.server.model.index.RulesMigrationSettingsIndexHandler;
import com.evtavan.xtrip.server.model.index.SalesChainDescriptionIndexHandler;
import com.evtavan.xtrip.server.model.index.SalesPointIndexHandler;
import com.evtavan.xtrip.server.model.index.ShipmentIndexHandler;
import com.evtavan.xtrip.server.model.index.ShipmentProductAppliedRulesIndexHandler;
import com.evtavan.xtrip.server.model.index.StatisticsDocumentBasicDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.StatisticsDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.StockBlankIndexHandler;
import com.evtavan.xtrip.server.model.index.StockOrderIndexHandler;
import com.evtavan.xtrip.server.model.index.TaxiCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.TaxiCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.TaxiProductIndexHandler;
import com.evtavan.xtrip.server.model.index.TchDirectContractIndexHandler;
import com.evtavan.xtrip.server.model.index.TemplateDocumentIndexHandler;
import com.evtavan.xtrip.server.model.index.TransactionSplitIndexHandler;
import com.evtavan.xtrip.server.model.index.TransferCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.TransferCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.TransferIndexHandler;
import com.evtavan.xtrip.server.model.index.TrashBinItemIndexHandler;
import com.evtavan.xtrip.server.model.index.TripartiteContractIndexHandler;
import com.evtavan.xtrip.server.model.index.UniversalProductCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.UniversalProductCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.UniversalProductDescriptionIndexHandler;
import com.evtavan.xtrip.server.model.index.UniversalProductIndexHandler;
import com.evtavan.xtrip.server.model.index.ValidatorIndexHandler;
import com.evtavan.xtrip.server.model.index.VisaCommonProductFopIndexHandler;
import com.evtavan.xtrip.server.model.index.VisaCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.index.VisaProductIndexHandler;
import com.evtavan.xtrip.server.model.index.WorklogIndexHandler;
import com.evtavan.xtrip.server.model.index.registry.BookingFileIndexRegistry;
import com.evtavan.xtrip.server.model.index.registry.BookingFileIndexRegistryHandler;
import com.evtavan.xtrip.server.model.index.registry.IndexRegistryHandler;
import com.evtavan.xtrip.server.model.interceptors.AdditionalServiceProductInterceptor;
import com.evtavan.xtrip.server.model.interceptors.AeroexpressTicketInterceptor;
import com.evtavan.xtrip.server.model.interceptors.AgencyMemoProductInterceptor;
import com.evtavan.xtrip.server.model.interceptors.AirProductInterceptor;
import com.evtavan.xtrip.server.model.interceptors.AirProductInterceptor2;
import com.evtavan.xtrip.server.model.interceptors.AirProductInterceptor3;
import com.evtavan.xtrip.server.model.interceptors.BasePaymentDocumentInterceptor;
import com.evtavan.xtrip.server.model.interceptors.BookingFileContainerInterceptor;
import com.evtavan.xtrip.server.model.interceptors.BookingFileExportInterceptor;
import com.evtavan.xtrip.server.model.interceptors.BookingFileFopDetalizationInterceptor;
import com.evtavan.xtrip.server.model.interceptors.BookingFileReferralTicketTypeFopsInterceptor;
import com.evtavan.xtrip.server.model.interceptors.BookingFileReferralTicketTypeRulesInterceptor;
import com.evtavan.xtrip.server.model.interceptors.BookingFileTechnicalProviderInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ConsecutiveNumberInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ContractUpdateOrganizationIndexInterceptor;
import com.evtavan.xtrip.server.model.interceptors.DefaultCostCodesInterceptor;
import com.evtavan.xtrip.server.model.interceptors.DeliveryInterceptor;
import com.evtavan.xtrip.server.model.interceptors.EntitiesExportInterceptor;
import com.evtavan.xtrip.server.model.interceptors.EntityDeleteInterceptor;
import com.evtavan.xtrip.server.model.interceptors.EventNotificationCleanupInterceptor;
import com.evtavan.xtrip.server.model.interceptors.EventNotificationInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ExportDocumentsInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ExternalFinanceDocumentInterceptor;
import com.evtavan.xtrip.server.model.interceptors.FeePropertiesInterceptor;
import com.evtavan.xtrip.server.model.interceptors.FinanceInitializationDataInterceptor;
import com.evtavan.xtrip.server.model.interceptors.FopPayerInterceptor;
import com.evtavan.xtrip.server.model.interceptors.FopSettingsInterceptor;
import com.evtavan.xtrip.server.model.interceptors.FreezeProductClientPartInterceptor;
import com.evtavan.xtrip.server.model.interceptors.InsuranceAccidentInterceptor;
import com.evtavan.xtrip.server.model.interceptors.InsuranceTouristicInterceptor;
import com.evtavan.xtrip.server.model.interceptors.LongRunningTasksSettingsInterceptor;
import com.evtavan.xtrip.server.model.interceptors.MCOFeesInterceptor;
import com.evtavan.xtrip.server.model.interceptors.MainHotelProductInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ModelContractInterceptor;
import com.evtavan.xtrip.server.model.interceptors.OrganizationInterceptor;
import com.evtavan.xtrip.server.model.interceptors.PaymentCodeSettingsInterceptor;
import com.evtavan.xtrip.server.model.interceptors.PersonCodeSettingsInterceptor;
import com.evtavan.xtrip.server.model.interceptors.PersonalDataRequestInterceptor;
import com.evtavan.xtrip.server.model.interceptors.PollingConsumerSettingsInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ProductBillingDataChangeInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ProductValidationInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ProfilesInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ProtectedEntitiesInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ReceiptSequenceNumberInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ResourceIdForGetThereInterceptor;
import com.evtavan.xtrip.server.model.interceptors.RestrictedStorageInterceptor;
import com.evtavan.xtrip.server.model.interceptors.RulesInterceptor;
import com.evtavan.xtrip.server.model.interceptors.SequenceNumberInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ServiceFopSettingsInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ShipmentInterceptor;
import com.evtavan.xtrip.server.model.interceptors.StandardRulesOptimizationInterceptor;
import com.evtavan.xtrip.server.model.interceptors.StockControlInterceptor;
import com.evtavan.xtrip.server.model.interceptors.SysLogItemInterceptor;
import com.evtavan.xtrip.server.model.interceptors.TransactionsInterceptor;
import com.evtavan.xtrip.server.model.interceptors.TrashBinInterceptor;
import com.evtavan.xtrip.server.model.interceptors.UniversalProductInterceptor;
import com.evtavan.xtrip.server.model.interceptors.UserAccountInterceptor;
import com.evtavan.xtrip.server.model.interceptors.tasks.DeleteExpiredCardsInterceptor;
import com.evtavan.xtrip.server.model.interceptors.tasks.QuestionnaireInterceptor;
import com.evtavan.xtrip.server.model.statistics.SendProductStatisticsInterceptor;

/** The <code>ModelLogicalStorageConfigurator</code> provides configuration for {@link LogicalStorageRegistry}.
 *
 */
public class ModelLogicalStorageConfigurator
		implements
			LogicalStorageConfigurator {

	/**
	 * Everything is registered in one straight-line sequence; the only branches are the two
	 * balance-handler switches. The code fixes just the order of the register calls; what that
	 * order means at run time is decided by the registry. Every call constructs new instances, so
	 * running configure twice on one registry hands it a second copy of every object, and
	 * BookingFileIndexRegistry receives another registry handler. If a createHandler call throws,
	 * every registration made before it has already reached the registry, and none after it is
	 * attempted.
	 */
	@Override
	public void configure(final LogicalStorageRegistry registry) {
		// These three go to the asset-operation-started channel, which is separate from the entity
		// interceptor channel used next. AclOperationsLogInterceptor is imported from the assets
		// package rather than the model interceptors package like its neighbours.
		registry.registerAssetOperationStartedInterceptor(new UserAccountInterceptor());
		registry.registerAssetOperationStartedInterceptor(new SysLogItemInterceptor());
		registry.registerAssetOperationStartedInterceptor(new AclOperationsLogInterceptor());
		// Entity interceptors run from here through ExternalFinanceDocumentInterceptor. All of
		// them are created with new, so none can be swapped by a system property the way the
		// createHandler index handlers can.
		registry.registerEntityInterceptor(new RestrictedStorageInterceptor());
		registry.registerEntityInterceptor(new ResourceIdForGetThereInterceptor());
		registry.registerEntityInterceptor(new StockControlInterceptor());
		registry.registerEntityInterceptor(new SequenceNumberInterceptor());
		registry.registerEntityInterceptor(new ReceiptSequenceNumberInterceptor());
		registry.registerEntityInterceptor(new ConsecutiveNumberInterceptor());
		registry.registerEntityInterceptor(new RulesInterceptor());
		registry.registerEntityInterceptor(new FopPayerInterceptor());
		registry.registerEntityInterceptor(new ProfilesInterceptor());
		registry.registerEntityInterceptor(new PersonalDataRequestInterceptor());
		registry.registerEntityInterceptor(new TransactionsInterceptor());
		registry.registerEntityInterceptor(new FinanceInitializationDataInterceptor());
		registry.registerEntityInterceptor(new BookingFileContainerInterceptor());
		registry.registerEntityInterceptor(new BookingFileTechnicalProviderInterceptor());
		registry.registerEntityInterceptor(new EntityDeleteInterceptor());
		// AirProductInterceptor, AirProductInterceptor2 and AirProductInterceptor3 are three
		// distinct classes registered as three separate objects. ExportDocumentsInterceptor is
		// registered between the first and the second, so reordering these lines changes the
		// sequence the registry receives.
		registry.registerEntityInterceptor(new AirProductInterceptor());
		registry.registerEntityInterceptor(new ExportDocumentsInterceptor());
		registry.registerEntityInterceptor(new AirProductInterceptor2());
		registry.registerEntityInterceptor(new AirProductInterceptor3());
		registry.registerEntityInterceptor(new AeroexpressTicketInterceptor());
		registry.registerEntityInterceptor(new MCOFeesInterceptor());
		registry.registerEntityInterceptor(new InsuranceAccidentInterceptor());
		registry.registerEntityInterceptor(new InsuranceTouristicInterceptor());
		registry.registerEntityInterceptor(new DeliveryInterceptor());
		registry.registerEntityInterceptor(new TrashBinInterceptor());
		registry.registerEntityInterceptor(new BookingFileExportInterceptor());
		registry.registerEntityInterceptor(new EntitiesExportInterceptor());
		registry.registerEntityInterceptor(new UniversalProductInterceptor());
		registry.registerEntityInterceptor(new AdditionalServiceProductInterceptor());
		registry.registerEntityInterceptor(new AgencyMemoProductInterceptor());
		registry.registerEntityInterceptor(new LongRunningTasksSettingsInterceptor());
		// CleanupObjectsTaskSettingsInterceptor comes from the model.cleanup package. It is
		// registered like the interceptors from the interceptors package around it.
		registry.registerEntityInterceptor(new CleanupObjectsTaskSettingsInterceptor());
		registry.registerEntityInterceptor(new PollingConsumerSettingsInterceptor());
		registry.registerEntityInterceptor(new OrganizationInterceptor());
		registry.registerEntityInterceptor(new ProductValidationInterceptor());
		registry.registerEntityInterceptor(new BasePaymentDocumentInterceptor());
		registry.registerEntityInterceptor(new ShipmentInterceptor());
		registry.registerEntityInterceptor(new FeePropertiesInterceptor());
		registry.registerEntityInterceptor(new MainHotelProductInterceptor());
		registry.registerEntityInterceptor(new FopSettingsInterceptor());
		registry.registerEntityInterceptor(new ServiceFopSettingsInterceptor());
		registry.registerEntityInterceptor(new FreezeProductClientPartInterceptor());
		registry.registerEntityInterceptor(new ProtectedEntitiesInterceptor());
		registry.registerEntityInterceptor(new BookingFileReferralTicketTypeRulesInterceptor());
		registry.registerEntityInterceptor(new BookingFileReferralTicketTypeFopsInterceptor());
		registry.registerEntityInterceptor(new QuestionnaireInterceptor());
		// QuestionnaireInterceptor and DeleteExpiredCardsInterceptor come from the
		// interceptors.tasks subpackage, and SendProductStatisticsInterceptor comes from the
		// statistics package. All three are still plain entity interceptors on the same registry.
		registry.registerEntityInterceptor(new DeleteExpiredCardsInterceptor());
		registry.registerEntityInterceptor(new SendProductStatisticsInterceptor());
		registry.registerEntityInterceptor(new ContractUpdateOrganizationIndexInterceptor());
		registry.registerEntityInterceptor(new StandardRulesOptimizationInterceptor());
		registry.registerEntityInterceptor(new BookingFileFopDetalizationInterceptor());
		registry.registerEntityInterceptor(new DefaultCostCodesInterceptor());
		registry.registerEntityInterceptor(new ProductBillingDataChangeInterceptor());
		registry.registerEntityInterceptor(new EventNotificationInterceptor());
		registry.registerEntityInterceptor(new EventNotificationCleanupInterceptor());
		registry.registerEntityInterceptor(new PaymentCodeSettingsInterceptor());
		registry.registerEntityInterceptor(new PersonCodeSettingsInterceptor());
		registry.registerEntityInterceptor(new ExternalFinanceDocumentInterceptor());
		// Index handlers begin here, and two construction styles are mixed. A handler made with
		// new is fixed. A handler passed through createHandler uses its constructor reference only
		// as the default and can be replaced by a class named in the matching className system
		// property. To make a fixed handler replaceable, rewrite its line as a createHandler call
		// with its own property key.
		registry.registerIndexHandler(new CardIndexHandler());
		registry.registerIndexHandler(new TemplateDocumentIndexHandler());
		// Worked example: with no organization-index-handler.className property,
		// System.getProperty returns null and OrganizationIndexHandler::new supplies the instance.
		// With the property set to a fully qualified class name, that class is loaded and
		// instantiated instead. A name that cannot be loaded stops configure with an Xeption.
		registry.registerIndexHandler(
				createHandler("organization-index-handler.className", OrganizationIndexHandler::new));
		registry.registerIndexHandler(createHandler("holding-index-handler.className", HoldingIndexHandler::new));
		registry.registerIndexHandler(new ReceiptIndexHandler());
		registry.registerIndexHandler(new ReceiptDocumentIndexHandler());
		registry.registerIndexHandler(new CashIndexHandler());
		registry.registerIndexHandler(new CashRegisterIndexHandler());
		registry.registerIndexHandler(new CashRegisterWorkplaceIndexHandler());
		registry.registerIndexHandler(new WorklogIndexHandler());
		registry.registerIndexHandler(new ValidatorIndexHandler());
		registry.registerIndexHandler(new GdsReferenceIndexHandler());
		// PersonEmploymentIndexHandler, PersonIndexHandler and PersonPassportIndexHandler each
		// read their own property key. Any one of them can be replaced without affecting the
		// others. PlaceOfSalesIndexHandler and PCCIndexHandler between them stay fixed.
		registry.registerIndexHandler(
				createHandler("person-employment-index-handler.className", PersonEmploymentIndexHandler::new));
		registry.registerIndexHandler(new PlaceOfSalesIndexHandler());
		registry.registerIndexHandler(new PCCIndexHandler());
		registry.registerIndexHandler(createHandler("person-index-handler.className", PersonIndexHandler::new));
		registry.registerIndexHandler(
				createHandler("person-passport-index-handler.className", PersonPassportIndexHandler::new));
		registry.registerIndexHandler(new BranchIndexHandler());
		registry.registerIndexHandler(
				createHandler("sales-point-index-handler.className", SalesPointIndexHandler::new));
		// This is the only registration that bypasses the passed registry: it goes to the
		// BookingFileIndexRegistry returned by its static get(). It uses createRegistryHandler
		// because the handler is an IndexRegistryHandler, not an IndexHandler. The property
		// booking-file-index-registry-handler.className can replace the default
		// BookingFileIndexRegistryHandler.
		BookingFileIndexRegistry.get().register(createRegistryHandler(
				"booking-file-index-registry-handler.className", BookingFileIndexRegistryHandler::new));
		// BookingFileIndexHandler itself is built with new. Only the registry handler registered
		// just above can be overridden by property.
		registry.registerIndexHandler(new BookingFileIndexHandler());
		registry.registerIndexHandler(createHandler("product-index-handler.className", ProductIndexHandler::new));
		registry.registerIndexHandler(
				createHandler("air-common-product-index-handler.className", AirCommonProductIndexHandler::new));
		// BasicCommonConnectionSettingsIndexHandler, AirCommonProductFopIndexHandler and
		// PaymentIndexHandler are fixed. They sit between two replaceable handlers, so the two
		// styles are interleaved rather than grouped.
		registry.registerIndexHandler(new BasicCommonConnectionSettingsIndexHandler());
		registry.registerIndexHandler(new AirCommonProductFopIndexHandler());
		registry.registerIndexHandler(new PaymentIndexHandler());
		registry.registerIndexHandler(createHandler("finance-document-index-handler.className",
				FinanceDocumentIndexHandler::new));
		registry.registerIndexHandler(new ProductSearchIndexHandler());
		registry.registerIndexHandler(new StockOrderIndexHandler());
		registry.registerIndexHandler(new StockBlankIndexHandler());
		registry.registerIndexHandler(new ProductVoidingCommonProductFopIndexHandler());
		// The contract family mixes styles. ContractIndexHandler, ModelContractIndexHandler and
		// ContractCustomerIndexHandler each have their own className key.
		// TripartiteContractIndexHandler and TchDirectContractIndexHandler are constructed
		// directly.
		registry.registerIndexHandler(
				createHandler("contract-index-handler.className", ContractIndexHandler::new));
		registry.registerIndexHandler(
				createHandler("model-contract-index-handler.className", ModelContractIndexHandler::new));
		registry.registerIndexHandler(new TripartiteContractIndexHandler());
		registry.registerIndexHandler(createHandler("contract-customer-index-handler.className",
				ContractCustomerIndexHandler::new));
		registry.registerIndexHandler(new TchDirectContractIndexHandler());
		registry.registerIndexHandler(new BlockCharterAppendixIndexHandler());
		registry.registerIndexHandler(new CommissionPropertiesIndexHandler());
		registry.registerIndexHandler(new DiscountPropertiesIndexHandler());
		registry.registerIndexHandler(new FeePropertiesIndexHandler());
		registry.registerIndexHandler(new PaymentFeePropertiesIndexHandler());
		registry.registerIndexHandler(new AccountingEntryIndexHandler());
		registry.registerIndexHandler(createHandler("billing-transaction-index-handler.className",
				BillingTransactionIndexHandler::new));
		registry.registerIndexHandler(new BillingTransactionChangeIndexHandler());
		// The organization balance handler and the person balance handler below are the only index
		// handlers that can be left out entirely. The check compares against the exact string
		// "true". A missing property (null), "TRUE", "yes" or "1" all keep the handler registered,
		// because "true".equals is case-sensitive and returns false for null. When the handler is
		// enabled, its class can still be replaced through its className property.
		if (!"true".equals(System.getProperty("organization-balance-index-handler.disabled"))) {
			registry.registerIndexHandler(createHandler("organization-balance-index-handler.className",
					OrganizationBalanceIndexHandler::new));
		}
		// This switch is independent of the one above. Disabling the organization balance handler
		// leaves this one in place unless person-balance-index-handler.disabled is also exactly
		// "true", and the reverse holds as well.
		if (!"true".equals(System.getProperty("person-balance-index-handler.disabled"))) {
			registry.registerIndexHandler(createHandler("person-balance-index-handler.className",
					PersonBalanceIndexHandler::new));
		}
		registry.registerIndexHandler(createHandler("document-basic-document-index-handler.className",
				DocumentBasicDocumentIndexHandler::new));
		registry.registerIndexHandler(new EntityOperationTracingDocumentBasicDocumentIndexHandler());
		registry.registerIndexHandler(new IndexSettingsIndexHandler());
		// BasicSystemSettingsIndexHandler is imported from the standard.index package, not from
		// the model index package its neighbours come from. It is registered the same way.
		registry.registerIndexHandler(new BasicSystemSettingsIndexHandler());
		registry.registerIndexHandler(new StatisticsDocumentBasicDocumentIndexHandler());
		registry.registerIndexHandler(new ETicketQuotaIndexHandler());
		registry.registerIndexHandler(new AeroexpressTicketIndexHandler());
		// For several product kinds only the common-product handler is replaceable. Here
		// AeroexpressCommonProductIndexHandler goes through createHandler, while
		// AeroexpressTicketIndexHandler and AeroexpressCommonProductFopIndexHandler are built with
		// new. Insurance accident is an exception: its product handler and its common-product
		// handler are both replaceable.
		registry.registerIndexHandler(createHandler("aeroexpress-common-product-index-handler.className",
				AeroexpressCommonProductIndexHandler::new));
		registry.registerIndexHandler(new AeroexpressCommonProductFopIndexHandler());
		registry.registerIndexHandler(new MCOFeesIndexHandler());
		registry.registerIndexHandler(new MCOFeesCommonProductIndexHandler());
		registry.registerIndexHandler(createHandler("insurance-accident-index-handler.className",
				InsuranceAccidentIndexHandler::new));
		registry.registerIndexHandler(
				createHandler("insurance-accident-common-product-index-handler.className",
						InsuranceAccidentCommonProductIndexHandler::new));
		registry.registerIndexHandler(new InsuranceAccidentCommonProductFopIndexHandler());
		registry.registerIndexHandler(new InsuranceTouristicIndexHandler());
		registry.registerIndexHandler(
				createHandler("insurance-touristic-common-product-index-handler.className",
						InsuranceTouristicCommonProductIndexHandler::new));
		// Car rental, transfer and taxi each register a fixed FOP handler, then a fixed product
		// handler, then a replaceable common-product handler. The insurance touristic FOP handler
		// is registered after the taxi group instead of beside its own common-product handler.
		registry.registerIndexHandler(new CarRentalProductCommonProductFopIndexHandler());
		registry.registerIndexHandler(new CarRentalProductIndexHandler());
		registry.registerIndexHandler(
				createHandler("car-rental-common-product-index-handler.className",
						CarRentalProductCommonProductIndexHandler::new));
		registry.registerIndexHandler(new TransferCommonProductFopIndexHandler());
		registry.registerIndexHandler(new TransferIndexHandler());
		registry.registerIndexHandler(createHandler("transfer-common-product-index-handler.className",
				TransferCommonProductIndexHandler::new));
		registry.registerIndexHandler(new TaxiCommonProductFopIndexHandler());
		registry.registerIndexHandler(new TaxiProductIndexHandler());
		registry.registerIndexHandler(createHandler("taxi-common-product-index-handler.className",
				TaxiCommonProductIndexHandler::new));
		registry.registerIndexHandler(new InsuranceTouristicCommonProductFopIndexHandler());
		registry.registerIndexHandler(new OrganizationMetadataIndexHandler());
		registry.registerIndexHandler(new DeliveryIndexHandler());
		registry.registerIndexHandler(new DeliveryItemIndexHandler());
		registry.registerIndexHandler(
				createHandler("delivery-common-product-index-handler.className", DeliveryCommonProductIndexHandler::new));
		registry.registerIndexHandler(new DeliveryCommonProductFopIndexHandler());
		registry.registerIndexHandler(new AgencyMemoProductIndexHandler());
		registry.registerIndexHandler(new AgencyMemoProductItemGroupIndexHandler());
		registry.registerIndexHandler(
				createHandler("agency-memo-common-product-index-handler.className", AgencyMemoCommonProductIndexHandler::new));
		registry.registerIndexHandler(new PersonMetadataIndexHandler());
		registry.registerIndexHandler(new TrashBinItemIndexHandler());
		registry.registerIndexHandler(new StatisticsDocumentIndexHandler());
		registry.registerIndexHandler(new AgencyMemoIndexHandler());
		registry.registerIndexHandler(new AgencyMemoItemIndexHandler());
		registry.registerIndexHandler(new ContractBugReportIndexHandler());
		registry.registerIndexHandler(new BasicCommonExportSettingsIndexHandler());
		registry.registerIndexHandler(new BasicExportSettingsIndexHandler());
		registry.registerIndexHandler(new ExportDocumentIndexHandler());
		registry.registerIndexHandler(new EntityEventNotificationIndexHandler());
		registry.registerIndexHandler(new EventNotificationIndexHandler());
		// All four universal product handlers are created with new, unlike most other product
		// kinds, whose common-product handler goes through createHandler.
		registry.registerIndexHandler(new UniversalProductCommonProductIndexHandler());
		registry.registerIndexHandler(new UniversalProductCommonProductFopIndexHandler());
		registry.registerIndexHandler(new UniversalProductIndexHandler());
		registry.registerIndexHandler(new UniversalProductDescriptionIndexHandler());
		registry.registerIndexHandler(new RulesMigrationSettingsIndexHandler());
		registry.registerIndexHandler(
				createHandler("erasure-request-index-handler.className", ErasureRequestIndexHandler::new));
		registry.registerIndexHandler(new PersonalDataRequestIndexHandler());
		registry.registerIndexHandler(new PersonalDataRestrictedEntityDataIndexHandler());
		// The hotel group is the one product kind where the FOP handler is also replaceable by
		// property (hotel-common-product-fop-index-handler.className).
		// MainHotelProductGuestsIndexHandler is the fixed handler in this group.
		registry.registerIndexHandler(
				createHandler("hotel-main-product-index-handler.className", MainHotelProductIndexHandler::new));
		registry.registerIndexHandler(
				createHandler("hotel-common-product-index-handler.className", HotelCommonProductIndexHandler::new));
		registry.registerIndexHandler(new MainHotelProductGuestsIndexHandler());
		registry.registerIndexHandler(createHandler("hotel-common-product-fop-index-handler.className",
				HotelCommonProductFopIndexHandler::new));
		registry.registerIndexHandler(
				createHandler("passenger-passport-index-handler.className", PassengerPassportIndexHandler::new));
		registry.registerIndexHandler(createHandler("archived-product-index-handler.className",
				ArchivedProductIndexHandler::new));
		registry.registerIndexHandler(new ChartOfAccountsElementIndexHandler());
		registry.registerIndexHandler(new TransactionSplitIndexHandler());
		registry.registerIndexHandler(new FinanceInitializationDataIndexHandler());
		registry.registerIndexHandler(new DictionaryUpdateItemIndexHandler());
		registry.registerIndexHandler(createHandler("finance-document-record-index-handler.className",
				FinanceDocumentRecordIndexHandler::new));
		registry.registerIndexHandler(new ExternalFinanceDocumentIndexHandler());
		registry.registerIndexHandler(createHandler("shipment-index-handler.className", ShipmentIndexHandler::new));
		// The slip and bank transfer order handlers from here through
		// MailDocumentBasicDocumentIndexHandler are all fixed instances. Overriding any of them
		// needs a code change rather than a property.
		registry.registerIndexHandler(new DebitSlipIndexHandler());
		registry.registerIndexHandler(new CreditSlipIndexHandler());
		registry.registerIndexHandler(new CreditBankTransferOrderCommonPaymentDocumentIndexHandler());
		registry.registerIndexHandler(new DebitBankTransferOrderCommonPaymentDocumentIndexHandler());
		registry.registerIndexHandler(new DebitSlipCommonPaymentDocumentIndexHandler());
		registry.registerIndexHandler(new CreditSlipCommonPaymentDocumentIndexHandler());
		registry.registerIndexHandler(new MailDocumentBasicDocumentIndexHandler());

		// ModelContractInterceptor is an entity interceptor, but it is registered after most index
		// handlers instead of with the entity interceptors at the top. The registry therefore
		// receives it after ExternalFinanceDocumentInterceptor. Moving this line changes only its
		// position among the entity interceptor registrations.
		registry.registerEntityInterceptor(new ModelContractInterceptor());
		registry.registerIndexHandler(
				createHandler("visa-common-product-index-handler.className", VisaCommonProductIndexHandler::new));
		registry.registerIndexHandler(new VisaCommonProductFopIndexHandler());
		registry.registerIndexHandler(new VisaProductIndexHandler());
		registry.registerIndexHandler(new AdditionalServiceProductIndexHandler());
		// The additional service common-product handler is replaceable, while its product handler
		// and FOP handler on either side are built directly. This follows the pattern used by most
		// other product kinds.
		registry.registerIndexHandler(
				createHandler("additional-service-common-product-index-handler.className", AdditionalServiceCommonProductIndexHandler::new));
		registry.registerIndexHandler(new AdditionalServiceCommonProductFopIndexHandler());
		registry.registerIndexHandler(new BusinessTripIndexHandler());
		registry.registerIndexHandler(new CompanyGroupIndexHandler());
		registry.registerIndexHandler(new SalesChainDescriptionIndexHandler());
		registry.registerIndexHandler(new ShipmentProductAppliedRulesIndexHandler());
		registry.registerIndexHandler(new OrganizationFOPCheckRulesIndexHandler());
		registry.registerIndexHandler(new OrganizationQualityCheckRulesIndexHandler());
		// Dictionary interceptors come last. PassengerTypeDictionaryInterceptor,
		// PassengerTypeCategoryDictionaryInterceptor and GeoLocationInterceptor are registered
		// only for the operation-started phase.
		registry.registerDictionaryOperationStartedInterceptor(new PassengerTypeDictionaryInterceptor());
		registry.registerDictionaryOperationStartedInterceptor(new PassengerTypeCategoryDictionaryInterceptor());
		registry.registerDictionaryOperationStartedInterceptor(new GeoLocationInterceptor());
		// One DictionaryVersionInterceptor is held in a local so that the same object is
		// registered for both the started and the completed phase. Two separate instances would
		// split the phases between two objects, and anything one phase records would not be
		// visible to the other.
		DictionaryVersionInterceptor dictionaryVersionInterceptor = new DictionaryVersionInterceptor();
		registry.registerDictionaryOperationStartedInterceptor(dictionaryVersionInterceptor);
		registry.registerDictionaryOperationCompletedInterceptor(dictionaryVersionInterceptor);
	}

	/**
	 * Returns the index handler to register for a system property key. If the property is absent,
	 * the handler comes from the given factory, here always a constructor reference. If the
	 * property is present, its value is treated as a fully qualified class name, loaded and
	 * created by reflection. The type parameters tie the handler to an entity type E and index
	 * type I, but the reflective result is only cast, so the loaded class is not checked against
	 * the caller's concrete handler type.
	 */
	private static <E extends BaseEntity, I extends EntityIndex<E>, H extends IndexHandler<E, I>> H createHandler(
			String key,
			ObjectFactory<H> objectFactory) {
		// The lookup goes through System.getProperty only, so values normally come from -D options
		// or from code that sets them before configure runs.
		String clsName = System.getProperty(key);
		// Only an absent property selects the default factory. Any value that is present, whatever
		// its content, goes down the reflective path.
		if (clsName == null)
			return objectFactory.createObject();
		// Everything that can fail during reflective loading is inside this try, so a bad class
		// name cannot escape as a raw reflection exception.
		try {
			// The named class must be visible to the class loader that loaded
			// ModelLogicalStorageConfigurator. It also needs a no-argument constructor that
			// Class.newInstance can call. The (H) cast is unchecked, and the compiler accepts it
			// without proving the class is the expected handler.
			return (H) ModelLogicalStorageConfigurator.class.getClassLoader()
					.loadClass(clsName)
					.newInstance();
		} catch (Exception ex) {
			// The catch takes every Exception from the try: a missing class, an abstract class, an
			// inaccessible or absent no-argument constructor, or an exception thrown by the
			// constructor. Each one is rethrown as a developer Xeption whose message puts the
			// class name in {0} and the property key in {1}. For example, a bad
			// person-index-handler.className value reports that value first and the key second.
			throw Xeption.forDeveloper("failed loading class {0} referenced in system property {1}",
					new Object[]{clsName, key});
		}
	}

	/**
	 * Mirrors createHandler step for step, but for IndexRegistryHandler types, whose second type
	 * parameter is an index data type D rather than an index type. Because the generic bounds
	 * differ, one method cannot serve both. A change to the loading rule in one method has to be
	 * repeated in the other to keep the two override mechanisms consistent.
	 */
	private static <E extends BaseEntity, D extends BaseIndexData<E, ? extends EntityIndex<E>>, H extends IndexRegistryHandler<E, D>> H createRegistryHandler(
			String key,
			ObjectFactory<H> objectFactory) {
		// The key is read from system properties at call time, exactly as in createHandler.
		String clsName = System.getProperty(key);
		// An absent property falls back to the factory, which for the one caller builds a
		// BookingFileIndexRegistryHandler.
		if (clsName == null)
			return objectFactory.createObject();
		// Loading uses the same class loader and no-argument constructor rule as createHandler,
		// with the same unchecked cast.
		try {
			return (H) ModelLogicalStorageConfigurator.class.getClassLoader()
					.loadClass(clsName)
					.newInstance();
		} catch (Exception ex) {
			// The error message format is the same as createHandler's, so the reported property
			// key shows which of the two methods failed.
			throw Xeption.forDeveloper("failed loading class {0} referenced in system property {1}",
					new Object[]{clsName, key});
		}
	}
}
