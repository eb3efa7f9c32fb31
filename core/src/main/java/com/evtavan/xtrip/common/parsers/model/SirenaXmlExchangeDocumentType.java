package com.evtavan.xtrip.common.parsers.model;

/**
 * Kind of the tickets of a Sirena XML document, which selects its processor.
 */
public enum SirenaXmlExchangeDocumentType {
    /**
     * RAILWAY is the only kind, so every Sirena XML document takes the railway processor.
     */
    RAILWAY
}
