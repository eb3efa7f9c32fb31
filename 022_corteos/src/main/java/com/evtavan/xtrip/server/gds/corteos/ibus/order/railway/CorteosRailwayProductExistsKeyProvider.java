/*
 * Routes one order blank by whether a railway product with its ticket number already exists in
 * storage with the configured status. When one is found, the owning booking file is resolved
 * through CorteosOrderHelper from the shared booking file set, the lock list and the default
 * booking file. The product and its reservation are then put into the context and the key is
 * "YES". Otherwise the default booking file is used, its uid is added to NEED_SAVE, and the key is
 * "NO". On both paths the chosen booking file is added to the shared set and published under
 * BOOKING_FILE.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderBlank;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderItem;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CorteosRailwayProductExistsKeyProvider extends BaseRoutingKeyProvider {
    /**
     * This is the status the searched product must have. It is set by configure, so configure has
     * to run before getRoutingKey, because the query uses it.
     */
    private ProductStatus status;

    @Override
    public void configure(Map<String, String> parameters) {
        // ProductStatus.valueOf throws IllegalArgumentException for a STATUS value that is not a
        // constant name.
        status = ProductStatus.valueOf(IbusConfigurationHelper.getMandatoryParameter(parameters, "STATUS"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosOrderItem orderItem = (CorteosOrderItem) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_ITEM);
        CorteosOrderBlank orderBlank = (CorteosOrderBlank) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_BLANK);
        var defaultBookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.DEFAULT_BOOKING_FILE);
        var bookingFiles = (Set<EntityContainer<BookingFile>>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        var locks = (List<NamedLock>) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);

        var productIndex = searchExistProduct(orderBlank, orderItem);
        EntityContainer<BookingFile> bfContainer;
        String result;
        if (productIndex != null) {
            // The product is then looked up inside the resolved booking file, so the reservation
            // and product published below belong to that same file.
            bfContainer = CorteosOrderHelper.resolveBookingFile(productIndex, bookingFiles, locks, defaultBookingFile);
            RailwayProduct product = CorteosOrderHelper.findProduct(productIndex, bfContainer, RailwayProduct.class);
            ctx.putObject(IbusCorteosContextKeys.RESERVATION, product.getReservation());
            ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
            result = "YES";
        } else {
            // With no existing product, the blank goes to the default booking file, which is
            // marked for saving right away.
            bfContainer = defaultBookingFile;
            var needSave = (Set<String>) ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(defaultBookingFile.getUid());
            result = "NO";
        }
        // The file is added on both paths, so the shared set collects every booking file any blank
        // was routed to.
        bookingFiles.add(bfContainer);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILE, bfContainer);
        return result;
    }

    /**
     * Builds one query from the blank's ticket number, an issue date window, the configured status
     * and a ticket type other than CORRECTION. It returns the first hit taken by
     * CollectionUtil.head, and the caller treats null as "no product".
     */
    private RailwayProductIndex searchExistProduct(CorteosOrderBlank orderBlank, CorteosOrderItem orderItem) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), orderBlank.getTicketNumber()));
        if (orderItem.getReservationDate() != null) {
            // The window runs from one year before to one year after the reservation date, with
            // both ends inclusive (ge and le). For a reservation on day D, issue dates from D
            // minus one year through D plus one year match. If there is no reservation date, no
            // date limit is added.
            query.getCriteria().getCriterions().add(SearchCriterion.ge(RailwayProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(orderItem.getReservationDate(), -1)));
            query.getCriteria().getCriterions().add(SearchCriterion.le(RailwayProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(orderItem.getReservationDate(), 1)));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), status));
        // Correction tickets are excluded, so only a non-correction product can be matched to the
        // blank.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(RailwayProductIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return CollectionUtil.head(EntityStorage.get().search(RailwayProductIndex.class, query).getData());
    }
}
