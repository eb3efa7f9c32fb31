/*
 * Synchronizes questionnaire questions with a remote sync service and answers them locally. A run
 * computes a since-date from the stored QuestionRecord rows, fetches newer questions and stores
 * the new or changed ones. It then answers each unanswered record that has had no attempt yet and
 * registers every answer back with the service. The steps depend on this order: the date comes
 * from stored records, and answering reads the records that updateLocalData has just saved. An
 * error in the question request ends the run before any local change or answer.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.QuestionRecord;
import com.evtavan.xtrip.common.model.questionnaire.GetQuestionsSyncRequest;
import com.evtavan.xtrip.common.model.questionnaire.GetQuestionsSyncResponse;
import com.evtavan.xtrip.common.model.questionnaire.QuestionData;
import com.evtavan.xtrip.common.model.questionnaire.RegisterAnswerSyncRequest;
import com.evtavan.xtrip.common.model.questionnaire.RegisterAnswerSyncResponse;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.LicenceHelper;
import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.model.questionnaire.QuestionHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class QuestionnaireSyncTask extends BaseScheduledTask {

	/**
	 * User name sent with every sync request this task makes.
	 */
	private final static String SYNC_USER = "sync-questions-task";
	/**
	 * Combined with the lt criterion below, this selects only records with zero attempts, so each
	 * question is tried at most once.
	 */
	private final static int MAX_ANSWER_ATTEMPTS = 1;

	@Override
	protected void doJob() throws Exception {
		log.debug("starting QuestionnaireSyncTask");
		Date lastQuestionDate = getLastQuestionDate();
		log.debug("last question date is " + lastQuestionDate);
		final List<QuestionData> questions = requestQuestions(lastQuestionDate);
		updateLocalData(questions);
		answerQuestions();
	}

	private void answerQuestions() {
		final SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions()
				.addAll(Arrays.asList(
						SearchCriterion.eq(QuestionRecord.Property.answered.name(), false),
						SearchCriterion.lt(QuestionRecord.Property.answerAttempts.name(), MAX_ANSWER_ATTEMPTS)));
		// Computed once per run and sent with every answer.
		String ip = LicenceHelper.getIpAddressStr();
		log.debug("calculated ip address " + ip);
		for (QuestionRecord record: AssetsStorage.get().search(QuestionRecord.class, query).getData()) {
			try {
				QuestionData question = new QuestionData();
				// The question is kept in the record as serialized bytes and restored into a fresh
				// QuestionData.
				XUtil.fromBytes(record.getQuestionData(), question);
				log.debug("analyzing question with uid " + question.getId());
				QuestionHandler handler;
				try {
					// The handler class name comes from the question data. A class that cannot be
					// loaded or instantiated skips the record before its attempt is counted, so
					// the record stays eligible for the next run.
					handler = (QuestionHandler) XSHelper.getClass(question.getHandlerClassName()).newInstance();
				}
				catch (Exception e) {
					log.warn("question handler not found "+question.getHandlerClassName());
					continue;
				}
				final RegisterAnswerSyncRequest answer = new RegisterAnswerSyncRequest();
				answer.setInstallationId(Environment.getApplicationId());
				answer.setQuestionId(question.getId());
				answer.setIpAddress(ip);
				log.debug("answering question");
				// The attempt is counted and saved before the handler runs. A record whose
				// answering or registration then fails keeps one attempt and is not selected
				// again.
				record.setAnswerAttempts(record.getAnswerAttempts() +1);
				AssetsStorage.get().save(record);
				handler.answer(answer, question.getData());
				log.debug("question was answered");
				final SynchronizationRequest<RegisterAnswerSyncRequest> request = new SynchronizationRequest<>();
				request.setClientId(Environment.getApplicationId());
				request.setData(answer);
				request.setOperationId(RegisterAnswerSyncRequest.class.getSimpleName());
				request.setUser(SYNC_USER);
				final ValueHolder<String> trace = new ValueHolder<>();
				log.debug("registering answer");
				final SynchronizationResponse<RegisterAnswerSyncResponse> response = SynchronizationHelper.execute(request, Address.getSync(), trace);
				// Only the first ERROR message matters here; messages of other types are ignored.
				final Message msg = response.getMessages().stream()
						.filter(m -> m.getType() == MessageType.ERROR)
						.findFirst().orElse(null);
				if (msg != null) {
					log.warn("failed registering answer " + msg.getMessage().toString());
					// The exception goes to the outer catch, which logs it and leaves answered
					// false for this record.
					throw Xeption.forDeveloper(String.format("unable to answer question: %s, details = %s", msg.getMessage().toString(), msg.getDetails()));
				}
				log.debug("answer was registered");
				// Set only after the service returned no error message for the registration.
				record.setAnswered(true);
				AssetsStorage.get().save(record);
			}
			catch (Exception e) {
				// Errors are caught per record, so the remaining questions in the list are still
				// processed.
				log.error("unable to answer question " + record.getQuestionId(), e);
			}
		}
	}

	private void updateLocalData(List<QuestionData> questions) throws Exception {
		log.debug("updating local data");
		final List<QuestionRecord> questionRecords = new ArrayList<>();
		for (QuestionData question: questions) {
			QuestionRecord record = AssetsStorage.get().find(QuestionRecord.class, QuestionRecord.Property.questionId.name(), question.getId());
			if (record != null) {
				// An existing record is left alone if it is already answered, or if both its date
				// and its serialized bytes match the incoming question. Otherwise only its data
				// bytes are replaced, and its stored date, answered flag and attempt count keep
				// their old values.
				if (record.isAnswered() || (
						MiscUtil.equals(record.getQuestionDate(), question.getDate()) && MiscUtil.equals(record.getQuestionData(), XSUtil.toByteArray(question)))) continue;
				record.setQuestionData(XSUtil.toByteArray(question));
				questionRecords.add(record);
				continue;
			}
			record = new QuestionRecord();
			record.setQuestionDate(question.getDate());
			record.setQuestionId(question.getId());
			record.setQuestionData(XSUtil.toByteArray(question));
			questionRecords.add(record);
			log.debug("added question with uid "+question.getUid());
		}
		// All new and changed records are saved in one call after the loop.
		AssetsStorage.get().save(questionRecords);
		log.debug("local data updated");
	}

	private List<QuestionData> requestQuestions(Date lastQuestionDate) {
		log.debug("requesting questions");
		final GetQuestionsSyncRequest data = new GetQuestionsSyncRequest();
		data.setSinceDate(lastQuestionDate);
		final SynchronizationRequest<GetQuestionsSyncRequest> request = new SynchronizationRequest<>();
		request.setClientId(Environment.getApplicationId());
		request.setData(data);
		request.setOperationId(GetQuestionsSyncRequest.class.getSimpleName());
		request.setUser(SYNC_USER);
		final ValueHolder<String> trace = new ValueHolder<>();
		final SynchronizationResponse<GetQuestionsSyncResponse> response = SynchronizationHelper.execute(request, Address.getSync(), trace);
		final Message msg = response.getMessages().stream()
				.filter(m -> m.getType() == MessageType.ERROR)
				.findFirst().orElse(null);
		// Any ERROR message aborts the whole run, because the exception leaves doJob before local
		// data is updated.
		if (msg != null) {
			log.debug("response has error message " + msg.getMessage().toString());
			throw Xeption.forDeveloper(String.format("unable to synchronize questions: %s, details = %s", msg.getMessage().toString(), msg.getDetails()));
		}
		return response.getData().getQuestions();
	}

	private Date getLastQuestionDate() {
		log.debug("computing last question date");
		ProjectionQuery query = new ProjectionQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(QuestionRecord.Property.answered.name(), false));
		// Earliest questionDate among unanswered records, returned under the property name itself
		// as its alias.
		query.getProjections().add(Projection.min(QuestionRecord.Property.questionDate.name(), QuestionRecord.Property.questionDate.name()));
		List<Map<String, Object>> data = AssetsStorage.get().search(QuestionRecord.class, query).getData();
		if (!data.isEmpty() && data.get(0).get(QuestionRecord.Property.questionDate.name()) != null) {
			Date lastQuestionDate = (Date) data.get(0).get(QuestionRecord.Property.questionDate.name());
			// Steps back one day from the oldest unanswered question. For example, an earliest
			// unanswered question at noon on day D gives a since-date of noon on day D-1.
			lastQuestionDate = new Date(lastQuestionDate.getTime() - TimeUnit.DAYS.toMillis(1));
			return lastQuestionDate;
		}
		// Without any unanswered record, the newest stored question date is used, with no day
		// subtracted.
		query = new ProjectionQuery();
		query.getProjections().add(Projection.max(QuestionRecord.Property.questionDate.name(), QuestionRecord.Property.questionDate.name()));
		data = AssetsStorage.get().search(QuestionRecord.class, query).getData();
		// When no record exists the result is null, and requestQuestions then sends a null
		// since-date.
		if (!data.isEmpty()) return (Date) data.get(0).get(QuestionRecord.Property.questionDate.name());
		return null;
	}
}
