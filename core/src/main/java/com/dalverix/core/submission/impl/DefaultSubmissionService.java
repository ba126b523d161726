/*
 * Keeps one SubmissionModel per item and target language and moves it through NEW, IN_PROGRESS,
 * COMPLETED or FAILED. tryUploadItem saves the submissions as NEW before one upload of the
 * converted, marshalled XML serves all languages. synchronizeAllSubmissions polls each file's
 * status and, at 100 percent, downloads and applies the translation; forceUpdateItemForSubmission
 * applies it whatever the progress. Caught failures are written onto the submission through fail
 * rather than rethrown, and each path ends with a save.
 */
package com.dalverix.core.submission.impl;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.connector.DalverixFileConnector;
import com.dalverix.core.connector.exceptions.DalverixConnectorException;
import com.dalverix.core.connector.exceptions.PageLockedException;
import com.dalverix.core.converters.DataConverter;
import com.dalverix.core.converters.exceptions.ConvertException;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.enums.SubmissionStatus;
import com.dalverix.core.handlers.TranslationHandler;
import com.dalverix.core.handlers.exceptions.HandleException;
import com.dalverix.core.log.LogService;
import com.dalverix.core.marshallers.DataMarshaller;
import com.dalverix.core.marshallers.DataUnmarshaller;
import com.dalverix.core.marshallers.exceptions.MarshallingException;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.SubmissionService;
import com.dalverix.core.submission.adapter.SubmissionAdapter;
import com.dalverix.core.submission.adapter.SubmissionAdapterFactory;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;
import de.hybris.platform.servicelayer.i18n.CommonI18NService;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.search.FlexibleSearchService;
import de.hybris.platform.servicelayer.user.UserService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

/**
 * Sends items to Dalverix as the XML of the first applicable converter and applies the translated
 * files through the default translation handler. Each item has one submission per target language.
 */
public class DefaultSubmissionService implements SubmissionService
{
	private static final Logger LOGGER = Logger.getLogger(DefaultSubmissionService.class);
	private static final String ITEM_UPLOADED = "log.submission.uploaded";
	private static final String TRANSLATION_APPLIED = "log.submission.applied";
	private static final String SUBMISSION_FAILED = "log.submission.failed";
	private static final double COMPLETED_PERCENT = 100D;

	@Resource
	private LogService logService;
	@Resource
	private ModelService modelService;
	@Resource
	private FlexibleSearchService flexibleSearchService;
	@Resource
	private UserService userService;
	@Resource
	private CommonI18NService commonI18NService;
	@Resource
	private SubmissionAdapterFactory submissionAdapterFactory;
	@Resource
	private DalverixFileConnector dalverixFileConnector;
	@Resource
	private DataMarshaller dataMarshaller;
	@Resource
	private DataUnmarshaller dataUnmarshaller;
	@Resource
	private TranslationHandler<DataType> defaultTranslationHandler;

	/**
	 * Empty by default, so without a setter call convert always throws ConvertException and every
	 * upload ends FAILED.
	 */
	private List<DataConverter> converters = new ArrayList<>();

	/**
	 * The converters in the order they are asked; the first applicable one converts the item.
	 */
	public void setConverters(final List<DataConverter> converters)
	{
		this.converters = converters;
	}

	@Override
	public void tryUploadItem(final ItemModel item, final List<LanguageModel> targetLanguages)
	{
		final SubmissionAdapter adapter = submissionAdapterFactory.getAdapterFor(item);
		final DalverixConfig config = adapter.getApplicableConfig();
		// Worked out once before the loop, so every language of this item shares one file URI.
		final String fileUri = getOrCreateFileUri(adapter);
		final List<SubmissionModel> submissions = new ArrayList<>();
		for (final LanguageModel language : targetLanguages)
		{
			// Reuses the stored row for this item and language, so uploading the same item again
			// resets that row instead of adding a second one.
			final SubmissionModel submission = findSubmission(item, language.getIsocode());
			submission.setSourceLocale(config.getSourceLanguage().getIsocode());
			submission.setSubmissionItemType(item.getItemtype());
			submission.setSubmissionItemName(adapter.getItemName());
			submission.setSubmissionItemIdentifier(adapter.getItemIdentifier());
			submission.setSubmissionItemCatalogVersion(adapter.getItemCatalogVersion());
			submission.setSubmitter(userService.getCurrentUser());
			submission.setSubmittedTime(new Date());
			submission.setProgress(0D);
			// Status and progress are reset even for a COMPLETED submission. The save happens
			// before the remote call, so NEW is stored while the upload runs.
			submission.setStatus(SubmissionStatus.NEW);
			modelService.save(submission);
			submissions.add(submission);
		}
		try
		{
			// One upload for all languages. convert uses the source language's locale, the
			// marshaller makes XML of the result, and the connector's word count is stored on each
			// submission.
			final int wordsCount = dalverixFileConnector.uploadFile(config, fileUri, dataMarshaller.marshal(convert(item, config)));
			logService.info(LOGGER, ITEM_UPLOADED, item, fileUri, wordsCount);
			for (final SubmissionModel submission : submissions)
			{
				submission.setFileUri(fileUri);
				submission.setWordsCount(wordsCount);
				submission.setLastError(null);
				submission.setStatus(SubmissionStatus.IN_PROGRESS);
			}
		}
		catch (final ConvertException | MarshallingException | DalverixConnectorException e)
		{
			// Any of these failures marks every submission of this call FAILED with the exception
			// message, which CheckStatusWorker later reports.
			submissions.forEach(submission -> fail(submission, e));
		}
		// A single saveAll for both branches stores either the IN_PROGRESS fields or the failures.
		modelService.saveAll(submissions);
	}

	@Override
	public String getOrCreateFileUri(final SubmissionAdapter submissionAdapter)
	{
		// The null target locale leaves the language out of the example, so any of the item's
		// submissions may supply the URI. The first non-null one wins; otherwise the adapter base
		// plus ".xml" is used.
		return findSubmissions(submissionAdapter.getItem(), null).stream().map(SubmissionModel::getFileUri)
				.filter(Objects::nonNull).findFirst().orElse(submissionAdapter.getFileUriBase() + ".xml");
	}

	@Override
	public Collection<SubmissionModel> getSubmissionsWithStatus(final Set<SubmissionStatus> statuses)
	{
		final List<SubmissionModel> result = new ArrayList<>();
		// One example query per status, with the results joined. An empty set gives an empty list.
		for (final SubmissionStatus status : statuses)
		{
			final SubmissionModel example = new SubmissionModel();
			example.setStatus(status);
			result.addAll(flexibleSearchService.getModelsByExample(example));
		}
		return result;
	}

	@Override
	public void synchronizeAllSubmissions(final Collection<SubmissionModel> submissions)
	{
		for (final SubmissionModel submission : submissions)
		{
			try
			{
				// The config comes from an adapter built for the submission itself, not for the
				// translated item.
				final DalverixConfig config = submissionAdapterFactory.getAdapterFor(submission).getApplicableConfig();
				final DalverixFileConnector.FileStatus fileStatus = dalverixFileConnector.getFileStatus(config,
						submission.getFileUri(), dalverixLocale(config, submission));
				submission.setProgress(fileStatus.getCompletedPercent());
				submission.setWordsCount(fileStatus.getWordCount());
				// Only at 100 percent or more is the translation applied and COMPLETED set. For
				// example, 40.0 only updates progress and word count and leaves the status as it
				// was.
				if (fileStatus.getCompletedPercent() >= COMPLETED_PERCENT)
				{
					applyTranslation(submission, config);
					submission.setStatus(SubmissionStatus.COMPLETED);
				}
			}
			catch (final Exception e)
			{
				// Any exception, including one from applyTranslation after progress was set, marks
				// only this submission FAILED; the loop goes on with the next one.
				fail(submission, e);
			}
			// Saved in every case, so new progress is stored even when nothing is applied.
			modelService.save(submission);
		}
	}

	@Override
	public void forceUpdateItemForSubmission(final SubmissionModel submission)
	{
		try
		{
			// Applies whatever the config's retrieval type returns now, without looking at
			// progress. On success the status stays as it was.
			applyTranslation(submission, submissionAdapterFactory.getAdapterFor(submission).getApplicableConfig());
		}
		catch (final Exception e)
		{
			fail(submission, e);
		}
		modelService.save(submission);
	}

	/**
	 * Downloads the submission's file with the config's retrieval type and applies it for the
	 * target language.
	 */
	private void applyTranslation(final SubmissionModel submission, final DalverixConfig config)
			throws DalverixConnectorException, MarshallingException, HandleException, PageLockedException
	{
		// The file is fetched in the config's Dalverix locale for the target language. The handler
		// writes it with the Java locale of the submission's ISO code.
		final String xml = dalverixFileConnector.downloadFile(config, submission.getFileUri(), dalverixLocale(config, submission),
				config.getRetrievalType());
		defaultTranslationHandler.handle(dataUnmarshaller.unmarshal(xml),
				commonI18NService.getLocaleForIsoCode(submission.getTargetLocale()), config.getPropertyMappings());
		// Set only after the handler returns, so a HandleException or PageLockedException leaves
		// the applied time and the last error as they were.
		submission.setAppliedTime(new Date());
		submission.setLastError(null);
		logService.info(LOGGER, TRANSLATION_APPLIED, submission);
	}

	private String dalverixLocale(final DalverixConfig config, final SubmissionModel submission)
	{
		// Turns the stored ISO code into a LanguageModel and asks the config for its Dalverix
		// locale; the tests pair "de" with "de-DE".
		return config.getDalverixLocale(commonI18NService.getLanguage(submission.getTargetLocale()));
	}

	@SuppressWarnings("unchecked")
	private DataType convert(final ItemModel item, final DalverixConfig config) throws ConvertException
	{
		// Order decides: the first converter whose isApplicableFor is true converts the item, and
		// later ones are not asked.
		for (final DataConverter converter : converters)
		{
			if (converter.isApplicableFor(item))
			{
				return (DataType) converter.convert(item, commonI18NService.getLocaleForLanguage(config.getSourceLanguage()),
						config.getPropertyMappings());
			}
		}
		// Reached when the list is empty or no converter applies; tryUploadItem turns this into
		// FAILED submissions.
		throw new ConvertException("No converter applies to " + item);
	}

	/**
	 * The item's submission for the target language, else a new one for them.
	 */
	private SubmissionModel findSubmission(final ItemModel item, final String targetLocale)
	{
		// If several rows match, the first is taken. A new submission exists only in memory here,
		// with item id and target locale, until the caller saves it.
		final List<SubmissionModel> found = findSubmissions(item, targetLocale);
		if (!found.isEmpty())
		{
			return found.get(0);
		}
		final SubmissionModel submission = new SubmissionModel();
		submission.setSubmissionItemId(item.getPk().getLongValue());
		submission.setTargetLocale(targetLocale);
		return submission;
	}

	private List<SubmissionModel> findSubmissions(final ItemModel item, final String targetLocale)
	{
		final SubmissionModel example = new SubmissionModel();
		// The PK as a long is the key that CheckStatusWorker and the track service also match on.
		example.setSubmissionItemId(item.getPk().getLongValue());
		example.setTargetLocale(targetLocale);
		return flexibleSearchService.getModelsByExample(example);
	}

	private void fail(final SubmissionModel submission, final Exception e)
	{
		// Changes status and message in memory only; each caller saves afterwards.
		logService.warn(LOGGER, SUBMISSION_FAILED, submission, e.getMessage());
		submission.setStatus(SubmissionStatus.FAILED);
		submission.setLastError(e.getMessage());
	}
}
