/*
 * Declares a railway form of payment that adds nothing to GeneralProductFop beyond its own type
 * and serialization version.
 */
package com.evtavan.xtrip.common.model.booking.railway;

import com.evtavan.xtrip.common.model.booking.GeneralProductFop;

public class RailwayProductFop extends GeneralProductFop {

    private static final long serialVersionUID = -2115058793757881680L;

}
