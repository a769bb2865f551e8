package com.obnonor.editors.ref.model;

import com.obnonor.editors.ref.section.common.IModelAction;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Model of a command bar entry, written as a <button> element.
 */
public class CommandBarModel implements IModelAction {
	
	private String name;
	private String text;
	private String tooltip;
	private String image;
	private String role;
	private String onCommand;
	
	private Document document = null;
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}
	/**
	 * @param text the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}
	/**
	 * @return the tooltip
	 */
	public String getTooltip() {
		return tooltip;
	}
	/**
	 * @param tooltip the tooltip to set
	 */
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}
	/**
	 * @return the image
	 */
	public String getImage() {
		return image;
	}
	/**
	 * @param image the image to set
	 */
	public void setImage(String image) {
		this.image = image;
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
	 * DOM getAttribute returns "" for a missing attribute, so absent attributes become "" here,
	 * never null.
	 */
	public void xmlToModel(Element element) {
		this.setImage(element.getAttribute("image"));
		this.setName(element.getAttribute("name"));
		this.setText(element.getAttribute("text"));
		this.setRole(element.getAttribute("role"));
		this.setTooltip(element.getAttribute("tooltip"));
		this.setOnCommand(element.getAttribute("onCommand"));
	}
	/**
	 * setDocument must be called first, because the element is created from that document. The
	 * element is returned unattached. Null and empty fields are both left out, so they round-trip
	 * the same way.
	 */
	public Element modelToElement() {
		Element element = this.document.createElement("button");
		
		if((this.name != null) && !this.name.equals(""))
			element.setAttribute("name", this.name);
		
		if((this.text != null) && !this.text.equals(""))
			element.setAttribute("text", this.text);
		
		if(( this.tooltip != null) && !this.tooltip.equals(""))
			element.setAttribute("tooltip", this.tooltip);
		
		if(( this.role != null)&& !this.role.equals(""))
			element.setAttribute("role", this.role);
		
		if((this.image != null) && !this.image.equals(""))
			element.setAttribute("image", this.image);
		
		if((this.onCommand != null) && !this.onCommand.equals(""))
			element.setAttribute("onCommand", this.onCommand);
		
		return element;
	}
	/* (non-Javadoc)
	 * @see com.obnonor.editors.ref.section.common.IModelAction#getItemName()
	 */
	public String getItemName() {
		// Returns the bare name. MenuModel adds a prefix here; this class does not.
		return this.name;
	}
}
