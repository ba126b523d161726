/*
 * Renders a CatalogModel as log text by passing a message key and the catalog's fields to the
 * inherited logService. The instanceof check in isApplicableFor lets a delegating
 * DefaultModelToStringConverter pick this converter.
 */
package com.dalverix.core.utils.log.impl;

import de.hybris.platform.catalog.model.CatalogModel;

/**
 * Default implementation of {@link CatalogModel} to {@link String} converter.
 */
public class CatalogToStringConverter extends DefaultModelToStringConverter {

    private static final String CATALOG_PATTERN = "util.catalog_pattern";

    @Override
    public boolean isApplicableFor(final Object model) {
        return model instanceof CatalogModel;
    }

    @Override
    public String toString(final Object object) {
        final CatalogModel catalog = (CatalogModel) object;
        // The argument order is fixed: the unit test verifies exactly item type, name, id,
        // version, then preview URL template.
        return logService.getMessage(CATALOG_PATTERN, getType(catalog), catalog.getName(), catalog.getId(),
                        catalog.getVersion(), catalog.getPreviewURLTemplate());
    }

}
