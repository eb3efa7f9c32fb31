/*
 * Turns a blank-owner organization reference into the set of strings rules can match against: the
 * organization's code plus every value of its short-name and full-name maps. A reference that does
 * not resolve yields an empty set.
 */
package com.evtavan.xtrip.server.railway.model.rules.standart.proxy;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.HashSet;
import java.util.Set;

public class RailwayMcoRulesHelper {

    public static Set<String> getBlankOwnerValues(EntityReference<Organization> blankOwnerRef){
        Set<String> result = new HashSet<>();
        // Resolution goes through the current EntityStorage; a null container skips all additions
        // and returns the empty set.
        EntityContainer<Organization> blankOwnerCtr = EntityStorage.get().resolve(blankOwnerRef);
        if (blankOwnerCtr != null) {
            Organization blankOwner = blankOwnerCtr.getEntity();
            result.add(blankOwner.getCode());
            result.addAll(blankOwner.getShortName().getValues().values());
            result.addAll(blankOwner.getFullName().getValues().values());
        }
        return result;
    }
}
