/*
 * Rewrites cleanup-objects system settings whose object class name still holds the old fully
 * qualified GdsTracingDocumentIndex name, replacing it with the current class's name. It searches
 * the settings index, resolves each index entry to its stored entity, and saves only the entries
 * it changed.
 */
package com.evtavan.xtrip.server.gds.db.update;

import com.evtavan.xtrip.common.midoffice.model.GdsTracingDocumentIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.CleanupObjectsSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.Objects;

import org.w3c.dom.Element;

/**
 * Заменяет имя класса в настройках очистки
 */
public class ReplaceOldObjectClassNameInCleanupObjectsSettingsHandler implements SetupUpdateHandler {

    /**
     * Matched by exact string equality, so any other value, including the new name, is left alone
     * and running the step again changes nothing.
     */
    private static final String OLD_OBJECT_CLASS_NAME = "com.evtavan.xtrip.common.gds.model.GdsTracingDocumentIndex";

    public void execute(Element command)
            throws Exception {

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BasicSystemSettingsIndex.Property.type
                .name(), SystemSettingsType.CLEANUP_OBJECTS_SETTINGS));

        // Index entries without a source reference, and references that resolve to null, are
        // dropped before the cast below.
        EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData().stream()
                .map(BasicSystemSettingsIndex::getSource)
                .filter(Objects::nonNull)
                .map(ref -> EntityStorage.get().resolve(ref))
                .filter(Objects::nonNull)
                .forEach(etc -> {
                    // The cast requires every entity behind a CLEANUP_OBJECTS_SETTINGS index entry
                    // to be a CleanupObjectsSettings.
                    CleanupObjectsSettings cleanupObjectsSettings = (CleanupObjectsSettings) etc.getEntity();
                    if (OLD_OBJECT_CLASS_NAME.equals(cleanupObjectsSettings.getObjectClassName())) {
                        cleanupObjectsSettings.setObjectClassName(GdsTracingDocumentIndex.class.getName());
                        EntityStorage.get().save(etc, true);
                    }
                });
    }

}
