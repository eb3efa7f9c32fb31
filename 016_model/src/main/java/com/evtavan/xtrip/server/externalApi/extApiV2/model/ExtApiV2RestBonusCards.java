/*
 * Groups air, rail and hotel bonus cards in three lists that are created with the instance and
 * never replaced. Callers change the lists through the references the getters return.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class ExtApiV2RestBonusCards extends BaseRestEntity {

	private static final long serialVersionUID = -6146591070169766473L;

	private final ArrayList<ExtApiV2AirBonusCard> airBonusCards = new ArrayList<ExtApiV2AirBonusCard>();
	public List<ExtApiV2AirBonusCard> getAirBonusCards(){
		return airBonusCards;
	}

	private final ArrayList<ExtApiV2RailBonusCard> railBonusCards = new ArrayList<ExtApiV2RailBonusCard>();
	public List<ExtApiV2RailBonusCard> getRailBonusCards(){
		return railBonusCards;
	}

	private final ArrayList<ExtApiV2HotelBonusCard> hotelBonusCards = new ArrayList<ExtApiV2HotelBonusCard>();
	public List<ExtApiV2HotelBonusCard> getHotelBonusCards(){
		return hotelBonusCards;
	}

	@Override
	public Object getValue(final String memberId){
		if("airBonusCards".equals(memberId)) {
			return airBonusCards;
		}
		if("railBonusCards".equals(memberId)) {
			return railBonusCards;
		}
		if("hotelBonusCards".equals(memberId)) {
			return hotelBonusCards;
		}
		return super.getValue(memberId);
	}

	/**
	 * No member name is handled here, so even the three list names go to BaseRestEntity.setValue.
	 * The lists themselves are filled by mutating the objects the getters return.
	 */
	@Override
	public void setValue(String memberId,Object value){
		super.setValue(memberId,value);
	}

}
