/*
 * An erasure request is made from parameters, and tasks are then started on it through the
 * returned reference, so createErasureRequest must come before any start call.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.erasure.ErasureRequest;
import com.evtavan.xtrip.common.model.erasure.GenericErasureParams;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

/**
 * The erasure of personal data for the desktop client.
 */
public interface ErasureService {

    <T extends GenericErasureParams> EntityReference<ErasureRequest> createErasureRequest(ServiceInvocationContext ctx, T params) throws ServiceException;

    /**
     * Starts the search task for the request whose reference createErasureRequest returned.
     */
    void startNewSearchTask(ServiceInvocationContext ctx, EntityReference<ErasureRequest> ref) throws ServiceException;

    /**
     * Starts the erasure task for that same request.
     */
    void startNewErasureTask(ServiceInvocationContext ctx, EntityReference<ErasureRequest> ref) throws ServiceException;

    /**
     * The general form, where the task to start is given as a Class object.
     */
    void startNewTask(ServiceInvocationContext ctx, EntityReference<ErasureRequest> ref,Class<?> taskClass) throws ServiceException;
}
