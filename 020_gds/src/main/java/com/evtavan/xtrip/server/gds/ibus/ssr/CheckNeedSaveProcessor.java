/*
 * Decides whether the booking file must be saved by comparing the SSR statuses in the current
 * booking file with those in the clone held in the context. Both are flattened into maps from SSR
 * uid to status by the same walk over reservations, products and segments. Any difference sets the
 * save flag on the operation parameters, and equal maps clear it.
 */
package com.evtavan.xtrip.server.gds.ibus.ssr;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestStatus;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Processor, which sets flag 'saveBookingFile', depending on whether
 * the list of ssrs of booking file changed (list of tuples (ssr, status))
 *
 */
public class CheckNeedSaveProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        EntityContainer<BookingFile> bfCtrClone = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_CLONE);
        BookingFileOperationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS);
        Map<String, SpecialServiceRequestStatus> ssrStatuses = getSsrStatuses(bfCtr.getEntity());
        Map<String, SpecialServiceRequestStatus> ssrStatusesOld = getSsrStatuses(bfCtrClone.getEntity());
        // The flag is assigned in both cases, so a true left by an earlier step becomes false when
        // the statuses match.
        parameters.setSaveBookingFile(!CollectionUtil.equals(ssrStatuses, ssrStatusesOld, true));
    }

    /**
     * Walks every reservation holding an air Product, each of its products and each segment of
     * their segment tariffs. An added or removed SSR or a changed status makes the two maps
     * differ; if one uid appears on several segments, the last one visited wins.
     */
    private Map<String, SpecialServiceRequestStatus> getSsrStatuses(BookingFile bf) {
        Map<String, SpecialServiceRequestStatus> result = new HashMap<>();
        List<Reservation> reservations = BookingHelper.getReservationsForProduct(bf, Product.class);
        for (Reservation res : reservations) {
            for (Product product : AirProductHelper.getProducts(res)) {
                List<Segment> segments = AirProductHelper.getSegments(product.getSegmentTariffs());
                for (Segment segment : segments) {
                    for (SpecialServiceRequest ssr : segment.getSsrs()) {
                        result.put(ssr.getUid(), ssr.getStatus());
                    }
                }
            }
        }
        return result;
    }
}
