/*
 * Reads rules from uploaded content, either TCH Excel, TCH XML or a native ZIP, and merges them
 * into the caller's existing rule set. The existing set is changed in place and then returned.
 * SUBSTITUTE replaces all old rules. MERGE_MANUAL pairs each old rule with the first imported rule
 * it coincides with and keeps or drops rules according to the configured conflict action.
 * MERGE_TCH hands off to the TCH merge helper. Progress moves from 0 to 10 after reading and to
 * 100 at the end, and all messages are sent together.
 */
package com.evtavan.xtrip.server.fx.async.entityactions.contract;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.RulesImportProperties;
import com.evtavan.xtrip.common.fx.rpc.RulesImportProperties.Coincidence;
import com.evtavan.xtrip.common.fx.rpc.RulesImportProperties.ConflictAction;
import com.evtavan.xtrip.common.fx.rpc.RulesImportProperties.UserAction;
import com.evtavan.xtrip.common.model.rules.standard.TchXmlCommissionsImportHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ContractRulesImportAsyncTask
        implements AsyncTask<RulesImportProperties, RuleSet> {

    @Override
    public RuleSet execute(RulesImportProperties parameters, TaskExecutionCallback callback) throws Exception {
        if (Thread.interrupted()) {
            callback.addMessages(new Message[]{Messages.getNotificationRuleImportInterrupted()});
            throw new InterruptedException();
        }
        List<Message> messages = new ArrayList<Message>();
        RuleSet oldRules = parameters.getRuleSet();
        RuleSet newRules = null;
        callback.setProgress((byte) 0, Messages.getReadingRulesFromFile());
        switch (parameters.getFileType()) {
            case TCH_EXCEL:
                newRules = ContractRulesImportHelper.importTchExcelRules(parameters.getContent(), messages);
                break;
            case TCH_XML:
                newRules = ContractRulesImportHelper.importTchXMLRules(parameters.getContent(), parameters.getFilename(), messages);
                break;
            case XTRIP:
                newRules = ContractRulesImportHelper.importXtripZipRules(parameters.getContent(), messages);
                break;
            default:
                break;
        }
        // An unknown file type leaves newRules null. Then, as with an empty file, the old rules
        // come back untouched with a warning.
        if (newRules == null || newRules.getRules().size() == 0) {
            messages.add(Messages.getWarningNoRules());
            callback.addMessages(messages);
            callback.setProgress((byte) 100, Messages.getRulesImported());
            return oldRules;
        }
        callback.setProgress((byte) 10, Messages.getRulesReaded());
        if (parameters.getImportType() != RulesImportProperties.ImportType.MERGE_TCH) {
            ContractRulesImportHelper.replaceOldRules(newRules.getRules());
            if (parameters.getImportType() == RulesImportProperties.ImportType.SUBSTITUTE) {
                oldRules.getRules().clear();
                oldRules.getRules().addAll(newRules.getRules());
                messages.add(Messages.getNotificationImportCompleted(Integer.toString(newRules.getRules().size())));
            } else if (parameters.getImportType() == RulesImportProperties.ImportType.MERGE_MANUAL) {
                if (parameters.getConflictAction() != RulesImportProperties.ConflictAction.ASK) {
                    // Imported rules that share a UID with an old rule get new UIDs first, so a
                    // rule kept from each side does not carry the same identifier.
                    regenerateNewUids(newRules.getRules(), oldRules.getRules());
                    LinkedList<RuleSettings> result = new LinkedList<RuleSettings>();
                    int deletedRulesCount = 0;
                    int appendedRulesCount = 0;
                    // Caches the action chosen for each kind of coincidence. Later conflicts reuse
                    // the cached action when any of their coincidences is already a key.
                    Map<Coincidence, UserAction> actions = new HashMap<RulesImportProperties.Coincidence, UserAction>();
                    // The result starts as all imported rules, and appendedRulesCount starts at
                    // their number. Old rules are added after them as the loop decides.
                    result.addAll(newRules.getRules());
                    appendedRulesCount = newRules.getRules().size();
                    B:
                    for (RuleSettings rsOld : oldRules.getRules()) {
                        RuleSettings ruleToSubstitute = null;
                        UserAction action = null;
                        boolean found = false;
                        int count = newRules.getRules().size();
                        // Only the first imported rule that coincides with rsOld counts as its
                        // match. The break below stops the search there.
                        for (RuleSettings rsImp : newRules.getRules()) {
                            --count;
                            List<Coincidence> compareRules = RulesComparator.compareRules(rsOld, rsImp);
                            if (compareRules.isEmpty())
                                continue;
                            Coincidence coincidence = compareRules.get(0);
                            for (Coincidence coinc : compareRules) {
                                action = actions.get(coinc);
                                if (action != null)
                                    break;
                            }
                            if (action == null) {
                                action = getUserAction(parameters.getConflictAction());
                                // The action is stored only under the first coincidence found,
                                // even when the rules coincide in several ways.
                                actions.put(coincidence, action);
                            }
                            found = true;
                            if (action != null) {
                                switch (action) {
                                    case SAVE_OLD_IGNORE_NEW:
                                        ruleToSubstitute = rsImp;
                                        break;
                                    default:
                                }
                            }
                            break;
                        }
                        // An old rule that matches no imported rule is kept and placed after
                        // everything already in the result.
                        if (!found) {
                            result.addLast(rsOld);
                            continue B;
                        }
                        if (action == null)
                            action = UserAction.IMPORT_NEW_SAVE_OLD;
                        // Example: imported [A, B] and old [X, Y], where X coincides with A and
                        // the action is SKIP. X is appended and A removed, giving [B, X]. Y has no
                        // match, so the result becomes [B, X, Y], with 1 appended and 0 deleted.
                        switch (action) {
                            case SAVE_OLD_IGNORE_NEW:
                                result.addLast(rsOld);
                                result.remove(ruleToSubstitute);
                                appendedRulesCount--;
                                break;
                            case IMPORT_NEW_DELETE_OLD:
                                // With IMPORT_NEW_DELETE_OLD the old rule is just left out of the
                                // result, and the imported rule stays where it is.
                                deletedRulesCount++;
                                break;
                            case IMPORT_NEW_SAVE_OLD:
                                result.addLast(rsOld);
                                break;
                        }
                    }
                    // The result replaces the contents of the caller's list instead of the list
                    // object itself, so the RuleSet that is returned is the same one that was
                    // passed in.
                    oldRules.getRules().clear();
                    oldRules.getRules().addAll(result);
                    messages.add(Messages.getNotificationImportCompletedRules(Integer.toString(newRules.getRules().size()),
                            Integer.toString(deletedRulesCount), Integer.toString(appendedRulesCount)));
                }
            }
        } else if (parameters.getImportType() == RulesImportProperties.ImportType.MERGE_TCH) {
            boolean updated = TchXmlCommissionsImportHelper.mergeRules(newRules, oldRules, newRules.getModified(), messages);
            if (updated)
                messages.add(Messages.getNotificationImportTKPRules());
        }
        callback.addMessages(messages);
        callback.setProgress((byte) 100, Messages.getRulesImported());
        return oldRules;
    }

    /**
     * Maps ADD to keeping both rules, SUBSTITUTE to keeping the imported one, and SKIP to keeping
     * the old one. Any other value, ASK included, falls back to keeping the imported rule.
     */
    private UserAction getUserAction(ConflictAction action) {
        if (action == ConflictAction.ADD)
            return UserAction.IMPORT_NEW_SAVE_OLD;
        else if (action == ConflictAction.SUBSTITUTE)
            return UserAction.IMPORT_NEW_DELETE_OLD;
        else if (action == ConflictAction.SKIP)
            return UserAction.SAVE_OLD_IGNORE_NEW;
        else
            return UserAction.IMPORT_NEW_DELETE_OLD;
    }


    /**
     * Uses a nested scan, so cost grows with the product of the two list sizes. An old rule with a
     * null UID never causes a new UID to be assigned.
     */
    private static void regenerateNewUids(List<RuleSettings> newRules, List<RuleSettings> oldRules) {
        for (RuleSettings newRs : newRules) {
            for (RuleSettings oldRs : oldRules) {
                if (oldRs.getUid()!=null && oldRs.getUid().equals(newRs.getUid())) {
                        newRs.setUid(UUIDGenerator.generate(false).toString());
                        break;
                    }
                }
            }
        }
    }
