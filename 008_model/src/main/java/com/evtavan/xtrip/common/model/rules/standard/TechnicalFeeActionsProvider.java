package com.evtavan.xtrip.common.model.rules.standard;

/**
 * Набор действий правил, задающих технические сборы
 */
public interface TechnicalFeeActionsProvider {
}
