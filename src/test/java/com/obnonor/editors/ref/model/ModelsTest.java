/*
 * Checks that the Reference Framework model classes write the expected XML elements and read them
 * back. Each case sets a shared DOM document on a model before modelToElement, inspects tag names
 * and attributes, then passes the element to a fresh model's xmlToModel.
 */
package com.obnonor.editors.ref.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ModelsTest {

	private final Document document;

	/**
	 * JUnit builds a new instance for each test method, so each test gets its own document; the
	 * elements are created from it but never appended.
	 */
	public ModelsTest() throws Exception {
		document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	/**
	 * Builds a menu named File with empty text and an open command; menuType selects the output: 1
	 * an item, 0 a menu group, 2 a custom group.
	 */
	private MenuModel menu(int menuType) {
		MenuModel menu = new MenuModel();
		menu.setDocument(document);
		menu.setMenuType(menuType);
		menu.setName("File");
		menu.setText("");
		menu.setOnCommand("open");
		return menu;
	}

	@Test
	public void menusWriteItemsGroupsAndCustomGroups() {
		Element item = menu(1).modelToElement();
		assertEquals("item", item.getTagName());
		assertEquals("File", item.getAttribute("name"));
		// Empty text is expected to be left out rather than written as an empty attribute.
		assertFalse(item.hasAttribute("text"));
		assertEquals("Item:File", menu(1).getItemName());

		Element group = menu(0).modelToElement();
		assertEquals("menuGroup", group.getTagName());
		assertEquals("MenuGroup:File", menu(0).getItemName());

		MenuModel custom = menu(2);
		custom.setCustomFile("menus/custom.xml");
		Element customElement = custom.modelToElement();
		assertEquals("menuGroup", customElement.getTagName());
		// The custom group is expected to be written under the name customer, whatever name was
		// set, and to be read back under that name.
		assertEquals("customer", customElement.getAttribute("name"));
		MenuModel read = new MenuModel();
		read.setMenuType(2);
		read.xmlToModel(customElement);
		assertEquals("menus/custom.xml", read.getCustomFile());
		assertEquals("customer", read.getName());

		read = new MenuModel();
		read.setMenuType(1);
		read.xmlToModel(item);
		assertEquals("open", read.getOnCommand());

		read = new MenuModel();
		read.setMenuType(2);
		read.xmlToModel(group);
		// Reading a plain group as type 2 finds no custom file and yields "", not null.
		assertEquals("", read.getCustomFile());
	}

	@Test
	public void commandBarButtonsAndShortcutsRoundTrip() {
		CommandBarModel button = new CommandBarModel();
		button.setDocument(document);
		button.setName("save");
		button.setTooltip("Save all");
		Element element = button.modelToElement();
		assertEquals("button", element.getTagName());
		assertFalse(element.hasAttribute("image"));
		CommandBarModel readButton = new CommandBarModel();
		readButton.xmlToModel(element);
		assertEquals("Save all", readButton.getTooltip());
		// A button's item name is expected to be its bare name, unlike menus, whose item names are
		// prefixed with Item: or MenuGroup:.
		assertEquals("save", readButton.getItemName());

		ShortcutKeyModel shortcut = new ShortcutKeyModel();
		shortcut.setDocument(document);
		shortcut.setKey("Ctrl+S");
		shortcut.setOnCommand("save");
		element = shortcut.modelToElement();
		assertEquals("shortcut", element.getTagName());
		assertFalse(element.hasAttribute("role"));
		ShortcutKeyModel readShortcut = new ShortcutKeyModel();
		readShortcut.xmlToModel(element);
		assertEquals("Ctrl+S", readShortcut.getKey());
		assertEquals("save", readShortcut.getOnCommand());
	}

	@Test
	public void splitViewsWriteTablesColumnsRowsAndCells() {
		SplitViewModel view = new SplitViewModel();
		view.setDocument(document);
		view.setName("main");
		view.setDirection(SplitViewModel.SPLIT_VIEW_DISPLAY_DIRECTION_VERTICAL_TEXT);
		Element table = view.modelToElement();
		assertEquals("view-table", table.getTagName());
		SplitViewModel readView = new SplitViewModel();
		readView.xmlToModel(table);
		assertEquals("vertical", readView.getDirection());

		SplitViewColRowModel row = new SplitViewColRowModel();
		row.setDocument(document);
		row.setMode(SplitViewColRowModel.SPLIT_VIEW_MIDDLE_MODE_ROW);
		row.setLength(25);
		Element rowElement = row.modelToElement();
		assertEquals("row", rowElement.getTagName());
		// A row writes its length as a percentage height, so 25 becomes "25%", and reading parses
		// the number back to 25.
		assertEquals("25%", rowElement.getAttribute("height"));
		SplitViewColRowModel readRow = new SplitViewColRowModel();
		readRow.xmlToModel(rowElement);
		assertEquals(25, readRow.getLength());
		assertEquals("row", readRow.getName());

		SplitViewColRowModel col = new SplitViewColRowModel();
		col.setDocument(document);
		// A model left at its defaults is expected to be a column without a width.
		Element colElement = col.modelToElement();
		assertEquals("col", colElement.getTagName());
		assertFalse(colElement.hasAttribute("width"));
		// Reading the width-less column into the row model resets its length from 25 to 0 rather
		// than keeping the old value.
		readRow.xmlToModel(colElement);
		assertEquals(0, readRow.getLength());

		SplitViewCellModel cell = new SplitViewCellModel();
		cell.setDocument(document);
		cell.setName("tree");
		cell.setLength(30);
		Element cellElement = cell.modelToElement();
		assertEquals("view-cell", cellElement.getTagName());
		assertEquals("30%", cellElement.getAttribute("width"));
		// Switching the cell to column type moves the 30% from the width attribute to the height
		// attribute.
		cell.setTypeColumn(true);
		assertEquals("30%", cell.modelToElement().getAttribute("height"));
		SplitViewCellModel readCell = new SplitViewCellModel();
		readCell.xmlToModel(cellElement);
		assertEquals(30, readCell.getLength());
		assertEquals("tree", readCell.getName());
		cell.setLength(0);
		readCell.xmlToModel(cell.modelToElement());
		assertEquals(0, readCell.getLength());
	}
}
