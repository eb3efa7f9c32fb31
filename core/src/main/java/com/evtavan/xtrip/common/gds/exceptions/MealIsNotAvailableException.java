/*
 * Exception whose message is a fixed text passed through L10nResourcesManager.createL10nMessage,
 * with null for Xeption's other three arguments.
 */
package com.evtavan.xtrip.common.gds.exceptions;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.Xeption;

/**
 * The flight has no meal service to book.
 */
public class MealIsNotAvailableException extends Xeption {

    private static final long serialVersionUID = 1L;

    public MealIsNotAvailableException() {
        super(L10nResourcesManager.createL10nMessage("На рейсе нет питания"), null, null, null);
    }
}
