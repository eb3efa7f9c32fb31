/*
 * When PersonCodeSettings are saved, requires a digit count if code generation is on. Whenever a
 * digit count is present, it pushes a zero-padded format of that width to the sequence number
 * generator for Person. The CompositeNumber passed along is inert: its setters ignore values and
 * its getters return null.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.system.model.PersonCodeSettings;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberGenerator;

import org.apache.commons.lang.StringUtils;

public class PersonCodeSettingsInterceptor implements EntityInterceptor {

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if (!PersonCodeSettings.class.getName().equals(data.getEntityType().getName())) {
            return;
        }
        final PersonCodeSettings settings = (PersonCodeSettings) data.getEntity();
        // Enabling generation without a digit count is rejected with an end-user message.
        if (settings.isGenerateCode() && settings.getDigitsCount() == null) {
            throw Xeption.forEndUser("Не указано количество цифр в коде", new Object[0]);
        } else {
            // The format is registered even when generation is off, as long as a digit count is
            // set.
            if (settings.getDigitsCount() != null) {
                final SequenceNumberGenerator engine = Environment.getPublished(SequenceNumberGenerator.class);

                final CompositeNumber compNum = new CompositeNumber() {
                    @Override
                    public void setNumberSuffix(String numberSuffix) {

                    }

                    @Override
                    public void setNumberPrefix(String numberPrefix) {

                    }

                    @Override
                    public void setNumber(String number) {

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
                        return null;
                    }
                };
                // The format is a string of zeros as long as the digit count, so 6 gives "000000".
                // It is registered under Person's class name.
                engine.setFormat(StringUtils.repeat("0", settings.getDigitsCount()),compNum, Person.class.getName());
            }
        }
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public double getPriority() {
        return 1;
    }
}
