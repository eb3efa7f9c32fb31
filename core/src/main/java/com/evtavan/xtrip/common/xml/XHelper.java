package com.evtavan.xtrip.common.xml;

import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.java.plugin.PluginManager;
import org.java.plugin.registry.PluginDescriptor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Writes values to and reads them from DOM elements addressed by the paths of {@link XmlUtil}.
 * <p>An object is written as an element with the attribute "class" naming its type; its content is
 * the text of a simple value (string, number, boolean, date, enum), the Base64 text of a byte array
 * or a serialized object, "item" children for a collection, "entry" children with "key" and "value"
 * for a map, or what {@link XSerializable#toXML(Element)} writes. Absent values are not written;
 * reading them gives null or the given default. An object written before in the same document is
 * written as an element whose attribute "shared-ref" names the "shared-id" of the element holding
 * it, and read as that same object.</p>
 */
public final class XHelper {

    /**
     * Never evicted, so classes from plug-in loaders stay reachable. A failed lookup throws before
     * the put and is not cached, so it is tried again each time.
     */
    private static final Map<String, Class<?>> classes = new ConcurrentHashMap<>();

    private XHelper() {
    }

    // ---- classes

    /**
     * Loads a class by name with the loader of this class, the context loader or, under the plug-in
     * framework, the loader of any plug-in that has it.
     */
    @SuppressWarnings("rawtypes")
    public static Class getClass(String name) throws ClassNotFoundException {
        Class<?> result = classes.get(name);
        // Two threads may load the same name at once. The later put replaces the entry with the
        // result of the same lookup.
        if (result == null) {
            result = loadClass(name);
            classes.put(name, result);
        }
        return result;
    }

    private static Class<?> loadClass(String name) throws ClassNotFoundException {
        // Class.forName does not resolve primitive names, and only these four are mapped.
        switch (name) {
            case "int":
                return int.class;
            case "long":
                return long.class;
            case "boolean":
                return boolean.class;
            case "double":
                return double.class;
            default:
                break;
        }
        try {
            // Loaded without initializing, so no static initializer runs just because a name was
            // looked up.
            return Class.forName(name, false, XHelper.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            // tried below with the other loaders
        }
        ClassLoader ctx = Thread.currentThread().getContextClassLoader();
        if (ctx != null)
            try {
                return Class.forName(name, false, ctx);
            } catch (ClassNotFoundException e) {
                // tried below with the plug-in loaders
            }
        // Plug-ins are tried in registry order and the first loader that has the class wins. A
        // RuntimeException from a plug-in loader only moves on to the next plug-in.
        PluginManager pm = JpfUtil.getPluginManager();
        if (pm != null)
            for (PluginDescriptor descr : pm.getRegistry().getPluginDescriptors())
                try {
                    return pm.getPluginClassLoader(descr).loadClass(name);
                } catch (ClassNotFoundException | RuntimeException e) {
                    // not in this plug-in
                }
        throw new ClassNotFoundException(name);
    }

    @SuppressWarnings("rawtypes")
    public static Class getClassForName(String name) throws ClassNotFoundException {
        return getClass(name);
    }

    /**
     * A new instance of the named class made with its no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(String className) {
        try {
            // A constructor that exists but is not accessible fails with IllegalAccessException,
            // also wrapped as IllegalArgumentException.
            return (T) getClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("failed creating " + className, e);
        }
    }

    // ---- elements

    /**
     * The element at the path, its parents reused when present and the last step always new.
     */
    static Element createElement(Element elm, String path) {
        // For "a/b/c" the first existing a and b are reused and c is always appended. Calling
        // twice with "a/b" gives one a with two b children. "." or "" returns elm itself.
        Element result = elm;
        String[] steps = path.split("/");
        for (int n = 0; n < steps.length; n++) {
            String step = steps[n];
            if (step.isEmpty() || ".".equals(step))
                continue;
            Element child = n < steps.length - 1 ? XmlUtil.getChild(result, step) : null;
            result = child != null ? child : XmlUtil.addElement(result, step);
        }
        return result;
    }

    private static Element writeText(Element elm, String path, String value) {
        // "@id" sets the attribute on elm. "x/@id" uses the first existing x or creates one. An
        // existing attribute of the name is replaced.
        int index = path.lastIndexOf('@');
        if (index >= 0) {
            Element owner = index == 0 ? elm : XmlUtil.getElement(elm, path.substring(0, index));
            if (owner == null)
                owner = createElement(elm, path.substring(0, index));
            owner.setAttribute(path.substring(index + 1), value);
            return owner;
        }
        Element result = createElement(elm, path);
        // For path "." this replaces every child of elm itself.
        XmlUtil.setValue(result, value);
        return result;
    }

    // ---- simple values

    /**
     * The element written (for an attribute path - its owner); null for a null value.
     */
    public static Element writeString(Element elm, String path, String value) {
        // A null value writes nothing, so an earlier value at the path stays.
        return value != null ? writeText(elm, path, value) : null;
    }

    /**
     * Writes an empty value for null.
     */
    public static void writeStringOrEmpty(Element elm, String path, String value) {
        // Still creates the element or attribute. It reads back as "" from readString, and as null
        // or the default from the number and boolean readers, which treat blank as absent.
        writeText(elm, path, value == null ? "" : value);
    }

    public static void writeStringAttribute(Element elm, String name, String value) {
        if (value != null)
            elm.setAttribute(name, value);
    }

    /**
     * Writes the value unless the element at the path already exists.
     */
    public static void writeStringNoDuplicate(Element elm, String path, String value) {
        // getValue is null only when absent, so an existing empty element or attribute also blocks
        // the write.
        if (XmlUtil.getValue(elm, path) == null)
            writeString(elm, path, value);
    }

    /**
     * Untrimmed text, "" for an empty element or attribute, null only when absent.
     */
    public static String readString(Element elm, String path) {
        return XmlUtil.getValue(elm, path);
    }

    public static void writeInt(Element elm, String path, int value) {
        writeText(elm, path, Integer.toString(value));
    }

    /**
     * Null where the element or attribute is absent or blank.
     */
    public static Integer readInt(Element elm, String path) {
        String value = readString(elm, path);
        // Only absent or blank text gives null. Any other text that is not a number throws
        // NumberFormatException.
        return value == null || value.trim().isEmpty() ? null : Integer.valueOf(value.trim());
    }

    public static int readInt(Element elm, String path, int def) {
        String value = readString(elm, path);
        return value == null || value.trim().isEmpty() ? def : Integer.parseInt(value.trim());
    }

    public static void writeLong(Element elm, String path, long value) {
        writeText(elm, path, Long.toString(value));
    }

    public static long readLong(Element elm, String path) {
        // Absent gives 0, which cannot be told apart from a written 0.
        return readLong(elm, path, 0);
    }

    public static long readLong(Element elm, String path, long def) {
        String value = readString(elm, path);
        return value == null || value.trim().isEmpty() ? def : Long.parseLong(value.trim());
    }

    public static double readDouble(Element elm, String path) {
        String value = readString(elm, path);
        return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim());
    }

    public static void writeBoolean(Element elm, String path, boolean value) {
        writeText(elm, path, Boolean.toString(value));
    }

    public static boolean readBoolean(Element elm, String path) {
        return readBoolean(elm, path, false);
    }

    public static boolean readBoolean(Element elm, String path, boolean def) {
        String value = readString(elm, path);
        // Any text other than "true", in any case, is false: "yes" reads as false. The default
        // applies only when absent or blank.
        return value == null || value.trim().isEmpty() ? def : Boolean.parseBoolean(value.trim());
    }

    public static BigDecimal readBigDecimal(Element elm, String path) {
        String value = readString(elm, path);
        return value == null || value.trim().isEmpty() ? null : new BigDecimal(value.trim());
    }

    public static void writeDate(Element elm, String path, Date value) {
        if (value != null)
            writeText(elm, path, XSHelper.formatDate(value));
    }

    public static Date readDate(Element elm, String path) {
        return XSHelper.parseDate(readString(elm, path));
    }

    public static void writeEnum(Element elm, String path, Enum<?> value) {
        if (value != null)
            writeText(elm, path, value.name());
    }

    public static <E extends Enum<E>> E readEnum(Element elm, String path, Class<E> cls) {
        String value = readString(elm, path);
        // The match is by name() and case-sensitive. An unknown name throws
        // IllegalArgumentException.
        return value == null || value.trim().isEmpty() ? null : Enum.valueOf(cls, value.trim());
    }

    public static void writeBytes(Element elm, String path, byte[] value) {
        if (value != null)
            writeText(elm, path, Base64.encode(value));
    }

    public static byte[] readBytes(Element elm, String path) {
        return Base64.decode(readString(elm, path));
    }

    // ---- objects

    public static void writeObject(Element elm, String path, Object value) throws Exception {
        if (value == null)
            return;
        // With "." the class attribute and content go onto elm itself. Otherwise the last step is
        // always a new element, so writing one path twice gives two siblings.
        Element child = ".".equals(path) ? elm : createElement(elm, path);
        Class<?> cls = value.getClass();
        if (value instanceof Collection) {
            child.setAttribute("class", cls.getName());
            for (Object item : (Collection<?>) value) {
                Element itemElm = XmlUtil.addElement(child, "item");
                // Marking null items keeps the collection's size and item positions on reading.
                if (item == null)
                    itemElm.setAttribute("null", "true");
                else
                    writeObject(itemElm, ".", item);
            }
        } else if (value instanceof Map) {
            child.setAttribute("class", cls.getName());
            // A null key or value writes no "key" or "value" element, and reading it gives null
            // again.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Element entryElm = XmlUtil.addElement(child, "entry");
                writeObject(entryElm, "key", entry.getKey());
                writeObject(entryElm, "value", entry.getValue());
            }
        } else if (value instanceof XSerializable) {
            // an object written before in the document (a traveller of the booking file and of its
            // products, a product and the next one of its previous product) is written as a
            // reference to the element that holds it, so that it is read as one object again
            Shared shared = Shared.of(child);
            // Looked up by identity: equal but distinct objects are each written in full.
            // Collections and maps are never shared.
            Element first = shared.written.get(value);
            if (first != null) {
                // Ids are assigned only on the first repeat, numbered 1, 2, and so on per
                // document.
                if (!first.hasAttribute("shared-id"))
                    first.setAttribute("shared-id", String.valueOf(++shared.ids));
                child.setAttribute("shared-ref", first.getAttribute("shared-id"));
                return;
            }
            // Registered before toXML, so a reference back to this object from inside its own
            // content becomes a shared-ref instead of endless recursion.
            shared.written.put(value, child);
            child.setAttribute("class", cls.getName());
            ((XSerializable) value).toXML(child);
        } else {
            String text = toText(value);
            if (text != null) {
                // An enum constant with a body has an anonymous class. Its superclass, the enum
                // type, is named so that fromText's isEnum test holds.
                child.setAttribute("class", cls.isEnum() || cls.isAnonymousClass() ? enumClass(cls).getName() : cls.getName());
                XmlUtil.setValue(child, text);
            } else if (value instanceof Serializable) {
                child.setAttribute("class", cls.getName());
                child.setAttribute("serialized", "true");
                XmlUtil.setValue(child, Base64.encode(MiscUtil.serialize((Serializable) value)));
            } else
                throw new IllegalArgumentException("can not write " + cls.getName());
        }
    }

    private static Class<?> enumClass(Class<?> cls) {
        return cls.isEnum() ? cls : cls.getSuperclass();
    }

    private static String toText(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character)
            return value.toString();
        if (value instanceof Enum)
            return ((Enum<?>) value).name();
        if (value instanceof Date)
            return XSHelper.formatDate((Date) value);
        if (value instanceof byte[])
            return Base64.encode((byte[]) value);
        if (value instanceof Class)
            return ((Class<?>) value).getName();
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object fromText(Class<?> cls, String text) throws Exception {
        if (cls == String.class)
            return text;
        if (cls == Integer.class)
            return Integer.valueOf(text.trim());
        if (cls == Long.class)
            return Long.valueOf(text.trim());
        if (cls == Boolean.class)
            return Boolean.valueOf(text.trim());
        if (cls == Double.class)
            return Double.valueOf(text.trim());
        if (cls == Float.class)
            return Float.valueOf(text.trim());
        if (cls == Short.class)
            return Short.valueOf(text.trim());
        if (cls == Byte.class)
            return Byte.valueOf(text.trim());
        // Not trimmed, because a blank is a valid character. Empty text throws
        // StringIndexOutOfBoundsException.
        if (cls == Character.class)
            return text.charAt(0);
        if (cls == BigDecimal.class)
            return new BigDecimal(text.trim());
        if (cls == BigInteger.class)
            return new BigInteger(text.trim());
        if (cls.isEnum())
            return Enum.valueOf((Class) cls, text.trim());
        // A Date subclass is rebuilt through its public (long) constructor, java.sql.Timestamp for
        // example. A subclass without one fails with NoSuchMethodException.
        if (Date.class.isAssignableFrom(cls)) {
            Date date = XSHelper.parseDate(text);
            return cls == Date.class ? date : cls.getConstructor(long.class).newInstance(date.getTime());
        }
        if (cls == byte[].class)
            return Base64.decode(text);
        if (cls == Class.class)
            return getClass(text.trim());
        // Null for a type not listed here, so readObject can report the class name.
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T readObject(Element elm, String path) throws Exception {
        Element child = ".".equals(path) ? elm : XmlUtil.getElement(elm, path);
        // getAttribute gives "" when absent, so comparing with "true" needs no hasAttribute.
        if (child == null || "true".equals(child.getAttribute("null")))
            return null;
        // Checked before "class", which a reference element does not carry.
        if (child.hasAttribute("shared-ref"))
            return (T) Shared.of(child).read(child);
        String className = child.getAttribute("class");
        // An element without "class", such as one from writeString, reads as null instead of
        // failing.
        if (className.isEmpty())
            return null;
        // The class is loaded even for serialized values, so an unknown name fails before
        // deserializing.
        Class<?> cls = getClass(className);
        if ("true".equals(child.getAttribute("serialized")))
            return (T) MiscUtil.deserialize(Base64.decode(XmlUtil.getValue(child)));
        if (Collection.class.isAssignableFrom(cls)) {
            // The written class is used when it has an accessible no-argument constructor. For a
            // class without one, a set becomes a LinkedHashSet and anything else an ArrayList.
            @SuppressWarnings("unchecked")
            Collection<Object> result = (Collection<Object>) newInstance(cls, Set.class.isAssignableFrom(cls) ? LinkedHashSet.class : ArrayList.class);
            for (Element itemElm : XmlUtil.getElements(child, "item"))
                result.add(readObject(itemElm, "."));
            return (T) result;
        }
        if (Map.class.isAssignableFrom(cls)) {
            @SuppressWarnings("unchecked")
            Map<Object, Object> result = (Map<Object, Object>) newInstance(cls, LinkedHashMap.class);
            for (Element entryElm : XmlUtil.getElements(child, "entry"))
                result.put(readObject(entryElm, "key"), readObject(entryElm, "value"));
            return (T) result;
        }
        if (XSerializable.class.isAssignableFrom(cls)) {
            Shared shared = Shared.of(child);
            String id = child.getAttribute("shared-id");
            // The id is "" when absent, and only non-empty ids are stored, so an unshared element
            // is always read anew.
            if (shared.read.containsKey(id))
                return (T) shared.read.get(id);
            XSerializable result = (XSerializable) cls.getDeclaredConstructor().newInstance();
            // Registered before fromXML, so a shared-ref inside its own content resolves to this
            // instance while it is still being filled.
            if (!id.isEmpty())
                shared.read.put(id, result);
            result.fromXML(child);
            return (T) result;
        }
        // An empty element gives "", which reads as "" for a String and fails to parse for
        // numbers.
        Object result = fromText(cls, XmlUtil.getValue(child));
        if (result == null)
            throw new IllegalArgumentException("can not read " + className);
        return (T) result;
    }

    private static Object newInstance(Class<?> cls, Class<?> def) throws Exception {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return def.getDeclaredConstructor().newInstance();
        }
    }

    /**
     * The objects written to a document, each with the element that holds it, and those read from
     * it by the id of their element.
     */
    private static final class Shared {

        /**
         * Matching is by identity, not equals. Written objects stay reachable as long as the
         * document.
         */
        private final Map<Object, Element> written = new IdentityHashMap<>();

        private final Map<String, Object> read = new HashMap<>();

        private int ids;

        static Shared of(Element elm) {
            Document document = elm.getOwnerDocument();
            // Kept as user data of the document, so every write into one document shares the id
            // numbering and references. A second writeObject of the same instance becomes a
            // reference.
            Shared result = (Shared) document.getUserData(Shared.class.getName());
            if (result == null) {
                result = new Shared();
                document.setUserData(Shared.class.getName(), result, null);
            }
            return result;
        }

        /**
         * The object the element refers to, read from the element of its id where the reference
         * comes first.
         */
        Object read(Element elm) throws Exception {
            // Normally the element with the id was read first. When reading starts elsewhere, the
            // target is found in the whole tree and read now, and readObject then stores it by its
            // id.
            String id = elm.getAttribute("shared-ref");
            if (!read.containsKey(id)) {
                Node top = elm;
                // Climbs to the outermost element, so a detached subtree is searched only within
                // itself.
                while (top.getParentNode() instanceof Element)
                    top = top.getParentNode();
                // Only descendants of the top element are listed, in document order.
                NodeList elements = ((Element) top).getElementsByTagName("*");
                for (int n = 0; n < elements.getLength(); n++)
                    if (id.equals(((Element) elements.item(n)).getAttribute("shared-id")))
                        return readObject((Element) elements.item(n), ".");
            }
            // Null for an id no element carries.
            return read.get(id);
        }
    }

    // ---- collections and maps

    /**
     * Writes the items under the element at the path, one "item" child each.
     */
    public static void writeCollection(Element elm, String path, Collection<?> coll) throws Exception {
        if (coll == null)
            return;
        // The container gets no "class" attribute, so read it with readCollection rather than
        // readObject.
        Element child = createElement(elm, path);
        // A null item creates no "item" element here, so unlike inside writeObject it is absent on
        // reading.
        for (Object item : coll)
            writeObject(child, "item", item);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> readCollection(Element elm, String path) throws Exception {
        List<T> result = new ArrayList<>();
        // Always an ArrayList whatever was written. An absent path gives an empty list, never
        // null.
        for (Element itemElm : XmlUtil.getElements(elm, path + "/item"))
            result.add(readObject(itemElm, "."));
        return result;
    }

    /**
     * Writes each entry as an element at the path with "key" and "value" children.
     */
    public static void writeMap(Element elm, String path, Map<?, ?> map) throws Exception {
        if (map == null)
            return;
        // Entries go directly under the parent with no container. "a/b/entry" reuses a but appends
        // a new b holding the entries, and readMap must be given the same full path.
        int index = path.lastIndexOf('/');
        Element parent = index < 0 ? elm : createElement(elm, path.substring(0, index));
        String name = path.substring(index + 1);
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Element entryElm = XmlUtil.addElement(parent, name);
            writeObject(entryElm, "key", entry.getKey());
            writeObject(entryElm, "value", entry.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> readMap(Element elm, String path) throws Exception {
        Map<K, V> result = new LinkedHashMap<>();
        // A key written twice keeps its later value. An absent path gives an empty map.
        for (Element entryElm : XmlUtil.getElements(elm, path))
            result.put(readObject(entryElm, "key"), readObject(entryElm, "value"));
        return result;
    }

    /**
     * Writes each item as an element of the name holding its own content.
     */
    public static void writeElements(Element elm, String name, Collection<? extends XSerializable> items) throws Exception {
        if (items != null)
            for (XSerializable item : items)
                writeElement(elm, name, item);
    }

    public static void writeElement(Element elm, String name, XSerializable item) throws Exception {
        // No "class" attribute and no sharing: the same object written twice is written twice in
        // full. Read it with addListElements or addOneElement.
        if (item != null)
            item.toXML(XmlUtil.addElement(elm, name));
    }

    /**
     * Reads every child element of the name into a new instance of the class and adds it.
     */
    public static <T extends XSerializable> void addListElements(Element elm, String name, Collection<? super T> list, Class<T> cls) throws Exception {
        // The name is an XmlUtil path, read in document order. An inaccessible or missing
        // no-argument constructor makes the reflective exception propagate.
        for (Element child : XmlUtil.getElements(elm, name)) {
            T item = cls.getDeclaredConstructor().newInstance();
            item.fromXML(child);
            list.add(item);
        }
    }

    /**
     * A new instance of the class read from the child element of the name; null when absent.
     */
    public static <T extends XSerializable> T addOneElement(Element elm, String name, Class<T> cls) throws Exception {
        // Only the first matching element is read.
        Element child = XmlUtil.getElement(elm, name);
        if (child == null)
            return null;
        T result = cls.getDeclaredConstructor().newInstance();
        result.fromXML(child);
        return result;
    }
}
