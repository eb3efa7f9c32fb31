/*
 * Returns the list of questions to an installation, written as one collection under "questions"
 * and refilled in place on read.
 */
package com.evtavan.xtrip.common.model.questionnaire;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Questions returned to an installation.
 */
public class GetQuestionsSyncResponse implements XSerializable {

    private final List<QuestionData> questions = new ArrayList<>();

    public List<QuestionData> getQuestions() {
        return questions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeCollection(elm, "questions", questions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Clearing first means a second fromXML replaces the questions instead of appending to
        // them.
        questions.clear();
        questions.addAll(XHelper.<QuestionData>readCollection(elm, "questions"));
    }
}
