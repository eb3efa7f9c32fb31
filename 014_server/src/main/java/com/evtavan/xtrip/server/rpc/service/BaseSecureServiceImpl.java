/*
 * Base for RPC services that must validate the ServiceInvocationContext before doing work.
 * checkContext applies the session token and locale, rejects the old client source, and validates
 * the auth token and the claimed user. Unless told to ignore versions, it then compares the
 * timezone and plugin checksums with the server's. doIt wraps a Callable in the same thread
 * labelling and context check, and converts failures into a ServiceException carrying an end-user
 * message.
 */
package com.evtavan.xtrip.server.rpc.service;

import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.system.ActionSource;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceOperation;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.update.UpdateIndexFile;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for services that check the invocation context. 
 *
 */
public abstract class BaseSecureServiceImpl {

	/**
	 * Read once when the class loads, so changing rpc.nonStrictVersionsCheck later has no effect.
	 * When true, the checksum comparison is skipped whenever either the client or the server has
	 * no checksum.
	 */
	private static final boolean NON_STRICT_VERSIONS_CHECK = MiscUtil.isTrue(System.getProperty("rpc.nonStrictVersionsCheck"));
	
	protected Logger log = LoggerFactory.getLogger(getClass());

	protected void checkContext(ServiceInvocationContext context, boolean ignoreVersionMismatch) throws ServiceException {
		// The session token is handed to LogicalStorage before any check, so it is set even for
		// calls that are then rejected.
		LogicalStorage.get().setSessionToken(context.getSessionToken());
		
		if (context.getLocale() != null) {
			LocaleManager lm = LocaleManager.get();
			// An unsupported locale is only logged, and the call goes on with whatever locale was
			// already current.
			if (lm.isSupportedLocale(context.getLocale())) {
				lm.setCurrentLocale(context.getLocale());
			} else {
				log.warn(String.format("unsupported locale %s given in invocation context", context.getLocale()));
			}
		}

		if (context.getActionSource() == ActionSource.MIDOFFICE_CLIENT) {
			throw new ServiceException("the server does not support the old client");
		}

		boolean authTokenValid = com.evtavan.xtrip.server.auth.AuthHelper.validateAuthToken(context.getAuthToken()); 
		if (!authTokenValid) {
			throw new ServiceException("authorization failed");
		}
		
		// The claimed user is compared only when the context names one; a context without a user
		// passes on the token alone.
		if (context.getUser() != null) {
			boolean userEqualsToTokenUser = com.evtavan.xtrip.server.auth.AuthHelper.extractUserLoginFromToken(context.getAuthToken()).equals(context.getUser());
			if (!userEqualsToTokenUser) {
				throw new ServiceException("authorization failed");
			}
		}

		// Skips only the version and timezone checks, since authentication above has already run.
		if (ignoreVersionMismatch) return;
		
		UpdateIndexFile serverIndexFile = UpdateIndexFile.get();
		if (NON_STRICT_VERSIONS_CHECK && (context.getCheckSumCommonPlugins() == null || serverIndexFile.getCheckSumCommonPlugins() == null)) {
			return;
		}
		
		// Unlike the non-strict flag, this property is read on every call, so it can be switched
		// at runtime.
		if (MiscUtil.isTrue(System.getProperty("BaseSecureServiceImpl.checkTimeContext"))) {
			// a timezone data version mismatch is tolerated, the timezone itself must match
			String serverTimezoneDataVersion;
			try {
				serverTimezoneDataVersion = MiscUtil.getTimezoneDataVersion();
			} catch (Exception ex) {
				throw new ServiceException("getTimezoneDataVersion failed", ex);
			}
			if (!MiscUtil.equals(serverTimezoneDataVersion, context.getTimezoneDataVersion())) {
			}
			
			// The client must report exactly the server's user.timezone value; otherwise the
			// end-user error names both zones.
			String serverTimezone = System.getProperty("user.timezone");
			if (!MiscUtil.equals(serverTimezone, context.getTimezone())) {
				throw Xeption.forEndUser("client timezone {0} differs from the server one {1}", context.getTimezone(), serverTimezone);
			}
		}	

		if (!MiscUtil.equals(context.getCheckSumCommonPlugins(), serverIndexFile.getCheckSumCommonPlugins())) {
			log.debug(String.format("client version %s differs from the server one %s", context.getCheckSumCommonPlugins(), serverIndexFile.getCheckSumCommonPlugins()));
			throw Xeption.forEndUser(Messages.BaseSecureServiceImpl_clientVersionDiffersFromTheServer);
		}

	}
	
	protected void checkContext(ServiceInvocationContext context) throws ServiceException {
		checkContext(context, false); 
	}

	protected <V> V doIt(ServiceInvocationContext context, Callable<V> body) throws ServiceException {
		String cls = MiscUtil.getSimpleClassName(getClass());
		// Frame 0 is getStackTrace and frame 1 is doIt, so frame 2 is the service method that
		// called doIt. That name labels the thread and the debug line.
		String method = Thread.currentThread().getStackTrace()[2].getMethodName();
		DebugUtil.setThreadName(cls+"-"+method);
		try {
			log.debug("enter to "+cls+"."+method);
			checkContext(context);
			try {
				return body.call();				
			} catch (ServiceException t) {
				log.error("error has occurred", t);
				throw t;				
			} catch (Throwable t) {
				log.error("error has occurred", t);
				throw new ServiceException(getUserMessage(t), t);				
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}
	
	/**
	 * Prefers the nearest Xeption in the cause chain, so a low-level exception that wraps an
	 * end-user error still shows the end-user text. Otherwise it uses the throwable's own message,
	 * which may be null.
	 */
	private String getUserMessage(Throwable t) {
		Xeption ue = findEndUserException(t);
		if (ue != null) {
			return ue.toString();
		} else {
			return t.getMessage();
		}
	}

	/**
	 * Walks the cause chain recursively and returns the first Xeption found, or null when the
	 * chain ends without one.
	 */
	protected Xeption findEndUserException(Throwable t) {
		if (t instanceof Xeption) {
			return (Xeption)t;
		} else if (t.getCause() == null) {
			return null;
		} else {
			return findEndUserException(t.getCause());
		}
	}	
	
	/**
	 * Builds a two-level error. The ServiceException message, in Russian and meaning insufficient
	 * rights to access, names the resource description and id for the user. Its Xeption cause,
	 * meant for admins, also records the user and the operation name and id.
	 */
	protected ServiceException createPermissionDeniedException(String user,
			RestrictionResourceOperation operation, String resourceId, String resourceDescription) {
		return new ServiceException("недостаточно прав для доступа к "+resourceDescription+" ("+resourceId+"), обратитесь в техническую поддержку", 
				Xeption.forAdmin("недостаточно прав для доступа к ресурсу, пользователь={0}, операция={1} ({2}), ресурс={3} ({4})", 
						user, operation.getName(), operation.getId()
						, resourceDescription, resourceId));
	}	
	
}
