// Stand-in for the host platform: the model of a content page.
package de.hybris.platform.cms2.model.pages;

/**
 * Generated-style model of type ContentPage.
 */
public class ContentPageModel extends AbstractPageModel
{
	public static final String _TYPECODE = "ContentPage";
}
