/*
 * Answers "true" when the time-limit remark is absent or its stored limit differs from the limit
 * PassengerDetailsHelper computes now, and "false" when they are equal.
 */
package com.evtavan.xtrip.server.gds.sabre.repriceReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.passengerDetails.PassengerDetailsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Date;
import java.util.Locale;

public class HasToUpdateTimeLimitRemarkProvider extends BaseRoutingKeyProvider {
    private static final DateTimeFormatter DF = new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("ddMMMyy HHmm").toFormatter(Locale.ENGLISH);
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        RemarkPNRB remark = ctx.getObject(IBusGdsSabreContextKeys.TIME_LIMIT_REMARK);
        if (remark == null) {
            return Boolean.toString(true);
        }
        // Only the first remark line is read. Characters 16 to 27 must hold a ddMMMyy HHmm value,
        // read in the JVM default zone; a short or malformed text throws.
        String value = remark.getRemarkLines().getRemarkLineList().get(0).getText();
        Date oldTimeLimit = Date.from(LocalDateTime.parse(value.substring(16, 28), DF).atZone(ZoneId.systemDefault()).toInstant());
        Date newTimeLimit = PassengerDetailsHelper.getTimelimitForRemark(ctx);
        // Date equality is by millisecond, so a new limit with nonzero seconds never matches the
        // minute-precision stored value.
        return Boolean.toString(!oldTimeLimit.equals(newTimeLimit));
    }

}
