/*
 * Returns the technical provider organization profile only when technical fee collection is on and
 * its begin date, if set, has been reached; otherwise returns null.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;

import java.util.Date;

public class ProfileHelper {

    public static EntityReference<Organization> findTechnicalProviderProfile(){
        AppConfiguration cfg = AppConfiguration.get();
        Date beginDate = cfg.getCollectTechnicalFeeBeginDate();
        // A null begin date means the profile applies as soon as the flag is on.
        if (!cfg.isCollectTechnicalFee() || (beginDate != null && new Date().before(beginDate))) {
            return null;
        } else {
            // A fixed reference, passed through the storage's actualize before it is returned.
            EntityReference<Organization> result = new EntityReference<Organization>("sabre_technical_provider_profile",
                    Organization.class, "Sabre");
            EntityStorage.get().actualize(result);
            return result;
        }
    }

}
