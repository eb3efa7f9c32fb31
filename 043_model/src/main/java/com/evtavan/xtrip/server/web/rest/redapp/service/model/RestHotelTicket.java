package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hotel ticket. It links segments and travelers by uid strings and carries cancellation data.
 */
public class RestHotelTicket extends BaseRestEntity {

	private static final long serialVersionUID = -442610157955421805L;
	private String ticketUid;
	private String number;
	private String source;
	private String guarantee;
	private ImportDataDetails importDetails;
	/**
	 * @return the ticketUid
	 */
	public String getTicketUid(){ 
		return ticketUid;
	}
	/**
	 * @param value the ticketUid to set
	 */
	public void setTicketUid(String value){ 
		ticketUid=value;
	}
	/**
	 * @return the number
	 */
	public String getNumber(){ 
		return number;
	}
	/**
	 * @param value the number to set
	 */
	public void setNumber(String value){ 
		number=value;
	}
	/**
	 * @return the source
	 */
	public String getSource(){ 
		return source;
	}
	/**
	 * @param value the source to set
	 */
	public void setSource(String value){ 
		source=value;
	}
	/**
	 * @return the guarantee
	 */
	public String getGuarantee(){ 
		return guarantee;
	}
	/**
	 * @param value the guarantee to set
	 */
	public void setGuarantee(String value){ 
		guarantee=value;
	}
	/**
	 * @return the importDetails
	 */
	public ImportDataDetails getImportDetails(){ 
		return importDetails;
	}
	/**
	 * @param value the importDetails to set
	 */
	public void setImportDetails(ImportDataDetails value){ 
		importDetails=value;
	}
	
	/**
	 * segmentUids, travelerUids and cancellationData are final lists, changed only in place.
	 */
	private final ArrayList<String> segmentUids=new ArrayList<>();
	/**
	 * @return the segmentUids
	 */
	public List<String> getSegmentUids(){ 
		return segmentUids;
	}
	
	private final ArrayList<String> travelerUids=new ArrayList<>();
	
	/**
	 * Returns the live list, so changes made by the caller are kept.
	 */
	public List<String> getTravelerUids(){ 
		return travelerUids;
	}
	
	private final ArrayList<RestCancellationData> cancellationData=new ArrayList<>();
	/**
	 * @return the cancellationData
	 */
	public List<RestCancellationData> getCancellationData(){ 
		return cancellationData;
	}
	
	
	@Override
	public Object getValue(String memberId) {
		if ("ticketUid".equals(memberId)) return ticketUid; //$NON-NLS-1$
		if ("number".equals(memberId)) return number; //$NON-NLS-1$
		if ("source".equals(memberId)) return source; //$NON-NLS-1$
		if ("guarantee".equals(memberId)) return guarantee; //$NON-NLS-1$
		if ("importDetails".equals(memberId)) return importDetails; //$NON-NLS-1$
		// The three lists can be read by name but not replaced. setValue sends their names to the
		// superclass.
		if ("segmentUids".equals(memberId)) return segmentUids; //$NON-NLS-1$
		if ("travelerUids".equals(memberId)) return travelerUids; //$NON-NLS-1$
		if ("cancellationData".equals(memberId)) return cancellationData; //$NON-NLS-1$
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value) {
		if ("ticketUid".equals(memberId)) {ticketUid=(String) value; return;} //$NON-NLS-1$
		if ("number".equals(memberId)) {number=(String) value; return;} //$NON-NLS-1$
		if ("source".equals(memberId)) {source=(String) value; return;} //$NON-NLS-1$
		if ("guarantee".equals(memberId)) {guarantee=(String) value; return;} //$NON-NLS-1$
		// Only the scalar fields and importDetails can be assigned by name.
		if ("importDetails".equals(memberId)) {importDetails=(ImportDataDetails) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}	
	
	
}
