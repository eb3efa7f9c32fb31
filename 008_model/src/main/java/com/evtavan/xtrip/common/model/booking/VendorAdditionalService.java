/*
 * Adds no fields or behaviour beyond BaseIdentity; it declares only a serialVersionUID.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class VendorAdditionalService extends BaseIdentity {

    private static final long serialVersionUID = -632759764631592261L;

}
