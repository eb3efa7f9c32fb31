/*
 * Registers the stock blanks listed in a stock order, undoes that registration, and edits single
 * blanks, returning localized messages instead of throwing for business errors. registerBlanks
 * checks edit and create rights, validates the order through canRegisterBlanks, stamps a
 * registration date, then handles each order item by order type: vendor items create new blanks,
 * while transfer items move existing blanks between profiles and may bind them to sold products
 * found by their SCN. Binding goes through the per-product stock control handlers from
 * ServerHandlersRegistry, which supply statuses, SCNs, numbers and dates, and it fills each
 * blank's order and product log items. unregisterBlanks reverses a registration once no registered
 * order lists this one as related, and changeBlankProperties edits the status, validator and date
 * of one blank under stricter rules for blanks bound to a booking.
 */
package com.evtavan.xtrip.server.model.stockcontrol;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.restriction.resource.ModelRestrictionEntityResources;
import com.evtavan.xtrip.common.model.stockcontrol.BlankOrderLogItem;
import com.evtavan.xtrip.common.model.stockcontrol.BlankProductLogItem;
import com.evtavan.xtrip.common.model.stockcontrol.OrderItem;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlank;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlankIndex;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrderIndex;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrderStatus;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrderType;
import com.evtavan.xtrip.common.model.stockcontrol.UsageStatus;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourceOperations;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.StockControlProductHandler;
import com.evtavan.xtrip.server.model.helpers.ProductSearchResult;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterStockOrderHelper {

    private static final Logger log = LoggerFactory.getLogger(RegisterStockOrderHelper.class);

    @SuppressWarnings("unchecked")
    public static Set<Message> registerBlanks(EntityContainer<StockOrder> orderContainer) throws Exception {
        // LinkedHashSet keeps messages in the order they were added, which is the order the caller
        // sees them.
        Set<Message> result = new LinkedHashSet<Message>();
        RestrictionResourceProxy proxy = RestrictionsHelper.buildProxies(orderContainer,
                ModelRestrictionEntityResources.ENTITY_STOCK_ORDER.getId())
                .get(orderContainer.getEntity().getUid());

        boolean granted = AclHelper.isGranted(proxy, ModelRestrictionEntityResources.ENTITY_STOCK_ORDER.getId(),
                UserData.get().getCurrentUser(), StandardRestrictionResourceOperations.EDIT.getId(),
                Collections.emptyList());
        if (!granted) {
            addMessage(result, MessageType.ERROR, Messages.RegisterStockOrderHelper_noRightChange, null,
                    orderContainer.toReference());
            return result;
        }
        granted = AclHelper.isGranted(null, ModelRestrictionEntityResources.ENTITY_STOCK_BLANK.getId(),
                UserData.get().getCurrentUser(), StandardRestrictionResourceOperations.CREATE.getId(),
                Collections.emptyList());
        if (!granted) {
            addMessage(result, MessageType.ERROR, Messages.RegisterStockOrderHelper_noRightChange, null,
                    StockBlank.class.getName());
            return result;
        }
        if (!canRegisterBlanks(orderContainer, result))
            return result;
        StockOrder order = orderContainer.getEntity();
        // The date is set before any item is processed so that created blanks, log items and
        // product searches all use the same value; an existing date is kept.
        if (order.getRegistrationDate() == null) {
            order.setRegistrationDate(new Date());
        }
        try {
            int count = 0;
            // Order types other than VENDOR and TRANSFER already fail canRegisterBlanks, so only
            // these two cases are reached.
            switch (order.getType()) {
            case VENDOR:
                for (OrderItem item : order.getItems()) {
                    count += registerVendorBlanks(item, orderContainer, result);
                }
                break;

            case TRANSFER:
                for (OrderItem item : order.getItems()) {
                    count += registerTransferBlanks(item, orderContainer, result);
                }
                break;
            }
            // Example: ten transfer numbers where three fail lookup give a count of 7 and status
            // REGISTERED; if all ten fail, the status stays unchanged.
            if (count > 0) {
                order.setStatus(StockOrderStatus.REGISTERED);
            }
            // The order is saved whenever no exception occurs, so the registration date persists
            // even when nothing was registered.
            EntityStorage.get().save(orderContainer, true);
            // The success message reports the total count even when it is zero.
            addMessage(result, MessageType.MESSAGE, "StockControlDao_BlanksRegistered", null, String.valueOf(count));
        } catch (Exception e) {
            addMessage(result, MessageType.ERROR, "StockControlDao_OrderRegisterError", e);
        }
        return result;
    }

    /**
     * Moves each blank in the item's number range from the sender to the receiver and returns how
     * many were moved; numbers rejected by isBlankAcceptedToTransfer are skipped with a message. A
     * blank whose supplier organization is the receiver leaves stock as RETURN with no location;
     * any other blank takes the receiver as its location. Blanks handed to a Person or SalesPoint
     * are bound to a matching product, and each touched booking file is saved once after the loop.
     * The blanks' earlier orders are merged into this order's related orders, which
     * unregisterBlanks later checks.
     */
    private static int registerTransferBlanks(OrderItem item, EntityContainer<StockOrder> orderContainer,
            Set<Message> messages) throws Exception {
        Set<EntityReference<StockOrder>> relatedOrders = new LinkedHashSet<EntityReference<StockOrder>>();
        StockOrder order = orderContainer.getEntity();
        int result = 0;
        // A HashSet so that a booking reached by several blanks is saved only once.
        Set<EntityReference<BookingFile>> bookings = new HashSet<EntityReference<BookingFile>>();
        for (int i = 0; i < item.getBlanksCount(); i++) {
            // Numbers come from the first number plus offset i via FormattedNumberUtil.add, so a
            // count of 3 covers the first number and the next two.
            String blankNumber = FormattedNumberUtil.add(item.getFirstBlankNumber(), i);
            EntityReference<StockBlank> blankReference = isBlankAcceptedToTransfer(blankNumber, item, orderContainer,
                    messages);
            if (blankReference != null) {
                EntityContainer<StockBlank> blankContainer = EntityStorage.get().resolve(blankReference);
                StockBlank blank = blankContainer.getEntity();
                // Orders the blank took part in before this one become related orders of this
                // order.
                relatedOrders.addAll(blank.getOrders());
                if (receiverIsSupplier(blank.getSupplier(), orderContainer.getEntity().getReceiver(), messages)) {
                    // A returned blank no longer has a location, and the registration date records
                    // when the return happened.
                    blank.setCurrentLocation(null);
                    blank.setOperationDate(order.getRegistrationDate());
                    blank.setUsageStatus(UsageStatus.RETURN);
                } else
                    blank.setCurrentLocation(order.getReceiver());
                blank.getOrders().add(orderContainer.toReference());
                // Any reservation ends once the blank is moved.
                blank.setReserved(false);
                if (order.getReceiver() != null) {
                    // Only person or sales point receivers trigger product binding; transfers to
                    // organizations just move the blank.
                    String clsName = order.getReceiver().getType().getName();
                    if (Person.class.getName().equals(clsName)
                            || SalesPoint.class.getName().equals(clsName)) {
                        EntityReference<BookingFile> booking = bindToProduct(blank, order, messages);
                        if (booking != null) {
                            bookings.add(booking);
                        }
                    }
                }
                addOrderLogItem(blank, orderContainer);
                EntityStorage.get().save(blankContainer, false);
                result++;
            }
        }
        // Bookings that resolve to null are skipped rather than saved.
        for (EntityReference<BookingFile> booking : bookings) {
            EntityContainer<BookingFile> container = EntityStorage.get().resolve(booking);
            if (container == null) {
                continue;
            }
            EntityStorage.get().save(container, false);
        }
        // Existing related orders stay first, new ones are appended without duplicates, and the
        // list is then replaced in place.
        Set<EntityReference<StockOrder>> oldOrders = new LinkedHashSet<EntityReference<StockOrder>>(order.getRelatedOrders());
        oldOrders.addAll(relatedOrders);
        order.getRelatedOrders().clear();
        order.getRelatedOrders().addAll(oldOrders);
        return result;
    }

    /**
     * True only when both references point to Organization profiles with the same uid; any null or
     * non-organization reference yields false.
     */
    private static boolean receiverIsSupplier(EntityReference<? extends BaseProfile> supplier,
            EntityReference<? extends BaseProfile> receiver, Set<Message> messages) throws Exception {
        if (supplier == null || !Organization.class.equals(supplier.getType())) {
            return false;
        }
        if (receiver == null || !Organization.class.equals(receiver.getType())) {
            return false;
        }
        return receiver.getUid().equals(supplier.getUid());
    }

    /**
     * Looks for a product that used this blank number, trying statuses EXCHANGE, REFUND, VOID and
     * then SELL and taking the first hit, so a later-stage product wins over the original sale. A
     * non-unique hit still proceeds but adds a warning. Returns the booking reference only when
     * updateFromProduct actually bound the blank; null means the blank stays unbound.
     */
    private static EntityReference<BookingFile> bindToProduct(StockBlank result, StockOrder order, Set<Message> messages)
            throws Exception {
        String blankNumber = result.getNumber();
        // products are searched within one year (365 days, in milliseconds) of the registration date
        ProductSearchResult searchResult = findProductByScnAndDate(blankNumber, order.getRegistrationDate(),
                31536000000L, ProductStatus.EXCHANGE);
        if (searchResult == null)
            searchResult = findProductByScnAndDate(blankNumber, order.getRegistrationDate(),
                    31536000000L, ProductStatus.REFUND);
        if (searchResult == null)
            searchResult = findProductByScnAndDate(blankNumber, order.getRegistrationDate(),
                    31536000000L, ProductStatus.VOID);
        if (searchResult == null)
            searchResult = findProductByScnAndDate(blankNumber, order.getRegistrationDate(),
                    31536000000L, ProductStatus.SELL);
        if (searchResult != null) {
            if (!searchResult.isUnique()) {
                addMessage(messages, MessageType.WARNING, "StockControlDao_FewProductsFound", null, blankNumber);
            }
            if (updateFromProduct(searchResult.getContainer(), searchResult.getProduct(), result, messages)) {
                return searchResult.getContainer().toReference();
            }
        }
        return null;
    }

    /**
     * Asks each stock control handler in registry order and returns the first non-null result, or
     * null when no handler finds a product.
     */
    private static ProductSearchResult findProductByScnAndDate(String blankNumber, Date registrationDate, long treshold,
            ProductStatus exchange) throws Exception {
        for (StockControlProductHandler<?, ?, ?> handler : Environment.getPublished(ServerHandlersRegistry.class)
                .getAllStockControlHandlers()) {
            ProductSearchResult res = handler.findProductByScnAndDate(blankNumber, registrationDate, treshold, exchange);
            if (res != null) {
                return res;
            }
        }
        return null;
    }

    /**
     * Reuses the blank's last order log item when isSame matches, so the same order updates that
     * entry instead of appending; otherwise appends a new item. The recorded location is the
     * blank's current location, so callers must set that location before calling.
     */
    private static void addOrderLogItem(StockBlank blank, EntityContainer<StockOrder> orderContainer) {
        BlankOrderLogItem logItem = (!blank.getOrderLogItems().isEmpty() ? blank.getOrderLogItems().get(
                blank.getOrderLogItems().size() - 1) : null);
        if (logItem == null || !isSame(logItem, orderContainer)) {
            logItem = new BlankOrderLogItem();
            blank.getOrderLogItems().add(logItem);
        }
        logItem.setOrder(orderContainer.toReference());
        logItem.setOrderType(orderContainer.getEntity().getType());
        logItem.setOperationDate(orderContainer.getEntity().getRegistrationDate());
        logItem.setBlankLocation(blank.getCurrentLocation());
    }

    /**
     * A log item with no order passes the order check. The item must also carry an operation date
     * equal to the order's creation date, compared with MiscUtil.compare, while addOrderLogItem
     * stores the registration date, so reuse happens only when those two dates coincide.
     */
    private static boolean isSame(BlankOrderLogItem logItem, EntityContainer<StockOrder> orderContainer) {
        if (logItem.getOrder() != null && !logItem.getOrder().equals(orderContainer.toReference())) {
            return false;
        }
        if (MiscUtil.compare(logItem.getOperationDate(), orderContainer.getEntity().getCreated()) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Creates a blank for each number in the item's range unless a blank with the same owner,
     * number and type already exists, and returns the number created. A failed lookup skips that
     * number with an error message instead of aborting the whole item.
     */
    private static int registerVendorBlanks(OrderItem item, EntityContainer<StockOrder> orderContainer,
            Set<Message> messages) throws Exception {
        int result = 0;
        for (int i = 0; i < item.getBlanksCount(); i++) {
            String blankNumber = FormattedNumberUtil.add(item.getFirstBlankNumber(), i);
            try {
                // Existing blanks are skipped silently; only blanks in NEW, SELL or VOID status
                // count as existing, see countBlanks.
                if (countBlanks(item.getOwner(), blankNumber, item.getBlankType().getCode()) > 0) {
                    continue;
                }
            } catch (Exception e) {
                addMessage(messages, MessageType.ERROR, "StockControlDao_SearchBlankInStockError", e, blankNumber);
                continue;
            }
            createBlank(blankNumber, item, orderContainer, messages);
            result++;
        }
        return result;
    }

    /**
     * Builds and saves a new StockBlank container whose creation and modification stamps share one
     * instant and the storage user. It copies location, stock holder and supplier from the order,
     * and owner, destination, type and tariff from the item. The blank starts as NEW, records this
     * order as both its reservation order and its first order, and gets an order log item before
     * the save.
     */
    private static void createBlank(String blankNumber, OrderItem item, EntityContainer<StockOrder> orderContainer,
            Set<Message> messages) throws Exception {
        EntityContainer<StockBlank> container = new EntityContainer<StockBlank>(StockBlank.class);
        String user = LogicalStorage.get().getUser();
        Date createDate = new Date();
        container.setCreated(createDate);
        container.setCreatedBy(user);
        container.setModified(createDate);
        container.setModifiedBy(user);
        container.getVersionInfo().setDataSource("create-stock-blank");
        StockOrder order = orderContainer.getEntity();
        StockBlank result = container.getEntity();
        result.setNumber(blankNumber);
        result.setCurrentLocation(order.getReceiver());
        result.setOwner(item.getOwner());
        result.setStockHolder(order.getStockHolder());
        result.setDestination(item.getDestination());
        result.setSupplier(order.getSupplier());
        result.setType(item.getBlankType());
        result.setTariffType(item.getTariffType());
        result.setRegistrationDate(order.getRegistrationDate());
        result.setReservationOrder(orderContainer.toReference());
        result.getOrders().add(orderContainer.toReference());
        result.setUsageStatus(UsageStatus.NEW);
        addOrderLogItem(result, orderContainer);
        EntityStorage.get().save(container, true);
    }

    /**
     * Binds the blank only when the blank exists, has a number and is NEW or SELL, the product has
     * SCNs, its ticket type is none of EXTERNAL, FAKE, CORRECTION or NOT_OWN, and the blank number
     * equals one of the product's SCNs. On success it copies validator, product uid, product
     * number and booking onto the blank, updates its usage status and writes product log items.
     * Returns whether binding happened.
     */
    @SuppressWarnings("unchecked")
    private static <P extends BaseProduct> boolean updateFromProduct(EntityContainer<BookingFile> bookingContainer, P product,
            StockBlank blank, Set<Message> messages) {
        if (product == null) {
            return false;
        }
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler((Class<P>) product.getClass());
        if (blank == null || handler.getSCNs(product).isEmpty() || TextUtil.isBlank(blank.getNumber())
                || (blank.getUsageStatus() != UsageStatus.NEW && blank.getUsageStatus() != UsageStatus.SELL)
                || handler.getTicketType(product) == TicketType.EXTERNAL || handler.getTicketType(product) == TicketType.FAKE
                || handler.getTicketType(product) == TicketType.CORRECTION
                || handler.getTicketType(product) == TicketType.NOT_OWN) {
            return false;
        }
        boolean ok = false;
        for (String scn : handler.getSCNs(product)) {
            if (blank.getNumber().equals(scn)) {
                ok = true;
                break;
            }
        }
        if (!ok) {
            return false;
        }
        blank.setValidatorCode(handler.getValidator(product));
        blank.setProductUid(product.getUid());
        blank.setProductNumber(buildProductNumber(product, blank.getNumber()));
        blank.setBookingFile(bookingContainer.toReference());
        changeBlankUsageStatus(blank, product);
        // When the product replaces a sold previous product, the previous sale is logged first, so
        // the log runs from the sale to the current product.
        if (handler.getPreviousProduct(product) != null
                && handler.getStatus(handler.getPreviousProduct(product)) == ProductStatus.SELL) {
            registerProductLogItem(bookingContainer, handler.getPreviousProduct(product), blank, messages);
        }
        registerProductLogItem(bookingContainer, product, blank, messages);
        return true;
    }

    /**
     * A product without conjunction tickets gets its bare system number. Otherwise the position of
     * this number among the product's SCNs, sorted as strings, is appended. Example: SCNs 125,
     * 123, 124 and number 124 sort to 123, 124, 125, giving the system number plus "/1"; a number
     * missing from the list gives "/0".
     */
    @SuppressWarnings("unchecked")
    public static <P extends BaseProduct> String buildProductNumber(P product, String number) {
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler((Class<P>) product.getClass());
        if (handler.getConjCount(product) == 0) {
            return handler.getSystemNumber(product);
        }
        ArrayList<String> lst = new ArrayList<String>(handler.getSCNs(product));
        Collections.sort(lst);
        int index = lst.indexOf(number);
        return handler.getSystemNumber(product) + "/" + (index >= 0 ? index : 0);
    }

    /**
     * SELL, REFUND and EXCHANGE products all mark the blank SELL with the date from
     * getOperationDate. VOID marks it VOID but keeps an existing operation date, so a voided sale
     * retains its sale date. Other product statuses leave the blank unchanged.
     */
    @SuppressWarnings("unchecked")
    public static <P extends BaseProduct> void changeBlankUsageStatus(StockBlank blank, P product) {
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler((Class<P>) product.getClass());
        switch (handler.getStatus(product)) {
        case SELL:
        case REFUND:
        case EXCHANGE:
            blank.setUsageStatus(UsageStatus.SELL);
            blank.setOperationDate(getOperationDate(product));
            break;
        case VOID:
            blank.setUsageStatus(UsageStatus.VOID);
            if (blank.getOperationDate() == null) {
                blank.setOperationDate(getOperationDate(product));
            }
            break;
        }
    }

    /**
     * Updates the blank's last product log item when isSame matches, otherwise appends a new one,
     * then points the item at the booking and refreshes it from the product. A null product
     * changes nothing.
     */
    public static <P extends BaseProduct> void registerProductLogItem(EntityContainer<BookingFile> bookingContainer, P product,
            StockBlank blank, Set<Message> messages) {
        if (product == null) {
            return;
        }
        BlankProductLogItem item = null;
        List<BlankProductLogItem> productLogItems = blank.getProductLogItems();
        if (!productLogItems.isEmpty()) {
            item = productLogItems.get(productLogItems.size() - 1);
        }
        if (item == null || !isSame(item, product)) {
            item = new BlankProductLogItem();
            productLogItems.add(item);
        }
        item.setBookingFile(bookingContainer.toReference());
        update(item, blank, product, messages);
    }

    /**
     * Fills the log item from the product through its handler. Ticket and blank numbers are
     * abbreviated with counts: a system number with 2 conjunction tickets becomes "number / 2",
     * and SCNs A, B, C become "A / 2", taking the first SCN in the handler's order without
     * sorting. A product with no SCNs leaves the blank number null.
     */
    @SuppressWarnings("unchecked")
    private static <P extends BaseProduct> void update(BlankProductLogItem item, StockBlank blank, P product,
            Set<Message> messages) {
        if (item == null) {
            return;
        }
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler((Class<P>) product.getClass());
        item.setProductUid(product.getUid());
        item.setProductStatus(handler.getStatus(product));
        item.setOperationDate(handler.getIssueDate(product));
        item.setProductTitle(BookingHelper.generateProductName(product));

        String ticketNumber = handler.getSystemNumber(product);
        if (handler.getConjCount(product) > 0) {
            ticketNumber += " / " + handler.getConjCount(product);
        }
        item.setTicketNumber(ticketNumber);
        item.setBlankLocation(handler.getSubagency(product));
        item.setTraveller(handler.getTraveller(product) != null ? handler.getTraveller(product).getName() : null);
        String scns = !handler.getSCNs(product).isEmpty() ? handler.getSCNs(product).get(0) : null;
        if (handler.getSCNs(product).size() > 1) {
            scns += " / " + (handler.getSCNs(product).size() - 1);
        }
        item.setBlankNumber(scns);
    }

    /**
     * The same product uid is required. Equal statuses then match, and SELL against VOID also
     * matches in either direction, so voiding a sale overwrites its log entry instead of adding
     * one.
     */
    @SuppressWarnings("unchecked")
    private static <P extends BaseProduct> boolean isSame(BlankProductLogItem item, P product) {
        if (!item.getProductUid().equals(product.getUid())) {
            return false;
        }
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = Environment.getPublished(ServerHandlersRegistry.class)
                .findStockControlHandler((Class<P>) product.getClass());
        if (item.getProductStatus() == ProductStatus.SELL && handler.getStatus(product) == ProductStatus.VOID) {
            return true;
        }
        if (item.getProductStatus() == ProductStatus.VOID && handler.getStatus(product) == ProductStatus.SELL) {
            return true;
        }
        if (item.getProductStatus() != handler.getStatus(product)) {
            return false;
        }
        return true;
    }

    /**
     * Validates the order before any blank is touched and stops at the first problem. Every order
     * needs NEW status, at least one item, a number, a creation date and a receiver. Vendor orders
     * also need a supplier and a stock holder, and each item needs one shared tariff type, an
     * owner, a positive count, a first number and a blank type. Transfer orders need a sender, and
     * each item needs an owner, a positive count and a first number. Any other order type is
     * rejected without a message.
     */
    private static boolean canRegisterBlanks(EntityContainer<StockOrder> orderContainer, Set<Message> messages)
            throws Exception {
        if (orderContainer == null) {
            addMessage(messages, MessageType.ERROR, "StockControlDao_OrderContainerIsNull", null);
            return false;
        }
        StockOrder order = orderContainer.getEntity();
        List<OrderItem> allItems = order.getItems();
        if (order.getStatus() != StockOrderStatus.NEW) {
            addMessage(messages, MessageType.ERROR, "StockControlDao_NotNewStatus", null);
            return false;
        }
        if (allItems.isEmpty()) {
            addMessage(messages, MessageType.ERROR, "StockControlDao_ItemsEmpty", null);
            return false;
        }
        if (TextUtil.isBlank(order.getNumber())) {
            addMessage(messages, MessageType.ERROR, "StockControlDao_NoNumber", null);
            return false;
        }
        if (order.getCreated() == null) {
            addMessage(messages, MessageType.ERROR, "StockControlDao_NoCreateDate", null);
            return false;
        }
        if (order.getReceiver() == null) {
            addMessage(messages, MessageType.ERROR, "StockControlDao_NoReciever", null);
            return false;
        }
        switch (order.getType()) {
        case VENDOR:
            if (order.getSupplier() == null) {
                addMessage(messages, MessageType.ERROR, "StockControlDao_NoSupplier", null);
                return false;
            }
            if (order.getStockHolder() == null) {
                addMessage(messages, MessageType.ERROR, "StockControlDao_NoStockHolder", null);
                return false;
            }
            TariffType transpType = null;
            for (OrderItem item : allItems) {
                if (transpType == null) {
                    transpType = item.getTariffType();
                } else if (!transpType.equals(item.getTariffType())) {
                    // items with different tariff types are rejected
                    if (order.getSupplier() == null) {
                        addMessage(messages, MessageType.ERROR, "StockControlDao_DifferentTariffTypes", null);
                        return false;
                    }
                    return false;
                }
                if (item.getOwner() == null) {
                    addMessage(messages, MessageType.ERROR, "StockControlDao_NoOwner", null, item.getFirstBlankNumber(),
                            item.getLastBlankNumber());
                    return false;
                }
                if (item.getBlanksCount() <= 0l) {
                    addMessage(messages, MessageType.ERROR, "StockControlDao_NoBlanks", null, item.getFirstBlankNumber(),
                            item.getLastBlankNumber());
                    return false;
                }
                if (TextUtil.isBlank(item.getFirstBlankNumber())) {
                    addMessage(messages, MessageType.ERROR, "StockControlDao_NoFirstBlank", null, item.getFirstBlankNumber(),
                            item.getLastBlankNumber());
                    return false;
                }
                if (item.getBlankType() == null) {
                    addMessage(messages, MessageType.ERROR, "StockControlDao_NoBlankType", null, item.getFirstBlankNumber(),
                            item.getLastBlankNumber());
                    return false;
                }
            }
            break;

        case TRANSFER:
            if (order.getSender() == null) {
                addMessage(messages, MessageType.ERROR, "StockControlDao_NoSender", null);
                return false;
            }
            for (OrderItem item : allItems) {
                if (item.getOwner() == null) {
                    addMessage(messages, MessageType.ERROR, "StockControlDao_NoOwner", null, item.getFirstBlankNumber(),
                            item.getLastBlankNumber());
                    return false;
                }
                if (item.getBlanksCount() <= 0l) {
                    addMessage(messages, MessageType.ERROR, "StockControlDao_NoBlanks", null, item.getFirstBlankNumber(),
                            item.getLastBlankNumber());
                    return false;
                }
                if (TextUtil.isBlank(item.getFirstBlankNumber())) {
                    addMessage(messages, MessageType.ERROR, "StockControlDao_NoFirstBlank", null, item.getFirstBlankNumber(),
                            item.getLastBlankNumber());
                    return false;
                }
            }
            break;

        default:
            return false;
        }
        return true;
    }

    /**
     * Finds the single blank with this owner and number whose status is anything but RETURN, since
     * the NEW branch and the not-NEW-and-not-RETURN branch together cover every other status.
     * Returns the blank's source reference when it may move. No match or several matches reject
     * the number, as does a current location other than the order's sender. Any exception becomes
     * an error message naming the item's first blank number, and null is returned.
     */
    @SuppressWarnings("unchecked")
    private static EntityReference<StockBlank> isBlankAcceptedToTransfer(String blankNumber, OrderItem item,
            EntityContainer<StockOrder> orderContainer, Set<Message> messages) {
        try {
            EntityStorage es = EntityStorage.get();
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions()
                    .add(SearchCriterion.eq(StockBlankIndex.Property.owner.name(), item.getOwner().getUid()));
            query.getCriteria().getCriterions()
                    .add(SearchCriterion.eq(StockBlankIndex.Property.number.name(), blankNumber));
            query.getCriteria()
                    .getCriterions()
                    .add(SearchCriterion.or(
                            SearchCriterion.eq(StockBlankIndex.Property.usageStatus.name(), UsageStatus.NEW),
                            SearchCriterion.and(
                                    SearchCriterion.ne(StockBlankIndex.Property.usageStatus.name(), UsageStatus.NEW),
                                    SearchCriterion.ne(StockBlankIndex.Property.usageStatus.name(), UsageStatus.RETURN))));
            List<StockBlankIndex> data = es.search(StockBlankIndex.class, query).getData();
            if (data.size() == 0) {
                addMessage(messages, MessageType.ERROR, "StockControlDao_BlankNotFound", null, blankNumber);
                return null;
            }
            if (data.size() > 1) {
                addMessage(messages, MessageType.ERROR, "StockControlDao_FewBlanksFound", null, blankNumber);
                return null;
            }
            StockBlankIndex blankIndex = data.get(0);
            EntityReference<? extends BaseProfile> currentLocation = blankIndex.getCurrentLocation();
            if (currentLocation == null || !currentLocation.equals(orderContainer.getEntity().getSender())) {

                addMessage(messages, MessageType.ERROR, "StockControlDao_WrongCurrentLocation", null, blankNumber,
                        currentLocation != null ? currentLocation.toString() : null);
                return null;
            }
            // A blank going back to its supplier must also sit with its own stock holder and still
            // be NEW.
            if (receiverIsSupplier(blankIndex.getSupplier(), orderContainer.getEntity().getReceiver(), messages)) {
                if (!blankIndex.getStockHolder().getUid().equals(blankIndex.getCurrentLocation().getUid())) {
                    addMessage(
                            messages,
                            MessageType.ERROR,
                            String.format(
                                    "Бланк №%s. Текущее местоположение бланка отличается от держателя стока бланка. Операция запрещена",
                                    blankIndex.getNumber()), null, blankNumber);
                    return null;
                }
                if (blankIndex.getUsageStatus() != UsageStatus.NEW) {
                    addMessage(messages, MessageType.ERROR,
                            "Статус бланка не \"Новый\". Операция запрещена", null, blankNumber);
                    return null;
                }
            }
            return blankIndex.getSource();
        } catch (Exception e) {
            addMessage(messages, MessageType.ERROR, "StockControlDao_SearchBlankInStockError", e, item.getFirstBlankNumber());
            return null;
        }
    }

    /**
     * Counts matching blanks without loading them. A match needs the same owner uid, number and
     * type code and a NEW, SELL or VOID status, so blanks in RETURN, LOST, WRITTENOFF or any other
     * status do not block creating a new blank with that number.
     */
    private static int countBlanks(EntityReference<? extends BaseProfile> owner, String blankNumber, String blankTypeCode)
            throws Exception {
        EntityStorage es = EntityStorage.get();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(StockBlankIndex.Property.owner.name(), owner.getUid()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(StockBlankIndex.Property.number.name(), blankNumber));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(StockBlankIndex.Property.type.name(), blankTypeCode));
        query.getCriteria()
                .getCriterions()
                .add(SearchCriterion.or(
                        SearchCriterion.eq(StockBlankIndex.Property.usageStatus.name(), UsageStatus.NEW),
                        SearchCriterion.eq(StockBlankIndex.Property.usageStatus.name(), UsageStatus.SELL),
                        SearchCriterion.eq(StockBlankIndex.Property.usageStatus.name(), UsageStatus.VOID)));
        query.setResultMode(ResultMode.COUNT_ONLY);
        return es.search(StockBlankIndex.class, query).getTotalCount();
    }

    /**
     * Adds to the caller's set; with a LinkedHashSet the insertion order is the display order.
     */
    private static void addMessage(Set<Message> messages, MessageType messageType, String key, Exception e,
            Object... parameters) {
        messages.add(createMessage(messageType, key, e, parameters));
    }

    /**
     * The key and parameters go to L10nResourcesManager to build the localized text. When an
     * exception is given, its full stack trace becomes the message details.
     */
    public static Message createMessage(MessageType messageType, String key, Exception e, Object... parameters) {
        Message result = new Message();
        result.setType(messageType);
        result.setMessage(L10nResourcesManager.createL10nMessage(key, parameters));
        if (e != null) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            result.setDetails(writer.toString());
        }
        return result;
    }

    /**
     * Reverses registerBlanks and returns null on success or a single error message. It refuses
     * orders still in NEW status, and orders listed as related by any REGISTERED order, because
     * such an order later moved the same blanks. Each blank listing this order needs delete
     * rights. Vendor blanks are deleted outright, while transferred blanks lose this order's log
     * item, go back to the sender's location, and change from RETURN to NEW. Finally the order
     * goes back to NEW.
     */
    public static Message unregisterBlanks(EntityContainer<StockOrder> orderContainer) throws Exception {
        if (orderContainer == null) {
            return createMessage(MessageType.ERROR, "StockControlDao_OrderContainerIsNull", null);
        }
        RestrictionResourceProxy proxy = RestrictionsHelper.buildProxies(orderContainer,
                ModelRestrictionEntityResources.ENTITY_STOCK_ORDER.getId())
                .get(orderContainer.getEntity().getUid());

        boolean granted = AclHelper.isGranted(proxy, ModelRestrictionEntityResources.ENTITY_STOCK_ORDER.getId(),
                UserData.get().getCurrentUser(), StandardRestrictionResourceOperations.EDIT.getId(),
                Collections.emptyList());
        if (!granted) {
            return createMessage(MessageType.ERROR, Messages.RegisterStockOrderHelper_noRightChange, null,
                    orderContainer.toReference());
        }
        StockOrder order = orderContainer.getEntity();
        if (order.getStatus() == StockOrderStatus.NEW) {
            return createMessage(MessageType.ERROR, "StockControlDao_NewStatus", null);
        }
        // Counts registered orders whose related orders contain this order's uid; for example, one
        // later transfer of these blanks gives 1 and blocks the undo.
        SearchQuery query = new SearchQuery();
        query.setResultMode(ResultMode.COUNT_ONLY);
        query.getCriteria()
                .getCriterions()
                .add(SearchCriterion.contains(StockOrderIndex.Property.relatedOrders.name(), orderContainer.getUid()));
        query.getCriteria()
                .getCriterions()
                .add(SearchCriterion.eq(StockOrderIndex.Property.status.name(), StockOrderStatus.REGISTERED));
        int totalCount = EntityStorage.get().search(StockOrderIndex.class, query).getTotalCount();
        if (totalCount > 0) {
            return createMessage(MessageType.ERROR, "StockControlDao_hasRelatedOrders", null, String.valueOf(totalCount));
        }
        EntityStorage es = EntityStorage.get();
        SearchQuery query1 = new SearchQuery();
        query1.getCriteria().getCriterions()
                .add(SearchCriterion.contains(StockBlankIndex.Property.orders.name(), orderContainer.getUid()));
        for (StockBlankIndex index : es.search(StockBlankIndex.class, query1).getData()) {
            EntityContainer<StockBlank> container = es.resolve(index.getSource());
            StockBlank stockBlank = container.getEntity();
            proxy = RestrictionsHelper.buildProxies(container, ModelRestrictionEntityResources.ENTITY_STOCK_BLANK.getId())
                    .get(stockBlank.getUid());
            granted = AclHelper.isGranted(proxy, ModelRestrictionEntityResources.ENTITY_STOCK_BLANK.getId(),
                    UserData.get().getCurrentUser(), StandardRestrictionResourceOperations.DELETE.getId(),
                    Collections.emptyList());
            if (!granted) {
                return createMessage(MessageType.ERROR, Messages.RegisterStockOrderHelper_noRightDelete, null,
                        StockBlank.class.getName());
            }
            stockBlank.getOrders().remove(orderContainer.toReference());
            if (order.getType() == StockOrderType.VENDOR) {
                es.delete(container);
            } else {
                // Only the first log item that refers to this order is removed.
                BlankOrderLogItem item = null;
                for (BlankOrderLogItem li : stockBlank.getOrderLogItems()) {
                    if (li.getOrder() != null && li.getOrder().equals(orderContainer.toReference())) {
                        item = li;
                        break;
                    }
                }
                if (item != null) {
                    stockBlank.getOrderLogItems().remove(item);
                }
                stockBlank.setCurrentLocation(order.getSender());
                // A blank returned to its supplier had its location cleared; it now gets the
                // sender location back and NEW status without a date.
                if (stockBlank.getUsageStatus() == UsageStatus.RETURN) {
                    stockBlank.setOperationDate(null);
                    stockBlank.setUsageStatus(UsageStatus.NEW);
                }
                es.save(container, false);
            }
        }
        order.setStatus(StockOrderStatus.NEW);
        es.save(orderContainer, false);
        return null;
    }

    /**
     * Returns null both when nothing is asked to change and on success. For a blank bound to a
     * booking, a status change is allowed only from SELL or VOID to LOCKED, WRITTENOFF, LOST or
     * RETURN; that change clears the operation date and has the booking resaved afterwards. Any
     * other status change, or replacing a non-blank validator with a different one, is refused.
     * Example: a bound SELL blank set to LOST with a date keeps that date, since the given date is
     * applied after the clearing.
     */
    public static Message changeBlankProperties(EntityContainer<StockBlank> data, Date date, UsageStatus usageStatus,
            String validator) throws Exception {
        if (usageStatus == null && TextUtil.isBlank(validator)) {
            return null;
        }
        if (data == null) {
            return createMessage(MessageType.ERROR, "StockControlDao_BlankContainerIsNull", null);
        }
        RestrictionResourceProxy proxy = RestrictionsHelper.buildProxies(data,
                ModelRestrictionEntityResources.ENTITY_STOCK_BLANK.getId())
                .get(data.getEntity().getUid());
        boolean granted = AclHelper.isGranted(proxy, ModelRestrictionEntityResources.ENTITY_STOCK_BLANK.getId(),
                UserData.get().getCurrentUser(), StandardRestrictionResourceOperations.EDIT.getId(),
                Collections.emptyList());
        if (!granted) {
            return createMessage(MessageType.ERROR, Messages.RegisterStockOrderHelper_noRightChange, null,
                    data.toReference());
        }
        EntityStorage es = EntityStorage.get();
        EntityReference<BookingFile> booking = null;
        StockBlank stockBlank = data.getEntity();
        EntityReference<BookingFile> bookingFile = stockBlank.getBookingFile();
        UsageStatus oldStatus = stockBlank.getUsageStatus();
        String oldValidator = stockBlank.getValidatorCode();
        if (bookingFile != null) {
            if (usageStatus != null && usageStatus != oldStatus) {
                if ((oldStatus == UsageStatus.SELL || oldStatus == UsageStatus.VOID)
                        && (usageStatus == UsageStatus.LOCKED || usageStatus == UsageStatus.WRITTENOFF
                                || usageStatus == UsageStatus.LOST || usageStatus == UsageStatus.RETURN)) {
                    booking = bookingFile;
                    stockBlank.setOperationDate(null);
                } else {
                    return createMessage(MessageType.ERROR, "StockControlDao_UnableToChangeBindedBlank", null, stockBlank.toString(),
                            bookingFile.toString());
                }
            }
            if (!TextUtil.isBlank(oldValidator) && !TextUtil.isBlank(validator)
                    && !TextUtil.isSame(validator, oldValidator)) {
                return createMessage(MessageType.ERROR, "StockControlDao_UnableToChangeBindedBlank", null, stockBlank.toString(),
                        bookingFile.toString());
            }
        }
        if (usageStatus != null) {
            stockBlank.setUsageStatus(usageStatus);
        }
        if (!TextUtil.isBlank(validator)) {
            stockBlank.setValidatorCode(validator);
        }
        // NEW always clears the date; any other status takes the given date only when that date is
        // not null.
        if (usageStatus == UsageStatus.NEW) {
            stockBlank.setOperationDate(null);
        } else if (date != null) {
            stockBlank.setOperationDate(date);
        }
        es.save(data, false);
        // The bound booking is saved after the blank, and a booking that no longer resolves is
        // skipped.
        if (booking != null) {
            EntityContainer<BookingFile> container1 = es.resolve(booking);
            if (container1 != null) {
                es.save(container1, false);
            }
        }
        return null;
    }

    /**
     * For a refund or exchange whose previous product is OWN or has no ticket type, the result is
     * the previous product's issue date, so the blank keeps the date of the original sale. Any
     * other product uses its own issue date.
     */
    @SuppressWarnings("unchecked")
    public static <P extends BaseProduct> Date getOperationDate(P product) {
        if (product == null) {
            return null;
        }
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler((Class<P>) product.getClass());
        if ((handler.getStatus(product) == ProductStatus.REFUND || handler.getStatus(product) == ProductStatus.EXCHANGE)
                && handler.getPreviousProduct(product) != null
                && (handler.getTicketType(handler.getPreviousProduct(product)) == null || handler.getTicketType(handler
                        .getPreviousProduct(product)) == TicketType.OWN)) {
            return handler.getIssueDate(handler.getPreviousProduct(product));
        } else {
            return handler.getIssueDate(product);
        }
    }

    /**
     * Applies the same refund or exchange rule as getOperationDate, but recursively, so a chain of
     * exchanges walks back until a product no longer qualifies. That product's date comes from its
     * first vendor form of payment, or is null when it has none.
     */
    @SuppressWarnings("unchecked")
    public static <P extends BaseProduct> Date getVendorPaymentDate(P product) {
        if (product == null) {
            return null;
        }

        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler((Class<P>) product.getClass());
        if ((handler.getStatus(product) == ProductStatus.REFUND || handler.getStatus(product) == ProductStatus.EXCHANGE)
                && handler.getPreviousProduct(product) != null
                && (handler.getTicketType(handler.getPreviousProduct(product)) == null || handler.getTicketType(handler
                        .getPreviousProduct(product)) == TicketType.OWN)) {
            return getVendorPaymentDate(handler.getPreviousProduct(product));
        } else {
            if (handler.getVendorFops(product).isEmpty()) {
                return null;
            } else {
                return handler.getOperationDate(handler.getVendorFops(product).get(0));
            }
        }
    }
}
