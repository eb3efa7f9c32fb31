/*
 * An iway transfer account: the API address, the login and password, the platform id for orders,
 * the car image location and the organization owning the blanks. Its fields are stored in XML and
 * copied between accounts by three overrides. Each override first runs the base class and then
 * handles the same six fields under the same names, so a new field has to be added to all three to
 * survive a save and a copy.
 */
package com.evtavan.xtrip.common.model.transfers;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.transfers.model.BaseTransferGdsAccount;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Account with the iway transfer service: the address of its API, the login, the platform the
 * orders are made on, where the car images are and the owner of the blanks.
 */
public class IwayGdsAccount extends BaseTransferGdsAccount {

    private static final long serialVersionUID = 7853616398542785150L;

    private String serviceUrl;
    private String userId;
    private String password;
    /**
     * A boxed Integer, so it may be null when no platform is set.
     */
    private Integer platformOrderId;
    private String imageUrl;
    /**
     * Only a reference to the organization is held here, not the entity itself.
     */
    private EntityReference<Organization> blankOwner;

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String value) {
        serviceUrl = value;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        userId = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        password = value;
    }

    public Integer getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(Integer value) {
        platformOrderId = value;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String value) {
        imageUrl = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    /**
     * The base class fields are written first. The element names used here must match those read
     * back in fromXML.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "serviceUrl", serviceUrl);
        XHelper.writeString(elm, "userId", userId);
        XHelper.writeString(elm, "password", password);
        XHelper.writeObject(elm, "platformOrderId", platformOrderId);
        XHelper.writeString(elm, "imageUrl", imageUrl);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
    }

    /**
     * Reads each field under the name toXML wrote it with, after the base class has read its own
     * fields.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        serviceUrl = XHelper.readString(elm, "serviceUrl");
        userId = XHelper.readString(elm, "userId");
        password = XHelper.readString(elm, "password");
        platformOrderId = XHelper.readObject(elm, "platformOrderId");
        imageUrl = XHelper.readString(elm, "imageUrl");
        blankOwner = XHelper.readObject(elm, "blankOwner");
    }

    /**
     * The cast throws ClassCastException if the source is not an IwayGdsAccount. The new-uid
     * arguments reach only the base class, and blankOwner is assigned by reference, so both
     * accounts hold the same reference object.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        IwayGdsAccount src = (IwayGdsAccount) source;
        serviceUrl = src.serviceUrl;
        userId = src.userId;
        password = src.password;
        platformOrderId = src.platformOrderId;
        imageUrl = src.imageUrl;
        blankOwner = src.blankOwner;
    }
}
