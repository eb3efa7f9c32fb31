/*
 * Result of an AFS info query: two flags plus, per product type, a list of AFS info values. Access
 * by member id can read all three fields but can write only the two flags, and the map is filled
 * through getStatistic.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic;

import com.evtavan.xtrip.common.rest.BaseRestEntity;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2ProductType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ExtApiV2GetAfsInfoResult extends BaseRestEntity {

	private static final long serialVersionUID = -2400689914908490884L;
	
	private boolean bookingStatistic;

	private boolean ticketingStatistic;
	

	public boolean isBookingStatistic() {
		return bookingStatistic;
	}

	public void setBookingStatistic(boolean value) {
		this.bookingStatistic = value;
	}

	public boolean isTicketingStatistic() {
		return ticketingStatistic;
	}

	public void setTicketingStatistic(boolean value) {
		this.ticketingStatistic = value;
	}

	/**
	 * Final and created eagerly, so it is never null; as an EnumMap it iterates in product type
	 * declaration order and rejects null keys.
	 */
	private final EnumMap<ExtApiV2ProductType, List<ExtApiV2AfsInfo>> statistic=new EnumMap<ExtApiV2ProductType, List<ExtApiV2AfsInfo>>(ExtApiV2ProductType.class);
	
	/**
	 * Returns the live field, so callers add entries to it directly.
	 */
	public Map<ExtApiV2ProductType, List<ExtApiV2AfsInfo>> getStatistic() {
		return statistic;
	}
	
	@Override
	public Object getValue(String memberId) {
		if ("bookingStatistic".equals(memberId)) {
			return this.bookingStatistic;
		}
		if ("ticketingStatistic".equals(memberId)) {
			return this.ticketingStatistic;
		}
		if ("statistic".equals(memberId)) {
			return this.statistic;
		}
		return super.getValue(memberId);
	}
	
	@Override
	public void setValue(String memberId, Object value) {
		if ("bookingStatistic".equals(memberId )) {
			// The cast unboxes a Boolean, so a null value throws NullPointerException.
			this.bookingStatistic = (boolean)value;
			return;
		}
		if ("ticketingStatistic".equals(memberId )) {
			this.ticketingStatistic = (boolean)value;
			return;
		}
		super.setValue(memberId, value);
	}

	
	
	
}
