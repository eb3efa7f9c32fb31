/*
 * Indexes a questionnaire question by its creation time, disabled flag and title, adding one
 * QuestionIndexData per call to the supplied collection.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.questionnaire.Question;
import com.evtavan.xtrip.common.support.model.questionnaire.QuestionIndex;
import com.evtavan.xtrip.common.support.model.questionnaire.QuestionIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class QuestionIndexHandler implements IndexHandler<Question, QuestionIndex>{

    @Override
    public Class<? extends BaseIndexData<Question, QuestionIndex>> getDataClass() {
        return QuestionIndexData.class;
    }

    @Override
    public Class<QuestionIndex> getIndexClass() {
        return QuestionIndex.class;
    }

    @Override
    public Class<Question> getEntityType() {
        return Question.class;
    }

    @Override
    public void create(EntityContainer<Question> etc, Collection<BaseIndexData<Question, QuestionIndex>> indexes) throws Exception {
        QuestionIndexData data = new QuestionIndexData();
        // The creation time comes from the container rather than the question, and the entity is
        // fetched three times without a check, so it must be non-null.
        data.setCreated(etc.getCreated());
        data.setDisabled(etc.getEntity().isDisabled());
        data.setTitle(etc.getEntity().getTitle());
        DataAggregator aggregator = new DataAggregator();
        // The title is the only value aggregated, so it is both a stored field and the whole input
        // to the aggregated data.
        aggregator.aggregate(etc.getEntity().getTitle());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
