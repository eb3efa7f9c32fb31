/*
 * Keeps stock blanks in step with the bookings, stock orders, blanks and e-ticket quotas that pass
 * through entity storage, reacting to each save and delete by entity type. When a booking is
 * saved, every product that has a stock-control handler has its SCNs matched against the blanks
 * already linked to that booking. The matched blanks are sorted into four groups (newly
 * registered, unlinked, relinked to another product, and refreshed), and the groups are applied
 * and saved in that order. Every blank that is linked or refreshed has its control status and
 * messages rebuilt by updateValidationMessages, and its errors are copied onto the product's
 * validation messages. Stock order saves reserve or release the blanks in the order's number
 * ranges, and quota saves reject a second quota with the same owner, holder and location.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.IndexType;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuota;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuotaIndex;
import com.evtavan.xtrip.common.model.stockcontrol.OrderItem;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlank;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlankControlStatus;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlankIndex;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrderIndex;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrderStatus;
import com.evtavan.xtrip.common.model.stockcontrol.UsageStatus;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.model.validation.ValidationMessageType;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.FormattedNumberUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.StockControlProductHandler;
import com.evtavan.xtrip.server.model.helpers.StockControlDao;
import com.evtavan.xtrip.server.model.stockcontrol.RegisterStockOrderHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Автоматически заполняет принадлежность бланков забронированным продуктам, выставляет статус контроля.
 * При удалении бронирования отвязывает от него бланки.
 */
public class StockControlInterceptor implements EntityInterceptor {
    /**
     * Public aliases of localized message keys from Messages. updateValidationMessages passes
     * several of them as the message argument of RegisterStockOrderHelper.createMessage when it
     * builds a blank's control messages.
     */
    public static final String StockControlInterceptor_DuplicateScn = Messages.StockControlInterceptor_detectDuplicateSCNForTicket;
    public static final String StockControlInterceptor_NoBlankFound = Messages.StockControlInterceptor_notFoundBlankSCN;
    public static final String StockControlInterceptor_NoCurrentLocation = Messages.StockControlInterceptor_noCurrentLocation;
    public static final String StockControlInterceptor_WrongCurrentLocation = Messages.StockControlInterceptor_currentLocationBlankNotCorrectly;
    public static final String StockControlInterceptor_NoAgency = Messages.StockControlInterceptor_agentWriteoutTicket;
    public static final String StockControlInterceptor_NoSalesPointForAgent = Messages.StockControlInterceptor_agentNoSalePoint;
    public static final String StockControlInterceptor_NoPcc = Messages.StockControlInterceptor_salePointNoRCC;
    public static final String StockControlInterceptor_NoValidator = Messages.StockControlInterceptor_salePointNoValidator;
    /**
     * Used only by isAgency, to log a location profile that cannot be loaded.
     */
    private static final Logger log = LoggerFactory.getLogger(StockControlInterceptor.class);

    /**
     * Constant priority reported through EntityInterceptor.
     */
    public double getPriority() {
        return 4;
    }

    /**
     * При удалении бронирования отвязывает от него бланки БСО; при удалении бланка пересохраняет связанное
     * бронирование; при удалении заказа снимает резерв с его бланков.
     */
    public void onDelete(final SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Dispatch compares the entity type's class name for equality, so only the exact
        // BookingFile, StockBlank or StockOrder type enters a branch. Any other type, including a
        // subclass, is ignored.
        if (BookingFile.class.getName().equals(data.getEntityType().getName())) {
            // Every blank whose indexed bookingFile equals the deleted booking's uid is reset to
            // an unused state and saved by unregisterBlank.
            for (StockBlankIndex index : getRelatedBlanks(data.toReference())) {
                unregisterBlank(index.getSource());
            }
        } else if (StockBlank.class.getName().equals(data.getEntityType().getName())) {
            // A deleted blank with no booking link needs nothing more. Otherwise the linked
            // booking is resaved through a session callback rather than inline, so the save
            // happens whenever the session runs its callbacks.
            final StockBlank blank = (StockBlank) data.getEntity();
            final EntityReference<BookingFile> bookingFile = blank.getBookingFile();
            if (bookingFile == null) {
                return;
            }
            ss.addCallback(new Callback() {
                private static final long serialVersionUID = -1467669102173700973L;

                public void execute(SessionCallback callbackSession) {
                    try {
                        EntityContainer<BookingFile> container =  EntityStorage.get().resolve(bookingFile);
                        // The booking may already be gone by the time the callback runs, and then
                        // there is nothing to resave.
                        if (container == null){
                            return;
                        }
                        EntityStorage.get().save(container, false);
                    } catch (Exception e) {
                        // Failures are only logged and never propagate to the session, so a failed
                        // resave leaves the booking unchanged without undoing the delete.
                        LoggerFactory.getLogger(getClass()).error("Unable to resave booking "+bookingFile);
                    }
                }
            });
        } else if (StockOrder.class.getName().equals(data.getEntityType().getName())) {
            // Count-only guard: if any other order lists this one in relatedOrders, the delete is
            // refused with an exception before anything is changed.
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.contains(StockOrderIndex.Property.relatedOrders.name(), data.getUid()));
            query.setResultMode(ResultMode.COUNT_ONLY);    
            if (EntityStorage.get().search(StockOrderIndex.class, query).getTotalCount()>0){
                throw new Exception("Unable to delete Stock order because there are related orders");
            }            
            SearchQuery blanksQuery = new SearchQuery();
            // Second guard: the delete is also refused while any blank's orders property still
            // contains this order's uid.
            blanksQuery.getCriteria().getCriterions().add(SearchCriterion.contains(StockBlankIndex.Property.orders.name(), data.getUid()));
            blanksQuery.setResultMode(ResultMode.COUNT_ONLY);
            if (EntityStorage.get().search(StockBlankIndex.class, blanksQuery).getTotalCount()>0){
                throw new Exception("Unable to delete Stock order because there are connected blanks in the data base");
            }            

            StockOrder order = (StockOrder) data.getEntity();
            // Clears the reserved flag on each unused blank in the order's number ranges. Because
            // both guards run first, reservations are released only for a delete that will go
            // ahead.
            unreserveBlanksForStockOrder(order, null);
            SearchQuery relatedOrdersQuery = new SearchQuery();
            relatedOrdersQuery.getCriteria().getCriterions().add(SearchCriterion.contains(StockOrderIndex.Property.relatedOrders.name(), data.getUid()));
            relatedOrdersQuery.getPreferredProperties().add(StockOrderIndex.Property.relatedOrders.name());
            for (StockOrderIndex index : EntityStorage.get().search(StockOrderIndex.class, relatedOrdersQuery).getData()) {
                EntityContainer<StockOrder> container = EntityStorage.get().resolve(index.getSource());
                if (container == null) {
                    continue;
                }
                container.getEntity().getRelatedOrders().remove(data.toReference());
                EntityStorage.get().save(container, false);
            }
        }
    }

    /**
     * Returns a blank to the free state: no product, booking, tariff type or dates, usage status
     * NEW, and empty log and control messages. A reference that no longer resolves is silently
     * skipped.
     */
    private void unregisterBlank(EntityReference<StockBlank> source) throws Exception {
        EntityContainer<StockBlank> container = EntityStorage.get().resolve(source);
        if (container == null) {
            return;
        }
        StockBlank stockBlank = container.getEntity();
        // Clearing both the product uid and the booking link is what drops the blank out of
        // getRelatedBlanks for this booking on later saves.
        stockBlank.setProductUid(null);
        stockBlank.setProductNumber(null);
        stockBlank.setBookingFile(null);
        stockBlank.setTariffType(null);
        stockBlank.setOperationDate(null);
        stockBlank.setVendorPaymentDate(null);
        stockBlank.setUsageStatus(UsageStatus.NEW);
        stockBlank.getProductLogItems().clear();
        stockBlank.getControlMessages().clear();
        EntityStorage.get().save(container, false); 
    }

    /**
     * Looks up blanks by the indexed bookingFile uid, so only blanks already linked to this
     * booking are found. onDelete uses the result as the set to unlink, and onSave uses it as the
     * starting unregister set.
     */
    private List<StockBlankIndex> getRelatedBlanks(EntityReference<?> data) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(StockBlankIndex.Property.bookingFile.name(), data.getUid()));
        return EntityStorage.get().search(StockBlankIndex.class, query).getData();

    }

    /**
     * Если сохраняется бронирование, привязываем к его продуктам бланки БСО по SCN; если это ВОЗВРАТ или ОБМЕН, то
     * перепривязываем бланк предыдущего продукта и вносим соотв. запись в движение бланка.
     */
    @SuppressWarnings("unchecked")
    public void onSave(final SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Booking save is a two-phase process. The first phase only classifies blanks into the
        // four collections below, and nothing is saved until all products have been seen. This is
        // what lets a blank released by one product be picked up by another product in the same
        // booking.
        if (BookingFile.class.getName().equals(data.getEntityType().getName())) {
            // unregister starts with every linked blank, and each blank that is matched is removed
            // from it. register maps an unmatched SCN to its product, so a later product with the
            // same SCN overwrites an earlier one. change holds blanks to be relinked with a fresh
            // log entry, and update holds blanks whose data is only refreshed.
            Set<StockBlankIndex> unregister = new HashSet<StockBlankIndex>();
            Map<String, BaseProduct> register = new HashMap<String, BaseProduct>();
            Map<EntityReference<StockBlank>, BaseProduct> change = new HashMap<EntityReference<StockBlank>, BaseProduct>();
            Map<EntityReference<StockBlank>, BaseProduct> update = new HashMap<EntityReference<StockBlank>, BaseProduct>();
            List<StockBlankIndex> relatedBlanks = getRelatedBlanks(data.toReference());
            for (StockBlankIndex index : relatedBlanks) {
                unregister.add(index);
            }
            // The previously stored booking is loaded lazily when the first matched blank needs
            // it. If it does not resolve, every matched blank goes into update.
            BookingFile oldBooking = null;
            for (Reservation res : ((BookingFile) data.getEntity()).getReservations()) {
                for (BaseProduct bp : res.getProducts()) {
                    // The handler is looked up by the product's runtime class. A product with no
                    // handler is outside stock control, and its blanks stay in unregister.
                    StockControlProductHandler<BaseProduct, EntityIndex<BookingFile>, Fop> handler = (StockControlProductHandler<BaseProduct, EntityIndex<BookingFile>, Fop>) Environment
                            .getPublished(ServerHandlersRegistry.class).findStockControlHandler(bp.getClass());
                    if (handler == null) {
                        // пропускаем все продукты, для которых не зарегистрирован обработчик
                        continue;
                    }

                    // Old STOCK_CONTROL messages are dropped before new checks run. For a refund
                    // or exchange, the previous product's messages are dropped as well.
                    clearValidationMessages(bp);

                    // бланки для чужих, фиктивных и корректировочных билетов, а также для продаж с последующим
                    // обменом или возвратом не регистрируем
                    if ((handler.getTicketType(bp) == TicketType.EXTERNAL) || (handler.getTicketType(bp) == TicketType.FAKE)
                            || (handler.getTicketType(bp) == TicketType.CORRECTION) || (handler.getTicketType(bp) == TicketType.NOT_OWN)
                            || (handler.getStatus(bp) == ProductStatus.SELL && handler.getNextProduct(bp) != null
                            && (handler.getStatus(handler.getNextProduct(bp)) == ProductStatus.REFUND || handler
                            .getStatus(handler.getNextProduct(bp)) == ProductStatus.EXCHANGE))) {
                        continue;
                    }
                    // Each SCN of a product is handled on its own, so a product with several SCNs
                    // can place entries in different collections. Blank SCNs are ignored.
                    for (String scn : handler.getSCNs(bp)) {
                        if (TextUtil.isBlank(scn)) {
                            continue;
                        }
                        // пробуем найти бланк по этому обр. с таким же номером
                        StockBlankIndex blank = findBlank(relatedBlanks, bp, scn);
                        // Example: sale P1 holds a blank with SCN X, and refund P2 (previous
                        // product P1) also carries SCN X. The lookup under P2 fails, the lookup
                        // under P1 succeeds, and change then maps that blank to P2, so it is
                        // relinked rather than unlinked.
                        if ((blank == null) && (handler.getPreviousProduct(bp) != null)
                                && ((handler.getStatus(bp) == ProductStatus.EXCHANGE) || (handler.getStatus(bp) == ProductStatus.REFUND))) {
                            // если не найден, то пробуем найти по предыдущему
                            blank = findBlank(relatedBlanks, handler.getPreviousProduct(bp), scn);
                            if (blank != null) {
                                change.put(blank.getSource(), bp);
                                unregister.remove(blank);
                                continue;
                            }
                        }
                        // The SCN has no blank linked to this product or its predecessor, so a
                        // blank is searched for later in the register phase.
                        if (blank == null) {
                            // не нашли бланк БСО
                            register.put(scn, bp);
                            continue;
                        }
                        if (oldBooking == null) {
                            EntityContainer<?> container = EntityStorage.get().resolve(data.toReference());
                            if (container != null) {
                                oldBooking = (BookingFile) container.getEntity();
                            }
                        }
                        // A blank that is already linked is refreshed only when there is no stored
                        // booking, or when needUpdate finds a change in GDS, blank owner, PCC,
                        // validator, tariff type or vendor payment.
                        if ((oldBooking == null) || needUpdate(bp, oldBooking)) {
                            update.put(blank.getSource(), bp);
                        }
                        if (oldBooking != null) {
                            BaseProduct oldProd = BookingHelper.findProduct(oldBooking, bp.getUid());
                            boolean needChanges = false;
                            // A move between SELL and VOID in either direction shifts the blank
                            // from update to change. Only the change phase recomputes the usage
                            // status and writes a log item; the update phase does neither.
                            if (oldProd != null) {
                                if ((handler.getStatus(bp) == ProductStatus.SELL) && (handler.getStatus(oldProd) == ProductStatus.VOID)) {
                                    needChanges = true;
                                }
                                if ((handler.getStatus(bp) == ProductStatus.VOID) && (handler.getStatus(oldProd) == ProductStatus.SELL)) {
                                    needChanges = true;
                                }
                                if (needChanges) {
                                    // при переходе между продажей и аннулированием бланк перепривязывается к продукту
                                    change.put(blank.getSource(), bp);
                                    if (update.containsKey(blank.getSource())) {
                                        update.remove(blank.getSource());
                                    }
                                }
                            }
                        }
                        // удаляем из списка, что бы не удалить его
                        unregister.remove(blank);
                    }
                }
            }
            // добавление бланков
            Set<BaseProduct> prodTrack = new HashSet<BaseProduct>();
            for (Map.Entry<String, BaseProduct> entry : register.entrySet()) {
                String scn = entry.getKey();
                BaseProduct product = entry.getValue();
                StockControlProductHandler<BaseProduct, EntityIndex<BookingFile>, Fop> handler = (StockControlProductHandler<BaseProduct, EntityIndex<BookingFile>, Fop>) Environment
                        .getPublished(ServerHandlersRegistry.class).findStockControlHandler(product.getClass());
                if (!prodTrack.contains(product)) {
                    clearValidationMessages(product);
                    prodTrack.add(product);
                }
                // если сохранение бронирования привело к удалению и затем добавлению бланка БСО,
                // то пытаемся найти что-нибудь похожее:
                Set<StockBlankIndex> tempSet = new HashSet<StockBlankIndex>();
                for (StockBlankIndex index : unregister) {
                    if (scn.equals(index.getNumber())) {
                        tempSet.add(index);
                    }
                }
                EntityContainer<StockBlank> stockBlankContainer = null;
                // если нашли, то сначала берем бланк БСО в статусе NEW
                for (StockBlankIndex index : tempSet) {
                    if (index.getUsageStatus() == UsageStatus.NEW) {
                        stockBlankContainer = EntityStorage.get().resolve(index.getSource());
                        unregister.remove(index);
                        break;
                    }
                }
                // если не смогли вытащить, то берем первый попавшийся
                if ((stockBlankContainer == null) && (!tempSet.isEmpty())) {
                    StockBlankIndex index = tempSet.iterator().next();
                    stockBlankContainer = EntityStorage.get().resolve(index.getSource());
                    unregister.remove(index);
                }
                // A reused blank's old log is discarded, so the log item written below starts its
                // history again.
                if (stockBlankContainer != null) {
                    stockBlankContainer.getEntity().getProductLogItems().clear();
                }
                // No reusable blank was found: the code first checks for duplicate products with
                // this SCN, then looks the blank up by SCN across all stock.
                if (stockBlankContainer == null) {
                    // проверяем, нет ли других продуктов с таким же SCN
                    SearchQuery query = new SearchQuery();
                    // REFUND and EXCHANGE products are counted together, so a refund searching SCN
                    // X also counts exchanges carrying X. Any other status matches only itself,
                    // and a null status adds no status criterion.
                    if (handler.getStatus(product) != null) {
                        SearchCriterion criterion = SearchCriterion.eq(handler.getStatusIndexPropertyName(), handler.getStatus(product));
                        if (handler.getStatus(product) == ProductStatus.REFUND) {
                            query.getCriteria().getCriterions()
                                    .add(SearchCriterion.or(criterion, SearchCriterion.eq(handler.getStatusIndexPropertyName(), ProductStatus.EXCHANGE)));
                        } else if (handler.getStatus(product) == ProductStatus.EXCHANGE) {
                            query.getCriteria().getCriterions()
                                    .add(SearchCriterion.or(criterion, SearchCriterion.eq(handler.getStatusIndexPropertyName(), ProductStatus.REFUND)));
                        } else {
                            query.getCriteria().getCriterions().add(criterion);
                        }
                    }
                    MetaRegistry metaRegistry = MetaRegistry.get();
                    // Index metadata tells whether the SCN property is a collection. If it is,
                    // contains is used; otherwise an equality match is used.
                    IndexType indexType = metaRegistry.getIndexes().get(handler.getProductIndexClass().getName());
                    if (indexType.getCollections().containsKey(handler.getSCNIndexPropertyName())) {
                        query.getCriteria().getCriterions().add(SearchCriterion.contains(handler.getSCNIndexPropertyName(), scn));
                    } else {
                        query.getCriteria().getCriterions().add(SearchCriterion.eq(handler.getSCNIndexPropertyName(), scn));
                    }
                    query.setResultMode(ResultMode.COUNT_ONLY);
                    // Only OWN tickets, or tickets with no type, count as duplicates, and only
                    // when the handler names a ticket-type property.
                    if (handler.getTicketTypeIndexPropertyName() != null) {
                        query.getCriteria().getCriterions()
                                .add(SearchCriterion.or(SearchCriterion.eq(handler.getTicketTypeIndexPropertyName(), TicketType.OWN), SearchCriterion
                                        .eq(handler.getTicketTypeIndexPropertyName(), null)));
                    }
                    // For an issue date D, the calendar is moved back one year and then forward
                    // two years, giving the range from D minus one year to D plus one year.
                    // Products with no indexed issue date also match.
                    Date issueDate = handler.getIssueDate(product);
                    if (issueDate != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(issueDate);
                        cal.add(Calendar.YEAR, -1);
                        Date startDate = cal.getTime();
                        cal.add(Calendar.YEAR, 2);
                        Date endDate = cal.getTime();
                        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion
                                .and(SearchCriterion.ge(handler.getIssueDateIndexPropertyName(), startDate), SearchCriterion.le(handler
                                        .getIssueDateIndexPropertyName(), endDate)), SearchCriterion.eq(handler.getIssueDateIndexPropertyName(), null)));
                    }
                    query.getCriteria().getCriterions().addAll(handler.getProductIndexAdditionalCriterions(product));
                    // One matching product is tolerated. Two or more add SCI_DUPLICATE_SCN, but
                    // registration of the blank still goes ahead.
                    if (EntityStorage.get().search(handler.getProductIndexClass(), query).getTotalCount() > 1) {
                        addValidationMessage(product, StandartValidationMessageType.SCI_DUPLICATE_SCN, scn, handler.getSystemNumber(product));
                    }
                    // When no blank exists for the SCN, the product gets SCI_NO_BLANK_FOUND and
                    // this SCN is skipped.
                    stockBlankContainer = StockControlDao.findBlankByScn(scn, false);
                    if (stockBlankContainer == null) {
                        addValidationMessage(product, StandartValidationMessageType.SCI_NO_BLANK_FOUND, scn);
                        continue;
                    }
                    // A blank already linked to a different product is reported the same way as a
                    // missing one and is not taken over.
                    String productUid = stockBlankContainer.getEntity().getProductUid();
                    if (!TextUtil.isBlank(productUid) && !productUid.equals((product.getUid()))) {
                        addValidationMessage(product, StandartValidationMessageType.SCI_NO_BLANK_FOUND, scn);
                        continue;
                    }
                }
                // Links the blank to the product. Dates, uid, product number and booking are set
                // before changeBlankUsageStatus and registerProductLogItem run, and control checks
                // run last because they read the usage status and operation date.
                StockBlank stockBlank = stockBlankContainer.getEntity();
                stockBlank.setOperationDate(RegisterStockOrderHelper.getOperationDate(product));
                stockBlank.setVendorPaymentDate(RegisterStockOrderHelper.getVendorPaymentDate(product));
                stockBlank.setProductUid(product.getUid());
                stockBlank.setProductNumber(RegisterStockOrderHelper.buildProductNumber(product, stockBlank.getNumber()));
                stockBlank.setBookingFile((EntityReference<BookingFile>) data.toReference());
                RegisterStockOrderHelper.changeBlankUsageStatus(stockBlank, product);
                RegisterStockOrderHelper.registerProductLogItem((EntityContainer<BookingFile>) data, product, stockBlank, null);
                stockBlank.setValidatorCode(handler.getValidator(product));
                stockBlank.setTariffType(handler.getTariffType(product));
                updateValidationMessages(stockBlank, product);
                EntityStorage.get().save(stockBlankContainer, false);
            }
            // удаление бланков
            for (StockBlankIndex index : unregister) {
                unregisterBlank(index.getSource());
            }
            // перепривязка бланков к новым продуктам
            prodTrack.clear();
            for (Map.Entry<EntityReference<StockBlank>, BaseProduct> entry : change.entrySet()) {
                EntityContainer<StockBlank> container = EntityStorage.get().resolve(entry.getKey());
                if (container == null) {
                    continue;
                }
                StockBlank stockBlank = container.getEntity();
                BaseProduct product = entry.getValue();
                StockControlProductHandler<BaseProduct, EntityIndex<BookingFile>, Fop> handler = (StockControlProductHandler<BaseProduct, EntityIndex<BookingFile>, Fop>) Environment
                        .getPublished(ServerHandlersRegistry.class).findStockControlHandler(product.getClass());
                if (!prodTrack.contains(product)) {
                    clearValidationMessages(product);
                    prodTrack.add(product);
                }
                stockBlank.setOperationDate(RegisterStockOrderHelper.getOperationDate(product));
                stockBlank.setVendorPaymentDate(RegisterStockOrderHelper.getVendorPaymentDate(product));
                RegisterStockOrderHelper.changeBlankUsageStatus(stockBlank, product);
                stockBlank.setProductUid(product.getUid());
                stockBlank.setProductNumber(RegisterStockOrderHelper.buildProductNumber(product, stockBlank.getNumber()));
                stockBlank.setBookingFile((EntityReference<BookingFile>) data.toReference());
                // If the blank has no history but the previous product was a SELL, the sale is
                // logged first. The movement history then reads sale, then refund or exchange.
                if (stockBlank.getProductLogItems().isEmpty() && handler.getPreviousProduct(product) != null
                        && handler.getStatus(handler.getPreviousProduct(product)) == ProductStatus.SELL) {
                    // если движение не регистрировалось, а должно бы быть
                    RegisterStockOrderHelper.registerProductLogItem((EntityContainer<BookingFile>) data, handler.getPreviousProduct(product), stockBlank, null);
                }
                RegisterStockOrderHelper.registerProductLogItem((EntityContainer<BookingFile>) data, product, stockBlank, null);
                stockBlank.setValidatorCode(handler.getValidator(product));
                stockBlank.setTariffType(handler.getTariffType(product));
                updateValidationMessages(stockBlank, product);
                EntityStorage.get().save(container, false);
            }
            // Refresh phase: only dates, tariff type and control status change. The product link,
            // usage status and log stay as they are.
            prodTrack.clear();
            prodTrack = null;
            for (java.util.Map.Entry<EntityReference<StockBlank>, BaseProduct> entry : update.entrySet()) {
                EntityContainer<StockBlank> container = EntityStorage.get().resolve(entry.getKey());
                if (container == null) {
                    continue;
                }
                BaseProduct product = entry.getValue();
                StockControlProductHandler<BaseProduct, EntityIndex<BookingFile>, Fop> handler = (StockControlProductHandler<BaseProduct, EntityIndex<BookingFile>, Fop>) Environment
                        .getPublished(ServerHandlersRegistry.class).findStockControlHandler(product.getClass());
                container.getEntity().setVendorPaymentDate(RegisterStockOrderHelper.getVendorPaymentDate(product));
                container.getEntity().setOperationDate(RegisterStockOrderHelper.getOperationDate(product));
                container.getEntity().setTariffType(handler.getTariffType(product));
                updateValidationMessages(container.getEntity(), product);
                EntityStorage.get().save(container, false);
            }
        } else if (StockOrder.class.getName().equals(data.getEntityType().getName())) {
            // A stock order with no status is treated as NEW.
            StockOrder order = (StockOrder) data.getEntity();
            if (order.getStatus() == null) {
                order.setStatus(StockOrderStatus.NEW);
            }
            // The stored version of the order, or null on first save, is used to see which items
            // were removed.
            EntityContainer<?> container = EntityStorage.get().resolve(data.toReference());
            // While an order is NEW, blanks of removed items are released first and then every
            // current item's blanks are reserved. Blanks that are already reserved are not saved
            // again.
            if (order.getStatus() == StockOrderStatus.NEW) {
                List<Message> messages = new ArrayList<Message>();
                if (container != null) {
                    StockOrder oldOrder = (StockOrder) container.getEntity();
                    unreserveBlanksForDeletedOrderItems(order, oldOrder, messages);
                }
                reserveBlanksForStockOrder(order, messages);

            } else {
                // A non-NEW order with no stored version is accepted as it is.
                if (container == null) {
                    return;
                }
                StockOrder existingOrder = (StockOrder) container.getEntity();
                // Items are compared as signature strings using containsAll in both directions, so
                // order and repeat counts are ignored. For example, [A, A, B] against [A, B]
                // passes. Any other difference throws.
                List<String> newOrderItems = buildOrderItems(order);
                List<String> oldOrderItems = buildOrderItems(existingOrder);
                if (newOrderItems.containsAll(oldOrderItems) && oldOrderItems.containsAll(newOrderItems)) {
                    return;
                } else {
                    throw new Exception("Order items changed for non \"NEW\" order");
                }
            }
        } else if (StockBlank.class.getName().equals(data.getEntityType().getName())) {
            // A blank saved without statuses gets usage status NEW and control status NONE.
            StockBlank blank = (StockBlank) data.getEntity();
            if (blank.getUsageStatus() == null) {
                blank.setUsageStatus(UsageStatus.NEW);
            }
            if (blank.getControlStatus() == null) {
                blank.setControlStatus(StockBlankControlStatus.NONE);
            }
            // A blank with no product is checked with a null product. It ends up NONE if NEW or
            // RETURN, otherwise ERROR, unless it is ignored.
            if (TextUtil.isBlank(blank.getProductUid())) {
                updateValidationMessages(blank, null);
            }
            EntityContainer<BookingFile> entityBooking = null;
            // находим бронирование
            entityBooking = EntityStorage.get().resolve(blank.getBookingFile());
            if (entityBooking != null) {
                // Checks are recomputed against the linked product. The break ends only the inner
                // loop, so later reservations are still scanned.
                for (Reservation reservation : entityBooking.getEntity().getReservations()) {
                    for (BaseProduct product : reservation.getProducts()) {
                        // находим продукт
                        if (product.getUid().equals(blank.getProductUid())) {
                            updateValidationMessages(blank, product);
                            break;
                        }
                    }
                }
            }

        } else if (ETicketQuota.class.getName().equals(data.getEntityType().getName())) {
            // Builds a uniqueness query. A null owner or holder adds no criterion for that field,
            // and a location equal to the holder is treated like a null location. For example, a
            // location equal to the holder matches quotas whose location is null or equal to the
            // holder.
            ETicketQuota entity = (ETicketQuota) data.getEntity();
            SearchQuery query = new SearchQuery();
            if (entity.getBlankOwner() != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.eq(ETicketQuotaIndex.Property.blankOwner.name(), entity.getBlankOwner()));
            }
            if (entity.getStockHolder() != null) {
                query.getCriteria().getCriterions().add(SearchCriterion.eq(ETicketQuotaIndex.Property.stockHolder.name(), entity.getStockHolder()));
            }
            if ((entity.getCurrentLocation() != null) && (!entity.getCurrentLocation().equals(entity.getStockHolder()))) {
                query.getCriteria().getCriterions().add(SearchCriterion.eq(ETicketQuotaIndex.Property.currentLocation.name(), entity.getCurrentLocation()));
            } else {
                query.getCriteria().getCriterions()
                        .add(SearchCriterion.or(SearchCriterion.eq(ETicketQuotaIndex.Property.currentLocation.name(), null),
                                SearchCriterion.eq(ETicketQuotaIndex.Property.currentLocation.name(), entity.getStockHolder())));
            }
            SearchResult<ETicketQuotaIndex> result = EntityStorage.get().search(ETicketQuotaIndex.class, query);
            Set<EntityReference<ETicketQuota>> references = new HashSet<EntityReference<ETicketQuota>>();
            for (ETicketQuotaIndex index : result.getData()) {
                references.add(index.getSource());
            }
            // Only one arbitrary hit is compared. The save fails when that hit is not the quota
            // being saved.
            if (!references.isEmpty()) {
                EntityContainer<ETicketQuota> cntr = EntityStorage.get().resolve(references.iterator().next());
                if (!cntr.equals(data)) {
                    throw new Exception("The e-ticket quota with same blank owner, stock holder and current location already exists");
                }
            }
        }
    }

    /**
     * Removes only STOCK_CONTROL messages, leaving other categories alone. It recurses into the
     * previous product for a refund or exchange, so a chain such as refund of exchange of sale is
     * cleared all the way back. A null product stops the recursion.
     */
    private static <P extends BaseProduct> void clearValidationMessages(P product) {
        if (product == null) {
            return;
        }
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = (StockControlProductHandler<P, EntityIndex<BookingFile>, Fop>) Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler(product.getClass());
        for (Iterator<ValidationMessage> it = handler.getValidationMessages(product).iterator(); it.hasNext();) {
            if (it.next().getCategory() == ValidationMessageCategory.STOCK_CONTROL) {
                it.remove();
            }
        }
        if (handler.getStatus(product) == ProductStatus.REFUND || handler.getStatus(product) == ProductStatus.EXCHANGE) {
            // если обмен или возврат, обрабатываем и предыдущий продукт
            clearValidationMessages(handler.getPreviousProduct(product));
        }
    }

    /**
     * Builds the message from its type and parameters. For a refund or exchange with a previous
     * product, a deep clone is added to that product too, so each product owns its own copy.
     */
    private static <P extends BaseProduct> void addValidationMessage(P product, ValidationMessageType type, Object... parameters) throws Exception {
        ValidationMessage message = ValidationMessageHelper.createValidationMessage(type, parameters);
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = (StockControlProductHandler<P, EntityIndex<BookingFile>, Fop>) Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler(product.getClass());
        handler.getValidationMessages(product).add(message);
        if ((handler.getPreviousProduct(product) != null)
                && ((handler.getStatus(product) == ProductStatus.REFUND) || (handler.getStatus(product) == ProductStatus.EXCHANGE))) {
            handler.getValidationMessages(handler.getPreviousProduct(product)).add(XCloneHelper.clone(message, true));
        }
    }

    /**
     * Изменился ли продукт по сравнению с тем, что сохранен в БД. Сравниваются GDS, владелец бланка, PCC, валидатор,
     * тип тарифа и платежи поставщику.
     */
    private static <P extends BaseProduct> boolean needUpdate(P prod, BookingFile oldBooking) throws Exception {
        // The old product is found first in the stored booking by uid. Failing that, the product
        // index is searched by navigationKey, and the booking of the first hit is used. With no
        // hit at all the product counts as changed. The comparisons then run in order, and the
        // first difference returns true.
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = (StockControlProductHandler<P, EntityIndex<BookingFile>, Fop>) Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler(prod.getClass());
        P oldProd = (P) BookingHelper.findProductByUid(prod.getUid(), oldBooking);
        if (oldProd == null) {
            // находим старый продукт в таблице и потом выберем его через резолв
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq("navigationKey", prod.getUid()));
            List<EntityIndex<BookingFile>> data = EntityStorage.get().search(handler.getProductIndexClass(), query).getData();
            if (data.isEmpty()) {
                return true;
            }
            oldProd = (P) BookingHelper.findProduct(EntityStorage.get().resolve(data.get(0).getSource()).getEntity(), prod.getUid());
        }
        if (!CollectionUtil.equals(CommonReservationGdsNameInfoHelper.getGdsNames(prod.getReservation()),
                CommonReservationGdsNameInfoHelper.getGdsNames(oldProd.getReservation()), true)) {
            return true;
        }
        if (!MiscUtil.equals(handler.getBlankOwner(prod), handler.getBlankOwner(oldProd))) {
            return true;
        }
        if (!MiscUtil.equals(handler.getPCC(prod), handler.getPCC(oldProd))) {
            return true;
        }
        if (!MiscUtil.equals(handler.getValidator(prod), handler.getValidator(oldProd))) {
            return true;
        }
        if (!MiscUtil.equals(handler.getTariffType(prod), handler.getTariffType(oldProd))) {
            return true;
        }
        // Different vendor payment counts mean a change. With equal counts, only the first
        // payment's date is compared.
        if ((handler.getVendorFops(prod).size() != handler.getVendorFops(oldProd).size()) || needUpdate(prod, oldProd)) {
            return true;
        }
        return false;
    }

    /**
     * Compares the operation date of the first vendor payment only, by day, month and year using
     * the deprecated Date getters in the local time zone. Times on the same day are equal. Both
     * lists empty returns false, and a null date on either side returns true.
     */
    private static <P extends BaseProduct> boolean needUpdate(P prod, P oldProd) {
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = (StockControlProductHandler<P, EntityIndex<BookingFile>, Fop>) Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler(prod.getClass());
        List<Fop> fopsNew = handler.getVendorFops(prod);
        List<Fop> fopsOld = handler.getVendorFops(oldProd);
        if (fopsNew.isEmpty() && fopsOld.isEmpty()) {
            return false;
        }
        Date newDate = handler.getOperationDate(fopsNew.get(0));
        Date oldDate = handler.getOperationDate(fopsOld.get(0));
        if (newDate == null || oldDate == null || newDate.getDate() != oldDate.getDate() || newDate.getMonth() != oldDate.getMonth()
                || newDate.getYear() != oldDate.getYear()) {
            return true;
        }
        return false;
    }

    /**
     * Обновляет сообщения бланка БСО
     */
    private static <P extends BaseProduct, I extends EntityIndex<BookingFile>, F extends Fop> void updateValidationMessages(StockBlank stockBlank, P product)
            throws Exception {
        // Messages are rebuilt from scratch. The checks run in a fixed order: usage, ignore flag,
        // location, product, location rules, agency, employee, PCC, validator. The first failure
        // sets ERROR, usually copies the errors onto the product, and returns.
        stockBlank.getControlMessages().clear();
        // A NEW or RETURN blank is not in use, so it carries no control status and no messages.
        if ((stockBlank.getUsageStatus() == UsageStatus.NEW) || (stockBlank.getUsageStatus() == UsageStatus.RETURN)) {
            stockBlank.setControlStatus(StockBlankControlStatus.NONE);
            return;
        }
        // An IGNORE status is kept, but the messages cleared above stay cleared.
        if (stockBlank.getControlStatus() == StockBlankControlStatus.IGNORE) {
            return;
        }
        if (stockBlank.getCurrentLocation() == null) {
            stockBlank.getControlMessages().add(
                    RegisterStockOrderHelper.createMessage(MessageType.ERROR, StockControlInterceptor_NoCurrentLocation, null));
            stockBlank.setControlStatus(StockBlankControlStatus.ERROR);
            updateProductMessages(stockBlank, product);
            return;
        }
        // A blank in use without a product is an error. It is not copied to any product because
        // there is none.
        if (product == null) {
            stockBlank.getControlMessages().add(
                    RegisterStockOrderHelper
                            .createMessage(MessageType.ERROR, Messages.StockControlInterceptor_blankNotNewNoHaveProduct, null));
            stockBlank.setControlStatus(StockBlankControlStatus.ERROR);
            return;
        }
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = (StockControlProductHandler<P, EntityIndex<BookingFile>, Fop>) Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler(product.getClass());
        // The location is wrong in three cases. First, it is neither a person nor a sales point
        // yet equals the stock holder. Second, a sold blank sits at an organization whose uid
        // differs from the product's subagency. Third, a sold blank sits with a person other than
        // the product's agent.
        String clsName = stockBlank.getCurrentLocation().getType().getName();
        if (((!clsName.equals(Person.class.getName())) && (!clsName.equals(SalesPoint.class.getName())) && MiscUtil.equals(stockBlank.getStockHolder(), stockBlank
                .getCurrentLocation()))
                || ((clsName.equals(Organization.class.getName()) && (stockBlank.getUsageStatus() == UsageStatus.SELL) && (handler.getSubagency(product) != null) && (!MiscUtil
                .equals(stockBlank.getCurrentLocation().getUid(), handler.getSubagency(product).getUid())))
                || ((clsName.equals(Person.class.getName()) && (stockBlank.getUsageStatus() == UsageStatus.SELL) && (handler.getAgent(product) != null) && (!MiscUtil
                .equals(stockBlank.getCurrentLocation(), handler.getAgent(product))))))) {
            stockBlank.getControlMessages().add(
                    RegisterStockOrderHelper.createMessage(MessageType.ERROR, StockControlInterceptor_WrongCurrentLocation, null, (stockBlank
                            .getCurrentLocation()).toString()));
            stockBlank.setControlStatus(StockBlankControlStatus.ERROR);
            updateProductMessages(stockBlank, product);
            return;
        }
        // A location that is an AGENCY organization is OK straight away, and the employee, PCC and
        // validator checks are skipped.
        if (isAgency(stockBlank.getCurrentLocation())) {
            stockBlank.setControlStatus(StockBlankControlStatus.OK);
            return;
        }
        // A person location must resolve and must be employed by the blank's stock holder.
        // Otherwise the error lists the person's organizations, the product's system number and
        // the person reference.
        if (clsName.equals(Person.class.getName())) {
            EntityContainer<? extends BaseProfile> container = EntityStorage.get().resolve(stockBlank.getCurrentLocation());
            if (container == null) {
                stockBlank.getControlMessages().add(
                        RegisterStockOrderHelper.createMessage(MessageType.ERROR, StockControlInterceptor_NoCurrentLocation, null));
                stockBlank.setControlStatus(StockBlankControlStatus.ERROR);
                updateProductMessages(stockBlank, product);
                return;
            }
            Person agent = (Person) container.getEntity();
            if (!isRefInAgencyList(agent.getEmployments(), stockBlank.getStockHolder())) {
                stockBlank.getControlMessages().add(
                        RegisterStockOrderHelper.createMessage(MessageType.ERROR, StockControlInterceptor_NoAgency, null, agencyList2String(agent
                                .getEmployments()), handler.getSystemNumber(product), container.toReference().toString()));
                stockBlank.setControlStatus(StockBlankControlStatus.ERROR);
                updateProductMessages(stockBlank, product);
                return;
            }
        }
        // If the product has no sales point, or it cannot be resolved, both the PCC and validator
        // checks below pass, because found is tested only when a sales point exists.
        SalesPoint salesPoint = null;
        if (handler.getSalesPoint(product) != null) {
            EntityContainer<SalesPoint> salesPointCtr = EntityStorage.get().resolve(handler.getSalesPoint(product));
            if (salesPointCtr != null) {
                salesPoint = salesPointCtr.getEntity();
            }
        }
        // A PCC matches when the code matches case-insensitively, its GDS is in the reservation,
        // and the operation date falls within opened..closed inclusive. A null bound or a null
        // operation date leaves that side open.
        String pcc = handler.getPCC(product);
        if (!TextUtil.isBlank(pcc)) {
            boolean found = false;
            if (salesPoint != null) {
                for (Pcc item : salesPoint.getPccs()) {
                    if (pcc.equalsIgnoreCase(item.getCode()) && CommonReservationGdsNameInfoHelper.containsGds(product.getReservation(), item.getGdsName())
                            && ((item.getOpened() == null) || (stockBlank.getOperationDate() == null) || (!stockBlank.getOperationDate().before(item
                            .getOpened())))
                            && ((item.getClosed() == null) || (stockBlank.getOperationDate() == null) || (!stockBlank.getOperationDate()
                            .after(item.getClosed())))) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    stockBlank.getControlMessages().add(
                            RegisterStockOrderHelper.createMessage(MessageType.ERROR, StockControlInterceptor_NoPcc, null, salesPoint.toString(), pcc));
                    stockBlank.setControlStatus(StockBlankControlStatus.ERROR);
                    updateProductMessages(stockBlank, product);
                    return;
                }
            }
        }
        // A validator must match by exact number, have the stock holder as agency and the
        // product's blank owner, and fall within the same inclusive date window as a PCC.
        String validator = handler.getValidator(product);
        if (!TextUtil.isBlank(validator)) {
            boolean found = false;
            if (salesPoint != null) {
                for (Validator item : salesPoint.getValidators()) {
                    if (validator.equals(item.getNumber()) && MiscUtil.equals(item.getAgency(), stockBlank.getStockHolder())
                            && MiscUtil.equals(item.getBlankOwner(), handler.getBlankOwner(product))
                            && ((item.getOpened() == null) || (stockBlank.getOperationDate() == null) || (!stockBlank.getOperationDate().before(item
                            .getOpened())))
                            && ((item.getClosed() == null) || (stockBlank.getOperationDate() == null) || (!stockBlank.getOperationDate()
                            .after(item.getClosed())))) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    stockBlank.getControlMessages().add(
                            RegisterStockOrderHelper.createMessage(MessageType.ERROR, StockControlInterceptor_NoValidator, null, salesPoint.toString(),
                                    validator));
                    stockBlank.setControlStatus(StockBlankControlStatus.ERROR);
                    updateProductMessages(stockBlank, product);
                    return;
                }
            }
        }
        // Reached only when every check passed or was skipped.
        stockBlank.setControlStatus(StockBlankControlStatus.OK);
    }

    /**
     * Copies each ERROR control message onto the product as a STOCK_CONTROL validation error. For
     * a refund or exchange of an OWN sale, the sale receives the same errors first through
     * recursion.
     */
    private static <P extends BaseProduct> void updateProductMessages(StockBlank stockBlank, P product) {
        if (product == null) {
            return;
        }
        StockControlProductHandler<P, EntityIndex<BookingFile>, Fop> handler = (StockControlProductHandler<P, EntityIndex<BookingFile>, Fop>) Environment
                .getPublished(ServerHandlersRegistry.class).findStockControlHandler(product.getClass());
        if ((handler.getStatus(product) == ProductStatus.EXCHANGE || handler.getStatus(product) == ProductStatus.REFUND)
                && handler.getPreviousProduct(product) != null
                && handler.getTicketType(handler.getPreviousProduct(product)) == TicketType.OWN
                && handler.getStatus(handler.getPreviousProduct(product)) == ProductStatus.SELL) {
            // если обмен или возврат, обрабатываем и предыдущий продукт
            updateProductMessages(stockBlank, handler.getPreviousProduct(product));
        }
        for (Message message : stockBlank.getControlMessages()) {
            if (message.getType() != MessageType.ERROR) {
                continue;
            }
            ValidationMessage item = new ValidationMessage();
            item.setCategory(ValidationMessageCategory.STOCK_CONTROL);
            item.setSeverity(ValidationMessageSeverity.ERROR);
            item.setMessage(message.getMessage());
            handler.getValidationMessages(product).add(item);
        }
    }

    /**
     * Matches only when both the product uid and the blank number agree. A null product, such as a
     * missing previous product, never matches.
     */
    private StockBlankIndex findBlank(List<StockBlankIndex> relatedBlanks, BaseProduct bp, String scn) {
        if (bp == null) {
            return null;
        }
        for (StockBlankIndex index : relatedBlanks) {
            if (bp.getUid().equals(index.getProductUid()) && scn.equals(index.getNumber())) {
                return index;
            }
        }
        return null;
    }

    /**
     * Gives each item a signature of count, first number, type, owner and tariff type joined by
     * spaces. It relies on the string form of those values, so two items are equal when those five
     * values print the same.
     */
    private List<String> buildOrderItems(StockOrder order) {
        List<String> result = new ArrayList<String>();
        for (OrderItem item : order.getItems()) {
            StringBuilder sb = new StringBuilder();
            sb.append(item.getBlanksCount());
            sb.append(' ').append(item.getFirstBlankNumber());
            sb.append(' ').append(item.getBlankType());
            sb.append(' ').append(item.getOwner());
            sb.append(' ').append(item.getTariffType());
            result.add(sb.toString());
        }
        return result;
    }

    /**
     * An item of count 3 starting at number N covers N, N+1 and N+2, computed through
     * FormattedNumberUtil.add. Blanks that cannot be found uniquely are skipped, leaving an error
     * in messages.
     */
    private static void reserveBlanksForStockOrder(StockOrder order, List<Message> messages) throws Exception {
        for (OrderItem item : order.getItems()) {
            for (int i = 0; i < item.getBlanksCount(); i++) {
                String blankNumber = FormattedNumberUtil.add(item.getFirstBlankNumber(), i);
                EntityReference<StockBlank> blankReference = findBlank(blankNumber, item, messages);
                if (blankReference != null) {
                    EntityContainer<StockBlank> blankContainer = EntityStorage.get().resolve(blankReference);
                    StockBlank blank = blankContainer.getEntity();
                    if (!blank.isReserved()) {
                        blank.setReserved(true);
                        EntityStorage.get().save(blankContainer, false);
                    }
                }
            }
        }
    }

    /**
     * Walks the same number ranges as reserveBlanksForStockOrder, and saves only the blanks whose
     * flag was actually set.
     */
    private static void unreserveBlanksForStockOrder(StockOrder order, List<Message> messages) throws Exception {
        for (OrderItem item : order.getItems()) {
            for (int i = 0; i < item.getBlanksCount(); i++) {
                String blankNumber = FormattedNumberUtil.add(item.getFirstBlankNumber(), i);
                EntityReference<StockBlank> blankReference = findBlank(blankNumber, item, messages);
                if (blankReference != null) {
                    EntityContainer<StockBlank> blankContainer = EntityStorage.get().resolve(blankReference);
                    StockBlank blank = blankContainer.getEntity();
                    if (blank.isReserved()) {
                        blank.setReserved(false);
                        EntityStorage.get().save(blankContainer, false);
                    }
                }
            }
        }
    }

    /**
     * removeAll mutates the stored order's item list and depends on OrderItem equality. What
     * remains are the items dropped from the order. For example, old [A, B] and new [B, C] leave
     * A, whose blanks are released.
     */
    private static void unreserveBlanksForDeletedOrderItems(StockOrder newOrder, StockOrder oldOrder, List<Message> messages) throws Exception {
        oldOrder.getItems().removeAll(newOrder.getItems());
        for (OrderItem item : oldOrder.getItems()) {
            for (int i = 0; i < item.getBlanksCount(); i++) {
                String blankNumber = FormattedNumberUtil.add(item.getFirstBlankNumber(), i);
                EntityReference<StockBlank> blankReference = findBlank(blankNumber, item, messages);
                if (blankReference != null) {
                    EntityContainer<StockBlank> blankContainer = EntityStorage.get().resolve(blankReference);
                    StockBlank blank = blankContainer.getEntity();
                    if (blank.isReserved()) {
                        blank.setReserved(false);
                        EntityStorage.get().save(blankContainer, false);
                    }
                }
            }
        }
    }

    /**
     * Searches by owner uid, number and NEW usage status, so only unused blanks can be reserved or
     * released. Zero hits, more than one hit, or a search exception each add an error to messages
     * and return null instead of throwing.
     */
    private static EntityReference<StockBlank> findBlank(String blankNumber, OrderItem item, List<Message> messages) {
        try {
            SearchQuery query = new SearchQuery();

            query.getCriteria().getCriterions().add(SearchCriterion.eq(StockBlankIndex.Property.owner.name(), item.getOwner().getUid()));

            query.getCriteria().getCriterions().add(SearchCriterion.eq(StockBlankIndex.Property.number.name(), blankNumber));

            query.getCriteria().getCriterions().add(SearchCriterion.eq(StockBlankIndex.Property.usageStatus.name(), UsageStatus.NEW));
            List<StockBlankIndex> data = EntityStorage.get().search(StockBlankIndex.class, query).getData();
            if (data.size() == 0) {
                SystemHelper.addMessage(messages, "StockControlDao_BlankNotFound", null, MessageType.ERROR, blankNumber);
                return null;
            } else if (data.size() > 1) {
                SystemHelper.addMessage(messages, "StockControlDao_FewBlanksFound", null, MessageType.ERROR, blankNumber);
                return null;
            }
            StockBlankIndex blankIndex = data.get(0);
            return blankIndex.getSource();
        } catch (Exception e) {
            SystemHelper.addMessage(messages, "StockControlDao_SearchBlankInStockError", e.toString(), MessageType.ERROR, item.getFirstBlankNumber());
            return null;
        }
    }

    /**
     * Проверяет вхождение организации в список мест работы сотрудника
     *
     * @param agencyRef
     *            Ссылка, которую ищем
     * @return true - ссылка содержится
     */
    private static boolean isRefInAgencyList(List<PersonEmployment> employments, EntityReference<Organization> agencyRef) {
        // A null employment list or a null reference yields false. The match uses reference
        // equality against each employment's organization.
        boolean result = false;
        if (employments == null || agencyRef == null) {
            return result;
        }
        for (PersonEmployment empl : employments) {
            if (empl.getOrganization() != null && empl.getOrganization().equals(agencyRef)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Возвращает список организаций сотрудника через запятую
     */
    private static String agencyList2String(List<PersonEmployment> employments) {
        // Includes only employments whose organization reference has type Organization, joined by
        // ", ", and returns an empty string for none or null.
        StringBuilder result = new StringBuilder("");
        if (employments != null) {
            for (PersonEmployment empl : employments) {
                if (empl.getOrganization() != null && Organization.class.equals(empl.getOrganization().getType())) {
                    result.append(result.length() > 0 ? ", " : "");
                    result.append(empl.getOrganization().toString());
                }
            }
        }
        return result.toString();
    }

    /**
     * Only Organization references can qualify. A reference that cannot be loaded is logged and
     * treated as not an agency.
     */
    private static boolean isAgency(EntityReference<? extends BaseProfile> location) throws Exception {
        if ((location != null) && (Organization.class.equals(location.getType()))) {
            EntityContainer<? extends BaseProfile> ctr = EntityStorage.get().resolve(location);
            if (ctr == null) {
                log.error("unable to load profile " + location);
                return false;
            }
            return ((Organization) ctr.getEntity()).getTypes().contains(OrganizationType.AGENCY);
        }
        return false;
    }
}
