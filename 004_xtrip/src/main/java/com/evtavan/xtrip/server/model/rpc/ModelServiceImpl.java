/*
 * Implements the server side of the model RPC service. Each public method checks the invocation
 * context and tags the thread name for debugging. It then hands the work to storage or helper
 * classes, and turns failures into ServiceException or into returned messages. Contract
 * application runs the rules engine over booking files: per reference, with lock and ACL checks
 * and a save, or over a passed-in entity with no save. Account methods share private helpers for
 * lookup, password setting and saving. The rest cover balances, storage lists, export documents
 * and settings, unarchiving, trash restore and Sabre synchronization.
 */
package com.evtavan.xtrip.server.model.rpc;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.DeskEntry;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.booking.BookingCommissionCalculationResult;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndex;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingHelper;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsResult;
import com.evtavan.xtrip.common.model.booking.passive.SabrePassiveSegmentsSettings;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageDeleteParameters;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSaveParameters;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.export.BasicExportSettingsIndex;
import com.evtavan.xtrip.common.model.helpers.BillingTransactionHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.PasswordPolicyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.model.profile.SabreProfilesSynchronizationResult;
import com.evtavan.xtrip.common.model.profile.SabreProfilesValidationResult;
import com.evtavan.xtrip.common.model.profile.TrashBinItem;
import com.evtavan.xtrip.common.model.restriction.resource.ModelRestrictionEntityResources;
import com.evtavan.xtrip.common.model.rpc.ModelService;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.security.acl.resource.ModelAclEntityResources;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.standard.helpers.SystemSettingsHelper;
import com.evtavan.xtrip.common.model.system.ArchivedEntity;
import com.evtavan.xtrip.common.model.system.BillingTransactionCategory;
import com.evtavan.xtrip.common.model.system.BillingTransactionStatus;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.SecurityAccountPolicySettings;
import com.evtavan.xtrip.common.model.system.SecuritySettings;
import com.evtavan.xtrip.common.restriction.resource.RestrictionResourceProxy;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionGroupResources;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourceOperations;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.AuthUtil;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.model.export.ExportHandler;
import com.evtavan.xtrip.server.model.export.RootEntityExportHandler;
import com.evtavan.xtrip.server.model.export.service.ExportDocumentsHelper;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.helpers.BookingDao;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;
import com.evtavan.xtrip.server.model.helpers.TrashBinHelper;
import com.evtavan.xtrip.server.model.rules.RulesHelper;
import com.evtavan.xtrip.server.model.synchronization.sabrepassive.SabrePassiveSegmentsHelper;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationHelper;
import com.evtavan.xtrip.server.restriction.helper.RestrictionsHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang.time.DateUtils;

/**
 * Provides operations with 'model' entities.
 */
public class ModelServiceImpl extends BaseSecureServiceImpl implements ModelService {
	
	/**
	 * Applies contracts to each referenced booking file in order and collects every warning and
	 * error into one list. The private per-reference overload catches its own failures and records
	 * them as messages, so one bad booking file does not stop the loop. The outer catch only sees
	 * what escapes that overload; for example, a null bookingFiles collection makes the for-each
	 * throw NullPointerException, which is then wrapped in ServiceException.
	 */
	@Override
	public Collection<Message> applyContracts(
			ServiceInvocationContext ctx,
			Collection<EntityReference<BookingFile>> bookingFiles)
			throws ServiceException {
		DebugUtil.setThreadName("ModelServiceImpl-applyContracts-multiple-ref");
		try {
            // checkContext runs inside the try/finally, so the thread name is restored even when
            // the context is rejected.
            checkContext(ctx);
            List<Message> result = new ArrayList<>();
            try {
                log.debug("applyContracts() BEGIN");
                for (EntityReference<BookingFile> ref : bookingFiles) {
                    applyContracts(ref, result);
                }
                log.debug("applyContracts() END");
            } catch (Throwable t) {
                log.error("failed applying contracts to products", t);
                throw new ServiceException("failed applying contracts to products", t);
            }
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
	}
	
	/**
	 * Runs the rules engine over the passed entity rather than one loaded from storage, and never
	 * saves it. There is no lock or ACL check here, unlike the per-reference path. The result
	 * carries the rule messages, the debug info filled in during the run, and the same bookingFile
	 * object that was passed in.
	 */
	@Override
	public BookingCommissionCalculationResult applyContracts(
			ServiceInvocationContext ctx, BookingFile bookingFile,
			Map<Parameter, Object> params) throws ServiceException {
		DebugUtil.setThreadName("ModelServiceImpl-applyContracts-single-entity-with-params");
        try {
            checkContext(ctx);
            try {
            	BookingCommissionCalculationResult calculationResult = new BookingCommissionCalculationResult();
                log.debug("applyContracts() BEGIN");
                // Wraps the caller's entity in a fresh container so RulesHelper can work on it
                // without a storage lookup.
                EntityContainer<BookingFile> ctr = EntityContainer.create(bookingFile);
                DebugInfo debugInfo = new DebugInfo();
                // The third flag is true here but false in the per-reference overload. The
                // caller's params and the DebugInfo are passed through only on this path.
                RulesHelper.applyRules(ctr, true, true, calculationResult.getMessages(), params, debugInfo);
                calculationResult.setDebugInfo(debugInfo);
                log.debug("applyContracts() END");
                calculationResult.setBooking(bookingFile);
                return calculationResult;
            } catch (Throwable t) {
                log.error("failed applying contracts to products", t);
                throw new ServiceException("failed applying contracts to products", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
	}
	
    /**
     * Per-reference step of the bulk applyContracts. It aborts early if another user holds a desk
     * lock on the booking file, or if the current user lacks EDIT rights. Otherwise it applies the
     * rules, saves the booking file and writes an audit entry. Every outcome, failures included,
     * is reported by adding a message to result rather than by throwing. Each exit writes an audit
     * record, except the unresolved reference and the lock held by the current user.
     */
    private void applyContracts(EntityReference<BookingFile> ref, List<Message> result) {
    	// Sets its own thread name inside the caller's. The finally block below restores it before
    	// control returns to the loop.
    	DebugUtil.setThreadName("ModelServiceImpl-applyContracts-single-ref");
    	try {
	        // Finds the desk entries that point at this booking file by target type name and uid.
	        SearchQuery query = new SearchQuery();
	        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeskEntry.Property.targetType.name(), ref.getType().getName()));
	        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeskEntry.Property.targetUid.name(), ref.getUid()));
	        try {
	        	LogicalStorage sm = LogicalStorage.get();
	        	for(DeskEntry deskEntry : AssetsStorage.get().search(DeskEntry.class, query).getData()) {
	        		// Entries with no lock time are skipped. A lock held by the current user also
	        		// lets processing continue, because only a different owner triggers the early
	        		// return.
	        		if(deskEntry.getLockedSince() == null) {
	        			continue;
	        		}
	        		// заказ залочен другим пользователем
	        		if(!sm.getUser().equals(deskEntry.getOwner())) {
	            		SysLogHelper.audit(ref, "entity-modification", 
	                        SystemHelper.createMessage(MessageType.WARNING, Messages.ModelServiceImpl_ruleNotApplyEdit, deskEntry.getOwner()));
	            		result.add(SystemHelper.createMessage(MessageType.WARNING, String.format("booking file %s locked by %s", ref, deskEntry.getOwner())));
	            		// Returns without loading the booking file, so a locked booking is never
	            		// modified. The message list gets a warning rather than an error.
	            		return;
	        		}
	        	}
	            // Resolution happens only after the lock scan, so locked bookings are never read
	            // from storage here.
	            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
	            if (ctr != null) {
	            	// Builds restriction proxies keyed by entity uid. The proxy for this booking's
	            	// own uid is then used for the EDIT permission check.
	            	Map<String, RestrictionResourceProxy> proxies = RestrictionsHelper.buildProxies(ctr, ModelRestrictionEntityResources.ENTITY_BOOKING_FILE.getId());
	    			// The ACL check uses UserData's current user. The lock check above compared
	    			// owners against LogicalStorage's user.
	    			String user = UserData.get().getCurrentUser();
	    			boolean granted = AclHelper.isGranted(proxies.get(ctr.getEntity().getUid()), ModelAclEntityResources.ENTITY_BOOKING_FILE.getId(),
	    							user, StandardRestrictionResourceOperations.EDIT.getId(), Collections.emptyList());
	            	if(!granted) {
	            		SysLogHelper.audit(ref, "entity-modification", 
	                            SystemHelper.createMessage(MessageType.WARNING, Messages.ModelServiceImpl_rulesDontApplyBecause));
	            		result.add(SystemHelper.createMessage(MessageType.ERROR, Messages.ModelServiceImpl_noRightToChange, ctr.toReference()));
	            		return;
	            	}
	                // Rules are applied to the stored container in place. Messages produced by the
	                // rules are appended to the shared result list.
	                RulesHelper.applyRules(ctr, true, false, result);
	                // Tags the saved version with this data source so stored versions show which
	                // path changed them.
	                ctr.getVersionInfo().setDataSource("apply-contracts-tool");
	                EntityStorage.get().save(ctr, true);
	                SysLogHelper.audit(ref, "entity-modification", 
	                        SystemHelper.createMessage(MessageType.MESSAGE, Messages.ModelServiceImpl_ruleSuccessApply));
	            } else {
	                result.add(SystemHelper.createMessage(MessageType.ERROR, "failed loading booking file "+ref));
	            }
	        } catch (Throwable t) {
	            // Any failure while searching, resolving, checking, applying or saving lands here.
	            // It is logged, audited and added as an error message, and then the next booking
	            // file is processed.
	            log.error("failed processing booking file "+ref, t);
	            SysLogHelper.audit(ref, "entity-modification", 
	                    MessagesHelper.createMessage(MessageType.ERROR, Messages.ModelServiceImpl_applyRuleError, t));
	            result.add(MessagesHelper.createMessage(MessageType.ERROR, "failed processing booking file "+ref, t));
	        }
    	} finally {
    		DebugUtil.restoreThreadName();
    	}
    }

    /**
     * Entry point for account creation and update. It validates the context and then hands all
     * work to fillUserAccountParams.
     */
    @Override
    public Serializable updateUserAccount(ServiceInvocationContext ctx, UserAccount account, char[] oldPassword, char[] newPassword, boolean createNewAccount)
            throws ServiceException {
    	DebugUtil.setThreadName("ModelServiceImpl-updateUserAccount");
        try {
            checkContext(ctx);
            return fillUserAccountParams(account, oldPassword, newPassword, createNewAccount);
        } finally {
        	DebugUtil.restoreThreadName();
        }
    }

	/**
	 * Creates a new account or updates an existing one found by login name. For creation, the full
	 * name must be set and the login must match the allowed character set; the new password is set
	 * and the account saved, and null is returned. For updates, the caller needs USE rights on the
	 * user-accounts group, or must supply the correct old password. Profile fields are copied onto
	 * the stored account, and an auth token is returned only when the edited account belongs to
	 * the current storage user.
	 */
	public Serializable fillUserAccountParams(UserAccount account, char[] oldPassword, char[] newPassword,
			boolean createNewAccount) throws ServiceException {
        log.debug("updateUserAccount() BEGIN account="+account.getLoginName());
        String loginName = account.getLoginName();
        // A blank login is rejected before either branch runs, so both creation and update require
        // it.
        if (TextUtil.isBlank(loginName)) {
            throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_loginNotDefine));
        }
        if (createNewAccount) {
            String fullName = account.getFullName();
            if (TextUtil.isBlank(fullName)) {
                throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_accountNameNotDefine));
            }
            // The login may contain only ASCII letters, digits and the listed punctuation. Any
            // space or non-Latin letter fails the whole match and throws.
            if (!loginName.matches("[0-9a-zA-Z\\_\\-\\~\\!\\#\\$\\%\\^\\&\\*\\(\\)\\{\\}\\[\\]\\+\\=\\;\\:\\<\\>\\?\\/\\@\\.\\,\\|]+")) {
                throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_accountNameCanContain), true);
            }
            // setPassword rejects a null or empty newPassword, so creation cannot succeed without
            // a password. Its returned token is dropped on this path.
            setPassword(account, newPassword);
            saveAccount(account);
            log.debug("updateUserAccount() END account="+account.getLoginName());
            return null;
        }
        // Updates always work on the stored account object, not on the passed-in one. Only the
        // fields copied below move across from the caller's account.
        UserAccount oldAccount = findAccount(loginName);
        if (oldAccount == null) {
            throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantFindAccount, loginName));
        }
        boolean granted = false;
		try {
			// Passes a null proxy, so the check is made at the group level rather than against a
			// particular account. Any failure in the check is wrapped in ServiceException.
			granted = AclHelper.isGranted(null, StandardRestrictionGroupResources.GROUP_USER_ACCOUNTS.getId(),
					UserData.get().getCurrentUser(), StandardRestrictionResourceOperations.USE.getId(),
							Collections.emptyList());
		}
		catch (Exception e) {
			throw new ServiceException(e);
		}
        // The old password is checked only when the group permission is missing. With the
        // permission, oldPassword may be anything, including null.
        if (!granted && !checkPassword(oldAccount, oldPassword)) {
            throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_wrongPassword));
        }
        oldAccount.setActive(account.isActive());
        oldAccount.setFullName(account.getFullName());
        oldAccount.setNotes(account.getNotes());
        oldAccount.setEmail(account.getEmail());
        oldAccount.setLastLoginDate(account.getLastLoginDate());
        oldAccount.setExpiryDate(account.getExpiryDate());
        Serializable result = null;
        // A null newPassword leaves the stored password unchanged. An empty array still reaches
        // setPassword and is rejected there.
        if (newPassword!=null) {
            result = setPassword(oldAccount, newPassword);
        }
        saveAccount(oldAccount);
        log.debug("updateUserAccount() END account="+account.getLoginName());
        // Example: an administrator editing another login gets null, while a user editing their
        // own login gets the token built from the new password. If no password was given, the
        // result is null either way.
        return LogicalStorage.get().getUser().equals(loginName) ? result : null;
	}

	/**
	 * Replaces the password of the named account and saves it. The new password still passes
	 * through setPassword's empty and policy checks. The auth token comes back only when the login
	 * is the current storage user's own.
	 */
	@Override
    public Serializable updatePassword(ServiceInvocationContext ctx, String login, char[] password) throws ServiceException {
    	DebugUtil.setThreadName("ModelServiceImpl-updatePassword");
        try {
        	checkContext(ctx);
            // The log text says updateUserAccount although this is updatePassword. Keep that in
            // mind when searching logs.
            log.debug("updateUserAccount() BEGIN account="+login);
            UserAccount account = findAccount(login);
            if (account == null) {
                throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantFindAccount, login));
            }
            Serializable authToken = setPassword(account, password);
            saveAccount(account);
            log.debug("updatePassword END account="+login);
            return LogicalStorage.get().getUser().equals(login) ? authToken : null;
        } finally {
        	DebugUtil.restoreThreadName();
        }
    }

	/**
	 * Reports whether the account's password is older than the configured expiry period. Disabled
	 * or missing policy settings, or a non-positive day count, make every login non-expired. An
	 * unknown login throws, but only when the policy is active.
	 */
	@Override
	public boolean isPasswordExpired(ServiceInvocationContext ctx, String login) throws ServiceException {
		DebugUtil.setThreadName("ModelServiceImpl-isPasswordExpired");
        try {
        	checkContext(ctx);
            log.debug("isPasswordExpired() BEGIN account="+login);
            // Optional guards both a missing security-settings object and a missing account-policy
            // part, folding both into a null settings value.
            SecurityAccountPolicySettings settings = Optional.ofNullable(SystemSettingsHelper.getSecuritySettings()).map(SecuritySettings::getAccountPolicySettings).orElse(null);
            if(settings == null || !settings.isEnabled() || settings.getPasswordExpireDays() <= 0) {
            	log.debug("isPasswordExpired() END account="+login);
            	return false;
            }
            UserAccount account = findAccount(login);
            if (account == null) {
                throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantFindAccount, login));
            }
            // A missing last-update date counts as expired. Example: with a 90-day limit and a
            // password changed 100 days ago, update date plus 90 days lies 10 days in the past, so
            // before(now) is true.
            if(account.getPasswordLastUpdateDate() == null
            		|| MiscUtil.addDaysToDate(account.getPasswordLastUpdateDate(), settings.getPasswordExpireDays()).before(new Date())) {
            	log.debug("isPasswordExpired() END account="+login);
            	return true;            	
            }
            log.debug("isPasswordExpired() END account="+login);
            return false;
        } finally {
        	DebugUtil.restoreThreadName();
        }
	}

	/**
	 * Checks a candidate password against the most recent stored digests, up to the configured
	 * history length. It returns false when the policy is inactive or the history length is not
	 * positive. Digest failures are reported as ServiceException without the cause attached.
	 */
	@Override
	public boolean isPasswordMatchPrevious(ServiceInvocationContext ctx, String login, char[] password)
			throws ServiceException {
		DebugUtil.setThreadName("ModelServiceImpl-isPasswordMatchPrevious");
        try {
        	checkContext(ctx);
            log.debug("isPasswordMatchPrevious() BEGIN account="+login);
            SecurityAccountPolicySettings settings = Optional.ofNullable(SystemSettingsHelper.getSecuritySettings()).map(SecuritySettings::getAccountPolicySettings).orElse(null);
            if(settings == null || !settings.isEnabled() || settings.getPasswordHistoryLength() <= 0) {
            	log.debug("isPasswordMatchPrevious() END account="+login);
            	return false;
            }
            UserAccount account = findAccount(login);
            if (account == null) {
                throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantFindAccount, login));
            }
    		byte [] digest;
    		try {
    			digest = UserAccount.digest(password);
    		}
    		catch (Exception e) {
    			throw new ServiceException("failed to caclulate digest");
    		}
    		// The start index keeps only the last N digests. Example: 5 stored digests and a
    		// history length of 3 give start index max(0, 2) = 2, so indexes 2 to 4 are compared.
    		// With 2 digests and a length of 3 the start is 0, so both are checked.
    		for(int i = Math.max(0, account.getPasswordDigests().size() - settings.getPasswordHistoryLength()); 
    				i < account.getPasswordDigests().size(); i++) {
    			byte [] previousDigest = account.getPasswordDigests().get(i);
    			// Arrays.equals compares the digest bytes by content. Plain == would compare array
    			// identity and never match.
    			if(Arrays.equals(digest, previousDigest)) {
    				log.debug("isPasswordMatchPrevious() END account="+login);
    				return true;
    			}
    		}
    		log.debug("isPasswordMatchPrevious() END account="+login);
            return false;
        } finally {
        	DebugUtil.restoreThreadName();
        }
	}

    /**
     * Thin wrapper over findAccount. It returns null for an unknown login instead of throwing.
     */
    @Override
	public UserAccount findUserAccount(ServiceInvocationContext ctx, String loginName) throws ServiceException {
    	DebugUtil.setThreadName("ModelServiceImpl-findUserAccount");
        try {
        	checkContext(ctx);
            log.debug("findUserAccount() BEGIN account="+loginName);
            UserAccount result= findAccount(loginName);
            log.debug("findUserAccount() END account="+loginName);
            return result;
        } finally {
        	DebugUtil.restoreThreadName();
        }
    }

    /**
     * Deletes the named account from asset storage. A missing account and a failed delete both
     * surface as ServiceException with localized text.
     */
    @Override
    public void deleteUserAccount(ServiceInvocationContext ctx, String loginName) throws ServiceException {
    	DebugUtil.setThreadName("ModelServiceImpl-deleteUserAccount");
        try {
        	checkContext(ctx);
            log.debug("deleteUserAccount() BEGIN account="+loginName);
            UserAccount oldAccount = findAccount(loginName);
            if (oldAccount == null) {
                throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantFindAccount, loginName));
            }
            try {
                AssetsStorage.get().delete(oldAccount);
            } catch (Throwable t) {
                log.error(String.format("failed deleting account %s", loginName), t);
                throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantDeleteAccount, loginName), t);
            }
            log.debug("deleteUserAccount() END account="+loginName);
        } finally {
        	DebugUtil.restoreThreadName();
        }
    }


    /**
     * @param loginName
     * @return UserAccount или null если аккаунт не найден
     * @throws ServiceException
     */
    private UserAccount findAccount(String loginName) throws ServiceException {
        // Storage or lookup errors become a localized ServiceException. A plain miss is passed
        // through as the DAO's return value.
        try {
            return ProfileDao.findAccount(loginName);
        } catch (Exception e) {
            log.error(String.format("failed searching account %s", loginName), e);
            throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantSearchAccount, loginName), e);
        }
    }

    /**
     * Validates the password, stores it on the account and returns an auth token built from the
     * login and the raw password. Nothing is saved here, so every caller must call saveAccount
     * afterwards. Empty input and policy failures throw before the account is touched.
     */
    private Serializable setPassword(UserAccount account, char[] pswd) throws ServiceException {
        if ((pswd == null) || (pswd.length == 0)) {
            throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_passwordShouldBeNotEmpty), true);
        }
        // Both the general policy check and the invalid-character check must pass. Either failure
        // gives the same "should be valid" message.
        if(!PasswordPolicyHelper.checkPassword(pswd) || PasswordPolicyHelper.hasInvalidCharacters(new String(pswd))) {
            throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_passwordShouldBeValid), true);        	
        }
        try {
            account.setPassword(pswd);
            return AuthUtil.buildAuthToken(account.getLoginName(), pswd);
        } catch (Throwable t) {
            log.error(String.format("failed setting password for account %s", account.getLoginName()), t);
            throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantChangePassword, account.getLoginName()), t);
        }
    }

    /**
     * Wraps the account's own password check so that exceptions become a localized
     * ServiceException. A plain mismatch still returns false.
     */
    private boolean checkPassword(UserAccount oldAccount, char[] oldPassword) throws ServiceException {
        try {
            return oldAccount.isPasswordValid(oldPassword);
        } catch (Exception e) {
            log.error(String.format("failed checking password for account %s", oldAccount.getLoginName()), e);
            throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantCheckPassword, oldAccount.getLoginName()), e);
        }
    }

    /**
     * Common save step for every account change in this class. Any Throwable from storage is
     * logged and rethrown with the login name in the message.
     */
    private void saveAccount(UserAccount account) throws ServiceException {
        try {
            AssetsStorage.get().save(account);
        } catch (Throwable t) {
            log.error(String.format("failed saving account %s", account.getLoginName()), t);
            throw new ServiceException(L10nResourcesManager.getStr(Messages.ModelServiceImpl_cantSaveAccount, account.getLoginName()), t);
        }
    }

    /**
     * Формирует критерий поиска по дате выписки продукта (в пределах года в обе стороны).
     *
     * @param product Продукт.
     * @return Критерий поиска.
     */
    protected SearchCriterion composeIssueDateCriterion(Product product) {
        // Builds an inclusive window of one year either side of the product's issue date. Example:
        // an issue date of mid-year gives bounds at mid-year one year earlier and mid-year one
        // year later. A null issue date is passed straight to DateUtils.
        return SearchCriterion.and(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), DateUtils.addYears(product.getIssueDate(), -1)),
                SearchCriterion.le(ProductSearchIndex.Property.issueDate.name(), DateUtils.addYears(product.getIssueDate(), 1)));
    }

    /**
     * Формирует критерий поиска по статусу и типу бланка.
     *
     * @param product Продукт.
     * @return Критерий поиска.
     */
    protected SearchCriterion composeUniqueTicketSearchCriteria(Product product) {
        // Both branches require the product's status and blank type. One branch matches AIR
        // category products and the other matches every category that is not AIR.
        return SearchCriterion.or(
                SearchCriterion.and(SearchCriterion.eq(ProductSearchIndex.Property.productCategory.name(), ProductCategory.AIR),
                        SearchCriterion.eq(ProductSearchIndex.Property.status.name(), product.getStatus()),
                        SearchCriterion.eq(ProductSearchIndex.Property.blankType.name(), product.getBlankType())),
                SearchCriterion.and(SearchCriterion.ne(ProductSearchIndex.Property.productCategory.name(), ProductCategory.AIR),
                        SearchCriterion.eq(ProductSearchIndex.Property.status.name(), product.getStatus()),
                        SearchCriterion.eq(ProductSearchIndex.Property.blankType.name(), product.getBlankType())));
    }

    /**
     * Keeps the older signature by fixing forceOldFinModule to false.
     */
    @Override
    public BigDecimal getBalance(ServiceInvocationContext ctx, ContractType contractType, EntityReference<? extends BaseProfile> clientReference, EntityReference<? extends BaseProfile> agencyReference, EntityReference<? extends BaseProfile> agentReference, BillingTransactionCategory category, BillingTransactionStatus status, Date startDate, Date endDate) throws ServiceException {
        return getBalance(ctx, contractType, clientReference, agencyReference, agentReference, category, status, startDate, endDate, false);
    }

    /**
     * Sums billing transactions that match the given profiles, category, status and date range,
     * always in the local currency from DictHelper. Because checkContext sits inside the try, a
     * context failure is also reported as "failed calculating balance".
     */
    @Override
    public BigDecimal getBalance(ServiceInvocationContext ctx, ContractType contractType, EntityReference<? extends BaseProfile> clientReference, EntityReference<? extends BaseProfile> agencyReference, EntityReference<? extends BaseProfile> agentReference, BillingTransactionCategory category, BillingTransactionStatus status, Date startDate, Date endDate, boolean forceOldFinModule) throws ServiceException {
    	DebugUtil.setThreadName("ModelServiceImpl-getBalance");
        try {
            checkContext(ctx);
            return BillingTransactionHelper.calculateBillingTransactionsSum(contractType, clientReference, agencyReference, agentReference,
                    category, status, DictHelper.getLocalCurrency(), startDate, endDate, false, false, forceOldFinModule);
        } catch (Throwable t) {
        	log.error("failed calculating balance", t);
            throw new ServiceException("failed calculating balance", t);
        } finally {
        	DebugUtil.restoreThreadName();
        }    	
    }

	/**
	 * Lists the physical storages, using each uid as both key and value. Errors are logged and
	 * swallowed, so the caller can get an empty or partly filled map but never an exception from
	 * the listing.
	 */
	@Override
	public Map<String, String> getPhysicalStorageList(
			ServiceInvocationContext ctx) throws ServiceException {
		DebugUtil.setThreadName("ModelServiceImpl-getPhysicalStorageList");
    	try {
            checkContext(ctx);
            Map<String, String> result = new HashMap<String, String>();
            try {
            	LogicalStorageRegistry storageRegistry = LogicalStorageRegistry.get();
            	for (PhysicalStorage storage : storageRegistry.getStorageList()) {
            		result.put(storage.getUid(), storage.getUid());
				}
            } catch (Throwable t) {
            	log.error("Failed to get storage list: "+t.getMessage(), t);
            }
            return result;
        } finally {
        	DebugUtil.restoreThreadName();
        }		
	}

    /**
     * Re-runs export document creation for one entity. It first requires at least one export
     * setting with both createDocuments and sendData set. An unresolvable reference is only logged
     * and the call returns normally.
     */
    @Override
    public <T extends BaseEntity> void createExportDocument(ServiceInvocationContext ctx, EntityReference<T> ref) throws ServiceException {
        DebugUtil.setThreadName("ModelServiceImpl-createExportDocument");

        try {
            checkContext(ctx);


            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicExportSettingsIndex.Property.createDocuments.name(), true));
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicExportSettingsIndex.Property.sendData.name(), true));

            // This search sits outside the inner try, so its own failures propagate unwrapped. The
            // "no settings" ServiceException below is also thrown directly.
            SearchResult<BasicExportSettingsIndex> res = EntityStorage.get().search(BasicExportSettingsIndex.class, query);
            if(res.getTotalCount() == 0) {
                log.error("reexporting: no settings with createDocuments and sendData equals true");
                throw new ServiceException("no settings with createDocuments and sendData equals true");
            }

            // The uid is the fallback title for log lines. It is replaced by the entity's toString
            // once the container resolves.
            String title = ref.getUid();
            try {
                EntityContainer<T> ctr = EntityStorage.get().resolve(ref);
                if(ctr != null) {
                    title = ctr.getEntity().toString();
                    log.debug("reexporting " + title);
                    ExportDocumentsHelper.createExportDocuments(ctr, false, null);
                } else {
                    log.debug(String.format("failed to resolve EntityReference %s during reexporting ", title));
                }
            } catch (Throwable t) {
                log.error(String.format("failed create export document for %s: %s", title, t.getMessage()), t);
                throw new ServiceException("failed create export document", t);
            }

        } finally {
            DebugUtil.restoreThreadName();
        }
    }

	/**
	 * Restores an archived booking and its additional entities to live storage inside one unit of
	 * work, then deletes the archive record. All outcomes are reported through the returned list:
	 * success gives an empty list, and failures give an error message instead of an exception.
	 */
	@Override
	public List<Message> unArchiveBooking(ServiceInvocationContext ctx, 
			EntityReference<ArchivedBooking> bookingRef)
			throws ServiceException {
		DebugUtil.setThreadName("ModelServiceImpl-unarchivingBooking");
        
        List<Message> messages = new ArrayList<Message>();
        
        try {
            checkContext(ctx);
            log.debug("unarchiving booking " + bookingRef);
			try {
				// A null container here throws NullPointerException on the next line. The outer
				// catch turns that into an error message.
				EntityContainer<ArchivedBooking> bookingCtr = EntityStorage.get().resolve(bookingRef);
				// Only the container's entity type is tested. When it equals BookingFile, the else
				// branch adds an informational message and changes nothing.
				if(!BookingFile.class.equals(bookingCtr.getEntityType())) {
					LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
					try {
						// The main booking is restored first, followed by the additional entities
						// in the order the archive lists them.
						List<ArchivedEntity> entities = new ArrayList<ArchivedEntity>();
						entities.add(bookingCtr.getEntity().getBooking());
						entities.addAll(bookingCtr.getEntity().getAdditionalEntities());
						for (ArchivedEntity item : entities) {
							@SuppressWarnings("unchecked")
							EntityContainer<BaseEntity> ettCtr = ArchivedBookingHelper.getLastVersion(item);
							ettCtr.getVersionInfo().setDataSource("unarchive-booking");
							EntityStorage.get().save(ettCtr, true, new EntityStorageSaveParameters().ignoreInterceptors(true));
							AssetsStorage.get().save(item.getAssets(), true);
						}
						// The archive record is deleted only after every entity has been saved,
						// and still inside the same unit of work.
						EntityStorage.get().delete(bookingCtr, new EntityStorageDeleteParameters().ignoreInterceptors(true));
						LogicalStorage.get().endUnitOfWork(ls, true);
					} finally {
						// cancelUnitOfWork runs on every path, including after endUnitOfWork. A
						// throw from any save or delete reaches it before the outer catch turns
						// the failure into a message.
						LogicalStorage.get().cancelUnitOfWork(ls);
					}
					return messages;
				} else {
					messages.add(SystemHelper.createMessage(MessageType.MESSAGE, "заказ {0} не является архивным", bookingRef));
					return messages;
				}
			} catch (Throwable t) {
            	log.error(String.format("failed unarchiving booking %s", bookingRef), t);
                messages.add(MessagesHelper.createMessage(MessageType.ERROR, "не удалось разархивировать заказ {0}", t ,bookingRef));
        	    return messages;
            }
		} finally {
			DebugUtil.restoreThreadName();
		}
	}
	   
	   
	/**
	 * Loads the person profile and hands it to the Sabre Profiles helper together with the
	 * organization references, PCC settings and validation result. An unresolved person container
	 * is passed through as it is. Failures are rethrown with the original exception's message.
	 */
	@Override
	public SabreProfilesSynchronizationResult sendTravelerToSabreProfiles(ServiceInvocationContext ctx
            , EntityReference<Person> perRef, EntityReference<Organization> orgRef
            , List<EntityReference<Organization>> orgRefs
	        , SabreProfilesPccSettings pccSettings
            , SabreProfilesValidationResult validationResult 
	        ) throws ServiceException {
		DebugUtil.setThreadName("ModelServiceImpl-sendTravelerToSabreProfiles");
		try {
            checkContext(ctx);
			try {
	            log.debug("sending Person profile to Sabre Profiles: " + perRef);
		    	EntityContainer<Person> perCont = EntityStorage.get().resolve(perRef);
	            return SabreProfilesSynchronizationHelper.sendPerson(perCont, orgRef, orgRefs, pccSettings, validationResult);
            } catch (Throwable t) {
                log.error(String.format("failed sending person profile to Sabre Profiles for %s", perRef), t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
        	DebugUtil.restoreThreadName();
        }
	}

	   	
	/**
	 * Resolves a trash-bin item and lets TrashBinHelper restore the entity it holds, returning the
	 * restored container. The generic type E is chosen by the caller and is not checked here.
	 */
	@Override
	public <E extends BaseEntity> EntityContainer<E> restore(ServiceInvocationContext ctx,
			EntityReference<TrashBinItem> ref) throws ServiceException {
		DebugUtil.setThreadName("EntityServiceImpl-restore");
		try {
            // This log line is written before the context check, so rejected calls are still
            // logged.
            log.debug("restoring " + ref);
            checkContext(ctx);

            try {
                log.debug("restore() BEGIN: " + ref);
                EntityContainer<TrashBinItem> ctr = EntityStorage.get().resolve(ref);
                EntityContainer<E> result = TrashBinHelper.restoreTrashBinItem(ctr);
                log.debug("restore() END: " + ref);
                return result;
            } catch (Throwable t) {
                log.error("failed restoring " + ref, t);
                throw new ServiceException("failed restoring " + ref, t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
	}

    /**
     * Delegates unarchiving to BookingDao and returns the live booking-file container. Unlike
     * unArchiveBooking, failures here are thrown as ServiceException rather than returned as
     * messages.
     */
    @Override
    public EntityContainer<BookingFile> unarchiveBookingFile(ServiceInvocationContext ctx, EntityReference<ArchivedBooking> archivedBookingRef) throws ServiceException {
        DebugUtil.setThreadName("ModelServiceImpl-unarchiveBookingFile");
        try {
            log.debug("unarchiving " + archivedBookingRef);
            checkContext(ctx);
            try {
                log.debug("unarchiveBookingFile() BEGIN: " + archivedBookingRef);
                EntityContainer<BookingFile> result = BookingDao.unarchiveBookingFile(archivedBookingRef);
                log.debug("unarchiveBookingFile() END: " + archivedBookingRef);
                return result;
            } catch (Throwable t) {
                log.error("failed unarchiving " + archivedBookingRef, t);
                throw new ServiceException("failed unarchiving " + archivedBookingRef, t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Returns the owner of a desk lock on the entity held by someone other than the current
     * storage user, or null if there is none. Only entries with a non-null lock time are searched.
     * The first foreign, non-null owner found wins. Locks held only by the current user give null.
     */
    private String getLockerUser(EntityReference<? extends BaseEntity> entityReference) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeskEntry.Property.targetUid.name(), entityReference.getUid()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeskEntry.Property.targetType.name(), entityReference.getType().getName()));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(DeskEntry.Property.lockedSince.name(), null));
        List<DeskEntry> deskEntries = AssetsStorage.get().search(DeskEntry.class, query).getData();

        LogicalStorage sm = LogicalStorage.get();
        for (DeskEntry deskEntry : deskEntries) {
            // String.equals is called on the current user first, so a null owner simply fails the
            // match. The second condition then excludes it explicitly.
            if (!sm.getUser().equals(deskEntry.getOwner()) && deskEntry.getOwner() != null) {
                return deskEntry.getOwner();
            }
        }

        return null;
    }

    /**
     * Finds references to export settings that create documents and whose handler exports root
     * entities of exactly the given type. The doIt wrapper receives the lambda that does the work.
     */
    @Override
    public Collection<EntityReference<BaseExportSettings>> getExportSettings(ServiceInvocationContext ctx, Class<?> type) throws ServiceException {
        return doIt(ctx, () -> {
            Collection<EntityReference<BaseExportSettings>> result = new ArrayList<>();

            // find all export settings with createDocuments == true
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicExportSettingsIndex.Property.createDocuments.name(), Boolean.TRUE));
            // Settings that cannot be loaded, or that have no registered handler, are skipped with
            // a warning. Non-root handlers and other entity types are skipped silently.
            for (BasicExportSettingsIndex idx : EntityStorage.get().search(BasicExportSettingsIndex.class, query).getData()) {
                EntityReference<BaseExportSettings> settingsRef = idx.getSource();
                EntityContainer<BaseExportSettings> settingsCtr = EntityStorage.get().resolve(settingsRef);
                if (settingsCtr == null) {
                    log.warn("unable to load " + idx.getSource());
                    continue;
                }
                // The handler is looked up by the settings reference's type in the published
                // handler registry.
                ExportHandler<BaseExportSettings> handler = Environment.getPublished(ServerHandlersRegistry.class)
                        .findExportHandlerBySettings(settingsRef.getType());
                if (handler == null) {
                    log.warn("unable to find export handler for " + settingsRef);
                    continue;
                }
                if (!(handler instanceof RootEntityExportHandler)) {
                    continue;
                }
                RootEntityExportHandler<? , ?> rootEntityExportHandler = (RootEntityExportHandler<?, ?>) handler;
                // Class.equals is an exact match, so a handler for a supertype or subtype of the
                // requested type is not selected.
                if (!rootEntityExportHandler.getEntityType().equals(type)) {
                    continue;
                }
                // The reference is rebuilt from the resolved container, not taken from the index
                // entry.
                result.add(settingsCtr.toReference());
            }

            return result;
        });
    }

	/**
	 * Delegates creation of passive Sabre segments for a booking file to the helper. The caller's
	 * message list is passed along to it. A null reference is logged with an empty caption and
	 * still passed to the helper.
	 */
	@Override
	public SabrePassiveSegmentsResult createPassiveSegmentsInSabre(ServiceInvocationContext ctx, EntityReference<BookingFile> bfRef,
			SabrePassiveSegmentsSettings settings, List<Message> msgs) throws ServiceException {
		DebugUtil.setThreadName("ModelServiceImpl-createSabrePassiveSegments");
		try {
			checkContext(ctx);
			try {
				log.debug("creating passive segments in Sabre for booking file: " + (bfRef != null ? bfRef.getCaption() : ""));
			    return SabrePassiveSegmentsHelper.createPassiveSegments(bfRef, settings, msgs);
			} catch (Throwable t) {
			    log.error(String.format("failed creating passive segments for booking file %s", (bfRef != null ? bfRef.getCaption() : "")), t);
			    throw new ServiceException(t.getMessage(), t);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}
	
	/**
	 * Points the technical provider contract's customer at the all-agencies profile and saves the
	 * contract under a dedicated data source. If the contract does not resolve, nothing is changed
	 * and no error is raised.
	 */
	@Override
	public void updateTechnicalProviderContractCustomer(ServiceInvocationContext ctx) throws ServiceException {
		DebugUtil.setThreadName("ModelServiceImpl-updateTechnicalProviderContractCustomer");
		try {
			checkContext(ctx);
			try {
				EntityReference<Contract> technicalProviderContractRef = ProfileHelper.findTechnicalProviderContract();
				EntityContainer<Contract> technicalProviderContractCtr = EntityStorage.get().resolve(technicalProviderContractRef);
				if (technicalProviderContractCtr != null) {
					Contract technicalProviderContract = technicalProviderContractCtr.getEntity();
					// The fully qualified name is needed because the server-side ProfileDao
					// imported at the top has the same simple name.
					technicalProviderContract.setCustomer(com.evtavan.xtrip.common.model.helpers.ProfileDao.findAllAgenciesProfile());
					technicalProviderContractCtr.getVersionInfo().setDataSource("update-customer");
					EntityStorage.get().save(technicalProviderContractCtr, true);
				}
			} catch (Throwable t) {
				log.error("Failed to update customer in technical provider contract", t);
				throw new ServiceException(t.getMessage(), t);
			}
		} finally {
			DebugUtil.restoreThreadName();
		}
	}

}
