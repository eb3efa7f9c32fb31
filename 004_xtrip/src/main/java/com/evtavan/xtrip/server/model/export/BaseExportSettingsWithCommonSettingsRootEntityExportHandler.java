/*
 * Adapts the RootEntityExportHandler contract to export settings that point to a separate
 * common-settings entity. Each public entry point first resolves that reference through
 * EntityStorage. Once it is found, the entry point hands the specific settings and the unwrapped
 * common settings to a protected abstract counterpart that subclasses implement. When resolution
 * fails, accept logs a warning and answers false, while export and createContent add an ERROR
 * message (if a message list was given) and return null instead of content. Subclasses also report
 * their common-settings class, which accept checks against the resolved entity's type.
 */
package com.evtavan.xtrip.server.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.export.BaseCommonExportSettings;
import com.evtavan.xtrip.common.model.export.BaseExportSettingsWithCommonSettings;
import com.evtavan.xtrip.common.model.export.DictionaryCompressedData;
import com.evtavan.xtrip.common.model.export.EntityCompressedData;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseExportSettingsWithCommonSettingsRootEntityExportHandler<E extends BaseEntity
		, S extends BaseExportSettingsWithCommonSettings
		,C extends BaseCommonExportSettings>  implements RootEntityExportHandler<E, S> {

	/**
	 * Logger named after the concrete subclass, because getClass() is evaluated for each instance.
	 */
	protected Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public boolean accept(E entity, S settings) throws Exception{
        // A type mismatch is rejected here so that the three-argument accept receives a C of
        // exactly the class returned by getCommonSettingsClass. Because the classes are compared
        // with equals, a subclass of that class is rejected too.
        EntityContainer<C> commonSettingsCtr = EntityStorage.get().resolve(settings.getCommonSettings());
        if(commonSettingsCtr==null){
            log.warn("unable to load common export settings for "+settings);
            return false;
        }
        if(!commonSettingsCtr.getEntityType().equals(getCommonSettingsClass())){
            log.warn(String.format("wrong common settings class %s for settings %s ",commonSettingsCtr.getEntityType(),settings));
            return false;
        }
        return accept(entity,settings,commonSettingsCtr.getEntity());
        }

	@Override
	public byte[] export(
	        EntityCompressedData object,
	        EntityCompressedData previousVersion,
	        List<EntityCompressedData> referencedEntities,
	        List<DictionaryCompressedData> referencedDictionaries,
	        EntityContainer<S> settings,
	        List<Message> messages) throws Exception {
	    // A null return signals failure; the reason reaches messages only when the caller passed a
	    // list.
	    EntityContainer<C> commonExportSettings = EntityStorage.get().resolve(settings.getEntity().getCommonSettings());
	    if(commonExportSettings ==null){
	        if(messages!=null){
	            messages.add(SystemHelper.createMessage(MessageType.ERROR
				    , Messages.BaseExportSettingsWithCommonSettingsRootEntityExportHandler_errorHandlingInExportSettings));

			}
	        return null;
	    }
	    return export(object, previousVersion, referencedEntities, referencedDictionaries, settings.getEntity(), commonExportSettings.getEntity(), messages);
	}

	@Override
	public byte[] createContent(
	        EntityContainer<E> objectCtr,
	        EntityContainer<E> oldObjectCtr,
	        boolean deleted,
	        EntityContainer<S> settings,
	        List<Message> messages,
	        EntityStorageContext storageContext) throws Exception {
	    // Builds content through the four-argument export, passing the new object container
	    // together with both settings objects.
	    EntityContainer<C> commonExportSettings = EntityStorage.get().resolve(settings.getEntity().getCommonSettings());
	    if(commonExportSettings ==null){
	        if(messages!=null){
	            messages.add(SystemHelper.createMessage(MessageType.ERROR
	            		, Messages.BaseExportSettingsWithCommonSettingsRootEntityExportHandler_errorHandlingInExportSettings));

			}
	        return null;
	    }
	    return export(objectCtr, settings.getEntity(), commonExportSettings.getEntity(), messages);
	}
    
    /**
     * Produces the exported bytes for one entity once the common settings are known; called from
     * createContent.
     */
    protected abstract byte[] export(
            EntityContainer<E> objectCtr,
            S settings,
            C commonSettings,
            List<Message> messages) throws Exception ;
    
    /**
     * Subclass filter, reached only after accept(E, S) has resolved and type-checked the common
     * settings.
     */
    protected abstract boolean accept(E entity, S settings, C commonSettings);
    
	/**
	 * Class that the resolved common-settings entity must equal for accept to go on.
	 */
	abstract public Class<C> getCommonSettingsClass();

	/**
	 * Older compressed-data form, still invoked by the public export override.
	 */
	@Deprecated
	protected abstract byte[] export(
            EntityCompressedData object,
            EntityCompressedData previousVersion,
            List<EntityCompressedData> referencedEntities,
            List<DictionaryCompressedData> referencedDictionaries,
            S settings,
            C commonSettings,
            List<Message> messages) throws Exception ;

}
