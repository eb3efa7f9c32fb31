/*
 * Fills an MCO product's segment tariffs from the first of its related products and then saves the
 * booking file that holds it. A private lookup runs the product through a chain of Optional
 * filters. populateSegments throws when that chain yields nothing, so there is no save without
 * segments.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.CopySegmentsForEmdProductService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.List;
import java.util.Optional;

public class CopySegmentsForEmdProductServiceImpl extends BaseSecureServiceImpl implements CopySegmentsForEmdProductService {

    @Override
    public void populateSegments(Product emdProduct, EntityContainer<BookingFile> bookingFileEntityContainer) throws Exception {
            List<SegmentTariff> segments = getSegmentTariffs(emdProduct);
            // Null here stands for any failed step: a null product, a category other than MCO, no
            // related products, or a first related product with no segment tariffs.
            if (segments == null) {
                throw new Exception("Unable to get segments from related product");
            }
            AirProductHelper.setClonedSegmentTariffs(emdProduct, segments);
            EntityStorage.get().save(bookingFileEntityContainer, true);
    }

    private static List<SegmentTariff> getSegmentTariffs(Product emdProduct) {
        return Optional.ofNullable(emdProduct)
                .filter(p -> ProductCategory.MCO.equals(p.getProductCategory()))
                .map(Product::getRelatedProducts)
                .filter(rp -> !rp.isEmpty())
                .map(rp -> rp.get(0).getSegmentTariffs())
                .filter(st -> !st.isEmpty())
                .orElse(null);
    }
}
