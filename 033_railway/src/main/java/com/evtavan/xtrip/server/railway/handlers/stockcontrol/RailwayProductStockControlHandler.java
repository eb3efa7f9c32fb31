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
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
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
 * реализация обработчика изделий - ж/д перевозок
 */
public class RailwayProductStockControlHandler
        implements StockControlProductHandler<RailwayProduct, RailwayProductIndex, RailwayProductFop> {

    /**
     * класс изделия
     *
     * @return класс изделия
     */
    public Class<RailwayProduct> getProductClass() {
        // This handler serves plain RailwayProduct entries; Crimea MCO products go to their own
        // handler over the same index class.
        return RailwayProduct.class;
    }

    /**
     * возвращает сообщения валидации изделия
     *
     * @param product изделие
     * @return список сообщений
     */
    @Override
    public List<ValidationMessage> getValidationMessages(RailwayProduct product) {
        return product.getValidationMessages();
    }

    /**
     * возвращает список SCN изделия
     *
     * @param product изделие
     * @return список SCN
     */
    @Override
    public List<String> getSCNs(RailwayProduct product) {
        // A blank SCN yields an empty mutable list, never a list holding the blank value; a
        // present SCN yields an immutable single-element list.
        return TextUtil.isBlank(product.getScn()) ? new ArrayList<>() : Collections.singletonList(product.getScn());
    }

    /**
     * возвращает статус изделия
     *
     * @param product изделие
     * @return статус изделия
     */
    @Override
    public ProductStatus getStatus(RailwayProduct product) {
        return product.getStatus();
    }

    /**
     * возвращает изделие, предшествующее (в цепочке) текущему, т.е. более ранее
     *
     * @param product изделие
     * @return предыдущее изделие
     */
    @Override
    public RailwayProduct getPreviousProduct(RailwayProduct product) {
        return product.getPreviousProduct();
    }

    /**
     * возвращает следующее изделие в цепочке
     *
     * @param product изделие
     * @return следующее изделие
     */
    @Override
    public RailwayProduct getNextProduct(RailwayProduct product) {
        return product.getNextProduct();
    }

    /**
     * возвращает тип транспортного документа
     *
     * @param product изделие
     * @return тип транспортного документа
     */
    @Override
    public TicketType getTicketType(RailwayProduct product) {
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
    public EntityReference<Organization> getBlankOwner(RailwayProduct product) {
        // The blank owner is read from the product's reference field getBlankOwnerRef, not from a
        // resolved entity.
        return product.getBlankOwnerRef();
    }

    /**
     * возвращает связанный Subagency (принтер) изделия
     *
     * @param product изделие
     * @return связанный Subagency
     */
    @Override
    public EntityReference<Organization> getSubagency(RailwayProduct product) {
        // The subagency is computed by RailwayProductHelper rather than stored on the product.
        return RailwayProductHelper.getSubagency(product);
    }

    /**
     * возвращает сотрудника, осуществившего продажу изделия
     *
     * @param product изделие
     * @return сотрудник, осуществивший продажу изделия
     */
    @Override
    public EntityReference<Person> getAgent(RailwayProduct product) {
        // The cashier recorded on the product is reported as the selling agent.
        return product.getCashier();
    }

    /**
     * Возвращает PCC изделия
     *
     * @param product изделие
     * @return PCC изделия
     */
    @Override
    public String getPCC(RailwayProduct product) {
        return product.getPcc();
    }

    /**
     * Возвращает номер валидационного принтера изделия
     *
     * @param product изделие
     * @return номер валидационного принтера
     */
    @Override
    public String getValidator(RailwayProduct product) {
        // The validator code is stored directly on the product, so no storage lookup is needed
        // here.
        return product.getValidatorCode();
    }

    /**
     * Возвращает системный номер изделия
     *
     * @param product изделие
     * @return системный номер
     */
    @Override
    public String getSystemNumber(RailwayProduct product) {
        return product.getSystemNumber();
    }

    /**
     * Возвращает тип тарифа изделия
     *
     * @param product изделие
     * @return тип тарифа изделия
     */
    @Override
    public TariffType getTariffType(RailwayProduct product) {
        // Every railway product is reported as a regular tariff.
        return TariffType.REGULAR;
    }

    /**
     * Возвращает список транзакций по счету вендора
     *
     * @param product изделие
     * @return список FOP'ов
     */
    @Override
    public List<RailwayProductFop> getVendorFops(RailwayProduct product) {
        return RailwayProductHelper.getVendorFops(product);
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
    public Date getIssueDate(RailwayProduct product) {
        return product.getIssueDate();
    }

    /**
     * возвращает количество конъюнкций в изделии
     *
     * @param product изделие
     * @return количество конъюнкций
     */
    @Override
    public int getConjCount(RailwayProduct product) {
        // Conjunctions do not apply here; zero is always returned.
        return 0;
    }

    /**
     * возвращает первого путешественника в изделии или null, если путешественников нет
     *
     * @param product изделие
     * @return первый путешественник в изделии
     */
    @Override
    public Traveller getTraveller(RailwayProduct product) {
        // Only the first passenger is returned; an empty list gives null.
        return !product.getPassengers().isEmpty() ? product.getPassengers().get(0) : null;
    }

    /**
     * ищет собственное изделие по SCN и дате выдачи (в пределах threshold миллисекунд)
     */
    public ProductSearchResult findProductByScnAndDate(String scn, Date issueDate, long threshold, ProductStatus status) throws Exception {
        // Status, SCN and date are optional filters; the own-or-untyped ticket type condition is
        // always applied.
        SearchQuery query = new SearchQuery();
        if (status != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), status));
        // Rows with no ticket type are kept, treated the same as own tickets.
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), TicketType.OWN),
                SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), null)));
        // A blank SCN adds no condition, so the search is not narrowed by SCN at all.
        if (!TextUtil.isBlank(scn))
            query.getCriteria().getCriterions().add(SearchCriterion
                    .contains(RailwayProductIndex.Property.sncs.name(), scn));
        if (issueDate != null) {
            // Bounds are inclusive on both sides: issueDate 20 000 ms with threshold 1 000 matches
            // 19 000 to 21 000 ms. A negative threshold makes the range empty.
            Date lowerLim = new Date(issueDate.getTime() - threshold);
            Date upperLim = new Date(issueDate.getTime() + threshold);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(RailwayProductIndex.Property.issueDate.name(), lowerLim));
            query.getCriteria().getCriterions().add(SearchCriterion.le(RailwayProductIndex.Property.issueDate.name(), upperLim));
        }
        // The storage decides the order, so the row picked below is arbitrary when several match.
        List<RailwayProductIndex> data = EntityStorage.get().search(RailwayProductIndex.class, query).getData();
        if (data.isEmpty())
            return null;
        RailwayProductIndex idx = data.get(0);
        // The booking file owning the index row is loaded whole to reach the product.
        EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(idx.getSource());
        BookingFile booking = bfCtr.getEntity();
        // No null check follows, so a navigation key that finds no product makes the next line
        // throw.
        BaseProduct bp = BookingHelper.findProduct(booking, idx.getNavigationKey());
        // The final flag is true only for a unique match, letting callers detect ambiguous
        // results.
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
        // Count-only mode avoids loading index rows.
        query.setResultMode(ResultMode.COUNT_ONLY);
        // Own and untyped tickets are both counted.
        query.getCriteria().getCriterions().add(SearchCriterion
                .or(SearchCriterion
                                .eq(RailwayProductIndex.Property.ticketType.name(), null),
                        SearchCriterion.eq(RailwayProductIndex.Property.ticketType.name(), TicketType.OWN)));
        // Voided products are included only when countVoid is set; sold ones always are.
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
        // A null set skips GDS filtering; an empty set still adds an OR with no criteria.
        if (gdsNames != null) {
            List<SearchCriterion> criterions = new ArrayList<>();
            for (GdsName gdsName : gdsNames) {
                // A GDS may be indexed in the list field gdsNames or the single gdsName field, so
                // both are checked.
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
        // The total comes from the index, not from the booking files themselves.
        return EntityStorage.get().search(RailwayProductIndex.class, query).getTotalCount();
    }

    /**
     * возвращает точку продаж, к которой относится изделие
     *
     * @param product изделие
     * @return точка продаж, к которой относится изделие
     */
    @Override
    public EntityReference<SalesPoint> getSalesPoint(RailwayProduct product) {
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
     * No extra criteria are needed to look up index entries for railway products.
     */
    @Override
    public List<SearchCriterion> getProductIndexAdditionalCriterions(RailwayProduct product) {
        return Collections.emptyList();
    }

}
