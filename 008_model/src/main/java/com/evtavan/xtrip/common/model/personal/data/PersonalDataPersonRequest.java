/*
 * Personal data request aimed at a person, carrying PersonalDataPersonSearchData (the shape
 * PersonalDataHelper.getPersonSearchData builds and its matchers read) and a task uid besides the
 * inherited number, type, status and results. Its XML methods run the superclass first, then write
 * or read the two extra elements under fixed keys.
 */
package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.PersonalDataPersonSearchData;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * PersonalDataPersonRequest
 */
public class PersonalDataPersonRequest extends PersonalDataRequest {

    private static final long serialVersionUID = -202100683124711571L;

    /**
     * Names and passports to match, plus a reference to the person's profile that the helper
     * treats as optional; null until set or read from XML.
     */
    private PersonalDataPersonSearchData searchData;
    private String taskUid;

    public PersonalDataPersonRequest() {
        super();
    }

    public PersonalDataPersonRequest(String uid) {
        super(uid);
    }

    public PersonalDataPersonSearchData getSearchData() {
        return searchData;
    }

    public void setSearchData(PersonalDataPersonSearchData value) {
        searchData = value;
    }

    public String getTaskUid() {
        return taskUid;
    }

    public void setTaskUid(String value) {
        taskUid = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "searchData", searchData);
        XHelper.writeString(elm, "taskUid", taskUid);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        searchData = XHelper.readObject(elm, "searchData");
        taskUid = XHelper.readString(elm, "taskUid");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Delegates the whole copy, base fields included, to XCloneModelHelper.copy.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
