/*
 * Overrides the three getters of QuestionIndex so that each read is first reported to the handler
 * from IndexUsageHandler.get(), then returns the stored value. The report gives the QuestionIndex
 * class name and a property name matching the Property constant.
 */
package com.evtavan.xtrip.common.support.model.questionnaire;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * QuestionIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedQuestionIndex extends QuestionIndex {

    private static final long serialVersionUID = -3784700037535806390L;

    public InstrumentedQuestionIndex(String uid) {
        super(uid);
    }

    @Override
    public String getTitle() {
        IndexUsageHandler.get().statRetrieving(QuestionIndex.class.getName(), "title");
        return super.getTitle();
    }

    @Override
    public Boolean getDisabled() {
        // Returns the Boolean as it is, so a null stays null.
        IndexUsageHandler.get().statRetrieving(QuestionIndex.class.getName(), "disabled");
        return super.getDisabled();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(QuestionIndex.class.getName(), "created");
        return super.getCreated();
    }
}
