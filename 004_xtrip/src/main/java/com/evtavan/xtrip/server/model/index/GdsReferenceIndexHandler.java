/*
 * Produces one index record for each GDS reference held by a person. For each reference, create
 * copies the reference fields and works out a subagency. The subagency comes from the reference's
 * sales point or, when there is none, from the first employment current today. It then adds
 * person-wide data: first communication, code, login, localized full name, first address,
 * preferred locale, employer and parent organization uids, and the restricted flag. For SABRE and
 * GABRIEL references with a sales point, it also collects that sales point's PCC codes for the
 * same GDS. Exceptions from the sales point and parent-organization lookups are logged and do not
 * stop indexing.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableNameUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.GdsReference;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndexData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonCommunication;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GdsReferenceIndexHandler implements IndexHandler<Person,GdsReferenceIndex> {

    private static final Logger log = LoggerFactory.getLogger(GdsReferenceIndexHandler.class);

    @Override
	public Class<? extends BaseIndexData<Person, GdsReferenceIndex>> getDataClass() {
		return GdsReferenceIndexData.class;
	}

	@Override
	public Class<GdsReferenceIndex> getIndexClass() {
		return GdsReferenceIndex.class;
	}

	@Override
	public Class<Person> getEntityType() {
		return Person.class;
	}

	@Override
	public void create(EntityContainer<Person> etc, Collection<BaseIndexData<Person, GdsReferenceIndex>> indexes) {
		EntityReference<Person> personReference = etc.toReference();
		Person person = etc.getEntity();

		// A person without GDS references gets no records. The person-wide values below are
		// recomputed for every reference, so each record is complete on its own.
		for (GdsReference ref : person.getGdsReferences()) {
            GdsReferenceIndexData data = new GdsReferenceIndexData();
			data.setAgency(ref.getAgency());
			data.setClosed(ref.getClosed());
			data.setGdsName(ref.getGdsName());
			data.setOpened(ref.getOpened());
			data.setReference(ref.getReference());
            data.setAgencyCode(ref.getAgencyCode());

            EntityReference<SalesPoint> salesPoint = ref.getSalesPoint();
            data.setSalesPoint(salesPoint);
            EntityReference<Organization> subagency = null;

            // An employment is current when its opening date is null or not after the cleared
            // current date, and its closing date is null or not before it. For example, opened
            // yesterday and never closed matches. The first current employment in list order wins.
            // With none, subagency stays null.
            if(salesPoint == null) {
            	Date currentDate = MiscUtil.clearTime(new Date());
            	for(PersonEmployment personEmployment: person.getEmployments()) {
            		if(personEmployment.getOpened() != null && personEmployment.getOpened().compareTo(currentDate) > 0) {
            			continue;
            		}
            		if(personEmployment.getClosed() != null && personEmployment.getClosed().compareTo(currentDate) < 0) {
        				continue;
        			}
            		subagency = personEmployment.getOrganization();
            		break;
            	}
            } else {
	            // With a sales point, the subagency is that sales point's agency. If resolving
	            // returns null or throws, subagency stays null and employments are not consulted.
	            try {
	                EntityContainer<SalesPoint> spc = EntityStorage.get().resolve(salesPoint);
	                if (spc!=null){
	                    subagency=spc.getEntity().getAgency();
	                }
	            } catch (Exception e){
	                LoggerFactory.getLogger(getClass()).error(String.format("Unable to load index for sales point %s",salesPoint),e);
	            }
			}

			// Only the first communication's sense is indexed, and it is null when the person has
			// none.
			String communication = person.getCommunications().isEmpty() ? null : person.getCommunications().get(0).getSense();
        	data.setCommunications(communication);

            data.setSubagency(subagency);
			data.setCode(person.getCode());

			data.setLoginName(person.getLoginName());

			// The name and address are built in the current locale at indexing time, so the index
			// holds one locale's text.
			String fullName = PersonalLocalizableNameUtil.buildFullName(person, true,
					LocaleHelper.getCurrentLocale(), false);
			data.setName(fullName);

			String address = person.getAddresses().isEmpty() ? null : ProfileHelper.buildFullAddress(
					(Address) person.getAddresses().get(0), LocaleHelper.getCurrentLocale(), false);
			data.setAddresses(address);
			
			data.setPreferredLocale(person.getPreferredLocale());
			
            List<String> pccList = new ArrayList<>();
            // PCC codes are gathered only for SABRE or GABRIEL references that have a sales point.
            // Otherwise the list stays empty but is still set.
            if ((GdsName.SABRE.equals(ref.getGdsName())||GdsName.GABRIEL.equals(ref.getGdsName())) && ref.getSalesPoint()!=null){
                try {
                    EntityContainer<SalesPoint> point= EntityStorage.get().resolve(ref.getSalesPoint());
                    for (Pcc pcc:point.getEntity().getPccs()){
                        // Only PCCs of the same GDS as this reference are kept, so a sales point
                        // holding codes for both systems splits them between references.
                        if (pcc.getGdsName().equals(ref.getGdsName())){
                            pccList.add(pcc.getCode());
                        }
                    }

                }catch (Exception ex){
                    log.warn("Cannot retrieve SalesPoint from cache",ex);
                }
            }
            data.setPccValues(pccList);
            
        	List<String> employmentsUids = new ArrayList<>();
        	// Organization uids are deduplicated while keeping employment order, and employments
        	// without an organization are skipped.
        	for (PersonEmployment placeOfEmployment : person.getEmployments()) {
        		if (placeOfEmployment.getOrganization() != null && !employmentsUids.contains(placeOfEmployment.getOrganization().getUid())) {
        			employmentsUids.add(placeOfEmployment.getOrganization().getUid());
        		}
        	}
        	data.setEmploymentsUids(employmentsUids);
            List<String> parentOrganizationUids = new ArrayList<>();
            try {
                // The person's organizations as of now are looked up first, then their parents. If
                // either step throws, the list stays empty and the error is logged.
                Collection<EntityReference<Organization>> parentOrganizations = ProfileHelper.getOrganizationParents(ProfileHelper.getPersonOrganizations(Collections.singletonList(personReference), null, new Date()));
                for (EntityReference<Organization> parentOrganization : parentOrganizations) {
                    parentOrganizationUids.add(parentOrganization.getUid());
                }
            }catch (Exception e){
                log.error("failed retrieving parent organizations", e);
            }
            data.setParentOrganizationUids(parentOrganizationUids);
            data.setRestricted(ProfileHelper.isRestricted(etc));

            // The aggregated values differ from the stored fields. Remarks and notes are
            // aggregated but not stored, while code, login, agency code, employment and parent
            // uids and the restricted flag are stored but not aggregated.
            DataAggregator aggregator = new DataAggregator();
			aggregator.aggregate(ref.getAgency());
			aggregator.aggregate(ref.getClosed());
			aggregator.aggregate(ref.getOpened());
			aggregator.aggregate(ref.getGdsName());
			aggregator.aggregate(ref.getReference());
			aggregator.aggregate(ref.getRemarks());
			aggregator.aggregate(person.getPreferredLocale());
			aggregator.aggregate(address);
			aggregator.aggregate(communication);
			aggregator.aggregate(person.getNotes());
			aggregator.aggregate(salesPoint);
			aggregator.aggregate(subagency);
			aggregator.aggregate(fullName);
            aggregator.aggregate(pccList);

            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
	}
}
