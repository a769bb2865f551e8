package com.obnonor.editors.ref.model;

import com.obnonor.editors.ref.section.common.IModelAction;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Split View Cell Model
 *
 */
public class SplitViewCellModel implements IModelAction {
	private String name;
	private int length;
	private boolean typeColumn;
	private Document document;

	public boolean isTypeColumn() {
		return typeColumn;
	}

	public void setTypeColumn(boolean typeColumn) {
		this.typeColumn = typeColumn;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLength() {
		return length;
	}
	
	public void setLength(int length){
		this.length = length;
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	/**
	 * A length of 0 writes no size attribute. typeColumn true writes height and false writes
	 * width; for example, 30 gives width="30%".
	 */
	public Element modelToElement() {
		Element element = this.document.createElement("view-cell");

		if ((this.name != null) && !("").equals(this.name)) {
			element.setAttribute("name", this.name);
		}
		
		if(this.length != 0){
			if(typeColumn){
				element.setAttribute("height", String.valueOf(this.length) + "%");
			}else{
				element.setAttribute("width", String.valueOf(this.length) + "%");
			}
		}

		return element;
	}

	public void xmlToModel(Element element) {
		name = element.getAttribute("name");
		String fLength = "";
		
		if(element.getAttribute("width").equals(""))
			fLength = element.getAttribute("height");
		else
			fLength = element.getAttribute("width");
		
		// Drops the last character and parses the rest, so "30%" gives 30. With neither width nor
		// height present the length is 0, as modelToElement writes it, and "200px" throws
		// NumberFormatException. typeColumn is not set from the element.
		length = fLength.equals("") ? 0 : Integer.parseInt(fLength.substring(0, fLength.length() - 1));
	}

	public String getItemName() {
		return null;
	}
}
