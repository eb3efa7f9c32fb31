package com.evtavan.xtrip.server.parsers;

import com.evtavan.xtrip.common.parsers.model.SirenaXmlExchangeDocumentType;

/**
 * A processor of Sirena XML documents: the kind of tickets it processes and its priority among the
 * processors of those documents.
 */
public interface SirenaXmlExchangeDocumentProcessor {

    SirenaXmlExchangeDocumentType getSirenaXmlExchangeDocumentType();

    /**
     * Ranks processors of the same kind of Sirena XML document against each other.
     */
    double getPriority();
}
