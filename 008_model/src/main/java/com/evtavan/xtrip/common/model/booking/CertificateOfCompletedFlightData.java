/*
 * Declares an empty BaseIdentity subtype that adds only a serialization version id.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class CertificateOfCompletedFlightData extends BaseIdentity {

    private static final long serialVersionUID = 172070082252313982L;

}
