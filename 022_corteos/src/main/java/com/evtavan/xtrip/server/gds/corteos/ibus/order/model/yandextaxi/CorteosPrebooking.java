/*
 * Reads a prebooking block made of one nested details object and a list of person models. Each is
 * built through CorteosModelHelper.readObject, which is given a constructor and the matching
 * fromXML.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosPrebooking {

	private CorteosPrebookingOtherDetails prebookingOtherDetails;
	private final List<CorteosPrebookingPersonModel> persons = new ArrayList<>();


	public CorteosPrebookingOtherDetails getPrebookingOtherDetails() {
		return prebookingOtherDetails;
	}

	public List<CorteosPrebookingPersonModel> getPersons() {
		return persons;
	}

	void fromXML(Element elm) throws Exception {
		prebookingOtherDetails = CorteosModelHelper.readObject(elm, "PrebookingOtherDetails",
				CorteosPrebookingOtherDetails::new, CorteosPrebookingOtherDetails::fromXML);
		// The list is final and owned by this object, so it is cleared rather than replaced. A
		// second call starts from an empty list instead of appending to the earlier persons.
		persons.clear();
		for (Element element : XmlUtil.getElements(elm, "Persons/PrebookingPersonModel")) {
			CorteosPrebookingPersonModel personModel = CorteosModelHelper.readObject(element, ".",
					CorteosPrebookingPersonModel::new, CorteosPrebookingPersonModel::fromXML);
			// Null results from readObject are skipped, so the list never holds null entries.
			if (personModel != null)
				persons.add(personModel);
		}
	}
}
