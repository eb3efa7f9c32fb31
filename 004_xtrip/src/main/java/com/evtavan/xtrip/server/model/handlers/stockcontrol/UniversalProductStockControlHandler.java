/*
 * Adapts UniversalProduct to the generic stock-control contract. Most methods read a product
 * field, return a UniversalProductIndex property name, or give a fixed answer where this product
 * kind has nothing to report: no PCC, no validator, zero conjunctions, zero e-tickets and always
 * the REGULAR tariff. The ticket type depends on the product's description, resolved through
 * EntityStorage. findProductByScnAndDate builds an index search from optional filters. It then
 * loads the booking file of the first hit and finds the product inside it by navigation key.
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
import com.evtavan.xtrip.common.model.booking.misc.BlankTypePolicy;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.ProductSearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UniversalProductStockControlHandler implements StockControlProductHandler<UniversalProduct, UniversalProductIndex, GeneralProductFop> {
    /**
     * Per-instance logger; transient keeps it out of Java serialization of the handler.
     */
    private final transient Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Class<UniversalProduct> getProductClass() {
        return UniversalProduct.class;
    }


    @Override
    public List<ValidationMessage> getValidationMessages(UniversalProduct product) {
        return product.getValidationMessages();
    }

    @Override
    public List<String> getSCNs(UniversalProduct product) {
        // A blank or null SCN yields an empty list instead of a list holding the blank value.
        // Otherwise the result is an immutable one-element list, so callers must not add to it.
        return TextUtil.isBlank(product.getScn()) ? new ArrayList<>() : Collections.singletonList(product.getScn());
    }

    @Override
    public ProductStatus getStatus(UniversalProduct product) {
        return product.getStatus();
    }

    @Override
    public UniversalProduct getPreviousProduct(UniversalProduct product) {
        return product.getPreviousProduct();
    }

    @Override
    public UniversalProduct getNextProduct(UniversalProduct product) {
        return product.getNextProduct();
    }

    @Override
    public TicketType getTicketType(UniversalProduct product) {
        // A missing description reference is reported as FAKE without touching storage.
        if (product.getDescription() == null) {
            log.warn(String.format("product %s: description is null", product.getSystemNumber()));
            return TicketType.FAKE;
        }
        try {
            // resolve returns null when the referenced description is not stored, which is handled
            // as FAKE below.
            EntityContainer<UniversalProductDescription> descriptionContainer = EntityStorage.get().resolve(product.getDescription());
            if (descriptionContainer == null) {
                log.warn(String.format("product %s: description %s is absent in DB", product.getSystemNumber(), product.getDescription()));
                return TicketType.FAKE;
            }
            // Only the PRINTED_OR_ETICKET policy keeps the product's own ticket type. For example,
            // a product marked OWN whose description has any other policy is still reported as
            // FAKE.
            return descriptionContainer.getEntity().getBlankTypePolicy() == BlankTypePolicy.PRINTED_OR_ETICKET
                    ? product.getTicketType() : TicketType.FAKE;
        } catch (Exception e) {
            // Any failure while resolving is logged and mapped to FAKE, so this method never
            // propagates an exception.
            log.error("unable to resolve reference " + product.getDescription(), e);
            return TicketType.FAKE;
        }
    }

    @Override
    public Class<UniversalProductIndex> getProductIndexClass() {
        return UniversalProductIndex.class;
    }

    /**
     * The three property-name getters return the index field names that stock-control queries
     * filter on, matching the fields this handler itself reads.
     */
    @Override
    public String getStatusIndexPropertyName() {
        return UniversalProductIndex.Property.status.name();
    }

    @Override
    public String getSCNIndexPropertyName() {
        return UniversalProductIndex.Property.scn.name();
    }

    @Override
    public String getTicketTypeIndexPropertyName() {
        return UniversalProductIndex.Property.ticketType.name();
    }

    @Override
    public EntityReference<Organization> getBlankOwner(UniversalProduct product) {
        return product.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSubagency(UniversalProduct product) {
        return UniversalProductHelper.getSubagency(product);
    }

    @Override
    public EntityReference<Person> getAgent(UniversalProduct product) {
        return product.getAgent();
    }

    @Override
    public String getPCC(UniversalProduct product) {
        // This product kind carries no PCC or validator, so both are null.
        return null;
    }

    @Override
    public String getValidator(UniversalProduct product) {
        return null;
    }

    @Override
    public String getSystemNumber(UniversalProduct product) {
        return product.getSystemNumber();
    }

    @Override
    public TariffType getTariffType(UniversalProduct product) {
        // Every universal product counts as a regular tariff.
        return TariffType.REGULAR;
    }

    @Override
    public List<GeneralProductFop> getVendorFops(UniversalProduct product) {
        return UniversalProductHelper.getVendorFops(product);
    }

    @Override
    public Date getOperationDate(GeneralProductFop fop) {
        return fop.getOperationDate();
    }

    @Override
    public Date getIssueDate(UniversalProduct product) {
        return product.getIssueDate();
    }

    @Override
    public int getConjCount(UniversalProduct product) {
        // Universal products have no conjunction tickets.
        return 0;
    }

    @Override
    public Traveller getTraveller(UniversalProduct product) {
        // Only the first traveller UID is used. An empty list gives null. Otherwise the traveller
        // is looked up in the booking file reached through the product's reservation, which must
        // therefore be set.
        return product.getTravellersUids().isEmpty() ? null : CollectionUtil.find(product.getReservation().getBookingFile().getTravellers(),
                product.getTravellersUids().get(0));
    }

    @Override
    public ProductSearchResult findProductByScnAndDate(String scn, Date issueDate, long threshold, ProductStatus status) throws Exception {
        // Criteria are added one by one to the query, and each optional argument that is null or
        // blank simply adds nothing.
        SearchQuery q = new SearchQuery();
        // A null status leaves products of every status eligible.
        if (status != null) {
            q.getCriteria().getCriterions().add(SearchCriterion.eq(UniversalProductIndex.Property.status.name(), status));
        }
        // Ticket type is always filtered: only index entries with ticket type OWN, or with no
        // ticket type at all, can match.
        q.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(UniversalProductIndex.Property.ticketType.name(), TicketType.OWN),
                SearchCriterion.eq(UniversalProductIndex.Property.ticketType.name(), null)));
        // A blank SCN skips the SCN filter entirely, so the search may then match on date alone.
        if (!TextUtil.isBlank(scn)) {
            q.getCriteria().getCriterions().add(SearchCriterion.eq(UniversalProductIndex.Property.scn.name(), scn));
        }
        if (issueDate != null) {
            // Builds an inclusive window in milliseconds around the issue date. For example,
            // issueDate t with threshold 3600000 accepts index dates from t minus one hour to t
            // plus one hour.
            Date lowerLim = new Date(issueDate.getTime() - threshold);
            Date upperLim = new Date(issueDate.getTime() + threshold);
            q.getCriteria().getCriterions().add(SearchCriterion.ge(UniversalProductIndex.Property.issueDate.name(), lowerLim));
            q.getCriteria().getCriterions().add(SearchCriterion.le(UniversalProductIndex.Property.issueDate.name(), upperLim));
        }
        List<UniversalProductIndex> data = EntityStorage.get().search(UniversalProductIndex.class, q).getData();
        // No match is signalled by null rather than an empty result object.
        if (data.isEmpty()) {
            return null;
        }
        // The first index hit is taken in whatever order storage returns. The last constructor
        // argument records whether it was the only hit.
        UniversalProductIndex idx = data.get(0);
        // The index entry points at its owning booking file. The product is located within it by
        // navigation key, and the reservation is taken from that product.
        EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(idx.getSource());
        BookingFile booking = bfCtr.getEntity();
        BaseProduct bp = BookingHelper.findProduct(booking, idx.getNavigationKey());
        return new ProductSearchResult(booking, bp, bp.getReservation(), bfCtr, data.size() == 1);
    }

    @Override
    public int getEticketCount(EntityReference<Organization> blankOwner, EntityReference<Organization> agency, EntityReference<Organization> subagency, EntityReference<SalesPoint> salesPoint, Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType, boolean countVoid) throws Exception {
        // E-ticket counting does not apply to universal products, whatever the filters.
        return 0;
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint(UniversalProduct product) {
        return product.getSalesPoint();
    }

    @Override
    public String getIssueDateIndexPropertyName() {
        return UniversalProductIndex.Property.issueDate.name();
    }

    @Override
    public List<SearchCriterion> getProductIndexAdditionalCriterions(UniversalProduct product) {
        // Adds a criterion that restricts index matches to entries with the same description
        // reference as this product.
        return Collections.singletonList(SearchCriterion.eq(UniversalProductIndex.Property.description.name(), product.getDescription()));
    }
}
