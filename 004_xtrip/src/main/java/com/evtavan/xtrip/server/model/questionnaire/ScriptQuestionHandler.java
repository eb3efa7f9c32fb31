/*
 * Runs the handler data as a Groovy script string, with the submitted answer exposed to it as a
 * script variable.
 */
package com.evtavan.xtrip.server.model.questionnaire;

import com.evtavan.xtrip.common.model.questionnaire.RegisterAnswerSyncRequest;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

public class ScriptQuestionHandler implements QuestionHandler<String>{
    /**
     * Evaluates the given Groovy script with the answer bound as "answer"
     */
    @Override
    public void answer(RegisterAnswerSyncRequest answer, String data) throws Exception {
        // A fresh binding and shell are built on each call, so variables set by one script do not
        // carry over to the next.
        Binding binding = new Binding();
        GroovyShell gs = new GroovyShell(binding);
        binding.setProperty("answer", answer);
        gs.evaluate(data);
    }
}
