/*
 * Personal data erasure request holding a number, a processing status, the search parameters, the
 * list of items the search found and an active task asset. The search result list is final and
 * exposed live; fromXML clears it and refills it only when a collection is read. copyFrom hands
 * the whole copy to XCloneModelHelper with this request as the target, and passes the uid flag and
 * map through unchanged.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Request to erase personal data.
 */
public class ErasureRequest extends BaseEntity {

    private static final long serialVersionUID = 33804684645387548L;

    private String number;
    private ErasureRequestStatus status;
    /**
     * Declared as GenericErasureParams, so a BatchErasureParams can be stored here.
     */
    private GenericErasureParams params;
    private final List<ErasureItem> searchResult = new ArrayList<>();
    private BaseAsset activeTask;

    public ErasureRequest() {
        super();
    }

    public ErasureRequest(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public ErasureRequestStatus getStatus() {
        return status;
    }

    public void setStatus(ErasureRequestStatus value) {
        status = value;
    }

    public GenericErasureParams getParams() {
        return params;
    }

    public void setParams(GenericErasureParams value) {
        params = value;
    }

    public List<ErasureItem> getSearchResult() {
        return searchResult;
    }

    public BaseAsset getActiveTask() {
        return activeTask;
    }

    public void setActiveTask(BaseAsset value) {
        activeTask = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "params", params);
        XHelper.writeCollection(elm, "searchResult", searchResult);
        XHelper.writeObject(elm, "activeTask", activeTask);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        number = XHelper.readObject(elm, "number");
        status = XHelper.readObject(elm, "status");
        params = XHelper.readObject(elm, "params");
        searchResult.clear();
        List<ErasureItem> searchResultValue = XHelper.readCollection(elm, "searchResult");
        // A null result from readCollection leaves the list empty instead of throwing in addAll.
        if (searchResultValue != null) {
            searchResult.addAll(searchResultValue);
        }
        activeTask = XHelper.readObject(elm, "activeTask");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // The argument order is source first, then this object as the target.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
