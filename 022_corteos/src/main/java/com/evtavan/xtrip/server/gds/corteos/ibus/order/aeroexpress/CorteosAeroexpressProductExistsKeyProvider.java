/*
 * Decides whether the aeroexpress ticket in the incoming reserve already exists in entity storage
 * with the configured status, and returns "YES" or "NO" as the routing key. On "YES" it resolves
 * which booking file holds the stored ticket and puts that ticket and its reservation into the
 * context. On "NO" it falls back to the default booking file and adds its uid to the shared
 * NEED_SAVE set. Either way, the chosen booking file joins the BOOKING_FILES set and is stored as
 * BOOKING_FILE. configure must run before getRoutingKey, because the search filters on the status
 * it sets.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.aeroexpress.CorteosAeroexpressRequest;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.corteos.StableSimpleReserve;

public class CorteosAeroexpressProductExistsKeyProvider extends BaseRoutingKeyProvider {

    /**
     * Set only by configure, and used as an equality filter in every search, so it stays null
     * until configure has run.
     */
    private ProductStatus status;

    public void configure(Map<String, String> parameters) {
        // ProductStatus.valueOf throws IllegalArgumentException when STATUS is not an exact
        // constant name, so a bad configuration fails here rather than during routing.
        status = ProductStatus.valueOf(IbusConfigurationHelper.getMandatoryParameter(parameters, "STATUS"));
    }

    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosAeroexpressRequest aeroexpressRequest = ctx.getMandatoryObject(IbusCorteosContextKeys.AEROEXPRESS_REQUEST);
        EntityContainer<BookingFile> defaultBookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.DEFAULT_BOOKING_FILE);
        Set<EntityContainer<BookingFile>> bookingFiles = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        // Passed to resolveBookingFile along with the booking files, so the booking file it picks
        // can be tied to the locks already held.
        List<NamedLock> locks = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);
        // A null result means no stored ticket matched the query, which selects the "NO" branch.
        AeroexpressTicketIndex productIndex = searchExistProduct(aeroexpressRequest, simpleReserve);
        String result;
        EntityContainer<BookingFile> bfContainer;
        if (productIndex != null) {
            bfContainer = CorteosOrderHelper.resolveBookingFile(productIndex, bookingFiles, locks, defaultBookingFile);
            AeroexpressTicket product = CorteosOrderHelper.findProduct(productIndex, bfContainer, AeroexpressTicket.class);
            // RESERVATION, PRODUCT and BOOKING_FILE are the values
            // CorteosAeroexpressUpdateExistProductProcessor reads, so that processor depends on
            // this branch having run.
            ctx.putObject(IbusCorteosContextKeys.RESERVATION, product.getReservation());
            ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
            result = "YES";
        } else {
            bfContainer = defaultBookingFile;
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            // With no matching ticket, the default booking file is the one that will be used, so
            // its uid is recorded in the shared NEED_SAVE set.
            needSave.add(defaultBookingFile.getUid());
            result = "NO";
        }
        // Runs in both branches; if the container is already in the set, Set.add leaves the set
        // unchanged.
        bookingFiles.add(bfContainer);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILE, bfContainer);
        return result;
    }

    /**
     * Builds an AND of these filters: the ticket number, an optional issue-date window, the
     * configured status, and a ticket type other than CORRECTION. It then returns the head of the
     * search results, or whatever head yields when nothing matches.
     */
    private AeroexpressTicketIndex searchExistProduct(CorteosAeroexpressRequest ticket, StableSimpleReserve simpleReserve) {
        SearchQuery query = new SearchQuery();
        // The engine's ticket number takes priority over the request's own number, and only when
        // both the aeroexpress block and its engine are present and the engine's number is not blank.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(AeroexpressTicketIndex.Property.ticketNumber.name(), ticket.getAeroexpress() != null && ticket.getAeroexpress().getAeroexpressEngine() != null && ticket.getAeroexpress().getAeroexpressEngine().getAeroexpressTicket() != null && !ticket.getAeroexpress().getAeroexpressEngine().getAeroexpressTicket().trim().isEmpty() ? ticket.getAeroexpress().getAeroexpressEngine().getAeroexpressTicket() : ticket.getTicketNumber()));
        // Without a creation date no date bounds are added, so the ticket number can match at any
        // issue date.
        if (simpleReserve.getDateCreate() != null) {
            Date createDate = MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate());
            // Together with the next line, this accepts issue dates from one year before to one
            // year after the converted creation date, both ends inclusive (ge and le).
            query.getCriteria().getCriterions().add(SearchCriterion.ge(AeroexpressTicketIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(createDate, -1)));
            query.getCriteria().getCriterions().add(SearchCriterion.le(AeroexpressTicketIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(createDate, 1)));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.eq(AeroexpressTicketIndex.Property.status.name(), status));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(AeroexpressTicketIndex.Property.ticketType.name(), TicketType.CORRECTION));
        // If several tickets match, only the first one in the order returned by the search is
        // used.
        return CollectionUtil.head(EntityStorage.get().search(AeroexpressTicketIndex.class, query).getData());
    }

}
