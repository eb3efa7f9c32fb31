/*
 * Holds the values read from one row of an archive DBF file, along with the row's text and the
 * warnings raised while reading it. The processor fills it through the setters and the messages
 * set, then copies it field by field onto a stored exchange document. The class does no checking,
 * so any field may be null.
 */
package com.evtavan.xtrip.server.railway.parsers.spgd;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SPGDArchiveData {

	/**
	 * Created once and never replaced; getMessages returns this same set, so callers change it in
	 * place, as createData does with clear and addAll.
	 */
	private final Set<Message> messages = new HashSet<Message>();
	private String content;
	private String systemNumber;
	private TransactionType transactionType;
	private String agencyCode,validatorCode;
	private Date issued;
	private String carrierCode;
	private BigDecimal equivalentFare;
	private BigDecimal tchFee;


	public String getContent() {
		return content;
	}


	public void setContent(String content) {
		this.content = content;
	}


	public String getSystemNumber() {
		return systemNumber;
	}


	public void setSystemNumber(String systemNumber) {
		this.systemNumber = systemNumber;
	}


	public TransactionType getTransactionType() {
		return transactionType;
	}


	public void setTransactionType(TransactionType transactionType) {
		this.transactionType = transactionType;
	}


	public String getAgencyCode() {
		return agencyCode;
	}


	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}


	public String getValidatorCode() {
		return validatorCode;
	}


	public void setValidatorCode(String validatorCode) {
		this.validatorCode = validatorCode;
	}


	public Date getIssued() {
		return issued;
	}


	public void setIssued(Date issued) {
		this.issued = issued;
	}


	public BigDecimal getEquivalentFare() {
		return equivalentFare;
	}


	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}


	public String getCarrierCode() {
		return carrierCode;
	}


	public void setEquivalentFare(BigDecimal equivalentFare) {
		this.equivalentFare = equivalentFare;
	}


	public Set<Message> getMessages() {
		return messages;
	}


	public void setTchFee(BigDecimal tchFee) {
		this.tchFee = tchFee;
	}


	public BigDecimal getTchFee() {
		return tchFee;
	}

}
