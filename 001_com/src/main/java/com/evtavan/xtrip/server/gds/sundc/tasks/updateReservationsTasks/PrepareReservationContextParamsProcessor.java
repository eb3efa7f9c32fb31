/*
 * Decides, from the reservation's GDS async process start date, whether an update should be
 * skipped for now and whether its time window has run out. The start delay and time limit come
 * from context strings when they are non-blank, otherwise from defaults set in configure. Both
 * flags go into the context for later steps.
 */
package com.evtavan.xtrip.server.gds.sundc.tasks.updateReservationsTasks;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.Map;

/**
 * prepare reservation context parameters
 *
 */
public class PrepareReservationContextParamsProcessor extends BaseProcessor {

    /**
     * Used when the context has no non-blank startDelaySeconds value.
     */
    private int defaultStartDelaySeconds;

    /**
     * Used when the context has no non-blank timeLimitSeconds value.
     */
    private int defaultTimeLimitSeconds;

    @Override
    public void configure(Map<String, String> parameters) {
        // Both parameters must be present and numeric, otherwise Integer.valueOf throws
        // NumberFormatException and configuration fails.
        defaultStartDelaySeconds = Integer.valueOf(parameters.get("default-start-delay-seconds"));
        defaultTimeLimitSeconds = Integer.valueOf(parameters.get("default-time-limit-seconds"));
    }

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        String startDelaySecondsStr = (String) ctx.getObject("startDelaySeconds");
        String timeLimitSecondsStr = (String) ctx.getObject("timeLimitSeconds");
        // A non-blank context value overrides the default, e.g. "30" gives 30 even if the default
        // is 60.
        int startDelaySeconds = TextUtil.nonBlank(startDelaySecondsStr) ? Integer.valueOf(startDelaySecondsStr) : defaultStartDelaySeconds;
        int timeLimitSeconds = TextUtil.nonBlank(timeLimitSecondsStr) ? Integer.valueOf(timeLimitSecondsStr) : defaultTimeLimitSeconds;
        // With a start date of 10:00:00 and a delay of 60, the ignore flag is true until 10:01:00;
        // with no start date it is false.
        Boolean isUpdateIgnore = reservation.getGdsAsyncProcessStartDate() != null && new Date().before(MiscUtil.addSecondsToDate(reservation.getGdsAsyncProcessStartDate(), startDelaySeconds));
        // A missing start date counts as expired; with a start date of 10:00:00 and a limit of
        // 3600, the flag turns true after 11:00:00.
        Boolean isUpdateExpired = reservation.getGdsAsyncProcessStartDate() == null || new Date().after(MiscUtil.addSecondsToDate(reservation.getGdsAsyncProcessStartDate(), timeLimitSeconds));
        ctx.putObject(IBusGdsSuNdcContextKeys.UPDATE_RESERVATION_IGNORE, isUpdateIgnore);
        ctx.putObject(IBusGdsSuNdcContextKeys.UPDATE_RESERVATION_EXPIRED, isUpdateExpired);
    }
}
