// Stand-in for the host platform: the model of an email page.
package de.hybris.platform.acceleratorservices.model.cms2.pages;

import de.hybris.platform.cms2.model.pages.AbstractPageModel;

/**
 * Generated-style model of type EmailPage.
 */
public class EmailPageModel extends AbstractPageModel
{
	public static final String _TYPECODE = "EmailPage";
}
