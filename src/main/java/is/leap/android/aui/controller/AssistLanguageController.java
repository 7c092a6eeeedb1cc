/*
 * Opens the language-selection assist over an activity and closes it again. show builds a
 * LanguageSelectView from the given languages and option, attaches assist info and content derived
 * from the option's HTML URL, and displays it. dismiss closes whichever view the most recent show
 * call created. Every view this controller builds shares the playback listener and executors
 * passed to the constructor.
 */
package is.leap.android.aui.controller;

import android.app.Activity;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.ui.assist.AssistDialogBase;
import is.leap.android.aui.widget.component.LanguageSelectView;
import is.leap.android.aui.ui.contract.PlaybackListener;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.data.model.LanguageOption;
import is.leap.android.core.data.model.LeapLanguage;

import java.util.List;

public class AssistLanguageController {

    private LanguageSelectView languageView;
    PlaybackListener playbackListener;
    private final AppExecutors appExecutors;

    public AssistLanguageController(PlaybackListener playbackListener, AppExecutors appExecutors) {
        this.playbackListener = playbackListener;
        this.appExecutors = appExecutors;
    }

    public void show(
            Activity activity,
            boolean showNative,
            LanguageOption option,
            List<LeapLanguage> languageList,
            String language) {
        // Builds a separate IconSetting from the global one, so setEnable(showNative) is called on
        // that instance and not on AuiConfig.iconSetting.
        IconSetting iconSetting = new IconSetting(AuiConfig.iconSetting);
        iconSetting.setEnable(showNative);

        this.languageView = new LanguageSelectView(activity,
                languageList,
                appExecutors.mainThread(),
                iconSetting,
                playbackListener,
                option.accessibilityText,
                language);

        languageView.setExecutors(this.appExecutors);

        AssistInfo assistInfo = AssistInfo.getLanguageOptionAssistInfo(
                option.htmlUrl,
                option.accessibilityText
        );
        languageView.setAssistInfo(assistInfo);

        // The content id is the assist info's htmlUrl passed through AssistInfo.getHtmlUrl; it is
        // loaded with the option's file URI map before the view is shown.
        String contentId = AssistInfo.getHtmlUrl(assistInfo.htmlUrl);
        languageView.loadContent(contentId, option.contentFileUriMap);
        languageView.show();
    }

    public void dismiss() {
        // The field stays null until show runs, so dismiss does nothing if show has never been
        // called.
        AssistDialogBase languageView = this.languageView;
        if (languageView == null) {
            return;
        }

        languageView.dismiss(false);
    }
}
