/*
 * Renders a CronJobModel for logging: logService builds the message from a key, the item type and
 * the job code, and a delegating converter selects this class through isApplicableFor.
 */
package com.dalverix.core.utils.log.impl;

import de.hybris.platform.cronjob.model.CronJobModel;

/**
 * Default implementation of {@link CronJobModel} to {@link String} converter.
 */
public class CronJobToStringConverter extends DefaultModelToStringConverter {

    private static final String JOB_PATTERN = "util.job_pattern";

    @Override
    public boolean isApplicableFor(final Object model) {
        return model instanceof CronJobModel;
    }

    @Override
    public String toString(final Object object) {
        final CronJobModel job = (CronJobModel) object;
        return logService.getMessage(JOB_PATTERN, getType(job), job.getCode());
    }

}
