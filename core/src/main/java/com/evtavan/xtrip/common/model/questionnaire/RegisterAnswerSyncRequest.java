/*
 * Sends one installation's answer to a question, identified by the installation and question ids
 * together with an IP address. The answer itself goes in a boolean field, a text field, or both.
 * The strings are written with writeString and the boolean with writeObject, and each is read back
 * under the same name.
 */
package com.evtavan.xtrip.common.model.questionnaire;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Answer of an installation to a question.
 */
public class RegisterAnswerSyncRequest implements XSerializable {

    private String installationId;
    private String questionId;
    private String ipAddress;
    /**
     * A boxed Boolean lets the boolean answer be absent as null, separately from the text answer.
     */
    private Boolean booleanData;
    private String textData;

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String value) {
        installationId = value;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String value) {
        questionId = value;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String value) {
        ipAddress = value;
    }

    public Boolean getBooleanData() {
        return booleanData;
    }

    public void setBooleanData(Boolean value) {
        booleanData = value;
    }

    public String getTextData() {
        return textData;
    }

    public void setTextData(String value) {
        textData = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "installationId", installationId);
        XHelper.writeString(elm, "questionId", questionId);
        XHelper.writeString(elm, "ipAddress", ipAddress);
        // The Boolean goes through writeObject, not writeString, so on read it comes back through
        // readObject as an object.
        XHelper.writeObject(elm, "booleanData", booleanData);
        XHelper.writeString(elm, "textData", textData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        installationId = XHelper.readString(elm, "installationId");
        questionId = XHelper.readString(elm, "questionId");
        ipAddress = XHelper.readString(elm, "ipAddress");
        // readObject's generic result is assigned to the Boolean field here; it must match what
        // toXML wrote under "booleanData".
        booleanData = XHelper.readObject(elm, "booleanData");
        textData = XHelper.readString(elm, "textData");
    }
}
