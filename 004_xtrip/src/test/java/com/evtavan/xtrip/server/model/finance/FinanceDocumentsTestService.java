/*
 * Reads five numbers from config/test/finance-documents and, on a separate thread running under
 * the starting user, first builds parties, templates settings and a client contract in setUp, then
 * runs each try in a fixed order, logging results as lines that the start test matches word for
 * word. Most tries call an integration bus route synchronously with a context map keyed by
 * IBusFinanceContextKeys names, then read references and a "messages" map back from the same
 * context; deletions go through the handlers found in ServerHandlersRegistry instead. The contract
 * field set by setUp is read by hotel for every product, so setUp must run before any try. The
 * describe, messages, keys and text helpers turn stored entities into sorted strings, so the
 * logged lines do not depend on the order in which routes return things. A throwable ends the
 * remaining tries, but the done line is still logged.
 */
package com.evtavan.xtrip.server.model.finance;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.NomenclatureSettings;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.dict.CommissionCategoryReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategoryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.DebitBankTransferOrder;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentSettings;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.rules.finance.Actions;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.model.system.BaseDeleteEntitiesResult;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestContractRelationDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestContractorDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestDebitBankTransferOrderBuilder;
import com.evtavan.xtrip.server.model.test.TestFeePropertiesBuilder;
import com.evtavan.xtrip.server.model.test.TestFinanceDocumentBuilder;
import com.evtavan.xtrip.server.model.test.TestHotelProductBuilder;
import com.evtavan.xtrip.server.model.test.TestModelContractBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.model.test.TestReservationBuilder;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/finance-documents
 * (the hotel amounts of two travellers, a refunded hotel's amount, its penalty and the client's
 * refund fee), it tries, once the server runs, the shipments routes on a booking file of the two
 * travellers' hotels (shipments made, a product excluded and included, finance documents made of
 * the shipments, one a shipment and one consolidated, rendered from the setup's templates, a
 * shipment detached from and attached to a document, the documents and the shipments deleted
 * through their delete handlers), a refund merged into one shipment of its penalty and fee, a
 * debit order deleted through its delete handler, a product of a booking file without client and
 * a document with payment items refused, a sold hotel's prepayment invoice made and a hotel's
 * shipment corrected, logging each result for FinanceDocumentsStartTest.
 */
public class FinanceDocumentsTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(FinanceDocumentsTestService.class);

    /**
     * The two types each organization gets document settings for and the two shipment rules yield
     * document data for; the prepayment type is added only by its own rule.
     */
    private static final List<FinanceDocumentType> DOCUMENT_TYPES = List.of(FinanceDocumentType.INVOICE, FinanceDocumentType.INVOICE_CONSOLIDATED);

    /**
     * Null until setUp stores the contract; hotel copies it onto every product's contract
     * relations.
     */
    private EntityReference<Contract> contract;

    @Override
    public String getUid() {
        return "finance-documents-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        File input = new File(Environment.getRootFolder(), "config/test/finance-documents");
        if (!input.exists())
            return;
        // Index meanings: 0 and 1 are the two travellers' hotel amounts, 2 the refunded hotel's
        // amount, 3 its penalty and 4 the refund fee. With the start test's
        // "1500;2500;2300;700;100" the fee is 100 and the penalty 700. values[0] is reused by
        // tryWithoutClient and tryPrepayment, and values[1] by tryCorrection, which is why its
        // correction shows 2500.
        String[] values = new String(Files.readAllBytes(input.toPath()), StandardCharsets.UTF_8).trim().split(";");
        // The user is read on the calling thread and set again inside the new one, so the tries
        // run under the same user as start.
        String user = LogicalStorage.get().getUser();
        Thread thread = new Thread(() -> {
            try {
                LogicalStorage.get().setUser(user);
                setUp(Double.parseDouble(values[4]));
                tryShipments(Double.parseDouble(values[0]), Double.parseDouble(values[1]));
                tryRefund(Double.parseDouble(values[2]), Double.parseDouble(values[3]));
                tryDebitOrder();
                tryWithoutClient(Double.parseDouble(values[0]));
                tryPrepayment(Double.parseDouble(values[0]));
                tryCorrection(Double.parseDouble(values[1]));
            } catch (Throwable e) {
                log.error("finance documents try failed", e);
            }
            log.info("finance documents try done");
        }, "finance-documents-test");
        thread.start();
    }

    /**
     * The parties of the products (each rendering invoices, consolidated or not, with the setup's
     * template of the type), the agency's nomenclature settings and the client's contract, whose
     * model puts every billing item in one category, charges the fee on a hotel's refund, merges a
     * refunded sale with its refund and gives a shipment's documents both invoice types.
     */
    private void setUp(double fee) throws Exception {
        FinanceDocumentsProperties properties = new FinanceDocumentsProperties();
        // One properties object is shared by all three organizations; each type's settings point
        // at a template reference built from the type name.
        for (FinanceDocumentType type : DOCUMENT_TYPES) {
            FinanceDocumentSettings settings = new FinanceDocumentSettings();
            settings.setType(type);
            settings.setUseSettings(true);
            settings.setTemplate(template(type));
            properties.getFinanceDocumentsSettings().add(settings);
        }
        // Each organization gets code, full name and container uid equal to the uid of the static
        // builder reference, so those references resolve to it.
        for (EntityReference<?> reference : List.of(TestBookingFileBuilder.agency, TestBookingFileBuilder.client, TestBookingFileBuilder.blankOwner)) {
            Organization organization = new Organization();
            organization.setFinanceDocumentProperties(properties);
            new TestOrganizationBuilder(organization).code(reference.getUid()).fullName(reference.getUid()).containerUid(reference.getUid()).create();
        }
        // Container uids are "contractor-" plus the type name, the same ones that contractor()
        // builds for the relations below.
        for (PredefinedContractorType type : PredefinedContractorType.values())
            new TestContractorDescriptionBuilder().predefinedType(type).name(type.name()).containerUid("contractor-" + type.name()).create();
        new TestContractRelationDescriptionBuilder().predefinedType(PredefinedContractRelationType.SUPPLIER_TO_AGENCY).name("SUPPLIER_TO_AGENCY")
                .supplier(contractor(PredefinedContractorType.SUPPLIER)).customer(contractor(PredefinedContractorType.AGENCY)).containerUid("relation-SUPPLIER_TO_AGENCY").create();
        new TestContractRelationDescriptionBuilder().predefinedType(PredefinedContractRelationType.AGENCY_TO_CLIENT).name("AGENCY_TO_CLIENT")
                .supplier(contractor(PredefinedContractorType.AGENCY)).customer(contractor(PredefinedContractorType.CLIENT)).containerUid("relation-AGENCY_TO_CLIENT").create();
        NomenclatureSettings nomenclature = new NomenclatureSettings();
        nomenclature.setAgency(TestBookingFileBuilder.agency);
        EntityStorage.get().save(EntityContainer.create(nomenclature), true);
        // The fee charged on hotel refunds: operation REFUND, calculation TICKET, rate off, hotel
        // reservations only, category "cat".
        EntityReference<FeeProperties> refundFee = new TestFeePropertiesBuilder().displayName("Refund fee").category(new CommissionCategoryReference("cat"))
                .calculationType(Operation.REFUND).calculationType(CalculationType.TICKET).rate(false).productTypes(ProductType.HOTEL_RESERVATION)
                .type(FeeType.STANDARD).create().toReference();
        // The hotel commission rule charges the input fee in RUB with refundFee; every billing
        // item is put in category "hotel"; refunded sales merge with their refunds; the two
        // shipment rules yield one document data entry each for INVOICE and INVOICE_CONSOLIDATED;
        // prepayments get their own data. Commission rules use the standard Targets and Actions,
        // the others the finance ones.
        EntityContainer<ModelContract> model = new TestModelContractBuilder().ruleSet()
                .rule().target(com.evtavan.xtrip.common.model.rules.standard.Targets.HOTELS_COMMISSION)
                .commission(fee, "RUB", refundFee, com.evtavan.xtrip.common.model.rules.standard.Actions.SIMPLE_FEE).end()
                .rule().target(Targets.BILLING_ITEM).result(Actions.SHIPMENT_CATEGORY, new ShipmentCategoryReference("hotel")).end()
                .rule().target(Targets.BILLING_ITEMS_CREATION).result(Actions.MERGE_REFUND_BILLING_ITEMS, Boolean.TRUE).end()
                .rule().target(Targets.SHIPMENT).result(Actions.FINANCE_DOCUMENT_DATA, documentData(FinanceDocumentType.INVOICE)).end()
                .rule().target(Targets.SHIPMENT).result(Actions.FINANCE_DOCUMENT_DATA, documentData(FinanceDocumentType.INVOICE_CONSOLIDATED)).end()
                .rule().target(Targets.INVOICE_PREPAYMENT).result(Actions.INVOICE_PREPAYMENT_DATA, documentData(FinanceDocumentType.INVOICE_PREPAYMENT)).end()
                .end().create();
        // A client contract with the agency as supplier and the client as customer, built on the
        // new model.
        contract = new TestContractBuilderBuilder().newModel(true).contractType(ContractType.CLIENT).supplier(TestBookingFileBuilder.agency)
                .customerNewContract(TestBookingFileBuilder.client).modelContract(model.toReference()).create().toReference();
    }

    /**
     * A booking file of two travellers, each with a hotel of its amount, made a shipment each; the
     * second product excluded leaves its shipment empty, included again it holds it; the
     * shipments' documents tried; the shipments deleted through their handler free the products'
     * components.
     */
    private void tryShipments(double first, double second) throws Exception {
        Traveller traveller1 = new Traveller();
        Traveller traveller2 = new Traveller();
        HotelProduct product1 = new HotelProduct();
        HotelProduct product2 = new HotelProduct();
        // Two travellers on one reservation, each with a hotel of their own amount, both issued
        // today.
        TestReservationBuilder<TestBookingFileBuilder> reservation = new TestBookingFileBuilder().traveller(traveller1).end().traveller(traveller2).end().reservation();
        String issueDate = TestBookingFileBuilder.getDateFormat().format(new Date());
        hotel(reservation.hotelProduct(product1).traveller(traveller1).room(first).issueDate(issueDate), product1);
        hotel(reservation.hotelProduct(product2).traveller(traveller2).room(second).issueDate(issueDate), product2);
        EntityContainer<BookingFile> booking = reservation.end().create();
        // The first result is copied into a mutable list so that the second shipment can be
        // appended; both become the targets of the exclusion and the deletion.
        List<EntityReference<Shipment>> all = new ArrayList<>(create(List.of(product(booking, product1)), "first shipment created"));
        // Takes the first shipment that the route returns; if it returns none,
        // NoSuchElementException ends all later tries.
        EntityReference<Shipment> secondShipment = create(List.of(product(booking, product2)), "second shipment created").iterator().next();
        all.add(secondShipment);

        Map<String, Object> context = new HashMap<>();
        // Maps product2 to the shipments to take it from; REMOVE_EMPTY_SHIPMENT false keeps the
        // emptied shipment, which gives the expected "[[TICKET 1500], []]".
        context.put(IBusFinanceContextKeys.PRODUCT_BATCHES.name(), Map.of(product(booking, product2), all));
        context.put(IBusFinanceContextKeys.REMOVE_EMPTY_SHIPMENT.name(), false);
        IntegrationBusFacade.get().processRouteSync("shipments:products-exclude", context);
        log.info("product excluded: " + describe(all) + " messages " + messages(context));

        context = new HashMap<>();
        context.put(IBusFinanceContextKeys.DATE.name(), new Date());
        // Puts product2 back into the second shipment only, with both consolidation and prepayment
        // off.
        context.put(IBusFinanceContextKeys.PRODUCT_REFERENCES.name(), List.of(product(booking, product2)));
        context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), List.of(secondShipment));
        context.put(IBusFinanceContextKeys.CONTRACT_TYPE.name(), ContractType.CLIENT);
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_CONSOLIDATED.name(), false);
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), false);
        IntegrationBusFacade.get().processRouteSync("shipments:products-include", context);
        log.info("product included: " + describe(all) + " messages " + messages(context));
        // Documents are tried while the shipments still exist, before they are deleted below.
        tryDocuments(all, secondShipment);

        BaseDeleteEntitiesResult result = ServerHandlersRegistry.get().findDeleteEntitiesHandler(Shipment.class).delete(all);
        // Counts shipments that still resolve, FOP components that still name a shipment, and
        // messages other than plain MESSAGE; the start test expects 0 for each.
        log.info("shipments deleted: " + all.stream().filter(item -> EntityStorage.get().resolve(item) != null).count() + " left, components in shipments "
                + componentsInShipments(booking) + ", messages " + result.getMessages().stream().filter(item -> item.getType() != MessageType.MESSAGE).count());
    }

    /**
     * The shipments' documents made, one a shipment and one consolidated, and rendered; the second
     * shipment detached from the consolidated document and attached again; the documents deleted
     * through their handler, which keeps a document with payment items, refused.
     */
    private void tryDocuments(List<EntityReference<Shipment>> shipments, EntityReference<Shipment> second) throws Exception {
        List<EntityReference<FinanceDocument>> documents = createDocuments(shipments, false, "documents created");
        // The second call consolidates both shipments into one document, whose reference is
        // appended so that a single delete covers all three documents.
        List<EntityReference<FinanceDocument>> consolidated = createDocuments(shipments, true, "consolidated document created");
        documents.addAll(consolidated);
        for (String route : List.of("shipments:detach", "shipments:attach")) {
            Map<String, Object> context = new HashMap<>();
            // Both routes use the consolidated document and the second shipment; the expected
            // document counts of that shipment are 1 after detach and 2 after attach.
            context.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), consolidated.get(0));
            context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), List.of(second));
            IntegrationBusFacade.get().processRouteSync(route, context);
            log.info(route + ": " + describe(EntityStorage.get().resolve(consolidated.get(0)).getEntity().getBillingItems()) + " shipment's documents "
                    + EntityStorage.get().resolve(second).getEntity().getFinanceDocuments().size() + " messages " + messages(context));
        }
        BaseDeleteEntitiesResult result = ServerHandlersRegistry.get().findDeleteEntitiesHandler(FinanceDocument.class).delete(documents);
        log.info("documents deleted: " + documents.stream().filter(item -> EntityStorage.get().resolve(item) != null).count() + " left, shipments' documents "
                + shipments.stream().mapToInt(item -> EntityStorage.get().resolve(item).getEntity().getFinanceDocuments().size()).sum() + ", messages " + keys(result.getMessages()));

        PaymentItemsList payments = new PaymentItemsList();
        PaymentItem payment = new PaymentItem();
        // A stored payment list with one item; the invoice below refers to that item through a
        // nested reference and is saved again after the link is added.
        payments.getData().add(payment);
        EntityContainer<PaymentItemsList> paymentsContainer = EntityContainer.create(payments);
        EntityStorage.get().save(paymentsContainer, true);
        EntityContainer<FinanceDocument> paid = new TestFinanceDocumentBuilder().type(FinanceDocumentType.INVOICE).date(new Date()).supplier(TestBookingFileBuilder.agency)
                .customer(TestBookingFileBuilder.client).payer(TestBookingFileBuilder.client).create();
        paid.getEntity().getPaymentItems().add(new NestedEntityReference<>(paymentsContainer, payment));
        EntityStorage.get().save(paid, true);
        // The handler is expected to keep this document, so the start test looks for "true left"
        // and the FinanceDocuments_financeDocumentDeleteFailed key.
        result = ServerHandlersRegistry.get().findDeleteEntitiesHandler(FinanceDocument.class).delete(List.of(paid.toReference()));
        log.info("document with payment items deleted: " + (EntityStorage.get().resolve(paid.toReference()) != null) + " left, messages " + keys(result.getMessages()));
    }

    /**
     * The documents of the shipments (consolidated or not), each rendered: its type, the texts of
     * its print form after the number and date, sorted.
     */
    @SuppressWarnings("unchecked")
    private List<EntityReference<FinanceDocument>> createDocuments(List<EntityReference<Shipment>> shipments, boolean consolidated, String title) throws Exception {
        Map<String, Object> context = new HashMap<>();
        context.put(IBusFinanceContextKeys.DATE.name(), new Date());
        context.put(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), shipments);
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_CONSOLIDATED.name(), consolidated);
        IntegrationBusFacade.get().processRouteSync("finance-documents:create", context);
        // A null FINANCE_DOCUMENT_REFERENCES value makes this constructor throw, which ends the
        // tries.
        List<EntityReference<FinanceDocument>> documents = new ArrayList<>((Collection<EntityReference<FinanceDocument>>) context.get(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name()));
        // Sorted strings keep the log independent of route order; identical renderings collapse
        // into one entry, while documents.size() still counts them all.
        TreeSet<String> rendered = new TreeSet<>();
        for (EntityReference<FinanceDocument> document : documents) {
            Map<String, Object> render = new HashMap<>();
            render.put(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE.name(), document);
            // Each document is rendered and saved in its own context, and that context's message
            // keys are appended straight after the text, e.g. "INVOICE [1, , 1500.0000, Total
            // 1500.0][]".
            IntegrationBusFacade.get().processRouteSync("finance-documents:render-and-save", render);
            FinanceDocument entity = EntityStorage.get().resolve(document).getEntity();
            rendered.add(entity.getType() + " " + text(entity) + messages(render));
        }
        log.info(title + ": " + documents.size() + " " + rendered + " messages " + messages(context));
        return documents;
    }

    /**
     * A hotel sold and refunded with a penalty, the refund charged the contract's fee: merged,
     * one shipment holds the penalty and the fee.
     */
    private void tryRefund(double amount, double penalty) throws Exception {
        Traveller traveller = new Traveller();
        HotelProduct sold = new HotelProduct();
        HotelProduct refund = new HotelProduct();
        // Issue date set seven days back for both products.
        String issueDate = TestBookingFileBuilder.getDateFormat().format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)));
        TestReservationBuilder<TestBookingFileBuilder> reservation = new TestBookingFileBuilder().traveller(traveller).end().reservation();
        // The sale and the refund are linked both ways, through nextProduct and previousProduct;
        // only the refund carries the penalty.
        hotel(reservation.hotelProduct(sold).traveller(traveller).room(amount).status(ProductStatus.SELL).nextProduct(refund).issueDate(issueDate), sold);
        hotel(reservation.hotelProduct(refund).traveller(traveller).room(amount).status(ProductStatus.REFUND).previousProduct(sold).penalty(BigDecimal.valueOf(penalty)).issueDate(issueDate), refund);
        EntityContainer<BookingFile> booking = reservation.end().create();
        // Both products go to one create call, so the merge rule can join them; the start test
        // expects "[[FEE 100, PENALTY 700]]".
        create(List.of(product(booking, sold), product(booking, refund)), "refund merged");
    }

    /**
     * A debit order deleted through its delete handler.
     */
    private void tryDebitOrder() throws Exception {
        EntityReference<DebitBankTransferOrder> order = new TestDebitBankTransferOrderBuilder().create().toReference();
        BaseDeleteEntitiesResult result = ServerHandlersRegistry.get().findDeleteEntitiesHandler(DebitBankTransferOrder.class).delete(List.of(order));
        // The start test expects "false left" and one entry in the change data's deleted list.
        log.info("debit order deleted: " + (EntityStorage.get().resolve(order) != null) + " left, changed " + result.getChangeData().getDeleted().size()
                + " deleted");
    }

    /**
     * The product of a booking file without client: no shipment, refused with the messages.
     */
    private void tryWithoutClient(double amount) throws Exception {
        HotelProduct product = new HotelProduct();
        Traveller traveller = new Traveller();
        // client(null) leaves the booking file without a customer; the start test expects 0
        // shipments and the customerNotDefined, productsEmpty and processingError keys.
        TestReservationBuilder<TestBookingFileBuilder> reservation = new TestBookingFileBuilder().client(null).traveller(traveller).end().reservation();
        hotel(reservation.hotelProduct(product).traveller(traveller).room(amount), product);
        EntityContainer<BookingFile> booking = reservation.end().create();
        create(List.of(product(booking, product)), "booking file without client");
    }

    /**
     * A sold hotel's prepayment invoice: its type and billing items.
     */
    @SuppressWarnings("unchecked")
    private void tryPrepayment(double amount) throws Exception {
        HotelProduct product = new HotelProduct();
        Traveller traveller = new Traveller();
        TestReservationBuilder<TestBookingFileBuilder> reservation = new TestBookingFileBuilder().traveller(traveller).end().reservation();
        // rulesApplied and SELL are set here only, for the prepayment route.
        hotel(reservation.hotelProduct(product).traveller(traveller).room(amount).rulesApplied(true).status(ProductStatus.SELL), product);
        EntityContainer<BookingFile> booking = reservation.end().create();
        Map<String, Object> context = new HashMap<>();
        context.put(IBusFinanceContextKeys.DATE.name(), new Date());
        context.put(IBusFinanceContextKeys.PRODUCT_REFERENCES.name(), List.of(product(booking, product)));
        context.put(IBusFinanceContextKeys.CONTRACT_TYPE.name(), ContractType.CLIENT);
        IntegrationBusFacade.get().processRouteSync("finance-documents:create-prepayment", context);
        TreeSet<String> documents = new TreeSet<>();
        // The empty default keeps the loop safe when the route returns no references.
        for (EntityReference<FinanceDocument> document : (Collection<EntityReference<FinanceDocument>>) context.getOrDefault(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCES.name(), List.of())) {
            FinanceDocument entity = EntityStorage.get().resolve(document).getEntity();
            documents.add(entity.getType() + " " + describe(entity.getBillingItems()));
        }
        log.info("prepayment invoice created: " + documents + " messages " + messages(context));
    }

    /**
     * A hotel's shipment corrected: a correction shipment of its amount, linked with the original.
     */
    @SuppressWarnings("unchecked")
    private void tryCorrection(double amount) throws Exception {
        HotelProduct product = new HotelProduct();
        Traveller traveller = new Traveller();
        TestReservationBuilder<TestBookingFileBuilder> reservation = new TestBookingFileBuilder().traveller(traveller).end().reservation();
        hotel(reservation.hotelProduct(product).traveller(traveller).room(amount).issueDate(TestBookingFileBuilder.getDateFormat().format(new Date())), product);
        EntityContainer<BookingFile> booking = reservation.end().create();
        // Logged as "shipment to correct", which the start test does not check.
        EntityReference<Shipment> original = create(List.of(product(booking, product)), "shipment to correct").iterator().next();
        Map<String, Object> context = new HashMap<>();
        context.put(IBusFinanceContextKeys.DATE.name(), new Date());
        context.put(IBusFinanceContextKeys.PRODUCT_REFERENCES.name(), List.of(product(booking, product)));
        // The original shipment is passed in, and the route is expected to record the correction
        // on it, as the count of its correction shipments shows.
        context.put(IBusFinanceContextKeys.ORIGINAL_SHIPMENT_REFERENCE.name(), original);
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), false);
        IntegrationBusFacade.get().processRouteSync("shipments:create-correction", context);
        Collection<EntityReference<Shipment>> corrections = (Collection<EntityReference<Shipment>>) context.getOrDefault(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name(), List.of());
        log.info("correction created: " + corrections.size() + " " + describe(corrections) + " original's corrections "
                + EntityStorage.get().resolve(original).getEntity().getCorrectionShipments().size() + " messages " + messages(context));
    }

    /**
     * The hotel of the agency from the blank owner, paid in cash by the client under its contract.
     */
    private void hotel(TestHotelProductBuilder<TestReservationBuilder<TestBookingFileBuilder>> builder, HotelProduct product) {
        // Every product gets the agency, RUB as the system currency and refreshed FOPs, and the
        // blank owner as supplier.
        builder.agency(TestBookingFileBuilder.agency).gdsCurrency("RUB").updateFops();
        HotelProductHelper.setSupplier(product, TestBookingFileBuilder.blankOwner);
        // Each contract relation gets RUB and the setup's contract as both contract and manual
        // contract; before setUp runs the contract is still null.
        for (HotelProductContractRelationData relation : product.getContractRelations()) {
            relation.getGeneralData().setCurrency(new CurrencyInfoReference("RUB"));
            relation.getGeneralData().getContractData().setContract(contract);
            relation.getGeneralData().getContractData().setManualContract(contract);
        }
    }

    private Collection<EntityReference<Shipment>> create(List<NestedEntityReference<BookingFile, BaseProduct>> products, String title) {
        Map<String, Object> context = new HashMap<>();
        context.put(IBusFinanceContextKeys.DATE.name(), new Date());
        context.put(IBusFinanceContextKeys.PRODUCT_REFERENCES.name(), products);
        context.put(IBusFinanceContextKeys.CONTRACT_TYPE.name(), ContractType.CLIENT);
        context.put(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT.name(), false);
        // Each product is referenced by uids only, which product() builds, and always under the
        // client contract type with prepayment off.
        IntegrationBusFacade.get().processRouteSync("shipments:create", context);
        @SuppressWarnings("unchecked")
        Collection<EntityReference<Shipment>> shipments = (Collection<EntityReference<Shipment>>) context.get(IBusFinanceContextKeys.SHIPMENT_REFERENCES.name());
        // A null SHIPMENT_REFERENCES value makes shipments.size() throw; the no-client case logs
        // "0 []", so the route stores an empty collection there.
        log.info(title + ": " + shipments.size() + " " + describe(shipments) + " messages " + messages(context));
        return shipments;
    }

    /**
     * The stored shipments' billing items, sorted.
     */
    private static String describe(Collection<EntityReference<Shipment>> shipments) {
        // Identical shipments collapse into one entry of the sorted set.
        TreeSet<String> result = new TreeSet<>();
        for (EntityReference<Shipment> shipment : shipments)
            result.add(describe(shipment));
        return result.toString();
    }

    /**
     * The stored shipment's billing items.
     */
    private static String describe(EntityReference<Shipment> reference) {
        return describe(EntityStorage.get().resolve(reference).getEntity().getBillingItems());
    }

    /**
     * The billing items: service type and total, sorted.
     */
    private static String describe(List<? extends NestedEntityReference<?, BillingItem>> billingItems) {
        TreeSet<String> items = new TreeSet<>();
        for (NestedEntityReference<?, BillingItem> item : billingItems) {
            BillingItem billingItem = EntityStorageHelper.resolve(item);
            // stripTrailingZeros then toPlainString turns 1500.0000 into "1500" rather than
            // "1.5E+3".
            items.add(billingItem.getServiceType() + " " + billingItem.getAmount().getTotal().stripTrailingZeros().toPlainString());
        }
        return items.toString();
    }

    private static int componentsInShipments(EntityContainer<BookingFile> booking) {
        int count = 0;
        // Resolves the booking file again from storage, so the count sees the components as the
        // handlers left them rather than the builder's copy.
        for (BaseProduct product : BookingHelper.getProducts(EntityStorage.get().resolve(booking.toReference()).getEntity()))
            for (Object detalization : product.getFopDetalizations().values())
                for (FopComponent component : ((FopDetalization) detalization).getComponents())
                    count += component.getShipment() != null ? 1 : 0;
        return count;
    }

    @SuppressWarnings("unchecked")
    private static List<String> messages(Map<String, Object> context) {
        // Route messages sit under the literal "messages" key as a map; a missing entry gives an
        // empty list.
        return keys(((Map<String, Message>) context.getOrDefault("messages", Collections.emptyMap())).values());
    }

    private static List<String> keys(Collection<Message> messages) {
        List<String> result = new ArrayList<>();
        for (Message message : messages)
            if (message.getType() != MessageType.MESSAGE)
                result.add(message.getMessage().getKey());
        return result;
    }

    /**
     * The texts of the document's saved print form, but its first (number and date).
     */
    private static String text(FinanceDocument document) throws Exception {
        if (document.getContent() == null)
            return "no content";
        // The saved content is the serialized JasperPrint, which JRLoader reads back from the
        // bytes.
        JasperPrint print = (JasperPrint) JRLoader.loadObject(new ByteArrayInputStream(document.getContent().getData()));
        List<String> result = new ArrayList<>();
        for (JRPrintPage page : print.getPages())
            for (JRPrintElement element : page.getElements())
                if (element instanceof JRPrintText)
                    result.add(((JRPrintText) element).getFullText());
        // A print form with no text element makes subList(1, 0) throw, which ends the tries.
        return result.subList(1, result.size()).toString();
    }

    private static EntityReference<TemplateDocument> template(FinanceDocumentType type) {
        // The reference holds only the uid "finance-document-template-<type>" and the class, with
        // null as its third argument.
        return new EntityReference<>("finance-document-template-" + type.name(), TemplateDocument.class, null);
    }

    private static FinanceDocumentData documentData(FinanceDocumentType type) {
        FinanceDocumentData result = new FinanceDocumentData();
        result.setType(type);
        result.setTemplate(template(type));
        return result;
    }

    private static NestedEntityReference<BookingFile, BaseProduct> product(EntityContainer<BookingFile> booking, BaseProduct product) {
        // Built from uids, with the booking file as the container of the product.
        return new NestedEntityReference<>(booking.getUid(), BookingFile.class, product.getUid(), BaseProduct.class, null);
    }

    private static EntityReference<ContractorDescription> contractor(PredefinedContractorType type) {
        // Same uid pattern that setUp uses for the contractor descriptions.
        return new EntityReference<>("contractor-" + type.name(), ContractorDescription.class, null);
    }

    @Override
    public void stop() {
    }
}
