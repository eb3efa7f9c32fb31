/*
 * Holds a transaction-control header as six optional parts, each a nested Serializable bean, and
 * converts it to and from XML through JiBX. Reading goes through the access class into the static
 * unmarshal helper. That helper steps past <tc>, then tests for <app>, <iden>, <agent>,
 * <provider>, <trace> and <script> in that fixed order, reusing any part object already set and
 * nulling parts whose element is absent. Writing follows the same order inside <tc>, emitting a
 * child element only for non-null parts. Each nested class has its own test, newinstance,
 * unmarshal and marshal helpers, and each helper pairs a push onto the context's object stack with
 * a pop.
 */
package com.evtavan.farelogix.ws.TransactionControl;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TransactionControl implements Serializable, IUnmarshallable, IMarshallable{

    /**
     * Any of these six parts may be null. A null part is left out when writing, and unmarshalling
     * sets a part to null when its element is missing.
     */
    private App app;
    private Iden iden;
    private Agent agent;
    private Provider provider;
    private Trace trace;
    private Script script;

    public TransactionControl() {
        super();
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public Iden getIden() {
        return iden;
    }

    public void setIden(Iden iden) {
        this.iden = iden;
    }

    public Agent getAgent() {
        return agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public Trace getTrace() {
        return trace;
    }

    public void setTrace(Trace trace) {
        this.trace = trace;
    }

    public Script getScript() {
        return script;
    }

    public void setScript(Script script) {
        this.script = script;
    }

    /**
     * Maps <app version=.. language=..>text</app>. Both attributes are required on reading, and
     * the element text becomes appString.
     */
    public static class App implements Serializable{
        private String appString;
        private String appVersion;
        private String appLanguage;

        public String getAppString() {
            return appString;
        }

        public void setAppString(String appString) {
            this.appString = appString;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getAppLanguage() {
            return appLanguage;
        }

        public void setAppLanguage(String appLanguage) {
            this.appLanguage = appLanguage;
        }

        public static boolean JiBX_binding_TransactionControl_test_1_0(UnmarshallingContext ctx)
                throws JiBXException {

            // Serves as a presence check before reading, so an absent <app> is skipped instead of
            // causing a parse failure.
            return ctx.isAt(null, "app");
        }


        public static App JiBX_binding_TransactionControl_newinstance_1_0(App a_instance, UnmarshallingContext ctx) throws JiBXException {

            // Reuses a caller-supplied App so that unmarshalling can update an existing object; a
            // fresh App is made only when null is passed.
            if (a_instance == null) {
                a_instance = new App();
            }
            return a_instance;
        }


        public static App JiBX_binding_TransactionControl_unmarshal_1_0(App a_instance,
                UnmarshallingContext ctx) throws JiBXException {

            // The tracked push puts the instance on the context's object stack while its
            // attributes and text are read. The popObject at the end must balance it.
            ctx.pushTrackedObject(a_instance);
            ctx.parseToStartTag(null, "app");

            // The two-argument attributeText treats the attribute as required and throws
            // JiBXException if it is missing.
            a_instance.setAppVersion(ctx.attributeText(null, "version"));
            a_instance.setAppLanguage(ctx.attributeText(null, "language"));
            // Attributes belong to the start tag, so they must be read before moving past it. The
            // content text is read afterwards, up to the end tag.
            ctx.parsePastStartTag(null, "app");
            a_instance.setAppString(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "app");
            // Runs only after the end tag is consumed, balancing the push at the start.
            ctx.popObject();

            return (a_instance);
        }


        public static void JiBX_binding_TransactionControl_marshal_1_0(App a_object, MarshallingContext ctx) throws JiBXException {
            MarshallingContext mc2;

            ctx.pushObject(a_object);
            // Each attribute call returns the context, so the attributes are chained.
            // closeStartContent then ends the start tag so that element text can follow.
            mc2 = ctx.startTagAttributes(0, "app").attribute(0, "version", a_object.getAppVersion())
                    .attribute(0, "language", a_object.getAppLanguage());

            mc2.closeStartContent().content(a_object.getAppString()).endTag(0, "app");
            ctx.popObject();
        }
    }

    /**
     * Maps an empty <iden> element with two required attributes, u and p, and six optional ones.
     */
    public static class Iden implements Serializable{
        private String idenU;
        private String idenP;
        private String idenPseudocity;
        private String idenAgt;
        private String idenAgtpwd;
        private String idenAgtrole;
        private String idenAgy;
        private String idenEmulateTo;

        public String getIdenU() {
            return idenU;
        }

        public void setIdenU(String idenU) {
            this.idenU = idenU;
        }

        public String getIdenP() {
            return idenP;
        }

        public void setIdenP(String idenP) {
            this.idenP = idenP;
        }

        public String getIdenPseudocity() {
            return idenPseudocity;
        }

        public void setIdenPseudocity(String idenPseudocity) {
            this.idenPseudocity = idenPseudocity;
        }

        public String getIdenAgt() {
            return idenAgt;
        }

        public void setIdenAgt(String idenAgt) {
            this.idenAgt = idenAgt;
        }

        public String getIdenAgtpwd() {
            return idenAgtpwd;
        }

        public void setIdenAgtpwd(String idenAgtpwd) {
            this.idenAgtpwd = idenAgtpwd;
        }

        public String getIdenAgtrole() {
            return idenAgtrole;
        }

        public void setIdenAgtrole(String idenAgtrole) {
            this.idenAgtrole = idenAgtrole;
        }

        public String getIdenAgy() {
            return idenAgy;
        }

        public void setIdenAgy(String idenAgy) {
            this.idenAgy = idenAgy;
        }

        public String getIdenEmulateTo() {
            return idenEmulateTo;
        }

        public void setIdenEmulateTo(String idenEmulateTo) {
            this.idenEmulateTo = idenEmulateTo;
        }

        public static boolean JiBX_binding_TransactionControl_test_1_0(UnmarshallingContext ctx)
                throws JiBXException {
            return ctx.isAt(null, "iden");
        }


        public static Iden JiBX_binding_TransactionControl_newinstance_1_0(Iden a_instance, UnmarshallingContext ctx) throws JiBXException {

            if (a_instance == null) {
                a_instance = new Iden();
            }
            return a_instance;
        }


        public static Iden JiBX_binding_TransactionControl_unmarshal_1_0(Iden a_instance,
                UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(a_instance);
            ctx.parseToStartTag(null, "iden");
            // u and p use the required form. The other six pass null as a default, so a missing
            // attribute leaves its field null.
            a_instance.setIdenU(ctx.attributeText(null, "u"));
            a_instance.setIdenP(ctx.attributeText(null, "p"));
            a_instance.setIdenPseudocity(ctx.attributeText(null, "pseudocity", null));
            a_instance.setIdenAgt(ctx.attributeText(null, "agt", null));
            a_instance.setIdenAgtpwd(ctx.attributeText(null, "agtpwd", null));
            a_instance.setIdenAgtrole(ctx.attributeText(null, "agtrole", null));
            a_instance.setIdenAgy(ctx.attributeText(null, "agy", null));
            a_instance.setIdenEmulateTo(ctx.attributeText(null, "EmulateTo", null));
            // No content is read here; the parser moves straight past the start tag and then past
            // the end tag.
            ctx.parsePastStartTag(null, "iden");
            ctx.parsePastCurrentEndTag(null, "iden");
            ctx.popObject();

            return (a_instance);
        }


        public static void JiBX_binding_TransactionControl_marshal_1_0(Iden a_object, MarshallingContext ctx) throws JiBXException {

            MarshallingContext mc2;

            ctx.pushObject(a_object);
            // u and p are always written, while each optional attribute is added only when it is
            // non-null, so a null field round-trips as an absent attribute. Example: if agy is the
            // only optional field set, the output is <iden u=.. p=.. agy=../>.
            mc2 = ctx.startTagAttributes(0, "iden").attribute(0, "u", a_object.getIdenU())
                    .attribute(0, "p", a_object.getIdenP());
            String a8 = a_object.getIdenPseudocity();
            if (a8 != null) {
                mc2 = mc2.attribute(0, "pseudocity", a8);
            }
            String a9 = a_object.getIdenAgt();
            if (a9 != null) {
                mc2 = mc2.attribute(0, "agt", a9);
            }
            String a10 = a_object.getIdenAgtpwd();
            if (a10 != null) {
                mc2 = mc2.attribute(0, "agtpwd", a10);
            }
            String a11 = a_object.getIdenAgtrole();
            if (a11 != null) {
                mc2 = mc2.attribute(0, "agtrole", a11);
            }
            String a12 = a_object.getIdenAgy();
            if (a12 != null) {
                mc2 = mc2.attribute(0, "agy", a12);
            }
            String a13 = a_object.getIdenEmulateTo();
            if (a13 != null) {
                mc2 = mc2.attribute(0, "EmulateTo", a13);
            }
            // closeStartEmpty writes a self-closing tag, which matches the unmarshaller reading no
            // content.
            mc2.closeStartEmpty();
            ctx.popObject();

        }
    }

    /**
     * Maps <agent user=../>. The field agent holds the value of the required user attribute.
     */
    public static class Agent implements Serializable{
        private String agent;

        public String getAgent() {
            return agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public static boolean JiBX_binding_TransactionControl_test_1_0(UnmarshallingContext ctx)
                throws JiBXException {
            return ctx.isAt(null, "agent");
        }


        public static Agent JiBX_binding_TransactionControl_newinstance_1_0(Agent a_instance, UnmarshallingContext ctx) throws JiBXException {

            if (a_instance == null) {
                a_instance = new Agent();
            }
            return a_instance;
        }


        public static Agent JiBX_binding_TransactionControl_unmarshal_1_0(Agent a_instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(a_instance);
            ctx.parseToStartTag(null, "agent");

            // The field is filled from the user attribute, not from element text.
            a_instance.setAgent(ctx.attributeText(null, "user"));
            ctx.parsePastStartTag(null, "agent");
            ctx.parsePastCurrentEndTag(null, "agent");
            ctx.popObject();

            return (a_instance);
        }


        public static void JiBX_binding_TransactionControl_marshal_1_0(Agent a_object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a_object);
            // Writes a self-closing element that carries only the user attribute.
            ctx.startTagAttributes(0, "agent").attribute(0, "user", a_object.getAgent()).closeStartEmpty();
            ctx.popObject();
        }
    }

    /**
     * Maps <provider> with four optional attributes, plus element text held in providerString.
     */
    public static class Provider implements Serializable{
        private String providerString;
        private String providerSession;
        private String providerReset;
        private String providerGroup;
        private String providerVendor;

        public String getProviderString() {
            return providerString;
        }

        public void setProviderString(String providerString) {
            this.providerString = providerString;
        }

        public String getProviderSession() {
            return providerSession;
        }

        public void setProviderSession(String providerSession) {
            this.providerSession = providerSession;
        }

        public String getProviderReset() {
            return providerReset;
        }

        public void setProviderReset(String providerReset) {
            this.providerReset = providerReset;
        }

        public String getProviderGroup() {
            return providerGroup;
        }

        public void setProviderGroup(String providerGroup) {
            this.providerGroup = providerGroup;
        }

        public String getProviderVendor() {
            return providerVendor;
        }

        public void setProviderVendor(String providerVendor) {
            this.providerVendor = providerVendor;
        }

        public static boolean JiBX_binding_TransactionControl_test_1_0(UnmarshallingContext ctx)
                throws JiBXException {
            return ctx.isAt(null, "provider");

        }


        public static Provider JiBX_binding_TransactionControl_newinstance_1_0(Provider a_instance, UnmarshallingContext ctx) throws JiBXException {
            if (a_instance == null) {
                a_instance = new Provider();
            }
            return a_instance;
        }


        public static Provider JiBX_binding_TransactionControl_unmarshal_1_0(Provider a_instance,
                UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(a_instance);
            ctx.parseToStartTag(null, "provider");

            // All four attributes default to null when absent. The text content is read only after
            // the start tag has been passed.
            a_instance.setProviderSession(ctx.attributeText(null, "session", null));
            a_instance.setProviderReset(ctx.attributeText(null, "reset", null));
            a_instance.setProviderGroup(ctx.attributeText(null, "group", null));
            a_instance.setProviderVendor(ctx.attributeText(null, "vendor", null));
            ctx.parsePastStartTag(null, "provider");
            a_instance.setProviderString(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "provider");
            ctx.popObject();

            return (a_instance);
        }


        public static void JiBX_binding_TransactionControl_marshal_1_0(Provider a_object, MarshallingContext ctx) throws JiBXException {

            MarshallingContext mc1;

            ctx.pushObject(a_object);
            // The tag has no mandatory attributes. Each optional one is added only when non-null,
            // then the text is written and the element is closed. Example: with session and vendor
            // set and reset and group null, the output is <provider session=..
            // vendor=..>text</provider>.
            mc1 = ctx.startTagAttributes(0, "provider");
            String a7 = a_object.getProviderSession();
            if (a7 != null) {
                mc1 = mc1.attribute(0, "session", a7);
            }
            String a8 = a_object.getProviderReset();
            if (a8 != null) {
                mc1 = mc1.attribute(0, "reset", a8);
            }
            String a9 = a_object.getProviderGroup();
            if (a9 != null) {
                mc1 = mc1.attribute(0, "group", a9);
            }
            String a10 = a_object.getProviderVendor();
            if (a10 != null) {
                mc1 = mc1.attribute(0, "vendor", a10);
            }
            mc1.closeStartContent().content(a_object.getProviderString()).endTag(0, "provider");
            ctx.popObject();

        }
    }

    /**
     * Maps a text-only <trace> element.
     */
    public static class Trace implements Serializable{
        private String trace;

        public String getTrace() {
            return trace;
        }

        public void setTrace(String trace) {
            this.trace = trace;
        }

        public static boolean JiBX_binding_TransactionControl_test_1_0(UnmarshallingContext ctx)
                throws JiBXException {
            return ctx.isAt(null, "trace");

        }


        public static Trace JiBX_binding_TransactionControl_newinstance_1_0(Trace a_instance, UnmarshallingContext ctx) throws JiBXException {

            if (a_instance == null) {
                a_instance = new Trace();
            }

            return a_instance;
        }


        public static Trace JiBX_binding_TransactionControl_unmarshal_1_0(Trace a_instance,
                UnmarshallingContext ctx) throws JiBXException {

            ctx.pushTrackedObject(a_instance);
            // parseElementText consumes the whole element, from start tag through end tag, so no
            // separate parseToStartTag or parsePastCurrentEndTag calls are needed.
            a_instance.setTrace(ctx.parseElementText(null, "trace"));
            ctx.popObject();

            return (a_instance);
        }


        public static void JiBX_binding_TransactionControl_marshal_1_0(Trace a_object, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(a_object);
            // element writes the start tag, text and end tag in one call, mirroring
            // parseElementText.
            ctx.element(0, "trace", a_object.getTrace());
            ctx.popObject();
        }
    }

    /**
     * Maps an empty <script> element with required engine and name attributes.
     */
    public static class Script implements Serializable{
        private String scriptEngine;
        private String scriptName;

        public String getScriptEngine() {
            return scriptEngine;
        }

        public void setScriptEngine(String scriptEngine) {
            this.scriptEngine = scriptEngine;
        }

        public String getScriptName() {
            return scriptName;
        }

        public void setScriptName(String scriptName) {
            this.scriptName = scriptName;
        }

        public static boolean JiBX_binding_TransactionControl_test_1_0(UnmarshallingContext ctx)
                throws JiBXException {
            return ctx.isAt(null, "script");

        }


        public static Script JiBX_binding_TransactionControl_newinstance_1_0(Script a_instance, UnmarshallingContext ctx) throws JiBXException {

            if (a_instance == null) {
                a_instance = new Script();
            }
            return a_instance;
        }


        public static Script JiBX_binding_TransactionControl_unmarshal_1_0(Script a_instance, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(a_instance);
            ctx.parseToStartTag(null, "script");
            // Both attributes use the required form, so a <script> missing either one fails with
            // JiBXException.
            a_instance.setScriptEngine(ctx.attributeText(null, "engine"));

            a_instance.setScriptName(ctx.attributeText(null, "name"));
            ctx.parsePastStartTag(null, "script");
            ctx.parsePastCurrentEndTag(null, "script");
            ctx.popObject();

            return (a_instance);
        }


        public static void JiBX_binding_TransactionControl_marshal_1_0(Script a_object, MarshallingContext ctx) throws JiBXException {

            ctx.pushObject(a_object);

            // Attributes are read by name, so this writing order (engine, then name) does not
            // matter when reading.
            ctx.startTagAttributes(0, "script").attribute(0, "engine", a_object.getScriptEngine())
                    .attribute(0, "name", a_object.getScriptName())

                    .closeStartEmpty();
            ctx.popObject();

        }
    }

    // Constants

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.TransactionControl.JiBX_binding_TransactionControlFactory|";


    // Unmarshalling helper methods

    public static TransactionControl JiBX_binding_TransactionControl_newinstance_1_0
            (TransactionControl a_instance, UnmarshallingContext ctx)
            throws JiBXException {

        // Reuses the passed instance so that unmarshal(ctx) fills this object; a fresh one is made
        // only for null.
        if (a_instance == null) {
            a_instance = new TransactionControl();
        }
        return a_instance;
    }


    public static TransactionControl JiBX_binding_TransactionControl_unmarshal_1_0
            (TransactionControl a_instance, UnmarshallingContext ctx)
            throws JiBXException {

        // Expects the parser to be inside the outer wrapper already, and steps past the <tc> start
        // tag before testing for children.
        ctx.pushTrackedObject(a_instance);
        ctx.parsePastStartTag(null, "tc");

        // begin element <app> unmarshaller
        if (App.JiBX_binding_TransactionControl_test_1_0(ctx)) {
            App vb3;
            // Any App already on the target is reused and updated rather than replaced.
            vb3 = a_instance.getApp();
            vb3 = App.JiBX_binding_TransactionControl_newinstance_1_0(vb3, ctx);
            vb3 = App.JiBX_binding_TransactionControl_unmarshal_1_0(vb3, ctx);
            a_instance.setApp(vb3);
        }
        else {
            // A missing <app> clears any previously set part, so an object reused for
            // unmarshalling keeps no stale value.
            a_instance.setApp(null);
        }

        // begin element <iden> unmarshaller
        if (Iden.JiBX_binding_TransactionControl_test_1_0(ctx)) {
            Iden vb3;
            // Iden, and each part below, follows the same test, reuse, read and store steps as
            // app. Each child is tested only once, so an <app> placed after <iden> leaves app
            // null.
            vb3 = a_instance.getIden();
            vb3 = Iden.JiBX_binding_TransactionControl_newinstance_1_0(vb3, ctx);
            vb3 = Iden.JiBX_binding_TransactionControl_unmarshal_1_0(vb3, ctx);
            a_instance.setIden(vb3);
        }
        else {
            a_instance.setIden(null);
        }

        // begin element <agent> unmarshaller
        if (Agent.JiBX_binding_TransactionControl_test_1_0(ctx)) {
            Agent vb3;
            vb3 = a_instance.getAgent();
            vb3 = Agent.JiBX_binding_TransactionControl_newinstance_1_0(vb3, ctx);
            vb3 = Agent.JiBX_binding_TransactionControl_unmarshal_1_0(vb3, ctx);
            a_instance.setAgent(vb3);
        }
        else {
            a_instance.setAgent(null);
        }

        // begin element <provider> unmarshaller
        if (Provider.JiBX_binding_TransactionControl_test_1_0(ctx)) {
            Provider vb3;
            vb3 = a_instance.getProvider();
            vb3 = Provider.JiBX_binding_TransactionControl_newinstance_1_0(vb3, ctx);
            vb3 = Provider.JiBX_binding_TransactionControl_unmarshal_1_0(vb3, ctx);
            a_instance.setProvider(vb3);
        }
        else {
            a_instance.setProvider(null);
        }

        // begin element <trace> unmarshaller
        if (Trace.JiBX_binding_TransactionControl_test_1_0(ctx)) {
            Trace vb3;
            vb3 = a_instance.getTrace();
            vb3 = Trace.JiBX_binding_TransactionControl_newinstance_1_0(vb3, ctx);
            vb3 = Trace.JiBX_binding_TransactionControl_unmarshal_1_0(vb3, ctx);
            a_instance.setTrace(vb3);
        }
        else {
            a_instance.setTrace(null);
        }

        // begin element <script> unmarshaller
        if (Script.JiBX_binding_TransactionControl_test_1_0(ctx)) {
            Script vb3;
            vb3 = a_instance.getScript();
            vb3 = Script.JiBX_binding_TransactionControl_newinstance_1_0(vb3, ctx);
            vb3 = Script.JiBX_binding_TransactionControl_unmarshal_1_0(vb3, ctx);
            a_instance.setScript(vb3);
        }
        else {
            a_instance.setScript(null);
        }

        // Consumes </tc>. The outer </TransactionControl> is handled by the access class.
        ctx.parsePastCurrentEndTag(null, "tc");
        ctx.popObject();

        return (a_instance);
    }


    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Finds the unmarshaller registered for this class name and passes this object in, so the
        // object is filled in place rather than replaced.
        IUnmarshaller unmar = ctx.getUnmarshaller("com.evtavan.farelogix.ws.TransactionControl.TransactionControl");
        unmar.unmarshal(this, ctx);
    }


    /**
     * Both name methods return the fully qualified class name, the same key used here for
     * marshaller and unmarshaller lookup.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.TransactionControl.TransactionControl";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.TransactionControl.TransactionControl";
    }


    // Marshalling helper methods

    public static void JiBX_binding_TransactionControl_marshal_1_0(TransactionControl a_object,
            MarshallingContext ctx) throws JiBXException {

        MarshallingContext mc0;

        ctx.pushObject(a_object);
        // The returned context is kept so that the same object can close </tc> after all children
        // are written.
        mc0 = ctx.startTag(0, "tc");

        // begin element <app> marshaller
        App v5 = a_object.getApp();
        // Null parts are skipped, so no empty element is written for them. Children are written in
        // the same order the unmarshaller tests for them.
        if (v5 != null) {
            App.JiBX_binding_TransactionControl_marshal_1_0(v5, ctx);
        }

        // begin element <iden> marshaller
        Iden v6 = a_object.getIden();
        if (v6 != null) {
            Iden.JiBX_binding_TransactionControl_marshal_1_0(v6, ctx);
        }

        // begin element <agent> marshaller
        Agent v7 = a_object.getAgent();
        if (v7 != null) {
            Agent.JiBX_binding_TransactionControl_marshal_1_0(v7, ctx);
        }

        // begin element <provider> marshaller
        Provider v8 = a_object.getProvider();
        if (v8 != null) {
            Provider.JiBX_binding_TransactionControl_marshal_1_0(v8, ctx);
        }

        // begin element <trace> marshaller
        Trace v9 = a_object.getTrace();
        if (v9 != null) {
            Trace.JiBX_binding_TransactionControl_marshal_1_0(v9, ctx);
        }

        // begin element <script> marshaller
        Script v10 = a_object.getScript();
        if (v10 != null) {
            Script.JiBX_binding_TransactionControl_marshal_1_0(v10, ctx);
        }
        mc0.endTag(0, "tc");
        // Balances the pushObject at the start of this method.
        ctx.popObject();

    }


    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Looks up the marshaller registered for this class name, which writes the outer
        // <TransactionControl> wrapper around <tc>.
        IMarshaller marsh = ctx.getMarshaller("com.evtavan.farelogix.ws.TransactionControl.TransactionControl");
        marsh.marshal(this, ctx);
    }


}
