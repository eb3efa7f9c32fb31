package com.evtavan.xtrip.common.l10n.model;

/**
 * Localized last, first, second and middle name of a person.
 */
public interface PersonalLocalizableName {

    L10nString getLastName();

    L10nString getFirstName();

    L10nString getSecondName();

    L10nString getMiddleName();
}
