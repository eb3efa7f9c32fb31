/*
 * Describes one rail ticket: uid, carrier reference, number, record locator, source, an eticket
 * flag, two RestPrice totals and import details. It refers to segments and travellers only by uid
 * strings held in two lists, not by holding those objects. Fields are reachable through typed
 * accessors and, by member name, through getValue and setValue, with unknown names passed to the
 * base entity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

public class RestRailTicket extends BaseRestEntity {
	private static final long serialVersionUID = 4328475956617727288L;
	private String ticketUid;
	private RestReference carrier;
	private String number;
	private String recordLocator;
	private String source;
	private boolean eticket;
	private RestPrice totalVat;
	private RestPrice total;
	private ImportDataDetails importDetails;
	public String getTicketUid(){
		return ticketUid;
	}
	public void setTicketUid(String value){
		ticketUid=value;
	}
	public RestReference getCarrier(){
		return carrier;
	}
	public void setCarrier(RestReference value){
		carrier=value;
	}
	public String getNumber(){
		return number;
	}
	public void setNumber(String value){
		number=value;
	}
	public String getRecordLocator(){
		return recordLocator;
	}
	public void setRecordLocator(String value){
		recordLocator=value;
	}
	public String getSource(){
		return source;
	}
	public void setSource(String value){
		source=value;
	}
	public boolean isEticket(){
		return eticket;
	}
	public void setEticket(boolean value){
		eticket=value;
	}
	public RestPrice getTotalVat(){
		return totalVat;
	}
	public void setTotalVat(RestPrice value){
		totalVat=value;
	}
	public RestPrice getTotal(){
		return total;
	}
	public void setTotal(RestPrice value){
		total=value;
	}
	public ImportDataDetails getImportDetails(){
		return importDetails;
	}
	public void setImportDetails(ImportDataDetails value){
		importDetails=value;
	}
	/**
	 * Both uid lists are final and returned by their getters as the same instances, so uids are
	 * added to the list that getSegmentUids or getTravelerUids returns.
	 */
	private final ArrayList<String> segmentUids=new ArrayList<String>();
	public List<String> getSegmentUids(){
		return segmentUids;
	}
	private final ArrayList<String> travelerUids=new ArrayList<String>();
	public List<String> getTravelerUids(){
		return travelerUids;
	}
	@Override
	public Object getValue(String memberId){
		if ("ticketUid".equals(memberId))
			return ticketUid;
		if ("carrier".equals(memberId))
			return carrier;
		if ("number".equals(memberId))
			return number;
		if ("recordLocator".equals(memberId))
			return recordLocator;
		if ("source".equals(memberId))
			return source;
		if ("eticket".equals(memberId))
			return eticket;
		if ("totalVat".equals(memberId))
			return totalVat;
		if ("total".equals(memberId))
			return total;
		if ("importDetails".equals(memberId))
			return importDetails;
		if ("segmentUids".equals(memberId))
			return segmentUids;
		if ("travelerUids".equals(memberId))
			return travelerUids;
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value){
		if ("ticketUid".equals(memberId)){
			ticketUid=(String)value;
			return;
		}
		if ("carrier".equals(memberId)){
			carrier=(RestReference)value;
			return;
		}
		if ("number".equals(memberId)){
			number=(String)value;
			return;
		}
		if ("recordLocator".equals(memberId)){
			recordLocator=(String)value;
			return;
		}
		if ("source".equals(memberId)){
			source=(String)value;
			return;
		}
		// A null value throws NullPointerException on unboxing, so eticket needs a non-null
		// Boolean.
		if ("eticket".equals(memberId)){
			eticket=(Boolean)value;
			return;
		}
		if ("totalVat".equals(memberId)){
			totalVat=(RestPrice)value;
			return;
		}
		if ("total".equals(memberId)){
			total=(RestPrice)value;
			return;
		}
		if ("importDetails".equals(memberId)){
			importDetails=(ImportDataDetails)value;
			return;
		}
		super.setValue(memberId, value);
	}
}
