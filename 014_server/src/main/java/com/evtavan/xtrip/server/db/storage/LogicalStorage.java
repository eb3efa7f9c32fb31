/*
 * Gives access to one physical storage and authenticates the current user. The constructor looks
 * up the PhysicalStorage by uid and builds the entity, asset, dictionary, bulk dictionary and DB
 * properties storages over it, and all but the DB properties one share one SessionsHelper. Callers
 * reach the instance through get(), open and close units of work through the sessions helper, and
 * authenticate so that UsersHelper holds the current login name. Password login looks the account
 * up in AssetsStorage, applies the account policy's temporary block and failed attempt counter,
 * and checks the password digest for non-system users. SSO login compares a salt digest and its
 * age instead.
 */
package com.evtavan.xtrip.server.db.storage;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.standard.helpers.SystemSettingsHelper;
import com.evtavan.xtrip.common.model.system.SecurityAccountPolicySettings;
import com.evtavan.xtrip.common.model.system.SecuritySettings;
import com.evtavan.xtrip.common.security.acl.helper.AclHelper;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.asset.LogicalAssetStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.common.SessionsHelper;
import com.evtavan.xtrip.server.db.storage.common.UsersHelper;
import com.evtavan.xtrip.server.db.storage.dbproperties.LogicalDBPropertiesStorage;
import com.evtavan.xtrip.server.db.storage.dictionary.LogicalBulkDictionaryStorage;
import com.evtavan.xtrip.server.db.storage.dictionary.LogicalDictionaryStorage;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;

import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.LoggerFactory;

public class LogicalStorage implements Disposable {
	
	public static void reset(){
	}
	
	private final PhysicalStorage ps;

	private final UsersHelper usersHelper;
	
	private final SessionsHelper sessionsHelper;

	private final LogicalEntityStorage entityStorage;
	
	private final LogicalAssetStorage assetStorage;

	private final LogicalDictionaryStorage dictionaryStorage;
	
	private final LogicalDBPropertiesStorage dbPropertiesStorage;

	private final LogicalBulkDictionaryStorage bulkDictionaryStorage;
		
	private static class Holder{
		/**
		 * Holder is loaded only on the first get() outside test mode, so the instance published at
		 * that moment is read once and kept for the life of the class.
		 */
		public static final LogicalStorage INSTANCE = Environment.getPublished(LogicalStorage.class);
	}
	
	public static LogicalStorage get(){
		// In test mode the cached holder is bypassed and the published instance is looked up on
		// every call, so a test can publish a different one.
		if(Environment.isTest()) // for any tests 
			return Environment.getPublished(LogicalStorage.class); 
		return Holder.INSTANCE;
	}
	
	/**
	 * Failed login counts per login name. They live only in memory in this instance, and the plain
	 * HashMap has no synchronization of its own, so every access locks on the map.
	 */
	private final Map<String, Integer> loginAttemptsCount = new HashMap<String, Integer>();

	private final ExtendedProperties configuration;
	
	public String getUser() {
		return usersHelper.getUser();
	}

	public void setUser(String value) {
		usersHelper.setUser(value);
	}

	public String getSessionToken() {
		return usersHelper.getSessionToken();
	}

	public void setSessionToken(String value) {
		usersHelper.setSessionToken(value);
	}

	public LogicalStorage(String storageUid, ExtendedProperties configuration) {
		// Only one LogicalStorage may exist: once an instance is published under this class, a
		// second construction fails with IllegalStateException.
		if(Environment.isPublished(LogicalStorage.class))
			throw new IllegalStateException("instance of LogicalStorage already exists");
		this.configuration = configuration;
		
		// Every sub-storage below is built over this one physical storage, and all but the DB
		// properties storage also take the same sessionsHelper, so they share its session
		// handling.
		this.ps = LogicalStorageRegistry.get().getStorage(storageUid);
		// The users helper is taken from the environment rather than created, so the current user
		// it holds is the one other code reading the same published helper sees.
		usersHelper = Environment.getPublished(UsersHelper.class);
		sessionsHelper = new SessionsHelper(ps);
		entityStorage = new LogicalEntityStorage(ps, sessionsHelper);
		assetStorage = new LogicalAssetStorage(ps, sessionsHelper);
		dictionaryStorage = new LogicalDictionaryStorage(ps, sessionsHelper);
		dbPropertiesStorage  = new LogicalDBPropertiesStorage(ps);
		bulkDictionaryStorage = new LogicalBulkDictionaryStorage(ps, sessionsHelper); 
	}

	public LogicalSession beginUnitOfWork() throws StorageException {
		return sessionsHelper.beginUnitOfWork();
	}

	public Map<String, Object> getSessionContext() {
		return sessionsHelper.getSessionContext();
	}	
	
	/**
	 * выполняет операцию завершения сессии(транзакции) в хранилище. 
   	 * @param ls - контекст сессии
	 * @param closeConnection - закрывать ли фактическую сессию
	 * @throws StorageException - error occur 
	 */
	public void endUnitOfWork(LogicalSession ls, boolean closeConnection) throws StorageException {
		sessionsHelper.endUnitOfWork(ls, closeConnection);
	}	
	
	/**
	 * выполняет отмену (роллбэк) сессии(транзакции) в хранилище. 
   	 * @param ls - контекст сессии
	 * @throws StorageException - error occur 
	 */
	public void cancelUnitOfWork(LogicalSession ls) throws StorageException {
		sessionsHelper.cancelUnitOfWork(ls);
	}	

	public LogicalEntityStorage getEntityStorage() {
		return entityStorage;
	}

	public LogicalAssetStorage getAssetStorage() {
		return assetStorage;
	}
	
	public LogicalDictionaryStorage getStandardDictionaryStorage() {
		return dictionaryStorage;
	}
	
	public LogicalDBPropertiesStorage getDbPropertiesStorage(){
		return dbPropertiesStorage;
	}

	public LogicalBulkDictionaryStorage getBulkDictionaryStorage() {
		return bulkDictionaryStorage;
	}

	@Override
	public void dispose() {
		// Only the two helpers are disposed here; the sub-storages and the physical storage are
		// left as they are.
		usersHelper.dispose();
		sessionsHelper.dispose();
	}

	public void authorizeAsSystem() throws Exception {
		authorizeAsSystem(this.configuration);
	}		
	
	public void authorizeAsSystem(Properties config) throws Exception {
		// Login and password come from the given properties; the stored password is decoded with
		// DesUtil and then digested by the char[] overload.
		String login = config.getProperty("storage.system.account");
		char[] password = DesUtil.decode(config.getProperty("storage.system.password")).toCharArray();
		// withoutPsw is true here, and this is the only call that sets it, so this is the path on
		// which the system account is accepted by the private authorize below.
		authorize(login, password, false, true);
	}		
	
	public void authorize(String userName, char[] password) throws Exception {
		authorize(userName, password, false);
	}	

	public void authorize(String userName, char[] password, boolean skipAclUserCheck) throws Exception {
		authorize(userName, UserAccount.digest(password), skipAclUserCheck);
	}	
	
	private void authorize(String userName, char[] password, boolean skipAclUserCheck, boolean withoutPsw) throws Exception {
		authorize(userName, UserAccount.digest(password), skipAclUserCheck, withoutPsw);
	}	

	public void authorize(String userName, byte[] password) throws Exception {
		authorize(userName, password, false);
	}

	public void authorize(String userName, byte[] password, boolean skipAclUserCheck) throws Exception {
		authorize(userName, password, skipAclUserCheck, false);
	}
	
	private void authorize(String userName, byte[] password, boolean skipAclUserCheck, boolean withoutPsw) throws Exception {
		// The current user is cleared first, so any exception below leaves no user set rather than
		// the previous one.
		usersHelper.setUser(null);

		UserAccount userAccount = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), userName);
		if (Objects.isNull(userAccount))
			throw new GeneralSecurityException(String.format("user %s is absent in database", userName));
		if (!userAccount.isActive())
			throw new GeneralSecurityException(String.format("user %s is inactive", userName));
		
		// Missing security settings or a missing account policy give null here, which turns off
		// both the temporary block and the failed attempt counter.
		SecurityAccountPolicySettings settings = Optional.ofNullable(SystemSettingsHelper.getSecuritySettings())
				.map(SecuritySettings::getAccountPolicySettings).orElse(null);
		boolean isSystem = userAccount.getLoginName().equals(AclHelper.system.getId());
		// A stored block date rejects the login only for a non-system user under an enabled policy
		// while fewer minutes than getTemporarilyBlockTime have passed, as MiscUtil.getDuration
		// counts them. Example: block time 15, blocked 20 minutes ago: 20 is not below 15, so the
		// date is cleared and saved and the login goes on to the password check.
		if (userAccount.getTemporarilyBlockDate() != null) {
			if (!isSystem && settings != null && settings.isEnabled() && 
					MiscUtil.getDuration(userAccount.getTemporarilyBlockDate(), new Date(), Calendar.MINUTE) < 
						settings.getTemporarilyBlockTime()) {
				throw new GeneralSecurityException(String.format("user %s is temporarily blocked", userName));
			} else {
				userAccount.setTemporarilyBlockDate(null);
				AssetsStorage.get().save(userAccount);
			}
		} 
			
		// The system account gets no password comparison; it passes only with withoutPsw, and any
		// other call fails with a GeneralSecurityException.
		if (isSystem) {
			if (!withoutPsw)
				throw new GeneralSecurityException("Using system account is not allowed");
		} else {
			checkPsw(userAccount, password, settings, false);
		}
		// A successful check forgets the failed attempts counted for this login name.
		synchronized (loginAttemptsCount) {
			loginAttemptsCount.remove(userName);
		}
		usersHelper.setUser(userAccount.getLoginName());
		// The ACL check runs after the user is set, so it sees the new identity. If it throws, the
		// user is cleared again.
		if(!skipAclUserCheck) {
			try {
				com.evtavan.xtrip.server.security.acl.helper.AclHelper.checkAclUser(userAccount.getLoginName());
			} catch (Exception e) {
				usersHelper.setUser(null);
				throw e;
			}
		}
		LoggerFactory.getLogger(getClass()).debug("authorized: " + userAccount.getLoginName());
	}	
	
	/**
	 * Counts failed attempts only when the policy is enabled and its maximum is above zero, and
	 * the counter lives only in this instance's memory. Example: maximum 3 with 2 failures stored:
	 * count becomes 3, which reaches the maximum, so the block date is set and saved and the entry
	 * is removed, which starts the next run of failures at 1.
	 */
	private void checkPsw(UserAccount userAccount, byte[] password, SecurityAccountPolicySettings settings, boolean isSystem) throws Exception {
		if (!userAccount.isPasswordValid(password)) {
			String userName = userAccount.getLoginName();
			if (!isSystem && settings != null && settings.isEnabled() && settings.getMaxLoginAttempts() > 0) {
				synchronized (loginAttemptsCount) {
				// With no entry yet, the count starts at 1; otherwise it is the stored count plus
				// one.
				int count = loginAttemptsCount.get(userName) != null ? (loginAttemptsCount.get(userName) + 1) : 1;
				if (count >= settings.getMaxLoginAttempts()) {
					userAccount.setTemporarilyBlockDate(new Date());
					AssetsStorage.get().save(userAccount);
					loginAttemptsCount.remove(userName);
					LoggerFactory.getLogger(getClass()).debug(
							String.format("user %s is blocked after %d login attempts", userName, settings.getMaxLoginAttempts()));
				} else {
					loginAttemptsCount.put(userName, count);
				}
				}
			}
			// Every invalid password ends in this exception, whether it was counted, ignored by
			// the policy, or led to a block.
			throw new GeneralSecurityException(String.format("user %s password is invalid", userName));
		}
	}
	
	/**
	 * Проверяет SSO digest, сгенерированный в рамках SSO-сессии
	 * Если проверка прошла - аутентифицирует текущего юзера
	 */
	public void authorizeBySsoSalt(String userName, char[] ssoSalt, long ssoSaltLifetimeMs) throws Exception {
		// A blank user name or a null or empty salt fails before any lookup, with
		// IllegalStateException rather than a security exception.
		if (TextUtil.isBlank(userName) || ssoSalt == null || ssoSalt.length == 0) {
			throw new IllegalStateException("user name or SSO salt is blank");
		}
		// Only digests are compared: the given salt is digested the same way as passwords and
		// matched byte for byte against the stored digest.
		byte[] ssoSaltDigest = UserAccount.digest(ssoSalt);

		usersHelper.setUser(null);

		UserAccount userAccount = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(), userName, true);
		if (userAccount == null) {
			throw new GeneralSecurityException("user " + userName + " is absent in database");
		}
		if (!userAccount.isActive()) {
			throw new GeneralSecurityException("user " + userName + " is inactive");
		}

		if (userAccount.getSsoSaltDigest() == null || !Arrays.equals(userAccount.getSsoSaltDigest(), ssoSaltDigest)) {
			throw new GeneralSecurityException("SSO salt for user " + userName + " is invalid");
		}

		if (userAccount.getSsoSaltDigestLastUpdateDate() == null)
			throw new IllegalStateException("Null last update date for SSO digest for user " + userName);

		// The salt expires a fixed time after its last update. Example: updated 120000 ms ago with
		// a lifetime of 60000 ms: update plus lifetime lies 60000 ms in the past, so the login
		// fails as outdated.
		if (userAccount.getSsoSaltDigestLastUpdateDate().toInstant().plusMillis(ssoSaltLifetimeMs).isBefore(Instant.now())) {
			throw new GeneralSecurityException("SSO salt is outdated for user " + userName);
		}

		// Unlike password login, this path checks no temporary block, counts no failed attempts
		// and runs no ACL check.
		usersHelper.setUser(userAccount.getLoginName());
		LoggerFactory.getLogger(getClass()).debug("authorized by SSO digest: " + userAccount.getLoginName());

	}
	
	public void setupScheme(boolean cleanup) throws Exception {
		ps.setupScheme(cleanup);
	}

	public boolean checkHealth() {
		return ps.checkHealth();
	}

	public void maintain() throws Exception {
		ps.maintain();
	}

	public String getPrimaryStorageUid(){
		return ps.getUid();
	}
}
