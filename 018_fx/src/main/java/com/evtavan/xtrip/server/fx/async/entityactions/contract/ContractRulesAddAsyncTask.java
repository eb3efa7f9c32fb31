/*
 * Adds one rule to the rule set of each referenced contract entity and saves each entity. The rule
 * goes either at the front or at the end of its set. Entities are resolved from the shared entity
 * storage one at a time, and each is saved before the next one is resolved. Invalid input or an
 * unresolved reference stops the task with a message. The interrupt flag is checked between steps.
 */
package com.evtavan.xtrip.server.fx.async.entityactions.contract;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.RulesAddProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;

public class ContractRulesAddAsyncTask implements AsyncTask<RulesAddProperties<? extends BaseRulesContainer>, Void> {
    @Override
    public Void execute(RulesAddProperties<? extends BaseRulesContainer> parameters, TaskExecutionCallback callback) throws Exception {
        throwIfInterrupted();
        // Without references or rule settings there is nothing to add, so the task reports an
        // error and returns before it touches storage.
        if (parameters.getReferenceList() == null || parameters.getReferenceList().isEmpty()||parameters.getRuleSettings()==null) {
            callback.addMessages(new Message[]{Messages.getExceptionAddRule()});
            return null;
        }
        throwIfInterrupted();
        EntityStorage storage = EntityStorage.get();
        for (EntityReference<? extends BaseRulesContainer> ref : parameters.getReferenceList()){
            throwIfInterrupted();
            // If a reference cannot be resolved, the task stops. Entities earlier in the list have
            // already been saved and keep the new rule.
            EntityContainer<? extends BaseRulesContainer>ec = storage.resolve(ref);
            if (null == ec) {
                callback.addMessages(new Message[]{Messages.getExceptionNotLoaded(ref.getCaption())});
                return null;
            }
            RuleSet ruleSet = ec.getEntity().getRuleSet();
            RuleSettings ruleSettings = parameters.getRuleSettings();
            // An entity with no rule set gets an empty one attached, so the insert below always
            // has a list to work on.
            if (ruleSet == null) {
                ruleSet = new RuleSet();
                ec.getEntity().setRuleSet(ruleSet);
            }
            // The same RuleSettings instance is inserted into every entity's list. Index 0 puts it
            // ahead of the existing rules.
            if (parameters.isAddOnTop())
                ruleSet.getRules().add(0, ruleSettings);
            else
                ruleSet.getRules().add(ruleSettings);
            ec.getVersionInfo().setDataSource("fx-contrat-rules-add-task");
            ec.getVersionInfo().setVersionNotes(ModelContract.class.isAssignableFrom(ec.getEntityType()) ? "add rule for model contract" : "add rule for contract");
            storage.save(ec, true);
        }
        // Any failure returns early, so reaching this line means every reference was updated and
        // the list size is the number of entities saved.
        callback.addMessages(new Message[]{Messages.getNotificationNumberOfRuleContainers(Integer.valueOf(parameters.getReferenceList().size()))});
        return null;
    }
    /**
     * isInterrupted leaves the thread's interrupt flag set, unlike Thread.interrupted used by the
     * sibling tasks.
     */
    private static void throwIfInterrupted() throws InterruptedException {
        if (Thread.currentThread().isInterrupted())
            throw new InterruptedException();
    }
}
