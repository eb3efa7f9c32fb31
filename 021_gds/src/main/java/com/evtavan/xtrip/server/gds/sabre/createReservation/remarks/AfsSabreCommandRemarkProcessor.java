/*
 * Records a numeric AFS statistic through the static createAfsStat. That method saves the value to
 * the MOM statistical data and, unless told not to, adds a Sabre GDS remark. Callers pass the
 * ticketing and no-remark flags as arguments. The same two flags are also read into instance
 * fields at configure time.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.corp.StatHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.corp.AbstractSabreAFS;
import com.evtavan.xtrip.server.gds.sabre.corp.SabreAFS;
import com.evtavan.xtrip.server.gds.sabre.corp.SabreStatHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class AfsSabreCommandRemarkProcessor extends BaseProcessor {

    /**
     * Both flags come from configure; a missing key parses as false.
     */
    boolean isTicketing;
    boolean noGdsRemarks;

    @Override
    public void configure(Map<String, String> parameters) {
        super.configure(parameters);
        isTicketing = Boolean.parseBoolean(parameters.get("ticketing"));
        noGdsRemarks = Boolean.parseBoolean(parameters.get("no_gds_remarks"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
    }

    /**
     * Performs the same save-then-remark sequence as the found-price branch of
     * AfsAirPriceRemarkProcessor, with one difference. Here the corporate booking parameters are
     * fetched before the save, even when noGdsRemarks is true, so they must be in the context in
     * every case.
     */
    public static void createAfsStat(AFSType afsType, MessageContext ctx, Double numericValue, boolean isTicketing, boolean noGdsRemarks) {
        SabreAFS<Double> sabreAfs = AbstractSabreAFS.getMandatorySabreAFS(afsType);
        CorporateBookingParameters params = ctx.getMandatoryObject(IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
        StatisticalData statData = StatHelper.getStatisticalData(ctx);
        sabreAfs.saveValueToMOM(numericValue, statData, isTicketing);
        if (!noGdsRemarks) {
            SabreStatHelper.addRemark(sabreAfs, ctx, params, numericValue, isTicketing);
        }
    }

}
