package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.restriction.RestrictionGroup;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;

import java.util.Collection;
import java.util.List;

/**
 * The restrictions of the desktop client: the criteria that limit what a user sees.
 */
public interface RestrictionsService {

    /**
     * Turns the given restriction groups into the search criteria that apply to the user with the
     * given id.
     */
    List<SearchCriterion> getCriterions(ServiceInvocationContext context, Collection<RestrictionGroup> restrictionGroups, String userId) throws ServiceException;
}
