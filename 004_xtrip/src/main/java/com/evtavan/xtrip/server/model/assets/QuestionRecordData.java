/*
 * Persists a QuestionRecord. The question id, answer state, attempt count, question date and raw
 * question bytes each get their own column. fromAsset fills them through the setters, and toAsset
 * reads them back.
 */
package com.evtavan.xtrip.server.model.assets;

import com.evtavan.xtrip.common.model.assets.QuestionRecord;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * @see QuestionRecord
 */
@Entity
public class QuestionRecordData extends BaseAssetData<QuestionRecord> {

    @Index(name = "QuestionRecord_questionId")
    private String questionId;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "QuestionRecord_modified")
    private Date modified;
    @Index(name = "QuestionRecord_answered")
    private boolean answered;
    /**
     * Boxed, so a row without a value holds null; toAsset reports such a row as zero attempts.
     */
    @Index(name = "QuestionRecord_answerAttempts")
    private Integer answerAttempts;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "QuestionRecord_questionDate")
    private Date questionDate;
    @Lob
    @Column(length = 1073741824)
    private byte[] questionData;

    public QuestionRecordData() {
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    /**
     * Takes an int, so a null count can never be written through this setter; the value is boxed
     * into the field.
     */
    public void setAnswerAttempts(int answerAttempts) {
        this.answerAttempts = answerAttempts;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionData(byte[] questionData) {
        this.questionData = questionData;
    }

    public void setQuestionDate(Date questionDate) {
        this.questionDate = questionDate;
    }

    @Override
    public QuestionRecord toAsset(Set<String> preferredProperties) throws Exception {
        QuestionRecord questionRecord = new QuestionRecord();
        questionRecord.setUid(getUid());
        questionRecord.setQuestionData(questionData);
        questionRecord.setQuestionId(questionId);
        questionRecord.setAnswered(answered);
        questionRecord.setAnswerAttempts(answerAttempts!=null? answerAttempts:0);
        questionRecord.setQuestionDate(questionDate);
        return questionRecord;
    }

    @Override
    public void fromAsset(QuestionRecord asset) throws Exception {
        setUid(asset.getUid());
        setAnswered(asset.isAnswered());
        setAnswerAttempts(asset.getAnswerAttempts());
        setQuestionId(asset.getQuestionId());
        setQuestionData(asset.getQuestionData());
        setQuestionDate(asset.getQuestionDate());
    }
}
