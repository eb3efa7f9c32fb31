package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * The sirena element around every message: a query element holding the queries sent, or an answer
 * element holding the answers (each named as its query) or the errors of the whole message, and
 * the terminal (pult) that answered.
 */
@XStreamAlias("sirena")
public class SirenaEnvelope {

    /**
     * The query element: each query in the list becomes its own element directly inside it, under
     * that query's alias, with no list wrapper.
     */
    public static class Query {

        @XStreamImplicit
        private List<AbstractSirenaQuery> query = new ArrayList<>();

        public List<AbstractSirenaQuery> getQuery() {
            return query;
        }
    }

    /**
     * The pult is an attribute of the answer element. Answers and errors are both implicit lists,
     * so on reading, child elements named error go to errors and the rest go to answer by their
     * class aliases.
     */
    public static class Answer {

        @XStreamAlias("pult")
        @XStreamAsAttribute
        private String pult;

        @XStreamImplicit
        private List<AbstractSirenaAnswer> answer = new ArrayList<>();

        @XStreamImplicit(itemFieldName = "error")
        private List<AbstractSirenaAnswer.Error> errors = new ArrayList<>();

        public String getPult() {
            return pult;
        }

        public void setPult(String value) {
            pult = value;
        }

        public List<AbstractSirenaAnswer> getAnswer() {
            return answer;
        }

        public List<AbstractSirenaAnswer.Error> getErrors() {
            return errors;
        }
    }

    @XStreamAlias("query")
    private Query query;

    @XStreamAlias("answer")
    private Answer answer;

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query value) {
        query = value;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer value) {
        answer = value;
    }
}
