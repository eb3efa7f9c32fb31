/*
 * Saves each entity container passed to the processContainer hook of BaseEntityUpdateTask back
 * into logical entity storage without changing it. The configuration's createNewVersion flag is
 * passed to the save.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.tasks.ResaveEntitiesTaskConfiguration;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;

public class ResaveEntitiesTask extends BaseEntityUpdateTask<ResaveEntitiesTaskConfiguration> {

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.ResaveEntitiesTask_description);
    }


    @Override
    protected <E extends BaseEntity> void processContainer(EntityContainer<E> ctr, LogicalEntityStorage storage, Object data) throws Exception {
        storage.save(ctr, config.isCreateNewVersion());
    }

    @Override
    protected Class<ResaveEntitiesTaskConfiguration> getConfigurationClass() {
        return ResaveEntitiesTaskConfiguration.class;
    }
}
