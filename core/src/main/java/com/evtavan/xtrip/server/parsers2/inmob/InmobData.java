package com.evtavan.xtrip.server.parsers2.inmob;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.parsers.model.TransactionType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What every product read from an Inmob message holds: its system number, issue date, transaction
 * (sell or refund), product type and travellers. The product kinds add their own data.
 */
public class InmobData {

	private String systemNumber;
	private Date issueDate;
	private TransactionType transactionType;
	private ProductType productType;
	/**
	 * Null where the message does not give the count; the getter's comment says what it counts.
	 */
	private Integer travellersCount;
	/**
	 * Final and never replaced: the parsers add to the list that getTravellers hands out.
	 */
	private final List<TravellerData> travellers = new ArrayList<>();
	private String content;

	public String getSystemNumber() {
		return systemNumber;
	}

	public void setSystemNumber(String systemNumber) {
		this.systemNumber = systemNumber;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public TransactionType getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(TransactionType transactionType) {
		this.transactionType = transactionType;
	}

	public ProductType getProductType() {
		return productType;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	/** The number of travellers of the order the message names (the message itself holds one). */
	public Integer getTravellersCount() {
		return travellersCount;
	}

	public void setTravellersCount(Integer travellersCount) {
		this.travellersCount = travellersCount;
	}

	/** The live list of the travellers read. */
	public List<TravellerData> getTravellers() {
		return travellers;
	}

	/** The message the data was read from, as text. */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/** One line a field, each closed with a newline, so the product kinds append theirs. */
	@Override
	public String toString() {
		// The five field lines always come first, and one line per traveller follows; with no
		// travellers only the five are written.
		StringBuilder sb = new StringBuilder();
		sb.append("systemNumber -> ").append(systemNumber).append("\n");
		sb.append("issueDate -> ").append(issueDate).append("\n");
		sb.append("transactionType -> ").append(transactionType).append("\n");
		sb.append("productType -> ").append(productType).append("\n");
		sb.append("travellersCount -> ").append(travellersCount).append("\n");
		for (TravellerData traveller : travellers)
			sb.append("traveller -> ").append(traveller).append("\n");
		return sb.toString();
	}

	/**
	 * A traveller read from the message and the passenger type of the ticket.
	 */
	public static class TravellerData {

		private Traveller traveller;
		private DictionaryReference<PassengerType> passengerType;

		public Traveller getTraveller() {
			return traveller;
		}

		public void setTraveller(Traveller traveller) {
			this.traveller = traveller;
		}

		public DictionaryReference<PassengerType> getPassengerType() {
			return passengerType;
		}

		public void setPassengerType(DictionaryReference<PassengerType> passengerType) {
			this.passengerType = passengerType;
		}

		@Override
		public String toString() {
			// A missing traveller or passenger type is printed as "null", so each traveller's line
			// always has both parts.
			return (traveller != null ? traveller.getName() : null) + " " + passengerType;
		}
	}
}
