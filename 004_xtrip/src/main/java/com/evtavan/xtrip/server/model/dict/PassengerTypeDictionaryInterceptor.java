/*
 * Protects predefined passenger types in the dictionary. An entry whose uid names a
 * PassengerTypeValue constant cannot be deleted, and can be saved only while its code equals its
 * uid. Entries of other classes, and passenger types whose uid matches no constant, pass both
 * checks.
 */
package com.evtavan.xtrip.server.model.dict;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeValue;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationStartedInterceptor;

public class PassengerTypeDictionaryInterceptor implements DictionaryStorageOperationStartedInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void beforeSave(SessionCallback ss, BaseDictionary data) throws Exception {
        if (!(data instanceof PassengerType)) {
            return;
        }
        PassengerTypeValue ptValue = CollectionUtil.findEnumConstant(PassengerTypeValue.class, data.getUid());
        // The uid is matched directly, with no suffix stripped, unlike in the category
        // interceptor. For a predefined uid, changing the code to anything else throws a plain
        // Exception.
        if (ptValue != null && !data.getUid().equals(data.getCode())) {
            throw new Exception("unable to modify code of predefined dict value");
        }
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseDictionary data) throws Exception {
        if (!(data instanceof PassengerType)) {
            return;
        }
        PassengerTypeValue ptValue = CollectionUtil.findEnumConstant(PassengerTypeValue.class, data.getUid());
        if (ptValue != null) {
            throw new Exception("unable to delete predefined dict value");
        }
    }

}
