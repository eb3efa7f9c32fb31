/*
 * Gathers a person's contact data for the external API: a preferred locale string and a list of
 * ExtApiV2RestCommunication entries. getValue exposes both by id. setValue writes only
 * preferredLocale, because the final communications list is edited in place through
 * getCommunications. Every other id goes to BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class ExtApiV2RestContacts extends BaseRestEntity {
    private static final long serialVersionUID = 1211746136828289022L;

    private String preferredLocale;


    public String getPreferredLocale() {
        return preferredLocale;
    }

    public void setPreferredLocale(String preferredLocale) {
        this.preferredLocale = preferredLocale;
    }

    /**
     * getCommunications returns this list itself, so callers add or remove entries on it directly.
     */
    private final ArrayList<ExtApiV2RestCommunication> communications = new ArrayList<>();

    public List<ExtApiV2RestCommunication> getCommunications() {
        return communications;
    }








    @Override
    public Object getValue(String memberId) {
        if ("preferredLocale".equals(memberId))
            return getPreferredLocale();
        if ("communications".equals(memberId))
            return getCommunications();
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("preferredLocale".equals(memberId)) {
            setPreferredLocale((String) value);
            return;
        }
        super.setValue(memberId, value);
    }




}
