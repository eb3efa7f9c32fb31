/*
 * Index record of NotificationSettings created from a uid and holding its name for searches; the
 * Property enum lists the name under which that field is searched.
 */
package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.model.EntityIndex;

/**
 * Search index of NotificationSettings.
 */
public class NotificationSettingsIndex extends EntityIndex<NotificationSettings> {

    private static final long serialVersionUID = 909272251912429740L;

    public enum Property {
        name
    }

    private String name;

    public NotificationSettingsIndex(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
