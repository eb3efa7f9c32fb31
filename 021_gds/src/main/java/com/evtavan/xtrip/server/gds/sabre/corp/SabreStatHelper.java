/*
 * Records AFS values for a booking. The deprecated path stores the value in the context's
 * StatisticalData and then adds a remark unless noGds is set, while the addRemark methods only add
 * the remark. Both type-based entry points resolve the handler through
 * AbstractSabreAFS.getSabreAFS and throw a developer Xeption on a miss. Remarks go into the
 * PassengerDetailsRQ stored under PASSENGER_DETAILS in the MessageContext. Each remark takes the
 * next value of the booking parameters' remark counter, so the order of calls decides the numbers.
 */
package com.evtavan.xtrip.server.gds.sabre.corp;

import com.evtavan.xtrip.common.gds.corp.CorporateBookingParameters;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.corp.StatHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark;

public class SabreStatHelper {

    /**
     * Throws before anything is stored when the type has no registered handler.
     */
    @Deprecated
    public static <T> void createSabreAfsStat(AFSType value, MessageContext ctx, T afsValue,
                                              boolean createdAtTicketing, boolean noGds) {
        SabreAFS<T> afs = AbstractSabreAFS.getSabreAFS(value);
        if (afs == null) {
            throw Xeption.forDeveloper("No AFS found for AFSType: ", value.name());
        }
        createAfsStat(afs, ctx, afsValue, createdAtTicketing, noGds);
    }

    @Deprecated
    public static <T> void createAfsStat(SabreAFS<T> afs, MessageContext ctx, T afsValue,
                                         boolean createdAtTicketing, boolean noGds) {
        // Fetched before the value is saved, so missing booking parameters fail the call even when
        // noGds would skip the remark.
        CorporateBookingParameters params = (CorporateBookingParameters) ctx.getMandatoryObject
                (IBusGdsContextKeys.CORPORATE_BOOKING_PARAMETERS);
        StatisticalData data = StatHelper.getStatisticalData(ctx);
        // Saving comes first. With noGds the value stays in StatisticalData but no remark is
        // added.
        afs.saveValueToMOM(afsValue, data, createdAtTicketing);
        if (noGds) {
            return;
        }
        addRemark(afs, ctx, params, afsValue, createdAtTicketing);
    }

    /**
     * Type-based variant for callers that hold only an AFSType.
     */
    public static <T> void addRemark(AFSType value, MessageContext ctx, CorporateBookingParameters cbp, T afsValue
            , boolean createdAtTicketing) {
        SabreAFS<T> afs = AbstractSabreAFS.getSabreAFS(value);
        if (afs == null) {
            throw Xeption.forDeveloper("No AFS found for AFSType: ", value.name());
        }
        addRemark(afs, ctx, cbp, afsValue, createdAtTicketing);
    }

    public static <T> void addRemark(SabreAFS<T> sabreAfs, MessageContext ctx, CorporateBookingParameters cbp, T afsValue,
                                     boolean createdAtTicketing) {
        // The counter numbers the remarks: with counter 5 the text starts X*RK5* and the counter
        // becomes 6. A null remark leaves both the request and the counter unchanged.
        int mdsNumber = cbp.getRkCounter();
        Remark remark = sabreAfs
                .createRemark(mdsNumber, createdAtTicketing, sabreAfs.convertToString(afsValue));
        if (remark != null) {
            // The request must already hold SpecialReqDetails with an AddRemarkRQ, since the
            // getter chain is followed without null checks.
            final PassengerDetailsRQ request = (PassengerDetailsRQ) ctx.getMandatoryObject("PASSENGER_DETAILS");
            request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add
                    (remark);
            mdsNumber++;
            cbp.setRkCounter(mdsNumber);
        }
    }
}
