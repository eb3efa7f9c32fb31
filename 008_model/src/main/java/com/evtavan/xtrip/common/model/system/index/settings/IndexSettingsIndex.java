/*
 * Search index record for IndexSettings, keyed by a uid. It exposes a localized index name and the
 * used flag, and the Property enum names both searchable fields.
 */
package com.evtavan.xtrip.common.model.system.index.settings;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of IndexSettings.
 */
public class IndexSettingsIndex extends EntityIndex<IndexSettings> {

    private static final long serialVersionUID = 1182169805022709277L;

    public enum Property {
        /**
         * The constant names match the field names below.
         */
        indexName, used
    }

    /**
     * Final and without a setter, so the localized name is changed in place on the returned
     * L10nString.
     */
    private final L10nString indexName = new L10nString();
    private boolean used;

    /**
     * The uid goes straight to EntityIndex.
     */
    public IndexSettingsIndex(String uid) {
        super(uid);
    }

    public L10nString getIndexName() {
        return indexName;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
