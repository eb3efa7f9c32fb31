/*
 * Accepts its setup update command and does nothing: execute ignores the element and returns at
 * once.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class VisaProductMigrateToMultiTravellerUpdateHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
    }
}
