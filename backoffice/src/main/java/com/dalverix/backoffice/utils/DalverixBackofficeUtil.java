/*
 * Shared helper for the backoffice actions: it shows ZK message boxes for success, empty
 * selections and validation failures, and maps languages picked in a list box to language models.
 * Each validation method shows an error box and returns false when its check fails, and returns
 * true otherwise. Callers can therefore stop on false without showing their own message. Language
 * mapping asks the adapter factory for the selected item's adapter and keeps only those target
 * languages of its config whose names are among the selected list items.
 */
package com.dalverix.backoffice.utils;

import com.dalverix.core.config.DalverixConfig;
import com.dalverix.core.jobs.Job;
import com.dalverix.core.model.SubmissionModel;
import com.dalverix.core.submission.adapter.SubmissionAdapter;
import com.dalverix.core.submission.adapter.SubmissionAdapterFactory;

import de.hybris.platform.core.model.ItemModel;
import de.hybris.platform.core.model.c2l.LanguageModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Resource;

import org.zkoss.zul.Listitem;
import org.zkoss.zul.Messagebox;

public class DalverixBackofficeUtil {
    /**
     * Constant for success message.
     */
    public static final String SUCCESS_MESSAGE = "Success";
    /**
     * Message shown when no submissions were selected.
     */
    public static final String EMPTY_MESSAGE = "Didn't select Submissions";

    /**
     * Used only by getSelectedLanguage to reach the applicable config for an item.
     */
    @Resource
    private transient SubmissionAdapterFactory submissionAdapterFactory;

    /**
     * Shows an information box telling whether any submissions were selected.
     */
    public void getMessage(List<SubmissionModel> list) throws InterruptedException {
        if (!list.isEmpty()) {
            // Both branches use SUCCESS_MESSAGE as the box title; only the body text depends on
            // whether the list is empty.
            Messagebox.show(SUCCESS_MESSAGE, SUCCESS_MESSAGE, 0, Messagebox.INFORMATION);
        } else {
            Messagebox.show(EMPTY_MESSAGE, SUCCESS_MESSAGE, 0, Messagebox.INFORMATION);
        }
    }

    public Boolean validJobId(String jobId) throws InterruptedException {
        // Only an empty id counts as a failure; any non-empty string passes.
        if (jobId.isEmpty()) {
            Messagebox.show("Couldn't create job please check log", "Error", 0, Messagebox.ERROR);
            return false;
        }
        return true;
    }

    public Boolean isSelectedLanguage(Set<Listitem> boxLanguages) throws InterruptedException {
        if (boxLanguages.isEmpty()) {
            Messagebox.show("Please select language", "Error", 0, Messagebox.ERROR);
            return false;
        }
        return true;
    }

    public Boolean isUniqueJob(String jobName, List<Job> jobs) throws InterruptedException {
        // Names are compared exactly and case-sensitively, so "Job1" and "job1" count as different
        // jobs; one match is enough to reject.
        Optional<Job> filerJob = jobs.stream().filter(a -> a.getName().equals(jobName)).findFirst();
        if (filerJob.isPresent()) {
            Messagebox.show("Job is not created because job name is not unique", "Error", 0, Messagebox.ERROR);
            return false;
        }
        return true;
    }

    /**
     * Shows the caller's text under a fixed "Error" title; the actions use it for their own
     * failure messages.
     */
    public void getErrorMessage(String error) throws InterruptedException {
        Messagebox.show(error, "Error", 0, Messagebox.ERROR);
    }

    /**
     * Returns the target languages of the item's applicable config whose names were selected.
     */
    public List<LanguageModel> getSelectedLanguage(Set<Listitem> selectedLanguages, ItemModel selectedItem) {
        List<LanguageModel> newSelectedLanguages = new ArrayList<>(selectedLanguages.size());
        SubmissionAdapter submissionAdapter = submissionAdapterFactory.getAdapterFor(selectedItem);
        // The config comes from the item's adapter, so different items can offer different target
        // languages.
        DalverixConfig dalverixConfig = submissionAdapter.getApplicableConfig();

        Set<String> selectedLanguageNames = getLangNames(selectedLanguages);
        // Iterating the config's languages keeps their order and drops selected names the config
        // does not offer; for example, targets German and French with selection French and Italian
        // yield only French.
        for (LanguageModel languageModel : dalverixConfig.getTargetLanguages()) {
            // Matching is by language name against the string form of each list item's value, so
            // the list box values must match those names.
            if (selectedLanguageNames.contains(languageModel.getName())) {
                newSelectedLanguages.add(languageModel);
            }
        }

        return newSelectedLanguages;
    }

    /**
     * Collects each item value's string form into a set, skipping items without a value;
     * duplicates collapse, and an empty selection gives an empty set.
     */
    public Set<String> getLangNames(Set<Listitem> selectedLanguage) {
        Set<String> language = new HashSet<>();
        for (Listitem listitem : selectedLanguage) {
            if (listitem.getValue() != null) {
                language.add(listitem.getValue().toString());
            }
        }

        return language;
    }
}
