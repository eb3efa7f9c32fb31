/*
 * Exercises the "shipments:products-exclude" integration bus route against entities held in
 * EntityStorage. Each test builds one booking file whose fop components point at shipments,
 * billing items lists whose items refer to the booked products, and shipments and finance
 * documents that reference those items and each other. It then passes a map from product reference
 * to shipment references under the PRODUCT_BATCHES key and runs the route. Afterwards every check
 * reads state back through EntityStorage: the booking file must still resolve with its components
 * unlinked from the named shipments, while lists, shipments and documents must either no longer
 * resolve or keep only the parts tied to shipments outside the batch.
 */
package com.evtavan.xtrip.server.model.shipments;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.finance.FinanceTestBase;
import com.evtavan.xtrip.server.model.helpers.fopDetalization.FopDetalizer;
import com.evtavan.xtrip.server.model.test.TestBillingItemsListBuilder;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestFinanceDocumentBuilder;
import com.evtavan.xtrip.server.model.test.TestShipmentBuilder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Test setup comes from FinanceTestBase; the route and the storage used by every test are reached
 * through Environment.getPublished and EntityStorage.get, not through fields of this class.
 */
public class ShipmentsProductsExcludeTest extends FinanceTestBase {

    /**
     * Runs before each test method, so every test starts from the base class setup with
     * FopDetalizer withdrawn.
     */
    @Before
    @Override
    public void initialize() throws Exception {
        super.initialize();
        // Withdraws FopDetalizer from Environment only after the base setup has run, so it stays
        // unpublished while the route runs no matter what super.initialize() publishes; swapping
        // these two lines would let the base setup put it back.
        Environment.unpublish(FopDetalizer.class);
    }

    /**
     * Test for excluding products from shipments
     * - single shipment - 2 billing item - 1 billing items list - 1 document
     * - booking file with single product with 2 fop components
     */
    @Test
    public void shipmentsProductExcludeTest01() throws Exception {
        // Shipment and document containers are created first because their references are needed
        // inside the booking file and billing items built below. The same containers are later
        // handed to TestShipmentBuilder and TestFinanceDocumentBuilder, so these early references
        // lead to the filled-in entities.
        EntityContainer<Shipment> shipmentContainer = EntityContainer.create(new Shipment());
        // This one reference is what the fop components carry, what the product batch lists and
        // what is resolved at the end to check that the shipment is gone.
        EntityReference<Shipment> shipmentReference = shipmentContainer.toReference();

        // Created empty now because the shipment built below must already name this document,
        // while the document, built after it, names the shipment back.
        EntityContainer<FinanceDocument> financeDocumentContainer = EntityContainer.create(new FinanceDocument());
        EntityReference<FinanceDocument> financeDocumentReference = financeDocumentContainer.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();

        // One traveller instance is shared by the product and both components. The product and the
        // components are kept as locals so the assertions can match them again after the route
        // runs.
        Traveller traveller = new Traveller();
        Product product = new Product();
        FopComponent fopComponent01 = new FopComponent();
        FopComponent fopComponent02 = new FopComponent();
        ProductFop clientFop = new ProductFop();
        // Configures one reservation with one air product in SELL status whose single fop
        // detalization has two PRODUCT components, both linked to the one shipment, plus a client
        // contract relation paying that fop by CASH for 8110 = 4510 + 3600. The VAT figures match
        // amounts that include VAT: 4510 × 10 / 110 = 410 and 3600 × 20 / 120 = 600.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.reservation()
                .airProduct(product, false)
                .status(ProductStatus.SELL)
                .systemNumber("0000000001")
                .traveller(traveller)
                    .fopDetalization(clientFop)
                    .component(fopComponent01)
                        .type(FopComponentType.PRODUCT)
                        .traveller(traveller)
                        .amount(4510.00)
                        .vatAmount(410.00)
                        .vatRate(10.00)
                        .shipment(shipmentReference)
                    .end()
                    .component(fopComponent02)
                    .type(FopComponentType.PRODUCT)
                    .traveller(traveller)
                    .amount(3600.00)
                    .vatAmount(600.00)
                    .vatRate(20.00)
                    .shipment(shipmentReference)
                .end()
                .end()
                .clientContractRelation()
                    .fop(clientFop)
                    .paymentType(PaymentType.CASH)
                    .amount(8110.00)
                .end()
                .end().end().end().create();

        // Taken after create() so it names the finished booking file; it is used at the end to
        // load the booking file again from EntityStorage.
        EntityReference<BookingFile> bookingFileReference = bookingFileContainer.toReference();

        // Points at the product inside its booking file; the same reference goes on both billing
        // items and is the key of the product batch, tying items and batch to one product.
        NestedEntityReference<BookingFile, BaseProduct> productReference = new NestedEntityReference<>(bookingFileContainer, product);

        TestBillingItemsListBuilder billingItemsListBuilder = new TestBillingItemsListBuilder();

        // Kept as locals so nested references to exactly these items can be made once the list
        // container exists.
        BillingItem billingItem01 = new BillingItem();
        BillingItem billingItem02 = new BillingItem();
        // Each billing item mirrors one fop component: the amount and VAT rate given to amount()
        // equal that component's amount and rate (4510 at 10, 3600 at 20), and both items refer to
        // the same product.
        EntityContainer<BillingItemsList> billingItemsListContainer = billingItemsListBuilder
                .billingItem(billingItem01)
                    .name("Billing item 01")
                    .serviceType(ServiceType.TICKET)
                    .amount(4510.00, 10.00)
                    .product(productReference)
                .end()
                .billingItem(billingItem02)
                    .name("Billing item 02")
                    .serviceType(ServiceType.TICKET)
                    .amount(3600.00, 20.00)
                    .product(productReference)
                .end()
                .create();

        EntityReference<BillingItemsList> billingItemsListReference = billingItemsListContainer.toReference();

        // Nested references can only be made after create(), since they need the list container;
        // the shipment and the document hold these references rather than the items themselves.
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference01 = new NestedEntityReference<>(billingItemsListContainer, billingItem01);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference02 = new NestedEntityReference<>(billingItemsListContainer, billingItem02);

        // The builder fills the container made at the start, so the reference already stored in
        // the fop components now leads to shipment 0001 holding both billing items and the
        // document.
        TestShipmentBuilder shipmentBuilder = new TestShipmentBuilder(shipmentContainer);
        shipmentContainer = shipmentBuilder
                .number("0001")
                .billingItem(billingItemReference01)
                .billingItem(billingItemReference02)
                .document(financeDocumentReference)
                .create();

        // Completes the other half of the cross-link: the document lists both billing items and
        // points back to the shipment, which already points at the document.
        TestFinanceDocumentBuilder financeDocumentBuilder = new TestFinanceDocumentBuilder(financeDocumentContainer);
        financeDocumentContainer = financeDocumentBuilder
                .number("000000001")
                .type(FinanceDocumentType.ACCEPTANCE_CERTIFICATE)
                .billingItem(billingItemReference01)
                .billingItem(billingItemReference02)
                .shipment(shipmentReference)
                .create();

        // Maps each product to the shipments it is to be excluded from; here the only product is
        // excluded from the only shipment, which covers every billing item and component.
        Map<NestedEntityReference<BookingFile, BaseProduct>, List<EntityReference<Shipment>>> productBatches
                = new HashMap<>();
        productBatches.put(productReference, Arrays.asList(shipmentReference));

        Map<String, Object> data = new HashMap<>();
        // The data map is keyed by String, so the constant's name() is stored rather than the enum
        // value itself.
        data.put(IBusFinanceContextKeys.PRODUCT_BATCHES.name(), productBatches);

        // The checks below read storage right after this call returns, so they rely on the route
        // having finished its work by then.
        Environment.getPublished(IntegrationBusFacade.class).processRouteSync("shipments:products-exclude", data);

        // The local container is replaced by a fresh resolve so the checks see the booking file as
        // stored after the route, not the object built above.
        bookingFileContainer = EntityStorage.get().resolve(bookingFileReference);
        // The booking file itself must survive; only the links from its components to the shipment
        // change.
        Assert.assertNotNull(bookingFileContainer);

        // Collects every fop component of every product in every reservation, across all fop
        // detalizations, to count them and inspect each one's shipment.
        List<FopComponent> fopComponents = bookingFileContainer.getEntity().getReservations()
                .stream().flatMap(item -> item.getProducts().stream())
                .flatMap(item -> item.getFopDetalizations().values().stream())
                .flatMap(item -> item.getComponents().stream())
                .collect(Collectors.toList());

        // Both components remain: excluding the product unlinks components but drops none.
        Assert.assertEquals(2, fopComponents.size());
        // Finds the component by MiscUtil.equals against the instance given to the builder and
        // expects its shipment link cleared. If no component matched, orElse(null) would make
        // getShipment() throw NullPointerException, so the test would error rather than fail an
        // assertion.
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent01)).findFirst().orElse(null).getShipment());
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent02)).findFirst().orElse(null).getShipment());

        billingItemsListContainer = EntityStorage.get().resolve(billingItemsListReference);
        // Expected to no longer resolve, since both of its items sat in the excluded shipment; in
        // the fourth test a list that keeps an item from another shipment does resolve.
        Assert.assertNull(billingItemsListContainer);

        shipmentContainer = EntityStorage.get().resolve(shipmentReference);
        // The shipment held only items of the excluded product, so it is expected to be gone.
        Assert.assertNull(shipmentContainer);

        financeDocumentContainer = EntityStorage.get().resolve(financeDocumentReference);
        // The document held only items and a shipment from this batch, so it is expected to be
        // gone as well.
        Assert.assertNull(financeDocumentContainer);
    }

    /**
     * Test for excluding products from shipments
     * - 2 shipments - 3 billing item - 1 billing items list - 1 document
     * - booking file with single product with 3 fop components
     * - 1 shipment includes 2 billing items
     */
    @Test
    public void shipmentsProductExcludeTest02() throws Exception {
        // Two shipments this time, both created up front so their references can go into different
        // fop components.
        EntityContainer<Shipment> shipmentContainer01 = EntityContainer.create(new Shipment());
        EntityContainer<Shipment> shipmentContainer02 = EntityContainer.create(new Shipment());

        EntityReference<Shipment> shipmentReference01 = shipmentContainer01.toReference();
        EntityReference<Shipment> shipmentReference02 = shipmentContainer02.toReference();

        // One document shared by both shipments, so it is created before either shipment is built.
        EntityContainer<FinanceDocument> financeDocumentContainer = EntityContainer.create(new FinanceDocument());
        EntityReference<FinanceDocument> financeDocumentReference = financeDocumentContainer.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();

        Traveller traveller = new Traveller();
        Product product = new Product();
        FopComponent fopComponent01 = new FopComponent();
        FopComponent fopComponent02 = new FopComponent();
        FopComponent fopComponent03 = new FopComponent();
        ProductFop clientFop = new ProductFop();
        // One product whose single fop detalization has three components of different types:
        // PRODUCT 2400 at 20 (VAT 400) in shipment 01, SERVICE 3850 at 10 (VAT 350) and TAXES 2000
        // at 0 in shipment 02. The CREDIT_CARD client relation covers 8250 = 2400 + 3850 + 2000.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.reservation()
                .airProduct(product, false)
                .status(ProductStatus.SELL)
                .systemNumber("0000000001")
                .traveller(traveller)
                .fopDetalization(clientFop)
                .component(fopComponent01)
                .type(FopComponentType.PRODUCT)
                .traveller(traveller)
                .amount(2400.00)
                .vatAmount(400.00)
                .vatRate(20.00)
                .shipment(shipmentReference01)
                .end()
                .component(fopComponent02)
                .type(FopComponentType.SERVICE)
                .traveller(traveller)
                .amount(3850.00)
                .vatAmount(350.00)
                .vatRate(10.00)
                .shipment(shipmentReference02)
                .end()
                .component(fopComponent03)
                .type(FopComponentType.TAXES)
                .traveller(traveller)
                .amount(2000.00)
                .vatAmount(0.00)
                .vatRate(0.00)
                .shipment(shipmentReference02)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop)
                .paymentType(PaymentType.CREDIT_CARD)
                .amount(8250.00)
                .end()
                .end().end().end().create();

        EntityReference<BookingFile> bookingFileReference = bookingFileContainer.toReference();

        NestedEntityReference<BookingFile, BaseProduct> productReference = new NestedEntityReference<>(bookingFileContainer, product);

        TestBillingItemsListBuilder billingItemsListBuilder = new TestBillingItemsListBuilder();

        BillingItem billingItem01 = new BillingItem();
        BillingItem billingItem02 = new BillingItem();
        BillingItem billingItem03 = new BillingItem();
        // All three billing items use ServiceType.TICKET even though the components differ in
        // type; each still mirrors one component's amount and rate, in the same order as the
        // components.
        EntityContainer<BillingItemsList> billingItemsListContainer = billingItemsListBuilder
                .billingItem(billingItem01)
                    .name("Billing item 01")
                    .serviceType(ServiceType.TICKET)
                    .amount(2400.00, 20.00)
                    .product(productReference)
                .end()
                .billingItem(billingItem02)
                    .name("Billing item 02")
                    .serviceType(ServiceType.TICKET)
                    .amount(3850.00, 10.00)
                    .product(productReference)
                .end()
                .billingItem(billingItem03)
                    .name("Billing item 03")
                    .serviceType(ServiceType.TICKET)
                    .amount(2000.00, 0.00)
                    .product(productReference)
                .end()
                .create();

        EntityReference<BillingItemsList> billingItemsListReference = billingItemsListContainer.toReference();

        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference01 = new NestedEntityReference<>(billingItemsListContainer, billingItem01);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference02 = new NestedEntityReference<>(billingItemsListContainer, billingItem02);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference03 = new NestedEntityReference<>(billingItemsListContainer, billingItem03);

        // Shipment 0001 holds item 01 alone, matching component 01, which is the only one linked
        // to shipment 01.
        TestShipmentBuilder shipmentBuilder01 = new TestShipmentBuilder(shipmentContainer01);
        shipmentContainer01 = shipmentBuilder01
                .number("0001")
                .billingItem(billingItemReference01)
                .document(financeDocumentReference)
                .create();

        // Shipment 0002 holds items 02 and 03, matching the SERVICE and TAXES components linked to
        // it; both shipments name the same document.
        TestShipmentBuilder shipmentBuilder02 = new TestShipmentBuilder(shipmentContainer02);
        shipmentContainer02 = shipmentBuilder02
                .number("0002")
                .billingItem(billingItemReference02)
                .billingItem(billingItemReference03)
                .document(financeDocumentReference)
                .create();

        // A single INVOICE document spans both shipments and all three items, so it ties the two
        // shipments together.
        TestFinanceDocumentBuilder financeDocumentBuilder = new TestFinanceDocumentBuilder(financeDocumentContainer);
        financeDocumentContainer = financeDocumentBuilder
                .number("000000001")
                .type(FinanceDocumentType.INVOICE)
                .billingItem(billingItemReference01)
                .billingItem(billingItemReference02)
                .billingItem(billingItemReference03)
                .shipment(shipmentReference01)
                .shipment(shipmentReference02)
                .create();

        Map<NestedEntityReference<BookingFile, BaseProduct>, List<EntityReference<Shipment>>> productBatches
                = new HashMap<>();
        // The product is excluded from both of its shipments in one batch entry; with every
        // shipment covered, nothing tied to them is expected to survive.
        productBatches.put(productReference, Arrays.asList(shipmentReference01, shipmentReference02));

        Map<String, Object> data = new HashMap<>();
        data.put(IBusFinanceContextKeys.PRODUCT_BATCHES.name(), productBatches);

        // Same route and input key as the first test; only the shape of the data differs.
        Environment.getPublished(IntegrationBusFacade.class).processRouteSync("shipments:products-exclude", data);

        bookingFileContainer = EntityStorage.get().resolve(bookingFileReference);
        Assert.assertNotNull(bookingFileContainer);

        List<FopComponent> fopComponents = bookingFileContainer.getEntity().getReservations()
                .stream().flatMap(item -> item.getProducts().stream())
                .flatMap(item -> item.getFopDetalizations().values().stream())
                .flatMap(item -> item.getComponents().stream())
                .collect(Collectors.toList());

        // All three components remain and each loses its shipment link, whichever of the two
        // shipments it pointed at.
        Assert.assertEquals(3, fopComponents.size());
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent01)).findFirst().orElse(null).getShipment());
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent02)).findFirst().orElse(null).getShipment());
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent03)).findFirst().orElse(null).getShipment());

        billingItemsListContainer = EntityStorage.get().resolve(billingItemsListReference);
        // The single list held only items from the two excluded shipments, so it is expected to no
        // longer resolve.
        Assert.assertNull(billingItemsListContainer);

        shipmentContainer01 = EntityStorage.get().resolve(shipmentReference01);
        // Shipment 01 lost its only item, so it is expected to be gone.
        Assert.assertNull(shipmentContainer01);

        shipmentContainer02 = EntityStorage.get().resolve(shipmentReference02);
        // Shipment 02 lost both of its items, so it is expected to be gone too.
        Assert.assertNull(shipmentContainer02);

        financeDocumentContainer = EntityStorage.get().resolve(financeDocumentReference);
        // The shared document covered only the two excluded shipments, so it is expected to no
        // longer resolve.
        Assert.assertNull(financeDocumentContainer);
    }

    /**
     * Test for excluding products from shipments
     * - 2 shipments - 3 billing item - 2 billing items list - 2 documents
     * - booking file with two products with 2 fop components for single product and single for the second
     * - 1 shipment includes 2 billing items
     */
    @Test
    public void shipmentsProductExcludeTest03() throws Exception {
        // Two shipments, one per product, created first so their references can be placed on each
        // product's components.
        EntityContainer<Shipment> shipmentContainer01 = EntityContainer.create(new Shipment());
        EntityContainer<Shipment> shipmentContainer02 = EntityContainer.create(new Shipment());

        EntityReference<Shipment> shipmentReference01 = shipmentContainer01.toReference();
        EntityReference<Shipment> shipmentReference02 = shipmentContainer02.toReference();

        // Two documents, one per shipment, so the two products end up in fully separate groups of
        // list, shipment and document.
        EntityContainer<FinanceDocument> financeDocumentContainer01 = EntityContainer.create(new FinanceDocument());
        EntityContainer<FinanceDocument> financeDocumentContainer02 = EntityContainer.create(new FinanceDocument());

        EntityReference<FinanceDocument> financeDocumentReference01 = financeDocumentContainer01.toReference();
        EntityReference<FinanceDocument> financeDocumentReference02 = financeDocumentContainer02.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();

        Traveller traveller = new Traveller();
        Product product01 = new Product();
        Product product02 = new Product();
        FopComponent fopComponent01_01 = new FopComponent();
        FopComponent fopComponent02_01 = new FopComponent();
        FopComponent fopComponent01_02 = new FopComponent();
        ProductFop clientFop01_01 = new ProductFop();
        ProductFop clientFop01_02 = new ProductFop();
        // Two air products in one reservation. Product 01's fop detalization has two PRODUCT
        // components in shipment 01 (8140 at 10, VAT 740; 1140 at 20, VAT 190), paid by CASH for
        // 9280 = 8140 + 1140; product 02's has one component in shipment 02 (1320 at 10, VAT 1320
        // × 10 / 110 = 120), paid by INVOICE.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.reservation()
                .airProduct(product01, false)
                .status(ProductStatus.SELL)
                .systemNumber("0000000001")
                .traveller(traveller)
                .fopDetalization(clientFop01_01)
                .component(fopComponent01_01)
                .type(FopComponentType.PRODUCT)
                .traveller(traveller)
                .amount(8140.00)
                .vatAmount(740.00)
                .vatRate(10.00)
                .shipment(shipmentReference01)
                .end()
                .component(fopComponent02_01)
                .type(FopComponentType.PRODUCT)
                .traveller(traveller)
                .amount(1140.00)
                .vatAmount(190.00)
                .vatRate(20.00)
                .shipment(shipmentReference01)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop01_01)
                .paymentType(PaymentType.CASH)
                .amount(9280.00)
                .end()
                .end().end()
                .airProduct(product02, false)
                .status(ProductStatus.SELL)
                .systemNumber("0000000002")
                .traveller(traveller)
                .fopDetalization(clientFop01_02)
                .component(fopComponent01_02)
                .type(FopComponentType.PRODUCT)
                .traveller(traveller)
                .amount(1320.00)
                .vatAmount(120.00)
                .vatRate(10.00)
                .shipment(shipmentReference02)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop01_02)
                .paymentType(PaymentType.INVOICE)
                .amount(1320.00)
                .end()
                .end().end().end().create();

        EntityReference<BookingFile> bookingFileReference = bookingFileContainer.toReference();

        // Each product gets its own nested reference; each is used by its own billing items list
        // and as its own key in the batch map.
        NestedEntityReference<BookingFile, BaseProduct> productReference01 = new NestedEntityReference<>(bookingFileContainer, product01);
        NestedEntityReference<BookingFile, BaseProduct> productReference02 = new NestedEntityReference<>(bookingFileContainer, product02);

        // The first list holds only product 01's items, mirroring its two components.
        TestBillingItemsListBuilder billingItemsListBuilder01 = new TestBillingItemsListBuilder();

        BillingItem billingItem01_01 = new BillingItem();
        BillingItem billingItem02_01 = new BillingItem();
        EntityContainer<BillingItemsList> billingItemsListContainer01 = billingItemsListBuilder01
                .billingItem(billingItem01_01)
                    .name("Billing item 01")
                    .serviceType(ServiceType.TICKET)
                    .amount(8140.00, 10.00)
                    .product(productReference01)
                .end()
                .billingItem(billingItem02_01)
                    .name("Billing item 02")
                    .serviceType(ServiceType.TICKET)
                    .amount(1140.00, 20.00)
                    .product(productReference01)
                .end()
                .create();

        EntityReference<BillingItemsList> billingItemsListReference01 = billingItemsListContainer01.toReference();

        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference01_01 = new NestedEntityReference<>(billingItemsListContainer01, billingItem01_01);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference02_01 = new NestedEntityReference<>(billingItemsListContainer01, billingItem02_01);

        // The second list holds the single item of product 02, so the two lists never share a
        // product.
        TestBillingItemsListBuilder billingItemsListBuilder02 = new TestBillingItemsListBuilder();

        BillingItem billingItem01_02 = new BillingItem();
        EntityContainer<BillingItemsList> billingItemsListContainer02 = billingItemsListBuilder02
                .billingItem(billingItem01_02)
                    .name("Billing item 01")
                    .serviceType(ServiceType.TICKET)
                    .amount(1320.00, 10.00)
                    .product(productReference02)
                .end()
                .create();

        EntityReference<BillingItemsList> billingItemsListReference02 = billingItemsListContainer02.toReference();

        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference01_02 = new NestedEntityReference<>(billingItemsListContainer02, billingItem01_02);

        // Shipment 0001 takes both items of the first list and document 01; shipment 0002 below
        // takes the single item of the second list and document 02.
        TestShipmentBuilder shipmentBuilder01 = new TestShipmentBuilder(shipmentContainer01);
        shipmentContainer01 = shipmentBuilder01
                .number("0001")
                .billingItem(billingItemReference01_01)
                .billingItem(billingItemReference02_01)
                .document(financeDocumentReference01)
                .create();

        TestShipmentBuilder shipmentBuilder02 = new TestShipmentBuilder(shipmentContainer02);
        shipmentContainer02 = shipmentBuilder02
                .number("0002")
                .billingItem(billingItemReference01_02)
                .document(financeDocumentReference02)
                .create();

        // Document 01 (INTERNAL_BILL) covers shipment 01's two items; document 02
        // (ACCEPTANCE_CERTIFICATE) below covers shipment 02's single item, so no document spans
        // both groups.
        TestFinanceDocumentBuilder financeDocumentBuilder01 = new TestFinanceDocumentBuilder(financeDocumentContainer01);
        financeDocumentContainer01 = financeDocumentBuilder01
                .number("000000001")
                .type(FinanceDocumentType.INTERNAL_BILL)
                .billingItem(billingItemReference01_01)
                .billingItem(billingItemReference02_01)
                .shipment(shipmentReference01)
                .create();

        TestFinanceDocumentBuilder financeDocumentBuilder02 = new TestFinanceDocumentBuilder(financeDocumentContainer02);
        financeDocumentContainer02 = financeDocumentBuilder02
                .number("000000002")
                .type(FinanceDocumentType.ACCEPTANCE_CERTIFICATE)
                .billingItem(billingItemReference01_02)
                .shipment(shipmentReference02)
                .create();

        Map<NestedEntityReference<BookingFile, BaseProduct>, List<EntityReference<Shipment>>> productBatches
                = new HashMap<>();
        // Two batch entries, one per product, each naming only that product's shipment, so the
        // route must handle several keys in one call.
        productBatches.put(productReference01, Arrays.asList(shipmentReference01));
        productBatches.put(productReference02, Arrays.asList(shipmentReference02));

        Map<String, Object> data = new HashMap<>();
        data.put(IBusFinanceContextKeys.PRODUCT_BATCHES.name(), productBatches);

        Environment.getPublished(IntegrationBusFacade.class).processRouteSync("shipments:products-exclude", data);

        bookingFileContainer = EntityStorage.get().resolve(bookingFileReference);
        Assert.assertNotNull(bookingFileContainer);

        List<FopComponent> fopComponents = bookingFileContainer.getEntity().getReservations()
                .stream().flatMap(item -> item.getProducts().stream())
                .flatMap(item -> item.getFopDetalizations().values().stream())
                .flatMap(item -> item.getComponents().stream())
                .collect(Collectors.toList());

        // Three components remain, two from product 01 and one from product 02, and each loses its
        // shipment link.
        Assert.assertEquals(3, fopComponents.size());
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent01_01)).findFirst().orElse(null).getShipment());
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent02_01)).findFirst().orElse(null).getShipment());
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent01_02)).findFirst().orElse(null).getShipment());

        billingItemsListContainer01 = EntityStorage.get().resolve(billingItemsListReference01);
        // The first list held only items of shipment 01, so it is expected to be gone.
        Assert.assertNull(billingItemsListContainer01);

        billingItemsListContainer02 = EntityStorage.get().resolve(billingItemsListReference02);
        // The second list held only the item of shipment 02, so it is expected to be gone as well.
        Assert.assertNull(billingItemsListContainer02);

        shipmentContainer01 = EntityStorage.get().resolve(shipmentReference01);
        // Both shipments were named in the batch and lost all their items, so neither is expected
        // to resolve.
        Assert.assertNull(shipmentContainer01);

        shipmentContainer02 = EntityStorage.get().resolve(shipmentReference02);
        Assert.assertNull(shipmentContainer02);

        financeDocumentContainer01 = EntityStorage.get().resolve(financeDocumentReference01);
        // Each document covered only one excluded shipment and its items, so both are expected to
        // no longer resolve.
        Assert.assertNull(financeDocumentContainer01);

        financeDocumentContainer02 = EntityStorage.get().resolve(financeDocumentReference02);
        Assert.assertNull(financeDocumentContainer02);
    }

    /**
     * Test for excluding products from shipments
     * - 2 shipments - 3 billing item - 1 billing items list - 2 documents
     * - booking file with single product with 4 fop components
     * - 1 shipment includes 2 billing items
     */
    @Test
    public void shipmentsProductExcludeTest04() throws Exception {
        // Two shipments, but only the first will be named in the batch; the second must survive
        // untouched.
        EntityContainer<Shipment> shipmentContainer01 = EntityContainer.create(new Shipment());
        EntityContainer<Shipment> shipmentContainer02 = EntityContainer.create(new Shipment());

        EntityReference<Shipment> shipmentReference01 = shipmentContainer01.toReference();
        EntityReference<Shipment> shipmentReference02 = shipmentContainer02.toReference();

        // Two documents: one mixes both shipments and one depends on shipment 01 alone, which is
        // what splits the outcomes below.
        EntityContainer<FinanceDocument> financeDocumentContainer01 = EntityContainer.create(new FinanceDocument());
        EntityContainer<FinanceDocument> financeDocumentContainer02 = EntityContainer.create(new FinanceDocument());

        EntityReference<FinanceDocument> financeDocumentReference01 = financeDocumentContainer01.toReference();
        EntityReference<FinanceDocument> financeDocumentReference02 = financeDocumentContainer02.toReference();

        TestBookingFileBuilder bookingFileBuilder = new TestBookingFileBuilder();

        Traveller traveller = new Traveller();
        Product product = new Product();
        FopComponent fopComponent01 = new FopComponent();
        FopComponent fopComponent02 = new FopComponent();
        FopComponent fopComponent03 = new FopComponent();
        FopComponent fopComponent04 = new FopComponent();
        ProductFop clientFop01 = new ProductFop();
        ProductFop clientFop02 = new ProductFop();
        // One product with two fop detalizations. The first holds PRODUCT 4200 at 20 (VAT 700) and
        // PRODUCT 2200 at 10 (VAT 200), both in shipment 01, and PENALTY 1000 at 0 in shipment 02;
        // the second holds PRODUCT 4180 at 10 (VAT 380) in shipment 01. The client relation pays
        // the first fop by CASH 7400 = 4200 + 2200 + 1000 and the second by INVOICE 4180.
        EntityContainer<BookingFile> bookingFileContainer = bookingFileBuilder.reservation()
                .airProduct(product, false)
                .status(ProductStatus.SELL)
                .systemNumber("0000000001")
                .traveller(traveller)
                .fopDetalization(clientFop01)
                .component(fopComponent01)
                .type(FopComponentType.PRODUCT)
                .traveller(traveller)
                .amount(4200.00)
                .vatAmount(700.00)
                .vatRate(20.00)
                .shipment(shipmentReference01)
                .end()
                .component(fopComponent02)
                .type(FopComponentType.PRODUCT)
                .traveller(traveller)
                .amount(2200.00)
                .vatAmount(200.00)
                .vatRate(10.00)
                .shipment(shipmentReference01)
                .end()
                .component(fopComponent03)
                .type(FopComponentType.PENALTY)
                .traveller(traveller)
                .amount(1000.00)
                .vatAmount(0.00)
                .vatRate(0.00)
                .shipment(shipmentReference02)
                .end()
                .end()
                .fopDetalization(clientFop02)
                .component(fopComponent04)
                .type(FopComponentType.PRODUCT)
                .traveller(traveller)
                .amount(4180.00)
                .vatAmount(380.00)
                .vatRate(10.00)
                .shipment(shipmentReference01)
                .end()
                .end()
                .clientContractRelation()
                .fop(clientFop01)
                .paymentType(PaymentType.CASH)
                .amount(7400.00)
                .end()
                .fop(clientFop02)
                .paymentType(PaymentType.INVOICE)
                .amount(4180.00)
                .end()
                .end().end().end().create();

        EntityReference<BookingFile> bookingFileReference = bookingFileContainer.toReference();

        NestedEntityReference<BookingFile, BaseProduct> productReference = new NestedEntityReference<>(bookingFileContainer, product);

        TestBillingItemsListBuilder billingItemsListBuilder = new TestBillingItemsListBuilder();

        BillingItem billingItem01 = new BillingItem();
        BillingItem billingItem02 = new BillingItem();
        BillingItem billingItem03 = new BillingItem();
        // Billing item 02 does not map to one component: its 6380 at 10 is the sum of the two 10%
        // components 2200 + 4180, taken from different fop detalizations. Item 03 is the PENALTY
        // and is the only item that belongs to shipment 02.
        EntityContainer<BillingItemsList> billingItemsListContainer = billingItemsListBuilder
                .billingItem(billingItem01)
                    .name("Billing item 01")
                    .serviceType(ServiceType.TICKET)
                    .amount(4200.00, 20.00)
                    .product(productReference)
                .end()
                .billingItem(billingItem02)
                    .name("Billing item 02")
                    .serviceType(ServiceType.TICKET)
                    .amount(6380.00, 10.00)
                    .product(productReference)
                .end()
                .billingItem(billingItem03)
                    .name("Billing item 03")
                    .serviceType(ServiceType.PENALTY)
                    .amount(1000.00, 0.00)
                    .product(productReference)
                .end()
                .create();

        EntityReference<BillingItemsList> billingItemsListReference = billingItemsListContainer.toReference();

        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference01 = new NestedEntityReference<>(billingItemsListContainer, billingItem01);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference02 = new NestedEntityReference<>(billingItemsListContainer, billingItem02);
        NestedEntityReference<BillingItemsList, BillingItem> billingItemReference03 = new NestedEntityReference<>(billingItemsListContainer, billingItem03);

        // Shipment 0001 holds items 01 and 02 and both documents; shipment 0002 below holds only
        // the penalty item 03 and document 01.
        TestShipmentBuilder shipmentBuilder01 = new TestShipmentBuilder(shipmentContainer01);
        shipmentContainer01 = shipmentBuilder01
                .number("0001")
                .billingItem(billingItemReference01)
                .billingItem(billingItemReference02)
                .document(financeDocumentReference01)
                .document(financeDocumentReference02)
                .create();

        TestShipmentBuilder shipmentBuilder02 = new TestShipmentBuilder(shipmentContainer02);
        shipmentContainer02 = shipmentBuilder02
                .number("0002")
                .billingItem(billingItemReference03)
                .document(financeDocumentReference01)
                .create();

        // Document 01 mixes the two shipments: item 01 from shipment 01 and item 03 from shipment
        // 02, and it names both shipments.
        TestFinanceDocumentBuilder financeDocumentBuilder01 = new TestFinanceDocumentBuilder(financeDocumentContainer01);
        financeDocumentContainer01 = financeDocumentBuilder01
                .number("000000001")
                .type(FinanceDocumentType.INVOICE)
                .billingItem(billingItemReference01)
                .billingItem(billingItemReference03)
                .shipment(shipmentReference01)
                .shipment(shipmentReference02)
                .create();

        // Document 02 has only item 02 and shipment 01, so it depends entirely on the shipment
        // that is about to be excluded.
        TestFinanceDocumentBuilder financeDocumentBuilder02 = new TestFinanceDocumentBuilder(financeDocumentContainer02);
        financeDocumentContainer02 = financeDocumentBuilder02
                .number("000000002")
                .type(FinanceDocumentType.INVOICE_FACTURA)
                .billingItem(billingItemReference02)
                .shipment(shipmentReference01)
                .create();

        Map<NestedEntityReference<BookingFile, BaseProduct>, List<EntityReference<Shipment>>> productBatches
                = new HashMap<>();
        // Only shipment 01 is in the batch, leaving shipment 02 and its penalty item outside the
        // exclusion; here entities must be trimmed rather than dropped.
        productBatches.put(productReference, Arrays.asList(shipmentReference01));

        Map<String, Object> data = new HashMap<>();
        data.put(IBusFinanceContextKeys.PRODUCT_BATCHES.name(), productBatches);

        Environment.getPublished(IntegrationBusFacade.class).processRouteSync("shipments:products-exclude", data);

        bookingFileContainer = EntityStorage.get().resolve(bookingFileReference);
        Assert.assertNotNull(bookingFileContainer);

        List<FopComponent> fopComponents = bookingFileContainer.getEntity().getReservations()
                .stream().flatMap(item -> item.getProducts().stream())
                .flatMap(item -> item.getFopDetalizations().values().stream())
                .flatMap(item -> item.getComponents().stream())
                .collect(Collectors.toList());

        // All four components remain, including component 04 from the second fop detalization,
        // which the stream reaches through getFopDetalizations().values().
        Assert.assertEquals(4, fopComponents.size());
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent01)).findFirst().orElse(null).getShipment());
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent02)).findFirst().orElse(null).getShipment());
        // Component 03 keeps its link to shipment 02, because that shipment was not in the batch;
        // components 01, 02 and 04 pointed at shipment 01 and lose theirs.
        Assert.assertEquals(shipmentReference02, fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent03)).findFirst().orElse(null).getShipment());
        Assert.assertNull(fopComponents.stream().filter(item -> MiscUtil.equals(item, fopComponent04)).findFirst().orElse(null).getShipment());

        billingItemsListContainer = EntityStorage.get().resolve(billingItemsListReference);
        // The list still resolves because it keeps item 03, which belongs to shipment 02.
        Assert.assertNotNull(billingItemsListContainer);
        // Items 01 and 02 sat in the excluded shipment and are removed, leaving exactly one item:
        // 3 − 2 = 1.
        Assert.assertEquals(1, billingItemsListContainer.getEntity().getData().size());
        Assert.assertTrue(billingItemsListContainer.getEntity().getData().contains(billingItem03));

        shipmentContainer01 = EntityStorage.get().resolve(shipmentReference01);
        // Shipment 01 lost every item, so it is expected to no longer resolve.
        Assert.assertNull(shipmentContainer01);

        shipmentContainer02 = EntityStorage.get().resolve(shipmentReference02);
        // Shipment 02 is expected to be unchanged: still one item, item 03, and one document,
        // document 01, which itself survives in trimmed form.
        Assert.assertNotNull(shipmentContainer02);
        Assert.assertEquals(1, shipmentContainer02.getEntity().getBillingItems().size());
        Assert.assertTrue(shipmentContainer02.getEntity().getBillingItems().contains(billingItemReference03));
        Assert.assertEquals(1, shipmentContainer02.getEntity().getFinanceDocuments().size());
        Assert.assertTrue(shipmentContainer02.getEntity().getFinanceDocuments().contains(financeDocumentReference01));

        financeDocumentContainer01 = EntityStorage.get().resolve(financeDocumentReference01);
        // Document 01 survives because it still covers item 03 of shipment 02.
        Assert.assertNotNull(financeDocumentContainer01);
        // Item 01 and shipment 01 are removed from document 01, leaving exactly item 03 and
        // shipment 02, one of each.
        Assert.assertEquals(1, financeDocumentContainer01.getEntity().getBillingItems().size());
        Assert.assertTrue(financeDocumentContainer01.getEntity().getBillingItems().contains(billingItemReference03));
        Assert.assertEquals(1, financeDocumentContainer01.getEntity().getRelatedShipments().size());
        Assert.assertTrue(financeDocumentContainer01.getEntity().getRelatedShipments().contains(shipmentReference02));

        financeDocumentContainer02 = EntityStorage.get().resolve(financeDocumentReference02);
        // Document 02 referred only to item 02 and shipment 01, both excluded, so it is expected
        // to no longer resolve.
        Assert.assertNull(financeDocumentContainer02);
    }
}
