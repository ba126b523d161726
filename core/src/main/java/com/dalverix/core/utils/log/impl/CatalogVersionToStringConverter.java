/*
 * Renders a CatalogVersionModel as log text by passing a message key with its item type, version
 * and active flag to the inherited logService. A delegating converter selects it through the
 * instanceof check.
 */
package com.dalverix.core.utils.log.impl;

import de.hybris.platform.catalog.model.CatalogVersionModel;

/**
 * Default implementation of {@link CatalogVersionModel} to {@link String} converter.
 */
public class CatalogVersionToStringConverter extends DefaultModelToStringConverter {

    private static final String CATALOG_VERSION_PATTERN = "util.catalog_version_pattern";

    @Override
    public boolean isApplicableFor(final Object model) {
        return model instanceof CatalogVersionModel;
    }

    @Override
    public String toString(final Object object) {
        // The cast relies on the caller having checked isApplicableFor first; any other type
        // throws ClassCastException.
        final CatalogVersionModel catalogVersion = (CatalogVersionModel) object;
        return logService.getMessage(CATALOG_VERSION_PATTERN, getType(catalogVersion),
                        catalogVersion.getVersion(), catalogVersion.getActive());
    }

}
