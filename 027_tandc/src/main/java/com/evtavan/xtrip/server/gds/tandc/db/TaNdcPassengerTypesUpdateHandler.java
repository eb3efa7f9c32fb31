/*
 * Sets the TA_NDC code-system codes of the three standard passenger types through the base
 * handler's setCode: adult maps to "ADT", child to "CHD" and infant to "INF".
 */
package com.evtavan.xtrip.server.gds.tandc.db;

import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.db.update.BasePassengerTypesUpdateHandler;

import org.w3c.dom.Element;

public class TaNdcPassengerTypesUpdateHandler extends BasePassengerTypesUpdateHandler {

    @Override
    protected CodeSystem getCodeSystem() {
        return CodeSystem.TA_NDC;
    }

    @Override
    public void execute(Element command) throws Exception {
            setCode(DictHelper.getAdultPassengerType(), "ADT");
            setCode(DictHelper.getChildPassengerType(), "CHD");
            setCode(DictHelper.getInfantPassengerType(), "INF");
    }
}
