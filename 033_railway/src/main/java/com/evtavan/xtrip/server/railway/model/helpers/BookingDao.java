/*
 * Finds a railway product by its system number, optionally requiring a given status. The storage
 * path first searches RailwayProductIndex entries, takes the first hit and resolves the booking
 * file it points to. It then scans that file's reservations in memory for the product itself. A
 * blank system number returns null at every entry point, before any storage access.
 */
package com.evtavan.xtrip.server.railway.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.List;

public class BookingDao {

    /**
     * Walks every reservation and its products in order and returns the first RailwayProduct whose
     * system number equals the argument and, when status is non-null, whose status is the same
     * enum constant. Products of other types are skipped, and null is returned when nothing
     * matches.
     */
    public static RailwayProduct getProduct(BookingFile file, String systemNumber, ProductStatus status){
        if (TextUtil.isBlank(systemNumber))
            return null;
        for (Reservation reservation : file.getReservations())
            for (BaseProduct product : reservation.getProducts())
                if (product instanceof RailwayProduct){
                    RailwayProduct railwayProduct = (RailwayProduct) product;
                    if (systemNumber.equals(railwayProduct.getSystemNumber()))
                        if (status == null || status==railwayProduct.getStatus())
                            return railwayProduct;
                }
        return null;
    }

    public static RailwayProduct getProduct(String systemNumber) throws Exception{
        return getProduct(systemNumber,null);
    }

    public static RailwayProduct getProduct(String systemNumber, ProductStatus status) throws Exception{
        RailwayProductIndex productIndex = getProductIndex(systemNumber,status);
        if (productIndex == null)
            return null;
        // The index only locates the booking file, and the product is looked up again inside it
        // with the same criteria. If the loaded file no longer holds a match, the result is null
        // even though an index was found.
        EntityStorage st = EntityStorage.get();
        EntityContainer<BookingFile> bfc = st.resolve(productIndex.getSource());
        BookingFile file = bfc.getEntity();
        return getProduct(file,systemNumber,status);
    }

    public static RailwayProductIndex getProductIndex(String systemNumber) throws Exception{
        return getProductIndex(systemNumber,null);
    }

    public static RailwayProductIndex getProductIndex(String systemNumber, ProductStatus status) throws Exception{
        if (TextUtil.isBlank(systemNumber))
            return null;
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.systemNumber.name(), systemNumber));
        if (status != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(RailwayProductIndex.Property.status.name(), status));
        EntityStorage storage = EntityStorage.get();
        List<RailwayProductIndex> data = storage.search(RailwayProductIndex.class, query).getData();
        // When several indexes match, only the first one in the order the storage search returns
        // is used.
        if (data.size()==0)
            return null;
        return data.get(0);
    }
}
