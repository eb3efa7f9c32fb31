/*
 * Adds a Sabre GDS remark for an AFS statistic value that an earlier step placed in the context
 * under "AFS_STAT_VALUE". When that value is absent, the processor does nothing and does not look
 * up the AFS type or the corporate booking parameters. The ticketing flag from configuration is
 * passed through to the remark helper.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.corp.SabreStatHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class AfsFlightAddSabreGdsRemarkProcessor extends BaseProcessor {

    boolean isTicketing;

    @Override
    public void configure(Map<String, String> parameters) {
        super.configure(parameters);
        isTicketing = Boolean.parseBoolean(parameters.get("ticketing"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The value is read with a plain string key and is passed on as an Object, with the AFS
        // type rather than an AFS handler.
        Object statValue = ctx.getObject("AFS_STAT_VALUE");
        if (statValue != null) {
            AFSType afsType = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_TYPE);
            CorporateBookingParameters params = ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
            SabreStatHelper.addRemark(afsType, ctx, params, statValue, isTicketing);
        }
    }
}
