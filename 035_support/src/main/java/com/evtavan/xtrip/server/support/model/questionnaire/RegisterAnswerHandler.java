/*
 * Stores a client's answer to a question, linked to that question and, when one can be chosen, to
 * the licence document of the answering installation. The answer is saved even when no licence is
 * linked, and the response carries no data beyond its date.
 */
package com.evtavan.xtrip.server.support.model.questionnaire;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.questionnaire.RegisterAnswerSyncRequest;
import com.evtavan.xtrip.common.model.questionnaire.RegisterAnswerSyncResponse;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.support.model.licence.LicenceDocument;
import com.evtavan.xtrip.common.support.model.licence.LicenceDocumentIndex;
import com.evtavan.xtrip.common.support.model.licence.LicenceKeyRecord;
import com.evtavan.xtrip.common.support.model.questionnaire.Answer;
import com.evtavan.xtrip.common.support.model.questionnaire.Question;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.support.model.licence.LicenceProcessingHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class RegisterAnswerHandler implements SynchronizationHandler<RegisterAnswerSyncRequest,RegisterAnswerSyncResponse> {

	@Override
	public String getOperationId() {
		return RegisterAnswerSyncRequest.class.getSimpleName();
	}

	@Override
	public SynchronizationResponse<RegisterAnswerSyncResponse> process(SynchronizationRequest<RegisterAnswerSyncRequest> request) throws Exception {
		RegisterAnswerSyncRequest requestData = request.getData();
		// An unknown question uid throws before anything is built or saved.
		EntityContainer<Question> questionCtr = EntityStorage.get().load(Question.class,requestData.getQuestionId());
		if (questionCtr == null){
			throw Xeption.forAdmin("unable to find question by uid "+requestData.getQuestionId());
		}
		Answer answer = new Answer();
		answer.setAppId(requestData.getInstallationId());
		answer.setBooleanAnswer(requestData.getBooleanData());
		answer.setIpAddress(requestData.getIpAddress());
		answer.setTextAnswer(requestData.getTextData());
		answer.setQuestion(questionCtr.toReference());
		SearchQuery query = new SearchQuery();
		query.getCriteria().getCriterions().add(SearchCriterion.eq(LicenceDocumentIndex.Property.appId.name(), requestData.getInstallationId()));
		// Licence documents are looked up by the installation id stored as the answer's app id.
		List<EntityContainer<LicenceDocument>> containers = StorageHelper.getEntityContainers(query,LicenceDocumentIndex.class);
		// A single match is linked directly. With several matches the IP address narrows them
		// down, and with no IP address the answer stays unlinked.
		if (containers.size() == 1){
			answer.setLicence(containers.get(0).toReference());
		} else if (containers.size() > 1){
			if (requestData.getIpAddress() != null) {
				// Keeps only the documents whose metadata lists the request's IP address. For
				// example, two documents of which one lists the IP leave one match, which is
				// linked.
				List<EntityContainer<LicenceDocument>> ctrs = containers.stream().filter(ctr -> ctr.getEntity().getMetadata().getIpAddresses().contains(requestData.getIpAddress())).collect(Collectors.toList());
				if (ctrs.size() == 1){
					answer.setLicence(ctrs.get(0).toReference());
				} else {
					// When the IP filter leaves zero or several documents, the installation's
					// licence key record is used instead. The first document whose licence id
					// equals the record's id by array content is linked; otherwise the answer
					// stays unlinked.
					EntityContainer<LicenceKeyRecord> keyCont = LicenceProcessingHelper.findLicenceKeyRecordContainerByAppId(requestData.getInstallationId());
					if (keyCont != null){
						keyCont.getEntity().getLicenceId();
						EntityContainer<LicenceDocument> licenceCtr = containers.stream().filter(ctr -> Arrays.equals(keyCont.getEntity().getLicenceId(), ctr.getEntity().getLicenceId())).findFirst().orElse(null);
						if ( (licenceCtr != null) ){
							answer.setLicence(licenceCtr.toReference());
						}
					}
				}
			}
		}
		answer.setDate(new Date());
		EntityContainer<Answer> answerCtr = EntityContainer.create(answer);
		answerCtr.getVersionInfo().setDataSource("answer registration handler");
		// Each registration creates a new answer container, saved with a checkpoint under a fixed
		// data-source label.
		EntityStorage.get().save(answerCtr,true);
		SynchronizationResponse<RegisterAnswerSyncResponse> response = new SynchronizationResponse<>();
		response.setData(new RegisterAnswerSyncResponse());
		response.setDate(new Date());
		return response;
	}
}
