/*
 * Bundles the input of an organization synchronization or deletion task as a Serializable value:
 * explicit organization references, a search query and the PCC settings. Each field starts null
 * and has a plain getter and setter, and the class enforces no rule between the list and the
 * query.
 */
package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SabreProfilesPccSettings;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.io.Serializable;
import java.util.List;

/**
 * Organizations to send to (or delete from) Sabre Profiles: the ones picked or those the query
 * finds, and the PCCs.
 */
public class SabreProfilesSynchronizeOrganizationListAsyncTaskParameters implements Serializable {

    private static final long serialVersionUID = 995966779903090949L;

    /**
     * Held by reference: the setter assigns the caller's list itself, so edits the caller makes to
     * that list later are seen here.
     */
    private List<EntityReference<Organization>> itemsReference;
    private SearchQuery searchQuery;
    private SabreProfilesPccSettings pccSettings;

    public List<EntityReference<Organization>> getItemsReference() {
        return itemsReference;
    }

    public void setItemsReference(List<EntityReference<Organization>> value) {
        itemsReference = value;
    }

    public SearchQuery getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(SearchQuery value) {
        searchQuery = value;
    }

    public SabreProfilesPccSettings getPccSettings() {
        return pccSettings;
    }

    public void setPccSettings(SabreProfilesPccSettings value) {
        pccSettings = value;
    }
}
