/*
 * Declares login by name and password, returning the authorization token as a Serializable; the
 * second overload adds a flag to skip the ACL user check.
 */
package com.evtavan.xtrip.common.rpc.service;

import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;

import java.io.Serializable;

/**
 * Remote login service; a successful login returns the authorization token.
 */
public interface AuthService {

    Serializable login(ServiceInvocationContext context, String login, char[] password) throws ServiceException;

    Serializable login(ServiceInvocationContext context, String login, char[] password, boolean skipAclUserCheck) throws ServiceException;
}
