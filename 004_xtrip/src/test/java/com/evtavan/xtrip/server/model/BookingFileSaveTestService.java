/*
 * start does all the work, in one fixed order, and only when a ticket file exists. First
 * createParties saves the contractor descriptions and relations, under the same uids that
 * contractor() later gives the product's sales chain. Then each booking file and the debit slip is
 * created and deleted, while findByTicketNumber and countTransactions query storage before and
 * after each delete. The log lines are the only output: ServerModelStartTest reads them back by
 * pattern, so their wording must stay as it is. configure and stop do nothing, and no state is
 * kept between calls.
 */
package com.evtavan.xtrip.server.model;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.DebitSlip;
import com.evtavan.xtrip.common.model.finance.DebitSlipType;
import com.evtavan.xtrip.common.model.finance.DimensionType;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestChartOfAccountsSettingsBuilder;
import com.evtavan.xtrip.server.model.test.TestContractRelationDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestContractorDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestDebitSlipBuilder;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/booking-file-ticket,
 * it saves, once the server's services start, a booking file with an air product of that ticket
 * number through the storage, looks it up by the ticket number through the booking file index,
 * deletes it and looks it up again; then, with chart of accounts settings of the agency, saves and
 * deletes a booking file counting its transactions, saves and deletes a payment document (a debit
 * slip), and logs each step for ServerModelStartTest.
 */
public class BookingFileSaveTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(BookingFileSaveTestService.class);

    @Override
    public String getUid() {
        return "booking-file-save-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // The path is relative to the installation's root folder; without this file start returns
        // at once, so ordinary server starts save nothing.
        File ticketFile = new File(Environment.getRootFolder(), "config/test/booking-file-ticket");
        if (!ticketFile.exists())
            return;
        // trim drops a trailing newline or spaces from the file, so text written as 5552400011223
        // is searched as exactly that.
        String ticket = new String(Files.readAllBytes(ticketFile.toPath()), StandardCharsets.UTF_8).trim();
        // Must run first, because the sales chain below and the builders' products refer to these
        // parties by uid.
        createParties();
        // Each end() returns to the enclosing builder, from air product to reservation to booking
        // file. create() saves the result and returns the container whose uid the log reports.
        EntityContainer<BookingFile> saved = new TestBookingFileBuilder()
                .reservation()
                    .airProduct()
                        .systemNumber(ticket)
                        .fare(100)
                        .updateFops()
                    .end()
                .end()
                .create();
        log.info("booking file " + saved.getUid() + " saved");
        // Logs one line per match, and none if the index misses; the start test requires a line
        // naming the saved uid.
        for (EntityContainer<BookingFile> bookingFile : findByTicketNumber(ticket))
            log.info("booking file " + bookingFile.getUid() + " found by ticket number " + ticket);
        EntityStorage.get().delete(saved);
        // Searches again after the delete; the start test expects the count here to be 0.
        log.info("booking file " + saved.getUid() + " deleted, " + findByTicketNumber(ticket).size() + " found by ticket number " + ticket);
        // the agency's accounts track transaction changes: deleting a booking file keeps its
        // transactions as historical and adds a reversal of each
        new TestChartOfAccountsSettingsBuilder().organization(TestBookingFileBuilder.agency).balancesDepth(5).trackTransactionsChanges(true)
                .supplierSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .customerSettings().enabled(true).dimension1().type(DimensionType.ORGANIZATION).end().end()
                .create();
        // Built by hand to give the sales chain one contractor entry per side: SUPPLIER bound to
        // blankOwner and AGENCY to agency, each described by the party that createParties saved.
        Product product = new Product();
        product.setSalesChain(new SalesChain());
        for (PredefinedContractorType type : new PredefinedContractorType[] {PredefinedContractorType.SUPPLIER, PredefinedContractorType.AGENCY}) {
            Contractor contractor = new Contractor();
            contractor.setDescription(contractor(type));
            contractor.setContractor(type == PredefinedContractorType.SUPPLIER ? TestBookingFileBuilder.blankOwner : TestBookingFileBuilder.agency);
            product.getSalesChain().getContractors().add(contractor);
        }
        // A traveller, a segment and two payments: 710 on credit to the vendor and 835 in cash
        // from the client. The start test expects 4 distinct transactions after the save.
        EntityContainer<BookingFile> accounted = new TestBookingFileBuilder().traveller().end()
                .reservation().airProduct(product).rulesApplied(true).segmentTariff().segment().end().end()
                .vendorContractRelation().fop().paymentType(PaymentType.CREDIT).amount(710d).end().end()
                .clientContractRelation().fop().paymentType(PaymentType.CASH).amount(835d).end().end()
                .end().end().create();
        log.info(countTransactions(accounted) + " transactions of booking file " + accounted.getUid());
        EntityStorage.get().delete(accounted);
        // Counted after the delete, the transactions are still found: the start test expects 8
        // here, the 4 kept as historical plus one reversal each.
        log.info(countTransactions(accounted) + " transactions of deleted booking file " + accounted.getUid());
        // The debit slip's number reuses the ticket text; create() saves the slip and it is
        // deleted right after, so only the log line shows it existed.
        EntityContainer<DebitSlip> slip = new TestDebitSlipBuilder().type(DebitSlipType.CASH_REGISTER)
                .organization(TestBookingFileBuilder.agency).number(ticket).date("2026-01-01 00:00:00").amount(100).create();
        EntityStorage.get().delete(slip);
        log.info("payment document " + slip.getUid() + " saved and deleted");
    }

    /**
     * The predefined parties and relations of the test builders' products: the supplier sells to the
     * agency, the agency to the client.
     */
    public static void createParties() throws Exception {
        // One description per party type, named after the enum constant, with container uid
        // contractor-SUPPLIER, contractor-AGENCY or contractor-CLIENT, matching what contractor()
        // returns.
        for (PredefinedContractorType type : new PredefinedContractorType[] {
                PredefinedContractorType.SUPPLIER, PredefinedContractorType.AGENCY, PredefinedContractorType.CLIENT})
            new TestContractorDescriptionBuilder().predefinedType(type).name(type.name()).containerUid(contractor(type).getUid()).create();
        // The relations use fixed uids with a relation- prefix; supplier and customer name the two
        // parties each relation links.
        new TestContractRelationDescriptionBuilder().predefinedType(PredefinedContractRelationType.SUPPLIER_TO_AGENCY).name("SUPPLIER_TO_AGENCY")
                .supplier(contractor(PredefinedContractorType.SUPPLIER)).customer(contractor(PredefinedContractorType.AGENCY))
                .containerUid("relation-SUPPLIER_TO_AGENCY").create();
        new TestContractRelationDescriptionBuilder().predefinedType(PredefinedContractRelationType.AGENCY_TO_CLIENT).name("AGENCY_TO_CLIENT")
                .supplier(contractor(PredefinedContractorType.AGENCY)).customer(contractor(PredefinedContractorType.CLIENT))
                .containerUid("relation-AGENCY_TO_CLIENT").create();
    }

    /**
     * Builds the reference from its uid alone, without loading anything, so the uid format must
     * stay in step with the containerUid set in createParties.
     */
    private static EntityReference<ContractorDescription> contractor(PredefinedContractorType type) {
        return new EntityReference<>("contractor-" + type.name(), ContractorDescription.class, null);
    }

    /**
     * Counts distinct source transactions, not splits: two splits of one transaction add a single
     * uid to the set, so they count as 1.
     */
    private static int countTransactions(EntityContainer<BookingFile> bookingFile) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.bookingUid.name(), bookingFile.toReference()));
        Set<String> transactions = new HashSet<>();
        for (TransactionSplitIndex split : EntityStorage.get().search(TransactionSplitIndex.class, query).getData())
            transactions.add(split.getSource().getUid());
        return transactions.size();
    }

    private static List<EntityContainer<BookingFile>> findByTicketNumber(String ticket) {
        SearchQuery query = new SearchQuery();
        // Matches booking files whose indexed ticketNumbers contain the ticket, and returns their
        // containers rather than the index rows.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(BookingFileIndex.Property.ticketNumbers.name(), ticket));
        return StorageHelper.getEntityContainers(query, BookingFileIndex.class);
    }

    @Override
    public void stop() {
    }
}
