/*
 * Adds a general remark carrying the booking time limit to the Sabre PassengerDetails request held
 * in the message context. PassengerDetailsHelper supplies the time limit and buildText renders it.
 * The new remark goes after any remarks already in the list.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang.time.FastDateFormat;

public class PassengerDetailsAddTimeLimitRemarkProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        Date newTimeLimit = PassengerDetailsHelper.getTimelimitForRemark(ctx);
        com.zendanix.services.sp.pd.v35.PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        // The special request section and its remark request are created only when missing, so the
        // remark list can be appended to even if no earlier step added remarks.
        if (request.getSpecialReqDetails() == null) {
            request.setSpecialReqDetails(new com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.SpecialReqDetails());
        }
        if (request.getSpecialReqDetails().getAddRemarkRQ() == null) {
            request.getSpecialReqDetails().setAddRemarkRQ(new com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ());
        }
        PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark remark = new com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark();
        remark.setType(PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark.Type.GENERAL);
        remark.setText(buildText(newTimeLimit));
        request.getSpecialReqDetails().getAddRemarkRQ().getRemarkList().add(remark);
    }

    /**
     * FastDateFormat is thread-safe, so one shared instance serves every call. The English locale
     * fixes the month abbreviation whatever the server locale is.
     */
    private static final FastDateFormat DF = FastDateFormat.getInstance("ddMMMyy HHmm", Locale.ENGLISH);

    private static String buildText (Date timeLimit) {
        // The date is upper-cased so the month abbreviation appears in capitals. The JVM default
        // time zone ID is appended the same way, so a zone such as Europe/Paris becomes
        // EUROPE/PARIS.
        return "X/-IBE AUTO CANCEL/" + DF.format(timeLimit).toUpperCase() + " " + TimeZone.getDefault().getID().toUpperCase();
    }
}
