package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndex;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.search.SearchCriterion;

/**
 * Search criteria of the booking indexes by record locator and reservation system.
 */
public final class SearchQueryHelper {

    private SearchQueryHelper() {
    }

    /**
     * Booking files holding a reservation with the record locator.
     */
    /**
     * Booking files with a reservation of the record locator in any system: the index holds them
     * as "|GDS:TYPE=locator|" items.
     */
    public static SearchCriterion getBookingRecordLocatorSearchCriterion(String recordLocator) {
        // The like pattern matches an item that ends in "=" plus the locator and a bar. For
        // example, "AB12" gives "%=AB12|%", which matches "=AB12|" but not "=AB123|".
        return SearchCriterion.like(BookingFileIndex.Property.recordLocators.name(), "%=" + recordLocator + "|%");
    }

    /**
     * The product indexes are matched on the whole locator value, unlike the pattern used on the
     * booking file index.
     */
    public static SearchCriterion getRecordLocatorSearchCriterionForProductIndex(String recordLocator) {
        return SearchCriterion.eq(ProductIndex.Property.recordLocator.name(), recordLocator);
    }

    public static SearchCriterion getRecordLocatorSearchCriterionForProductSearchIndex(String recordLocator) {
        return SearchCriterion.eq(ProductSearchIndex.Property.recordLocator.name(), recordLocator);
    }

    public static SearchCriterion getRecordLocatorSearchCriterionForMainHotelProductIndex(String recordLocator) {
        return SearchCriterion.eq(MainHotelProductIndex.Property.recordLocator.name(), recordLocator);
    }

    /**
     * Products of a reservation in the system: the index lists the systems of the product's
     * reservation (gdsNames).
     */
    public static SearchCriterion getGdsNameSearchCriterionForProductIndex(GdsName gdsName) {
        // Passing the system itself, not its name, is what lets the criterion be tested against
        // the gdsNames collection.
        return SearchCriterion.contains(ProductIndex.Property.gdsNames.name(), gdsName);
    }
}
