/*
 * Retries product statistics that are queued as temporal objects tagged
 * "unsent-product-statistics", taking them in ascending modified order. The data of each object is
 * parsed as XML into a booking reference with a timestamp. A deleted booking gets a delete
 * request, and any other booking gets a saved request. An entry is removed once it is handled, and
 * it stays for the next run when a send returns false or an exception occurs. With no licence key
 * the collect flag is refreshed and nothing is resent.
 */
package com.evtavan.xtrip.server.model.statistics;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.statistics.BookingRefWithTimeStamp;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;

import java.io.ByteArrayInputStream;
import java.util.List;

public class ResendProductStatisticsTask extends BaseScheduledTask {

    @Override
    protected void doJob() throws Exception {
        // The key is read from the "licenceKey" property, spelled that way, and the same value is
        // passed to every send call in the loop.
        String licenseKey = Environment.getPublished(ServerConfiguration.class).getConfiguration().getProperty("licenceKey");
        if (TextUtil.isBlank(licenseKey)) {
            CollectStatisticsFlagPublisher.updateCollectStatisticsFlag();
            log.debug("license key is null, resend task cancelled");
            return;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TemporalObject.Property.tag.name(), "unsent-product-statistics"));
        // Ascending modified order means older entries are resent before newer ones.
        query.getCriteria().getOrders().put(BaseAsset.Property.modified.name(), SortOrder.ASC);

        List<TemporalObject> data = AssetsStorage.get().search(TemporalObject.class, query).getData();
        for (TemporalObject to : data) {
            try {
                log.debug("temporal object with uid " + to.getUid());
                BookingRefWithTimeStamp data1 = new BookingRefWithTimeStamp();
                // The stored bytes are parsed into a DOM document whose root element fills data1,
                // and a malformed payload throws into the catch below.
                data1.fromXML(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(to.getData()))).getDocumentElement());
                if (data1.isDeleted()) {
                    // If the booking still exists, no delete request is sent, but the entry is
                    // removed anyway.
                    if (!EntityStorage.get().isAvailable(BookingFile.class, data1.getBooking().getUid())) {
                        if (!SendProductStatisticsInterceptor.sendBookingDeleteRequest(data1.getBooking(), data1.getTimestamp(), licenseKey, false)) {
                            // A false result skips the delete, so the entry is tried again on the
                            // next run.
                            continue;
                        }
                    }
                    AssetsStorage.get().delete(to);
                    log.debug(String.format("temporal object %s for booking %s deleted", to.getUid(), data1.getBooking()));
                } else {
                    EntityContainer<BookingFile> bookingCtr = EntityStorage.get().resolve(data1.getBooking());
                    // A booking that can't be resolved gets nothing sent, and its entry is still
                    // dropped.
                    if (bookingCtr != null) {
                        if (!SendProductStatisticsInterceptor.sendBookingSavedRequest(bookingCtr,
                                null, data1.getTimestamp(), licenseKey, false, null)) {
                            continue;
                        }
                    }
                    AssetsStorage.get().delete(to);
                    log.debug(String.format("temporal object %s for booking %s deleted", to.getUid(), data1.getBooking()));
                }
            }catch (Exception e){
                log.debug("unable to resend statistics for temporal object " + to.getUid());
            }
        }
    }
}
