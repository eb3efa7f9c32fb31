package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * The accounting lines of the PNR are to be checked (PAC) before its transaction is ended. Sabre's text: "*PAC TO VERIFY CORRECT NBR OF ACCTG LINES - THEN ET TO CONTINUE".
 */
public class PacToVerifyCorrectNbrOfAcctgLinesThenEtToContinueException extends Xeption {

    private static final long serialVersionUID = 1L;

    public PacToVerifyCorrectNbrOfAcctgLinesThenEtToContinueException() {
        // Text kept exactly, including its leading asterisk and the PAC and ET entries.
        super(null, null, "*PAC TO VERIFY CORRECT NBR OF ACCTG LINES - THEN ET TO CONTINUE", null);
    }
}
