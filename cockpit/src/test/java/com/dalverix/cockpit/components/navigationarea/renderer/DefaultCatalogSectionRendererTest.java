/*
 * Unit-tests the section renderer through a Mockito spy with a mocked permission service injected.
 * The tests check that render attaches exactly one toolbar component, that the navigation-area
 * getter returns what was set, and that renderBrowser runs the reuse path when a status board
 * already exists.
 */
package com.dalverix.cockpit.components.navigationarea.renderer;

import com.dalverix.cockpit.BaseUITest;
import com.dalverix.cockpit.session.impl.StatusBoardBrowserModel;
import com.dalverix.core.permissions.PermissionsCheckService;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.cockpit.components.navigationarea.SectionToolbarComponent;
import de.hybris.platform.cockpit.components.sectionpanel.Section;
import de.hybris.platform.cockpit.components.sectionpanel.SectionPanel;
import de.hybris.platform.cockpit.session.BrowserModel;
import de.hybris.platform.cockpit.session.UIBrowserArea;
import de.hybris.platform.cockpit.session.UICockpitPerspective;
import de.hybris.platform.cockpit.session.impl.BaseUICockpitNavigationArea;

import java.util.ArrayList;
import java.util.List;

import org.hamcrest.Matchers;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.runners.MockitoJUnitRunner;
import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Area;
import org.zkoss.zul.Hbox;

@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class DefaultCatalogSectionRendererTest extends BaseUITest
{
	@InjectMocks
	private final DefaultCatalogSectionRenderer defaultCatalogSectionRenderer = Mockito.spy(new DefaultCatalogSectionRenderer());

	@Mock
	private PermissionsCheckService permissionsCheckService;

	private final BaseUICockpitNavigationArea navigationArea = Mockito.mock(BaseUICockpitNavigationArea.class);

	@Before
	public void setUp()
	{
		final Hbox hbox = Mockito.mock(Hbox.class);
		Mockito.doReturn(hbox).when(defaultCatalogSectionRenderer).createHbox();
	}

	@Test
	public void shouldRenderEmptyPanel()
	{
		final Component parent = new org.zkoss.zul.Div();
		defaultCatalogSectionRenderer.render(new SectionPanel(), parent, Mockito.mock(Component.class),
				Mockito.mock(Section.class));

		Assert.assertNotNull(parent.getChildren());
		// One child confirms that the toolbar is attached even though the permission check fails.
		Assert.assertEquals(1, parent.getChildren().size());
		Assert.assertThat(parent.getChildren().get(0), Matchers.instanceOf(SectionToolbarComponent.class));

	}

	@Test
	public void shouldGetBaseUICockpitNavigationArea()
	{
		defaultCatalogSectionRenderer.setNavigationArea(navigationArea);
		Assert.assertNotNull(defaultCatalogSectionRenderer.getNavigationArea());
	}

	@Test
	public void shouldRenderBrowser()
	{
		defaultCatalogSectionRenderer.setNavigationArea(navigationArea);

		final UICockpitPerspective uiCockpitPerspective = Mockito.mock(UICockpitPerspective.class);
		final UIBrowserArea uiBrowserArea = Mockito.mock(UIBrowserArea.class);
		final List<BrowserModel> browsers = new ArrayList<BrowserModel>();
		// With a StatusBoardBrowserModel already in the list, renderBrowser takes the reuse branch
		// and creates no new board. updateItems and show hit mocks and do nothing.
		browsers.add(Mockito.mock(StatusBoardBrowserModel.class));

		Mockito.when(navigationArea.getPerspective()).thenReturn(uiCockpitPerspective);
		Mockito.when(uiCockpitPerspective.getBrowserArea()).thenReturn(uiBrowserArea);
		Mockito.when(uiBrowserArea.getBrowsers()).thenReturn(browsers);

		// There are no assertions, so this test checks only that the reuse path completes without
		// throwing.
		defaultCatalogSectionRenderer.renderBrowser();
	}

}
