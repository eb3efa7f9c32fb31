package com.evtavan.xtrip.common.l10n.model;

import java.util.Locale;

/**
 * Value shown as text in a given locale; a null locale gives the default text.
 */
public interface LocaleString {

    String toString(Locale locale);
}
