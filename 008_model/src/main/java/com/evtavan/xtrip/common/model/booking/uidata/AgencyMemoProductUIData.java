/*
 * Product UI data that adds nothing to the inherited product fields.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

public class AgencyMemoProductUIData extends BaseProductUIData {

    private static final long serialVersionUID = -541291427918981759L;

}
