/*
 * Rejects any save of a booking file or profile when the licence configuration marks storage as
 * restricted. Other entity types, and deletes, are not affected.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;

/**
 * <p>Затычка-ограничение сохранения PNR и профилей при ограниченном хранилище в конфигурации лицензии.</p>
 *
 */
public class RestrictedStorageInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void onDelete(SessionCallback session, EntityContainer<?> data) throws Exception {
    }


    @Override
    public void onSave(SessionCallback session, EntityContainer<?> data) throws Exception {
        // The check uses instanceof, so subclasses of BookingFile and BaseProfile are covered too.
        if (!(data.getEntity() instanceof BookingFile) && !(data.getEntity() instanceof BaseProfile)) {
            return;
        }
        if (!AppConfiguration.get().isRestrictedStorage()) {
            return;
        }
        // The exception thrown from onSave stops the save and carries a message meant for the end
        // user.
        throw Xeption.forEndUser("Сохранение невозможно из-за ограниченной лицензии Mid Office Manager.");
    }
}
