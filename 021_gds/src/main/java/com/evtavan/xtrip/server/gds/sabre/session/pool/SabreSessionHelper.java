/*
 * Stores and reads a session uid in a flight's custom properties under the name sessionUid. It
 * also packs the iPCC and PCC into a pooled session's uid so they can be read back from the uid
 * alone.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.model.standard.helpers.NamedValueHelper;
import com.evtavan.xtrip.common.xml.XSUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SabreSessionHelper {

    private static final String SESSION_UID = "sessionUid";
    private static Logger log = LoggerFactory.getLogger(SabreSessionHelper.class);


    public static void saveSessionUid(Flight flight, SabreSession session) {
        log.debug("Save session uid in flight {}\n{}", flight.getUid(), session);
        NamedValueHelper.setValueForName(SESSION_UID, session.getUid(), flight.getCustomProperties());
    }

    public static String getSessionUid(Flight flight) throws Exception {
        String value = NamedValueHelper.getValueForName(SESSION_UID, flight.getCustomProperties());

        if (value == null && log.isTraceEnabled())
            log.trace("Null session uid in flight:\n" + XSUtil.toString(flight));

        return value;
    }

    public static void updateSessionPoolUid(SabreSession session) {
        // Example: uid "S1" with iPCC "P1" and PCC "P2" becomes "S1;P1;P2"; calling this a second
        // time appends the pair again.
        session.setUid(session.getUid() + ";" + session.getIpcc() + ";" + session.getPcc());
        log.debug("Updated session uid with pcc data\n{}", session);
    }

    public static PccDataProvider.PccData getPccData(String uid) {
        log.debug("extract pcc data from uid {}", uid);
        // Takes the second and third parts after splitting on semicolons, so "S1;P1;P2" yields P1
        // and P2; a uid with fewer parts throws ArrayIndexOutOfBoundsException.
        String[] values = uid.split(";");
        return new PccDataProvider.PccData(values[1], values[2]);
    }
}
