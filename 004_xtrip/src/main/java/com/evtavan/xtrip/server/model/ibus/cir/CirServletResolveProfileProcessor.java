/*
 * Loads the Person named by the profileUid field of JSON_REQUEST and stores its container under
 * PROFILE_CONTAINER for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.cir;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.json.JSONObject;

public class CirServletResolveProfileProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        JSONObject jsonRequest = (JSONObject) ctx.getMandatoryObject(IbusCirContextKeys.JSON_REQUEST);
        String profileUid = jsonRequest.getString("profileUid");
        EntityContainer<Person> profileContainer = EntityStorage.get().load(Person.class, profileUid);

        // If EntityStorageHelper.isEmpty judges the load result empty, processing stops with
        // status 500 and the body Profile not found, which CirServletAdvice writes back.
        if (EntityStorageHelper.isEmpty(profileContainer)) {
            throw new CirInterruptException("Person not found by uid " + profileUid, 500, "Profile not found");
        }

        ctx.putObject(IbusCirContextKeys.PROFILE_CONTAINER, profileContainer);
    }
}
