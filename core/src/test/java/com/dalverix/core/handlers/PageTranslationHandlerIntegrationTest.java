/*
 * Runs the translation handler from the test Spring context on a page parsed from an XML fixture,
 * using mocks for the model, user and attribute services. setUp builds fresh page and component
 * mocks and then stubs the shared services. Each test first stubs which models modelService.get
 * returns for the page and component keys, then loads the fixture, then calls handle. Every
 * setAttributeValue call is captured into savedAttributes, so a test can check which attributes
 * received a value for the target locale and which models were saved.
 */
package com.dalverix.core.handlers;

import static org.fest.util.Collections.set;
import static org.mockito.Matchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.dalverix.core.connector.exceptions.PageLockedException;
import com.dalverix.core.dto.DataType;
import com.dalverix.core.enums.PropertyParser;
import com.dalverix.core.handlers.exceptions.HandleException;
import com.dalverix.core.marshallers.DataUnmarshaller;
import com.dalverix.core.marshallers.impl.DataXMLUnmarshaller;
import com.dalverix.core.utils.AttributeUtils;

import de.hybris.bootstrap.annotations.IntegrationTest;
import de.hybris.platform.acceleratorcms.model.components.MiniCartComponentModel;
import de.hybris.platform.cms2.model.contents.components.CMSLinkComponentModel;
import de.hybris.platform.cms2.model.pages.AbstractPageModel;
import de.hybris.platform.core.PK;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.servicelayer.exceptions.ModelLoadingException;
import de.hybris.platform.servicelayer.model.ModelService;
import de.hybris.platform.servicelayer.user.UserService;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The context's ModelService, UserService and AttributeUtils beans have to be Mockito mocks,
 * because reset and when are applied to them directly.
 */
@Ignore
@IntegrationTest
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = { "classpath:smartlingcore/tests/test-spring-context.xml" })
public class PageTranslationHandlerIntegrationTest
{
	private static final String CURRENT_USER_UID = "current user UID";
	private static final String CMS_COMPONENT_NOT_FOUND = "CMS component not found";
	private static final String PAGE_NOT_FOUND = "Page not found";
	// The handler is expected to look up VALID_PAGE_PK through modelService.get. The two component
	// keys reach it as strings from the attributeUtils stub and are resolved through the same
	// call.
	private static final long VALID_PAGE_PK = 12345;
	private static final long VALID_MINI_CART_COMPONENT_PK = 123;
	private static final long VALID_LINK_COMPONENT_PK = 456;
	private static final String PAGE_VALID_XML = "/smartlingcore/tests/xml/page-valid-xml-for-translation.xml";
	private static final String PAGE_NAME = "page_name";

	@Resource
	private TranslationHandler<DataType> defaultTranslationHandler;
	@Resource
	private ModelService modelService;
	@Resource
	private UserService userService;
	@Resource
	private AttributeUtils attributeUtils;

	// Built directly rather than injected; it turns the fixture text into the DataType passed to
	// handle.
	private DataUnmarshaller dataXMLUnmarshaller = new DataXMLUnmarshaller();
	private DataType data;

	private final Locale locale = Locale.GERMAN;

	// Written by the setAttributeValue answer: the attribute qualifier maps to the locale-to-value
	// map the handler passed. Tests read the entry for locale.
	private Map<String, Map<Locale, Object>> savedAttributes;
	private AbstractPageModel pageModel;
	private MiniCartComponentModel miniCartModel;
	private CMSLinkComponentModel linkModel;
	private Map<String, PropertyParser> propertyMappings;
	// Default current user, installed by prepareServices; tests that check lock ownership replace
	// it with their own stub.
	private UserModel currentUser = mock(UserModel.class);


	@Before
	public void setUp()
	{
		// Rebuilt for every test because the answer in prepareServices writes into whatever map
		// this field holds at call time.
		savedAttributes = new HashMap<>();
		pageModel = mock(AbstractPageModel.class);
		miniCartModel = mock(MiniCartComponentModel.class);
		linkModel = mock(CMSLinkComponentModel.class);
		propertyMappings = new HashMap<>();

		// Has to run after the mocks above exist, because the attributeUtils stub matches this
		// test's pageModel and propertyMappings instances by equality.
		prepareServices();
	}

	@Test
	public void shouldHandleValidPageLockedBySessionUser() throws Exception
	{
		final UserModel user = mock(UserModel.class);
		when(modelService.get(PK.fromLong(VALID_PAGE_PK))).thenReturn(pageModel);
		when(modelService.get(PK.fromLong(VALID_MINI_CART_COMPONENT_PK))).thenReturn(miniCartModel);
		when(modelService.get(PK.fromLong(VALID_LINK_COMPONENT_PK))).thenReturn(linkModel);
		// The lock owner and the current user are the same mock, so the page counts as locked by
		// the session user and handling goes ahead.
		when(pageModel.getLockedBy()).thenReturn(user);
		when(userService.getCurrentUser()).thenReturn(user);
		when(user.getUid()).thenReturn(CURRENT_USER_UID);

		prepareValidPageData();

		defaultTranslationHandler.handle(data, locale, propertyMappings);

		Assert.assertNotNull(savedAttributes.get("title").get(locale));
		Assert.assertNotNull(savedAttributes.get("title").get(locale));
		Assert.assertNotNull(savedAttributes.get("linkName").get(locale));
		// Each verify with no count requires exactly one save of that model during handle.
		verify(modelService).save(pageModel);
		verify(modelService).save(miniCartModel);
		verify(modelService).save(linkModel);
	}

	@Test(expected = PageLockedException.class)
	public void shouldNotHandleValidLockedPageByAnotherUser() throws Exception
	{
		final UserModel user = mock(UserModel.class);
		final UserModel anotherUser = mock(UserModel.class);
		when(modelService.get(PK.fromLong(VALID_PAGE_PK))).thenReturn(pageModel);
		// The lock owner and the current user are different mocks, so handle must end in
		// PageLockedException.
		when(pageModel.getLockedBy()).thenReturn(user);
		when(userService.getCurrentUser()).thenReturn(anotherUser);
		when(anotherUser.getUid()).thenReturn(CURRENT_USER_UID);
		// pk and name are stubbed so the page reports an identity if the handler reads them while
		// rejecting it.
		when(pageModel.getPk()).thenReturn(PK.fromLong(VALID_PAGE_PK));
		when(pageModel.getName()).thenReturn(PAGE_NAME);

		prepareValidPageData();

		defaultTranslationHandler.handle(data, locale, propertyMappings);
	}

	@Test
	public void shouldHandleValidPage() throws Exception
	{
		// getLockedBy is not stubbed here, so the mock returns null and the page counts as
		// unlocked.
		when(modelService.get(PK.fromLong(VALID_PAGE_PK))).thenReturn(pageModel);
		when(modelService.get(PK.fromLong(VALID_MINI_CART_COMPONENT_PK))).thenReturn(miniCartModel);
		when(modelService.get(PK.fromLong(VALID_LINK_COMPONENT_PK))).thenReturn(linkModel);

		prepareValidPageData();

		defaultTranslationHandler.handle(data, locale, propertyMappings);

		Assert.assertNotNull(savedAttributes.get("title").get(locale));
		Assert.assertNotNull(savedAttributes.get("title").get(locale));
		Assert.assertNotNull(savedAttributes.get("linkName").get(locale));
		verify(modelService).save(pageModel);
		verify(modelService).save(miniCartModel);
		verify(modelService).save(linkModel);
	}

	@Test(expected = HandleException.class)
	public void shouldThrowHandleExceptionIfPageNotFound() throws Exception
	{
		// The page lookup fails, and the handler must turn the ModelLoadingException into a
		// HandleException.
		when(modelService.get(PK.fromLong(VALID_PAGE_PK))).thenThrow(new ModelLoadingException(PAGE_NOT_FOUND));
		prepareValidPageData();

		defaultTranslationHandler.handle(data, locale, propertyMappings);
	}

	@Test
	public void shouldHandlePagesWithInvalidCmsItem() throws Exception
	{
		when(modelService.get(PK.fromLong(VALID_PAGE_PK))).thenReturn(pageModel);
		when(modelService.get(PK.fromLong(VALID_MINI_CART_COMPONENT_PK))).thenReturn(miniCartModel);
		// Only the link component fails to load. The assertions below require the handler to skip
		// that component, so linkName is never written and the link is never saved, while the page
		// and the mini cart are still processed.
		when(modelService.get(PK.fromLong(VALID_LINK_COMPONENT_PK))).thenThrow(new ModelLoadingException(CMS_COMPONENT_NOT_FOUND));

		prepareValidPageData();

		defaultTranslationHandler.handle(data, locale, propertyMappings);

		Assert.assertNotNull(savedAttributes.get("title").get(locale));
		Assert.assertNotNull(savedAttributes.get("title").get(locale));
		Assert.assertNull(savedAttributes.get("linkName"));
		verify(modelService).save(pageModel);
		verify(modelService).save(miniCartModel);
		verify(modelService, times(0)).save(linkModel);
	}

	private void prepareServices()
	{
		// The Spring test context and its mocks are reused across test methods, so stubs and
		// recorded calls from an earlier test must be cleared before verify can count saves.
		reset(modelService);
		// The answer keeps args[1], the qualifier, and args[2], the localized map, and ignores
		// args[0], the model. Because of that, writes of the same qualifier to different models
		// overwrite one another, and only the last write remains.
		doAnswer(new Answer()
		{
			@Override
			public Object answer(InvocationOnMock invocation) throws Exception
			{
				final Object[] args = invocation.getArguments();
				savedAttributes.put((String) args[1], (Map<Locale, Object>) args[2]);

				return null;
			}
		}).when(modelService).setAttributeValue(any(), any(String.class), any(Map.class));

		// Gives the page two component keys as strings, "123" and "456", which the handler
		// resolves through modelService.get.
		when(attributeUtils.getCMSComponentsPKsBelongsToPage(pageModel, propertyMappings)).thenReturn(
				set(String.valueOf(VALID_MINI_CART_COMPONENT_PK), String.valueOf(VALID_LINK_COMPONENT_PK)));
		// Every attribute is reported as localizable for any model and class.
		when(attributeUtils.isLocalizableInModel(any(), any(Class.class))).thenReturn(Boolean.TRUE);

		when(userService.getCurrentUser()).thenReturn(currentUser);
		when(currentUser.getUid()).thenReturn(CURRENT_USER_UID);
	}

	private void prepareValidPageData() throws Exception
	{
		// Reads the classpath fixture and decodes its bytes with the platform default charset
		// before unmarshalling it.
		data = dataXMLUnmarshaller
				.unmarshal(new String(Files.readAllBytes(Paths.get(getClass().getResource(PAGE_VALID_XML).toURI()))));
	}

}
