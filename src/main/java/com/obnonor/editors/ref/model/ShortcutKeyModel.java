package com.obnonor.editors.ref.model;

import com.obnonor.editors.ref.section.common.IModelAction;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Model of a keyboard shortcut, written as a <shortcut> element with key, role and onCommand.
 */
public class ShortcutKeyModel implements IModelAction {
	
	/**
	 * Fields start as "", so each attribute is left out of the element until it is set.
	 */
	private String key 			= "";
	private String onCommand	= "";
	private String role			= "";
	private Document document = null;

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}
	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}
	/**
	 * @return the onCommand
	 */
	public String getOnCommand() {
		return onCommand;
	}
	/**
	 * @param onCommand the onCommand to set
	 */
	public void setOnCommand(String onCommand) {
		this.onCommand = onCommand;
	}
	/**
	 * @return the role
	 */
	public String getRole() {
		return role;
	}
	/**
	 * @param role the role to set
	 */
	public void setRole(String role) {
		this.role = role;
	}
	/**
	 * Always null. getItemName always returns "".
	 */
	public String getName() {
		return null;
	}
	/**
	 * @return the document
	 */
	public Document getDocument() {
		return document;
	}
	/**
	 * @param document the document to set
	 */
	public void setDocument(Document document) {
		this.document = document;
	}
	/**
	 * Requires setDocument beforehand. The element is returned unattached.
	 */
	public Element modelToElement() {
		Element element = this.document.createElement("shortcut");
		
		if((this.key != null) && !("").equals(this.key))
			element.setAttribute("key", this.key);
		
		if(( this.role != null) && !("").equals(this.role))
			element.setAttribute("role", this.role);
		
		if(( this.onCommand != null) && !("").equals(this.onCommand))
			element.setAttribute("onCommand", this.onCommand);
		
			
		return element;
	}
	/**
	 * Missing attributes read back as "".
	 */
	public void xmlToModel(Element element) {
		this.setKey(element.getAttribute("key"));
		this.setRole(element.getAttribute("role"));	
		this.setOnCommand(element.getAttribute("onCommand"));
	}
	public String getItemName() {
		return "";
	}
}
