/*
 * Carries one form-of-payment record of a product as a REST entity: payment type, operation date,
 * agent reference, category, amount and currency. Its state can be read and written through typed
 * accessors or by member name. getValue and setValue map each of the seven member names to its
 * field and pass any other name to BaseRestEntity, so generic and typed code see the same state.
 * Each instance owns one validation context whose per-member message sets use the same names as
 * the fields.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rest.Validatable;
import com.evtavan.xtrip.common.model.rest.ValidationContext;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.ProductFopCategory;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;

public class ExtApiV2ProductFop extends BaseRestEntity implements Validatable {

	/**
	 * Fixed so that Java serialization accepts instances written earlier while the serialized
	 * shape stays compatible; change it only when that shape changes incompatibly.
	 */
	private static final long serialVersionUID = 1613705690071529215L;

	private String uid;
	public String getUid(){
		return uid;
	}
	public void setUid(String value){
		this.uid=value;
	}

	private PaymentType paymentType;
	public PaymentType  getPaymentType(){
		return paymentType;
	}
	public void setPaymentType(PaymentType value){
		this.paymentType=value;
	}

	private LocalDateTime operationDate;
	public LocalDateTime getOperationDate(){
		return operationDate;
	}
	public void setOperationDate(LocalDateTime value){
		this.operationDate=value;
	}

	private EntityReference<Person> agent;
	public EntityReference<Person> getAgent(){
		return agent;
	}
	public void setAgent(EntityReference<Person> value){
		this.agent=value;
	}

	private ProductFopCategory category;
	public ProductFopCategory  getCategory(){
		return category;
	}
	public void setCategory(ProductFopCategory value){
		this.category=value;
	}

	/**
	 * Kept as BigDecimal so the exact decimal scale survives. The currency is a separate string,
	 * and nothing here checks that both are set together.
	 */
	private BigDecimal amount;
	public BigDecimal getAmount(){
		return amount;
	}
	public void setAmount(BigDecimal value){
		this.amount=value;
	}

	private String currency;
	public String getCurrency(){
		return currency;
	}
	public void setCurrency(String value){
		this.currency=value;
	}

	/**
	 * Created once per instance and never reassigned, so messages added through the returned
	 * context stay with this entity.
	 */
	private final ExtApiV2ProductFopValidationContext validationContext = new ExtApiV2ProductFopValidationContext();
	@Override
	public ExtApiV2ProductFopValidationContext getValidationContext(){
		return validationContext;
	}

	/**
	 * Matches member names exactly and case-sensitively. For example, "amount" returns the amount
	 * field, while "Amount" or null matches none and is answered by BaseRestEntity.getValue.
	 */
	@Override
	public Object getValue(final String memberId){
		if("uid".equals(memberId)) {
			return uid;
		}
		if("paymentType".equals(memberId)) {
			return paymentType;
		}
		if("operationDate".equals(memberId)) {
			return operationDate;
		}
		if("agent".equals(memberId)) {
			return agent;
		}
		if("category".equals(memberId)) {
			return category;
		}
		if("amount".equals(memberId)) {
			return amount;
		}
		if("currency".equals(memberId)) {
			return currency;
		}
		return super.getValue(memberId);
	}

	/**
	 * Casts to the field's type before assigning, so a value of the wrong class throws
	 * ClassCastException and leaves the field unchanged. Names not listed here go to
	 * BaseRestEntity.setValue.
	 */
	@Override
	public void setValue(String memberId,Object value){
		if("uid".equals(memberId)) {
			uid=(String)value;
			return;
		}
		if("paymentType".equals(memberId)) {
			paymentType=(PaymentType)value;
			return;
		}
		if("operationDate".equals(memberId)) {
			operationDate=(LocalDateTime)value;
			return;
		}
		if("agent".equals(memberId)) {
			// Only EntityReference is checked at run time; the Person type argument is erased, so
			// it is not verified by this cast.
			agent=(EntityReference<Person>)value;
			return;
		}
		if("category".equals(memberId)) {
			category=(ProductFopCategory)value;
			return;
		}
		if("amount".equals(memberId)) {
			amount=(BigDecimal)value;
			return;
		}
		if("currency".equals(memberId)) {
			currency=(String)value;
			return;
		}
		super.setValue(memberId,value);
	}


	/**
	 * Holds one insertion-ordered set per member; a set drops a message equal, by
	 * ValidationMessage.equals, to one it already holds.
	 */
	public static class ExtApiV2ProductFopValidationContext implements ValidationContext{

		private final Collection<ValidationMessage> uidValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getUidValidationMessages(){
			return uidValidationMessages;
		}

		private final Collection<ValidationMessage> paymentTypeValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getPaymentTypeValidationMessages(){
			return paymentTypeValidationMessages;
		}

		private final Collection<ValidationMessage> operationDateValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getOperationDateValidationMessages(){
			return operationDateValidationMessages;
		}

		private final Collection<ValidationMessage> agentValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getAgentValidationMessages(){
			return agentValidationMessages;
		}

		private final Collection<ValidationMessage> categoryValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getCategoryValidationMessages(){
			return categoryValidationMessages;
		}

		private final Collection<ValidationMessage> amountValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getAmountValidationMessages(){
			return amountValidationMessages;
		}

		private final Collection<ValidationMessage> currencyValidationMessages = new LinkedHashSet<>();
		public Collection<ValidationMessage> getCurrencyValidationMessages(){
			return currencyValidationMessages;
		}

		/**
		 * Returns the live set rather than a copy, so adding to the result records the message.
		 * Any name other than the seven listed, null included, throws IllegalArgumentException.
		 */
		public Collection<ValidationMessage> getValidationMessages(String memberId){
			if("uid".equals(memberId)) {
				return uidValidationMessages;
			}
			if("paymentType".equals(memberId)) {
				return paymentTypeValidationMessages;
			}
			if("operationDate".equals(memberId)) {
				return operationDateValidationMessages;
			}
			if("agent".equals(memberId)) {
				return agentValidationMessages;
			}
			if("category".equals(memberId)) {
				return categoryValidationMessages;
			}
			if("amount".equals(memberId)) {
				return amountValidationMessages;
			}
			if("currency".equals(memberId)) {
				return currencyValidationMessages;
			}
			throw new IllegalArgumentException("unknown memberId "+memberId);
		}
		/**
		 * Rejects every collection id, null included, because this context keeps no per-element
		 * message maps.
		 */
		public Map<Object,Collection<ValidationMessage>> getValidationMessagesForSimpleCollection(String collectionId){
			throw new IllegalArgumentException("unknown collectionId "+collectionId);
		}

}
}
