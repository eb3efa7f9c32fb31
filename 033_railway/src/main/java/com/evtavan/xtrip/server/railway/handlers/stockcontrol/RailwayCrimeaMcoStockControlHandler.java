package com.evtavan.xtrip.server.railway.handlers.stockcontrol;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayCrimeaMcoHelper;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.StockControlProductHandler;
import com.evtavan.xtrip.server.model.helpers.ProductSearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * реализация обработчика изделий - ж/д перевозок Crimea MCO
 */
public class RailwayCrimeaMcoStockControlHandler
        implements StockControlProductHandler<RailwayCrimeaMco, RailwayProductIndex, RailwayProductFop> {

    /**
     * класс изделия
     *
     * @return класс изделия
     */
    public Class<RailwayCrimeaMco> getProductClass() {
        // Only RailwayCrimeaMco products are routed to this handler, though it shares
        // RailwayProductIndex and RailwayProductFop with the general railway handler.
        return RailwayCrimeaMco.class;
    }

    /**
     * возвращает сообщения валидации изделия
     *
     * @param product изделие
     * @return список сообщений
     */
    @Override
    public List<ValidationMessage> getValidationMessages(RailwayCrimeaMco product) {
        return product.getValidationMessages();
    }

    /**
     * возвращает список SCN изделия
     *
     * @param product изделие
     * @return список SCN
     */
    @Override
    public List<String> getSCNs(RailwayCrimeaMco product) {
        // A blank SCN yields an empty mutable list rather than a list holding the blank value, so
        // callers never match on an empty SCN; a present SCN yields an immutable single-element
        // list.
        return TextUtil.isBlank(product.getScn()) ? new ArrayList<>() : Collections.singletonList(product.getScn());
    }

    /**
     * возвращает статус изделия
     *
     * @param product изделие
     * @return статус изделия
     */
    @Override
    public ProductStatus getStatus(RailwayCrimeaMco product) {
        return product.getStatus();
    }

    /**
     * возвращает изделие, предшествующее (в цепочке) текущему, т.е. более ранее
     *
     * @param product изделие
     * @return предыдущее изделие
     */
    @Override
    public RailwayCrimeaMco getPreviousProduct(RailwayCrimeaMco product) {
        return product.getPreviousProduct();
    }

    /**
     * возвращает следующее изделие в цепочке
     *
     * @param product изделие
     * @return следующее изделие
     */
    @Override
    public RailwayCrimeaMco getNextProduct(RailwayCrimeaMco product) {
        return product.getNextProduct();
    }

    /**
     * возвращает тип транспортного документа
     *
     * @param product изделие
     * @return тип транспортного документа
     */
    @Override
    public TicketType getTicketType(RailwayCrimeaMco product) {
        return product.getTicketType();
    }

    /**
     * класс сущности, используемый для хранения проиндексированных данных об изделиях
     *
     * @return класс индексов изделий (должен быть производным от {@link com.evtavan.xtrip.common.model.booking.ProductIndex})
     */
    public Class<RailwayProductIndex> getProductIndexClass() {
        return RailwayProductIndex.class;
    }

    /**
     * возвращает имя свойства {@link com.evtavan.xtrip.common.model.booking.ProductIndex}, поле которого содержит статус изделия
     *
     * @return имя свойства {@link com.evtavan.xtrip.common.model.booking.ProductIndex}, поле которого содержит статус изделия
     */
    public String getStatusIndexPropertyName() {
        return RailwayProductIndex.Property.status.name();
    }

    /**
     * возвращает имя свойства {@link com.evtavan.xtrip.common.model.booking.ProductIndex}, поле которого содержит SCN
     *
     * @return имя свойства {@link com.evtavan.xtrip.common.model.booking.ProductIndex}, поле которого содержит SCN
     */
    public String getSCNIndexPropertyName() {
        return RailwayProductIndex.Property.sncs.name();
    }

    /**
     * возвращает имя свойства {@link com.evtavan.xtrip.common.model.booking.ProductIndex}, поле которого содержит тип билета
     *
     * @return имя свойства {@link com.evtavan.xtrip.common.model.booking.ProductIndex}, поле которого содержит тип билета
     */
    public String getTicketTypeIndexPropertyName() {
        return RailwayProductIndex.Property.ticketType.name();
    }

    /**
     * возвращает владельца БСО
     *
     * @param product изделие
     * @return владелец БСО
     */
    @Override
    public EntityReference<Organization> getBlankOwner(RailwayCrimeaMco product) {
        return product.getBlankOwner();
    }

    /**
     * возвращает связанный Subagency (принтер) изделия
     *
     * @param product изделие
     * @return связанный Subagency
     */
    @Override
    public EntityReference<Organization> getSubagency(RailwayCrimeaMco product) {
        // The subagency is derived through RailwayCrimeaMcoHelper rather than read from a product
        // field, so its rule lives in the helper.
        return RailwayCrimeaMcoHelper.getSubagency(product);
    }

    /**
     * возвращает сотрудника, осуществившего продажу изделия
     *
     * @param product изделие
     * @return сотрудник, осуществивший продажу изделия
     */
    @Override
    public EntityReference<Person> getAgent(RailwayCrimeaMco product) {
        return product.getAgent();
    }

    /**
     * Возвращает PCC изделия
     *
     * @param product изделие
     * @return PCC изделия
     */
    @Override
    public String getPCC(RailwayCrimeaMco product) {
        return product.getPcc();
    }

    /**
     * Возвращает номер валидационного принтера изделия
     *
     * @param product изделие
     * @return номер валидационного принтера
     */
    @Override
    public String getValidator(RailwayCrimeaMco product) {
        // The validator reference is resolved through storage with a fresh context on every call,
        // which costs a lookup each time this is asked.
        Validator validator = EntityStorageHelper.resolve(product.getValidator(), EntityStorageHelper.createContext());
        // An unresolved or absent validator gives null rather than an exception, so callers must
        // handle a missing printer number.
        return validator != null ? validator.getNumber() : null;
    }

    /**
     * Возвращает системный номер изделия
     *
     * @param product изделие
     * @return системный номер
     */
    @Override
    public String getSystemNumber(RailwayCrimeaMco product) {
        return product.getSystemNumber();
    }

    /**
     * Возвращает тип тарифа изделия
     *
     * @param product изделие
     * @return тип тарифа изделия
     */
    @Override
    public TariffType getTariffType(RailwayCrimeaMco product) {
        // Every product of this type is reported as a regular tariff, whatever its contents.
        return TariffType.REGULAR;
    }

    /**
     * Возвращает список транзакций по счету вендора
     *
     * @param product изделие
     * @return список FOP'ов
     */
    @Override
    public List<RailwayProductFop> getVendorFops(RailwayCrimeaMco product) {
        return RailwayCrimeaMcoHelper.getVendorFops(product);
    }

    /**
     * возвращает дату операции FOP'а
     *
     * @param fop FOP
     * @return дата операции FOP'а
     */
    @Override
    public Date getOperationDate(RailwayProductFop fop) {
        return fop.getOperationDate();
    }

    /**
     * Возвращает дату продажи изделия
     *
     * @param product изделие
     * @return дата продажи
     */
    @Override
    public Date getIssueDate(RailwayCrimeaMco product) {
        return product.getIssueDate();
    }

    /**
     * возвращает количество конъюнкций в изделии
     *
     * @param product изделие
     * @return количество конъюнкций
     */
    @Override
    public int getConjCount(RailwayCrimeaMco product) {
        // Conjunctions are not counted for this product type; zero is always returned.
        return 0;
    }

    /**
     * возвращает первого путешественника в изделии или null, если путешественников нет
     *
     * @param product изделие
     * @return первый путешественник в изделии
     */
    @Override
    public Traveller getTraveller(RailwayCrimeaMco product) {
        // Only the first passenger is returned; the rest are ignored, and an empty passenger list
        // gives null instead of an index error.
        return !product.getPassengers().isEmpty() ? product.getPassengers().get(0) : null;
    }

    /**
     * ищет собственное изделие по SCN и дате выдачи (в пределах threshold миллисекунд)
     */
    public ProductSearchResult findProductByScnAndDate(String scn, Date issueDate, long threshold, ProductStatus status) throws Exception {
        // Every filter below is optional except the ticket type; with all arguments null or blank,
        // the query matches any own or untyped product.
        SearchQuery query = new SearchQuery();
        if (status != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), status));
        // Products with no ticket type are treated as own, so the OR keeps rows whose ticketType
        // was never set.
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), TicketType.OWN),
                SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), null)));
        // A blank SCN adds no filter at all rather than matching an empty value, which widens the
        // search.
        if (!TextUtil.isBlank(scn))
            query.getCriteria().getCriterions().add(SearchCriterion
                    .contains(RailwayProductIndex.Property.sncs.name(), scn));
        if (issueDate != null) {
            // The window is symmetric and inclusive: with issueDate at 10 000 ms and threshold
            // 500, rows dated 9 500 to 10 500 ms match. A negative threshold inverts the bounds so
            // nothing matches.
            Date lowerLim = new Date(issueDate.getTime() - threshold);
            Date upperLim = new Date(issueDate.getTime() + threshold);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(RailwayProductIndex.Property.issueDate.name(), lowerLim));
            query.getCriteria().getCriterions().add(SearchCriterion.le(RailwayProductIndex.Property.issueDate.name(), upperLim));
        }
        // The result order is whatever the storage returns, so when several rows match, the one
        // taken below is not chosen by any rule here.
        List<RailwayProductIndex> data = EntityStorage.get().search(RailwayProductIndex.class, query).getData();
        if (data.isEmpty())
            return null;
        // Only the first match is loaded; the uniqueness flag passed below tells the caller
        // whether this choice was ambiguous.
        RailwayProductIndex idx = data.get(0);
        EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(idx.getSource());
        BookingFile booking = bfCtr.getEntity();
        // The product is located inside the booking by the index's navigation key; bp is
        // dereferenced without a null check, so an index pointing at a product missing from the
        // booking throws.
        BaseProduct bp = BookingHelper.findProduct(booking, idx.getNavigationKey());
        // The last argument is true only when exactly one index row matched.
        return new ProductSearchResult(booking, bp, bp.getReservation(), bfCtr, data.size() == 1);
    }

    /**
     * возвращает количество собственных проданных (и, при countVoid, аннулированных) изделий по заданным фильтрам
     */
    public int getEticketCount(EntityReference<Organization> blankOwner,
                               EntityReference<Organization> agency,
                               EntityReference<Organization> subagency,
                               EntityReference<SalesPoint> salesPoint,
                               Set<GdsName> gdsNames,
                               DictionaryReference<BlankType> blankType,
                               boolean countVoid) throws Exception {
        SearchQuery query = new SearchQuery();
        // Only the total count is requested, so no index rows are loaded.
        query.setResultMode(ResultMode.COUNT_ONLY);
        // As in the search above, a null ticket type counts as own.
        query.getCriteria().getCriterions().add(SearchCriterion
                .or(SearchCriterion
                                .eq(RailwayProductIndex.Property.ticketType.name(), null),
                        SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), TicketType.OWN)));
        // With countVoid, both sold and voided products are counted; otherwise only sold ones.
        if (countVoid)
            query.getCriteria().getCriterions().add(SearchCriterion
                    .or(SearchCriterion
                                    .eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL),
                            SearchCriterion.eq(RailwayProductIndex.Property.status.name(), ProductStatus.VOID)));
        else
            query.getCriteria().getCriterions().add(SearchCriterion
                    .eq(RailwayProductIndex.Property.status.name(), ProductStatus.SELL));
        if (blankOwner != null)
            query.getCriteria().getCriterions().add(SearchCriterion
                    .eq(RailwayProductIndex.Property.blankOwner.name(), blankOwner));
        if (agency != null)
            query.getCriteria().getCriterions().add(SearchCriterion
                    .eq(RailwayProductIndex.Property.agency.name(), agency));
        if (subagency != null)
            query.getCriteria().getCriterions().add(SearchCriterion
                    .eq(RailwayProductIndex.Property.subagency.name(), subagency));
        if (salesPoint != null)
            query.getCriteria().getCriterions().add(SearchCriterion
                    .eq(RailwayProductIndex.Property.salesPoint.name(), salesPoint));
        // A null set adds no GDS filter, but an empty set still adds an OR built from zero
        // criteria, whose meaning depends on SearchCriterion.or.
        if (gdsNames != null) {
            List<SearchCriterion> criterions = new ArrayList<>();
            for (GdsName gdsName : gdsNames) {
                // Each GDS is matched either in the multi-valued gdsNames field or in the single
                // gdsName field, so a product indexed under either form is counted.
                criterions.add(SearchCriterion
                        .contains(RailwayProductIndex.Property.gdsNames.name(), gdsName));
                criterions.add(SearchCriterion
                        .eq(RailwayProductIndex.Property.gdsName.name(), gdsName));
            }
            query.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
        }
        if (blankType != null)
            query.getCriteria().getCriterions().add(SearchCriterion
                    .eq(RailwayProductIndex.Property.blankType.name(), blankType));
        // The count reflects the index, not the booking files, so it can lag behind unindexed
        // changes.
        return EntityStorage.get().search(RailwayProductIndex.class, query).getTotalCount();
    }

    /**
     * возвращает точку продаж, к которой относится изделие
     *
     * @param product изделие
     * @return точка продаж, к которой относится изделие
     */
    @Override
    public EntityReference<SalesPoint> getSalesPoint(RailwayCrimeaMco product) {
        return product.getSalesPoint();
    }

    /**
     * возвращает имя свойства {@link com.evtavan.xtrip.common.model.booking.ProductIndex}, поле которого содержит дату выдачи изделия
     *
     * @return имя свойства {@link com.evtavan.xtrip.common.model.booking.ProductIndex}, поле которого содержит дату выдачи изделия
     */
    public String getIssueDateIndexPropertyName() {
        return RailwayProductIndex.Property.issueDate.name();
    }

    /**
     * This product type adds no extra criteria when its index entries are looked up.
     */
    @Override
    public List<SearchCriterion> getProductIndexAdditionalCriterions(RailwayCrimeaMco product) {
        return Collections.emptyList();
    }

}
