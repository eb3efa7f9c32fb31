/*
 * Finds and builds a marker remark whose first line starts with REMARK_PREFIX and is followed by
 * one flag character per booked segment. findRemark returns the first matching remark or null;
 * hasRemark and getRemark wrap it as a test and as a must-exist lookup. appendLeg writes 'T' for
 * the first segment and 'F' for each further one, so two segments give the prefix plus "TF".
 * removeLeg cuts at the last 'T', which turns that text back into the bare prefix.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.xtrip.common.gds.sabre.model.AirBookRQParameters;
import com.evtavan.xtrip.common.model.Xeption;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.RemarkLinePNRB;
import com.zendanix.webservices.pnrbuilder.v119.RemarkPNRB;

public class GetReservationRemarkWithSegmentStartingDataHelper {

	public static final String REMARK_PREFIX = "G9INT ";
	
	private static RemarkPNRB findRemark(GetReservationRSType response) {
		if(response.getReservation()!=null) {
			if(response.getReservation().getRemarks()!=null) {
				if(response.getReservation().getRemarks().getRemarkList()!=null) {
					for(RemarkPNRB remark : response.getReservation().getRemarks().getRemarkList()) {
						// Only the first line of each remark is checked, and the first matching
						// remark wins.
						if(remark.getRemarkLines().getRemarkLineList().get(0).getText().startsWith(REMARK_PREFIX)) {
							return remark;
						}
					}
				}
			}
		}
		return null;
	}
	
	public static boolean hasRemark(GetReservationRSType response){
		return findRemark(response)!=null;
	}

	public static RemarkPNRB getRemark(GetReservationRSType response){
		RemarkPNRB remark =  findRemark(response);
		if(remark!=null){
			return remark;
		}else{
			// Callers that cannot proceed without the marker get a developer Xeption here instead
			// of a null.
			throw Xeption.forDeveloper("remark with segment starting data not found");
		}
	}

	public static String removeLeg(String text){
		return text.substring(0, text.lastIndexOf('T'));
	}

	public static String appendLeg(AirBookRQParameters parameters){
		return appendLeg(REMARK_PREFIX, parameters);
	}

	public static String appendLeg(String text, AirBookRQParameters parameters){
		StringBuilder sb = new StringBuilder(text);
		// With zero segments, the text is returned unchanged.
		for(int i = 0; i <parameters.getSegments().size(); i++){
			sb.append(i>0? 'F' : 'T');
		}
		return sb.toString();
	}


}
