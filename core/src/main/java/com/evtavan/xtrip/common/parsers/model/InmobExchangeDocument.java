package com.evtavan.xtrip.common.parsers.model;

/**
 * Order message (railway ticket or MCO, sold or refunded) received from the Inmob (IM) gate.
 */
public class InmobExchangeDocument extends BaseExchangeDocument {

    /**
     * Adds no fields; all state is kept by BaseExchangeDocument.
     */
    private static final long serialVersionUID = -3162735094437781528L;
}
