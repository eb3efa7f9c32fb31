/*
 * Adds special-service (SSR) entries to an outgoing Sirena booking request, based on the MTD fare
 * settings found in the message context. process walks each configured SSR. Depending on its
 * all-segments and all-passengers flags, it emits one entry per segment, per traveller, per both,
 * or just one, and fills each text through buildText. buildText swaps placeholders for the MTD
 * number, the passenger status in Russian or IATA form, the trip goal and an infant marker, using
 * the two format methods for the Russian wording. Nothing is added when there is no settings
 * container or the SSR list is empty.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.helper.GdsDictHelper;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.MtdParameters;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettingsSsr;
import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.TripGoal;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;

public class BookingQueryAddMtdSsrsProcessor extends BaseProcessor {

    /**
     * Each placeholder is replaced only when present, so the status and trip-goal lookups, which
     * throw for unmapped values, run only for texts that use them. ${inf} becomes "INF" for a
     * passenger type that takes no seat and an empty string otherwise. When no traveller is
     * passed, ${inf} stays in the text unchanged.
     */
    private static String buildText(String text, MtdParameters mtdParameters, GdsTraveller gdsTraveller) {
        String result = text;
        if (result.contains("${mtdNumber}")) {
            result = result.replaceAll("\\$\\{mtdNumber\\}", mtdParameters.getMtdNumber());
        }
        if (result.contains("${passengerStatusRus}")) {
            result = result.replaceAll("\\$\\{passengerStatusRus\\}", formatPassengerStatusRus(mtdParameters.getPassengerStatus()));
        }
        if (result.contains("${passengerStatusEng}")) {
            result = result.replaceAll("\\$\\{passengerStatusEng\\}", SirenaHelper.convertPassengerStatusToIata(mtdParameters.getPassengerStatus()));
        }
        if (result.contains("${tripGoal}")) {
            result = result.replaceAll("\\$\\{tripGoal\\}", formatTripGoal(mtdParameters.getTripGoal()));
        }
        if (gdsTraveller != null && result.contains("${inf}")) {
            result = result.replaceAll("\\$\\{inf\\}", GdsDictHelper.isWithoutSeat(gdsTraveller.getPassengerType()) ? "INF" : "");
        }
        return result;
    }

    public void process(MessageContext ctx) throws Exception {
        EntityContainer<SirenaMtdFareSettings> settingsCtr = SirenaMtdHelper.getSirenaMtdFareSettingsContainer(ctx);
        if (settingsCtr == null) {
            return;
        }
        MtdParameters mtdParameters = SirenaMtdHelper.getMtdParameters(ctx);
        SirenaRequest<BookingQuery> req = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        // Returning here leaves the request without any added SSR section.
        if (settingsCtr.getEntity().getSsrs().isEmpty()) {
            return;
        }
        BookingQuery query = req.getQuery();
        // Runs before the loop, because each add goes through
        // query.getSpecialServices().getSsrs().
        SirenaServerHelper.addSsrSectionIfMissing(query);
        GdsReservationCreationParameters grcp = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        int nSegs = FlightHelper.getSegments(grcp.getFlight()).size();
        int nTravs = grcp.getGdsTravellers().size();
        for (SirenaMtdFareSettingsSsr ssrSettings : settingsCtr.getEntity().getSsrs()) {
            // With both flags set, 2 segments and 3 travellers yield 6 entries: segId 1,1,1,2,2,2
            // paired with passId 1,2,3,1,2,3. With neither flag set, there is one entry carrying
            // no segment or passenger id.
            for (int segIdx = 0; segIdx < (ssrSettings.isAllSegments() ? nSegs : 1); segIdx++) {
                // A new iterator per segment restarts the traveller order, so passId n refers to
                // the n-th traveller the iterator returns in every segment.
                Iterator<GdsTraveller> gdsTravellerIterator = grcp.getGdsTravellers().iterator();
                for (int travIdx = 0; travIdx < (ssrSettings.isAllPassengers() ? nTravs : 1); travIdx++) {
                    BookingQuery.SpecialServices.Ssrs.Ssr ssr = new BookingQuery.SpecialServices.Ssrs.Ssr();
                    ssr.setType(ssrSettings.getCode());
                    ssr.setText(buildText(ssrSettings.getText(), mtdParameters, ssrSettings.isAllPassengers() ? gdsTravellerIterator.next() : null));
                    if (ssrSettings.isAllSegments()) {
                        // Segment and passenger ids are 1-based, hence the +1.
                        ssr.setSegId(Integer.toString(segIdx + 1));
                    }
                    if (ssrSettings.isAllPassengers()) {
                        ssr.setPassId(Integer.toString(travIdx + 1));
                    }
                    query.getSpecialServices().getSsrs().getSsrs().add(ssr);
                }
            }
        }
    }

    /**
     * Maps a trip goal to its Russian wording. Any other value throws a developer Xeption, and a
     * null goal fails in the switch itself.
     */
    private static String formatTripGoal(TripGoal tripGoal) {
        switch (tripGoal) {
            case VACATION:
                return "ОТПУСК";
            case MISSION:
                return "КОМАНДИРОВКА";
            case BURIAL_SITE:
                return "К МЕСТУ ЗАХОРОНЕНИЯ";
            case TRANSFER_TO_NEW_LOCATION:
                return "ПЕРЕВОД К НОВОМУ МЕСТУ СЛУЖБЫ";
            case OTHER:
                return "ИНОЕ";
            default:
                throw Xeption.forDeveloper("unexpected trip goal {0}", tripGoal);
        }
    }

    /**
     * Only three statuses have a Russian form. Any other status, such as VS_MO used elsewhere in
     * this package, makes buildText throw whenever ${passengerStatusRus} appears in a text.
     */
    private static String formatPassengerStatusRus(PassengerStatus passengerStatus) {
        switch (passengerStatus) {
            case VS_OVD:
                return "МВД ОВД";
            case VS_VV:
                return "МВД ВВ";
            case VS_OVD_KSK:
                return "МВД ОВД КСК";
            default:
                throw Xeption.forDeveloper("unexpected passenger status {0}", passengerStatus);
        }
    }
}
