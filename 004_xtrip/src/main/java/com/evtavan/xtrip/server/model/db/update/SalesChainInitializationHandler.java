package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

/**
 * Initializes the sales chain by ensuring that the contract relations exist.
 */
public class SalesChainInitializationHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element elm) throws Exception {
        // All work is in the helper; judging by its name it should be safe to rerun when the
        // relations already exist.
        GeneralProductHelper.ensureContractRelationsExists();
    }
}
