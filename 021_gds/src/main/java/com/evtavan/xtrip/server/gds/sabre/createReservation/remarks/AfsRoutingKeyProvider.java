/*
 * Routes a message by the name of its AFS type. Before returning, it checks the corporate booking
 * parameters for a forced value for that type; if one exists, it saves that value to the MOM
 * statistical data. Routing therefore has this side effect on each call that finds a forced value.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.corp.StatHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.corp.AbstractSabreAFS;
import com.evtavan.xtrip.server.gds.sabre.corp.SabreAFS;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class AfsRoutingKeyProvider extends BaseRoutingKeyProvider {
    /**
     * No configure step sets this flag here, so forced values are always saved with ticketing
     * false.
     */
    boolean isTicketing = false;

    public String getRoutingKey(MessageContext ctx) throws Exception {
        AFSType afsType = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_TYPE);
        CorporateBookingParameters params =
                ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
        // Only a non-null entry in the forced-remarks map triggers the save; a missing type skips
        // it.
        Double forcedAfsValue = params.getForcedAfsRemarks().get(afsType);
        if (forcedAfsValue != null) {
            SabreAFS<Double> sabreAfs = AbstractSabreAFS.getMandatorySabreAFS(afsType);
            StatisticalData statData = StatHelper.getStatisticalData(ctx);
            sabreAfs.saveValueToMOM(forcedAfsValue, statData,isTicketing);
        }
        // The routing key is the enum constant name, for example "HBF1".
        return afsType.name();
    }
}
