/*
 * Adds organization details to a server log message for the logged-in user. It looks up the user's
 * Person by login and, for each main employment that references an organization, appends that
 * organization's uid and caption to the message. Exceptions from the lookup are reported through
 * log4j's internal LogLog rather than thrown, so a failed lookup does not disrupt the caller.
 */
package com.evtavan.xtrip.server.model.logging;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.server.logging.LogInfoEnricher;
import com.evtavan.xtrip.server.logging.LogServerMessage;

import org.apache.log4j.helpers.LogLog;

public class ModelLogInfoEnricher implements LogInfoEnricher{

	public void addOrganizationInfo(LogServerMessage message){
		if (message.getUserLogin()==null)
			return;
		try{
			EntityContainer<Person> personCtr= ProfileHelper.getPersonCtr(message.getUserLogin());
			if(personCtr==null)
				return;
			// Each main employment with an organization adds one uid/name pair, so two such
			// employments add two pairs. Returning early on a null login or person leaves the
			// message unchanged.
			for(PersonEmployment empl: personCtr.getEntity().getEmployments()){
				if(!empl.isMainEmployment()) continue;
				EntityReference<Organization>  orgRef=  empl.getOrganization();
				if (orgRef==null) continue;
				message.addUserOrganizationUid(orgRef.getUid());
				message.addUserOrganizationName(orgRef.getCaption());
			}
		}catch(Exception e){
			LogLog.error("Error setting company info", e);
		}
	}

}
