/*
 * Routes on whether a railway product for the current blank already exists in storage with the
 * configured status. On YES it resolves the booking file that holds the product and puts the
 * product and its reservation into the context. On NO it falls back to the default booking file
 * and records that file's uid in the set of files to save. Either way the chosen file is added to
 * the shared set of booking files and stored as BOOKING_FILE. configure must run before
 * getRoutingKey, because the search depends on the status it sets.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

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
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestBlank;
import com.evtavan.xtrip.server.ibus.IbusConfigurationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CorteosRestRailwayProductExistsKeyProvider extends BaseRoutingKeyProvider {

    /**
     * Set only by configure, from the mandatory STATUS parameter. ProductStatus.valueOf throws
     * IllegalArgumentException for a name that is not a constant.
     */
    private ProductStatus status;

    /**
     * Конфигурирует компонент.
     *
     * @param parameters параметры
     */
    @Override
    public void configure(Map<String, String> parameters) {
        status = ProductStatus.valueOf(IbusConfigurationHelper.getMandatoryParameter(parameters, "STATUS"));
    }

    /**
     * Вызывает провайдер ключей маршрутизации.
     *
     * @param ctx контекст сообщения
     * @return ключи маршрутизации
     * @throws java.lang.Exception ошибка
     */
    @SuppressWarnings("Duplicates")
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = (CorteosRestReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestBlank blank = (CorteosRestBlank) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_BLANK);
        EntityContainer<BookingFile> defaultBookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.DEFAULT_BOOKING_FILE);
        Set<EntityContainer<BookingFile>> bookingFiles = (Set<EntityContainer<BookingFile>>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        List<NamedLock> locks = (List<NamedLock>) ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);

        RailwayProductIndex productIndex = searchExistProduct(blank, simpleReserve);
        EntityContainer<BookingFile> bfContainer;
        String result;
        if (productIndex != null) {
            // Resolves the booking file for the found index from the known files, the held locks
            // and the default file.
            bfContainer = CorteosOrderHelper.resolveBookingFile(productIndex, bookingFiles, locks, defaultBookingFile);
            // The product's own reservation is published under RESERVATION, so later readers of
            // that key see the product's reservation.
            RailwayProduct product = CorteosOrderHelper.findProduct(productIndex, bfContainer, RailwayProduct.class);
            ctx.putObject(IbusCorteosContextKeys.RESERVATION, product.getReservation());
            ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
            result = "YES";
        } else {
            bfContainer = defaultBookingFile;
            // Only the default file is marked, by its uid, since no existing product was found.
            Set<String> needSave = (Set<String>) ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(defaultBookingFile.getUid());
            result = "NO";
        }
        // Both routes add the chosen file to the shared set; being a Set, it keeps no duplicate by
        // equals.
        bookingFiles.add(bfContainer);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILE, bfContainer);
        return result;
    }

    /**
     * Searches by the ticket number as system number, the configured status, and any ticket type
     * except CORRECTION. When the reserve has a creation date D, it also requires an issue date
     * from D minus one year to D plus one year, both ends included; with no creation date that
     * filter is left out. Only the first hit is returned, and the caller treats null as no
     * product.
     */
    private RailwayProductIndex searchExistProduct(CorteosRestBlank blank, CorteosRestReserve simpleReserve) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), blank.getTicket()));
        if (simpleReserve.getCreated() != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.ge(RailwayProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(simpleReserve.getCreated(), -1)));
            query.getCriteria().getCriterions().add(SearchCriterion.le(RailwayProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(simpleReserve.getCreated(), 1)));
        }
        query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), status));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(RailwayProductIndex.Property.ticketType.name(), TicketType.CORRECTION));
        return CollectionUtil.head(EntityStorage.get().search(RailwayProductIndex.class, query).getData());
    }

}
