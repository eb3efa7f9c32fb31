/*
 * Base of the person and organization requests: holds a request number, its type, its processing
 * status and a list of search results. toXML writes these after the BaseEntity data and fromXML
 * reads them back under the same keys, rebuilding the list in place. Subclasses extend both
 * methods by calling them first. Copying goes through XCloneModelHelper.copy.
 */
package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.PersonalDataSearchResult;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Request to erase or restrict the personal data of a person or an organization.
 */
public class PersonalDataRequest extends BaseEntity {

    private static final long serialVersionUID = -830672972584037067L;

    private String number;
    private PersonalDataRequestType type;
    private PersonalDataRequestStatus status;
    /**
     * Final and created once, so there is no setter; callers and fromXML change its contents,
     * never the list itself.
     */
    private final List<PersonalDataSearchResult> searchResults = new ArrayList<>();

    public PersonalDataRequest() {
        super();
    }

    public PersonalDataRequest(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public PersonalDataRequestType getType() {
        return type;
    }

    public void setType(PersonalDataRequestType value) {
        type = value;
    }

    public PersonalDataRequestStatus getStatus() {
        return status;
    }

    public void setStatus(PersonalDataRequestStatus value) {
        status = value;
    }

    /**
     * Returns the live list, not a copy; adding to it changes what toXML writes.
     */
    public List<PersonalDataSearchResult> getSearchResults() {
        return searchResults;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeCollection(elm, "searchResults", searchResults);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readObject(elm, "number");
        type = XHelper.readObject(elm, "type");
        status = XHelper.readObject(elm, "status");
        // Cleared first so reading into a used instance replaces the results instead of appending
        // to them; a missing collection leaves the list empty.
        searchResults.clear();
        List<PersonalDataSearchResult> searchResultsValue = XHelper.readCollection(elm, "searchResults");
        if (searchResultsValue != null) {
            searchResults.addAll(searchResultsValue);
        }
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
