package com.evtavan.xtrip.server.model.handlers.stockcontrol;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.server.model.helpers.ProductSearchResult;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface StockControlProductHandler<P extends BaseProduct, I extends EntityIndex<BookingFile>, F extends Fop> {

    Class<P> getProductClass();

    List<ValidationMessage> getValidationMessages(P product);

    /**
     * In the implementations here, an empty list means the product has no SCN.
     */
    List<String> getSCNs(P product);

    ProductStatus getStatus(P product);

    P getPreviousProduct(P product);

    P getNextProduct(P product);

    TicketType getTicketType(P product);

    Class<I> getProductIndexClass();

    List<SearchCriterion> getProductIndexAdditionalCriterions(P product);

    String getStatusIndexPropertyName();

    String getSCNIndexPropertyName();

    /**
     * May return null when the index has no ticket-type property, as the MCO handler does.
     */
    String getTicketTypeIndexPropertyName();

    String getIssueDateIndexPropertyName();

    EntityReference<Organization> getBlankOwner(P product);

    EntityReference<Organization> getSubagency(P product);

    EntityReference<SalesPoint> getSalesPoint(P product);

    EntityReference<Person> getAgent(P product);

    /**
     * The implementations here return null when the value does not apply to their product type.
     */
    String getPCC(P product);

    String getValidator(P product);

    String getSystemNumber(P product);

    TariffType getTariffType(P product);

    List<F> getVendorFops(P product);

    /**
     * Reads the date of a payment obtained from getVendorFops of the same handler.
     */
    Date getOperationDate(F fop);

    Date getIssueDate(P product);

    int getConjCount(P product);

    Traveller getTraveller(P product);

    /**
     * In the implementations here, threshold is a millisecond distance on each side of issueDate,
     * and null arguments skip their filter. The result is null when nothing matches, and the
     * returned result records whether the match was unique.
     */
    ProductSearchResult findProductByScnAndDate(String scn, Date issueDate, long threshold, ProductStatus status)
            throws Exception;

    /**
     * Counts e-tickets matching the given owner, agency, sales point, GDS and blank-type filters.
     * Both implementations here return zero.
     */
    int getEticketCount(EntityReference<Organization> blankOwner, EntityReference<Organization> agency,
                        EntityReference<Organization> subagency, EntityReference<SalesPoint> salesPoint,
                        Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType, boolean countVoid)
            throws Exception;

}
