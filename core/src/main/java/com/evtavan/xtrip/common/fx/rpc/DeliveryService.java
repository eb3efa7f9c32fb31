/*
 * Declares the delivery calls of the desktop client; each takes the invocation context first and
 * reports failure as a ServiceException.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.helpers.DeliveryHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

import java.util.List;
import java.util.Map;

/**
 * The deliveries of the desktop client: their contact data, route lists and products.
 */
public interface DeliveryService {

    /**
     * Looks up contact data by a reference to the organization.
     */
    DeliveryHelper.OrganizationContactData getOrganizationContactData(ServiceInvocationContext context, EntityReference<Organization> organization) throws ServiceException;

    /**
     * Takes products as a map from key to booking file, plus the booking file, reservation and
     * delivery by uid, and returns a reference to a product nested in a booking file.
     */
    NestedEntityReference<BookingFile, BaseProduct> addProductToDelivery(ServiceInvocationContext context, Map<String, EntityReference<BookingFile>> productMap, EntityReference<BookingFile> bookingFileReference, String reservationUid, String deliveryUid) throws ServiceException;

    /**
     * Works like addProductToDelivery, but takes finance document references in place of the
     * product map.
     */
    NestedEntityReference<BookingFile, BaseProduct> addFinanceDocumentsToDelivery(ServiceInvocationContext context, List<EntityReference<FinanceDocument>> financeDocumentReferences, EntityReference<BookingFile> bookingFileReference, String reservationUid, String deliveryUid) throws ServiceException;
}
