/*
 * Pairs a payment type string with a Card, both reachable by the names "Type" and "Card" through
 * getValue and setValue; any other name goes to BaseRestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class PaymentDetail extends BaseRestEntity {

	private static final long serialVersionUID = 5750904821262087160L;

	private String Type;
	
	public String getType() {
		return Type;
	}

	public void setType(String value) {
		Type = value;
	}

	private Card Card;
	
	public Card getCard() {
		return Card;
	}

	public void setCard(Card value) {
		Card = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("Type".equals(memberId)){
			return this.Type;
		}
		else if ("Card".equals(memberId)){
			return this.Card;
		}
		else {
			return super.getValue(memberId);
		}
	}

	@Override
	public void setValue(String memberId, Object value) {
		if ("Type".equals(memberId)) {
			this.Type = (String) value;
		}
		else if ("Card".equals(memberId)) {
			// The cast names the Card class even though the field has the same name; a value of
			// another type throws ClassCastException.
			this.Card = (Card) value;
		}
		else {
			super.setValue(memberId, value);
		}		
	}

}
