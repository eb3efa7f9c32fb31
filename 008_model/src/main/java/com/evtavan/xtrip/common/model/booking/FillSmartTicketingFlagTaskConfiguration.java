/*
 * Declares no fields or methods of its own beyond what BaseIdentity provides.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;

public class FillSmartTicketingFlagTaskConfiguration extends BaseIdentity {

    private static final long serialVersionUID = 1047761270175223521L;

}
