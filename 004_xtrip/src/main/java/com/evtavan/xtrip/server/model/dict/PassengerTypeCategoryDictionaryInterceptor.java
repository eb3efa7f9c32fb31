/*
 * Protects predefined passenger type categories in the dictionary. An entry counts as predefined
 * when its uid, minus a trailing _CATEGORY, names a PassengerTypeCategoryValue constant. Such
 * entries cannot be deleted, and on save their code must equal that stripped uid. Other entries
 * and other dictionary types pass both checks.
 */
package com.evtavan.xtrip.server.model.dict;

import com.evtavan.xtrip.common.model.booking.PassengerTypeCategory;
import com.evtavan.xtrip.common.model.booking.PassengerTypeCategoryValue;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.DictionaryStorageOperationStartedInterceptor;

public class PassengerTypeCategoryDictionaryInterceptor implements DictionaryStorageOperationStartedInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void beforeSave(SessionCallback ss, BaseDictionary data) throws Exception {
        if (!(data instanceof PassengerTypeCategory)) {
            return;
        }
        String uidCode = getCodeByUid(data.getUid());
        PassengerTypeCategoryValue ptValue = CollectionUtil.findEnumConstant(PassengerTypeCategoryValue.class, uidCode);
        // Example: uid X_CATEGORY gives X. If X is a constant, saving with code X passes, while
        // any other code throws.
        if (ptValue != null && !uidCode.equals(data.getCode())) {
            throw new Exception("unable to modify code of predefined dict value");
        }
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseDictionary data) throws Exception {
        if (!(data instanceof PassengerTypeCategory)) {
            return;
        }
        PassengerTypeCategoryValue ptValue = CollectionUtil.findEnumConstant(PassengerTypeCategoryValue.class, getCodeByUid(data.getUid()));
        if (ptValue != null) {
            throw new Exception("unable to delete predefined dict value");
        }
    }

    private String getCodeByUid(String dictUid) {
        // Only a suffix at the very end is removed, because of the $ anchor. A uid without the
        // suffix is returned as is.
        return dictUid.replaceAll("_CATEGORY$", "");
    }

}
