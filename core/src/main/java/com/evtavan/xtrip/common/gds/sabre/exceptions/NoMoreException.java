package com.evtavan.xtrip.common.gds.sabre.exceptions;

import com.evtavan.xtrip.common.model.Xeption;

/**
 * Nothing more is to be displayed (the end of a schedule or availability). Sabre's text: "NO MORE".
 */
public class NoMoreException extends Xeption {

    private static final long serialVersionUID = 1L;

    public NoMoreException() {
        // A short text; it is this error's whole message, kept as sent.
        super(null, null, "NO MORE", null);
    }
}
