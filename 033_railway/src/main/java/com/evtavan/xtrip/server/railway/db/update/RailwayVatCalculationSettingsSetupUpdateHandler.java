/*
 * As a setup-update step, asks CommonVatSynchronizationHelper to make sure the railway VAT
 * calculation settings entry and its synchronization task exist, passing each identifier followed
 * by its human-readable description; the command element is not read.
 */
package com.evtavan.xtrip.server.railway.db.update;

import com.evtavan.xtrip.server.model.helpers.vat.common.CommonVatSynchronizationHelper;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class RailwayVatCalculationSettingsSetupUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        CommonVatSynchronizationHelper.ensureSettingsAndTaskExist(
                "RAILWAY_VAT_CALCULATION_SETTINGS",
                "Настройки расчета НДС для ЖД билетов",
                "RAILWAY_VAT_CALCULATION_SETTINGS_SYNCHRONIZATION_TASK",
                "Служебное: синхронизация настройки расчета НДС для ЖД билетов"
        );
    }
}
