/*
 * An identity-only type that both MCO product classes hold as their category.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class RailwayMcoCategory extends BaseIdentity {

    private static final long serialVersionUID = -296151123957640408L;

}
