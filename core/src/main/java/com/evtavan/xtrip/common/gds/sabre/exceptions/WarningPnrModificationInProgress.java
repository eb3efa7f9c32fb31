package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The PNR is being changed in another session. Sabre's text: "* WARNING - PNR MODIFICATION IN PROGRESS".
 */
public class WarningPnrModificationInProgress extends Xeption {

    private static final long serialVersionUID = 1L;

    public WarningPnrModificationInProgress() {
        // Text kept exactly, including the leading asterisk and space.
        super(null, null, "* WARNING - PNR MODIFICATION IN PROGRESS", null);
    }
}
