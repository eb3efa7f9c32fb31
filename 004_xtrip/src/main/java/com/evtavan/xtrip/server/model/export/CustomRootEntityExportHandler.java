/*
 * Extends ExportHandler for handlers that create export documents from a new and a previous entity
 * container, reporting a boolean result and messages. accept filters entities, and getEntityType
 * names the handled entity class.
 */
package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.export.BaseExportSettings;
import com.evtavan.xtrip.common.model.system.Message;

import java.util.List;

public interface CustomRootEntityExportHandler<E extends BaseEntity
        , S extends BaseExportSettings> extends ExportHandler<S>{

    boolean createExportDocuments(EntityContainer<E> objectCtr, EntityContainer<E> oldObjectCtr, S settings, List<Message> messages) throws Exception;

    Class<E> getEntityType();

	boolean accept(E entity, S settings);

}
