/*
 * Extends AFS with the Sabre remark description and the building of a remark from a value already
 * formatted as text.
 */
package com.evtavan.xtrip.server.gds.sabre.corp;

import com.evtavan.xtrip.server.gds.corp.AFS;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ.SpecialReqDetails.AddRemarkRQ.Remark;

public interface SabreAFS<T> extends AFS<T> {
    String getSabreDescription();

    Remark createRemark(int mdsNumber, boolean isCreatedAtTicketing, String value);
}
