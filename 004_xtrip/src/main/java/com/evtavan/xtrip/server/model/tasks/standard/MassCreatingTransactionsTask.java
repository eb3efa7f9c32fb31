/*
 * Runs a Groovy script taken from the configuration as a long-running task. Before evaluation the
 * shell binding receives functions the script can call: progress, message, warning, error and
 * isToBeStopped. Each is a MethodClosure bound to the doAction method of a small helper holding
 * the callback or the task. The binding also receives an inputFile built from the configuration.
 * The script is evaluated inside an EntityStorageThreadContext whose default data source is set
 * first. Script failures become error events instead of exceptions.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.tasks.MassCreatingTransactionsTaskConfiguration;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.util.Objects;
import java.util.concurrent.Callable;

import org.codehaus.groovy.runtime.MethodClosure;
import org.w3c.dom.Element;

public class MassCreatingTransactionsTask extends BaseLongRunningTask<MassCreatingTransactionsTaskConfiguration> {
    /**
     * Read by doJob for the script and by InputFile.newInstance for the optional input file, and
     * persisted under "config" by toXML and fromXML.
     */
    private MassCreatingTransactionsTaskConfiguration config;

    @Override
    public boolean isSingleton() {
        return false;
    }

    @Override
    public void configure(MassCreatingTransactionsTaskConfiguration configuration) throws Exception {
        this.config = configuration;
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage("Массовое создание транзакций");
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "config", config);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        config = (MassCreatingTransactionsTaskConfiguration) XHelper.readObject(elm, "config");
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        Binding binding = new Binding();
        GroovyShell shell = new GroovyShell(binding);
        // In a script, a call such as progress("loaded", 40) reaches
        // ProgressClosure.doAction("loaded", 40). Groovy picks among doAction overloads by
        // argument count and type, which is how warning and error accept an optional Throwable.
        binding.setVariable("progress", new MethodClosure(new ProgressClosure(callback), "doAction"));
        binding.setVariable("message", new MethodClosure(new MessageClosure(callback), "doAction"));
        binding.setVariable("warning", new MethodClosure(new WarningClosure(callback), "doAction"));
        binding.setVariable("error", new MethodClosure(new ErrorClosure(callback), "doAction"));
        binding.setVariable("isToBeStopped", new MethodClosure(new CheckClosure(this), "doAction"));

        // Set to null when the configuration lacks either the file name or the body, so the script
        // has to test inputFile before using it.
        binding.setVariable("inputFile", InputFile.newInstance(config));

        EntityStorageThreadContext.execute(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Set inside the callable so it applies within the context that execute
                // establishes, where the script's storage work happens.
                EntityStorageThreadContext.setDefaultDataSource("groovy-task");
                try {
                    shell.evaluate(config.getScript());
                } catch (Throwable e) {
                    log.error("unable to execute script", e);
                    callback.updateProgress((byte) 100);
                    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, "не удалось выполнить скрипт", e));
                }
                return null;
            }
        });
        // Reached after success, after a caught script failure and after the script stops on its
        // own, so the task is always reported finished.
        callback.taskFinished();
    }

    public static class InputFile {

        private final String name;

        private final byte[] body;

        private InputFile(String name, byte[] body) {
            this.name = name;
            this.body = body;
        }

        /**
         * A null configuration throws NullPointerException with "no configuration". A missing name
         * or body returns null rather than a partial instance.
         */
        public static InputFile newInstance(MassCreatingTransactionsTaskConfiguration configuration) {
            Objects.requireNonNull(configuration, "no configuration");
            if (Objects.isNull(configuration.getInputFileName()) || Objects.isNull(configuration.getInputFileBody())) {
                return null;
            }
            return new InputFile(configuration.getInputFileName(), configuration.getInputFileBody());
        }

        public String getName() {
            return name;
        }

        public byte[] getBody() {
            // Returns the stored array itself, so any change a script makes to it alters this
            // instance's content.
            return body;
        }
    }

    static class ProgressClosure {
        final LongRunningTask.EventsCallback callback;

        ProgressClosure(LongRunningTask.EventsCallback clb) {
            this.callback = clb;
        }

        /**
         * The int is cast to byte, so it is meant for values from 0 to 100. Anything above 127
         * would wrap to a negative value.
         */
        public void doAction(String msg, int progress) {
            callback.updateProgress((byte) progress);
            // Unlike the other helpers, this event is tagged with the id "progress".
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

        /**
         * Chosen when the script passes an exception as well. The exception is attached to the
         * warning message.
         */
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
        final MassCreatingTransactionsTask task;

        CheckClosure(MassCreatingTransactionsTask inst) {
            this.task = inst;
        }

        /**
         * Gives the script its only way to see a stop request. A script that never calls
         * isToBeStopped runs to its end.
         */
        public boolean doAction() {
            return task.isToBeStopped();
        }
    }
}
