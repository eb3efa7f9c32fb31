/*
 * Decides whether a matching taxi product is already stored for a Corteos taxi order, and returns
 * the routing key YES or NO so the message flow can branch. It reads the reserve, the order, the
 * default booking file, the booking-file set and the lock list from the context, and searches the
 * taxi product index by order id. It then publishes the chosen booking file under BOOKING_FILE. On
 * a hit it also publishes the existing product and its reservation for later steps; on a miss it
 * queues the default booking file for saving.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.yandextaxi;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi.CorteosOrder;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.List;
import java.util.Set;

import ru.corteos.StableSimpleReserve;

public class CorteosYandexTaxiProductExistsKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosOrder order = ctx.getMandatoryObject(IbusCorteosContextKeys.YANDEX_TAXI_ORDER);
        EntityContainer<BookingFile> defaultBookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.DEFAULT_BOOKING_FILE);
        Set<EntityContainer<BookingFile>> bookingFiles = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        List<NamedLock> locks = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);
        // Null means no stored product matched the order, which selects the NO branch.
        TaxiProductIndex productIndex = searchExistProduct(order, simpleReserve);
        EntityContainer<BookingFile> bfContainer;
        String result;
        if (productIndex != null) {
            // The helper gets the found index together with the loaded booking files, the held
            // locks and the default file, and the container it returns is where the product is
            // then looked up.
            bfContainer = CorteosOrderHelper.resolveBookingFile((EntityIndex) productIndex, bookingFiles, locks, defaultBookingFile);
            TaxiProduct product = CorteosOrderHelper.findProduct((EntityIndex) productIndex, bfContainer, TaxiProduct.class);
            ctx.putObject(IbusCorteosContextKeys.RESERVATION, product.getReservation());
            ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
            result = "YES";
        } else {
            // With no existing product, the default booking file is used, and its uid goes into
            // NEED_SAVE so that it is persisted.
            bfContainer = defaultBookingFile;
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(defaultBookingFile.getUid());
            result = "NO";
        }
        // Added in both branches so the chosen container is part of the shared booking-file set;
        // adding a container that is already in the Set changes nothing.
        bookingFiles.add(bfContainer);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILE, bfContainer);
        return result;
    }

    /**
     * Builds an index query on the Corteos order id as system number, leaves out correction
     * tickets, and returns the first hit from the result data.
     */
    private TaxiProductIndex searchExistProduct(CorteosOrder order, StableSimpleReserve simpleReserve) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TaxiProductIndex.Property.systemNumber.name(), order.getOrderId()));
        // Without a creation date only the order id and ticket type filters apply, so the search
        // has no time bound.
        if (simpleReserve.getDateCreate() != null) {
            Date createDate = MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate());
            // The window spans one year on either side of the creation day. A reserve created on
            // day D matches products issued from D minus one year through D plus one year, with
            // both ends inclusive.
            query.getCriteria().getCriterions().add(SearchCriterion.ge(TaxiProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(createDate, -1)));
            query.getCriteria().getCriterions().add(SearchCriterion.le(TaxiProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(createDate, 1)));
        }
        // Correction-type entries are left out, so only a non-correction product can be matched.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(TaxiProductIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return CollectionUtil.head(EntityStorage.get().search(TaxiProductIndex.class, query).getData());
    }
}
