/*
 * Collects the results of form of payment rules: replacement payment types for the form and its
 * transaction, whether to create a payment transaction, and the date and agent of the form.
 */
package com.evtavan.xtrip.common.model.rules.fops;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Date;

/**
 * Результаты правил форм оплаты: замена типа оплаты формы и транзакции, создание платёжной
 * транзакции, дата и агент формы оплаты
 */
public class FopActionSet {

	private PaymentType fopPaymentType;

	private PaymentType transactionPaymentType;

	/**
	 * Null until setFopPaymentTransactionCreate runs; after that it is never null.
	 */
	private Boolean createPaymentTransaction;

	private Date fopDate;

	private EntityReference<Person> fopAgent;

	public void setFopPaymentTypeReplace(PaymentType value) {
		fopPaymentType = value;
	}

	public void setFopTransactionPaymentTypeReplace(PaymentType value) {
		transactionPaymentType = value;
	}

	/**
	 * Значение не задано - транзакция создаётся
	 */
	public void setFopPaymentTransactionCreate(Boolean value) {
		// For example, null or TRUE gives true and FALSE gives false.
		createPaymentTransaction = value == null || value;
	}

	public void setFopDateNotFill(Boolean value) {
		// The argument is ignored, so any call, even with FALSE, leaves the date null.
		fopDate = null;
	}

	public void setFopAgentNotFill(Boolean value) {
		// As with the date, any call leaves the agent null whatever value is passed.
		fopAgent = null;
	}

	public PaymentType getFopPaymentType() {
		return fopPaymentType;
	}

	public PaymentType getTransactionPaymentType() {
		return transactionPaymentType;
	}

	public Boolean getCreatePaymentTransaction() {
		return createPaymentTransaction;
	}

	public Date getFopDate() {
		return fopDate;
	}

	public EntityReference<Person> getFopAgent() {
		return fopAgent;
	}
}
