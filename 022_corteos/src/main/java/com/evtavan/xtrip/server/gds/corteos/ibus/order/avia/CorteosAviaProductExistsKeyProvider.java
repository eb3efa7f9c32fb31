/*
 * Decides whether the current Corteos ticket already has a matching sold product and routes YES or
 * NO. searchExistProduct builds an index query from the ticket number and the ticketing date. On a
 * hit, the booking file is resolved through CorteosOrderHelper using the shared booking-file set
 * and lock list, and the product and its reservation are published. On a miss the default booking
 * file is chosen. Either way the chosen file is added to BOOKING_FILES and stored as BOOKING_FILE,
 * which the reservation processor reads.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosTicket;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Set;

public class CorteosAviaProductExistsKeyProvider extends BaseRoutingKeyProvider {
    @Override
    @SuppressWarnings("unchecked")
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosTicket ticket = (CorteosTicket) ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_TICKET);
        EntityContainer<BookingFile> defaultBookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.DEFAULT_BOOKING_FILE);
        Set<EntityContainer<BookingFile>> bookingFiles = (Set<EntityContainer<BookingFile>>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        List<NamedLock> lockList = (List<NamedLock>) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);
        ProductIndex productIndex = searchExistProduct(ticket);
        String res;
        EntityContainer<BookingFile> bookingFile;
        if (productIndex != null) {
            bookingFile = CorteosOrderHelper.resolveBookingFile(productIndex, bookingFiles, lockList, defaultBookingFile);
            Product product = CorteosOrderHelper.findProduct(productIndex, bookingFile, Product.class);
            // Publishes the reservation the found product already belongs to, alongside the
            // product itself.
            ctx.putObject(IbusCorteosContextKeys.RESERVATION, product.getReservation());
            ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
            res = "YES";
        } else {
            // a new product goes into the default booking file, which is marked for saving
            bookingFile = defaultBookingFile;
            Set<String> needSave = (Set<String>) ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(defaultBookingFile.getUid());
            res = "NO";
        }
        // BOOKING_FILES is a Set held in the context, so a file that is already present is not
        // added a second time.
        bookingFiles.add(bookingFile);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILE, bookingFile);
        return res;
    }

    /**
     * Returns null when the ticket has neither a usable number nor a ticketing date, so such
     * tickets always route to NO.
     */
    private ProductIndex searchExistProduct(CorteosTicket ticket) {
        SearchQuery query = new SearchQuery();
        // Numbers of three characters or fewer are skipped. Example: "5551234567890" splits into
        // carrier number "555" and product number "1234567890".
        if (TextUtil.nonBlank(ticket.getTicketNumber()) && ticket.getTicketNumber().length() > 3) {
            String validatingCarrierNumber = ticket.getTicketNumber().substring(0, 3);
            String productNumber = ticket.getTicketNumber().substring(3);
            // Index entries with no carrier number also match, so for them the product number
            // alone decides.
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ProductIndex.Property.carrierNumber.name(), validatingCarrierNumber),
                    SearchCriterion.eq(ProductIndex.Property.carrierNumber.name(), null)
            ));
            query.getCriteria().getCriterions().add(SearchCriterion.contains(ProductIndex.Property.ticketNumbers.name(), productNumber));
        }
        if (ticket.getTicketingDate() != null) {
            // ticketingDate - 1 year <= issueDate <= ticketingDate + 1 year
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(ticket.getTicketingDate(), -1)));
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(ticket.getTicketingDate(), 1)));
        }
        // With neither number nor date criteria, no existing product is matched.
        if (query.getCriteria().getCriterions().isEmpty()) {
            return null;
        }
        // The status and ticket-type filters are added only after the emptiness check, so they
        // never make up a query on their own.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.status.name(), ProductStatus.SELL));
        // продукты корректировок не ищем
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductIndex.Property.ticketType.name(), TicketType.CORRECTION));
        // Only the first hit is used.
        return CollectionUtil.head(EntityStorage.get().search(ProductIndex.class, query).getData());
    }
}
