/*
 * Builds one index row for each place of sales of a person, so a person with three sales points
 * yields three rows. The rows share the person's code, login, name, restricted flag, employer
 * names and GDS references. They differ only in sales point and opened and closed values. Employer
 * names are resolved through EntityStorage, and GDS references are flattened to text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableName;
import com.evtavan.xtrip.common.l10n.model.PersonalLocalizableNameUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.GdsReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.profile.PlaceOfSales;
import com.evtavan.xtrip.common.model.profile.PlaceOfSalesIndex;
import com.evtavan.xtrip.common.model.profile.PlaceOfSalesIndexData;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class PlaceOfSalesIndexHandler implements IndexHandler<Person, PlaceOfSalesIndex> {

	@Override
	public Class<? extends BaseIndexData<Person, PlaceOfSalesIndex>> getDataClass() {
		return PlaceOfSalesIndexData.class;
	}

	@Override
	public Class<PlaceOfSalesIndex> getIndexClass() {
		return PlaceOfSalesIndex.class;
	}

	@Override
	public Class<Person> getEntityType() {
		return Person.class;
	}

	@Override
	public void create(EntityContainer<Person> eCont, Collection<BaseIndexData<Person, PlaceOfSalesIndex>> data) {
		Person p = eCont.getEntity();
		for (PlaceOfSales pos : p.getSalesPoints()) {
			PlaceOfSalesIndexData imd = new PlaceOfSalesIndexData();
			// The sales point is stored only when its type's name equals the SalesPoint class
			// name; for any other type that field stays unset, while the opened and closed values
			// are still copied.
			if (pos.getSalesPoint().getType().getName().equals(SalesPoint.class.getName()))
				imd.setSalesPoint(pos.getSalesPoint());
			imd.setOpened(pos.getOpened());
			imd.setClosed(pos.getClosed());
			imd.setCode(p.getCode());
			imd.setLogin(p.getLoginName());
			imd.setRestricted(ProfileHelper.isRestricted(eCont));
			imd.setName(PersonalLocalizableNameUtil.buildFullName((PersonalLocalizableName) eCont.getEntity(), LocaleHelper.getCurrentLocale(), false));
			List<String> employments = new ArrayList<>();
			for (PersonEmployment em : eCont.getEntity().getEmployments()) {
				if (em.getOrganization() != null) {
					EntityContainer<Organization> org=null;
					// Any exception from either storage call is swallowed, so a failed resolve
					// leaves org null and the row falls back to the reference's caption instead of
					// the organization's name.
					try {
						EntityStorage.get().actualize(em.getOrganization());
					} catch (Exception e) {}
					try {
						org=EntityStorage.get().resolve(em.getOrganization());
					} catch (Exception e) {}
					if(org!=null) {
						Organization o=org.getEntity();
						Locale currLocale=LocaleHelper.getCurrentLocale();
						// The short name in the current locale is preferred, and a blank one falls
						// back to the full name. For example, an organization with no short name
						// and the full name "North Office" adds "North Office".
						String nameShort=L10nStringHelper.getValue(o.getShortName(), currLocale, false);
						if(TextUtil.isBlank(nameShort)) {
							nameShort=L10nStringHelper.getValue(o.getFullName(), currLocale, false);
						}
						employments.add(nameShort);
					}else {
						employments.add(em.getOrganization().getCaption());
					}
				}
			}
			imd.setEmployments(employments);
			List<String> gdsReferences = new ArrayList<>();
			for (GdsReference ref : eCont.getEntity().getGdsReferences()) {
				GdsName gds = ref.getGdsName();
				String reference = ref.getReference();
				// A reference with no GDS name or a blank reference string is skipped; any other
				// is joined as the enum name, a colon and the reference, so constant NAME with
				// reference ABC123 becomes "NAME:ABC123".
				if (gds != null && !TextUtil.isBlank(reference)) {
					gdsReferences.add(gds.name() + ":" + reference);
				}
			}
			imd.setGdsReferences(gdsReferences);
			data.add(imd);
		}
	}

}
