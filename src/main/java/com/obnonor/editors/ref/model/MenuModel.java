package com.obnonor.editors.ref.model;

import com.obnonor.common.xml.XmlParser;
import com.obnonor.editors.ref.section.common.IModelAction;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Model of a menu entry. It is written as <item> or <menuGroup> depending on menuType.
 */
public class MenuModel implements IModelAction {
	
	private String name;
	private String text;
	private String tooltip;
	private String image;
	private String role;
	private String onCommand;
	
	private Document document = null;
	
	/**
	 * Prefixes added by getItemName. For example, name "File" with menuType 1 gives "Item:File";
	 * any other type gives "MenuGroup:File".
	 */
	public final static String primaryMenu = "MenuGroup:";
	public final static String secondMenu = "Item:";
	// 1 -- item, 2 -- custom menu group, anything else -- menu group
	private String customFile;
	/**
	 * Defaults to 0, which is treated as a menu group.
	 */
	private int menuType;
	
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
	 * @return the customFile
	 */
	public String getCustomFile() {
		return customFile;
	}
	/**
	 * @param customFile the customFile to set
	 */
	public void setCustomFile(String customFile) {
		this.customFile = customFile;
	}
	/**
	 * @return the menuType
	 */
	public int getMenuType() {
		return menuType;
	}
	/**
	 * @param menuType the menuType to set
	 */
	public void setMenuType(int menuType) {
		this.menuType = menuType;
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
	public Element modelToElement() {
		Element element = null;

		// Only type 1 produces <item>. Type 2 (custom) and every other value produce <menuGroup>.
		if( this.menuType == 1){
			element = this.document.createElement("item");
		}else{
			element = this.document.createElement("menuGroup");
		}
		
		if((this.name != null) && !( "").equals(this.name)){
			// A custom group is always written with the name "customer", and only when this.name
			// is non-empty.
			if( this.menuType == 2)
				element.setAttribute("name", "customer");
			else
				element.setAttribute("name", this.name);
		}
			
		
		if((this.text != null) && !("").equals(this.text))
			element.setAttribute("text", this.text);
		
		if(( this.tooltip != null) && !("").equals(this.tooltip))
			element.setAttribute("tooltip", this.tooltip);
		
		if(( this.role != null)&& !("").equals(this.role))
			element.setAttribute("role", this.role);
		
		if((this.image != null) && !("").equals(this.image))
			element.setAttribute("image", this.image);
		
		if(( this.onCommand != null) && !("").equals(this.onCommand))
			element.setAttribute("onCommand", this.onCommand);
		
		// The custom file is written as a child "custom" value, not as an attribute. It is written
		// for any menu type whenever it is set.
		if( (this.customFile != null) && !("").equals(this.customFile)){
			XmlParser.setStringValue(this.document, element, "custom", this.customFile);
		}
			
		return element;
	}
	public void xmlToModel(Element element) {
		this.setImage(element.getAttribute("image"));
		this.setName(element.getAttribute("name"));
		this.setText(element.getAttribute("text"));
		this.setRole(element.getAttribute("role"));
		this.setTooltip(element.getAttribute("tooltip"));
		
		// menuType must be set before this call. Type 2 reads the custom file and leaves onCommand
		// untouched; every other type reads onCommand and leaves customFile untouched.
		if( this.menuType == 2)	
			this.setCustomFile(XmlParser.getStringValue(element, "custom"));
		else
			this.setOnCommand(element.getAttribute("onCommand"));
	}
	/* (non-Javadoc)
	 * @see com.obnonor.editors.ref.section.common.IModelAction#getItemName()
	 */
	public String getItemName() {
		if( this.menuType == 1)
			return MenuModel.secondMenu + this.name;
		else
			return MenuModel.primaryMenu + this.name;
	}
}
