/*
 * Holds one user message entry: a text key, an update date-time and a user category, on top of the
 * base identity data, and stores them in XML. toXML and fromXML handle the same three keys in the
 * same order after the base data, so a key renamed in one method must be renamed in the other for
 * a written message to read back.
 */
package com.evtavan.xtrip.common.model.rest.jenkins;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.time.LocalDateTime;

import org.w3c.dom.Element;

/**
 * Message about a server update shown to the users of a category: the key of its text and the
 * date of the update.
 */
public class UserMessage extends BaseIdentity {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -2906178353240161749L;

    private String messageKey;
    private LocalDateTime dateUpdate;
    private UserCategory userCategory;

    public String getMessageKey() {
        return messageKey;
    }

    public void setMessageKey(String value) {
        messageKey = value;
    }

    public LocalDateTime getDateUpdate() {
        return dateUpdate;
    }

    public void setDateUpdate(LocalDateTime value) {
        dateUpdate = value;
    }

    public UserCategory getUserCategory() {
        return userCategory;
    }

    public void setUserCategory(UserCategory value) {
        userCategory = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "messageKey", messageKey);
        XHelper.writeObject(elm, "dateUpdate", dateUpdate);
        XHelper.writeEnum(elm, "userCategory", userCategory);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        messageKey = XHelper.readString(elm, "messageKey");
        dateUpdate = XHelper.readObject(elm, "dateUpdate");
        // readEnum is given UserCategory.class to map the stored value back to a constant; ALL is
        // the only constant.
        userCategory = XHelper.readEnum(elm, "userCategory", UserCategory.class);
    }
}
