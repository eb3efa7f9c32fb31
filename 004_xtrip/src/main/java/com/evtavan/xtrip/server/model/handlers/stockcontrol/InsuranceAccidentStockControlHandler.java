/*
 * Adapts accident insurance policies to the StockControlProductHandler contract, so generic
 * stock-control code can read a policy's SCN, status, ownership, dates and payments and can find
 * policies through InsuranceAccidentIndex. Most methods pass the call on to the policy or to
 * InsuranceAccidentHelper, and values this product does not carry are fixed: no validator, a
 * REGULAR tariff, zero conjunctions and zero e-tickets. The traveller is not held directly; it is
 * looked up in the owning booking file. findProductByScnAndDate queries the index properties
 * exposed by the *IndexPropertyName methods and resolves the first hit to its booking file and
 * product. The handler holds no state.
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
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentIndex;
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
 * The type arguments bind the policy class, its search index class and GeneralProductFop, the
 * payment record type used by getVendorFops and getOperationDate.
 */
public class InsuranceAccidentStockControlHandler implements StockControlProductHandler<InsuranceAccident, InsuranceAccidentIndex, GeneralProductFop> {

    @Override
    public Class<InsuranceAccident> getProductClass() {
        return InsuranceAccident.class;
    }

    @Override
    public List<ValidationMessage> getValidationMessages(InsuranceAccident product) {
        return product.getValidationMessages();
    }

    @Override
    public List<String> getSCNs(InsuranceAccident product) {
        // A policy holds at most one SCN. A blank value gives an empty list; a present value comes
        // back as an immutable singleton list.
        return TextUtil.isBlank(product.getScn()) ? new ArrayList<>() : Collections.singletonList(product.getScn());
    }

    @Override
    public ProductStatus getStatus(InsuranceAccident product) {
        return product.getStatus();
    }

    @Override
    public InsuranceAccident getPreviousProduct(InsuranceAccident product) {
        return product.getPreviousProduct();
    }

    @Override
    public InsuranceAccident getNextProduct(InsuranceAccident product) {
        return product.getNextProduct();
    }

    @Override
    public TicketType getTicketType(InsuranceAccident product) {
        return product.getTicketType();
    }

    @Override
    public Class<InsuranceAccidentIndex> getProductIndexClass() {
        return InsuranceAccidentIndex.class;
    }

    @Override
    public String getStatusIndexPropertyName() {
        // These index property names must stay in line with the criteria built in
        // findProductByScnAndDate, so that generic queries and this lookup use the same index
        // fields.
        return InsuranceAccidentIndex.Property.status.name();
    }

    @Override
    public String getSCNIndexPropertyName() {
        return InsuranceAccidentIndex.Property.scn.name();
    }

    @Override
    public String getTicketTypeIndexPropertyName() {
        return InsuranceAccidentIndex.Property.ticketType.name();
    }

    @Override
    public EntityReference<Organization> getBlankOwner(InsuranceAccident product) {
        return product.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSubagency(InsuranceAccident product) {
        // The subagency is derived by InsuranceAccidentHelper and is not read from a field on the
        // policy.
        return InsuranceAccidentHelper.getSubagency(product);
    }

    @Override
    public EntityReference<Person> getAgent(InsuranceAccident product) {
        return product.getAgent();
    }

    @Override
    public String getPCC(InsuranceAccident product) {
        return product.getPcc();
    }

    @Override
    public String getValidator(InsuranceAccident product) {
        // Policies have no validator code, so callers always get null here.
        return null;
    }

    @Override
    public String getSystemNumber(InsuranceAccident product) {
        return product.getSystemNumber();
    }

    @Override
    public TariffType getTariffType(InsuranceAccident product) {
        // The result is always REGULAR, whatever the policy contains.
        return TariffType.REGULAR;
    }

    @Override
    public List<GeneralProductFop> getVendorFops(InsuranceAccident product) {
        return InsuranceAccidentHelper.getVendorFops(product);
    }

    @Override
    public Date getOperationDate(GeneralProductFop fop) {
        return fop.getOperationDate();
    }

    @Override
    public Date getIssueDate(InsuranceAccident product) {
        return product.getIssueDate();
    }

    @Override
    public int getConjCount(InsuranceAccident product) {
        // A policy is reported as having no conjunction tickets.
        return 0;
    }

    @Override
    public Traveller getTraveller(InsuranceAccident product) {
        // The policy stores only the traveller's UID, so the traveller is looked up in the booking
        // file reached through the policy's reservation. This requires the policy to be attached
        // to a reservation that belongs to a booking file.
        return BookingHelper.findTraveller(product.getReservation().getBookingFile(), product.getTravellerUid());
    }

    /**
     * Every filter is optional: a null status, a blank scn or a null issueDate drops that filter,
     * leaving at least the own-or-untyped ticket-type criterion. The date window includes both
     * ends; for example, a date of 12:00 with a threshold of 600,000 ms matches 11:50 through
     * 12:10. The method returns null when nothing matches.
     */
    @Override
    public ProductSearchResult findProductByScnAndDate(String scn, java.util.Date issueDate, long threshold, ProductStatus status) throws Exception {
        SearchQuery query = new SearchQuery();
        if (status != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(InsuranceAccidentIndex.Property.status.name(), status));
        }
        // only own tickets or tickets without a ticket type
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(InsuranceAccidentIndex.Property.ticketType.name(), TicketType.OWN), SearchCriterion.eq(InsuranceAccidentIndex.Property.ticketType.name(), null)));
        if (!TextUtil.isBlank(scn)) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(InsuranceAccidentIndex.Property.scn.name(), scn));
        }
        if (issueDate != null) {
            Date lowerLim = new Date(issueDate.getTime() - threshold);
            Date upperLim = new Date(issueDate.getTime() + threshold);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(InsuranceAccidentIndex.Property.issueDate.name(), lowerLim));
            query.getCriteria().getCriterions().add(SearchCriterion.le(InsuranceAccidentIndex.Property.issueDate.name(), upperLim));
        }
        List<InsuranceAccidentIndex> data = EntityStorage.get().search(InsuranceAccidentIndex.class, query).getData();
        if (data.isEmpty()) {
            return null;
        }
        // When several entries match, the first one in the storage's result order is used, and
        // false is passed as the uniqueness flag of ProductSearchResult.
        InsuranceAccidentIndex idx = data.get(0);
        // The index entry's source points to the owning booking file, and its navigation key
        // locates the policy inside that file.
        EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(idx.getSource());
        BookingFile booking = bfCtr.getEntity();
        BaseProduct bp = BookingHelper.findProduct(booking, idx.getNavigationKey());
        return new ProductSearchResult(booking, bp, bp.getReservation(), bfCtr, data.size() == 1);
    }

    @Override
    public int getEticketCount(EntityReference<Organization> blankOwner, EntityReference<Organization> agency, EntityReference<Organization> subagency, EntityReference<SalesPoint> salesPoint, Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType, boolean countVoid) throws Exception {
        // E-tickets are not counted for accident insurance, so every filter argument is ignored
        // and 0 is returned.
        return 0;
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(InsuranceAccident product) {
        return product.getSalesPoint();
    }

    @Override
    public String getIssueDateIndexPropertyName() {
        return InsuranceAccidentIndex.Property.issueDate.name();
    }

    @Override
    public List<SearchCriterion> getProductIndexAdditionalCriterions(InsuranceAccident product) {
        // No extra index criteria are needed to identify this product type.
        return Collections.emptyList();
    }
}
