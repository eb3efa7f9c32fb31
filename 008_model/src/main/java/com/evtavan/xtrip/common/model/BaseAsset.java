package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;


import org.w3c.dom.Element;

/**
 * Unversioned, unindexed object kept in the asset storage; modified is the time of its last save.
 */
public abstract class BaseAsset extends BaseIdentity {

    private static final long serialVersionUID = -8305532167394906152L;

    public enum Property {
        uid, modified
    }

    private Date modified;

    protected BaseAsset() {
        super();
    }

    protected BaseAsset(String uid) {
        super(uid);
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date value) {
        modified = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "modified", modified);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        modified = XHelper.readDate(elm, "modified");
    }

    /**
     * Copies the fields of the subclass from sourceAsset, an object of the same class.
     */
    protected abstract void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception;
}
