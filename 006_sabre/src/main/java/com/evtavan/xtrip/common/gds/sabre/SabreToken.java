/*
 * Holds one Sabre session for a GDS account: the account reference, the time the session was
 * created, the binary security token and the conversation id. toXML and fromXML use the date and
 * string helpers for the typed fields and the object helper for the account, all under matching
 * names. copyFrom runs the base entity's copy and then assigns each of the four fields from
 * another SabreToken.
 */
package com.evtavan.xtrip.common.gds.sabre;

import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Session token of a Sabre GDS account: the binary security token and conversation id received
 * when the session was created.
 */
public class SabreToken extends BaseEntity {

    private static final long serialVersionUID = 1840328214813484797L;

    private EntityReference<SabreGdsAccount> gdsAccount;
    /**
     * createDate is a mutable Date that the setter and copyFrom pass through by reference, so the
     * source and the copy share one instance.
     */
    private Date createDate;
    private String binarySecurityToken;
    private String conversationId;

    public EntityReference<SabreGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<SabreGdsAccount> value) {
        gdsAccount = value;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date value) {
        createDate = value;
    }

    public String getBinarySecurityToken() {
        return binarySecurityToken;
    }

    public void setBinarySecurityToken(String value) {
        binarySecurityToken = value;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String value) {
        conversationId = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
        // The date and the two strings use typed helpers, so fromXML must read each with the
        // matching readDate or readString.
        XHelper.writeDate(elm, "createDate", createDate);
        XHelper.writeString(elm, "binarySecurityToken", binarySecurityToken);
        XHelper.writeString(elm, "conversationId", conversationId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
        createDate = XHelper.readDate(elm, "createDate");
        binarySecurityToken = XHelper.readString(elm, "binarySecurityToken");
        conversationId = XHelper.readString(elm, "conversationId");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // source must be a SabreToken; any other BaseEntity fails this cast with
        // ClassCastException after super.copyFrom has already changed this object.
        SabreToken src = (SabreToken) source;
        gdsAccount = src.gdsAccount;
        createDate = src.createDate;
        binarySecurityToken = src.binarySecurityToken;
        conversationId = src.conversationId;
    }
}
