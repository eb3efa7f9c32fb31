package com.evtavan.xtrip.common.model.finance;

/**
 * Action that builds a transaction.
 */
public interface TransactionAction {
}
