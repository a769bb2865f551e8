/*
 * Holds one column or row of a split view and converts it to and from a DOM element. The mode
 * decides whether the element is a col carrying a width or a row carrying a height, both written
 * as percentages. xmlToModel reads the length back, while unit and parentModel are only stored
 * here.
 */
package com.obnonor.editors.ref.model;

import com.obnonor.editors.ref.section.common.IModelAction;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SplitViewColRowModel implements IModelAction {
	public static final int SPLIT_VIEW_MIDDLE_MODE_COL = 0;
	public static final int SPLIT_VIEW_MIDDLE_MODE_ROW = 1;
	private SplitViewModel parentModel;
	/**
	 * Only SPLIT_VIEW_MIDDLE_MODE_COL selects a column, and any other value is treated as a row by
	 * getModeName, getModeAttrName and modelToElement.
	 */
	private int mode;
	private int length;
	private String unit;
	private String name;
	private Document document;

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public SplitViewModel getParentModel() {
		return parentModel;
	}

	public void setParentModel(SplitViewModel parentModel) {
		this.parentModel = parentModel;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public String getModeName() {
		return mode == SPLIT_VIEW_MIDDLE_MODE_COL ? "column" : "row";
	}

	public String getModeAttrName() {
		return mode == SPLIT_VIEW_MIDDLE_MODE_COL ? "Width" : "Height";
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getName(){
		return name;
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	public Element modelToElement() {
		Element element = null;

		if (mode == SPLIT_VIEW_MIDDLE_MODE_COL) {
			element = this.document.createElement("col");
			// A length of 0 leaves the attribute out, so length 40 gives width="40%" and 0 gives a
			// bare col.
			if(this.length != 0){
				element.setAttribute("width", String.valueOf(this.length)
						+ "%");
			}
		} else {
			element = this.document.createElement("row");
			if(this.length != 0){
				element.setAttribute("height", String.valueOf(this.length)
						+ "%");
			}
		}


		return element;
	}

	public void xmlToModel(Element element) {
		String fLength = "";
		
		// The element name is chosen from which attribute is present, but mode is not changed here
		// and must be set with setMode.
		if(element.getAttribute("width").equals("")){
			this.name = "row";
			fLength = element.getAttribute("height");
		} else {
			this.name = "col";
			fLength = element.getAttribute("width");
		}
		
		// Same parse as a cell: "25%" gives 25, and an element with no width and no height gives 0.
		length = fLength.equals("") ? 0 : Integer.parseInt(fLength.substring(0, fLength.length() - 1));
	}

	public String getItemName() {
		return null;
	}

}
