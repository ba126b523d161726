/*
 * Renders a PreviewDataModel for logging. It passes a message key, the item type and eight preview
 * settings to logService: active catalog version, active site, catalog versions, language, page,
 * UI experience, user group and user.
 */
package com.dalverix.core.utils.log.impl;

import de.hybris.platform.cms2.model.preview.PreviewDataModel;

/**
 * Default implementation of {@link PreviewDataModel} to {@link String} converter.
 */
public class PreviewDataToStringConverter extends DefaultModelToStringConverter {

    private static final String PREVIEW_DATA_PATTERN = "util.preview_data_pattern";

    @Override
    public boolean isApplicableFor(final Object model) {
        return model instanceof PreviewDataModel;
    }

    @Override
    public String toString(final Object object) {
        final PreviewDataModel previewData = (PreviewDataModel) object;
        // The related models and the collection are passed as plain objects; they are not run
        // through the other converters here.
        return logService.getMessage(PREVIEW_DATA_PATTERN, getType(previewData), previewData.getActiveCatalogVersion(),
                        previewData.getActiveSite(), previewData.getCatalogVersions(), previewData.getLanguage(),
                        previewData.getPage(), previewData.getUiExperience(), previewData.getUserGroup(),
                        previewData.getUser());
    }

}
