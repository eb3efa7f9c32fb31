/*
 * Writes one log line for each outcome: success at info level and fallback at warn level. Each
 * line carries the simple class name of the GDS account type, the AFS type, the configured
 * licenceKey property and the displayed record locator. Both methods catch Throwable, so a missing
 * context object or a null in the getter chains only produces an error log entry and never reaches
 * the message flow.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AfsLogger {

    private static final Logger logger = LoggerFactory.getLogger(AfsLogger.class);

    public static void logSuccess(MessageContext ctx) {
        try {
            Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
            AFSType afsType = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_TYPE);
            // Any null along the reservation → GDS name info → account → type chain is caught
            // below, and the info line is then not written.
            logger.info("gdsAccountClassName={}, afs={}, licence={}, cause=success, pnr={}", reservation.getGdsNameInfo().getOnlineGdsAccount().getType().getSimpleName(), afsType,
                Environment.getPublished(ServerConfiguration.class).getConfiguration().getProperty("licenceKey"), CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
        } catch (Throwable t) {
            logger.error("failed logging success", t);
        }
    }

    public static void logFallback(MessageContext ctx) {
        try {
            Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
            AFSType afsType = ctx.getMandatoryObject(IBusGdsAfsKeys.AFS_TYPE);
            // getObject is used because the callback is optional; when it is absent, the line is
            // logged without an exception.
            AdviceOnExceptionCallback callback = ctx.getObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
            String recordLocator = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation);
            // The exception is passed as an argument beyond the five placeholders, and SLF4J logs
            // such a trailing Throwable with its stack trace.
            if (callback != null && callback.getException() != null) {
                logger.warn("gdsAccountClassName={}, afs={}, licence={}, cause=fallback, pnr={}", reservation.getGdsNameInfo().getOnlineGdsAccount().getType().getSimpleName(), afsType,
                    Environment.getPublished(ServerConfiguration.class).getConfiguration().getProperty("licenceKey"), recordLocator, callback.getException());
            } else {
                // When there is no callback or it recorded no exception, the same fields are
                // logged without a stack trace.
                logger.warn("gdsAccountClassName={}, afs={}, licence={}, cause=fallback, pnr={}", reservation.getGdsNameInfo().getOnlineGdsAccount().getType().getSimpleName(), afsType,
                    Environment.getPublished(ServerConfiguration.class).getConfiguration().getProperty("licenceKey"), recordLocator);
            }
        } catch (Throwable t) {
            logger.error("failed logging fallback", t);
        }
    }
}
