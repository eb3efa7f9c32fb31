/*
 * Exception for an airline message that could not be parsed. Its text is the given pattern with
 * the parameters filled in, and it reports that incidents should be ignored for it.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.incidents.IncidentsIgnorableException;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * this error is ignored by incident reporting
 */
public class AirlineMessageParseException extends Xeption implements IncidentsIgnorableException {

    private static final long serialVersionUID = -5305261416731483906L;

    public AirlineMessageParseException(String message, Object... parameters) {
        // The text is formatted by L10nResourcesManager.replace before it reaches the base class;
        // the other three base-class arguments are passed as null.
        super(null, null, L10nResourcesManager.replace(message, parameters), null);
    }

    @Override
    public boolean isIgnoreIncidents()
    {
        return true;
    }
}
