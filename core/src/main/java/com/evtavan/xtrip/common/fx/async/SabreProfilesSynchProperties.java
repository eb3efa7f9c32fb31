/*
 * Bundles the input of a person synchronization task as a Serializable value: an explicit list of
 * person references, a search query and the PCC settings. Every field starts null and has a plain
 * getter and setter. Nothing here requires the list or the query, or forbids setting both.
 */
package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.io.Serializable;
import java.util.List;

/**
 * Persons to send to Sabre Profiles: the ones picked or those the query finds, and the PCCs.
 */
public class SabreProfilesSynchProperties implements Serializable {

    private static final long serialVersionUID = 27653070449680967L;

    /**
     * Stored as passed, not copied, so later changes to the caller's list show here.
     */
    private List<EntityReference<Person>> selectedPersons;
    private SearchQuery query;
    private SabreProfilesPccSettings pccSettings;

    public List<EntityReference<Person>> getSelectedPersons() {
        return selectedPersons;
    }

    public void setSelectedPersons(List<EntityReference<Person>> value) {
        selectedPersons = value;
    }

    public SearchQuery getQuery() {
        return query;
    }

    public void setQuery(SearchQuery value) {
        query = value;
    }

    public SabreProfilesPccSettings getPccSettings() {
        return pccSettings;
    }

    public void setPccSettings(SabreProfilesPccSettings value) {
        pccSettings = value;
    }
}
