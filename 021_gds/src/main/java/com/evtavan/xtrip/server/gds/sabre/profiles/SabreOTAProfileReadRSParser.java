/*
 * Reads a profile-read response from the message context and stores the profile's create and
 * update times, the profile itself and its template link under context keys. It also gathers the
 * associated filters into two lists: one with every filter as an ID and name pair, and one with
 * the IDs that may be deleted. An error with code "567" is turned into a deleted-profile flag and
 * taken out of the error list before the remaining errors and warnings are collected. From these a
 * status of ERROR, WARNING or OK is derived, and the messages are appended to the shared error and
 * warning lists.
 */
package com.evtavan.xtrip.server.gds.sabre.profiles;

import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.synchronization.sabreprofiles.SabreProfilesSynchronizationRequest;
import com.zendanix.eps.schemas.AssociatedFiltersType;
import com.zendanix.eps.schemas.ErrorMessageType;
import com.zendanix.eps.schemas.ProfileAssociationType;
import com.zendanix.eps.schemas.SabreOTAProfileReadRS;
import com.zendanix.eps.schemas.YesNoType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SabreOTAProfileReadRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreOTAProfileReadRS response = (SabreOTAProfileReadRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // Both shared lists are mandatory, so an earlier step must have put them in the context.
        // This response's messages are collected in the local lists first and appended to the
        // shared lists only at the end, after the status is derived.
        List<Message> errors = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_ERRORS);
        List<Message> warnings = (List<Message>) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_WARNINGS);
        List<Message> localErrors = new ArrayList<Message>();
        List<Message> localWarnings = new ArrayList<Message>();

        // The two lists are not deduplicated, so an ID found under more than one holder appears
        // more than once.
        List<MiscUtil.Pair<String, String>> filtersExisted = new ArrayList<MiscUtil.Pair<String, String>>();
        List<String> filtersIDForDelete = new ArrayList<String>();

        // With no profile in the response, none of the profile, time or template keys are written.
        // Empty filter lists are still stored further down.
        if(response.getChoice() != null && response.getChoice().getProfile() != null) {
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_CREATE_DATE_TIME, response.getChoice().getProfile().getCreateDateTime());
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_UPDATE_DATE_TIME, response.getChoice().getProfile().getUpdateDateTime());
            ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_READ_PROFILE, response.getChoice().getProfile());

            if (response.getChoice().getProfile().getChoice().getTravelAgency() != null &&
                    response.getChoice().getProfile().getChoice().getTravelAgency().getAssociatedFilterList() != null) {
                for(AssociatedFiltersType aft : response.getChoice().getProfile().getChoice().getTravelAgency().getAssociatedFilterList()) {
                    filtersExisted.add(new MiscUtil.Pair<String, String>(aft.getFilterID(), aft.getFilterName()));
                    filtersIDForDelete.add(aft.getFilterID());
                }
            }

            if (response.getChoice().getProfile().getChoice().getCorporation() != null &&
                    response.getChoice().getProfile().getChoice().getCorporation().getAssociatedFilterList() != null) {
                for(AssociatedFiltersType aft : response.getChoice().getProfile().getChoice().getCorporation().getAssociatedFilterList()) {
                    filtersExisted.add(new MiscUtil.Pair<String, String>(aft.getFilterID(), aft.getFilterName()));
                    filtersIDForDelete.add(aft.getFilterID());
                }
            }

            // Traveler filters whose template-inherit indicator is Y go into filtersExisted but
            // not into the delete list, and a null indicator counts as not inherited. For example,
            // traveler filters A marked Y and B marked N give existed [A, B] and delete [B].
            if (response.getChoice().getProfile().getChoice().getTraveler() != null &&
                    response.getChoice().getProfile().getChoice().getTraveler().getTPAExtensions() != null &&
                    response.getChoice().getProfile().getChoice().getTraveler().getTPAExtensions().getAssociatedFilterList() != null) {
                for(AssociatedFiltersType aft : response.getChoice().getProfile().getChoice().getTraveler().getTPAExtensions().getAssociatedFilterList()) {
                    // filters inherited from the template are not deleted
                    filtersExisted.add(new MiscUtil.Pair<String, String>(aft.getFilterID(), aft.getFilterName()));
                    if(!YesNoType.Y.equals(aft.getTemplateInheritInd()))
                        filtersIDForDelete.add(aft.getFilterID());
                }
            }
            // Template ID and domain ID are written only when the profile has an association;
            // otherwise those keys keep whatever value they had.
            if(response.getChoice().getProfile().getAssociation() != null) {
                ProfileAssociationType template = response.getChoice().getProfile().getAssociation();
                ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TEMPLATE_ID, template.getAssociationID());
                ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_TEMPLATE_PCC, template.getDomainID());
            }
        }

        // Records whether a "567" error was found. That error marks the profile as deleted and
        // forces the status to ERROR even after it is removed from the list.
        boolean dlStatusFound = false;
        if(response.getResponseMessage().getErrors() != null &&
                response.getResponseMessage().getErrors().getErrorMessageList() != null) {
            Iterator<ErrorMessageType> iter = response.getResponseMessage().getErrors().getErrorMessageList().iterator();
            while(iter.hasNext()) {
                ErrorMessageType emt = iter.next();
                if("567".equals(emt.getErrorCode())) {
                    ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_DELETED_PROFILE_FOUND, Boolean.TRUE);
                    dlStatusFound = true;
                    // The entry is removed before getMessagesFromResponse runs, which keeps it out
                    // of localErrors. The loop stops at the first match, so a second "567" entry
                    // would stay in the list and be collected as an ordinary error.
                    iter.remove();
                    break;
                }
            }
            // FALSE is written only when an error list exists. When the response has no errors
            // element, the deleted-profile key is left untouched.
            if(!dlStatusFound) {
                ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_DELETED_PROFILE_FOUND, Boolean.FALSE);
            }
        }
        SabreProfileServicesUtil.getMessagesFromResponse(response.getResponseMessage(), localErrors, localWarnings,
                SabreProfileServicesUtil.getSabreProfilesAssociatedProfileInfo((SabreProfilesSynchronizationRequest) ctx.getObject(IBusGdsSabreContextKeys.PROFILE_SYNC_REQUEST)));
        // ERROR wins over WARNING. For example, no local errors, no "567" and two warnings give
        // WARNING, while a "567" with no other messages gives ERROR.
        ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_RESPONSE_STATUS,
                (localErrors.size() > 0 || dlStatusFound)? "ERROR" : (localWarnings.size() > 0 ? "WARNING" : "OK"));

        ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_EXISTED, filtersExisted);
        ctx.putObject(IBusGdsSabreContextKeys.PROFILE_SYNC_FILTERS_FOR_DELETE, filtersIDForDelete);

        errors.addAll(localErrors);
        warnings.addAll(localWarnings);
    }
}
