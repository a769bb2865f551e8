package com.obnonor.editors.ref.section.common;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A Reference Framework configuration entry that is written to and read from an XML element.
 */
public interface IModelAction {

	/**
	 * @return the entry's name
	 */
	public String getName();

	/**
	 * @return the name that lists the entry
	 */
	public String getItemName();

	/**
	 * @return the document the element is created from
	 */
	public Document getDocument();

	/**
	 * @param document the document the element is created from
	 */
	public void setDocument(Document document);

	/**
	 * Creates the entry's element from the document set with setDocument.
	 */
	public Element modelToElement();

	/**
	 * Reads the entry from an element.
	 */
	public void xmlToModel(Element element);
}
