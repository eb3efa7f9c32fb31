package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The PNR was changed elsewhere: the change is to be ignored and made again. Sabre's text: "PNR HAS BEEN UPDATED - IGN AND RETRY".
 */
public class PnrHasBeenUpdatedIgnAndRetryException extends Xeption {

    private static final long serialVersionUID = 1L;

    public PnrHasBeenUpdatedIgnAndRetryException() {
        // Text kept as sent. SimultaneousChangesToPnrException has different wording for a similar
        // case.
        super(null, null, "PNR HAS BEEN UPDATED - IGN AND RETRY", null);
    }
}
