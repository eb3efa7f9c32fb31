package com.evtavan.xtrip.common.model.questionnaire;

/**
 * Kind of a question, naming the handler that answers it.
 */
public enum QuestionType {
    /**
     * SCRIPT is the only kind declared.
     */
    SCRIPT
}
