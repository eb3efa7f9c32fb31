package com.evtavan.xtrip.server.railway;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.fx.railway.model.uidata.RailwayProductUIData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.flyArystan.FlyArystanGdsAccount;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.TemplateDocument;
import com.evtavan.xtrip.common.parsers.model.BaseExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocumentIndex;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanParserAgentsMapping;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanParserSettings;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocumentIndex;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocumentIndex;
import com.evtavan.xtrip.common.reports.model.ProductReportDocument;
import com.evtavan.xtrip.common.reports.model.ProductReportParameters;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandlersRegistry;
import com.evtavan.xtrip.server.model.finance.FinanceTasksTestService;
import com.evtavan.xtrip.server.model.tasks.standard.PersonReplaceTask;
import com.evtavan.xtrip.server.model.test.TestContractRelationDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestContractorDescriptionBuilder;
import com.evtavan.xtrip.server.parsers.ExchangeProcessHelper;
import com.evtavan.xtrip.server.parsers2.test.common.ParsersTestUtils;
import com.evtavan.xtrip.server.railway.reports.prepare.subagentreports.RailwaySubagentReportPrepareHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import stubs.crane.CraneStandIn;

/**
 * Test-only servlet of the test plug-in (at /test/railway): once RailwayExchangeTest has posted a
 * UFS document of two tickets to the UFS servlet, a GET with the test's ticket numbers (parameter
 * tickets) processes it, registers an Express document of one ticket and one of a record cut short
 * (no ticket), and a slip through the plug-in's Express routes, processes the registered documents
 * through the exchange processors, looks the tickets up by their numbers, reads the desktop
 * client's supplement of the UFS tickets' booking file and writes a railway sales report of them
 * (config/test/railway-report.xlsx); then replaces the first ticket's cashier (set to the person of
 * parameter cashier) by the person of parameter replaceWith through the person replace task,
 * logging each step for RailwayExchangeTest.
 */
public class RailwayExchangeTestServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final Logger log = LoggerFactory.getLogger(RailwayExchangeTestServlet.class);

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            // Storage access below needs the system authorisation. It is reset in finally so the
            // request thread does not keep it, on failure as well.
            LogicalStorage.get().authorizeAsSystem();
            // run must come first, because replaceCashier looks up the booking file of the first
            // ticket, which only exists once run has imported it.
            run(request.getParameter("tickets").split("\\s+"));
            replaceCashier(request.getParameter("tickets").split("\\s+")[0], request.getParameter("cashier"), request.getParameter("replaceWith"));
            flyArystan(Long.parseLong(request.getParameter("flyArystan")));
            // The test expects exactly "200 done", so any other body or a 500 fails it.
            response.getWriter().write("done");
        } catch (Exception e) {
            log.error("railway exchange test failed", e);
            response.sendError(500, e.toString());
        } finally {
            LogicalStorage.reset();
        }
    }

    /**
     * The contractors' uids are "contractor-" plus the type name, the same ones relation() refers
     * to, so both must keep that form.
     */
    private static void run(String[] tickets) throws Exception {
        // the predefined parties and relations of the tickets: the supplier sells to the agency,
        // the agency to the client
        for (PredefinedContractorType type : new PredefinedContractorType[] {
                PredefinedContractorType.SUPPLIER, PredefinedContractorType.AGENCY, PredefinedContractorType.CLIENT})
            new TestContractorDescriptionBuilder().predefinedType(type).name(type.name()).containerUid("contractor-" + type.name()).create();
        relation(PredefinedContractRelationType.SUPPLIER_TO_AGENCY, PredefinedContractorType.SUPPLIER, PredefinedContractorType.AGENCY);
        relation(PredefinedContractRelationType.AGENCY_TO_CLIENT, PredefinedContractorType.AGENCY, PredefinedContractorType.CLIENT);
        // This processes the UFS documents that the test's earlier POST to the UFS servlet
        // registered.
        processAll(UFSExchangeDocumentIndex.class);
        ExchangeProcessHelper.registerExchangeFile(expressFile("express-sell.txt", expressSellRecord(tickets[2], "75421876") + "\n"));
        // The regex removes the final "*...*" check line of a record with an empty ticket number,
        // leaving that record cut short. It needs the record to end without a newline, as
        // expressSellRecord's does. The complete record that follows it in the same file must
        // still be imported.
        ExchangeProcessHelper.registerExchangeFile(expressFile("express-no-ticket.txt",
                expressSellRecord("", "75421877").replaceAll("\n\\*[^\n]*$", "") + "\n" + expressSellRecord(tickets[3], "75421878") + "\n"));
        // Only UNPROCESSED documents are processed, so running it again later does not redo
        // documents already handled; it just logs them again.
        processAll(ExpressExchangeDocumentIndex.class);
        // a slip of the current form through the plug-in's routes (files of the document class)
        ExchangeFile slip = expressFile("express-slip.txt", "");
        // Unlike the other Express files, the slip's type is the document class name and its
        // content is cp1251 bytes. These replace the UTF-8 bytes of the empty string that
        // expressFile set.
        slip.setType(ExpressExchangeDocument.class.getName());
        slip.setContent(expressSlip(tickets[4]).getBytes("cp1251"));
        ExchangeProcessHelper.registerExchangeFile(slip);
        processAll(ExpressExchangeDocumentIndex.class);
        // A ticket that no search finds logs nothing, which makes the test's log check fail.
        for (String ticket : tickets)
            for (RailwayProductIndex index : findTicket(ticket))
                log.info(String.format("railway ticket %s of status %s in booking file %s found by its number", ticket, index.getStatus(),
                        index.getSource().getUid()));
        for (String ticket : tickets)
            if (!findBookingFiles(ticket).isEmpty())
                log.info("booking file of railway ticket " + ticket + " found by the ticket number");
        // get(0) throws when the first ticket is in no booking file, and the request then ends in
        // a 500.
        logSupplement(findBookingFiles(tickets[0]).get(0).getSource());
        writeReport(new File(Environment.getRootFolder(), "config/test/railway-report.xlsx"));
    }

    /**
     * Registers a registry of the FlyArystan airline's sales (tab separated text sent as .xls): the
     * two tickets of a booking of the reference number, sold by the agent AGENT1, whose GDS account
     * points at a stand-in of the airline's Crane web service, and a ticket of another booking with
     * no agent; processes the documents registered (the booking read from the stand-in) and looks
     * the air products up by their ticket numbers.
     */
    private static void flyArystan(long reference) throws Exception {
        // The CraneStandIn is closed once the registry is processed, so the lookups after the
        // block see only what was saved.
        try (CraneStandIn crane = new CraneStandIn()) {
            EntityContainer<FlyArystanGdsAccount> account = EntityContainer.create(new FlyArystanGdsAccount());
            account.getEntity().setGds(GdsName.FLY_ARYSTAN);
            account.getEntity().setName("FlyArystan stand-in");
            account.getEntity().setServiceUrl(crane.getUrl());
            EntityStorage.get().save(account, true);
            EntityContainer<FlyArystanParserSettings> settings = EntityContainer.create(new FlyArystanParserSettings());
            // The settings take the uid UniqueSettingsRegistry gives their class, not a fresh one.
            settings.setUid(UniqueSettingsRegistry.get().getUidByClassName(FlyArystanParserSettings.class.getName()));
            FlyArystanParserAgentsMapping mapping = new FlyArystanParserAgentsMapping();
            mapping.setAgentName("AGENT1");
            mapping.setGdsAccount(account.toReference());
            settings.getEntity().getAgentsMapping().add(mapping);
            EntityStorage.get().save(settings, true);
            // Both sales of the booking share this PNR. The sale with no agent gets its own PNR
            // and ticket, reference + 20.
            String pnr = "FQ7K2M/" + reference;
            ExchangeFile registry = new ExchangeFile();
            registry.setType(FlyArystanExchangeDocument.class.getName());
            registry.setCreated(new Date());
            registry.setLocation("fly-arystan-registry.xls");
            // The first row is a header. The third sale has an empty agent, and the test expects
            // its document to get an error status.
            registry.setContent(("N\tPNR\tDATE\tTICKET\tAMOUNT\n" + registryRow(pnr, "465" + reference, "IVANOV IVAN", "AGENT1")
                    + registryRow(pnr, "465" + (reference + 1), "PETROVA ANNA", "AGENT1")
                    + registryRow("NOAGNT/" + (reference + 20), "465" + (reference + 20), "SIDOROV SIDOR", "")).getBytes(StandardCharsets.UTF_8));
            ExchangeProcessHelper.registerExchangeFile(registry);
            processAll(FlyArystanExchangeDocumentIndex.class);
        }
        for (long number : new long[] {reference, reference + 1}) {
            // A missing product logs nothing, so the test's check fails instead of throwing here.
            Product product = ParsersTestUtils.findProduct(Long.toString(number), ProductStatus.SELL);
            if (product != null)
                log.info(String.format("air ticket %s of %s found by its number, fare %s", number, product.getTraveller().getName(),
                        AirProductHelper.getTotalEquivalentFare(product)));
            if (!findBookingFiles(Long.toString(number)).isEmpty())
                log.info("booking file of air ticket " + number + " found by the ticket number");
        }
    }

    /**
     * A sale of the registry: its PNR, ticket number and amount, its INV(oice) mark, agent and traveller.
     */
    private static String registryRow(String pnr, String ticket, String traveller, String agent) {
        // The sale is 21 columns at fixed positions, with unused ones empty, so each row has 20
        // tabs. The amount uses a decimal comma.
        String[] cells = new String[21];
        Arrays.fill(cells, "");
        cells[1] = pnr;
        cells[3] = ticket;
        cells[4] = "21500,00";
        cells[13] = "INV";
        cells[16] = agent;
        cells[20] = traveller;
        return String.join("\t", cells) + "\n";
    }

    /**
     * The desktop client's supplement of the booking file, filled by the railway part's handlers of
     * the registry (the standard booking file handler fails on products without discounts, README):
     * the railway tickets among its products.
     */
    private static void logSupplement(EntityReference<BookingFile> reference) throws Exception {
        EntityContainer<BookingFile> container = EntityStorage.get().resolve(reference);
        BookingFileUIData supplement = new BookingFileUIData();
        // Only handlers whose class is under com.evtavan.xtrip.server.fx.railway. are applied.
        for (SupplementHandler<BookingFile, BookingFileUIData> handler : SupplementHandlersRegistry.get().getHandlers(BookingFile.class, BookingFileUIData.class))
            if (handler.getClass().getName().startsWith("com.evtavan.xtrip.server.fx.railway."))
                handler.populateSupplement(container, supplement);
        // The numbers are sorted so the line is stable: "70123456789011" comes before
        // "70123456789012", the order the test expects.
        log.info("fx supplement of booking file " + container.getUid() + " lists railway tickets " + supplement.getProducts().stream()
                .filter(item -> item instanceof RailwayProductUIData)
                .map(item -> ((RailwayProduct) BookingHelper.findProductByUid(item.getRelatedProductUID(), container.getEntity())).getSystemNumber())
                .sorted().collect(Collectors.joining(" ")));
    }

    /**
     * The cashier of the railway product of the ticket set to the person and saved, then replaced
     * by the other through the person replace task; logs the task's end and the saved cashier.
     */
    private static void replaceCashier(String ticket, String cashier, String replaceWith) throws Exception {
        EntityReference<BookingFile> reference = findBookingFiles(ticket).get(0).getSource();
        EntityContainer<BookingFile> booking = EntityStorage.get().resolve(reference);
        // The cashier is saved before the task runs, so the task finds the old person in the
        // stored booking file.
        railwayProduct(booking, ticket).setCashier(new EntityReference<>(cashier, Person.class, null));
        EntityStorage.get().save(booking, true);
        String task = FinanceTasksTestService.run(PersonReplaceTask.class, FinanceTasksTestService.replace(
                new EntityReference<>(cashier, Person.class, null), new EntityReference<>(replaceWith, Person.class, null)));
        log.info("person replace task on railway ticket " + ticket + ": " + task + ", cashier "
                + railwayProduct(EntityStorage.get().resolve(reference), ticket).getCashier().getUid());
    }

    private static RailwayProduct railwayProduct(EntityContainer<BookingFile> booking, String ticket) {
        // get() throws NoSuchElementException when the booking file has no railway product with
        // this number.
        return BookingHelper.getProductsStream(booking.getEntity(), RailwayProduct.class).filter(item -> ticket.equals(item.getSystemNumber())).findFirst().get();
    }

    private static void relation(PredefinedContractRelationType type, PredefinedContractorType supplier, PredefinedContractorType customer) {
        new TestContractRelationDescriptionBuilder().predefinedType(type).name(type.name())
                .supplier(new EntityReference<>("contractor-" + supplier.name(), ContractorDescription.class, null))
                .customer(new EntityReference<>("contractor-" + customer.name(), ContractorDescription.class, null))
                .containerUid("relation-" + type.name()).create();
    }

    /**
     * A sale slip of the Express system: the carrier, train, route, seat, ticket (its number, the
     * order and the issue date), passenger and fares lines, closed by the ticket's check line.
     */
    private static String expressSellRecord(String ticket, String order) {
        // The last line, the check line, has no newline after it; the cut made in run depends on
        // that.
        return "ЭЛЕКТРОННЫЙ БИЛЕТ\n"
                + "ОАО ФПК ИНН 7708709686\n"
                + "020 У 25.12 10:30 05 К 1500.00 700.00\n"
                + "МОСКВА-С.ПЕТЕРБУРГ (2000000-2004000) КЛ.ОБСЛ.2К\n"
                + "МЕСТА 012 /МУЖСКОЕ\n"
                + ticket + " 1 1 " + order + " 101225 1030 ТК0042\n"
                + "ПН4500123456/СИДОРОВ=СИДОР=СИДОРОВИЧ\n"
                + "Н-2500.00 ТАРИФ РФ 2000.00 СЕРВИС 500.00\n"
                + "* 1 2 3 4 5 6 7 8 9 0 1 2 3 4 *";
    }

    /**
     * A sale slip of the Express system as its routes read it: the cashier's line, then the ticket
     * (its number, the order, the issue date and the point of sale), train, route, seat, passenger,
     * fares and carrier lines.
     */
    private static String expressSlip(String ticket) {
        return "КАССИР:7700001\n"
                + ticket + " ЭКС ЖД 7012345 101225 1030 МВ123А45\n"
                + "020*УА 25.12 10:30 05 К 001500.0 000700.0 ЭЛ.БИЛЕТ\n"
                + "МОСКВА-С.ПЕТЕРБУРГ (2000000-2004000) КЛ.ОБСЛ.2К\n"
                + "МЕСТА 012\n"
                + "ПН4500777777/КУЗНЕЦОВ=КУЗЬМА=КУЗЬМИЧ/01011980/RUS/М\n"
                + "Н-2500.0 ТАРИФ РФ 2000.00 СЕРВИС 500.00\n"
                + "ОАО ФПК ИНН 7708709686\n";
    }

    /**
     * The content is UTF-8. Callers that need another encoding replace it, as the slip does.
     */
    private static ExchangeFile expressFile(String name, String content) {
        ExchangeFile file = new ExchangeFile();
        file.setType("EXPRESS");
        file.setCreated(new Date());
        file.setLocation(name);
        file.setContent(content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Processes every unprocessed document of the index and logs its status.
     */
    private static <D extends BaseExchangeDocument, I extends EntityIndex<D>> void processAll(Class<I> indexClass) throws Exception {
        // An empty query returns every document of the index, processed or not.
        SearchQuery query = new SearchQuery();
        for (I index : EntityStorage.get().search(indexClass, query).getData()) {
            EntityContainer<D> container = EntityStorage.get().resolve(index.getSource());
            if (container.getEntity().getStatus() == com.evtavan.xtrip.common.parsers.model.ProcessingStatus.UNPROCESSED)
                ExchangeProcessHelper.processExchangeDocument(container);
            log.info(String.format("exchange document %s of %s status %s %s", container.getUid(), container.getEntity().getLocation(),
                    container.getEntity().getStatus(), container.getEntity().getMessages()));
        }
    }

    private static List<RailwayProductIndex> findTicket(String ticket) throws Exception {
        SearchQuery query = new SearchQuery();
        // Exact match on the ticket number, unlike findBookingFiles' contains.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), ticket));
        return EntityStorage.get().search(RailwayProductIndex.class, query).getData();
    }

    private static List<BookingFileIndex> findBookingFiles(String ticket) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.contains(BookingFileIndex.Property.ticketNumbers.name(), ticket));
        return EntityStorage.get().search(BookingFileIndex.class, query).getData();
    }

    /**
     * Prepares the railway subagent (sales) report of the tickets of the period through its template
     * and writes its Excel file.
     */
    private static void writeReport(File file) throws Exception {
        // The template is saved before the parameters refer to it.
        EntityContainer<TemplateDocument> template = new EntityContainer<>(TemplateDocument.class);
        template.getEntity().setTitle("railway sales");
        template.getEntity().setContent(Files.readAllBytes(new File(RailwayExchangeTestServlet.class.getResource("railway-sales-report.jrxml").toURI()).toPath()));
        EntityStorage.get().save(template, true);
        ProductReportParameters parameters = new ProductReportParameters();
        parameters.setTemplate(template.toReference());
        // The period runs from the epoch to now, so every imported ticket falls inside it whatever
        // its dates.
        parameters.setPeriodBegin(new Date(0));
        parameters.setPeriodEnd(new Date());
        Map<String, Object> data = new HashMap<>();
        data.put("key-report-params", parameters);
        data.put("KEY_FORMAT", ContentType.EXCEL);
        // prepareData puts the messages and the report document into the same map, under the keys
        // read below.
        new RailwaySubagentReportPrepareHandler().prepareData(data);
        log.info("railway report messages " + data.get("key-messages"));
        @SuppressWarnings("unchecked")
        EntityContainer<ProductReportDocument> report = (EntityContainer<ProductReportDocument>) data.get("KEY_REPORT_DOCUMENT");
        Files.write(file.toPath(), report.getEntity().getFile().getContent());
        log.info("railway report " + report.getEntity().getFile().getName() + " written");
    }
}
