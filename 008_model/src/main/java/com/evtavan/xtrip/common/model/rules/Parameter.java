package com.evtavan.xtrip.common.model.rules;

/**
 * Параметры расчёта правил по заявке
 */
public enum Parameter {

	/**
	 * Constants are kept in alphabetical order, so inserting one shifts the ordinals of those
	 * after it.
	 */
	CLEAR_APPLIED_RULES,
	CREATE_LOG_DOCUMENT,
	LOG_DOCUMENT_NAME,
	LOG_DOCUMENT_OWNER,
	LOG_DOCUMENT_TYPE,
	SKIP_APPLIED_RULES
}
