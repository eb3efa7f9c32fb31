/*
 * Before a SysLogItem asset is saved, stamps it with the current time and with the current user
 * taken from UserData. Other assets and all deletions pass through unchanged.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationStartedInterceptor;

import java.util.Date;

/**
 * Интерцептор операций с сущностью, подставляющий в нужные поля данные текущего пользователя
 * для  целей логирования
 */
public class SysLogItemInterceptor implements AssetStorageOperationStartedInterceptor {
    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void beforeSave(SessionCallback ss, BaseAsset data) throws Exception {
        if (data instanceof SysLogItem) {
            SysLogItem sli = (SysLogItem) data;
            // Both fields are overwritten on every save, so any date or user set by the caller is
            // replaced.
            sli.setDate(new Date());
            sli.setUser(UserData.get().getCurrentUser());
        }
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseAsset data) throws Exception {

    }
}
