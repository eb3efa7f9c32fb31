/*
 * Adapts InsuranceTouristic products to the generic stock-control handler contract. Most
 * per-product methods forward to the product's own getters or to InsuranceTouristicHelper. Several
 * return fixed values: null PCC and validator, REGULAR tariff, zero conjunction and e-ticket
 * counts, and no extra index criteria. The index-side methods name InsuranceTouristicIndex
 * properties. findProductByScnAndDate searches that index, takes the first hit and resolves it
 * back to its booking file and product. The handler keeps no fields, so its methods share no state
 * and can be called in any order.
 */
package com.evtavan.xtrip.server.model.handlers.stockcontrol;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicIndex;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.ProductSearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Stateless handler binding the contract to InsuranceTouristic, its index class
 * InsuranceTouristicIndex and GeneralProductFop as the payment type.
 */
public class InsuranceTouristicStockControlHandler
        implements StockControlProductHandler<InsuranceTouristic, InsuranceTouristicIndex, GeneralProductFop> {

    @Override
    public Class<InsuranceTouristic> getProductClass() {
        return InsuranceTouristic.class;
    }

    @Override
    public List<ValidationMessage> getValidationMessages(InsuranceTouristic product) {
        return product.getValidationMessages();
    }

    @Override
    public List<String> getSCNs(InsuranceTouristic product) {
        // The two branches differ in mutability: a blank SCN gives a new modifiable empty
        // ArrayList, while a present SCN gives an immutable one-element list, so callers should
        // not add to the result.
        return TextUtil.isBlank(product.getScn()) ? new ArrayList<>() : Collections.singletonList(product.getScn());
    }

    @Override
    public ProductStatus getStatus(InsuranceTouristic product) {
        return product.getStatus();
    }

    @Override
    public InsuranceTouristic getPreviousProduct(InsuranceTouristic product) {
        return product.getPreviousProduct();
    }

    @Override
    public InsuranceTouristic getNextProduct(InsuranceTouristic product) {
        return product.getNextProduct();
    }

    @Override
    public TicketType getTicketType(InsuranceTouristic product) {
        return product.getTicketType();
    }

    @Override
    public Class<InsuranceTouristicIndex> getProductIndexClass() {
        return InsuranceTouristicIndex.class;
    }

    @Override
    public String getStatusIndexPropertyName() {
        // Property names come from the index enum constants, so renaming a constant changes the
        // string used in searches, such as "status".
        return InsuranceTouristicIndex.Property.status.name();
    }

    @Override
    public String getSCNIndexPropertyName() {
        return InsuranceTouristicIndex.Property.scn.name();
    }

    @Override
    public String getTicketTypeIndexPropertyName() {
        return InsuranceTouristicIndex.Property.ticketType.name();
    }

    @Override
    public EntityReference<Organization> getBlankOwner(InsuranceTouristic product) {
        return product.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSubagency(InsuranceTouristic product) {
        // The subagency is derived by the helper rather than read directly from the product,
        // unlike the blank owner and agent.
        return InsuranceTouristicHelper.getSubagency(product);
    }

    @Override
    public EntityReference<Person> getAgent(InsuranceTouristic product) {
        return product.getAgent();
    }

    @Override
    public String getPCC(InsuranceTouristic product) {
        // This product carries no PCC, so null is returned for every insurance product.
        return null;
    }


    @Override
    public String getValidator(InsuranceTouristic product) {
        // No validating carrier applies, so null is returned for every product.
        return null;
    }

    @Override
    public String getSystemNumber(InsuranceTouristic product) {
        return product.getSystemNumber();
    }

    @Override
    public TariffType getTariffType(InsuranceTouristic product) {
        // The tariff type is fixed and does not depend on the product.
        return TariffType.REGULAR;
    }

    @Override
    public List<GeneralProductFop> getVendorFops(InsuranceTouristic product) {
        return InsuranceTouristicHelper.getVendorFops(product);
    }

    @Override
    public Date getOperationDate(GeneralProductFop fop) {
        return fop.getOperationDate();
    }

    @Override
    public Date getIssueDate(InsuranceTouristic product) {
        return product.getIssueDate();
    }

    @Override
    public int getConjCount(InsuranceTouristic product) {
        // Insurance policies have no conjunction blanks, so the count is always zero.
        return 0;
    }

    @Override
    public Traveller getTraveller(InsuranceTouristic product) {
        // The traveller is found by the policy holder's uid inside the booking file reached
        // through the reservation. A product with no reservation would throw a
        // NullPointerException here.
        return BookingHelper.findTraveller(product.getReservation().getBookingFile(), product.getPolicyHolderUid());
    }

    @Override
    public ProductSearchResult findProductByScnAndDate(String scn, Date issueDate, long threshold, ProductStatus status)
            throws Exception {
        // A criterion is added only for an argument that is supplied, so a null status, blank scn
        // or null issueDate drops that filter.
        SearchQuery query = new SearchQuery();
        if (status != null) {
            query.getCriteria().getCriterions()
                    .add(SearchCriterion.eq(InsuranceTouristicIndex.Property.status.name(), status));
        }
        // The ticket-type filter is always added and keeps index rows whose ticket type is OWN or
        // unset.
        query.getCriteria().getCriterions()
                .add(SearchCriterion.or(new SearchCriterion[]{SearchCriterion.eq(InsuranceTouristicIndex.Property.ticketType.name(),
                        TicketType.OWN), SearchCriterion.eq(InsuranceTouristicIndex.Property.ticketType.name(), null)}));
        if (!TextUtil.isBlank(scn)) {
            query.getCriteria().getCriterions()
                    .add(SearchCriterion.eq(InsuranceTouristicIndex.Property.scn.name(), scn));
        }
        if (issueDate != null) {
            // The window spans threshold milliseconds on each side and is inclusive through ge and
            // le. For example, an issueDate of 10:00 with a threshold of 3600000 matches 09:00
            // through 11:00.
            Date lowerLim = new Date(issueDate.getTime() - threshold);
            Date upperLim = new Date(issueDate.getTime() + threshold);
            query.getCriteria().getCriterions()
                    .add(SearchCriterion.ge(InsuranceTouristicIndex.Property.issueDate.name(), lowerLim));
            query.getCriteria().getCriterions()
                    .add(SearchCriterion.le(InsuranceTouristicIndex.Property.issueDate.name(), upperLim));
        }
        List<InsuranceTouristicIndex> data = EntityStorage.get().search(InsuranceTouristicIndex.class, query)
                .getData();
        // No match gives null rather than an empty result, so callers must check for null.
        if (data.isEmpty()) {
            return null;
        }
        // Only the first hit is used, and its choice depends on the order storage returns. The
        // final constructor argument is true only when exactly one index row matched.
        InsuranceTouristicIndex idx = data.get(0);
        EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(idx.getSource());
        BookingFile booking = bfCtr.getEntity();
        // The product is located in the resolved booking file by the index's navigation key. If no
        // product is found, bp.getReservation() throws a NullPointerException.
        BaseProduct bp = BookingHelper.findProduct(booking, idx.getNavigationKey());
        return new ProductSearchResult(booking, bp, bp.getReservation(), bfCtr, data.size() == 1);
    }

    @Override
    public int getEticketCount(EntityReference<Organization> blankOwner, EntityReference<Organization> agency,
                               EntityReference<Organization> subagency, EntityReference<SalesPoint> salesPoint,
                               Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType,
                               boolean countVoid) throws Exception {
        // Always zero, whatever filters are passed.
        return 0;
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(InsuranceTouristic product) {
        return product.getSalesPoint();
    }

    @Override
    public String getIssueDateIndexPropertyName() {
        return InsuranceTouristicIndex.Property.issueDate.name();
    }

    @Override
    public List<SearchCriterion> getProductIndexAdditionalCriterions(InsuranceTouristic product) {
        // Insurance products add no criteria beyond the common status, SCN, ticket-type and date
        // properties.
        return Collections.emptyList();
    }
}
