/*
 * Builds the single search index record for a questionnaire Answer: it copies the app id, boolean
 * answer, question, date and a text answer cut to 100 characters, and packs these plus the IP
 * address into one aggregated string through DataAggregator.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.questionnaire.Answer;
import com.evtavan.xtrip.common.support.model.questionnaire.AnswerIndex;
import com.evtavan.xtrip.common.support.model.questionnaire.AnswerIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class AnswerIndexHandler implements IndexHandler<Answer, AnswerIndex> {
    @Override
    public Class<? extends BaseIndexData<Answer, AnswerIndex>> getDataClass() {
        return AnswerIndexData.class;
    }

    @Override
    public Class<AnswerIndex> getIndexClass() {
        return AnswerIndex.class;
    }

    @Override
    public Class<Answer> getEntityType() {
        return Answer.class;
    }

    @Override
    public void create(EntityContainer<Answer> etc, Collection<BaseIndexData<Answer, AnswerIndex>> indexes) throws Exception {
        AnswerIndexData index = new AnswerIndexData();
        index.setAppId(etc.getEntity().getAppId());
        index.setBooleanAnswer(etc.getEntity().getBooleanAnswer());
        index.setQuestion(etc.getEntity().getQuestion());
        index.setTextAnswer(getBriefAnswer(etc));
        index.setDate(etc.getEntity().getDate());

        DataAggregator agg = new DataAggregator();
        agg.aggregate(etc.getEntity().getAppId());
        // The IP address only reaches the aggregated text; the index record has no separate field
        // for it.
        agg.aggregate(etc.getEntity().getIpAddress());
        // Computed again rather than reused from above; both calls return the same value for the
        // same entity.
        agg.aggregate(getBriefAnswer(etc));
        agg.aggregate(etc.getEntity().getQuestion());
        agg.aggregate(etc.getEntity().getDate());
        index.setAggregatedData(agg.toString());

        indexes.add(index);
    }

    /**
     * Truncates to the first 100 characters: a 250-character answer yields its first 100, an
     * answer of 100 or fewer characters comes back unchanged, and a null answer stays null.
     */
    private String getBriefAnswer(EntityContainer<Answer> etc) {
        if (etc.getEntity().getTextAnswer() != null && etc.getEntity().getTextAnswer().length() > 100) {
            return etc.getEntity().getTextAnswer().substring(0, 100);
        } else {
            return etc.getEntity().getTextAnswer();
        }
    }
}
