/*
 * Holds string identifiers for task process handlers; the billing items settings handler returns
 * this one from getId.
 */
package com.evtavan.xtrip.server.model.tasks.standard.handlers;

public class TaskProcessHandlerIDs {
	public static final String FINANCE_DOCUMENT_SETTINGS_BILLING_ITEMS_SETTINGS_UPDATE_TASK_PROCESS_HANDLER = "finance-document-settings-billing-items-settings-update-task-process-handler";

}
