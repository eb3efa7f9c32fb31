package com.evtavan.xtrip.common.gds.rules;

/**
 * Набор действий правил параметров GDS (результаты передаются сеттерами по именам действий)
 */
public interface GDSParametersActionsProvider {
}
