package com.evtavan.xtrip.common.rest.l10n;

/**
 * Keys of the messages of the REST documentation (the value of a constant is its name and the key of the resource)
 */
public final class Messages {

	/**
	 * The value must equal the resource key: getString returns the key itself when no
	 * LocaleManager is published.
	 */
	public static final String REST_DOCS_STRING = "REST_DOCS_STRING";

	private Messages() {
		super();
	}
}
