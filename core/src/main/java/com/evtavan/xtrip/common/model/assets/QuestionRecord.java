/*
 * Holds one question's id, answer flag, attempt count, date and raw bytes as a BaseAsset that can
 * copy itself and move to and from XML. There are two XML paths: a DOM Element through XHelper
 * (toXML, fromXML) and a streaming writer and reader through XSHelper (writeXMLElements,
 * readXMLElement). Each path uses the element names listed in Property.
 */
package com.evtavan.xtrip.common.model.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Question received from the questionnaire service and the state of its answer.
 */
public class QuestionRecord extends BaseAsset {
    private static final long serialVersionUID = 629499583222132234L;

    public QuestionRecord() {
	super();
    }

    public QuestionRecord(String uid) {
	super(uid);
    }

    private String questionId;
    private boolean answered;
    /**
     * A wrapper type, so null means no count is set, which is distinct from zero attempts.
     */
    private Integer answerAttempts;
    private Date questionDate;
    private byte[] questionData;

    public String getQuestionId() {
	return questionId;
    }

    public void setQuestionId(String value) {
	this.questionId = value;
    }

    public boolean isAnswered() {
	return answered;
    }

    public void setAnswered(boolean value) {
	this.answered = value;
    }

    public Integer getAnswerAttempts() {
	return answerAttempts;
    }

    public void setAnswerAttempts(Integer value) {
	this.answerAttempts = value;
    }

    public Date getQuestionDate() {
	return questionDate;
    }

    public void setQuestionDate(Date value) {
	this.questionDate = value;
    }

    public byte[] getQuestionData() {
	return questionData;
    }

    public void setQuestionData(byte[] value) {
	this.questionData = value;
    }

    /**
     * The constants spell the field names, which are also the XML element names used below.
     */
    public enum Property {
	questionId, answered, answerAttempts, questionDate, questionData
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// super.toXML writes the base asset's own fields into the same element first; these fields
	// follow it.
	super.toXML(elm);
	XHelper.writeString(elm, "questionId", questionId);
	XHelper.writeBoolean(elm, "answered", answered);
	XHelper.writeObject(elm, "answerAttempts", answerAttempts);
	XHelper.writeDate(elm, "questionDate", questionDate);
	XHelper.writeBytes(elm, "questionData", questionData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	questionId = XHelper.readString(elm, "questionId");
	// If the answered element is missing, the given default makes it read as false.
	answered = XHelper.readBoolean(elm, "answered", false);
	answerAttempts = XHelper.readObject(elm, "answerAttempts");
	questionDate = XHelper.readDate(elm, "questionDate");
	questionData = XHelper.readBytes(elm, "questionData");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "questionId", questionId);
	// The flag goes out as the text "true" or "false", and readXMLElement parses that text back.
	XSHelper.writeString(writer, "answered", String.valueOf(answered));
	XSHelper.writeObject(writer, "answerAttempts", answerAttempts);
	XSHelper.writeDate(writer, "questionDate", questionDate);
	XSHelper.writeBytes(writer, "questionData", questionData);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// This is called once per child element. The local part drops any namespace prefix, so
	// "q:answered" matches "answered".
	String tagName = reader.getName().getLocalPart();
	if ("questionId".equals(tagName)) {
	    questionId = XSHelper.readString(reader);
	    return true;
	}
	if ("answered".equals(tagName)) {
	    // Boolean.parseBoolean gives true only for "true" in any letter case; "yes", "1" and null
	    // all give false.
	    answered = Boolean.parseBoolean(XSHelper.readString(reader));
	    return true;
	}
	if ("answerAttempts".equals(tagName)) {
	    answerAttempts = XSHelper.readObject(reader);
	    return true;
	}
	if ("questionDate".equals(tagName)) {
	    questionDate = XSHelper.readDate(reader);
	    return true;
	}
	if ("questionData".equals(tagName)) {
	    questionData = XSHelper.readBytes(reader);
	    return true;
	}
	// Any other tag name returns false, and nothing is read from the reader here.
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	// The cast throws ClassCastException if the source is not a QuestionRecord.
	QuestionRecord source = (QuestionRecord) sourceAsset;
	this.questionId = source.questionId;
	this.answered = source.answered;
	this.answerAttempts = source.answerAttempts;
	// The date is cloned, so calling setTime on one record leaves the other's date unchanged; a
	// null date stays null.
	this.questionDate = source.questionDate == null ? null : (Date) source.questionDate.clone();
	this.questionData = source.questionData;
    }
}
