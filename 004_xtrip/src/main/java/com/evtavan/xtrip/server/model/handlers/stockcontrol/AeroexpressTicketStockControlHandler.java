/*
 * Adapts Aeroexpress tickets to the StockControlProductHandler contract, so generic stock-control
 * code can read a ticket's SCN, status, ownership, dates and payments and can find tickets through
 * AeroexpressTicketIndex. Most methods pass the call on to the ticket itself or to
 * AeroexpressTicketHelper. Values that tickets of this kind do not carry are fixed: no validator,
 * a REGULAR tariff, a conjunction count of zero and an e-ticket count of zero.
 * findProductByScnAndDate queries the same index properties that the *IndexPropertyName methods
 * expose, then resolves the first hit to its booking file and product. The handler has no fields
 * and keeps no state between calls.
 */
package com.evtavan.xtrip.server.model.handlers.stockcontrol;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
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
 * The type arguments bind the ticket class, its search index class and GeneralProductFop, the
 * payment record type that getVendorFops returns and getOperationDate reads.
 */
public class AeroexpressTicketStockControlHandler implements StockControlProductHandler<AeroexpressTicket, AeroexpressTicketIndex, GeneralProductFop> {

    @Override
    public Class<AeroexpressTicket> getProductClass() {
        return AeroexpressTicket.class;
    }

    @Override
    public List<ValidationMessage> getValidationMessages(AeroexpressTicket product) {
        return product.getValidationMessages();
    }

    @Override
    public List<String> getSCNs(AeroexpressTicket product) {
        // A ticket holds at most one SCN. A blank value gives an empty list, so callers never
        // receive a blank number; a present value comes back as an immutable singleton list.
        return TextUtil.isBlank(product.getScn()) ? new ArrayList<>() : Collections.singletonList(product.getScn());
    }

    @Override
    public ProductStatus getStatus(AeroexpressTicket product) {
        return product.getStatus();
    }

    @Override
    public AeroexpressTicket getPreviousProduct(AeroexpressTicket product) {
        return product.getPreviousProduct();
    }

    @Override
    public AeroexpressTicket getNextProduct(AeroexpressTicket product) {
        return product.getNextProduct();
    }

    @Override
    public TicketType getTicketType(AeroexpressTicket product) {
        return product.getTicketType();
    }

    @Override
    public Class<AeroexpressTicketIndex> getProductIndexClass() {
        return AeroexpressTicketIndex.class;
    }

    @Override
    public String getStatusIndexPropertyName() {
        // The index property names returned by these getters are the same ones
        // findProductByScnAndDate filters on, so generic queries built from them hit the same
        // index fields.
        return AeroexpressTicketIndex.Property.status.name();
    }

    @Override
    public String getSCNIndexPropertyName() {
        return AeroexpressTicketIndex.Property.scn.name();
    }

    @Override
    public String getTicketTypeIndexPropertyName() {
        return AeroexpressTicketIndex.Property.ticketType.name();
    }

    @Override
    public EntityReference<Organization> getBlankOwner(AeroexpressTicket product) {
        return product.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSubagency(AeroexpressTicket product) {
        // The subagency is derived by AeroexpressTicketHelper and is not read from a field on the
        // ticket.
        return AeroexpressTicketHelper.getSubagency(product);
    }

    @Override
    public EntityReference<Person> getAgent(AeroexpressTicket product) {
        return product.getAgent();
    }

    @Override
    public String getPCC(AeroexpressTicket product) {
        return product.getPcc();
    }

    /**
     * Aeroexpress tickets have no validator code, so callers always get null here.
     */
    @Override
    public String getValidator(AeroexpressTicket product) {
        return null;
    }

    @Override
    public String getSystemNumber(AeroexpressTicket product) {
        return product.getSystemNumber();
    }

    @Override
    public TariffType getTariffType(AeroexpressTicket product) {
        // The result is always REGULAR, whatever the ticket contains.
        return TariffType.REGULAR;
    }

    @Override
    public List<GeneralProductFop> getVendorFops(AeroexpressTicket product) {
        return AeroexpressTicketHelper.getVendorFops(product);
    }

    @Override
    public Date getOperationDate(GeneralProductFop fop) {
        return fop.getOperationDate();
    }

    @Override
    public Date getIssueDate(AeroexpressTicket product) {
        return product.getIssueDate();
    }

    @Override
    public int getConjCount(AeroexpressTicket product) {
        // Aeroexpress tickets are reported as having no conjunction tickets.
        return 0;
    }

    @Override
    public Traveller getTraveller(AeroexpressTicket product) {
        return product.getTraveller();
    }

    /**
     * Every filter is optional: a null status, a blank scn or a null issueDate drops that filter,
     * and with all three omitted only the ticket-type filter remains. The date window includes
     * both ends; for example, an issue date of 10:00 with a threshold of 3,600,000 ms matches
     * issue dates from 09:00 to 11:00. The method returns null when nothing matches.
     */
    @Override
    public ProductSearchResult findProductByScnAndDate(String scn, java.util.Date issueDate, long threshold, ProductStatus status) throws Exception {
        SearchQuery query = new SearchQuery();
        if (status != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(AeroexpressTicketIndex.Property.status.name(), status));
        }
        // only own tickets or tickets without a ticket type
        query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(AeroexpressTicketIndex.Property.ticketType.name(), TicketType.OWN), SearchCriterion.eq(AeroexpressTicketIndex.Property.ticketType.name(), null)));
        if (!TextUtil.isBlank(scn)) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(AeroexpressTicketIndex.Property.scn.name(), scn));
        }
        if (issueDate != null) {
            Date lowerLim = new Date(issueDate.getTime() - threshold);
            Date upperLim = new Date(issueDate.getTime() + threshold);
            query.getCriteria().getCriterions().add(SearchCriterion.ge(AeroexpressTicketIndex.Property.issueDate.name(), lowerLim));
            query.getCriteria().getCriterions().add(SearchCriterion.le(AeroexpressTicketIndex.Property.issueDate.name(), upperLim));
        }
        List<AeroexpressTicketIndex> data = EntityStorage.get().search(AeroexpressTicketIndex.class, query).getData();
        if (data.isEmpty()) {
            return null;
        }
        // When several entries match, the first one in the storage's result order is used, and
        // false is passed as the uniqueness flag of ProductSearchResult.
        AeroexpressTicketIndex idx = data.get(0);
        // The index entry points to its owning booking file through its source, and its navigation
        // key locates the product inside that file.
        EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(idx.getSource());
        BookingFile booking = bfCtr.getEntity();
        BaseProduct bp = BookingHelper.findProduct(booking, idx.getNavigationKey());
        return new ProductSearchResult(booking, bp, bp.getReservation(), bfCtr, data.size() == 1);
    }

    /**
     * E-tickets are not counted for this product type, so every filter argument is ignored and 0
     * is returned.
     */
    @Override
    public int getEticketCount(EntityReference<Organization> blankOwner, EntityReference<Organization> agency, EntityReference<Organization> subagency, EntityReference<SalesPoint> salesPoint, Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType, boolean countVoid) throws Exception {
        return 0;
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(AeroexpressTicket product) {
        return product.getSalesPoint();
    }

    @Override
    public String getIssueDateIndexPropertyName() {
        return AeroexpressTicketIndex.Property.issueDate.name();
    }

    /**
     * No extra index criteria are needed to identify this product type.
     */
    @Override
    public List<SearchCriterion> getProductIndexAdditionalCriterions(AeroexpressTicket product) {
        return Collections.emptyList();
    }
}
