package com.evtavan.xtrip.common.gds.sirena2000;

import java.io.Serializable;

/**
 * Base of the queries sent to Sirena 2000: each query class is written, by its XML alias, as the
 * one element of the envelope's query.
 */
public abstract class AbstractSirenaQuery implements Serializable {

    /**
     * The base itself has no fields, so this id covers no state.
     */
    private static final long serialVersionUID = 1L;
}
