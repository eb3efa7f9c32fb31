package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.ReflectionUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Model object with a uid; base of entities, their nested objects and assets. Subclasses add
 * their fields in toXML/fromXML (DOM) and in writeXMLElements/readXMLElement (stream).
 */
public abstract class BaseIdentity implements Identity, Introspectable, XSerializable, XSSerializable, Serializable {

    private static final long serialVersionUID = 2766386785361286114L;

    private String uid;

    protected BaseIdentity() {
        // Each new object gets a random uid, so two freshly made objects are never equal.
        this(UUID.randomUUID().toString());
    }

    protected BaseIdentity(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    /**
     * The same object by class and uid: a copy (a stored or cloned form) equals its original. An
     * object without uid equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        // Classes must match exactly. A subclass object with the same uid is not equal, e.g.
        // InstrumentedSirenaMtdFareSettingsIndex versus SirenaMtdFareSettingsIndex.
        return this == obj || uid != null && obj != null && obj.getClass() == getClass() && uid.equals(((BaseIdentity) obj).uid);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: objects without a uid hash by identity. Because setUid changes the
        // hash, changing the uid of an object held in a HashSet or HashMap makes it unfindable
        // there.
        return uid == null ? System.identityHashCode(this) : uid.hashCode();
    }

    /**
     * Value of the property by its name: the result of its getter ("get" or "is"), else of the
     * field.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String property) {
        // property needs at least one character. For example, "name" tries getName(), then
        // isName(), then the field name.
        String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (String prefix : new String[]{"get", "is"}) {
            try {
                // getMethod finds only public no-arg methods, inherited ones included. An
                // exception thrown by the getter arrives as IllegalStateException.
                return (T) getClass().getMethod(prefix + suffix).invoke(this);
            } catch (NoSuchMethodException e) {
                // the other prefix or the field
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return (T) ReflectionUtil.getValue(getClass(), this, property);
    }

    /**
     * Sets the property through its setter, else the field of that name.
     */
    public void setValue(String property, Object value) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        // The first public one-argument method of that name is taken. A value of the wrong type
        // makes invoke throw IllegalArgumentException.
        for (java.lang.reflect.Method method : getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1) {
                try {
                    method.invoke(this, value);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        ReflectionUtil.setValue(getClass(), this, property, value);
    }

    /**
     * Deep copy of this object. With newUids the copy gets a fresh uid and the pair old uid to new
     * uid is added to uids.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseIdentity> T clone(boolean newUids, Map<String, String> uids) throws Exception {
        // Only the top object's uid is renewed below. Nested objects keep the uids the cloner gave
        // them. uids must not be null when newUids is set.
        BaseIdentity result = (BaseIdentity) XCloneHelper.cloneObject(this, true, new java.util.IdentityHashMap<>());
        if (newUids) {
            // A uid already in uids is reused, so repeated clones of the same object agree on the
            // new uid.
            String newUid = uids.containsKey(uid) ? uids.get(uid) : UUID.randomUUID().toString();
            if (uid != null) {
                uids.put(uid, newUid);
            }
            result.setUid(newUid);
        }
        return (T) result;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "uid", uid);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        uid = XHelper.readString(elm, "uid");
    }

    /**
     * Writes the elements of {@link #toXML(Element)}, so that the stream holds every field the
     * class writes.
     */
    @Override
    public void toXML(XMLStreamWriter writer) throws Exception {
        // This is a round trip through a temporary DOM element. Only element children are
        // streamed; text directly under the root is dropped.
        Element elm = XUtil.createElement(XUtil.ROOT);
        toXML(elm);
        for (Node node = elm.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                XSHelper.writeDomElement(writer, (Element) node);
            }
        }
    }

    /**
     * Reads the current element up to its end tag with {@link #fromXML(Element)}.
     */
    @Override
    public void fromXML(XMLStreamReader reader) throws Exception {
        // Reads the whole current element into DOM first, so the reader must stand on its start
        // tag.
        fromXML(XSHelper.readDomElement(reader));
    }

    /**
     * Writes the child elements of the subclass.
     */
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
    }

    /**
     * Reads one child element the reader stands on; false when the element is not known here.
     */
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        return false;
    }

    static void skipElement(XMLStreamReader reader) throws Exception {
        // Called after the element's start tag was read, which depth 1 counts. For example,
        // <a><b/></a> goes 2 at b's start, 1 at b's end and 0 at a's end, where the loop stops.
        int depth = 1;
        while (depth > 0 && reader.hasNext()) {
            int event = reader.next();
            if (event == XMLStreamConstants.START_ELEMENT) {
                depth++;
            } else if (event == XMLStreamConstants.END_ELEMENT) {
                depth--;
            }
        }
    }
}
