/*
 * Visits every contract and aligns each TCH route restriction's condition with its
 * TchRouteRestrictions value. The condition becomes the segment condition when isAppliedToSegment
 * is true and the all-routes condition otherwise. Affected contracts are saved with a data source
 * and version note and reported. Contracts without a rule set are reported and skipped, and an
 * error on one contract is logged and reported without stopping the loop. The task keeps no state
 * and its XML methods are empty, so a restored run processes every contract again.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.TchRouteRestrictions;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.List;

import org.w3c.dom.Element;

@SuppressWarnings("serial")
public class TCHCommissionsUpdateTask extends BaseLongRunningTask<Serializable>{

	@Override
	public L10nMessage getDescription() {
		return L10nResourcesManager.createL10nMessage(Messages.TCHCommissionsUpdateTask_updataTKP);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
	}

	@Override
	public void toXML(Element elm) throws Exception {
	}

	@Override
	public void configure(Serializable value) throws Exception {
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
		// Lets a stop request end the task before the contract list is fetched.
		if(isToBeStopped()) {
			log.debug("task is interupted");
			return;
		}
		// A query with no criteria is used, and the reference list is cast through a raw List to
		// the contract reference type.
		for(EntityReference<Contract> ctrRef:(List<EntityReference<Contract>>) (List) StorageHelper.getEntityReferences(new SearchQuery(), ContractIndex.class)) {
			if(isToBeStopped()) {
				log.debug("task is interupted");
				return;
			}
			log.debug("updating contract "+ctrRef);
			try {
				// A reference that fails to resolve throws here and is reported by the catch.
				EntityContainer<Contract> ctr=EntityStorage.get().resolve(ctrRef);
				RuleSet ruleSet=ctr.getEntity().getRuleSet();
				if(ruleSet==null){
					callback.addEvent(null,SystemHelper.createMessage(MessageType.MESSAGE, Messages.TCHCommissionsUpdateTask_onContractNoRule, ctrRef));
					continue;
				}
				boolean changed=false;
				// align the TCH route condition with the restriction's segment flag
				for(RuleSettings settings:ruleSet.getRules()){
					for(RuleRestriction restriction:settings.getRestrictions()){
						// Only restrictions on the TCH route property whose value is a
						// TchRouteRestrictions are touched.
						if(restriction.getProperty()!=null&&Properties.TCH_ROUTE.getId().equals(restriction.getProperty().getId())&&restriction.getValue() instanceof TchRouteRestrictions){
							TchRouteRestrictions routeRestr=(TchRouteRestrictions) restriction.getValue();
							// The condition is replaced when it is missing or when its segment
							// form disagrees with the value. Example: with isAppliedToSegment true
							// and TCH_ROUTE_ALL set, equals gives false, false != true, and
							// TCH_ROUTE_SEGMENT is set.
							if(restriction.getCondition()==null||Conditions.TCH_ROUTE_SEGMENT.getId().equals(restriction.getCondition().getId())!=routeRestr.isAppliedToSegment())
								restriction.setCondition(routeRestr.isAppliedToSegment()?Conditions.TCH_ROUTE_SEGMENT:Conditions.TCH_ROUTE_ALL);
							// Set for each matching restriction, whether or not its condition was
							// replaced. Any contract with such a restriction is therefore saved.
							changed=true;
						}
					}
				}
				if(changed){
					ctr.getVersionInfo().setDataSource("server-task");
					// The note names this task's class so the saved version can be traced to it.
					ctr.getVersionInfo().setVersionNotes("modified by task "+MiscUtil.getSimpleClassName(getClass()));
					EntityStorage.get().save(ctr, true);
					callback.addEvent(null,SystemHelper.createMessage(MessageType.MESSAGE,Messages.TCHCommissionsUpdateTask_processedContract, ctrRef));
				}
			} catch (Throwable e) {
				log.error("unable to update contract "+ctrRef, e);
				callback.addEvent(null,SystemHelper.createMessage(MessageType.ERROR, Messages.TCHCommissionsUpdateTask_errorProcessingContract,e, ctrRef));
			}
		}
		// Reached only when every contract has been visited without a stop request.
		callback.taskFinished();
	}

	@Override
	public boolean isIndefinite() {
		return true;
	}

}
