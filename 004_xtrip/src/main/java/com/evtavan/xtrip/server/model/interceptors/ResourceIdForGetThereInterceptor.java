/*
 * On each save of a Person, fills an empty resource ID (getResourceIdForGetThere) with the first
 * email communication that no other profile already holds as that login. It returns early and
 * changes nothing when synchronization is off, when the ID is already set, or when the employment
 * check on the person fails. Deletes are ignored.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.synchronization.getthere.GetThereSynchronizationUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Если пользователь хочет синхронизироваться с GetThere, он в своём профиле пользователя
 * должен указать Resource ID для GetThere. Таким идентификатором должен являться один из е-мейлов
 * для которого в данный момент такой ID не зарезервирован другим пользователем.</p>
 * <p>Такой е-мейл автоматически будет заполнен TripAtr-ом.</p>
 */
public class ResourceIdForGetThereInterceptor implements EntityInterceptor {

    /**
     * Built from getClass(), so a subclass logs under its own class name.
     */
    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public double getPriority() {
        // Returns 1: above the 0 of RestrictedStorageInterceptor and SequenceNumberInterceptor and
        // below the 3 of RulesInterceptor. The code that calls this decides how the value orders
        // the interceptors.
        return 1;
    }

    @Override
    public void onSave(SessionCallback session, EntityContainer<?> data) throws Exception {
        // Compares the container's entity type name with Person's class name, so it matches only
        // when that name is exactly Person's.
        if (Person.class.getName().equals(data.getEntityType().getName())) {
            Person person = (Person) data.getEntity();
            log.debug("==> Start check and save login GetThere");
            if (!GetThereSynchronizationUtil.isGetThereEnabled()) {
                log.debug("GetThere synchronization is disabled");
                return;
            }
            // A non-blank value is kept, so this code never overwrites an ID that is already set,
            // whether it came from the user or an earlier save.
            if (TextUtil.nonBlank(person.getResourceIdForGetThere())) {
                log.debug("resourceIdForGetThere non blank: " + person.getResourceIdForGetThere());
                return;
            }
            if (!ProfileHelper.checkPersonParametersForGetThere(person.getEmployments())) {
                log.debug("checkPersonParametersForGetThere is false");
                return;
            }
            // Communications are checked in list order and the first free email wins. For example,
            // with emails a and b where a is held by another profile, b is assigned.
            for (PersonCommunication communication : person.getCommunications()) {
                log.debug("Start check communication");
                if (CommunicationType.EMAIL.equals(communication.getType())
                        && TextUtil.nonBlank(communication.getSense())) {
                    log.debug("Email is present: \"" + communication.getSense() + "\"");
                    log.debug("Start check any body with equal getThere login");
                    String somebodyWithTheSameGetThereLogin =
                            ProfileHelper.getAnybodyWithEqualGetThereLogin(communication.getSense(), data.getUid());
                    if (somebodyWithTheSameGetThereLogin == null) {
                        log.debug("Set email \"" + communication.getSense() + "\" in resourceIdForGetThere");
                        // Changes the entity in place during onSave, and the return stops the scan
                        // after the first assignment.
                        person.setResourceIdForGetThere(communication.getSense());
                        log.debug("==================== end onSave ====================");
                        return;
                    } else {
                        log.debug("Such login is busy: \"" + somebodyWithTheSameGetThereLogin + "\"");
                    }
                }
            }
            // Reached when no email qualifies, so the resource ID stays blank until a later save
            // finds a free one.
            log.debug("Email not found");
            log.debug("==================== end onSave ====================");
        }
    }

    @Override
    public void onDelete(SessionCallback session, EntityContainer<?> data) throws Exception {
        // nop
    }

}
