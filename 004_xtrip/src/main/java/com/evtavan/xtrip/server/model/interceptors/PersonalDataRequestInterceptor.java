/*
 * Assigns a sequence number to each PersonalDataPersonRequest on every save, updates included, and
 * does nothing on delete.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.personal.data.PersonalDataPersonRequest;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;

/**
 * Заполняет номер заявки обработки ПДн
 */
public class PersonalDataRequestInterceptor implements EntityInterceptor {

    @Override
    public double getPriority() {
        // Returns 2.0, the highest value among the interceptors in this package.
        return 2.0;
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Compares class names of the container's entity type, so only PersonalDataPersonRequest
        // itself is numbered.
        if (!PersonalDataPersonRequest.class.getName().equals(data.getEntityType().getName())) {
            return;
        }
        final PersonalDataPersonRequest personalDataPersonRequest = (PersonalDataPersonRequest) data.getEntity();
        this.generateNumber(personalDataPersonRequest);
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    private void generateNumber(PersonalDataPersonRequest personalDataPersonRequest) throws Exception {
        // The helper is looked up from Environment on each call.
        final SequenceNumberHelper helper = Environment.getPublished(SequenceNumberHelper.class);
        // This adapter exposes only the request's number to the helper. Prefix and suffix read as
        // null and writes to them are dropped, so the generated value reaches the request through
        // setNumber.
        final CompositeNumber compositeNumber = new CompositeNumber() {
            @Override
            public void setNumberSuffix(String numberSuffix) {
                // не используем номер суффикс
            }

            @Override
            public void setNumberPrefix(String numberPrefix) {
                // не используем номер префикс
            }

            @Override
            public void setNumber(String number) {
                personalDataPersonRequest.setNumber(number);
            }

            @Override
            public String getNumberSuffix() {
                return null;
            }

            @Override
            public String getNumberPrefix() {
                return null;
            }

            @Override
            public String getNumber() {
                return personalDataPersonRequest.getNumber();
            }
        };
        // The counter key is "personal_datarequest." followed by the fully qualified class name,
        // and the last argument is null. The helper sees the request's current number through
        // getNumber.
        helper.generateInc(compositeNumber, String.format("%s.%s", "personal_datarequest", PersonalDataPersonRequest.class.getName()), null);
    }
}
