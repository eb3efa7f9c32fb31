/*
 * Writes one audit log line before each save or delete of ACL-related assets: groups, users, user
 * accounts and ACL entries. Every line begins with the operation type and the current user,
 * followed by fields specific to the asset type. For users and entries, the state before the
 * operation is fetched from the asset storage's local operation context, so changed group ids or
 * rules are shown next to the new ones. Any other asset type produces no log output.
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.security.acl.entry.AclEntry;
import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.security.acl.rule.AclRule;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationStartedInterceptor;

import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AclOperationsLogInterceptor implements AssetStorageOperationStartedInterceptor {

    private static final Logger log = LoggerFactory.getLogger(AclOperationsLogInterceptor.class);
    private static final String SAVE_ASSET = "SAVE";
    private static final String DELETE_ASSET = "DELETE";

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void beforeSave(SessionCallback ss, BaseAsset data) throws Exception {
        printLog(data, SAVE_ASSET);
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseAsset data) throws Exception {
        printLog(data, DELETE_ASSET);
    }

    /**
     * Builds the shared prefix, for example "Operation type: SAVE; Current user: admin; ".
     */
    private String getCommonInformation(String operationType) {
        String currentUser = UserData.get().getCurrentUser();
        return String.format("Operation type: %s; Current user: %s; ", operationType, currentUser);
    }

    private void printLog(BaseAsset data, String operationType) {

        if (data instanceof AclGroup) {
            // для изменения групп сразу записываем данные, переданные пользователем, и родительскую группу
            AclGroup aclGroup = (AclGroup) data;
            String commonInfo = getCommonInformation(operationType);
            // Groups are logged only as passed in; no earlier state is looked up for comparison.
            log.info(commonInfo + String.format("AclGroup, id = %s, name = %s, parentId = %s", aclGroup.getId(), aclGroup.getName(), aclGroup.getParentId()));

        } else if (data instanceof AclUser) {
            // для изменения пользователей записываем связанные с ними группы
            AclUser aclUser = (AclUser) data;
            String commonInfo = getCommonInformation(operationType);
            String infoMessage = commonInfo + String.format("AclUser, id = %s, name = %s, groupsIds = %s", aclUser.getId(), aclUser.getName(), aclUser.getGroupIds());
            //проверяем, что данные по группам не менялись
            AssetReference<AclUser> assetRef = new AssetReference<AclUser>(aclUser);
            // The old asset is the stored state before this operation. It can be null, for example
            // for a user being created, and the null check below handles that case.
            AclUser aclUserOld = (AclUser) LogicalStorage.get().getAssetStorage().getLocalOperationContext(assetRef).getOldAsset();
            // The old group ids are appended only when they differ. Groups {a, b} before and {a}
            // now add an oldGroupsIds suffix; unchanged ids add nothing.
            if (Objects.nonNull(aclUserOld) && !aclUser.getGroupIds().equals(aclUserOld.getGroupIds()))
                infoMessage += (" oldGroupsIds = " + aclUserOld.getGroupIds());
            log.info(infoMessage);

        } else if (data instanceof UserAccount) {
            UserAccount userAccount = (UserAccount) data;
            String commonInfo = getCommonInformation(operationType);
            // Account lines carry names, notes and the dates of the last activity, password change
            // and login; the password itself is not part of the message.
            log.info(commonInfo + String.format("UserAccount, loginName = %s, fullName = %s, notes = %s, activeLastUpdateDate = %s, passwordLastUpdateDate = %s, lastLoginDate = %s",
                    userAccount.getLoginName(), userAccount.getFullName(), userAccount.getNotes(), userAccount.getActiveLastUpdateDate(), userAccount.getPasswordLastUpdateDate(), userAccount.getLastLoginDate()));

        } else if (data instanceof AclEntry) {
            AclEntry aclEntry = (AclEntry) data;
            String commonInfo = getCommonInformation(operationType);
            AssetReference<AclEntry> assetRef = new AssetReference<AclEntry>(aclEntry);
            AclEntry aclEntryOld = (AclEntry) LogicalStorage.get().getAssetStorage().getLocalOperationContext(assetRef).getOldAsset();

            String rules = getRulesString(aclEntry.getRules());
            // When there is no previous entry, the new rules are compared against an empty string.
            String oldRules = aclEntryOld == null ? "" : getRulesString(aclEntryOld.getRules());

            String infoMessage = commonInfo + String.format("AclEntry, resourceId = %s, principalId = %s, rules = [%s]", aclEntry.getResourceId(), aclEntry.getPrincipalId(), rules);
            // When TextUtil.isSame reports the two rule strings as the same, nothing is appended;
            // otherwise the old rules follow in brackets.
            if (TextUtil.isSame(rules, oldRules, true, true))
                infoMessage += "";
            else
                infoMessage += String.format(" oldRules = [%s]", oldRules);

            log.info(infoMessage);
        }
    }

    /**
     * Flattens rules into one string: each rule lists its actions, restriction groups, property
     * restriction groups and field restrictions, and rules are separated by " | ". One rule with a
     * single action READ/ALLOW and no restrictions gives "actions = [operationId = READ,
     * permission = ALLOW], restrictionGroups = [], propertyRestrictionGroups = [],
     * fieldRestrictions = []". An empty rule collection gives "".
     */
    private String getRulesString(Collection<AclRule> rules) {
        return rules.stream().map(r ->
                String.format("actions = [%s], restrictionGroups = [%s], propertyRestrictionGroups = [%s], fieldRestrictions = [%s]",
                        r.getActions().stream().map(a -> String.format("operationId = %s, permission = %s", a.getOperationId(), a.getPermission())).collect(Collectors.joining("; ")),
                        r.getRestrictionGroups().stream().map(rg -> String.format("type = %s, value = %s", rg.getType(), rg.getValue())).collect(Collectors.joining("; ")),
                        r.getPropertyRestrictionGroups().stream().map(prg -> String.format("type = %s, value = %s", prg.getType(), prg.getValue())).collect(Collectors.joining(", ")),
                        r.getFieldRestrictions().stream().map(prg -> String.format("fieldId = %s", prg.getFieldId())).collect(Collectors.joining(", "))
                )
        ).collect(Collectors.joining(" | "));
    }
}
