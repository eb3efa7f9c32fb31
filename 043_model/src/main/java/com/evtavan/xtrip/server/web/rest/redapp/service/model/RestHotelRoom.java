package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room of a hotel segment. It extends BaseRestEntity directly and so has no uid.
 */
public class RestHotelRoom extends BaseRestEntity {

	private static final long serialVersionUID = 1770268995655059497L;
	private RestPrice rate;
	private RestPrice total;
	private RestPrice vat;
	private RestReference type;
	/**
	 * inDate and outDate are kept as plain strings and never parsed here.
	 */
	private String inDate;
	private String outDate;
	/**
	 * @return the rate
	 */
	public RestPrice getRate(){ 
		return rate;
	}
	/**
	 * @param value the rate to set
	 */
	public void setRate(RestPrice value){ 
		rate=value;
	}
	/**
	 * @return the total
	 */
	public RestPrice getTotal(){ 
		return total;
	}
	/**
	 * @param value the total to set
	 */
	public void setTotal(RestPrice value){ 
		total=value;
	}
	/**
	 * @return the vat
	 */
	public RestPrice getVat(){ 
		return vat;
	}
	/**
	 * @param value the vat to set
	 */
	public void setVat(RestPrice value){ 
		vat=value;
	}
	/**
	 * @return the type
	 */
	public RestReference getType(){ 
		return type;
	}
	/**
	 * @param value the type to set
	 */
	public void setType(RestReference value){ 
		type=value;
	}
	/**
	 * @return the inDate
	 */
	public String getInDate(){ 
		return inDate;
	}
	/**
	 * @param value the inDate to set
	 */
	public void setInDate(String value){ 
		inDate=value;
	}
	/**
	 * @return the outDate
	 */
	public String getOutDate(){ 
		return outDate;
	}
	/**
	 * @param value the outDate to set
	 */
	public void setOutDate(String value){ 
		outDate=value;
	}
	
	/**
	 * The final list is filled in place through getNightDetails.
	 */
	private final ArrayList<RestNightDetails> nightDetails=new ArrayList<>();
	/**
	 * @return the nightDetails
	 */
	public List<RestNightDetails> getNightDetails(){ 
		return nightDetails;
	}


	@Override
	public Object getValue(String memberId) {
		if ("rate".equals(memberId)) return rate; //$NON-NLS-1$
		if ("total".equals(memberId)) return total; //$NON-NLS-1$
		if ("vat".equals(memberId)) return vat; //$NON-NLS-1$
		if ("type".equals(memberId)) return type; //$NON-NLS-1$
		if ("inDate".equals(memberId)) return inDate; //$NON-NLS-1$
		if ("outDate".equals(memberId)) return outDate; //$NON-NLS-1$
		// nightDetails can be read by name but not set by name. setValue passes it on to the
		// superclass.
		if ("nightDetails".equals(memberId)) return nightDetails; //$NON-NLS-1$
		return super.getValue(memberId);
	}


	@Override
	public void setValue(String memberId, Object value) {
		// The cast fails with ClassCastException if the value is not a RestPrice.
		if ("rate".equals(memberId)) {rate=(RestPrice) value; return;} //$NON-NLS-1$
		if ("total".equals(memberId)) {total=(RestPrice) value; return;} //$NON-NLS-1$
		if ("vat".equals(memberId)) {vat=(RestPrice) value; return;} //$NON-NLS-1$
		if ("type".equals(memberId)) {type=(RestReference) value; return;} //$NON-NLS-1$
		if ("inDate".equals(memberId)) {inDate=(String) value; return;} //$NON-NLS-1$
		if ("outDate".equals(memberId)) {outDate=(String) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}
}
