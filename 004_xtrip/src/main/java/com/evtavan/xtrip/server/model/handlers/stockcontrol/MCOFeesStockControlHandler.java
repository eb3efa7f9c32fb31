/*
 * Adapts MCOFees products to the generic stock-control handler contract, mostly by reading the
 * product's own fields. It differs from other product handlers in several ways. The ticket type is
 * fixed to OWN and there is no ticket-type index property. The agency serves as both blank owner
 * and subagency. The SCN doubles as the system number. The vendor payments are synthesized as one
 * form of payment instead of being read from the product. findProductByScnAndDate queries
 * MCOFeesIndex and resolves the first hit back to its booking file and product. No fields are
 * kept.
 */
package com.evtavan.xtrip.server.model.handlers.stockcontrol;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.MCOFeesIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.ProductSearchResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Stateless handler binding the contract to MCOFees, its index MCOFeesIndex and GeneralProductFop.
 */
public class MCOFeesStockControlHandler implements StockControlProductHandler<MCOFees, MCOFeesIndex, GeneralProductFop> {

    @Override
    public Class<MCOFees> getProductClass() {
        return MCOFees.class;
    }

    @Override
    public List<ValidationMessage> getValidationMessages(MCOFees product) {
        return product.getValidationMessages();
    }

    @Override
    public List<String> getSCNs(MCOFees product) {
        // A blank SCN gives a modifiable empty list, while a present SCN gives an immutable
        // singleton.
        return TextUtil.isBlank(product.getScn()) ? new ArrayList<>() : Collections.singletonList(product.getScn());
    }

    @Override
    public ProductStatus getStatus(MCOFees product) {
        return product.getStatus();
    }

    @Override
    public MCOFees getPreviousProduct(MCOFees product) {
        // Previous and next products follow the MCO-specific links on the product.
        return product.getPreviousMCO();
    }

    @Override
    public MCOFees getNextProduct(MCOFees product) {
        return product.getNextMCO();
    }

    @Override
    public TicketType getTicketType(MCOFees product) {
        // Every MCO is treated as OWN, matching the absence of a ticket-type property name below.
        return TicketType.OWN;
    }

    @Override
    public Class<MCOFeesIndex> getProductIndexClass() {
        return MCOFeesIndex.class;
    }

    @Override
    public String getStatusIndexPropertyName() {
        return MCOFeesIndex.Property.status.name();
    }

    @Override
    public String getSCNIndexPropertyName() {
        return MCOFeesIndex.Property.scn.name();
    }

    @Override
    public String getTicketTypeIndexPropertyName() {
        // Returns null because no ticket-type index property is named, and this handler's own
        // search adds no ticket-type filter.
        return null;
    }

    @Override
    public EntityReference<Organization> getBlankOwner(MCOFees product) {
        // The agency reference is returned both here and as the subagency, so both roles resolve
        // to the same organization.
        return product.getAgency();
    }

    @Override
    public EntityReference<Organization> getSubagency(MCOFees product) {
        return product.getAgency();
    }

    @Override
    public EntityReference<Person> getAgent(MCOFees product) {
        return product.getAgent();
    }

    @Override
    public String getPCC(MCOFees product) {
        return null;
    }


    @Override
    public String getValidator(MCOFees product) {
        return null;
    }

    @Override
    public String getSystemNumber(MCOFees product) {
        // There is no separate system number, so the SCN is reused. The result matches the single
        // entry of getSCNs when the SCN is not blank.
        return product.getScn();
    }

    @Override
    public TariffType getTariffType(MCOFees product) {
        // The tariff type is fixed for every MCO.
        return TariffType.REGULAR;
    }

    @Override
    public List<GeneralProductFop> getVendorFops(MCOFees product) {
        // A new payment object is built on each call and is not attached to the product, so
        // changes to it are not kept.
        GeneralProductFop fop = new GeneralProductFop();
        // The equivalent amount is always zero, so the payment carries no amount of its own.
        fop.setEquivalentAmount(BigDecimal.ZERO);
        // Payment type falls back to CASH when the product has none, so the type is never null.
        fop.setType(product.getPaymentType() != null ? product.getPaymentType() : PaymentType.CASH);
        // The operation date is copied from the issue date, so getOperationDate on this payment
        // returns the product's issue date.
        fop.setOperationDate(product.getIssueDate());
        return Collections.singletonList(fop);
    }

    @Override
    public Date getOperationDate(GeneralProductFop fop) {
        return fop.getOperationDate();
    }

    @Override
    public Date getIssueDate(MCOFees product) {
        return product.getIssueDate();
    }

    @Override
    public int getConjCount(MCOFees product) {
        return 0;
    }

    @Override
    public Traveller getTraveller(MCOFees product) {
        // The traveller is looked up by the product's traveller uid in the booking file of its
        // reservation. A missing reservation would throw a NullPointerException.
        return BookingHelper.findTraveller(product.getReservation().getBookingFile(), product.getTravellerUid());
    }

    @Override
    public ProductSearchResult findProductByScnAndDate(String scn, Date issueDate, long threshold, ProductStatus status)
            throws Exception {
        // The query is built like the insurance one but without a ticket-type criterion, so MCOs
        // of any ticket type can match.
        SearchQuery query = new SearchQuery();
        if (status != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(MCOFeesIndex.Property.status.name(), status));
        }
        if (!TextUtil.isBlank(scn)) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(MCOFeesIndex.Property.scn.name(), scn));
        }
        if (issueDate != null) {
            // The window reaches threshold milliseconds either side. For example, a threshold of
            // 60000 around 12:00:00 accepts 11:59:00 through 12:01:00 inclusive.
            Date lowerLim = new Date(issueDate.getTime() - threshold);
            Date upperLim = new Date(issueDate.getTime() + threshold);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(MCOFeesIndex.Property.issueDate.name(), lowerLim));
            query.getCriteria().getCriterions().add(SearchCriterion.le(MCOFeesIndex.Property.issueDate.name(), upperLim));
        }
        List<MCOFeesIndex> data = EntityStorage.get().search(MCOFeesIndex.class, query).getData();
        // No hits give null, not an empty result.
        if (data.isEmpty()) {
            return null;
        }
        // The first row is used, and uniqueness is reported as true only when exactly one row
        // matched.
        MCOFeesIndex idx = data.get(0);
        EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(idx.getSource());
        BookingFile booking = bfCtr.getEntity();
        // If the navigation key finds no product in the booking file, bp.getReservation() throws a
        // NullPointerException.
        BaseProduct bp = BookingHelper.findProduct(booking, idx.getNavigationKey());
        return new ProductSearchResult(booking, bp, bp.getReservation(), bfCtr, data.size() == 1);
    }

    @Override
    public int getEticketCount(EntityReference<Organization> blankOwner, EntityReference<Organization> agency,
                               EntityReference<Organization> subagency, EntityReference<SalesPoint> salesPoint, Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType, boolean countVoid) throws Exception {
        // Always zero, regardless of the filters passed.
        return 0;
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(MCOFees product) {
        return product.getSalesPoint();
    }

    @Override
    public String getIssueDateIndexPropertyName() {
        return MCOFeesIndex.Property.issueDate.name();
    }

    @Override
    public List<SearchCriterion> getProductIndexAdditionalCriterions(MCOFees product) {
        // MCOs add no product-specific index criteria.
        return Collections.emptyList();
    }
}
