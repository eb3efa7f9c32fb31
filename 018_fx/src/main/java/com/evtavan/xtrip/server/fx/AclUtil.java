package com.evtavan.xtrip.server.fx;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourcesRegistry;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Permissions of users on entities, as the desktop client shows what its user may do with one.
 */
public final class AclUtil {

    private AclUtil() {
    }

    /**
     * Whether the user is granted each operation of the resource of the entity class (named by the
     * class) on the entity of the container, its restrictions read from the entity; by operation.
     */
    public static Map<String, Boolean> getPermissions(EntityContainer<? extends BaseEntity> container, Class<? extends BaseEntity> entityClass,
            String user) throws Exception {
        String resourceId = entityClass.getName();
        // A null container gives a null proxy, so each operation is decided for the resource
        // alone, without restrictions read from an entity.
        RestrictionResourceProxy proxy = container == null ? null
                : RestrictionsHelper.buildProxies(container, resourceId).get(container.getEntity().getUid());
        // Linked, so the operations reach the client in the order the registry lists them.
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String operation : RestrictionResourcesRegistry.get().getResourceOperations(resourceId)) {
            result.put(operation, AclHelper.isGranted(proxy, resourceId, user, operation, Collections.emptyList()));
        }
        return result;
    }
}
