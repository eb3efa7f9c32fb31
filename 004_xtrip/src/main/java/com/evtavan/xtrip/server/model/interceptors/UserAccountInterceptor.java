/*
 * Maintains user account bookkeeping when account assets are saved or deleted. Before a save, the
 * account is compared with the old asset from the asset storage's operation context. A new account
 * or a changed password digest appends the digest to the history, stamps the password date and
 * clears any temporary block. A new account or a changed active flag stamps the active date.
 * Before a delete, the login name is cleared from linked persons, and the workspaces and desk
 * entries owned by that login are deleted.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.DeskEntry;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.model.assets.Workspace;
import com.evtavan.xtrip.common.model.cache.common.AssetReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.AssetStorageOperationStartedInterceptor;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

import java.util.Date;
import java.util.List;

public class UserAccountInterceptor implements AssetStorageOperationStartedInterceptor {

    @Override
    public double getPriority() {
        return 0;
    }

    @Override
    public void beforeSave(SessionCallback ss, BaseAsset data) throws Exception {
        if (data instanceof UserAccount) {
            UserAccount account = (UserAccount) data;
            UserAccount oldAccount = (UserAccount) LogicalStorage.get().getAssetStorage()
                    .getLocalOperationContext(new AssetReference(account)).getOldAsset();
            // A null old account means the account is being created, so its first digest is also
            // recorded in the history.
            if (oldAccount == null || !MiscUtil.equals(oldAccount.getPasswordDigest(), account.getPasswordDigest())) {
                account.getPasswordDigests().add(account.getPasswordDigest());
                account.setPasswordLastUpdateDate(new Date());
                // Setting a new password lifts any temporary block.
                account.setTemporarilyBlockDate(null);
            }
            if (oldAccount == null || oldAccount.isActive() != account.isActive()) {
                account.setActiveLastUpdateDate(new Date());
            }
        }
    }

    @Override
    public void beforeDelete(SessionCallback ss, BaseAsset data) throws Exception {
        // Only UserAccount assets are handled; other assets pass through.
        if (data instanceof UserAccount) {
            UserAccount account = (UserAccount) data;
            deleteLogin(account.getLoginName());
            deleteUserLocks(account.getLoginName());
        }
    }

    /**
     * Deletes every DeskEntry whose owner is the login name, one at a time through the asset
     * storage.
     */
    private void deleteUserLocks(String loginName) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeskEntry.Property.owner.name(), loginName));
        List<DeskEntry> entries = AssetsStorage.get().search(DeskEntry.class, query).getData();
        for (DeskEntry entry : entries) {
            AssetsStorage.get().delete(entry);
        }
    }

    /**
     * Each person indexed under the login name has it cleared, is saved and gets an audit entry
     * naming the removed login. Index entries whose person no longer resolves are skipped.
     */
    private void deleteLogin(String loginName) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(PersonIndex.Property.loginName.name(), loginName));
        for (PersonIndex index : EntityStorage.get().search(PersonIndex.class, query).getData()) {
            EntityContainer<Person> ctr = EntityStorage.get().resolve(index.getSource());
            if (ctr == null) {
                continue;
            }
            ctr.getEntity().setLoginName(null);
            EntityStorage.get().save(ctr, false);
            SysLogHelper.audit(ctr.toReference(), "entity-modification", SystemHelper.createMessage(MessageType.MESSAGE, Messages.UserAccountInterceptor_userAccountDeleted, loginName));
        }

        // A fresh query is built so the person criterion does not carry over. Workspaces owned by
        // the same login name are then deleted.
        query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(Workspace.Property.owner.name(), loginName));
        query.getPreferredProperties().add(Workspace.Property.owner.name());
        for (Workspace workspace : AssetsStorage.get().search(Workspace.class, query).getData()) {
            AssetsStorage.get().delete(workspace);
        }
    }
}
