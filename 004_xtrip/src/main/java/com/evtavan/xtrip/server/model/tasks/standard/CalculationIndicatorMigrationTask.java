/*
 * Adds a calculation-indicator rule to tripartite contracts that have a calculation indicator but
 * no such rule yet. doJob walks the references of all tripartite contracts and resolves each one.
 * It scans the rule set for a result with one of the three calculation-indicator actions and a
 * non-null value. If there is none, it appends a rule whose action and target depend on the
 * contract type and whose value is the indicator, then saves. Stop requests are checked before the
 * search and before each contract, and errors are reported per contract.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.profile.TripartiteContractType;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions;
import com.evtavan.xtrip.common.model.rules.tripartite.CarTripartiteContractActions;
import com.evtavan.xtrip.common.model.rules.tripartite.HotelTripartiteContractActions;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.List;

import org.w3c.dom.Element;

public class CalculationIndicatorMigrationTask extends BaseLongRunningTask<Serializable> {

	@Override
	public void configure(Serializable configuration) throws Exception {
	}

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.CalculationIndicatorMigrationTask_updateContracts);
	}

	@Override
	public void toXML(Element elm) throws Exception {
	}

	@Override
	public void fromXML(Element elm) throws Exception {
	}

	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		// The stop request is checked once before the search and again before each contract.
		if(isToBeStopped()) {
			log .debug("task is interupted");
			return;
		}
		// The double raw cast re-types the returned list as contract references without copying
		// it. An empty SearchQuery returns every contract.
		for (EntityReference<TripartiteContract> ctrRef : (List<EntityReference<TripartiteContract>>) (List) StorageHelper.getEntityReferences(new SearchQuery(), TripartiteContractIndex.class)) {
			if(isToBeStopped()) {
				log .debug("task is interupted");
				return;
			}
			log.debug("updating tripartite contract "+ctrRef);
			try {
				EntityContainer<TripartiteContract> ctr = EntityStorage.get().resolve(ctrRef);
				boolean alreadyHasARule = false;
				for (RuleSettings rs : ctr.getEntity().getRuleSet().getRules()) {
					for(RuleResult rr:rs.getResults()) {
						// Results without a value are ignored, so a rule that has the action but
						// no value does not count as present.
						if(rr.getValue() == null)
							continue;
						if(AviaTripartiteContractActions.AVIA_CALCULATION_INDICATOR.equals(rr.getAction())) {
							alreadyHasARule = true;
							// The break leaves only the inner loop. The outer loop keeps scanning,
							// but the flag stays true.
							break;
						}
						if(HotelTripartiteContractActions.HOTEL_CALCULATION_INDICATOR.equals(rr.getAction())) {
							alreadyHasARule = true;
							break;
						}
						if(CarTripartiteContractActions.CAR_CALCULATION_INDICATOR.equals(rr.getAction())) {
							alreadyHasARule = true;
							break;
						}
					}
				}
				// For example, a HOTEL contract with an indicator and no valued hotel indicator
				// result gets one new rule. That rule targets HOTELS_FOREIGN with the action
				// HOTEL_CALCULATION_INDICATOR.
				if(!alreadyHasARule && ctr.getEntity().getCalculationIndicator()!=null) {
					RuleSettings rs = new RuleSettings();
					RuleResult rr = new RuleResult();
					if(ctr.getEntity().getType() == TripartiteContractType.AVIA) {
						rr.setAction(AviaTripartiteContractActions.AVIA_CALCULATION_INDICATOR);
						rs.setTarget(Targets.PRODUCT_COMMISSION); 
					} else if(ctr.getEntity().getType() == TripartiteContractType.HOTEL) {
						rr.setAction(HotelTripartiteContractActions.HOTEL_CALCULATION_INDICATOR);
						rs.setTarget(Targets.HOTELS_FOREIGN); 
					} else if(ctr.getEntity().getType() == TripartiteContractType.CAR) {
						rr.setAction(CarTripartiteContractActions.CAR_CALCULATION_INDICATOR);
						rs.setTarget(Targets.CAR); 
					}
					rr.setValue(ctr.getEntity().getCalculationIndicator());
					rs.getResults().add(rr);
					ctr.getEntity().getRuleSet().getRules().add(rs);
					// The saved version is tagged as server-made and names this task in its notes.
					ctr.getVersionInfo().setDataSource("server-task");
					ctr.getVersionInfo().setVersionNotes("modified by task " + MiscUtil.getSimpleClassName(getClass()));
					EntityStorage.get().save(ctr, true);
				}
				// Reported for each contract handled without error, including contracts left
				// unchanged.
				callback.addEvent(null,SystemHelper.createMessage(MessageType.MESSAGE,Messages.ContractMigrationTask_processedContract,ctrRef));
			} catch(Throwable e) {
				// A failing contract is logged and reported, and the loop continues with the next
				// reference.
				log.error("unable to update contract "+ctrRef, e);
				callback.addEvent(null,SystemHelper.createMessage(MessageType.ERROR,Messages.ContractMigrationTask_errorProcessingContract,e,ctrRef));
			}
		}
		callback.taskFinished();
		
	}
}
