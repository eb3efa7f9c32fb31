/*
 * A searchable summary of an Answer, with five plain fields named by the Property constants. The
 * answer's licence and IP address are not indexed.
 */
package com.evtavan.xtrip.common.support.model.questionnaire;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.Date;

/**
 * Search index of Answer.
 */
public class AnswerIndex extends EntityIndex<Answer> {

    private static final long serialVersionUID = -4270845082366875255L;

    public enum Property {
        appId, question, booleanAnswer, textAnswer, date
    }

    private String appId;
    private EntityReference<Question> question;
    /**
     * Primitive, unlike the Boolean in Answer, so the index can hold only true or false; an entry
     * whose setter was never called reads false.
     */
    private boolean booleanAnswer;
    private String textAnswer;
    private Date date;

    /**
     * The other fields start null until their setters run.
     */
    public AnswerIndex(String uid) {
        super(uid);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public EntityReference<Question> getQuestion() {
        return question;
    }

    public void setQuestion(EntityReference<Question> question) {
        this.question = question;
    }

    public boolean isBooleanAnswer() {
        return booleanAnswer;
    }

    /**
     * Passing a null Boolean here unboxes it and throws NullPointerException at the call site.
     */
    public void setBooleanAnswer(boolean booleanAnswer) {
        this.booleanAnswer = booleanAnswer;
    }

    public String getTextAnswer() {
        return textAnswer;
    }

    public void setTextAnswer(String textAnswer) {
        this.textAnswer = textAnswer;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
