package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The airline sent direct connect messages that are to be read before the PNR goes on. Sabre's text: "DIRECT CONNECT MESSAGES RECEIVED - ENTER *A OR *IM".
 */
public class DirectConnectMessageReceivedException extends Xeption {

    private static final long serialVersionUID = 1L;

    public DirectConnectMessageReceivedException() {
        // Text kept exactly, including the *A and *IM entries it names.
        super(null, null, "DIRECT CONNECT MESSAGES RECEIVED - ENTER *A OR *IM", null);
    }
}
