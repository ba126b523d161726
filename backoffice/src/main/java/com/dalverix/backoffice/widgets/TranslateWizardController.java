package com.dalverix.backoffice.widgets;

import com.hybris.cockpitng.util.DefaultWidgetController;
import com.dalverix.backoffice.actions.TranslateMultipleItemsAction;
import com.dalverix.backoffice.utils.DalverixBackofficeUtil;
import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.connector.exceptions.MultiThreadUploadFilesException;
import com.dalverix.core.jobs.Job;
import com.dalverix.core.submission.DalverixJobService;
import com.dalverix.core.submission.adapter.SubmissionAdapterFactory;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.UiException;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

/**
 * Translate wizard: receives the items sent on the "wizardContext" socket, builds its view in code
 * (target languages, new job name, existing jobs, authorize, submit) and on submit creates the job
 * or adds the languages to the chosen one, then adds the items' files to it.
 */
public class TranslateWizardController extends DefaultWidgetController
{
	/**
	 * Only jobs awaiting authorization or in progress are listed for extension.
	 */
	private static final List<Job.State> JOB_STATES = Arrays.asList(Job.State.AWAITING_AUTHORIZATION, Job.State.IN_PROGRESS);

	@Resource
	private TranslateMultipleItemsAction translateMultipleItemsAction;
	@Resource
	private DalverixBackofficeUtil dalverixBackofficeUtil;
	@Resource
	private DalverixJobService dalverixJobService;
	@Resource
	private SubmissionAdapterFactory submissionAdapterFactory;

	private Set<ItemModel> items;
	private List<Job> existingJobs;
	private Window view;

	/**
	 * Listens to the action's "wizardContext" socket; Spring calls it once the fields are injected.
	 */
	@SuppressWarnings("unchecked")
	public void init()
	{
		// Checked connector errors are rethrown wrapped in UiException so they can leave the
		// listener.
		translateMultipleItemsAction.addSocketOutputEventListener("wizardContext", data -> {
			try
			{
				onWizardContext((Set<ItemModel>) data);
			}
			catch (final DalverixConnectorException e)
			{
				throw UiException.Aide.wrap(e);
			}
		});
	}

	/**
	 * Keeps the items and builds the view from the config and the open jobs of the first item.
	 */
	public void onWizardContext(final Set<ItemModel> selectedItems) throws DalverixConnectorException
	{
		items = selectedItems;
		// Config and open jobs come from the first item the set yields; an empty set throws
		// NoSuchElementException here.
		final ItemModel firstItem = items.iterator().next();
		final DalverixConfig config = submissionAdapterFactory.getAdapterFor(firstItem).getApplicableConfig();
		existingJobs = dalverixJobService.getJobList(firstItem, JOB_STATES);

		// Each new context builds a fresh window that replaces the previous view.
		view = new Window("Translate", "normal", true);
		final Listbox languages = add(new Listbox(), "languages");
		languages.setMultiple(true);
		languages.setCheckmark(true);
		for (final LanguageModel language : config.getTargetLanguages())
		{
			// Label and value are both the language name.
			languages.appendChild(new Listitem(language.getName(), language.getName()));
		}
		add(new Textbox(), "jobName").setPlaceholder("New job name");
		final Listbox jobs = add(new Listbox(), "jobs");
		for (final Job job : existingJobs)
		{
			// The Job itself is the item value, read back in submit.
			jobs.appendChild(new Listitem(job.getName(), job));
		}
		// Starts checked when the config authorizes content automatically; submit reads its state
		// at click time.
		add(new Checkbox("Authorize"), "authorize").setChecked(config.isAutoAuthorizeContent());
		add(new Button("Submit"), "submit").addEventListener(Events.ON_CLICK, event -> submit());
	}

	/**
	 * Checks the choices (each failed check shows its message and stops), creates the named job or
	 * extends the chosen one with the languages, then adds the items' files to the job.
	 */
	public void submit() throws InterruptedException, DalverixConnectorException, ParseException, MultiThreadUploadFilesException
	{
		final ItemModel firstItem = items.iterator().next();
		final Set<Listitem> selectedLanguages = ((Listbox) view.getFellow("languages")).getSelectedItems();
		if (!dalverixBackofficeUtil.isSelectedLanguage(selectedLanguages))
		{
			return;
		}
		final List<LanguageModel> languages = dalverixBackofficeUtil.getSelectedLanguage(selectedLanguages, firstItem);
		final String jobName = ((Textbox) view.getFellow("jobName")).getValue();
		Job job;
		final String jobId;
		// A non-blank name creates a new job, and any job picked in the list is ignored.
		if (StringUtils.isNotBlank(jobName))
		{
			// Uniqueness is checked only against the open jobs loaded when the wizard was built.
			if (!dalverixBackofficeUtil.isUniqueJob(jobName, existingJobs))
			{
				return;
			}
			job = new Job();
			job.setName(jobName);
			jobId = dalverixJobService.createJob(firstItem, job, languages);
			if (!dalverixBackofficeUtil.validJobId(jobId))
			{
				return;
			}
		}
		else
		{
			// A blank name uses the job picked in the list; with none picked, getSelectedItem is
			// null.
			job = dalverixJobService.loadFullJob(firstItem, ((Listbox) view.getFellow("jobs")).getSelectedItem().getValue());
			// The job's current locales are passed with the new ones, so extending a German job
			// with French gives de-DE and fr-FR.
			dalverixJobService.addLocaleToJob(firstItem, job, job.getTargetLocaleIds(), languages);
			jobId = job.getUid();
		}
		dalverixJobService.addFilesToJob(job, items, languages, ((Checkbox) view.getFellow("authorize")).isChecked(), jobId);
	}

	/**
	 * The view built for the last items received; its components are reached by id.
	 */
	public Window getView()
	{
		return view;
	}

	/**
	 * Gives the component its id and adds it to the view.
	 */
	private <T extends Component> T add(final T component, final String id)
	{
		component.setId(id);
		view.appendChild(component);
		return component;
	}
}
