/*
 * Renders any AbstractPageModel subtype for logging, such as content or email pages. It passes a
 * message key with the page's item type, name, uid and its catalog version's version string to
 * logService.
 */
package com.dalverix.core.utils.log.impl;

import de.hybris.platform.cms2.model.pages.AbstractPageModel;

/**
 * Default implementation of {@link AbstractPageModel} to {@link String} converter.
 */
public class PageToStringConverter extends DefaultModelToStringConverter {

    private static final String PAGE_PATTERN = "util.page_pattern";

    @Override
    public boolean isApplicableFor(final Object model) {
        return model instanceof AbstractPageModel;
    }

    @Override
    public String toString(final Object object) {
        final AbstractPageModel page = (AbstractPageModel) object;
        // Requires the page to have a catalog version, because getCatalogVersion() is dereferenced
        // directly.
        return logService.getMessage(PAGE_PATTERN, getType(page), page.getName(), page.getUid(), page.getCatalogVersion().getVersion());
    }

}
