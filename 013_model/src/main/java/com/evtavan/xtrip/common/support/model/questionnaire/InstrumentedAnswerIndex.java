/*
 * Overrides each getter of AnswerIndex to report the read to the handler from
 * IndexUsageHandler.get() before returning the stored value. The report gives the AnswerIndex
 * class name plus the property name. Setters are inherited unchanged and report nothing.
 */
package com.evtavan.xtrip.common.support.model.questionnaire;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * AnswerIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedAnswerIndex extends AnswerIndex {

    private static final long serialVersionUID = -2630195917722923409L;

    public InstrumentedAnswerIndex(String uid) {
        super(uid);
    }

    @Override
    public String getAppId() {
        // The report comes before the read and names the base class, not this subclass; the
        // property strings match the AnswerIndex.Property constant names.
        IndexUsageHandler.get().statRetrieving(AnswerIndex.class.getName(), "appId");
        return super.getAppId();
    }

    @Override
    public EntityReference<Question> getQuestion() {
        IndexUsageHandler.get().statRetrieving(AnswerIndex.class.getName(), "question");
        return super.getQuestion();
    }

    @Override
    public boolean isBooleanAnswer() {
        IndexUsageHandler.get().statRetrieving(AnswerIndex.class.getName(), "booleanAnswer");
        return super.isBooleanAnswer();
    }

    @Override
    public String getTextAnswer() {
        IndexUsageHandler.get().statRetrieving(AnswerIndex.class.getName(), "textAnswer");
        return super.getTextAnswer();
    }

    @Override
    public Date getDate() {
        IndexUsageHandler.get().statRetrieving(AnswerIndex.class.getName(), "date");
        return super.getDate();
    }
}
