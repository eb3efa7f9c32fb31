package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;

import java.util.Collection;
import java.util.Map;

/**
 * interface for updating the links to the product
 */
public interface ProductReferencesHandler {
    /**
     * return unique identifier of implementation of ProductReferencesHandler
     */
    public String getUid();
    /**
     * update links to the products
     * @param allProducts all products
     * @param container products to replace
     * @param destination replacement products
     * @param travellers replaced travellers
     * @param user current user
     */
    void changeReferences(Collection<BaseProduct> allProducts, EntityContainer<BookingFile> container, Collection<EntityReference<BookingFile>> destination, Map<Traveller, Traveller> travellers, String user);
}
