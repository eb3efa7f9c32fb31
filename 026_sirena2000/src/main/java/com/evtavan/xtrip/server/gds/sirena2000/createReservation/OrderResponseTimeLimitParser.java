/*
 * Sets the reservation's PQ time limit to the earliest of three kinds of deadline in the Sirena
 * order answer: each price's fare expiry, the PNR's own time limit, and each service's EMD time
 * limit. Each kind has its own text pattern.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.OrderAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.gds.sirena2000.model.Svc;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Парсер тайм лимита из сиренского ответа на запрос order
 */
public class OrderResponseTimeLimitParser extends BaseProcessor {

    private final DateFormat DF_FARE_EXP = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final DateFormat DF_TIMELIMIT = new SimpleDateFormat("dd.MM.yy HH:mm");
    private final DateFormat EMD_TIMELIMIT = new SimpleDateFormat("HH:mm dd.MM.yyyy");

    {
        // Fixes all three formatters to the Sirena time zone, so parsed instants do not depend on
        // the server's default zone.
        DF_FARE_EXP.setTimeZone(SirenaServerHelper.getSirenaTimeZone());
        DF_TIMELIMIT.setTimeZone(SirenaServerHelper.getSirenaTimeZone());
        EMD_TIMELIMIT.setTimeZone(SirenaServerHelper.getSirenaTimeZone());
    }

    public void process(MessageContext ctx) throws Exception {
        OrderAnswer order_answer = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        reservation.setPqTimeLimit(getTimelimit(order_answer));
    }

    /**
     * Keeps a running minimum in tl. A candidate replaces it when tl is still null or the
     * candidate is strictly earlier, so among equal deadlines the first one found is kept.
     */
    private Date getTimelimit(OrderAnswer answer) throws Exception {
        Date tl = null;
        for (Pnr.Prices.Price price : answer.getPnr().getPrices().getPrices()) {
            // Blank fare expiry strings are skipped. A non-blank string that does not match the
            // pattern makes parse throw ParseException, which fails the processor.
            if (!StringUtils.isBlank(price.getFare().getFareExpdate())) {
                Date fe = DF_FARE_EXP.parse(price.getFare().getFareExpdate());
                if (tl == null || fe.before(tl))
                    tl = fe;
            }
        }
        // The PNR time limit has no blank check, so it is required. Because parse either returns a
        // date or throws, tl is non-null after this step.
        Date pnrTl = DF_TIMELIMIT.parse(answer.getPnr().getTimelimit());
        if (tl == null || pnrTl.before(tl)) {
            tl = (pnrTl);
        }
        // A null services block leaves the minimum taken from the fares and the PNR time limit.
        Pnr.Svcs svcs = answer.getPnr().getSvcs();
        if (svcs != null) {
            for (Svc svc : svcs.getSvcs()) {
                if (!StringUtils.isBlank(svc.getEmdTimeLimit())) {
                    Date fe = EMD_TIMELIMIT.parse(svc.getEmdTimeLimit());
                    if (tl == null || fe.before(tl))
                        tl = fe;
                }
            }
        }
        return tl;
    }
}
