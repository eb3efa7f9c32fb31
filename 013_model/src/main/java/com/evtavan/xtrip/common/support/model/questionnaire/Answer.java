/*
 * Stores one installation's answer to a Question as an entity. It holds an application id, a
 * question reference, a yes/no answer, a text answer, a date, a licence reference and an IP
 * address. toXML and fromXML use matching element names after the BaseEntity part, and copyFrom
 * assigns every field from another Answer. Nothing here requires exactly one of the two answer
 * fields to be set.
 */
package com.evtavan.xtrip.common.support.model.questionnaire;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.support.model.licence.LicenceDocument;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Answer of an installation to a question of the questionnaire.
 */
public class Answer extends BaseEntity {

    private static final long serialVersionUID = 4230562629037097487L;

    private String appId;
    private EntityReference<Question> question;
    /**
     * A Boolean object, so it can be null as well as true or false. It is written with writeObject
     * rather than writeBoolean, so no unboxing of a null value happens on the way out.
     */
    private Boolean booleanAnswer;
    private String textAnswer;
    private Date date;
    /**
     * Refers to LicenceDocument from the licence package, not to the MomLicenceCard type of
     * licence2.
     */
    private EntityReference<LicenceDocument> licence;
    private String ipAddress;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String value) {
        appId = value;
    }

    public EntityReference<Question> getQuestion() {
        return question;
    }

    public void setQuestion(EntityReference<Question> value) {
        question = value;
    }

    public Boolean getBooleanAnswer() {
        return booleanAnswer;
    }

    public void setBooleanAnswer(Boolean value) {
        booleanAnswer = value;
    }

    public String getTextAnswer() {
        return textAnswer;
    }

    public void setTextAnswer(String value) {
        textAnswer = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public EntityReference<LicenceDocument> getLicence() {
        return licence;
    }

    public void setLicence(EntityReference<LicenceDocument> value) {
        licence = value;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String value) {
        ipAddress = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "appId", appId);
        XHelper.writeObject(elm, "question", question);
        XHelper.writeObject(elm, "booleanAnswer", booleanAnswer);
        XHelper.writeString(elm, "textAnswer", textAnswer);
        XHelper.writeDate(elm, "date", date);
        XHelper.writeObject(elm, "licence", licence);
        XHelper.writeString(elm, "ipAddress", ipAddress);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        appId = XHelper.readString(elm, "appId");
        question = XHelper.readObject(elm, "question");
        booleanAnswer = XHelper.readObject(elm, "booleanAnswer");
        textAnswer = XHelper.readString(elm, "textAnswer");
        date = XHelper.readDate(elm, "date");
        licence = XHelper.readObject(elm, "licence");
        ipAddress = XHelper.readString(elm, "ipAddress");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException for any other entity type, after the BaseEntity part has
        // already been copied.
        Answer src = (Answer) source;
        appId = src.appId;
        // The two references and the Date are shared with the source rather than duplicated, so
        // changing one in place affects both answers.
        question = src.question;
        booleanAnswer = src.booleanAnswer;
        textAnswer = src.textAnswer;
        date = src.date;
        licence = src.licence;
        ipAddress = src.ipAddress;
    }
}
