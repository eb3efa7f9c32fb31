/*
 * Identity-only type that adds no fields or behaviour beyond BaseIdentity.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class HotelVoucherData extends BaseIdentity {

    private static final long serialVersionUID = -137584992653982935L;

}
