package com.obnonor.common.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads and writes values kept as the text of child elements.
 */
public class XmlParser {

	/**
	 * Appends a child element called name holding the text value.
	 */
	public static void setStringValue(Document document, Element parent, String name, String value) {
		Element child = document.createElement(name);
		child.setTextContent(value);
		parent.appendChild(child);
	}

	/**
	 * Returns the text of the first child element called name, or "" when there is none.
	 */
	public static String getStringValue(Element parent, String name) {
		NodeList children = parent.getElementsByTagName(name);
		return children.getLength() == 0 ? "" : children.item(0).getTextContent();
	}
}
