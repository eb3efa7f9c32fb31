/*
 * Supplies a fixed list of index-data entity classes through the PersistedClasses interface. The
 * constructor fills a private list once, and getClasses hands out a read-only view of it. Callers
 * can iterate the classes in the order they were added but cannot change the list.
 */
package com.evtavan.xtrip.common.model.ibecorp.storage;

import com.evtavan.xtrip.common.model.ibecorp.NoticeIndexData;
import com.evtavan.xtrip.common.model.ibecorp.PersonNoticesDetailsIndexData;
import com.evtavan.xtrip.common.model.ibecorp.PersonUnreadNoticesIndexData;
import com.evtavan.xtrip.common.model.ibecorp.correspondence.IssueIndexData;
import com.evtavan.xtrip.common.model.ibecorp.sap.SapLogDocumentIndexData;
import com.evtavan.xtrip.common.model.ibecorp.sm.BaseSMProfileIndexData;
import com.evtavan.xtrip.common.model.ibecorp.sm.SMAccessSettingsIndexData;
import com.evtavan.xtrip.common.model.ibecorp.sm.SMGeneralSettingsIndexData;
import com.evtavan.xtrip.common.model.ibecorp.travelPolicy.TravelPolicyMinimalPricePropertiesIndexData;
import com.evtavan.xtrip.server.db.PersistedClasses;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ModelPersistedClasses implements PersistedClasses {
    /**
     * ArrayList keeps insertion order and does not reject duplicates, so a class added twice would
     * be listed twice.
     */
    private final Collection<Class<?>> classes = new ArrayList<Class<?>>();

    public ModelPersistedClasses() {
        classes.add(BaseSMProfileIndexData.class);
        classes.add(SMAccessSettingsIndexData.class);
        classes.add(SMGeneralSettingsIndexData.class);
        classes.add(TravelPolicyMinimalPricePropertiesIndexData.class);
        classes.add(SapLogDocumentIndexData.class);
        classes.add(NoticeIndexData.class);
        classes.add(PersonNoticesDetailsIndexData.class);
        classes.add(PersonUnreadNoticesIndexData.class);
        classes.add(IssueIndexData.class);
    }

    public Collection<Class<?>> getClasses() {
        // This is an unmodifiable view rather than a copy: add or remove calls by callers throw
        // UnsupportedOperationException, and they read the same backing list.
        return Collections.unmodifiableCollection(classes);
    }
}
