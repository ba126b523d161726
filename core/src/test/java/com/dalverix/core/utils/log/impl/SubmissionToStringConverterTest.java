/*
 * Unit tests for SubmissionToStringConverter, with the locale service, item resolver, nested
 * converter and log service mocked and injected. setUp builds a real submission that points at PK
 * 1 with GERMAN and ENGLISH locales. The resolver returns a product for that PK, which the nested
 * converter renders as "Product", and each locale name maps to itself. The three toString tests
 * change only the resolver's behaviour (found, throwing, empty) and verify the exact arguments
 * passed to getMessage.
 */
package com.dalverix.core.utils.log.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Matchers.any;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.dalverix.core.locale.SystemLocalesService;
import com.dalverix.core.log.LogService;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.resolvers.ItemModelResolver;
import com.dalverix.core.utils.log.ModelToStringConverter;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.product.ProductModel;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.servicelayer.exceptions.ModelLoadingException;

import java.util.Optional;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.runners.MockitoJUnitRunner;

@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class SubmissionToStringConverterTest 
{
	/**
	 * This is the type the converter's inherited getType is expected to report for a real
	 * SubmissionModel; it is not stubbed anywhere.
	 */
	private static final String SUBMISSION_TYPE = "Submission";
	private static final String TARGET_LANG = "ENGLISH";
	/**
	 * Stored as the submission item id; the resolver stubs match only if the converter's
	 * PK.fromLong(1) equals the PK built in these stubs.
	 */
	private static final long PRODUCT_PK = 1;
	private static final String SOURCE_LANG = "GERMAN";
	private static final String PRODUCT_TYPE = "Product";
	private static final String PRODUCT_CODE = "product code";
	private static final String SUBMISSION_PATTERN = "util.submission_pattern";

	@InjectMocks
	private SubmissionToStringConverter submissionConverter = new SubmissionToStringConverter();

	@Mock
	private SystemLocalesService systemLocalesService;

	@Mock
	private ModelToStringConverter modelToStringConverter;

	@Mock
	private LogService logService;

	@Mock
	private ItemModelResolver itemModelResolver;

	private ProductModel product = new ProductModel();
	private SubmissionModel submission = new SubmissionModel();

	@Before
	public void setUp()
	{
		product.setCode(PRODUCT_CODE);
		submission.setSourceLocale(SOURCE_LANG);
		submission.setTargetLocale(TARGET_LANG);
		submission.setSubmissionItemId(PRODUCT_PK);

		when(itemModelResolver.resolve(PK.fromLong(PRODUCT_PK))).thenReturn(Optional.of(product));
		// Gives the third message argument in the found-item case.
		when(modelToStringConverter.toString(product)).thenReturn(PRODUCT_TYPE);
		when(systemLocalesService.getIsoCodeHybrisDisplayName(SOURCE_LANG)).thenReturn(SOURCE_LANG);
		when(systemLocalesService.getIsoCodeHybrisDisplayName(TARGET_LANG)).thenReturn(TARGET_LANG);
		// Matches the four-argument form; the tests rely on verify rather than on this return
		// value.
		when(logService.getMessage(any(String.class), any(String.class), any(String.class), any(String.class))).thenReturn(new String());
	}

	@Test
	public void shouldCheckApplicability() 
	{
		assertTrue(submissionConverter.isApplicableFor(new SubmissionModel()));
		assertFalse(submissionConverter.isApplicableFor(new UserModel()));
	}

	@Test
	public void shouldReturnSubmissionModelSpecificRepresentation() 
	{
		submissionConverter.toString(submission);

		// Expected order: pattern, submission type, item text, source locale, target locale.
		verify(logService).getMessage(SUBMISSION_PATTERN, SUBMISSION_TYPE, PRODUCT_TYPE, SOURCE_LANG, TARGET_LANG);
	}

	@Test
	public void shouldReturnSubmissionModelSpecificRepresentationEvenForDeletedItem() 
	{
		// This stub replaces the setUp stub for this test only, so the converter must catch the
		// exception and supply the placeholder text.
		when(itemModelResolver.resolve(PK.fromLong(PRODUCT_PK))).thenThrow(new ModelLoadingException("Item is deleted"));

		submissionConverter.toString(submission);

		verify(logService).getMessage(SUBMISSION_PATTERN, SUBMISSION_TYPE, "<Submission item is deleted>", SOURCE_LANG, TARGET_LANG);
	}

	@Test
	public void shouldReturnNullEvenForUnrecognizedItem() 
	{
		// Trace: the empty Optional gives orElse(null), and the nested converter mock has no stub
		// for null, so it returns null, which becomes the item text.
		when(itemModelResolver.resolve(PK.fromLong(PRODUCT_PK))).thenReturn(Optional.empty());

		submissionConverter.toString(submission);

		verify(logService).getMessage(SUBMISSION_PATTERN, SUBMISSION_TYPE, null, SOURCE_LANG, TARGET_LANG);
	}
}
