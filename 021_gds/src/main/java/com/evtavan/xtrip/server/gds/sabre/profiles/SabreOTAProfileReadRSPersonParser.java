/*
 * Parses a traveler profile out of a profile-read response and stores the results under context
 * keys: the profile name, the parsed person, its associated profiles, cost codes and employment
 * entries, the traveler's associated filter list, and the template ID and domain ID.
 * SabreProfileServicesUtil.parseTravelerProfileType returns the person and fills the three lists
 * it is given. Messages from the response are then collected and turned into an ERROR, WARNING or
 * OK status. Finally they are appended to the shared error and warning lists, which must already
 * be in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.EmploymentInfo;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesAssociatedProfileData;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.ProfileAssociationType;
import com.zendanix.eps.schemas.SabreOTAProfileReadRS;

import java.util.ArrayList;
import java.util.List;

public class SabreOTAProfileReadRSPersonParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileReadRS response = (SabreOTAProfileReadRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<Message> errors = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
        List<Message> localErrors = new ArrayList<Message>();
        List<Message> localWarnings = new ArrayList<Message>();

        if(response.getChoice() != null && response.getChoice().getProfile() != null) {
            // The profile name is written only when the profile has a TPA identity.
            if(response.getChoice().getProfile().getTPAIdentity() != null)
                ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PROFILE_NAME, response.getChoice().getProfile().getTPAIdentity().getProfileName());

            // When the profile holds no traveler, none of the parsed person, profile, cost code,
            // employment or filter keys are written.
            if (response.getChoice().getProfile().getChoice().getTraveler() != null) {
                // These three lists start empty and are filled by parseTravelerProfileType as
                // output arguments. They are stored even if it adds nothing to them.
                List<SabreProfilesAssociatedProfileData> associatedProfiles = new ArrayList<SabreProfilesAssociatedProfileData>();
                List<CostCodeInfo> udidValues = new ArrayList<CostCodeInfo>();
                List<EmploymentInfo> employmentInfo = new ArrayList<EmploymentInfo>();
                Person person = SabreProfileServicesUtil.parseTravelerProfileType(
                        response.getChoice().getProfile().getChoice().getTraveler(), associatedProfiles, udidValues, employmentInfo);
                // The profile's update time is copied onto the person only when parsing returned
                // one. A null person is still stored under the parsed-person key.
                if(person != null)
                    person.setSabreProfilesUpdateDate(response.getChoice().getProfile().getUpdateDateTime());
                ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_PERSON, person);
                ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_ASSOCIATED_PROFILES, associatedProfiles);
                ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_COST_CODES, udidValues);
                ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_EMPLOYMENT_INFO, employmentInfo);
                // The filter key is written only when the traveler's extensions hold a filter
                // list; otherwise it keeps any earlier value.
                if(response.getChoice().getProfile().getChoice().getTraveler().getTPAExtensions() != null &&
                        response.getChoice().getProfile().getChoice().getTraveler().getTPAExtensions().getAssociatedFilterList() != null) {
                    ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_PARSED_ASSOCIATED_FILTERS,
                            response.getChoice().getProfile().getChoice().getTraveler().getTPAExtensions().getAssociatedFilterList());
                }
            }
            if(response.getChoice().getProfile().getAssociation() != null) {
                ProfileAssociationType template = response.getChoice().getProfile().getAssociation();
                ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TEMPLATE_ID, template.getAssociationID());
                ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TEMPLATE_PCC, template.getDomainID());
            }
        }
        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
                SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));
        // No deleted-profile check is made here, so only collected errors give ERROR. For example,
        // one warning and no errors give WARNING.
        ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS,
                localErrors.size() > 0 ? "ERROR" : (localWarnings.size() > 0 ? "WARNING" : "OK"));
        errors.addAll(localErrors);
        warnings.addAll(localWarnings);
    }
}
