/*
 * Checks that an invoice finance document gets rendered content when the finance-documents
 * render-and-save route runs. Setup turns on the test agency's invoice settings with a template
 * that getEntitiesSetupFiles adds to the base class's setup files. The test then builds, in order,
 * a booking file with one air product, a client contract, a list of two billing items, a shipment
 * and an invoice. Each later builder uses references from the earlier ones. It runs the route
 * synchronously through the integration bus and reloads the document to check that content was
 * stored.
 */
package com.evtavan.xtrip.server.model.finance.documents;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.dict.ShipmentCategoryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.util.ResourceUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.finance.FinanceTestBase;
import com.evtavan.xtrip.server.model.ibus.finance.shipments.ShipmentsIbusHelper;
import com.evtavan.xtrip.server.model.test.TestBillingItemsListBuilder;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestFinanceDocumentBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.model.test.TestShipmentBuilder;

import java.math.BigDecimal;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class FinanceDocumentsBuildPrintFormTest extends FinanceTestBase {

    /**
     * The same template reference goes into the agency's invoice settings and into the finance
     * document, so both point at one template entity.
     */
    private static final EntityReference<TemplateDocument> invoiceTemplate = new EntityReference<>("invoiceTemplate", TemplateDocument.class, "Invoice Template");
    private static final DictionaryReference<CurrencyInfo> currency = new CurrencyInfoReference("RUB");

    /**
     * Set again in initialize before each test, not at declaration, so every test starts from a
     * fresh reference.
     */
    private DictionaryReference<ShipmentCategory> category = null;

    @Before
    @Override
    public void initialize() throws Exception {
        // Base setup runs first, because the agency below is resolved from EntityStorage and must
        // already be there.
        super.initialize();

        category = new ShipmentCategoryReference("air");

        // enable invoice settings with the test template for the agency
        EntityContainer<Organization> agencyContainer = EntityStorage.get().resolve(TestBookingFileBuilder.agency);
        // Rebuilds the existing agency entity and passes its container uid, so the stored
        // organization keeps the identity the booking-file builder refers to through
        // TestBookingFileBuilder.agency.
        agencyContainer = new TestOrganizationBuilder(agencyContainer.getEntity())
                .containerUid(agencyContainer.getUid())
                .financeProperties()
                .invoice()
                .useSettings(true)
                .template(invoiceTemplate)
                .end()
                .end()
                .create();
    }

    /**
     * Carries the test annotation, so JUnit 4 runs it on its own.
     */
    @Test
    public void financeDocumentPrintFormTest() throws Exception {
        // One timestamp is shared by the ticket issue date, the shipment and the invoice, so all
        // the documents carry the same date.
        Date date = new Date();

        // Held in a local variable so the nested reference built after the booking file points at
        // this same product object inside the file.
        Product product = new Product();
        // The fare of 13,700 matches both the vendor invoice payment and the client cash payment,
        // and also the two billing items together (6,700 + 7,000 = 13,700).
        EntityContainer<BookingFile> bookingFileContainer = new TestBookingFileBuilder()
                .traveller()
                .end()
                .agency(TestBookingFileBuilder.agency)
                .client(TestBookingFileBuilder.client)
                .reservation()
                .bookingAgent(TestBookingFileBuilder.agencyAgent)
                .airProduct(product)
                .productCategory(ProductCategory.AIR)
                .status(ProductStatus.SELL)
                .blankType("555 ETKT")
                .systemNumber("0000000001")
                .carrier("SU")
                .issueDate(date)
                .ticketType(TicketType.OWN)
                .fare()
                .equivalentFare(13_700D)
                .end()
                .rulesApplied(true)
                .segmentTariff()
                .segment()
                .end()
                .end()
                .vendorContractRelation()
                .fop()
                .paymentType(PaymentType.INVOICE)
                .amount(13_700D)
                .end()
                .end()
                .clientContractRelation()
                .fop()
                .paymentType(PaymentType.CASH)
                .amount(13_700D)
                .end()
                .end()
                .end()
                .end()
                .create();
        // Addresses the product inside the booking file, not as a separate entity, so the billing
        // items can link back to the reservation.
        NestedEntityReference<BookingFile, BaseProduct> productReference = new NestedEntityReference<>(bookingFileContainer, product);
        ContractCustomerInfo contractCustomerInfo = new ContractCustomerInfo();
        // A client-type contract with the agency as supplier and the client as customer, the same
        // parties the shipment and invoice use.
        EntityContainer<Contract> contractContainer =new TestContractBuilderBuilder()
                .newModel(true)
                .contractType(ContractType.CLIENT)
                .supplier(TestBookingFileBuilder.agency)
                .customerNewContract(TestBookingFileBuilder.client)
                .customer(contractCustomerInfo)
                .customer(TestBookingFileBuilder.client).
                end()
                .create();
        // The shipment and invoice take a nested reference to the contract's customer info, not
        // the plain contract reference, and this helper converts one into the other.
        NestedEntityReference<Contract, ContractCustomerInfo> contract =
                ShipmentsIbusHelper.createContractReference(contractContainer.toReference());
        // Two items at different rates (6,700 at 18 and 7,000 at 10) give the rendered invoice
        // more than one VAT line to handle.
        EntityContainer<BillingItemsList> billingItemsListContainer = new TestBillingItemsListBuilder()
                .billingItem()
                .name("Billing item 01")
                .serviceType(ServiceType.TICKET)
                .amount(VatAmount.of(BigDecimal.valueOf(6_700L), 18D))
                .product(productReference)
                .end()
                .billingItem()
                .name("Billing item 02")
                .serviceType(ServiceType.TICKET)
                .amount(VatAmount.of(BigDecimal.valueOf(7_000L), 10D))
                .product(productReference)
                .end()
                .create();
        // Indexes 0 and 1 depend on the builder keeping the items in the order they were added
        // above.
        NestedEntityReference<BillingItemsList, BillingItem> billingItem01 = new NestedEntityReference<>(billingItemsListContainer, billingItemsListContainer.getEntity().getData().get(0));
        NestedEntityReference<BillingItemsList, BillingItem> billingItem02 = new NestedEntityReference<>(billingItemsListContainer, billingItemsListContainer.getEntity().getData().get(1));
        // The shipment repeats the contract, currency and parties of the invoice and holds both
        // billing items, so the invoice can reference a consistent shipment.
        EntityContainer<Shipment> shipmentContainer = new TestShipmentBuilder()
                .category(category)
                .contract(contract)
                .currency(currency)
                .supplier(TestBookingFileBuilder.agency)
                .customer(TestBookingFileBuilder.client)
                .payer(TestBookingFileBuilder.client)
                .agent(TestBookingFileBuilder.agencyAgent)
                .date(date)
                .number("Shipment 01")
                .billingItem(billingItem01)
                .billingItem(billingItem02)
                .create();
        EntityReference<Shipment> shipment = shipmentContainer.toReference();

        // The invoice names the template directly and links the shipment and both billing items,
        // which gives the route everything it needs to render.
        EntityContainer<FinanceDocument> financeDocumentContainer = new TestFinanceDocumentBuilder()
                .name("Invoice 000000001")
                .number("000000001")
                .type(FinanceDocumentType.INVOICE)
                .date(date)
                .template(invoiceTemplate)
                .contract(contract)
                .currency(currency)
                .supplier(TestBookingFileBuilder.agency)
                .customer(TestBookingFileBuilder.client)
                .payer(TestBookingFileBuilder.client)
                .agent(TestBookingFileBuilder.agencyAgent)
                .shipment(shipment)
                .billingItem(billingItem01)
                .billingItem(billingItem02)
                .create();

        EntityReference<FinanceDocument> financeDocument = financeDocumentContainer.toReference();

        Map<String, Object> data = new HashMap<>();
        // The key is the enum constant's name string, and the value is the document reference the
        // route works on.
        data.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), financeDocument);

        IntegrationBusFacade integrationBusFacade = Environment.getPublished(IntegrationBusFacade.class);
        // Runs synchronously, so by the next line the route has finished saving and the reload
        // sees its result.
        integrationBusFacade.processRouteSync("finance-documents:render-and-save", data);
        // Re-resolved because the container held here still has the state from before rendering.
        financeDocumentContainer = EntityStorage.get().resolve(financeDocument);
        // Only checks that some content was produced and saved, not what it contains.
        Assert.assertNotNull(financeDocumentContainer.getEntity().getContent());
    }



    @Override
    protected List<URL> getEntitiesSetupFiles() throws Exception {
        // Appends to the base class's list, so the shared test entities are still loaded alongside
        // the template.
        List<URL> result = super.getEntitiesSetupFiles();
        // The template file is found relative to this class's package, under testdata.
        result.add(ResourceUtil.getResource(FinanceDocumentsBuildPrintFormTest.class, "testdata/Template-Invoice.xml", true));
        return result;
    }
}
