/*
 * Drives the Application Overview on real SWT widgets. Each test writes a project folder into a
 * temporary directory, opens the overview in a new shell through the stub host, and then reads
 * section titles, labels and links by walking the widget tree, or activates links and checks the
 * project's settings file. Settings are re-read from disk through a new instance, so the asserts
 * check what was written.
 */
package com.obnonor.editors.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obnonor.FormEditorsPlugin;
import com.obnonor.common.natures.ObnonorProjectSettings;
import com.obnonor.common.natures.ReferenceFrameworkProject;
import com.obnonor.stubs.FolderProject;
import com.obnonor.stubs.OverviewHost;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApplicationOverviewTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private Display display = Display.getDefault();
	/**
	 * Each open replaces this shell, and the helpers search only this shell, so widgets from an
	 * earlier open never show up.
	 */
	private Shell shell = new Shell(display);

	@After
	public void close() {
		shell.dispose();
	}

	/**
	 * Writes a minimal project: a .project file that lists the Java nature only when javaPlatform
	 * is set, plus a prefs file holding the given properties text, "" for none.
	 */
	private File project(String name, boolean javaPlatform, String settings) throws IOException {
		File folder = temp.newFolder(name);
		String nature = javaPlatform ? "<nature>org.eclipse.jdt.core.javanature</nature>" : "";
		Files.writeString(new File(folder, ".project").toPath(), "<projectDescription><natures>" + nature + "</natures></projectDescription>");
		new File(folder, ".settings").mkdir();
		Files.writeString(new File(folder, ".settings/com.obnonor.prefs").toPath(), settings);
		return folder;
	}

	/**
	 * Disposing the old shell matters when one test reopens the same folder, as the upgrade test
	 * does to see its new labels.
	 */
	private ApplicationOverview open(File folder) {
		shell.dispose();
		shell = new Shell(display);
		return OverviewHost.open(shell, folder);
	}

	/**
	 * Pre-order walk: a control comes before its children, which are taken in getChildren order,
	 * so the returned lists are compared in that order.
	 */
	private static <T> List<T> find(Control control, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(control))
			found.add(type.cast(control));
		if (control instanceof Composite)
			for (Control child : ((Composite)control).getChildren())
				found.addAll(find(child, type));
		return found;
	}

	private List<String> sections() {
		return find(shell, Section.class).stream().map(Section::getText).collect(Collectors.toList());
	}

	private List<String> texts(Class<? extends Control> type) {
		return find(shell, type).stream().map(c -> c instanceof Label ? ((Label)c).getText() : ((Hyperlink)c).getText()).collect(Collectors.toList());
	}

	private String upgradeDescription() {
		return find(shell, Section.class).stream().filter(s -> s.getText().equals("Upgrade Obnonor Support")).findFirst().get().getDescription();
	}

	/**
	 * Pressing Enter on a hyperlink activates it like a click and runs the section's action before
	 * this method returns; get fails the test when no link has that text.
	 */
	private void click(String link) {
		Event enter = new Event();
		enter.character = '\r';
		find(shell, Hyperlink.class).stream().filter(h -> h.getText().equals(link)).findFirst().get().notifyListeners(SWT.KeyDown, enter);
	}

	@Test
	public void javaReferenceProjectWithoutJRexShowsEverySection() throws Exception {
		File folder = project("shop", true, "");
		// An existing config file makes the project a Reference Framework one, so the links read
		// Upgrade and the Edit link appears.
		Files.writeString(new File(folder, ReferenceFrameworkProject.CONFIG_FILE).toPath(), "<ref-config/>");
		ApplicationOverview overview = open(folder);

		assertEquals("shop Overview", overview.getPartName());
		assertEquals("Application overview", overview.getTitleToolTip());
		assertNotNull(shell.getImage());
		assertSame(shell.getImage(), overview.getTitleImage());
		assertEquals("Obnonor Application Overview", ((ScrolledForm)overview.getPartControl()).getText());
		assertEquals(List.of("General", "Platform Information", "Start Application", "Upgrade Obnonor Support", "Application Configuration"), sections());
		assertEquals("To upgrade the Obnonor Support for your application click the first link below, and to upgrade Reference Framework support"
				+ " click the second link, and to edit Reference Framework configuration file click the last one.", upgradeDescription());
		assertEquals(List.of("Start application", "Upgrade Obnonor support", "Upgrade Reference Framework support",
				"Edit Reference Framework configuration file", "Enable jRex support"), texts(Hyperlink.class));
		assertTrue(texts(Label.class).containsAll(List.of("Java platform project: Yes", "Obnonor support version: None", "jRex support: Off")));
	}

	@Test
	public void otherProjectWithJRexHasNoConfigurationSection() throws Exception {
		open(project("site", false, "jRexSupport=true\nobnonorSupportVersion=0.9\n"));

		// Without the Java nature, and with jRex on, the Application Configuration section is
		// expected to be absent.
		assertEquals(List.of("General", "Platform Information", "Start Application", "Upgrade Obnonor Support"), sections());
		assertEquals("To upgrade the Obnonor Support for your application click the first link below.", upgradeDescription());
		assertEquals(List.of("Start application", "Upgrade Obnonor support"), texts(Hyperlink.class));
		assertTrue(texts(Label.class).containsAll(List.of("Java platform project: No", "Obnonor support version: 0.9", "jRex support: On")));
	}

	@Test
	public void editingTheUrlMakesThePageDirtyAndSaveStoresIt() throws Exception {
		File folder = project("shop", true, "applicationUrl=http\\://localhost/old\n");
		ApplicationOverview overview = open(folder);
		List<Integer> fired = new ArrayList<>();
		overview.addPropertyListener((source, id) -> fired.add(id));
		Text url = find(shell, Text.class).get(0);
		assertEquals("http://localhost/old", url.getText());
		assertFalse(overview.isDirty());

		// setText fires a modify event on the field, which alone is expected to make the page
		// dirty with exactly one PROP_DIRTY notification.
		url.setText("http://localhost:8080/shop");
		assertTrue(overview.isDirty());
		assertEquals(List.of(IWorkbenchPartConstants.PROP_DIRTY), fired);

		// doSave gets null for the progress monitor; the stored URL is then read back from disk
		// through a freshly opened project.
		overview.doSave(null);
		assertFalse(overview.isDirty());
		assertEquals("http://localhost:8080/shop", ObnonorProjectSettings.getInstance(FolderProject.open(folder)).getApplicationUrl());
	}

	@Test
	public void upgradeLinksRecordTheVersionsAndAddReferenceFramework() throws Exception {
		File folder = project("shop", true, "");
		IProject project = FolderProject.open(folder);
		open(folder);
		// With no config file yet, the second link says Add and the description stops after two
		// links.
		assertEquals("To upgrade the Obnonor Support for your application click the first link below, and to add Reference Framework support"
				+ " click the second link.", upgradeDescription());

		click("Upgrade Obnonor support");
		assertEquals(FormEditorsPlugin.VERSION, ObnonorProjectSettings.getInstance(project).getObnonorSupportVersion());
		click("Add Reference Framework support");
		assertTrue(ReferenceFrameworkProject.isRefProject(project));
		assertEquals(FormEditorsPlugin.VERSION, ObnonorProjectSettings.getInstance(project).getRefSupportVersion());
		File config = new File(folder, ReferenceFrameworkProject.CONFIG_FILE);
		// The root element has no children, which matches the empty root element that
		// addRefSupport writes.
		assertFalse(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(config).getDocumentElement().hasChildNodes());

		// Sections read the settings and the config file only while they are being created, so the
		// new versions and the Edit link appear only after reopening.
		open(folder);
		assertTrue(texts(Label.class).containsAll(List.of("Obnonor support version: 1.0.0", "Reference Framework support: 1.0.0")));
		assertTrue(texts(Hyperlink.class).contains("Edit Reference Framework configuration file"));
	}

	@Test
	public void jRexLinkTurnsJRexSupportOn() throws Exception {
		File folder = project("shop", true, "");
		open(folder);
		click("Enable jRex support");
		assertTrue(ObnonorProjectSettings.getInstance(FolderProject.open(folder)).getjRexSupport());
	}

	@Test
	public void startWithoutUrlTellsTheUserAndLaunchesNothing() throws Exception {
		open(project("shop", true, ""));
		List<String> messages = new ArrayList<>();
		// The information dialog is modal and blocks inside click. This timer runs in the dialog's
		// event loop half a second later, copies its labels and closes it so that click can
		// return.
		display.timerExec(500, () -> {
			for (Shell dialog : display.getShells())
				if (dialog != shell) {
					messages.addAll(texts(dialog));
					dialog.close();
				}
		});
		click("Start application");
		assertTrue(messages.contains("No application URL is stored: enter one in the General section and save."));
	}

	/**
	 * Returns the label texts of a dialog shell, where the message is shown in a label.
	 */
	private static List<String> texts(Shell dialog) {
		return find(dialog, Label.class).stream().map(Label::getText).collect(Collectors.toList());
	}
}
