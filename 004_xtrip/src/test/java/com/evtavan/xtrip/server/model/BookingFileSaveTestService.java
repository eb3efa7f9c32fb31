package com.evtavan.xtrip.server.model;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.DebitSlip;
import com.evtavan.xtrip.common.model.finance.DebitSlipType;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;
import com.evtavan.xtrip.server.model.test.TestContractRelationDescriptionBuilder;
import com.evtavan.xtrip.server.model.test.TestDebitSlipBuilder;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/booking-file-ticket,
 * it saves, once the server's services start, a booking file with an air product of that ticket
 * number through the storage, looks it up by the ticket number through the booking file index,
 * deletes it and looks it up again, then saves and deletes a payment document (a debit slip), and
 * logs each step for ServerModelStartTest.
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
        File ticketFile = new File(Environment.getRootFolder(), "config/test/booking-file-ticket");
        if (!ticketFile.exists())
            return;
        String ticket = new String(Files.readAllBytes(ticketFile.toPath()), StandardCharsets.UTF_8).trim();
        for (PredefinedContractRelationType type : new PredefinedContractRelationType[] {
                PredefinedContractRelationType.SUPPLIER_TO_AGENCY, PredefinedContractRelationType.AGENCY_TO_CLIENT})
            new TestContractRelationDescriptionBuilder().predefinedType(type).name(type.name())
                    .containerUid("relation-" + type.name()).create();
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
        for (EntityContainer<BookingFile> bookingFile : findByTicketNumber(ticket))
            log.info("booking file " + bookingFile.getUid() + " found by ticket number " + ticket);
        EntityStorage.get().delete(saved);
        log.info("booking file " + saved.getUid() + " deleted, " + findByTicketNumber(ticket).size() + " found by ticket number " + ticket);
        EntityContainer<DebitSlip> slip = new TestDebitSlipBuilder().type(DebitSlipType.CASH_REGISTER)
                .organization(TestBookingFileBuilder.agency).number(ticket).date("2026-01-01 00:00:00").amount(100).create();
        EntityStorage.get().delete(slip);
        log.info("payment document " + slip.getUid() + " saved and deleted");
    }

    private static List<EntityContainer<BookingFile>> findByTicketNumber(String ticket) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.contains(BookingFileIndex.Property.ticketNumbers.name(), ticket));
        return StorageHelper.getEntityContainers(query, BookingFileIndex.class);
    }

    @Override
    public void stop() {
    }
}
