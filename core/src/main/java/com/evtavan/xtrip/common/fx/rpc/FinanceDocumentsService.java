/*
 * Declares remote calls that gather data for finance documents, each taking a service invocation
 * context and able to fail with ServiceException. Four take a collection of product references
 * nested under booking files; three of those return data per reference, either as maps to sets of
 * FinanceDocumentProductData or keyed first by shipment. The others return shipment and document
 * properties for an organization, consolidated shipment data, grouped documents and billing items.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ShipmentProperties;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The finance documents of the desktop client: invoices, acts and their corrections.
 */
public interface FinanceDocumentsService {

    /**
     * Returns plain strings, not references, for the products it reports.
     */
    List<String> getInvalidFinanceDocumentProducts(ServiceInvocationContext context, Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences) throws ServiceException;

    /**
     * Unlike the prepayment variant below, this one also takes a subagency reference and a date.
     */
    Map<NestedEntityReference<BookingFile, BaseProduct>, Set<FinanceDocumentsHelper.FinanceDocumentProductData>> getFinanceDocumentProductDatas( ServiceInvocationContext context, Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences, EntityReference<Organization> contextSubagency, Date date) throws ServiceException;

    Map<NestedEntityReference<BookingFile, BaseProduct>, Set<FinanceDocumentsHelper.FinanceDocumentProductData>> getFinancePrepaymentDocumentProductDatas( ServiceInvocationContext context, Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences) throws ServiceException;

    /**
     * Keyed first by shipment, then by product, with one FinanceDocumentProductData per product
     * rather than a set.
     */
    Map<EntityReference<Shipment>, Map<NestedEntityReference<BookingFile, BaseProduct>, FinanceDocumentsHelper.FinanceDocumentProductData>> getCorrectionShipmentFinanceDocumentProductDatas( ServiceInvocationContext context, Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences) throws ServiceException;

    /**
     * The caller passes the strict flag to both properties lookups; what it changes is left to the
     * implementation.
     */
    ShipmentProperties getShipmentProperties(ServiceInvocationContext context, EntityReference<Organization> organization, boolean strict) throws ServiceException;

    FinanceDocumentsProperties getFinanceDocumentProperties(ServiceInvocationContext context, EntityReference<Organization> organization, boolean strict) throws ServiceException;

    /**
     * Each shipment reference comes paired with a Boolean, so one call can carry a flag per
     * shipment.
     */
    FinanceDocumentsHelper.FinanceConsolidatedDocumentsShipmentsData getFinanceConsolidatedDocumentsShipmentsData( ServiceInvocationContext context, List<MiscUtil.Pair<EntityReference<Shipment>, Boolean>> shipmentReferences) throws ServiceException;

    Map<EntityReference<FinanceDocument>, List<EntityReference<FinanceDocument>>> getGroupedDocuments(ServiceInvocationContext context, List<EntityReference<FinanceDocument>> financeDocuments) throws ServiceException;

    /**
     * Takes billing items as references nested under their billing item list and returns the items
     * themselves.
     */
    List<BillingItem> getBillingItems(ServiceInvocationContext context, List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems) throws ServiceException;
}
