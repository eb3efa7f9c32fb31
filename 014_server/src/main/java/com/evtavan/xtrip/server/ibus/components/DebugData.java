/*
 * Records a route's execution as a tree of timed nodes and renders it as XML. startElement adds a
 * child under currentNode and makes it current, endBlock stamps its end time and moves back to the
 * parent, and message attaches leaf nodes without moving, so each startElement is expected to be
 * matched by an endBlock. getArgumentsDump attaches an XML recorder to the current node,
 * mergeSubroute grafts another trace's root under the current node, and buildDebugInfo walks the
 * whole tree into pretty-printed XML. When disabled, the tree-changing methods return at once, but
 * endRoute still stamps the root.
 */
package com.evtavan.xtrip.server.ibus.components;

import com.evtavan.xtrip.common.util.Pair;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.StAXRecorder;
import com.evtavan.xtrip.common.xml.XSHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.ibus.model.NodeType;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.xml.stream.XMLStreamWriter;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DebugData implements Serializable{

	private static final Logger log = LoggerFactory.getLogger(DebugData.class);

	/**
	 * One node of the trace tree; the constructor adds the node to its parent's children, so
	 * creating a node is enough to attach it, in insertion order.
	 */
	static class NodeData implements Serializable{
		String nodeId;
		long startTime;
		long endTime;
		/**
		 * A concurrent queue lets addElement iterate children while other nodes are still being
		 * added.
		 */
		final ConcurrentLinkedQueue<NodeData>children = new ConcurrentLinkedQueue<>();
		NodeData parentNode;
		String message;
		/**
		 * Not serialized, so after deserialization every dump is null and addElement skips it.
		 */
		transient StAXRecorder dump;
		DebugNodeType nodeType;
		public NodeData(String id, NodeData parent, DebugNodeType nodeType) {
			super();
			this.nodeId = id;
			this.parentNode = parent;
			// endTime stays 0 until endBlock or endRoute sets it, and addElement writes no
			// duration while it is 0.
			this.startTime = System.currentTimeMillis();
			this.nodeType = nodeType;
			if(parentNode!=null){
				parentNode.children.add(this);
			}
		}
		@Override
		public String toString() {
			return(String.format("%s:%s", nodeType, nodeId));
		}
	}


	private static final long serialVersionUID = 2230241242918587659L;

	/**
	 * The node that new elements, messages, dumps and merged subroutes attach to.
	 */
	private NodeData currentNode;
	private final NodeData rootNode;
	private final String routeId;
	/**
	 * Only ever set to true, by a message with a throwable or by merging a subroute that had an
	 * error.
	 */
	private boolean hasError;
	private final boolean disabled;

	private static final DateTimeFormatter DTF_JODA_DATETIME = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS");

	private final Set<String> dumpedParameters = new HashSet<>();

	/**
	 * The root ROUTE node is created even when disabled, so endRoute and buildDebugInfo always
	 * have a root.
	 */
	public DebugData(String route, boolean disabled) {
		currentNode = new NodeData(route, null, DebugNodeType.ROUTE);
		rootNode = currentNode;
		this.routeId = route;
		this.disabled=disabled;
	}

	public void startElement(String id, DebugNodeType type){
		if (disabled) {
			return;
		}
		currentNode = new NodeData(id, currentNode, type);
	}

	public void message(String message){
		if (disabled) {
			return;
		}
		// Message nodes are leaves: currentNode does not change.
		new NodeData("message", currentNode, DebugNodeType.MESSAGE).message = message;
	}

	public void message(String message, Throwable ex){
		if (disabled) {
			return;
		}
		new NodeData("message", currentNode, DebugNodeType.MESSAGE).message = String.format("%s, details:\r\n%s", message,
				TextUtil.getExceptionStackTrace(ex));
		// Only a non-null throwable marks the trace as failed.
		hasError = hasError || ex != null;
	}

	public void endBlock(){
		if (disabled) {
			return;
		}
		// currentNode becomes null after endBlock runs once more than startElement, because the
		// root's parent is null unless the root was merged elsewhere.
		if(currentNode==null){
			return;
		}
		currentNode.endTime = System.currentTimeMillis();
		currentNode = currentNode.parentNode;
	}

	public void endRoute(){
		rootNode.endTime = System.currentTimeMillis();
	}

	public XMLStreamWriter getArgumentsDump(){
		if (disabled) {
			return null;
		}
		// Each call replaces the current node's previous recorder; callers must handle null when
		// disabled.
		return currentNode.dump = new StAXRecorder();
	}

	/**
	 * Writes one node recursively. With skipRoot true, a ROUTE node that has children is replaced
	 * by its first child only, so a merged subroute shows up as its first element and its other
	 * children are left out.
	 */
	private void addElement(XMLStreamWriter writer, NodeData data, boolean skipRoot)throws Exception{
		if (disabled) {
			return;
		}
		if(data==null){
			return;
		}

		if(skipRoot && data.nodeType == DebugNodeType.ROUTE){
			NodeData firstElm = data.children.peek();
			if(firstElm != null){
				addElement(writer, firstElm, false);
				return;
			}
		}

		// Messages become a plain text element with no attributes or children.
		if(data.nodeType == DebugNodeType.MESSAGE){
			XSHelper.writeString(writer, data.nodeType.getElementName(), data.message, true);
			return;
		}
		String elementName = data.nodeType.getElementName();
		writer.writeStartElement(elementName);

		try{
			writer.writeAttribute("id", data.nodeId);
			writer.writeAttribute("start", DTF_JODA_DATETIME.print(data.startTime));
			if(data.endTime > 0){
				// For example, start 1000 and end 1250 give "250 ms".
				writer.writeAttribute("duration", String.format("%s ms", Long.toString(data.endTime - data.startTime)));
			}
			// Children are written with skipRoot true; an exception from one child is swallowed so
			// the rest are still written.
			for(Iterator<NodeData> it = data.children.iterator(); it.hasNext();){
				try{
					if(it.hasNext()){
						addElement(writer, it.next(), true);
					}
				} catch(Exception e){
					// failed child node is skipped
				}
			}

			try{
				if(data.dump != null){
					data.dump.writeTo(writer);
				}
			} catch(Exception ex){
				log.error("unable to adopt node", ex);
			}

		} finally{
			// Always closing the element keeps the XML nesting balanced even if a child or dump
			// write fails.
			writer.writeEndElement();
		}
	}

	public String buildDebugInfo(boolean writeDocument) {
		return buildDebugInfo(writeDocument, Collections.emptyList());
	}

	/**
	 * Возвращает отладочную информацию
	 */
	public String buildDebugInfo(boolean writeDocument, List<Pair<String>> addInfoList){
		// Output is a DebugInfo element with a prepared time, an optional AdditionalInfo section,
		// then the tree; any exception returns the stack trace text instead of XML.
		try{
			try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
				XMLStreamWriter writer = XSUtil.wrapForPrettyPrinting(XSUtil.getXMLOutputFactory().createXMLStreamWriter(out));
				try{
					if(writeDocument){
						writer.writeStartDocument();
					}

					writer.writeStartElement("DebugInfo");
					writer.writeAttribute("prepared", DTF_JODA_DATETIME.print(System.currentTimeMillis()));

					if(!addInfoList.isEmpty()){
						writer.writeStartElement("AdditionalInfo");
						for(Pair<String> pair : addInfoList){
							// The pair's first value becomes an element name, so it must be a
							// valid XML name.
							writer.writeStartElement(pair.getFirst());
							writer.writeCharacters(pair.getLast());
							writer.writeEndElement();
						}
						writer.writeEndElement();
					}

					NodeData rn = rootNode;
					// If this trace was merged into another, the root has a parent, so the dump
					// starts from the outermost route.
					while(rn.parentNode != null){
						rn = rn.parentNode;
					}

					addElement(writer, rn, false);
					writer.writeEndElement();
					writer.writeEndDocument();
				} finally{
					writer.close();
				}
				// ByteArrayOutputStream.toString decodes with the platform default charset.
				return out.toString();
			}
		} catch(Exception e){
			log.error("unable to trace debug info", e);
			return TextUtil.getExceptionStackTrace(e);
		}
	}

	/**
	 * The other trace's nodes are shared, not copied, and its root's parent is reassigned, so its
	 * own buildDebugInfo will afterwards dump this tree from the top.
	 */
	public void mergeSubroute(DebugData data){
		if (disabled) {
			return;
		}
		NodeData root = data.rootNode;
		root.parentNode = currentNode;
		currentNode.children.add(root);
		hasError = hasError || data.hasError;
	}

	public boolean isHasError() {
		return hasError;
	}

	/**
	 * Maps each trace node kind to its XML element name and to a model NodeType, or null where
	 * none applies.
	 */
	public enum DebugNodeType{
		MESSAGE{
			@Override
			public String getElementName(){
				return "message";
			}
			@Override
			protected NodeType getNodeType(){
				return null;
			}
		},
		WIRETAP{
			@Override
			public String getElementName(){
				return "wiretap";
			}
			@Override
			protected NodeType getNodeType(){
				return NodeType.WIRETAP;
			}
		},
		SUBROUTE{
			@Override
			public String getElementName(){
				return "subroute";
			}
			@Override
			protected NodeType getNodeType(){
				return NodeType.SUBROUTE;
			}
		},
		SWITCH{
			@Override
			public String getElementName(){
				return "switch";
			}
			@Override
			protected NodeType getNodeType(){
				return NodeType.SWITCH;
			}
		},
		SWITCH_CASE{
			@Override
			public String getElementName(){
				return "case";
			}
			@Override
			protected NodeType getNodeType(){
				return null;
			}
		},
		SWITCH_OTHERWISE{
			@Override
			public String getElementName(){
				return "otherwise";
			}
			@Override
			protected NodeType getNodeType(){
				return null;
			}
		},
		MULTICALL{
			@Override
			public String getElementName(){
				return "multicall";
			}
			@Override
			protected NodeType getNodeType(){
				return NodeType.MULTICALL;
			}
		},
		TARGET{
			@Override
			public String getElementName(){
				return "target";
			}
			@Override
			protected NodeType getNodeType(){
				return null;
			}
		},
		ITERATOR{
			@Override
			public String getElementName(){
				return "iterator";
			}
			@Override
			protected NodeType getNodeType(){
				return NodeType.ITERATOR;
			}
		},
		ROUTE{
			@Override
			public String getElementName(){
				return "route";
			}

			@Override
			protected NodeType getNodeType(){
				return NodeType.ROUTE;
			}
		},
		PROCESSOR{
			@Override
			public String getElementName(){
				return "processor";
			}

			@Override
			protected NodeType getNodeType(){
				return NodeType.PROCESSOR;
			}
		},
		ADVICE_BEFORE{
			@Override
			public String getElementName(){
				return "advice_before";
			}
			@Override
			protected NodeType getNodeType(){
				return null;
			}
		},
		ADVICE_ON_EXCEPTION{
			@Override
			public String getElementName(){
				return "advice_on_exception";
			}
			@Override
			protected NodeType getNodeType(){
				return null;
			}
		},
		WHILE_LOOP{
			@Override
			public String getElementName(){
				return "while";
			}
			@Override
			protected NodeType getNodeType(){
				return NodeType.WHILE_LOOP;
			}
		},
		ADVICE_AFTER{
			@Override
			public String getElementName(){
				return "advice_after";
			}
			@Override
			protected NodeType getNodeType(){
				return null;
			}
		},
		;

		public abstract String getElementName();

		protected abstract NodeType getNodeType();

		/**
		 * Returns the first constant whose NodeType equals nt; null input returns MESSAGE, the
		 * first with null, and an unmatched type returns null.
		 */
		public static DebugNodeType fromNodeType(NodeType nt){
			for(DebugNodeType type : values()){
				if(type.getNodeType() == nt){
					return type;
				}
			}
			return null;
		}

	}

	public String getRouteId() {
		return routeId;
	}

	public Set<String> getDumpedParameters() {
		return dumpedParameters;
	}

	public boolean isDisabled() {
		return disabled;
	}

}
