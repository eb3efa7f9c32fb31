/*
 * Returns the enabled questions created after an optional since-date, oldest first. Each question
 * is mapped to a QuestionData carrying its uid, creation date, payload and the class name of the
 * client-side handler to run it.
 */
package com.evtavan.xtrip.server.support.model.questionnaire;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.questionnaire.GetQuestionsSyncRequest;
import com.evtavan.xtrip.common.model.questionnaire.GetQuestionsSyncResponse;
import com.evtavan.xtrip.common.model.questionnaire.QuestionData;
import com.evtavan.xtrip.common.model.questionnaire.QuestionType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.support.model.questionnaire.Question;
import com.evtavan.xtrip.common.support.model.questionnaire.QuestionIndex;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.questionnaire.ScriptQuestionHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetQuestionsHandler implements SynchronizationHandler<GetQuestionsSyncRequest,GetQuestionsSyncResponse> {

	private final Log log = LogFactory.getLog(getClass());

	@Override
	public String getOperationId() {
		return GetQuestionsSyncRequest.class.getSimpleName();
	}

	@Override
	public SynchronizationResponse<GetQuestionsSyncResponse> process(SynchronizationRequest<GetQuestionsSyncRequest> request) throws Exception {
		// The payload is dereferenced here without a null check, so a request without data fails
		// at this point.
		log.debug(String.format("GetQuestionsSyncRequest: appId=%s, sinceDate = %s", request.getClientId(),request.getData().getSinceDate()));
		GetQuestionsSyncResponse response = new GetQuestionsSyncResponse();
		SearchQuery query = new SearchQuery();
		// Without a since-date no lower bound is applied, and every enabled question is returned.
		// With a since-date the comparison is strict, so a question created exactly at that date
		// is excluded.
		if (request.getData().getSinceDate() != null) {
			query.getCriteria().getCriterions().add(SearchCriterion.gt(QuestionIndex.Property.created.name(), request.getData().getSinceDate()));
		}
		// Uses "not equal to true" rather than "equal to false", so this criterion does not
		// exclude entries whose disabled flag is unset.
		query.getCriteria().getCriterions().add(SearchCriterion.ne(QuestionIndex.Property.disabled.name(), true));
		query.getCriteria().getOrders().put(QuestionIndex.Property.created.name(), SortOrder.ASC);
		// The ascending order by creation date lets a client take the last returned date as its
		// next since-date.
		for (EntityContainer<Question> ctr :StorageHelper.getEntityContainers(query,QuestionIndex.class)){
			QuestionData question = new QuestionData();
			question.setDate(ctr.getCreated());
			question.setId(ctr.getUid());
			question.setData(ctr.getEntity().getData());
			question.setHandlerClassName(getHandlerClassName(ctr.getEntity().getType()));
			log.debug(String.format("question added: uid = %s", ctr.getUid()));
			response.getQuestions().add(question);
		}
		SynchronizationResponse<GetQuestionsSyncResponse> result = new SynchronizationResponse<>();
		result.setDate(new Date());
		result.setData(response);
		log.debug("request processed");
		return result;
	}

	private String getHandlerClassName(QuestionType type){
		if (type == QuestionType.SCRIPT)
			return ScriptQuestionHandler.class.getName();
		// Only SCRIPT questions have a handler. A single question of any other type throws and
		// aborts the whole response.
		throw Xeption.forDeveloper("unsupported question type "+type);
	}

}
