package com.evtavan.xtrip.common.parsers.model;

/**
 * Railway ticket transaction received from Teletrain.
 */
public class TeletrainExchangeDocument extends BaseExchangeDocument {

    /**
     * Adds no fields; all state is kept by BaseExchangeDocument.
     */
    private static final long serialVersionUID = 6840916337254096381L;
}
