/*
 * Bottom sheet for choosing a language from a web page, driven by an icon setting and a list of
 * languages. Each JS event from the page closes the sheet with an animation. After that, the
 * payload decides what reaches the PlaybackListener: a chosen locale code, or the callbackId when
 * the user did not opt in. On each resize, and on request, the page's selection is set to a locale
 * by evaluating JavaScript on the main thread.
 */
package is.leap.android.aui.widget.component;

import android.animation.Animator;
import android.app.Activity;

import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.ui.assist.BottomSheet;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.aui.ui.contract.PlaybackListener;
import is.leap.android.core.AppExecutors;
import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.DismissAction;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.data.model.LeapLanguage;
import is.leap.android.core.data.model.WebContentAction;
import is.leap.android.core.util.StringUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanguageSelectView extends BottomSheet {

    private final List<LeapLanguage> languages;
    private final IconSetting iconSetting;
    private final PlaybackListener languageListener;
    private final AppExecutors.ThreadHandler threadHandler;
    private final String callbackId;

    public LanguageSelectView(Activity activity,
                              List<LeapLanguage> languages, AppExecutors.ThreadHandler threadHandler, IconSetting iconSetting, PlaybackListener languageListener, String landingUrl, String callbackId) {
        super(activity, landingUrl);
        this.callbackId = callbackId;
        this.languages = languages;
        this.iconSetting = iconSetting;
        this.languageListener = languageListener;
        this.threadHandler = threadHandler;
        applyIcon(iconSetting);
        // The tab is a square of 52dp on each side.
        int tabSize = DisplayUtils.dpToPx(activity, 52);
        setTabSize(tabSize, tabSize);
    }

    @Override
    public void onJsEvent(String event, Object payload) {
        // The payload is read only after the exit animation ends, so the listener is called once
        // the sheet is off screen.
        threadHandler.post(() -> animateOut(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                WebContentAction action = null;
                if (payload != null) {
                    action = WebContentAction.build((JSONObject)payload);

                    // A dismissed action closes the sheet but can still report a language or call
                    // onTtsStarted below.
                    if (action != null && action.isDismissed) {
                        dismiss(false);
                    }
                }

                // A selected locale takes priority. onTtsStarted is called only when no locale was
                // chosen and the action is not opt-in. A null or unparsable payload calls neither.
                if (action != null && action.isLanguageSelected() && action.localeCode != null) {
                    languageListener.onTtsFinished(action.localeCode);
                } else if (action != null && !action.isOptIn) {
                    languageListener.onTtsStarted(callbackId);
                }
            }
        }));
    }

    @Override
    public String getBackgroundColor() {
        return iconSetting.bgColor;
    }

    @Override
    public void onResize(int w, int h) {
        super.onResize(w, h);
        // Re-applies the cached audio locale after each resize, so the page keeps showing it as
        // selected.
        selectLocale(LeapCoreCache.audioLocale);
    }

    public void selectLocale(String locale) {
        // A null or empty locale leaves the page's selection unchanged.
        if (StringUtils.isNullOrEmpty(locale)) return;
        UiExecutors.mainThread().post(() -> {
            // JSONObject.quote escapes the locale and wraps it in quotes, so it forms a valid JS
            // string literal. The WebView is only touched from the main thread.
            innerView.evaluateJavascript("javascript:setSelectedLocale(" + JSONObject.quote(locale) + ");", null);
        });
    }

    @Override
    public String getLanguagesJson() {
        JSONArray arr = LeapLanguage.getLanguageJSONArray(languages);
        // A null array is returned as null, not as an empty JSON string.
        if (arr == null)
            return null;
        return arr.toString();
    }

    @Override
    public void applyDismissAction(DismissAction action) {
    }
}
