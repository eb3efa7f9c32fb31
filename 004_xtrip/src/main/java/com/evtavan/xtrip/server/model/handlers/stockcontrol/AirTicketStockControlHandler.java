/*
 * Adapts air ticket Products to the StockControlProductHandler contract by mapping the generic
 * accessors onto the air model. The cashier is reported as the agent, the blank owner and
 * validator come from their reference and code fields, and payments come from the vendor contract
 * relation that AirProductHelper finds. Lookup by SCN and date is handed entirely to BookingDao.
 * getEticketCount builds its own count-only query over ProductIndex, adding a filter for each
 * argument that is not null. Most index property names come from ProductSearchIndex; the issue
 * date name comes from ProductIndex.
 */
package com.evtavan.xtrip.server.model.handlers.stockcontrol;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.SearchQueryHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.helpers.BookingDao;
import com.evtavan.xtrip.server.model.helpers.ProductSearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Has no fields. It binds the air Product, uses ProductSearchIndex as the index class and uses
 * ProductFop as the payment record type.
 */
public class AirTicketStockControlHandler implements StockControlProductHandler<Product, ProductSearchIndex, ProductFop> {
    @Override
    public Class<Product> getProductClass() {
        return Product.class;
    }

    @Override
    public List<ValidationMessage> getValidationMessages(Product product) {
        return product.getValidationMessages();
    }

    @Override
    public List<String> getSCNs(Product product) {
        // An air product keeps its own list of SCNs, which is returned as it is; single-SCN
        // handlers have to build this list themselves.
        return product.getScns();
    }

    @Override
    public ProductStatus getStatus(Product product) {
        return product.getStatus();
    }

    @Override
    public Product getPreviousProduct(Product product) {
        return product.getPreviousProduct();
    }

    @Override
    public Product getNextProduct(Product product) {
        return product.getNextProduct();
    }

    @Override
    public TicketType getTicketType(Product product) {
        return product.getTicketType();
    }

    @Override
    public Class<ProductSearchIndex> getProductIndexClass() {
        return ProductSearchIndex.class;
    }

    @Override
    public String getStatusIndexPropertyName() {
        return ProductSearchIndex.Property.status.name();
    }

    @Override
    public String getSCNIndexPropertyName() {
        return ProductSearchIndex.Property.scn.name();
    }

    @Override
    public String getTicketTypeIndexPropertyName() {
        return ProductSearchIndex.Property.ticketType.name();
    }

    @Override
    public EntityReference<Organization> getBlankOwner(Product product) {
        return product.getBlankOwnerRef();
    }

    @Override
    public EntityReference<Organization> getSubagency(Product product) {
        return AirProductHelper.getSubagency(product);
    }

    @Override
    public EntityReference<Person> getAgent(Product product) {
        // For air products, the agent reported to stock control is the product's cashier.
        return product.getCashier();
    }

    @Override
    public String getPCC(Product product) {
        return product.getPcc();
    }

    @Override
    public String getValidator(Product product) {
        // Unlike the Aeroexpress and insurance handlers, this handler has a real validator code to
        // return.
        return product.getValidatorCode();
    }

    @Override
    public String getSystemNumber(Product product) {
        return product.getSystemNumber();
    }

    @Override
    public TariffType getTariffType(Product product) {
        // The tariff type is read from the product instead of being fixed at REGULAR.
        return product.getTariffType();
    }

    @Override
    public List<ProductFop> getVendorFops(Product product) {
        // The payments are the FOP list of the product's vendor contract relation, returned
        // directly from that relation.
        return AirProductHelper.getVendorContractRelation(product).getFops();
    }

    @Override
    public Date getOperationDate(ProductFop fop) {
        return fop.getOperationDate();
    }

    @Override
    public Date getIssueDate(Product product) {
        return product.getIssueDate();
    }

    @Override
    public int getConjCount(Product product) {
        // The conjunction count comes from the product; the other handlers always report 0.
        return product.getConjCount();
    }

    @Override
    public Traveller getTraveller(Product product) {
        return product.getTraveller();
    }

    @Override
    public ProductSearchResult findProductByScnAndDate(String scn, java.util.Date date, long treshold, ProductStatus status) throws Exception {
        // The whole search, including how the threshold widens the date, is carried out by
        // BookingDao.
        return BookingDao.findProductByScnAndDate(scn, date, treshold, status);
    }

    /**
     * Counts matching ProductIndex entries without loading them. An entry counts if it is own or
     * untyped, has SELL status (or VOID too when countVoid is true), and matches every filter
     * argument that is not null. For example, a blankOwner with all other filters null and
     * countVoid false counts the own or untyped SELL products of that blank owner across every
     * agency, sales point, GDS and blank type.
     */
    @Override
    public int getEticketCount(EntityReference<Organization> blankOwner, EntityReference<Organization> agency, EntityReference<Organization> subagency, EntityReference<SalesPoint> salesPoint, Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType, boolean countVoid) throws Exception {
        SearchQuery query = new SearchQuery();
        query.setResultMode(ResultMode.COUNT_ONLY);
        // only own tickets or tickets without a ticket type
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ProductIndex.Property.ticketType.name(), null), SearchCriterion.eq(ProductIndex.Property.ticketType.name(), TicketType.OWN)));
        if (countVoid) {
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(ProductIndex.Property.status.name(), ProductStatus.SELL), SearchCriterion.eq(ProductIndex.Property.status.name(), ProductStatus.VOID)));
        } else {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.status.name(), ProductStatus.SELL));
        }
        if (blankOwner != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.blankOwner.name(), blankOwner));
        }
        if (agency != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.agency.name(), agency));
        }
        if (subagency != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.subagency.name(), subagency));
        }
        if (salesPoint != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.salesPoint.name(), salesPoint));
        }
        // Matching any one of the given GDS names is enough, because the criteria for each name
        // are combined into a single OR criterion. An empty set still adds an OR criterion with no
        // members.
        if (gdsNames != null) {
            List<SearchCriterion> criterions = new ArrayList<>();
            for (GdsName gdsName : gdsNames) {
                // SearchQueryHelper turns each GDS name into the matching ProductIndex criterion.
                criterions.add(SearchQueryHelper.getGdsNameSearchCriterionForProductIndex(gdsName));
            }
            query.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[criterions.size()])));
        }
        if (blankType != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.blankType.name(), blankType));
        }
        // Because the query runs in COUNT_ONLY mode, the total count is read without fetching any
        // data.
        return EntityStorage.get().search(ProductIndex.class, query).getTotalCount();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(Product product) {
        return product.getSalesPoint();
    }

    @Override
    public String getIssueDateIndexPropertyName() {
        // This name is read from ProductIndex, while the other index property names come from
        // ProductSearchIndex.
        return ProductIndex.Property.issueDate.name();
    }

    @Override
    public List<SearchCriterion> getProductIndexAdditionalCriterions(Product product) {
        return Collections.emptyList();
    }
}
