/*
 * Runs the TCH commissions import helper once as a setup step and discards the settings that call
 * returns.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.rules.standard.TchXmlCommissionsImportHelper;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class TchSegmentCommissionInitilazer implements SetupUpdateHandler {
  @Override
  public void execute(Element command) throws Exception {
    TchXmlCommissionsImportHelper.updateAndReturnTchCommissionsSettings();
  }
}
