/*
 * Builds the overview page for one project in a form editor. createPartControl makes its own
 * toolkit and ManagedForm, names the tab after the project, fills the form through
 * createFormContent and then selects the project in open navigator views. createFormContent stacks
 * the general, platform information, start application and upgrade sections, and adds a
 * configuration section only when jRex support is off. Each section gets the shared toolkit.
 * setDirty sets the dirty flag from outside. doSave clears it and has the general section store
 * its application URL, and both methods fire PROP_DIRTY.
 */
package com.obnonor.editors.overview;

import com.obnonor.FormEditorsPlugin;
import com.obnonor.common.natures.ObnonorProject;
import com.obnonor.common.natures.ObnonorProjectSettings;
import com.obnonor.common.natures.ReferenceFrameworkProject;
import com.obnonor.common.ui.editors.ApplicationOverviewInput;
import com.obnonor.common.utils.IDEHelper;
import com.obnonor.editors.core.StartApplicationSection;
import com.obnonor.editors.overview.sections.ConfigurationSection;
import com.obnonor.editors.overview.sections.GeneralSection;
import com.obnonor.editors.overview.sections.PlatformInformationSection;
import com.obnonor.editors.overview.sections.UpgradeObnonorSection;

import java.text.MessageFormat;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.ui.IPackagesViewPart;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.navigator.CommonNavigator;

public class ApplicationOverview extends FormPage implements IApplicationOverview {

	/**
	 * Created in createPartControl and null until then, which is why getPartControl, setFocus,
	 * selectReveal and dispose check it first.
	 */
	private ManagedForm _managedForm = null;
	protected GeneralSection _generalSection = null;
	protected PlatformInformationSection platformInfoSection = null;
	protected UpgradeObnonorSection _upgradeObnonorSection = null;
	protected StartApplicationSection _startPageSection = null;
	protected ConfigurationSection _configurationSection = null;
	/**
	 * Changed only through setDirty and doSave; isDirty reports it.
	 */
	private boolean _isDirty = false;
	/**
	 * Made on the first getTitleImage call and released in dispose.
	 */
	private Image _titleImage = null;
	
	/**
	 * 	Constructor #1
	 */
	
	public ApplicationOverview() {
		// Uses a fixed page id and an empty title, and createPartControl later sets the part name
		// from the project, so a project named shop shows as "shop Overview".
		this("com.obnonor.editor.overview.General", "");
	}
	
	
	/**
	 * 	Constructor #2
	 */
	
	public ApplicationOverview(String id, String title) {
		super(id, title);
	}
	
	@Override
	public void setActive(boolean active){
		// _managedForm stays null until createPartControl runs, so this page must not be activated
		// before its control exists.
		if(active)_managedForm.refresh();
	}
	
	/**
	 * 	Create content of View Form
	 * 
	 */
	
	public void createPartControl(Composite parent){
		
		// Builds the toolkit and ManagedForm here without calling the inherited version; dispose
		// releases both.
		FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		ScrolledForm form = toolkit.createScrolledForm(parent);
		// The editor input must be an ApplicationOverviewInput, because getRootResource returns
		// null otherwise and the getName call below would fail.
		IProject rootProject = (IProject)getRootResource();
		
		String name = rootProject.getName();
		setPartName(name + " Overview"); 
        
		form.setLayoutData(new GridData(GridData.FILL_BOTH));
		_managedForm = new ManagedForm(toolkit, form);
		_managedForm.setContainer(parent);

		createFormContent(_managedForm);
		// Selection is pushed to the navigator views only after the form is built, and
		// selectProject does nothing when there is no active workbench page.
		selectProject(rootProject);
	}

	
	/**
	 * 
	 * 	Return icon for current tab
	 * 
	 */
	
	public Image getTitleImage(){
		ImageDescriptor descriptor = FormEditorsPlugin.getImageDescriptor("icons/studio16.png");
		// Display.getCurrent() is only non-null on the UI thread, so this must be called from
		// there. The image is made once and disposed with the page.
		if (_titleImage == null)
			_titleImage = new Image(Display.getCurrent(), descriptor.getImageData());
		return _titleImage;
	}

	
	/**
	 * 	Set ToolTip Info
	 * 
	 */
	
	public String getTitleToolTip(){
		return "Application overview";
	}
	
	
	/**
	 * 
	 * 	Create Section Form Layout
	 * 
	 */
	
	@Override
	protected void createFormContent(IManagedForm managedForm) {

		// The input is cast without a check, so this page works only with an
		// ApplicationOverviewInput.
		ApplicationOverviewInput editorInput = (ApplicationOverviewInput)getEditorInput();
		ScrolledForm form = managedForm.getForm();
		FormToolkit toolkit = managedForm.getToolkit();
		form.setText("Obnonor Application Overview");		
		
		Composite parent = form.getBody();
		parent.setLayout(new GridLayout(1, true));

		Composite sashSectionComposite = toolkit.createComposite(parent, SWT.FLAT);
		sashSectionComposite.setLayout(new GridLayout());
		sashSectionComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		
		
		// These four values are read once here, so the set of sections and the upgrade text
		// reflect the project settings at the time the form is built.
		ObnonorProject obnonorProject = ObnonorProject.create(editorInput.getProject());
		boolean jRexSupport = ObnonorProjectSettings.getInstance(editorInput.getProject()).getjRexSupport();
		boolean isRefProject = ReferenceFrameworkProject.isRefProject(editorInput.getProject());
		boolean isJavaPlatform = ObnonorProject.isJavaPlatformProject(editorInput.getProject());
		
		/*****************************Create General Section*****************************/
		_generalSection = new GeneralSection(editorInput.getProject());
		_generalSection.setDescription("Select deployment files for the application.");
		_generalSection.setText("General");
		_generalSection.setToolkit(toolkit);
		_generalSection.setParent(this);
		// Only the general section gets a fixed height hint of 300 pixels; the other sections fill
		// horizontally and take their natural height.
		GridData layoutData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_HORIZONTAL);
		layoutData.heightHint = 300;
		_generalSection.create(sashSectionComposite, layoutData);
		// Besides setParent, the general section also gets a back reference to this page as its
		// application overview.
		_generalSection.setApplicationOverview(this);
		
		/*****************************Create Platform Information Section*****************************/
		platformInfoSection = new PlatformInformationSection(editorInput.getProject());
		platformInfoSection.setToolkit(toolkit);
		platformInfoSection.create(sashSectionComposite, new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_HORIZONTAL));
		
		/*****************************Create Start Page Section*****************************/
	    _startPageSection = new StartApplicationSection();

		_startPageSection.setDescription("To start application click the links below.");
		_startPageSection.setText("Start Application");
		_startPageSection.setToolkit(toolkit);
		_startPageSection.setParent(this);
		_startPageSection.setProject(obnonorProject.getProject());
		_startPageSection.create(sashSectionComposite, new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_HORIZONTAL));
	
		/*****************************Create Upgrade Obnonor Section*****************************/
		_upgradeObnonorSection = new UpgradeObnonorSection();
		// For a Java platform project that is not a reference project, the text ends with ", and
		// to add Reference Framework support click the second link.". For a reference project the
		// verb is upgrade, and a clause about editing the configuration file with the last link is
		// added. Any other project just gets a period.
		String msg = "To upgrade the Obnonor Support for your application click the first link below"; 
		if(isJavaPlatform){
			String operation = isRefProject ? "upgrade" : "add";
			String linkName = isRefProject ? ", and to edit Reference Framework configuration file click the last one" : "";
			msg = msg + MessageFormat.format(", and to {0} Reference Framework support click the second link{1}.", operation, linkName);
		} else msg = msg + ".";
		_upgradeObnonorSection.setObnonorProject(obnonorProject);
		_upgradeObnonorSection.setDescription(msg);
		_upgradeObnonorSection.setText("Upgrade Obnonor Support");
		_upgradeObnonorSection.setToolkit(toolkit);
		_upgradeObnonorSection.setParent(this);
		_upgradeObnonorSection.setProject(obnonorProject.getProject());
		_upgradeObnonorSection.create(sashSectionComposite, new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_HORIZONTAL));
	
		// With jRex support on, this section is not built and _configurationSection stays null.
		// When it is built, it is the only section that fills the remaining space in both
		// directions.
		if (!jRexSupport){
			/*****************************Create Application Configuration Section*****************************/
			_configurationSection = new ConfigurationSection();
			_configurationSection.setObnonorProject(obnonorProject);
			_configurationSection.setDescription("Use the hyperlinks to modify the application specific settings.");
			_configurationSection.setText("Application Configuration");
			_configurationSection.setToolkit(toolkit);
			_configurationSection.setParent(this);
			_configurationSection.create(sashSectionComposite, new GridData(GridData.FILL_BOTH));
		}
			
		form.setContent(parent);
		// reflow(true) recomputes the scrolled form's layout after all sections are added.
		form.reflow(true);
	}
	
	/**
	 * 	Return the form control
	 * 
	 */
	
	public Control getPartControl(){
		// Returns null until createPartControl has run.
		if (_managedForm == null) return null;
		return _managedForm.getForm();
	}
	
	/**
	 * 	Dispose the form
	 * 
	 */
		
	public void dispose(){
		if (_managedForm != null) {
			// Disposes the managed form first and then the toolkit made in createPartControl.
			_managedForm.dispose();
			_managedForm.getToolkit().dispose();
		}
		// After this, a new getTitleImage call would create a fresh image.
		if (_titleImage != null)
			_titleImage.dispose();
	}
	
	/**
	 * 	Set Focus for Application View
	 * 
	 */
	
	public void setFocus(){
		if (_managedForm != null)
			_managedForm.setFocus();
	}
	
	/**
	 * 	Save As Logic
	 * 
	 */
	
	public void doSaveAs() {
	}

	
	/**
	 * 	Return flag if save as is false by default
	 * 
	 */

	public boolean isSaveAsAllowed() {
		// Save As is not offered, which is why doSaveAs does nothing.
		return false;
	}
	
	/**
	 * 
	 * 	Return flag if the page was modified 
	 * 
	 */

	public boolean isDirty() {
		return _isDirty;
	}

	public boolean isEditor() {
			return false;
	}
	
	
	
	public boolean selectReveal(Object context){
		if (_managedForm != null) {
			// Hands the context to the managed form, which offers it to its parts, and returns
			// false before the form exists.
			return _managedForm.setInput(context);
		}
		return false;
	}
	
	public IResource getRootResource(){
		IEditorInput input =  getEditorInput();
				
		// Only an ApplicationOverviewInput yields a project; any other input yields null.
		if(input instanceof ApplicationOverviewInput)
			return ((ApplicationOverviewInput)input).getProject();
				
		return null;
	}
	
	private void selectProject(IProject project) {	
		IWorkbenchPage workbenchPage = IDEHelper.getActivePage();
		if(workbenchPage == null) {
			return;
		}
		
		// Each view is looked up with getPart(false), so views that were never instantiated are
		// skipped rather than restored.
		IViewReference[] views = workbenchPage.getViewReferences();
		for(int i=0; i<views.length; i++){		
			IWorkbenchPart part = views[i].getPart(false);
			if(part == null) {
				continue;
			}
			IWorkbenchPartSite site = part.getSite();
			if (part != null) {
				ISelectionProvider provider = site.getSelectionProvider();
				if (provider != null) {
					// A ClassCastException from one view is swallowed, so the loop moves on to the
					// next view.
					try{
						// A CommonNavigator is given the IProject itself, and a Java packages view
						// is given the IJavaProject made by JavaCore.create. Other views keep
						// their selection.
						if(part instanceof CommonNavigator) {
							provider.setSelection(new StructuredSelection(project));	
						} 
						else if(part instanceof IPackagesViewPart) {
							IJavaProject javaProject = JavaCore.create(project);
							provider.setSelection(new StructuredSelection(javaProject));
						}
						}catch(ClassCastException e){
						}
					}
			}
		}
	}
	
	@Override
	public void doSave(IProgressMonitor monitor) {
		// After the inherited save, the flag is cleared and the general section stores its
		// application URL. This needs the form to have been built, since _generalSection is set in
		// createFormContent. PROP_DIRTY then tells the editor to update its dirty marker.
		super.doSave(monitor);
		_isDirty = false;
		_generalSection.storeApplicationUrl();
		firePropertyChange(PROP_DIRTY);
	}
	
	/**
	 * Fires PROP_DIRTY on every call, even when the value does not change.
	 */
	public void setDirty(boolean dirty) {
		_isDirty = dirty;
		firePropertyChange(PROP_DIRTY);
	}
}
