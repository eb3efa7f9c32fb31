/*
 * Callback contract that applies a registered questionnaire answer using handler-specific data of
 * type T.
 */
package com.evtavan.xtrip.server.model.questionnaire;

import com.evtavan.xtrip.common.model.questionnaire.RegisterAnswerSyncRequest;

public interface QuestionHandler<T>  {
	public void answer(RegisterAnswerSyncRequest answer,T data ) throws Exception;
}
