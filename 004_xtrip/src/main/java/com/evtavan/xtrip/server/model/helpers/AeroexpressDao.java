/*
 * Finds an Aeroexpress ticket by ticket number, optionally narrowed by status, through the ticket
 * index. It then loads the booking file that the first hit points to, and packs the file, its
 * container, the product and its reservation into a ProductSearchResult.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicketIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.List;

public class AeroexpressDao {

    /**
     * Returns null for a blank number or when the index has no match; with several matches the
     * first one is used and unique is set to false.
     */
    public static ProductSearchResult findAeroexpressTicket(String ticketNumber, ProductStatus status) throws Exception {
        if(TextUtil.isBlank(ticketNumber)) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(AeroexpressTicketIndex.Property.ticketNumber.name(), ticketNumber));
        if(status != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(AeroexpressTicketIndex.Property.status.name(), status));
        }
        List<AeroexpressTicketIndex> lst = EntityStorage.get().search(AeroexpressTicketIndex.class, query).getData();
        if(lst.isEmpty()) {
            return null;
        }
        // The index entry holds a source reference to the booking file and a navigation key that
        // locates the product inside it.
        EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(lst.get(0).getSource());
        AeroexpressTicket prod = (AeroexpressTicket)BookingHelper.findProduct(ctr.getEntity(), lst.get(0).getNavigationKey());
        ProductSearchResult res = new ProductSearchResult();
        res.setBookingFile(ctr.getEntity());
        res.setContainer(ctr);
        // The product is marked as an OWN ticket on the loaded object before it is returned.
        prod.setTicketType(TicketType.OWN);
        res.setProduct(prod);
        res.setReservation(prod.getReservation());
        // For example, two index hits give unique=false, while the result still carries the first
        // hit.
        res.setUnique(lst.size() == 1);
        return res;
    }

}
