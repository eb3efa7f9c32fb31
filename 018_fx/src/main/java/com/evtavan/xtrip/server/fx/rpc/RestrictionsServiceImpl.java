/*
 * Offers one remote call that turns restriction groups into search criteria for a user identifier.
 * It wraps the call in the thread-renaming, context-check and exception-wrapping pattern used by
 * the other services.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.RestrictionsService;
import com.evtavan.xtrip.common.restriction.RestrictionGroup;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RestrictionsServiceImpl extends BaseSecureServiceImpl implements RestrictionsService {

    public List<SearchCriterion> getCriterions(ServiceInvocationContext context,
                                               Collection<RestrictionGroup> restrictionGroups,
                                               String userId) throws ServiceException {
        DebugUtil.setThreadName("RestrictionsServiceImpl-getCriterions");
        try {
            checkContext(context);
            try {
                // The third argument to getCriterions is always an empty list; the groups and
                // userId are forwarded unchanged.
                return RestrictionsHelper.getCriterions(restrictionGroups, userId, Collections.emptyList());
            } catch (Throwable t) {
                // Any Throwable, errors included, is logged and rethrown as a ServiceException
                // keeping it as the cause.
                log.error("failed getting criterions", t);
                throw new ServiceException("failed getting criterions", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }
}
