/*
 * Decides whether a ticket mask from a Corteos order matches an air product already in storage,
 * and routes the mask on that answer. getRoutingKey reads the mask and the booking file state that
 * earlier steps put in the context, then asks searchExistProduct for a matching product index. On
 * a hit it loads the product from the file that owns it and publishes the product and its
 * reservation. On a miss it falls back to the default booking file and queues that file for
 * saving. Either way the chosen file is published as BOOKING_FILE and added to BOOKING_FILES.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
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
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestMask;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Set;

/**
 * ключ маршрутизации для продукта: YES - продукт уже есть в БД (повторная загрузка), NO - продукта нет
 * записывает в контекст Reservation, Product
 * записывает в контекст BookingFile
 * дополняет набор файлов, для нового продукта помечает файл по умолчанию в NEED_SAVE
 * <p>
 * INPUT:
 * <p>
 * AVIA_MASK
 * DEFAULT_BOOKING_FILE
 * BOOKING_FILES
 * CORTEOS_BOOKING_FILES_LOCKS
 * NEED_SAVE
 * <p>
 * OUTPUT:
 * <p>
 * RESERVATION
 * PRODUCT
 * BOOKING_FILE
 * BOOKING_FILES
 * NEED_SAVE
 */
public class CorteosRestAviaProductExistsKeyProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosRestMask mask = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_MASK);
        EntityContainer<BookingFile> defaultBookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.DEFAULT_BOOKING_FILE);
        Set<EntityContainer<BookingFile>> bookingFiles = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        List<NamedLock> locks = ctx.getMandatoryObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);
        // Null here means either that no stored product matched, or that the mask had neither a
        // usable ticket number nor a ticketing date.
        ProductIndex productIndex = searchExistProduct(mask);
        EntityContainer<BookingFile> bfContainer;
        String result;
        if (productIndex != null) {
            // The index only identifies the product. The helper gets the loaded files, the locks
            // held on them and the default file, and returns the container from which findProduct
            // then takes the product itself.
            bfContainer = CorteosOrderHelper.resolveBookingFile((EntityIndex) productIndex, bookingFiles, locks, defaultBookingFile);
            Product product = CorteosOrderHelper.findProduct((EntityIndex) productIndex, bfContainer, Product.class);
            // RESERVATION and PRODUCT are filled only on the YES branch. The existing-product
            // processor requires both.
            ctx.putObject(IbusCorteosContextKeys.RESERVATION, product.getReservation());
            ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
            result = "YES";
        } else {
            // A new product goes into the default file, whose uid is added to NEED_SAVE. That key
            // is read only on this branch.
            bfContainer = defaultBookingFile;
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(defaultBookingFile.getUid());
            result = "NO";
        }
        // Adding the file on both branches makes the set cover every file that a mask of this
        // order was routed to.
        bookingFiles.add(bfContainer);
        ctx.putObject(IbusCorteosContextKeys.BOOKING_FILE, bfContainer);
        return result;
    }

    /**
     * находит проданный авиапродукт с заданным номером билета, авиакомпанией и датой выписки (в пределах года)
     */
    private ProductIndex searchExistProduct(CorteosRestMask mask) {
        SearchQuery query = new SearchQuery();
        // The first three characters of the ticket number are the validating carrier number and
        // the rest is the product number. For example, 5551234567890 gives 555 and 1234567890.
        // Numbers of three characters or fewer add no criteria.
        if (TextUtil.nonBlank(mask.getTicketNumber()) && mask.getTicketNumber().length() > 3) {
            String validatingCarrierNumber = (mask.getTicketNumber().substring(0, 3));
            String productNumber = mask.getTicketNumber().substring(3);
            // Products stored with no carrier number also match on carrier, so only the ticket
            // number has to agree for them.
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ProductIndex.Property.carrierNumber.name(), validatingCarrierNumber),
                    SearchCriterion.eq(ProductIndex.Property.carrierNumber.name(), null)));
            // contains tests the product number against the index's list of ticket numbers, so a
            // product that holds several numbers is found by any of them.
            query.getCriteria().getCriterions().add(SearchCriterion.contains(ProductIndex.Property.ticketNumbers.name(), productNumber));
        }
        if (mask.getTicketingDate() != null) {
            // Both bounds are inclusive, which gives a two-year window centred on the mask's
            // ticketing date.
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(mask.getTicketingDate(), -1)));
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(mask.getTicketingDate(), 1)));
        }
        // With no ticket number and no date there is nothing to identify a product by, so the
        // mask is treated as new. Otherwise these two filters are always applied.
        if (query.getCriteria().getCriterions().isEmpty()) {
            return null;
        }
        // Only products in SELL status whose ticket type is not CORRECTION count. A product with
        // the same number in any other status, or a correction, leads to NO.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.status.name(), ProductStatus.SELL));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ProductIndex.Property.ticketType.name(), TicketType.CORRECTION));
        // Only the first result is used. When several products fit, the one picked depends on the
        // order in which storage returns them.
        return CollectionUtil.head(EntityStorage.get().search(ProductIndex.class, query).getData());
    }
}
