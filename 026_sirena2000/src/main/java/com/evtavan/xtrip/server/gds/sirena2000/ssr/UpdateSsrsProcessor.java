/*
 * Merges the special service requests in a Sirena OrderAnswer into the segments of the
 * reservation. Each SSR is placed using its passenger id, then its segment id, and its Sirena type
 * code is mapped to a dictionary entry. An existing request of the same type on that segment is
 * updated; otherwise a new one is created. Requests already on the segment that the answer does
 * not mention are never removed.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ssr;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestDict;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestStatus;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Обновляет список SSR сегментов
 */
public class UpdateSsrsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OrderAnswer answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        // When the answer has no SSR section, the reservation is left untouched.
        if (answer.getSpecialServices() == null || answer.getSpecialServices().getSsrs() == null) {
            return;
        }
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        for (OrderAnswer.SpecialServices.Ssr ssr : answer.getSpecialServices().getSsrs()) {
            // An SSR without both a passenger id and a segment id cannot be placed on a segment,
            // so it is skipped.
            if (StringUtils.isBlank(ssr.getPassId()) || StringUtils.isBlank(ssr.getSegId())) {
                continue;
            }
            Collection<Product> products = GDSHelper.findProductsByGdsId(reservation, ssr.getPassId());
            // Only the segment half of the returned product-and-segment pair is used.
            Segment segment = GDSHelper.findProductAndSegmentBySegmentGdsId(products, ssr.getSegId()).getSecond();
            DictionaryReference<SpecialServiceRequestDict> ssrDictRef = SirenaHelper.resolveNativeCode(SpecialServiceRequestDict.class, ssr.getType(), false, false);
            // Type codes with no dictionary entry are dropped silently, not reported as errors.
            if (ssrDictRef == null) {
                continue;
            }
            // Matching is by type alone, so each segment keeps at most one request per type from
            // this merge.
            SpecialServiceRequest request = findSsr(segment, ssrDictRef);
            if (request == null) {
                request = new SpecialServiceRequest();
                // The request date is set only when the request is created, so later updates keep
                // the first date.
                request.setRequestDate(new Date());
                request.setType(ssrDictRef);
                segment.getSsrs().add(request);
            }
            // The free text is overwritten on every update, even when it is null.
            request.setRequestFreeText(ssr.getText());
            // HK means confirmed and TT means pending. The second TT literal is typed in Cyrillic
            // letters, so both spellings count as pending. Any other status, including null, is
            // treated as rejected.
            if ("HK".equals(ssr.getStatus())) {
                request.setStatus(SpecialServiceRequestStatus.CONFIRMED);
            } else if ("TT".equals(ssr.getStatus()) || "ТТ".equals(ssr.getStatus())) {
                request.setStatus(SpecialServiceRequestStatus.PENDING);
            } else {
                request.setStatus(SpecialServiceRequestStatus.REJECTED);
            }
        }
    }

    /**
     * Scans the segment's requests in order and returns the first one whose type equals the given
     * reference, or null if none does.
     */
    private static SpecialServiceRequest findSsr(Segment s, DictionaryReference<SpecialServiceRequestDict> type) {
        for (SpecialServiceRequest ssr : s.getSsrs()) {
            if (type.equals(ssr.getType())) {
                return ssr;
            }
        }
        return null;
    }
}
