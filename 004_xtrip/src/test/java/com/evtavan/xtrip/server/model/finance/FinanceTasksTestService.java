/*
 * Runs a scripted pass over the finance, person replace and fiscal receipt routes and tasks, and
 * logs what each step produced instead of asserting anything. The input is one file of seven
 * semicolon-separated fields. start reads it and hands it to a thread of its own, which calls
 * tryFinance, tryReplace and tryReceipts in that order and stops at the first failure. The steps
 * share stored entities through the agency and client references of TestBookingFileBuilder, which
 * tryFinance and tryReceipts store as organizations. The finance step also uses the constant
 * BOOKING reference, which tags its custom transactions so that transactions() can find them
 * again. The static helpers turn search results, task states and route contexts into sorted
 * strings, so the log lines can be compared from run to run.
 */
package com.evtavan.xtrip.server.model.finance;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fiscal.model.FiscalSettings;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.assets.OpeningBalance;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.NomenclatureSettings;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElementIndex;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesDivergenceTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.FinanceClearTaskConfiguration;
import com.evtavan.xtrip.common.model.finance.StandardTransactionActions;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionDataHolder;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptData;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.fiscal.ReceiptServiceType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ModelHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.replace.PersonReplaceTaskConfiguration;
import com.evtavan.xtrip.common.model.replace.PersonWrapper;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.standard.FinanceBalancesDivergenceTask;
import com.evtavan.xtrip.server.model.tasks.standard.FinanceBalancesUpdateTask;
import com.evtavan.xtrip.server.model.tasks.standard.FinanceClearTask;
import com.evtavan.xtrip.server.model.tasks.standard.PersonReplaceTask;
import com.evtavan.xtrip.server.model.test.TestAirProductBuilder;
import com.evtavan.xtrip.server.model.test.TestBillingTransactionBuilder;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestContractRelationDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestContractorDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestOrganizationBuilder;
import com.evtavan.xtrip.server.model.test.TestReservationBuilder;
import com.evtavan.xtrip.server.model.test.TestUniversalProductBuilder;
import com.evtavan.xtrip.server.model.test.TestUniversalProductDescriptionBuilder;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/finance-tasks
 * (an amount, the agency's code, the person to replace and the one replacing it, a carrier's code,
 * its registration number and the client's), it tries, once the server runs, the finance routes on
 * a custom transaction of that amount (created, deleted, created again), the balances update,
 * divergence and clear tasks on the agency, the person replace task on a booking file, and the
 * fiscal receipt of an air product of that amount (created, registered, cancelled), logging each
 * result for FinanceTasksStartTest.
 */
public class FinanceTasksTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(FinanceTasksTestService.class);

    /**
     * Only a tag: custom transactions carry it as their booking, and transactions() searches
     * splits by it, so these queries see the transactions of this pass and no others.
     */
    private static final EntityReference<BookingFile> BOOKING = new EntityReference<>("finance-tasks-booking", BookingFile.class, null);

    @Override
    public String getUid() {
        return "finance-tasks-test";
    }

    /**
     * Takes no settings; all input comes from the file that start reads.
     */
    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // The file is resolved against the installation root, and without it the service does
        // nothing at all.
        File input = new File(Environment.getRootFolder(), "config/test/finance-tasks");
        if (!input.exists())
            return;
        // The fields by position are: 0 the amount, 1 the agency code, 2 the person to replace, 3
        // the replacing person, 4 the carrier code, 5 its registration number, 6 the client's
        // registration number. With fewer fields, the step that first reads a missing index
        // throws, and the catch below logs it.
        String[] values = new String(Files.readAllBytes(input.toPath()), StandardCharsets.UTF_8).trim().split(";");
        // the tasks run in the long running tasks' threads once the server runs
        String user = LogicalStorage.get().getUser();
        // A separate thread lets start return at once, because each task run below may poll for up
        // to two minutes.
        Thread thread = new Thread(() -> {
            try {
                LogicalStorage.get().setUser(user);
                // The amount is parsed with Double.parseDouble, so a field that is not a number
                // throws here, before any entity is created.
                tryFinance(Double.parseDouble(values[0]), values[1]);
                tryReplace(values[2], values[3]);
                tryReceipts(Double.parseDouble(values[0]), values[4], values[5], values[6]);
            } catch (Throwable e) {
                log.error("finance tasks try failed", e);
            }
            // Logged on success and on failure alike, so the log always marks the end of the pass.
            log.info("finance tasks try done");
        }, "finance-tasks-test");
        thread.start();
    }

    /**
     * Sets up the agency and its chart of accounts, creates and deletes one custom transaction,
     * then creates a billing transaction and a second custom transaction so that the three balance
     * tasks have data for the agency.
     */
    private void tryFinance(double amount, String agencyCode) throws Exception {
        // The agency is stored under the container uid of TestBookingFileBuilder.agency, so every
        // reference the builders hold resolves to it. Its code is the input code, which the task
        // criteria below match on.
        new TestOrganizationBuilder().code(agencyCode).fullName(agencyCode).types(OrganizationType.AGENCY).containerUid(TestBookingFileBuilder.agency.getUid()).create();
        // Customer accounts are enabled, with their first dimension keyed by organization;
        // balances() later keeps only rows without that dimension.
        new TestChartOfAccountsSettingsBuilder().organization(TestBookingFileBuilder.agency).trackTransactionsChanges(false)
                .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .create();
        // The create route writes its comparison result into the same map it was given, so the
        // count of transactions to create is read back from that map.
        Map<String, Object> data = createCustomTransaction(amount);
        log.info("custom transaction created: " + ((TransactionsComparisonResult) data.get(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT.name())).getTransactionsToCreate().size()
                + " " + describe(transactions()));
        // A fresh map is used, so the delete route sees only the container to delete.
        data = new HashMap<>();
        // Takes the first transaction tagged with BOOKING. At this point that is the one just
        // created, and an empty search would throw here.
        data.put(IBusFinanceContextKeys.TRANSACTION_CONTAINER.name(), transactions().get(0));
        IntegrationBusFacade.get().getRequestReplyAdapter("finance:delete-transaction").processSync(data);
        log.info("custom transaction deleted: " + transactions().size() + " left");
        // a billing transaction of half the amount: its own transactions agree with it, the custom
        // transaction is a divergence of the customer account
        new TestBillingTransactionBuilder().agency(TestBookingFileBuilder.agency).client(TestBookingFileBuilder.client)
                .category(BillingTransactionCategory.DEBIT).status(BillingTransactionStatus.ACTIVE).paymentType(PaymentType.INVOICE).amount(amount / 2)
                .date(TestBookingFileBuilder.getDateFormat().format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)))).create();
        // The result map is dropped; the transaction is only needed in storage for the tasks that
        // follow.
        createCustomTransaction(amount);
        // One immutable criteria list is copied into each configuration's own list, so all three
        // tasks select the same agency by code.
        List<SearchCriterion> criterions = List.of(SearchCriterion.eq(OrganizationIndex.Property.code.name(), agencyCode));
        FinanceBalancesUpdateTaskConfiguration update = new FinanceBalancesUpdateTaskConfiguration();
        update.getCriterions().addAll(criterions);
        update.setOperationDate(new Date());
        // Both transactions are dated in the past, the custom one three days back and the billing
        // one two days back, and the calculation date is one day ahead. Both therefore fall before
        // the calculation date.
        update.setCalculationDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        // run blocks until the task ends or its two-minute wait runs out, so the balances read
        // afterwards reflect the finished update.
        log.info("balances update task: " + run(FinanceBalancesUpdateTask.class, update) + ", balances " + balances());
        FinanceBalancesDivergenceTaskConfiguration divergence = new FinanceBalancesDivergenceTaskConfiguration();
        divergence.getCriterions().addAll(criterions);
        log.info("balances divergence task: " + run(FinanceBalancesDivergenceTask.class, divergence));
        FinanceClearTaskConfiguration clear = new FinanceClearTaskConfiguration();
        clear.getCriterions().addAll(criterions);
        // Transactions, accounts and balances are counted again after the clear task, to show what
        // it removed.
        log.info("finance clear task: " + run(FinanceClearTask.class, clear) + ", " + transactions().size() + " transactions, "
                + accounts().size() + " accounts, balances " + balances());
    }

    /**
     * Builds an INCOME transaction from the agency to the client, tagged with BOOKING and with
     * fixed product and document uids. It carries no transaction uid, is dated three days back and
     * is valued in RUB. Its credit and debit dimension data are identical. The route fills in the
     * same map, which is returned.
     */
    private Map<String, Object> createCustomTransaction(double amount) {
        TransactionDataHolder holder = TransactionDataHolder.TransactionDataHolderBuilder.of(StandardTransactionActions.INCOME, TestBookingFileBuilder.agency, TestBookingFileBuilder.client)
                .bookingFile(BOOKING).productUid("finance-tasks-product").documentUid("finance-tasks-document").transactionUid(null)
                .date(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3))).amount(SystemHelper.getMoney(amount, "RUB")).description("Billing")
                .creditDimensionData().paymentType(PaymentType.INVOICE).contractType(ContractType.CLIENT).salesPoint(TestBookingFileBuilder.agencySalesPoint).agent(TestBookingFileBuilder.agencyAgent).end()
                .debitDimensionData().paymentType(PaymentType.INVOICE).contractType(ContractType.CLIENT).salesPoint(TestBookingFileBuilder.agencySalesPoint).agent(TestBookingFileBuilder.agencyAgent).end()
                .build();
        Map<String, Object> data = new HashMap<>();
        data.put(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER.name(), holder);
        IntegrationBusFacade.get().processRouteSync("finance:create-custom-transaction", data);
        return data;
    }

    /**
     * A booking file whose air product's cashier is the person to replace, replaced through
     * the person replace task by the other; then the person replaced by itself, which the task
     * refuses.
     */
    private void tryReplace(String oldPerson, String newPerson) throws Exception {
        // the predefined parties and relations of the booking file's products
        for (PredefinedContractorType type : PredefinedContractorType.values())
            new TestContractorDescriptionBuilder().predefinedType(type).name(type.name()).containerUid("contractor-" + type.name()).create();
        // Both relations name their parties by the "contractor-" uids stored in the loop above;
        // contractor() builds those same uids, so the prefixes must stay in step.
        new TestContractRelationDescriptionBuilder().predefinedType(PredefinedContractRelationType.SUPPLIER_TO_AGENCY).name("SUPPLIER_TO_AGENCY")
                .supplier(contractor(PredefinedContractorType.SUPPLIER)).customer(contractor(PredefinedContractorType.AGENCY)).containerUid("relation-SUPPLIER_TO_AGENCY").create();
        new TestContractRelationDescriptionBuilder().predefinedType(PredefinedContractRelationType.AGENCY_TO_CLIENT).name("AGENCY_TO_CLIENT")
                .supplier(contractor(PredefinedContractorType.AGENCY)).customer(contractor(PredefinedContractorType.CLIENT)).containerUid("relation-AGENCY_TO_CLIENT").create();
        // Both persons are referred to by uid only; this method stores neither of them.
        EntityReference<Person> from = new EntityReference<>(oldPerson, Person.class, null);
        EntityReference<Person> to = new EntityReference<>(newPerson, Person.class, null);
        // The person to replace is set as the cashier of the air product. This is the field
        // checked after the task has run.
        Product sold = new Product();
        sold.setCashier(from);
        // The booking file gets one traveller and one air product, with a credit vendor form of
        // payment and a cash client form of payment, each of 100.
        EntityContainer<BookingFile> booking = new TestBookingFileBuilder().traveller().end()
                .reservation().airProduct(sold).rulesApplied(true).fare(100).vendorContractRelation().fop().paymentType(PaymentType.CREDIT).amount(100d).end().end()
                        .clientContractRelation().fop().paymentType(PaymentType.CASH).amount(100d).end().end().end().end()
                .create();
        String task = run(PersonReplaceTask.class, replace(from, to));
        // The booking file is loaded again from storage, because the task changes the stored copy
        // and not the builder's. The first product is the air product added above.
        Product product = (Product) BookingHelper.getProducts(EntityStorage.get().resolve(booking.toReference()).getEntity()).get(0);
        // The two counts come from bookingsOfAgent, which searches products by agent and not by
        // cashier.
        log.info("person replace task: " + task + ", cashier " + product.getCashier().getUid()
                + ", booking files of " + newPerson + " " + bookingsOfAgent(to) + ", of " + oldPerson + " " + bookingsOfAgent(from));
        // The same person in both places, so the task's answer shows how it treats a replacement
        // that changes nothing.
        log.info("person replaced by itself: " + run(PersonReplaceTask.class, replace(to, to)));
    }

    /**
     * A booking file whose air product of the carrier is paid by the client in cash: its fiscal
     * receipt refused while the client has no registration number, then created, registered (the
     * client's form of payment marked paid) and cancelled.
     */
    private void tryReceipts(double amount, String carrierCode, String carrierRegistrationId, String clientRegistrationId) throws Exception {
        // Default fiscal settings and nomenclature settings for the agency are stored before any
        // receipt route runs.
        EntityStorage.get().save(EntityContainer.create(new FiscalSettings(), "fiscal-settings"), true);
        NomenclatureSettings nomenclature = new NomenclatureSettings();
        nomenclature.setAgency(TestBookingFileBuilder.agency);
        EntityStorage.get().save(EntityContainer.create(nomenclature), true);
        // The carrier gets the airline code and its registration number, and is stored with the
        // input code as its code, short name and full name.
        Organization carrier = new Organization();
        carrier.setAirline(new AirlineReference(carrierCode));
        carrier.setRegistrationId(carrierRegistrationId);
        new TestOrganizationBuilder(carrier).code(carrierCode).shortName(carrierCode).fullName(carrierCode).create();
        // The client is stored under the client reference's uid and without a registration number,
        // which is what the first receipt attempt sees. The container is kept so that the number
        // can be set on it and saved later.
        EntityContainer<Organization> client = new TestOrganizationBuilder().code("CLIENT").fullName("Client").containerUid(TestBookingFileBuilder.client.getUid()).create();
        // A client-type contract with the agency as supplier and the client as customer; the air
        // product's client relation points to it.
        EntityContainer<Contract> contract = new TestContractBuilderBuilder().supplier(TestBookingFileBuilder.agency).contractType(ContractType.CLIENT)
                .customer().customer(TestBookingFileBuilder.client).end().create();
        Traveller traveller = new Traveller();
        // The chain ends on the air product builder itself, as its type shows, so getEntity below
        // returns the air product.
        TestAirProductBuilder<TestReservationBuilder<TestBookingFileBuilder>> product = new TestBookingFileBuilder().traveller(traveller).end()
                .reservation().airProduct().agency(TestBookingFileBuilder.agency).carrier(carrierCode).systemNumber(carrierRegistrationId)
                .passengerType(new PassengerTypeReference("ADULT")).traveller(traveller).rulesApplied(true).fare(amount).updateFops()
                .clientContractRelation().generalData().contractData().contract(contract.toReference()).end().end().end();
        // the client pays in the currency of its contract; a hotel and a universal product beside
        for (AirProductContractRelationData relation : product.getEntity().getContractRelations())
            relation.getGeneralData().setCurrency(new CurrencyInfoReference("RUB"));
        // end() returns the reservation builder, to which the hotel and universal products are
        // added.
        TestReservationBuilder<TestBookingFileBuilder> reservation = product.end();
        reservation.hotelProduct().agency(TestBookingFileBuilder.agency).room(amount).traveller(traveller).updateFops().end();
        new TestUniversalProductBuilder<>(reservation, reservation.getEntity(), new TestUniversalProductDescriptionBuilder().create().toReference())
                .fare(BigDecimal.valueOf(amount)).updateFops();
        // The air product was added first, so it is the first product of the booking file, which
        // receiptContext picks.
        EntityContainer<BookingFile> booking = reservation.end().create();
        Map<String, Object> context = receiptContext(booking);
        IntegrationBusFacade.get().processRouteSync("receipt:fiscal:create-fiscal-receipt", context);
        log.info("fiscal receipt of a client without registration number: " + describe(context));
        // The registration number is set on the stored container and saved, so the next attempt
        // reads it.
        client.getEntity().setRegistrationId(clientRegistrationId);
        EntityStorage.get().save(client, true);
        // A fresh context is built, because the first one already holds that attempt's receipts
        // and messages.
        context = receiptContext(booking);
        IntegrationBusFacade.get().processRouteSync("receipt:fiscal:create-fiscal-receipt", context);
        log.info("fiscal receipt created: " + describe(context));
        // Registration runs on the same context, so it acts on the receipts that the create route
        // has just put there.
        IntegrationBusFacade.get().processRouteSync("receipt:fiscal:register-fiscal-receipt", context);
        // The booking file is reloaded so that the products logged, and the cancel context built
        // next, reflect what registration stored.
        booking = EntityStorage.get().resolve(booking.toReference());
        log.info("fiscal receipt registered: " + describe(context) + ", products of the booking file "
                + BookingHelper.getProducts(booking.getEntity()).stream().map(item -> item.getClass().getSimpleName()).collect(Collectors.toList()));
        context = receiptContext(booking);
        // Creating and registering the cancel receipt share one context, in the same way as the
        // sale receipt above.
        IntegrationBusFacade.get().processRouteSync("receipt:fiscal:create-cancel-fiscal-receipt", context);
        IntegrationBusFacade.get().processRouteSync("receipt:fiscal:register-cancel-fiscal-receipt", context);
        // The first receipt of the cancel context points to the receipt it cancels through
        // getPreviousReceipt, so that receipt's status can be read.
        List<EntityContainer<Receipt>> receipts = (List<EntityContainer<Receipt>>) context.get(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS.name());
        Receipt cancelled = EntityStorage.get().resolve(receipts.get(0).getEntity().getPreviousReceipt()).getEntity();
        booking = EntityStorage.get().resolve(booking.toReference());
        // The client form of payment counts as paid when its operation date is set. It is taken
        // from the first product of the reloaded booking file.
        log.info("fiscal receipt cancelled: " + describe(context) + ", the receipt cancelled " + cancelled.getStatus()
                + ", the air product's client form of payment paid "
                + (GeneralProductHelper.getFops(BookingHelper.getProducts(booking.getEntity()).get(0), ContractType.CLIENT).get(0).getOperationDate() != null));
    }

    /**
     * The context of the receipt routes: the product of the booking file with its client's forms
     * of payment and their payers, an ATOL fiscal device.
     */
    private static Map<String, Object> receiptContext(EntityContainer<BookingFile> booking) {
        // Only the first product of the booking file is used, and a booking file without products
        // throws here.
        BaseProduct product = BookingHelper.getProducts(booking.getEntity()).get(0);
        List<NestedEntityReference<BookingFile, Fop>> fops = new ArrayList<>();
        Map<String, EntityReference<Organization>> payers = new HashMap<>();
        // Each client form of payment becomes a reference nested in the booking file, and its
        // payer is stored under the same uid as the key.
        for (GeneralProductFop fop : GeneralProductHelper.getFops(product, ContractType.CLIENT)) {
            fops.add(new NestedEntityReference<>(booking.getUid(), BookingFile.class, fop.getUid(), Fop.class, null));
            payers.put(fop.getUid(), fop.getPayer());
        }
        Map<String, Object> context = new HashMap<>();
        // A single-entry map from the product reference to its forms of payment, so each receipt
        // route call covers one product.
        context.put(IBusFiscalReceiptContextKeys.PRODUCTS_TO_PAY_REFERENCE.name(),
                Map.of(new NestedEntityReference<>(booking.getUid(), BookingFile.class, product.getUid(), BaseProduct.class, null), fops));
        context.put(IBusFiscalReceiptContextKeys.FOP_PAYER_MAP.name(), payers);
        context.put(IBusFiscalReceiptContextKeys.RECEIPT_SERVICE_TYPE.name(), ReceiptServiceType.ATOL_FISCAL_DEVICE);
        return context;
    }

    /**
     * The receipts of the context (type, status, lines with their total and supplier, client) and
     * its messages.
     */
    @SuppressWarnings("unchecked")
    private static String describe(Map<String, Object> context) {
        List<String> result = new ArrayList<>();
        // A context without receipts, such as a refused attempt, yields an empty list rather than
        // an error.
        for (EntityContainer<Receipt> receipt : (List<EntityContainer<Receipt>>) context.getOrDefault(IBusFiscalReceiptContextKeys.RECEIPT_CONTAINERS.name(), List.of())) {
            ReceiptData data = receipt.getEntity().getReceiptData();
            List<String> lines = new ArrayList<>();
            for (ReceiptLine line : data.getItems())
                lines.add(line.getLineType() + " " + line.getTotal().stripTrailingZeros().toPlainString() + " " + line.getPaymentType()
                        + " supplier " + (line.getSupplier() == null ? null : line.getSupplier().getINN()));
            result.add(data.getType() + " " + receipt.getEntity().getStatus() + " " + lines + " client "
                    + (data.getReceiptClient() == null ? null : data.getReceiptClient().getINN()));
        }
        List<String> messages = new ArrayList<>();
        for (Message message : (List<Message>) context.getOrDefault(IBusFiscalReceiptContextKeys.MESSAGE.name(), List.of()))
            messages.add(message.getMessage().getKey());
        // Gives one bracketed list for receipts and one for message keys, for example "[] messages
        // [...]" when the route refused.
        return result + " messages " + messages;
    }

    /**
     * Builds the same "contractor-" uid that tryReplace gives each contractor description, so the
     * relations resolve to them.
     */
    private static EntityReference<ContractorDescription> contractor(PredefinedContractorType type) {
        return new EntityReference<>("contractor-" + type.name(), ContractorDescription.class, null);
    }

    /**
     * One person wrapper to find, plus the person to put in its place. The task itself decides
     * what counts as a match.
     */
    public static PersonReplaceTaskConfiguration replace(EntityReference<Person> from, EntityReference<Person> to) {
        PersonReplaceTaskConfiguration configuration = new PersonReplaceTaskConfiguration();
        PersonWrapper wrapper = new PersonWrapper();
        wrapper.setProfile(from);
        configuration.getFindWhat().add(wrapper);
        configuration.setReplaceWith(to);
        return configuration;
    }

    /**
     * Counts distinct source uids of the product indexes whose agent is the person. Collecting
     * into a set makes several products of one source count once.
     */
    private static int bookingsOfAgent(EntityReference<Person> person) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(CommonProductIndex.Property.agent.name(), person));
        return EntityStorage.get().search(CommonProductIndex.class, query).getData().stream().map(index -> index.getSource().getUid()).collect(Collectors.toSet()).size();
    }

    /**
     * Adds the task, waits until it ends, and answers its state with the messages it gave.
     */
    public static <C extends BaseEntity, T extends LongRunningTask<C>> String run(Class<T> task, C configuration) throws Exception {
        // The task is added through the published task manager, and its info is then reloaded by
        // uid on each poll.
        LongRunningTaskInfo info = Environment.getPublished(LongRunningTasksManager.class).addTask(task, null, null, configuration, true);
        long deadline = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(2);
        // The loop sleeps before each load, so every run waits at least 500 ms. A task that ends
        // after 1.2 s is seen ended at the third load, about 1.5 s in.
        do {
            Thread.sleep(500);
            info = AssetsStorage.get().load(LongRunningTaskInfo.class, info.getUid());
        } while ((info.getState() == LongRunningTaskInfo.State.NEW || info.getState() == LongRunningTaskInfo.State.RUNNING) && System.currentTimeMillis() < deadline);
        List<String> events = new ArrayList<>();
        // Events without a description or a message are skipped, and parameters are appended only
        // when there are any.
        for (LongRunningTaskInfo.Event event : info.getEvents().get())
            if (event.getDescription() != null && event.getDescription().getMessage() != null)
                events.add(event.getDescription().getMessage().getKey() + (event.getDescription().getMessage().getParameters().isEmpty() ? "" : " " + event.getDescription().getMessage().getParameters()));
        return info.getState() + " " + events;
    }

    private static List<EntityContainer<Transaction>> transactions() {
        SearchQuery query = new SearchQuery();
        // Splits are searched by their booking uid, the tag every custom transaction here carries.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), BOOKING));
        List<EntityContainer<Transaction>> result = new ArrayList<>();
        for (TransactionSplitIndex index : EntityStorage.get().search(TransactionSplitIndex.class, query).getData()) {
            EntityContainer<Transaction> transaction = EntityStorage.get().resolve(index.getSource());
            // A transaction appears once for each of its splits, so repeats are skipped.
            // References that no longer resolve, as after a delete, are left out.
            if (transaction != null && !result.contains(transaction))
                result.add(transaction);
        }
        return result;
    }

    /**
     * The splits of the transactions: account type, credit or debit, amount.
     */
    private static String describe(List<EntityContainer<Transaction>> transactions) {
        // A TreeSet sorts the split lines and merges identical ones, so the output does not depend
        // on search order.
        TreeSet<String> splits = new TreeSet<>();
        for (EntityContainer<Transaction> transaction : transactions)
            for (TransactionSplit split : transaction.getEntity().getSplits())
                splits.add(type(split.getAccount()) + (split.isCredit() ? " credit " : " debit ") + ModelHelper.long2BigDecimal(split.getAmount()).stripTrailingZeros().toPlainString());
        return splits.toString();
    }

    private static String type(EntityReference<ChartOfAccountsElement> account) {
        // Resolves the account and answers the name of its type.
        return EntityStorage.get().resolve(account).getEntity().getType().name();
    }

    private static List<EntityReference<ChartOfAccountsElement>> accounts() {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ChartOfAccountsElementIndex.Property.organization.name(), TestBookingFileBuilder.agency));
        // Answers the distinct accounts whose index names the agency as their organization.
        return EntityStorage.get().search(ChartOfAccountsElementIndex.class, query).getData().stream().map(ChartOfAccountsElementIndex::getSource).distinct().collect(Collectors.toList());
    }

    /**
     * The agency's opening balances without dimensions: account type, debit and credit.
     */
    private static String balances() {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OpeningBalance.Property.organizationUid.name(), TestBookingFileBuilder.agency.getUid()));
        TreeSet<String> result = new TreeSet<>();
        for (OpeningBalance balance : AssetsStorage.get().search(OpeningBalance.class, query).getData())
            if (balance.getDimension1() == null)
                result.add(type(new EntityReference<>(balance.getAccountUid(), ChartOfAccountsElement.class, null)) + " debit "
                        + plain(balance.getDebit()) + " credit " + plain(balance.getCredit()));
        return result.toString();
    }

    /**
     * Converts the stored long amount to a decimal without trailing zeros.
     */
    private static String plain(long amount) {
        return ModelHelper.long2BigDecimal(amount).stripTrailingZeros().toPlainString();
    }

    @Override
    public void stop() {
    }
}
