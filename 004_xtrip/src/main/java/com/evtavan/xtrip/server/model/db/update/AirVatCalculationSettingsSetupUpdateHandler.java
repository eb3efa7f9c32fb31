/*
 * Makes sure the air-ticket VAT calculation settings and their synchronization task exist by
 * passing their identifiers and captions to CommonVatSynchronizationHelper.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.server.model.helpers.vat.common.CommonVatSynchronizationHelper;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class AirVatCalculationSettingsSetupUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        // Arguments come in two pairs, settings first and synchronization task second, each an
        // upper-case identifier followed by its Russian caption.
        CommonVatSynchronizationHelper.ensureSettingsAndTaskExist(
                "AIR_VAT_CALCULATION_SETTINGS",
                "Настройки расчета НДС для Авиа билетов",
                "AIR_VAT_CALCULATION_SETTINGS_SYNCHRONIZATION_TASK",
                "Служебное: синхронизация настройки расчета НДС для Авиа билетов");
    }
}
