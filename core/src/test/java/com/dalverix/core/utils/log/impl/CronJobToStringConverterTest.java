/*
 * Checks that CronJobToStringConverter accepts a CronJobModel and rejects a UserModel. It also
 * checks that toString passes the job pattern key, item type and job code to the mocked
 * logService. Unlike the catalog tests, the job here is a real model instance, not a mock.
 */
package com.dalverix.core.utils.log.impl;

import com.dalverix.core.log.LogService;

import de.hybris.bootstrap.annotations.UnitTest;
import de.hybris.platform.core.model.user.UserModel;
import de.hybris.platform.cronjob.model.CronJobModel;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InjectMocks;
import org.mockito.Matchers;
import org.mockito.Mock;
import org.mockito.Mockito;
import org.mockito.runners.MockitoJUnitRunner;

/**
 * Test cases for the {@link CronJobToStringConverter} class.
 */
@UnitTest
@RunWith(MockitoJUnitRunner.class)
public class CronJobToStringConverterTest {

    private static final String JOB_TYPE = "CronJob";

    private static final String JOB_CODE = "job code";

    private static final String JOB_PATTERN = "util.job_pattern";

    /**
     * This is a real model, so the verify below expects getItemtype of a plain new CronJobModel to
     * be "CronJob"; setUp sets only the code.
     */
    private CronJobModel job = new CronJobModel();

    @InjectMocks
    private CronJobToStringConverter jobConverter = new CronJobToStringConverter();

    @Mock
    private LogService logService;

    @Before
    public void setUp() {
        job.setCode(JOB_CODE);
        // Stubs the exact three-argument form (key, type, code); the return value is not used.
        Mockito.when(logService.getMessage(Matchers.any(String.class), Matchers.any(String.class), Matchers.any(String.class))).thenReturn(new String());
    }

    @Test
    public void shouldBeApplicableForJobModels() {
        Assert.assertTrue(jobConverter.isApplicableFor(new CronJobModel()));
    }

    @Test
    public void shouldNotBeApplicableForNotJobModels() {
        Assert.assertFalse(jobConverter.isApplicableFor(new UserModel()));
    }

    @Test
    public void shouldReturnJobModelSpecificRepresentation() {
        jobConverter.toString(job);
        Mockito.verify(logService).getMessage(JOB_PATTERN, JOB_TYPE, JOB_CODE);
    }
}
