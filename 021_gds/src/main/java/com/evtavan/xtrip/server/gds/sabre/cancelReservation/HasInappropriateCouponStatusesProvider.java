/*
 * Gives the routing key "true" or "false" from the HAS_INAPPROPRIATE_COUPON_STATUS flag that
 * WETRCommandResponseParser sets. The flag is read with getObject, so when it was never set the
 * key is "false".
 */
package com.evtavan.xtrip.server.gds.sabre.cancelReservation;

import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class HasInappropriateCouponStatusesProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Boolean hasInappropriateStatuses = (Boolean) ctx.getObject(IBusGdsSabreContextKeys.HAS_INAPPROPRIATE_COUPON_STATUS);
        return String.valueOf(BooleanUtil.nullAsFalse(hasInappropriateStatuses));
    }

}
