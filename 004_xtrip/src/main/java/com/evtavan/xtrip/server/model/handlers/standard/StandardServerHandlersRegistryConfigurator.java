/*
 * Fills a ServerHandlersRegistry with the standard set of server-side handlers: a task-process
 * handler, product and payment-document billing transaction handlers, nomenclature rules, product
 * rules, stock control, connection, validation, commission proxy, export, delete,
 * product-reference and common index handlers. configure makes one registration call per handler
 * and builds each one with new, except the air and hotel billing handlers, which go through
 * createProductBillingTransactionHandler. That helper reads a JVM system property named by a key.
 * When the property is set, it loads and instantiates the named class through this class's class
 * loader. When the property is unset, or loading fails, it uses the built-in factory instead. The
 * class keeps no state, and each call to configure builds fresh instances of the handlers it
 * creates directly.
 */
package com.evtavan.xtrip.server.model.handlers.standard;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.util.ObjectFactory;
import com.evtavan.xtrip.server.model.export.FileConnectionHandler;
import com.evtavan.xtrip.server.model.export.FtpConnectionHandler;
import com.evtavan.xtrip.server.model.export.HttpConnectionHandler;
import com.evtavan.xtrip.server.model.export.SftpConnectionHandler;
import com.evtavan.xtrip.server.model.export.standard.booking.BookingXmlExportHandler;
import com.evtavan.xtrip.server.model.export.standard.booking.RelatedDocumentsExportHandler;
import com.evtavan.xtrip.server.model.export.standard.finance.FinanceDocumentXmlExportHandler;
import com.evtavan.xtrip.server.model.export.standard.finance.ShipmentXmlExportHandler;
import com.evtavan.xtrip.server.model.export.standard.finance.TemplateBasedShipmentExportHandler;
import com.evtavan.xtrip.server.model.export.standard.organization.OrganizationXmlExportHandler;
import com.evtavan.xtrip.server.model.export.standard.person.PersonXmlExportHandler;
import com.evtavan.xtrip.server.model.export.standard.transaction.TransactionXmlExportHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistryConfigurator;
import com.evtavan.xtrip.server.model.handlers.delete.DebitOrderDeleteHandler;
import com.evtavan.xtrip.server.model.handlers.delete.FinanceDocumentDeleteHandler;
import com.evtavan.xtrip.server.model.handlers.delete.ShipmentDeleteHandler;
import com.evtavan.xtrip.server.model.handlers.finance.AeroexpressTicketBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.AgencyMemoProductBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.AirProductBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.CarRentalProductBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.CreditBankTransferOrderBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.CreditSlipBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.DebitBankTransferOrderBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.DebitSlipBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.DeliveryBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.HotelProductBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.InsuranceAccidentBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.InsuranceTouristicBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.ProductBillingTransactionsHandler;
import com.evtavan.xtrip.server.model.handlers.finance.ProductVoidingBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.TransferBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.UniversalProductBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.finance.VisaProductBillingTransactionHandler;
import com.evtavan.xtrip.server.model.handlers.index.StandardCommonProductIndexHandler;
import com.evtavan.xtrip.server.model.handlers.productReferences.FinanceDocumentsProductReferencesHandler;
import com.evtavan.xtrip.server.model.handlers.productReferences.ReceiptsProductReferencesHandler;
import com.evtavan.xtrip.server.model.handlers.proxy.AeroexpressTicketCommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.proxy.AirProductCommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.proxy.CarRentalProductCommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.proxy.DeliveryCommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.proxy.HotelCommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.proxy.InsuranceAccidentCommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.proxy.InsuranceTouristicCommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.proxy.TransferCommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.proxy.UniversalProductCommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.proxy.VisaProductCommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.rules.AdditionalServiceProductRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.AeroexpressTicketRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.AgentTouchProductRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.AirProductRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.CarRentalProductRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.DeliveryRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.InsuranceAccidentRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.InsuranceTouristicRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.TaxiProductRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.TransferRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.UniversalProductRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.VisaProductRulesHandler;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHandler;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.AeroexpressTicketStockControlHandler;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.AirTicketStockControlHandler;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.InsuranceAccidentStockControlHandler;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.InsuranceTouristicStockControlHandler;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.MCOFeesStockControlHandler;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.UniversalProductStockControlHandler;
import com.evtavan.xtrip.server.model.handlers.validation.AdditionalServiceProductValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.AeroexpressTicketValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.AgencyMemoProductValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.AirProductValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.CarRentalProductValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.DeliveryValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.InsuranceAccidentValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.InsuranceTouristicValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.MCOFeesValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.TaxiProductValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.TransferValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.UniversalProductValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.VisaProductValidationHandler;
import com.evtavan.xtrip.server.model.handlers.validation.XtripHotelProductValidationHandler;
import com.evtavan.xtrip.server.model.helpers.fopDetalization.StandardNomenclatureRulesHandlersRegistrator;
import com.evtavan.xtrip.server.model.tasks.standard.handlers.FinanceDocumentSettingsBillingItemsSettingsUpdateTaskProcessHandler;

import org.slf4j.LoggerFactory;

/**
 * With no fields, one instance can configure any number of registries, and calling configure again
 * registers a further set of new handler objects.
 */
public class StandardServerHandlersRegistryConfigurator implements ServerHandlersRegistryConfigurator {

    /**
     * Handlers are registered grouped by kind and, within a group, in the order written; how the
     * registry resolves several handlers for the same product type is decided by
     * ServerHandlersRegistry, so check it before reordering or removing lines.
     */
    @Override
    public void configure(ServerHandlersRegistry registry) {
        registry.registerTaskProcessHandler(new FinanceDocumentSettingsBillingItemsSettingsUpdateTaskProcessHandler());
        // The air billing handler can be replaced without rebuilding: starting the JVM with
        // -Dair-product-billing-transaction-handler.className=some.pkg.CustomAirHandler makes the
        // helper load that class instead. The anonymous factory defers building the default, so it
        // is created only when needed.
        registry.registerProductBillingTransactionHandler(createProductBillingTransactionHandler("air-product-billing-transaction-handler.className", new ObjectFactory<ProductBillingTransactionsHandler<Product>>() {
            @Override
            public ProductBillingTransactionsHandler<Product> createObject() {
                // Reached when the property is unset or the named class cannot be loaded,
                // instantiated or cast.
                return new AirProductBillingTransactionHandler();
            }
        }));
        // These billing handlers have no override property and are always the built-in classes.
        registry.registerProductBillingTransactionHandler(new AeroexpressTicketBillingTransactionHandler());
        registry.registerProductBillingTransactionHandler(new CarRentalProductBillingTransactionHandler());
        registry.registerProductBillingTransactionHandler(new TransferBillingTransactionHandler());
        registry.registerProductBillingTransactionHandler(new DeliveryBillingTransactionHandler());
        registry.registerProductBillingTransactionHandler(new InsuranceAccidentBillingTransactionHandler());
        registry.registerProductBillingTransactionHandler(new InsuranceTouristicBillingTransactionHandler());
        registry.registerProductBillingTransactionHandler(new UniversalProductBillingTransactionHandler());
        // The voiding handler is registered through the same method as the per-product handlers.
        registry.registerProductBillingTransactionHandler(new ProductVoidingBillingTransactionHandler());
        // Same override pattern as the air handler, using its own property key and HotelProduct as
        // the product type.
        registry.registerProductBillingTransactionHandler( createProductBillingTransactionHandler("hotel-product-billing-transaction-handler.className", new ObjectFactory<ProductBillingTransactionsHandler<HotelProduct>>() {
            @Override
            public ProductBillingTransactionsHandler<HotelProduct> createObject() {
                return new HotelProductBillingTransactionHandler();
            }
        }));
        registry.registerProductBillingTransactionHandler(new VisaProductBillingTransactionHandler());
        registry.registerProductBillingTransactionHandler(new AgencyMemoProductBillingTransactionHandler());

        // Nomenclature rules handlers are added by a static helper that receives this same
        // registry, so what it registers lives outside this method.
        StandardNomenclatureRulesHandlersRegistrator.registerStandardNomenclatureRulesHandlers(registry);
        // The payment-document handlers cover credit and debit bank transfer orders and debit and
        // credit slips, registered through a method separate from the product billing handlers.
        registry.registerPaymentDocumentBillingTransactionHandler(new CreditBankTransferOrderBillingTransactionHandler());
        registry.registerPaymentDocumentBillingTransactionHandler(new DebitBankTransferOrderBillingTransactionHandler());
        registry.registerPaymentDocumentBillingTransactionHandler(new DebitSlipBillingTransactionHandler());
        registry.registerPaymentDocumentBillingTransactionHandler(new CreditSlipBillingTransactionHandler());
        // Rules handlers, one per product kind, including hotel, additional service, agent touch
        // and taxi products, which have no stock control handler below.
        registry.registerRulesHandler(new AirProductRulesHandler());
        registry.registerRulesHandler(new AeroexpressTicketRulesHandler());
        registry.registerRulesHandler(new DeliveryRulesHandler());
        registry.registerRulesHandler(new InsuranceAccidentRulesHandler());
        registry.registerRulesHandler(new InsuranceTouristicRulesHandler());
        registry.registerRulesHandler(new UniversalProductRulesHandler());
        registry.registerRulesHandler(new HotelRulesHandler());
        registry.registerRulesHandler(new CarRentalProductRulesHandler());
        registry.registerRulesHandler(new VisaProductRulesHandler());
        registry.registerRulesHandler(new AdditionalServiceProductRulesHandler());
        registry.registerRulesHandler(new AgentTouchProductRulesHandler());
        registry.registerRulesHandler(new TransferRulesHandler());
        registry.registerRulesHandler(new TaxiProductRulesHandler());


        // Stock control is registered for six kinds only: air tickets, aeroexpress tickets, MCO
        // fees, accident and touristic insurance, and universal products.
        registry.registerStockControlHandler(new AirTicketStockControlHandler());
        registry.registerStockControlHandler(new AeroexpressTicketStockControlHandler());
        registry.registerStockControlHandler(new MCOFeesStockControlHandler());
        registry.registerStockControlHandler(new InsuranceAccidentStockControlHandler());
        registry.registerStockControlHandler(new InsuranceTouristicStockControlHandler());
        registry.registerStockControlHandler(new UniversalProductStockControlHandler());
        // Four connection transports: FTP, SFTP, HTTP and local file. The method name is spelled
        // as the registry interface declares it.
        registry.registerConnectiontHandler(new FtpConnectionHandler());
        registry.registerConnectiontHandler(new SftpConnectionHandler());
        registry.registerConnectiontHandler(new HttpConnectionHandler());
        registry.registerConnectiontHandler(new FileConnectionHandler());
        // The overloaded register method is used for validation, commission proxy, delete and
        // product-reference handlers. Java picks the overload at compile time from each argument's
        // declared type, so a handler class that changes its type hierarchy may end up in a
        // different registration.
        registry.register(new AeroexpressTicketValidationHandler());
        registry.register(new AgencyMemoProductValidationHandler());
        registry.register(new AirProductValidationHandler());
        registry.register(new DeliveryValidationHandler());
        registry.register(new InsuranceAccidentValidationHandler());
        registry.register(new InsuranceTouristicValidationHandler());
        registry.register(new MCOFeesValidationHandler());
        registry.register(new UniversalProductValidationHandler());
        registry.register(new XtripHotelProductValidationHandler());
        registry.register(new VisaProductValidationHandler());
        registry.register(new AdditionalServiceProductValidationHandler());
        registry.register(new CarRentalProductValidationHandler());
        registry.register(new TransferValidationHandler());
        // Taxi products get validation and rules handlers but no billing or commission proxy
        // handler here.
        registry.register(new TaxiProductValidationHandler());
        
        // Commission proxy handlers for ten product kinds; agency memo, additional service, agent
        // touch, taxi and MCO fee products have none here.
        registry.register(new AeroexpressTicketCommissionProxyHandler());
        registry.register(new AirProductCommissionProxyHandler());
        registry.register(new CarRentalProductCommissionProxyHandler());
        registry.register(new TransferCommissionProxyHandler());
        registry.register(new DeliveryCommissionProxyHandler());
        registry.register(new HotelCommissionProxyHandler());
        registry.register(new InsuranceAccidentCommissionProxyHandler());
        registry.register(new InsuranceTouristicCommissionProxyHandler());
        registry.register(new VisaProductCommissionProxyHandler());
        registry.register(new UniversalProductCommissionProxyHandler());
        
        // Export handlers cover bookings, organizations, persons, transactions, finance documents
        // and shipments, plus related documents and template-based shipment export.
        registry.registerExportHandler(new BookingXmlExportHandler());
        registry.registerExportHandler(new OrganizationXmlExportHandler());
        registry.registerExportHandler(new PersonXmlExportHandler());
        registry.registerExportHandler(new TransactionXmlExportHandler());
        registry.registerExportHandler(new FinanceDocumentXmlExportHandler());
        registry.registerExportHandler(new ShipmentXmlExportHandler());
        registry.registerExportHandler(new RelatedDocumentsExportHandler());
        registry.registerExportHandler(new TemplateBasedShipmentExportHandler());
        
        // Delete handlers for shipments, finance documents and debit orders, the only kinds given
        // one here.
        registry.register(new ShipmentDeleteHandler());
        registry.register(new FinanceDocumentDeleteHandler());
        registry.register(new DebitOrderDeleteHandler());
        
        // Product-reference handlers for finance documents and receipts.
        registry.register(new FinanceDocumentsProductReferencesHandler());
        registry.register(new ReceiptsProductReferencesHandler());
        
        // A single common product index handler is registered, after all the other groups.
        registry.registerCommonIndexHandler(new StandardCommonProductIndexHandler());
    }

    // Instantiates the class named by the given system property, falling back to the factory
    @SuppressWarnings("unchecked")
    public static <P extends BaseProduct, H extends ProductBillingTransactionsHandler<P>> H createProductBillingTransactionHandler(String key, ObjectFactory<H> objectFactory){
        // key is the property name, not a class name. System.getProperty returns null when the
        // property was never set, which is the usual path.
        String clsName = System.getProperty(key);
        // No property means the default factory object is returned without touching the class
        // loader.
        if(clsName == null){
            return objectFactory.createObject();
        };
        // Any failure from here on leaves the server with the default handler instead of aborting
        // configuration.
        try{
            // The class needs an accessible no-argument constructor. Because H is erased to its
            // bound, the cast checks only that the object is a ProductBillingTransactionsHandler;
            // a class that does not implement it throws ClassCastException, which is caught below,
            // but the product type parameter is not checked at runtime. Errors such as
            // NoClassDefFoundError are not Exceptions and propagate.
            return (H) StandardServerHandlersRegistryConfigurator.class.getClassLoader().loadClass(clsName).newInstance();
        }catch (Exception e){
            // The log entry includes the class name and the cause, which is the only trace that
            // the configured override was not applied.
            LoggerFactory.getLogger(StandardServerHandlersRegistryConfigurator.class).error("unable to load class "+clsName, e);
            // The fallback is a new default instance, identical to the result when no property is
            // set.
            return objectFactory.createObject();
        }
    }
}
