/*
 * Starts the Corteos person-deletion route when a Person entity is deleted locally and at least
 * one of its Corteos profile entries is active and exported. Saves are ignored. The route runs
 * only if Corteos settings exist with sync enabled. Any failure in the route is logged and not
 * rethrown, so it does not reach the storage caller.
 */
package com.evtavan.xtrip.server.gds.corteos.storage;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.corteos.CorteosSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CorteosPersonInterceptor implements EntityInterceptor {
  private final Logger log = LoggerFactory.getLogger(getClass());

  @Override
  public double getPriority() {
    return 10;
  }

  @Override
  public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {

  }

  @SuppressWarnings("unchecked")
  @Override
  public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    // Containers of every other entity type return at once, which makes the unchecked cast below
    // safe to apply only to Person containers.
    if (!(data.getEntity() instanceof Person))
      return;

    EntityContainer<Person> personContainer = (EntityContainer<Person>) data;

    // if person is not exported to corteos (corteos_id is null) then do nothing
    if (!personContainer.getEntity().getCorteosSettings().getProfileData().stream().anyMatch(profileData ->
        !profileData.isDeleted() && profileData.getCorteosId() != null && profileData.getCorteosOrganizationId() != null))
      return;

    CorteosSettings corteosSettings = CorteosHelper.getSettings();
    if (corteosSettings != null && corteosSettings.isSyncEnabled()) {
      Map<String, Object> context = new HashMap<>();
      // The whole container is passed, not only the entity, so the route gets the container the
      // storage layer is deleting.
      context.put(IbusCorteosContextKeys.PERSON.name(), personContainer);
      try {
        IntegrationBusFacade.get().processRouteSync("corteos:person:delete-person-auto", context);
      } catch (Throwable e) {
        log.error("corteos delete person error", e);
      }

    }

  }
}
