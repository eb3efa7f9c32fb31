/*
 * Holds seat and car strings and is the value type of a segment's travelerData map. getValue and
 * setValue map the names seat and car to those fields and send any other name to the parent
 * RestEntity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RestRailTravellerData extends RestEntity {
	private static final long serialVersionUID = -4834965090586366031L;
	private String seat;
	private String car;
	public String getSeat(){
		return seat;
	}
	public void setSeat(String value){
		seat=value;
	}
	public String getCar(){
		return car;
	}
	public void setCar(String value){
		car=value;
	}
	@Override
	public Object getValue(String memberId){
		if ("seat".equals(memberId))
			return seat;
		if ("car".equals(memberId))
			return car;
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value){
		if ("seat".equals(memberId)){
			seat=(String)value;
			return;
		}
		if ("car".equals(memberId)){
			car=(String)value;
			return;
		}
		super.setValue(memberId, value);
	}
}
