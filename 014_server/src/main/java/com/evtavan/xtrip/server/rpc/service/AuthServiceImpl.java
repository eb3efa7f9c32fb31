/*
 * Checks user credentials and issues or reads auth tokens. A token is decrypted by AuthUtil into a
 * string array whose first element is the login and second the password. The validate overloads
 * turn a token into a UserInfo and pass it to LogicalStorage.authorize, with skipAclUserCheck
 * defaulting to false. login authorizes first and builds a token from the same credentials only
 * after that succeeds, writing each outcome to the separate "auth" logger.
 */
package com.evtavan.xtrip.server.rpc.service;

import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.rpc.service.AuthService;
import com.evtavan.xtrip.common.util.AuthUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class AuthServiceImpl implements AuthService{

	private static final Logger log = LoggerFactory.getLogger(AuthServiceImpl.class);
	private static final Logger authLog = LoggerFactory.getLogger("auth");
	
	public static String extractUserLoginFromToken(Serializable token) {
		String[] s = AuthUtil.decryptToken(token);
		if (s == null) {
			throw new RuntimeException("Cannot get login name");
		}
		return s[0];
	}

	public static boolean validateAuthToken(Serializable token)
			throws ServiceException {
		return validateAuthToken(token, false);
	}
	
	public static boolean validateAuthToken(Serializable token, boolean skipAclUserCheck)
			throws ServiceException {
		// getUserInfo runs as an argument, outside the try of the overload it calls, so an
		// undecryptable token throws IllegalArgumentException here instead of returning false.
		return validateAuthToken(getUserInfo(token), skipAclUserCheck);
	}
	
	public static boolean validateAuthToken(UserInfo info)
			throws ServiceException {
		return validateAuthToken(info, false);
	}

	public static boolean validateAuthToken(UserInfo info, boolean skipAclUserCheck)
			throws ServiceException {
		try {
			LogicalStorage.get().authorize(info.getLogin(), info.getPassword().toCharArray(), skipAclUserCheck);
			log.debug("auth token validated, user=" + info.getLogin());
			return true;
		} catch (GeneralSecurityException gse) {
			log.warn("auth token invalid, user=" + info.getLogin());
			return false;
		} catch (Exception e) {
			log.error("token validation failed", e);
			throw new ServiceException("token validation failed");
		}
	}

	public static UserInfo getUserInfo(Serializable token) {
		String[] s = AuthUtil.decryptToken(token);
		if (Objects.isNull(s)) {
			throw new IllegalArgumentException("bad token");
		}
		return new UserInfo(s[0], s[1]);
	}

	@Override
	public Serializable login(ServiceInvocationContext context,
			String login, char[] password) throws ServiceException {
		return login(context, login, password, false);
	}

	@Override
	public Serializable login(ServiceInvocationContext context,
			String login, char[] password, boolean skipAclUserCheck) throws ServiceException {
		try {
			LogicalStorage.get().authorize(login, password, skipAclUserCheck);
		} catch (GeneralSecurityException gse) {
			authLog.debug("user " + login + " can't logged in. invalid user credentials.");
			log.warn("invalid user credentials, user=" + login);
			// The end-user message depends on the rejection text: a message containing
			// "temporarily blocked" maps to the blocked-user message, and anything else maps to
			// the wrong-user-or-password message.
			String message = gse.getMessage().contains("temporarily blocked") ? Messages.AuthServiceImpl_UserBlocked
					: Messages.AuthServiceImpl_WrongUserOrPassword;
			throw new ServiceException(message);
		} catch (Exception e) {
			authLog.error("user " + login + " can't logged in. login failed. " + e.getMessage());
			log.error("login failed", e);
			throw new ServiceException(Messages.AuthServiceImpl_AuthFault);
		}
		Serializable token = null;
		try {
			// Reached only after authorize returned normally, so a token is never built for
			// rejected credentials.
			token = AuthUtil.buildAuthToken(login, password);
		} catch (Exception e) {
			authLog.error("user " + login + " can't logged in. failed building auth token.");
			log.error("failed building auth token", e);
			throw new ServiceException("failed building auth token");
		}
		authLog.info("user " + login + " logged in successfully.");
		return token;
	}

}
