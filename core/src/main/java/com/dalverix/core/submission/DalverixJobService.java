/*
 * Declares the job operations against Dalverix: listing jobs filtered by state, creating and
 * authorizing jobs, adding locales, reading status and language, loading job details, and
 * attaching or uploading files. Most methods take the ItemModel being submitted alongside the Job.
 * Every method that reaches Dalverix declares DalverixConnectorException, except addLocaleToJob
 * and getJobsLanguage.
 */
package com.dalverix.core.submission;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.exceptions.MultiThreadUploadFilesException;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.jobs.Job;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;

import java.text.ParseException;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Job operations against Dalverix; item-based overloads and config-based overloads differ
 * only in how the config is chosen.
 */
public interface DalverixJobService {

    /**
     * Returns the jobs whose state is in jobStates.
     */
    List<Job> getJobList(final ItemModel item, final List<Job.State> jobStates) throws DalverixConnectorException;

    List<Job> getJobList(final DalverixConfig config, final List<Job.State> jobStates) throws DalverixConnectorException;

    void createAuthorizeJob(final ItemModel item, final String jobId, final Job job) throws DalverixConnectorException;

    /**
     * Declares no checked exception, unlike most other operations here.
     */
    void addLocaleToJob(final ItemModel item, final Job job, final Collection<String> localeIds, final List<LanguageModel> selectedLanguages) ;

    void updateJob(ItemModel item, Job job) throws DalverixConnectorException;

    /**
     * Gives the languages of the job as platform LanguageModels.
     */
    List<LanguageModel> getJobsLanguage(final ItemModel item, final Job job);

    /**
     * Looks up the state by the job's uid string rather than by a Job object.
     */
    Job.State getJobStatus(final ItemModel item, String jobUid) throws DalverixConnectorException;

    /**
     * Can also fail with ParseException, in addition to connector errors.
     */
    Job loadFullJob(final ItemModel item, Job job) throws DalverixConnectorException, ParseException;

    Job loadFullJob(final DalverixConfig dalverixConfig, Job job) throws DalverixConnectorException, ParseException;

    /**
     * Identifies the job by its id string; locales gives the target languages.
     */
    void attachFileToJob(final String jobId, final ItemModel item, final List<LanguageModel> locales) throws DalverixConnectorException;

    /**
     * Takes the target locales as LanguageModels and returns a String.
     */
    String createJob(final ItemModel item, final Job job, final List<LanguageModel> locales) throws DalverixConnectorException;

    /**
     * authorize and jobId are passed through per call; uploads may run on several
     * threads, so failures can arrive as MultiThreadUploadFilesException and waiting can be
     * interrupted.
     */
    void addFilesToJob(final Job job, final Set<ItemModel> items, final List<LanguageModel> locales, final boolean authorize, final String jobId) throws DalverixConnectorException, InterruptedException, MultiThreadUploadFilesException;
}
