/*
 * Holds the searchable properties of a DictRemoteDocument under the uid given to EntityIndex.
 * Scalar fields have a setter and a getter. codes and names are final lists with getters only, so
 * they are filled through the returned list. Both are flat string lists here, while the document
 * keeps a map and an L10nString.
 */
package com.evtavan.xtrip.common.support.model.dictremote;

import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search index of DictRemoteDocument.
 */
public class DictRemoteDocumentIndex extends EntityIndex<DictRemoteDocument> {

    private static final long serialVersionUID = -3005951168075156066L;

    public enum Property {
        /**
         * Each constant names a field of this class, including type, which DictRemoteDocument has
         * no field for.
         */
        type, clientId, status, requestDate, codes, names
    }

    private String type;
    private String clientId;
    private DictRemoteRequestStatus status;
    private Date requestDate;
    private final List<String> codes = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    public DictRemoteDocumentIndex(String uid) {
        super(uid);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public DictRemoteRequestStatus getStatus() {
        return status;
    }

    public void setStatus(DictRemoteRequestStatus status) {
        this.status = status;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public List<String> getCodes() {
        return codes;
    }

    public List<String> getNames() {
        return names;
    }
}
