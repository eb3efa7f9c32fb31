/*
 * Decodes authentication tokens into a login and password and checks them against LogicalStorage.
 * AuthUtil.decryptToken yields an array whose first element is used as the login and second as the
 * password. Every validateAuthToken overload ends in the UserInfo version, which maps a
 * GeneralSecurityException to false and any other failure to ServiceException. updateLastLoginDate
 * stamps an account's last login time.
 */
package com.evtavan.xtrip.server.auth;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.util.AuthUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthHelper {
    private static final Logger log = LoggerFactory.getLogger(AuthHelper.class);

    /**
     * Returns login name decoded from authentication token
     *
     * @param tokenObj auth token to decode
     * @return login name
     */
    public static String extractUserLoginFromToken(Serializable tokenObj) {
        // A token that cannot be decoded gives null, turned here into a RuntimeException rather
        // than a null login.
        String[] arr = AuthUtil.decryptToken(tokenObj);
        if (arr == null) {
            throw new RuntimeException("Cannot get login name");
        }
        return arr[0];
    }

    /**
     * Returns true if authentication token is valid
     *
     * @param tokenObj auth token to validate
     * @return true if authentication token is valid
     */
    public static boolean validateAuthToken(Serializable tokenObj) throws ServiceException {
        return validateAuthToken(tokenObj, false);
    }

    /**
     * An undecodable token makes getUserInfo throw IllegalArgumentException, which propagates
     * instead of yielding false.
     */
    public static boolean validateAuthToken(Serializable token, boolean skipAclUserCheck) throws ServiceException {
        return AuthHelper.validateAuthToken(getUserInfo(token), skipAclUserCheck);
    }

    public static boolean validateAuthToken(UserInfo user) throws ServiceException {
        return validateAuthToken(user, false);
    }

    /**
     * Three outcomes: true when authorize returns, false on GeneralSecurityException, and
     * ServiceException for anything else.
     */
    public static boolean validateAuthToken(UserInfo user, boolean skipAclUserCheck) throws ServiceException {
        try {
            // skipAclUserCheck is passed straight to authorize; the default overloads pass false.
            LogicalStorage.get().authorize(user.getLogin(), user.getPassword().toCharArray(), skipAclUserCheck);
            log.debug("auth token validated, user=" + user.getLogin());
            return true;
        } catch (GeneralSecurityException gse) {
            log.warn("auth token invalid, user=" + user.getLogin());
            return false;
        } catch (Exception e) {
            log.error("token validation failed", e);
            throw new ServiceException("token validation failed");
        }
    }

    public static UserInfo getUserInfo(Serializable token) {
        String[] decryptToken = AuthUtil.decryptToken(token);
        if (Objects.isNull(decryptToken))
            throw new IllegalArgumentException("bad token");
        // Takes element 0 as login and element 1 as password, so the decoded array must hold at
        // least two entries.
        return new UserInfo(decryptToken[0], decryptToken[1]);
    }

    /**
     * Immutable pair of login and password taken from a decoded token.
     */
    private static class UserInfo {
        private final String login;
        private final String password;

        public UserInfo(String login, String pass) {
            this.login = login;
            this.password = pass;
        }

        public String getLogin() {
            return login;
        }

        public String getPassword() {
            return password;
        }
    }

    /**
     * Looks the account up by its loginName property; an unknown name returns without saving,
     * otherwise the date is set to now and the account saved.
     */
    public static void updateLastLoginDate(String userName) {
        UserAccount userAccount = AssetsStorage.get().find(UserAccount.class, UserAccount.Property.loginName.name(),
            userName);
        if (userAccount == null)
            return;
        userAccount.setLastLoginDate(new Date());
        AssetsStorage.get().save(userAccount);
    }

}
