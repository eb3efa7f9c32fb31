/*
 * Supplies a fixed catalogue of index-data classes through the PersistedClasses interface. Each
 * instance fills a private ArrayList with the Class objects of the imported IndexData types in an
 * instance initializer at construction time, and getClasses hands out a read-only view of that
 * list. Nothing writes to the list after construction, so once the constructor returns, every call
 * to getClasses on that instance yields the same classes in the same order. To add a new type,
 * import it and append one add call to the initializer block.
 */
package com.evtavan.xtrip.common.model.storage;

import com.evtavan.xtrip.common.model.PassengerPassportIndexData;
import com.evtavan.xtrip.common.model.PersonPassportIndexData;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndexData;
import com.evtavan.xtrip.common.model.booking.BookingFileIndexData;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndexData;
import com.evtavan.xtrip.common.model.booking.CommonProductIndexData;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentIndexData;
import com.evtavan.xtrip.common.model.booking.MCOFeesIndexData;
import com.evtavan.xtrip.common.model.booking.PaymentIndexData;
import com.evtavan.xtrip.common.model.booking.ProductIndexData;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndexData;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndexData;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductIndexData;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroupIndexData;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndexData;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemIndexData;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedProductIndexData;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductIndexData;
import com.evtavan.xtrip.common.model.booking.commission.CommissionPropertiesIndexData;
import com.evtavan.xtrip.common.model.booking.commission.DiscountPropertiesIndexData;
import com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndexData;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndexData;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndexData;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndexData;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescriptionIndexData;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndexData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndexData;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndexData;
import com.evtavan.xtrip.common.model.booking.transfers.TransferIndexData;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductIndexData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndexData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndexData;
import com.evtavan.xtrip.common.model.delivery.DeliveryIndexData;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemIndexData;
import com.evtavan.xtrip.common.model.dict.DictUpdateItemIndexData;
import com.evtavan.xtrip.common.model.erasure.ErasureRequestIndexData;
import com.evtavan.xtrip.common.model.export.BasicCommonConnectionSettingsIndexData;
import com.evtavan.xtrip.common.model.export.BasicCommonExportSettingsIndexData;
import com.evtavan.xtrip.common.model.export.BasicExportSettingsIndexData;
import com.evtavan.xtrip.common.model.export.ExportDocumentIndexData;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndexData;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndexData;
import com.evtavan.xtrip.common.model.finance.CreditSlipIndexData;
import com.evtavan.xtrip.common.model.finance.DebitSlipIndexData;
import com.evtavan.xtrip.common.model.finance.ExternalFinanceDocumentIndexData;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentRecordIndexData;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationDataIndexData;
import com.evtavan.xtrip.common.model.finance.ShipmentIndexData;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRulesIndexData;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndexData;
import com.evtavan.xtrip.common.model.fiscal.ReceiptIndexData;
import com.evtavan.xtrip.common.model.forOfPayment.OrganizationFOPCheckRulesIndexData;
import com.evtavan.xtrip.common.model.gds.GdsAccountIndexData;
import com.evtavan.xtrip.common.model.gds.SpecialTariffIndexData;
import com.evtavan.xtrip.common.model.ibecorp.NotificationSettingsIndexData;
import com.evtavan.xtrip.common.model.ibecorp.sm.SMSiteIndexData;
import com.evtavan.xtrip.common.model.ibecorp.travelPolicy.OrganizationTravelPolicyIndexData;
import com.evtavan.xtrip.common.model.kkt.atol.AtolSettingsIndexData;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRequestIndexData;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataRestrictedEntityDataIndexData;
import com.evtavan.xtrip.common.model.profile.BlockCharterAppendixIndexData;
import com.evtavan.xtrip.common.model.profile.BranchIndexData;
import com.evtavan.xtrip.common.model.profile.CardIndexData;
import com.evtavan.xtrip.common.model.profile.CashIndexData;
import com.evtavan.xtrip.common.model.profile.CashRegisterIndexData;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplaceIndexData;
import com.evtavan.xtrip.common.model.profile.CompanyGroupIndexData;
import com.evtavan.xtrip.common.model.profile.ContractCustomerIndexData;
import com.evtavan.xtrip.common.model.profile.ContractIndexData;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescriptionIndexData;
import com.evtavan.xtrip.common.model.profile.ContractorDescriptionIndexData;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndexData;
import com.evtavan.xtrip.common.model.profile.HoldingIndexData;
import com.evtavan.xtrip.common.model.profile.ModelContractIndexData;
import com.evtavan.xtrip.common.model.profile.OrganizationBalanceIndexData;
import com.evtavan.xtrip.common.model.profile.OrganizationIndexData;
import com.evtavan.xtrip.common.model.profile.OrganizationMetadataIndexData;
import com.evtavan.xtrip.common.model.profile.PCCIndexData;
import com.evtavan.xtrip.common.model.profile.PersonBalanceIndexData;
import com.evtavan.xtrip.common.model.profile.PersonEmploymentIndexData;
import com.evtavan.xtrip.common.model.profile.PersonIndexData;
import com.evtavan.xtrip.common.model.profile.PersonMetadataIndexData;
import com.evtavan.xtrip.common.model.profile.PlaceOfSalesIndexData;
import com.evtavan.xtrip.common.model.profile.RulesHolderIndexData;
import com.evtavan.xtrip.common.model.profile.SalesChainDescriptionIndexData;
import com.evtavan.xtrip.common.model.profile.SalesPointIndexData;
import com.evtavan.xtrip.common.model.profile.TchDirectContractIndexData;
import com.evtavan.xtrip.common.model.profile.TrashBinItemIndexData;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndexData;
import com.evtavan.xtrip.common.model.profile.ValidatorIndexData;
import com.evtavan.xtrip.common.model.qualityCheck.OrganizationQualityCheckRulesIndexData;
import com.evtavan.xtrip.common.model.rules.RulesMigrationSettingsIndexData;
import com.evtavan.xtrip.common.model.security.acl.IbeCorpAclAspectIndexData;
import com.evtavan.xtrip.common.model.security.acl.IbeCorpAclRoleIndexData;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuotaIndexData;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlankIndexData;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrderIndexData;
import com.evtavan.xtrip.common.model.support.BasicBugReportIndexData;
import com.evtavan.xtrip.common.model.system.AccountingEntryIndexData;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndexData;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndexData;
import com.evtavan.xtrip.common.model.system.BillingTransactionChangeIndexData;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndexData;
import com.evtavan.xtrip.common.model.system.EntityEventNotificationIndexData;
import com.evtavan.xtrip.common.model.system.EventNotificationIndexData;
import com.evtavan.xtrip.common.model.system.StatisticsDocumentIndexData;
import com.evtavan.xtrip.common.model.system.TemplateDocumentIndexData;
import com.evtavan.xtrip.common.model.system.WorklogIndexData;
import com.evtavan.xtrip.common.model.system.index.settings.IndexSettingsIndexData;
import com.evtavan.xtrip.common.model.trip.BusinessTripIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The list below is this class's only state. Each instance builds its own list, so two instances
 * hold equal contents in separate objects, and no static data is shared between them.
 */
public class ModelPersistedClasses implements PersistedClasses {

    /**
     * Backing list for getClasses. ArrayList keeps insertion order and allows repeats, so a class
     * passed to add twice would be reported twice; nothing here filters duplicates. The field is
     * final but the list itself is mutable, which is why getClasses wraps it instead of returning
     * it directly.
     */
    private final Collection<Class<?>> classes = new ArrayList<Class<?>>();

    {
        // Instance initializer: it runs on every construction, after the field initializer above
        // has created the list and before any constructor body, so the list is complete before the
        // object can be used. It must stay textually below the field declaration, because reading
        // classes by its simple name in an earlier initializer is an illegal forward reference and
        // will not compile. The order of these add calls is exactly the order in which getClasses
        // returns them.
        classes.add(FinanceDocumentIndexData.class);
        classes.add(PersonIndexData.class);
        classes.add(PersonEmploymentIndexData.class);
        classes.add(BookingFileIndexData.class);
        // MainHotelProductIndexData is added here, and MainHotelProductGuestIndexData only much
        // further down. The two are independent entries, and the gap between them affects nothing
        // except their positions in the returned order.
        classes.add(MainHotelProductIndexData.class);        
        classes.add(SpecialTariffIndexData.class);
        classes.add(OrganizationTravelPolicyIndexData.class);
        classes.add(NotificationSettingsIndexData.class);
        classes.add(OrganizationIndexData.class);
        classes.add(SMSiteIndexData.class);
        classes.add(RulesHolderIndexData.class);
        // ProductIndexData and CommonProductIndexData are each listed as their own entries,
        // alongside more specific product types further down. This class never derives extra
        // entries from related types, so a type appears in the result only if it has its own add
        // call.
        classes.add(ProductIndexData.class);
        classes.add(CommonProductIndexData.class);
        classes.add(ContractIndexData.class);
        classes.add(ModelContractIndexData.class);
        classes.add(IbeCorpAclAspectIndexData.class);
        classes.add(IbeCorpAclRoleIndexData.class);
        classes.add(ShipmentIndexData.class);
        classes.add(FinanceDocumentRecordIndexData.class);
        classes.add(HoldingIndexData.class);
        classes.add(BasicCommonExportSettingsIndexData.class);
        classes.add(GdsAccountIndexData.class);
        classes.add(AtolSettingsIndexData.class);
        classes.add(ReceiptIndexData.class);
        classes.add(SalesPointIndexData.class);
        classes.add(BasicDocumentIndexData.class);
        classes.add(TemplateDocumentIndexData.class);
        classes.add(BillingTransactionIndexData.class);
        classes.add(BillingTransactionChangeIndexData.class);
        classes.add(AccountingEntryIndexData.class);
        classes.add(BasicSystemSettingsIndexData.class);
        classes.add(StatisticsDocumentIndexData.class);
        classes.add(EntityEventNotificationIndexData.class);
        classes.add(EventNotificationIndexData.class);
        classes.add(WorklogIndexData.class);
        classes.add(IndexSettingsIndexData.class);
        classes.add(DictUpdateItemIndexData.class);
        classes.add(TrashBinItemIndexData.class);
        classes.add(CardIndexData.class);
        classes.add(RulesMigrationSettingsIndexData.class);
        classes.add(OrganizationFOPCheckRulesIndexData.class);
        classes.add(OrganizationQualityCheckRulesIndexData.class);
        classes.add(PlaceOfSalesIndexData.class);
        classes.add(PersonBalanceIndexData.class);
        classes.add(OrganizationMetadataIndexData.class);
        classes.add(PersonMetadataIndexData.class);
        classes.add(OrganizationBalanceIndexData.class);
        classes.add(BranchIndexData.class);
        classes.add(CashIndexData.class);
        classes.add(CashRegisterIndexData.class);
        classes.add(CashRegisterWorkplaceIndexData.class);
        classes.add(TripartiteContractIndexData.class);
        classes.add(ContractCustomerIndexData.class);
        classes.add(ValidatorIndexData.class);        
        classes.add(GdsReferenceIndexData.class);
        classes.add(PCCIndexData.class);
        classes.add(BasicCommonConnectionSettingsIndexData.class);
        classes.add(BasicExportSettingsIndexData.class);
        classes.add(ExportDocumentIndexData.class);
        classes.add(BlockCharterAppendixIndexData.class);
        // The passport types are imported from the top-level model package rather than a
        // subpackage. Every entry needs a matching import, so leaving out the import for a new
        // line here causes a compile error rather than a silent gap in the list.
        classes.add(PassengerPassportIndexData.class);
        classes.add(PersonPassportIndexData.class);
        classes.add(ContractorDescriptionIndexData.class);
        classes.add(ContractRelationDescriptionIndexData.class);
        classes.add(SalesChainDescriptionIndexData.class);
        classes.add(TchDirectContractIndexData.class);
        classes.add(CompanyGroupIndexData.class);
        // The commission, discount, fee and payment-fee property types form a run of consecutive
        // entries. Each is a separate Class object, so removing one line leaves the others in
        // place and moves every later entry one position earlier in the returned order.
        classes.add(CommonProductFopIndexData.class);
        classes.add(ProductSearchIndexData.class);
        classes.add(CommissionPropertiesIndexData.class);
        classes.add(DiscountPropertiesIndexData.class);
        classes.add(FeePropertiesIndexData.class);
        classes.add(PaymentFeePropertiesIndexData.class);
        classes.add(PaymentIndexData.class);
        classes.add(AgencyMemoItemIndexData.class);
        classes.add(AgencyMemoIndexData.class);
        classes.add(BasicBugReportIndexData.class);
        classes.add(ArchivedProductIndexData.class);
        classes.add(TransferIndexData.class);
        classes.add(TaxiProductIndexData.class);
        classes.add(StockBlankIndexData.class);
        classes.add(StockOrderIndexData.class);
        classes.add(ETicketQuotaIndexData.class);
        classes.add(AeroexpressTicketIndexData.class);
        classes.add(MCOFeesIndexData.class);
        classes.add(InsuranceAccidentIndexData.class);
        classes.add(InsuranceTouristicIndexData.class);
        classes.add(DeliveryIndexData.class);
        classes.add(DeliveryItemIndexData.class);
        classes.add(UniversalProductDescriptionIndexData.class);
        classes.add(UniversalProductIndexData.class);
        classes.add(MainHotelProductGuestIndexData.class);
        classes.add(AgencyMemoProductItemGroupIndexData.class);
        classes.add(AgencyMemoProductIndexData.class);
        classes.add(ChartOfAccountsElementIndexData.class);
        classes.add(TransactionSplitIndexData.class);
        classes.add(FinanceInitializationDataIndexData.class);
        classes.add(ShipmentProductAppliedRulesIndexData.class);
        classes.add(DebitSlipIndexData.class);
        classes.add(CreditSlipIndexData.class);
        classes.add(ExternalFinanceDocumentIndexData.class);
        classes.add(BasicPaymentDocumentIndexData.class);
        classes.add(CarRentalProductIndexData.class);
        classes.add(VisaProductIndexData.class);
        classes.add(AdditionalServiceProductIndexData.class);
        classes.add(BusinessTripIndexData.class);
        classes.add(ErasureRequestIndexData.class);
        classes.add(PersonalDataRequestIndexData.class);
        classes.add(PersonalDataRestrictedEntityDataIndexData.class);
        // This is the last entry. Classes appended after it come last in the order returned by
        // getClasses, while inserting one earlier shifts the position of every entry that follows
        // it.
        classes.add(RailwayProductIndexData.class);
    }

    /**
     * Returns a new unmodifiable wrapper around the live list on each call, not a copy. Calling
     * add, remove or clear on the result throws UnsupportedOperationException, and iteration reads
     * straight through to the backing ArrayList. Because the list is written only during
     * construction, the view's contents stay the same for the life of the instance. The wrapper
     * inherits identity-based equals, so the results of two calls are not equal to each other even
     * though they hold the same classes.
     */
    public Collection<Class<?>> getClasses(){
        // For example, a caller iterating the result sees FinanceDocumentIndexData first and
        // RailwayProductIndexData last. The size equals the number of add calls in the initializer
        // block, which is 110.
        return Collections.unmodifiableCollection(classes);
    }
}
