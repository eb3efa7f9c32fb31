/*
 * Finds the booking files whose MCO statuses need refreshing. It queries the product index for MCO
 * products in BOOKING status whose reservation request is PENDING. Each matching index entry
 * contributes the reference of its source booking file. The references are collected into a set,
 * so a booking file with several such products appears once. The message context is not read.
 */
package com.evtavan.xtrip.server.gds.ibus.mco;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Провайдер целей обновления статусов МСО
 */
public class UpdateMcoStatusesBookingFilesProvider extends BaseTargetsProvider<EntityReference<BookingFile>> {

    @Override
    public Collection<EntityReference<BookingFile>> getTargets(MessageContext ctx) throws Exception {
        List<ProductIndex> indexes = searchProducts();
        // The set removes duplicates by the reference's equals. For example, three pending MCOs
        // spread over two booking files give two targets.
        Set<EntityReference<BookingFile>> bookingFilesReference = new HashSet<>();
        for (ProductIndex idx : indexes) {
            bookingFilesReference.add(idx.getSource());
        }
        return bookingFilesReference;
    }

    private List<ProductIndex> searchProducts() {
        SearchQuery sq = new SearchQuery();
        // Unlike IsBookingFileOkToUpdateMcoProvider, which inspects a loaded booking file, this
        // query also requires ProductStatus.BOOKING. Products in other statuses therefore yield no
        // target.
        sq.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.status.name(), ProductStatus.BOOKING));
        sq.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.productCategory.name(), ProductCategory.MCO));
        sq.getCriteria().getCriterions().add(SearchCriterion.eq(ProductIndex.Property.mcoReservationRequestStatus.name(), MCOReservationRequestStatus.PENDING));
        // Only the list returned by getData is turned into targets.
        return EntityStorage.get().search(ProductIndex.class, sq).getData();
    }
}
