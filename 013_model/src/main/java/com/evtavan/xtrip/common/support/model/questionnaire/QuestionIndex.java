/*
 * A searchable summary of a Question, with title, disabled and created fields named by the
 * Property constants.
 */
package com.evtavan.xtrip.common.support.model.questionnaire;

import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.Date;

/**
 * Search index of Question.
 */
public class QuestionIndex extends EntityIndex<Question> {

    private static final long serialVersionUID = 4279004854426675608L;

    public enum Property {
        title, disabled, created
    }

    private String title;
    /**
     * A Boolean object, unlike the primitive flag on Question, so it can be null until setDisabled
     * is called.
     */
    private Boolean disabled;
    private Date created;

    /**
     * All three fields start null.
     */
    public QuestionIndex(String uid) {
        super(uid);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }
}
