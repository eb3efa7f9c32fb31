/*
 * Runs a Groovy script given in the task configuration, either as inline text or as an uploaded
 * file body. The configuration arrives through configure or fromXML and is written back by toXML.
 * doJob binds helper closures over the events callback and the task, plus the input file, then
 * evaluates the script inside an EntityStorageThreadContext whose default data source is
 * "groovy-task". A failing script is logged and reported as an ERROR event with progress set to
 * 100 instead of being thrown, and taskFinished is called afterwards.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.ExecuteGroovyScriptTaskConfiguration;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.codehaus.groovy.runtime.MethodClosure;
import org.w3c.dom.Element;

/**
 * groovy script executor
 *
 */
public class ExecuteGroovyScriptTask extends BaseLongRunningTask<ExecuteGroovyScriptTaskConfiguration> {

    /**
     * Holds the script text and the optional input file name and body; doJob reads it, so it must
     * be set first.
     */
    private ExecuteGroovyScriptTaskConfiguration config;

    /** 
     * multiple
     * @return false
     */
    @Override
    public boolean isSingleton() {
        return false;
    }

    @Override
    public void configure(ExecuteGroovyScriptTaskConfiguration configuration) throws Exception {
        this.config = configuration;
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("Обслуживание: выполнение скрипта");
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Written under the same "config" name that fromXML reads back.
        XHelper.writeObject(elm, "config", this.config);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        this.config = (ExecuteGroovyScriptTaskConfiguration) XHelper.readObject(elm, "config");
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {

        Binding binding = new Binding();
        GroovyShell shell = new GroovyShell(binding);
        
        // Each MethodClosure exposes doAction under a script variable, so a script call like
        // progress("half", 50) reaches ProgressClosure.doAction; Groovy picks the one- or
        // two-argument overload of warning and error by the arguments given.
        binding.setVariable("progress", new MethodClosure(new ProgressClosure(callback),"doAction"));
        binding.setVariable("message", new MethodClosure(new MessageClosure(callback),"doAction"));
        binding.setVariable("warning", new MethodClosure(new WarningClosure(callback),"doAction"));
        binding.setVariable("error", new MethodClosure(new ErrorClosure(callback),"doAction"));
        binding.setVariable("isToBeStopped", new MethodClosure(new CheckClosure(this),"doAction"));
        // Null unless both file name and body are configured, so scripts must check it before use.
        binding.setVariable("inputFile", InputFile.newInstance(this.config));

        EntityStorageThreadContext.execute(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                EntityStorageThreadContext.setDefaultDataSource("groovy-task");

                // A non-blank inline script wins; otherwise the file body is decoded as UTF-8.
                String script = TextUtil.nonBlank(ExecuteGroovyScriptTask.this.config.getScript())
                        ? ExecuteGroovyScriptTask.this.config.getScript()
                        : new String(ExecuteGroovyScriptTask.this.config.getInputFileBody(), StandardCharsets.UTF_8);

                // Catching Throwable keeps a script failure inside the task: the error becomes an
                // event and taskFinished below is still reached.
                try {
                    shell.evaluate(script);
                } catch (Throwable e) {
                    log.error("unable to execute script", e);
                    callback.updateProgress((byte) 100);
                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "не удалось выполнить скрипт", e));
                }

                return null;
            }
        });

        callback.taskFinished();
    }

    /**
     * Read-only pair of name and body handed to the script; getBody returns the stored array
     * itself.
     */
    public static class InputFile {

        private final String name;
        private final byte[] body;

        private InputFile(String name, byte[] body) {
            this.name = name;
            this.body = body;
        }

        public static InputFile newInstance(ExecuteGroovyScriptTaskConfiguration configuration) {
            Objects.requireNonNull(configuration, "no configuration");

            // Both name and body must be present; if either is missing the result is null.
            return (!Objects.isNull(configuration.getInputFileName()) && !Objects.isNull(configuration.getInputFileBody()))
                    ? new InputFile(configuration.getInputFileName(), configuration.getInputFileBody())
                    : null;
        }

        public String getName() {
            return name;
        }

        public byte[] getBody() {
            return body;
        }

    }

    //aux pretenders
    static class ProgressClosure {

        final LongRunningTask.EventsCallback callback;

        ProgressClosure(LongRunningTask.EventsCallback clb) {
            this.callback = clb;
        }

        /**
         * Progress is narrowed to a byte, so scripts pass percentages such as 0 to 100; the event
         * is tagged "progress" while the other helpers use no tag.
         */
        public void doAction(String msg, int progress) {
            callback.updateProgress((byte) progress);
            callback.addEvent("progress", SystemHelper.createMessage(MessageType.MESSAGE, msg));
        }
    }

    static class MessageClosure {

        final LongRunningTask.EventsCallback callback;

        MessageClosure(LongRunningTask.EventsCallback clb) {
            this.callback = clb;
        }

        public void doAction(String msg) {
            callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, msg));
        }
    }

    static class WarningClosure {

        final LongRunningTask.EventsCallback callback;

        WarningClosure(LongRunningTask.EventsCallback clb) {
            this.callback = clb;
        }

        public void doAction(String msg) {
            callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, msg));
        }

        public void doAction(String msg, Throwable e) {
            callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, msg, e));
        }

    }

    static class ErrorClosure {

        final LongRunningTask.EventsCallback callback;

        ErrorClosure(LongRunningTask.EventsCallback clb) {
            this.callback = clb;
        }

        public void doAction(String msg) {
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, msg));
        }

        public void doAction(String msg, Throwable e) {
            callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, msg, e));
        }

    }

    static class CheckClosure {

        final ExecuteGroovyScriptTask task;

        CheckClosure(ExecuteGroovyScriptTask inst) {
            this.task = inst;
        }

        /**
         * Lets the script poll the task's stop flag and end on its own.
         */
        public boolean doAction() {
            return task.isToBeStopped();
        }
    }

}
