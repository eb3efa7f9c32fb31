/*
 * Base for updates that set a passenger type's code in a code system chosen by the subclass.
 */
package com.evtavan.xtrip.server.gds.db.update;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

public abstract class BasePassengerTypesUpdateHandler implements SetupUpdateHandler {

    protected abstract CodeSystem getCodeSystem();

    /**
     * Resolves the reference through DictionaryCache and puts the code under the code system's
     * enum name, replacing any earlier code for that system. It then stamps the subclass name as
     * the data source and saves through DictionaryStorage.
     */
    protected void setCode(DictionaryReference<PassengerType> passengerTypeRef, String code) throws Exception {
        PassengerType passengerType = DictionaryCache.get().resolveReference(passengerTypeRef);
        passengerType.getCodeVariants().put(getCodeSystem().name(), code);
        passengerType.setDataSource(MiscUtil.getSimpleClassName(getClass()));
        DictionaryStorage.get().save(passengerType);
    }

}
