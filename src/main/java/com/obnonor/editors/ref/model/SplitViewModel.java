package com.obnonor.editors.ref.model;

import com.obnonor.editors.ref.section.common.IModelAction;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds a split view's name, layout direction, column and row counts and length unit. Only the
 * name and direction are written to and read from a view-table element.
 */
public class SplitViewModel implements IModelAction {
	/**
	 * Direction and unit texts callers can use; setDirection and setUnit store whatever string
	 * they are given.
	 */
	public static final String SPLIT_VIEW_DISPLAY_DIRECTION_HORIZONTAL_TEXT = "horizontal";
	public static final String SPLIT_VIEW_DISPLAY_DIRECTION_VERTICAL_TEXT = "vertical";
	public static final String SPLIT_VIEW_DISPLAY_LENGTH_UNIT_PIXEL_TEXT = "px";
	public static final String SPLIT_VIEW_DISPLAY_LENGTH_UNIT_PERCENT_TEXT = "%";

	private String name;
	private String direction;
	private int columnsCount;
	private int rowsCount;
	private String unit;
	private Document document;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}
	
	public void setColumnsCount(int columnsCount){
		this.columnsCount = columnsCount;
	}
	
	public int getColumnsCount(){
		return this.columnsCount;
	}

	public int getRowsCount() {
		return rowsCount;
	}

	public void setRowsCount(int rowsCount) {
		this.rowsCount = rowsCount;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Document getDocument() {
		return document;
	}

	public void setDocument(Document document) {
		this.document = document;
	}

	/**
	 * Only name and direction are written to or read from the view-table element. The column and
	 * row counts and the unit live only in memory.
	 */
	public Element modelToElement() {
		Element element = this.document.createElement("view-table");

		// A null or empty name or direction is left out of the element.
		if ((this.name != null) && !("").equals(this.name)) {
			element.setAttribute("name", this.name);
		}
		
		if((this.direction != null)&& !("").equals(this.direction)){
			element.setAttribute("direction", this.direction);
		}

		return element;
	}

	public void xmlToModel(Element element) {
		// DOM getAttribute returns an empty string for a missing attribute, so an absent name or
		// direction reads back as "" and is left out again when written.
		name = element.getAttribute("name");
		direction = element.getAttribute("direction");
	}

	public String getItemName() {
		return null;
	}
}
