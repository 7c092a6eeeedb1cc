/*
 * Tracks inline UI messages (banners, popups, full-screen nudges and multi-step onboarding flows)
 * drawn over the app's current screen, and removes them when that screen changes. scheduleShow
 * runs showMessage on a background thread after the step's delay. showMessage picks a context,
 * resolves the content and, when needed, waits for resources before dispatchShow. dispatchShow
 * then builds the message on the main thread and stores it in the list for its type. Activity
 * callbacks keep a weak reference to the resumed activity, attach back-stack listeners and drop
 * messages whose recorded activity name does not match. Screen events, back-stack changes and
 * unregistering clear every list. The UIManager "IN_LINE" showing flag is raised when a show is
 * scheduled or a flow is ready, and lowered when context or content is missing, when an exception
 * is caught and when messages are cleared; separately, loadSource fetches a script once and
 * showInWebView runs it inside a tagged WebView.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.inline;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.application.ActivityChangeListener;
import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkResponse;
import com.ixtelin.androidsdk.plugins.realtimeui.ActionCallback;
import com.ixtelin.androidsdk.plugins.realtimeui.OnBeforeShowListener;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingStep;
import com.ixtelin.androidsdk.plugins.realtimeui.PassiveNudgeMessage;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class InlineMessageManager extends ActivityChangeListener implements EventListener {
    private static final String TAG = InlineMessageManager.class.getSimpleName();
    /**
     * The message lists are CopyOnWriteArrayLists, so the loops below can call remove on the list
     * they are iterating: each iterator walks a snapshot taken when the loop began.
     */
    private CopyOnWriteArrayList<BannerMessage> bannerMessages;
    private CopyOnWriteArrayList<PopupMessage> popupMessages;
    private CopyOnWriteArrayList<InlineNudge> fullScreenMessages;
    private boolean hasAppCompat;
    private boolean hasFragmentActivity;
    /**
     * Held weakly so that tracking the resumed activity does not keep it alive; it is null until
     * the first onActivityResumed and is replaced on each later resume.
     */
    private WeakReference<Activity> currentActivity = null;

    /**
     * Gets here through dispatchShow, which fills the campaignId parameter with the resolved
     * content. The message is kept only when show() reports success, so a banner that was never
     * displayed is never dismissed later.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void addBannerMessage(final OnboardingStep onboardingStep, Context context, String campaignId, String activityName) {
        // An empty activityName means showMessage took its context from a view rather than an
        // activity. In that case the step resolves its own class name, and that name becomes the
        // banner's activity name for later matching on resume.
        if (activityName.isEmpty()) {
            onboardingStep.resolveContextClassName();
        }
        BannerMessage newMessage = new BannerMessage(campaignId, onboardingStep, context);
        if (activityName.isEmpty()) {
            newMessage.setActivityName(onboardingStep.getActivityName());
        } else {
            newMessage.setActivityName(activityName);
        }
        if (!newMessage.show()) {
            return;
        }
        Logger.i(TAG, "Message will be shown");
        bannerMessages.add(newMessage);
    }

    /**
     * The nudge is added to the list before refresh() and whatever refresh() does, so it is
     * tracked even if nothing appears. activityName only decides whether the step resolves its own
     * class name.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void addFullScreenMessage(PassiveNudgeMessage mEnrichedOS, Context context, String campaignId, String activityName) {
        if (activityName.isEmpty()) {
            mEnrichedOS.resolveContextClassName();
        }
        InlineNudge inlineNudge = new InlineNudge(context, mEnrichedOS, campaignId);
        fullScreenMessages.add(inlineNudge);
        inlineNudge.refresh();
    }

    /**
     * The third argument receives the resolved content from dispatchShow, and the activity name is
     * then overwritten from the step. Layout and behaviour settings are copied from the step one
     * by one.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void addPopupMessage(Context context, OnboardingStep onboardingStep, String activityName) {
        PopupMessage newMessage = new PopupMessage(context, onboardingStep, activityName);
        newMessage.setActivityName(onboardingStep.getActivityName());
        newMessage.setStyle(onboardingStep.getStyle());
        newMessage.setLayout(onboardingStep.getLayout());
        newMessage.setPosition(onboardingStep.getPosition());
        newMessage.setAutoDismissEnabled(onboardingStep.isAutoDismissEnabled());
        newMessage.setOverlay(onboardingStep.getOverlay());
        newMessage.setBackground(onboardingStep.getBackground());
        // The delay and inline context are applied only when auto-dismiss is on; an empty inline
        // context is left unset.
        if (onboardingStep.isAutoDismissEnabled()) {
            newMessage.setAutoDismissDelay(onboardingStep.getAutoDismissDelay());
            String inlineContext = onboardingStep.getInlineContext();
            if (!inlineContext.isEmpty()) {
                newMessage.setInlineContext(inlineContext);
            }
        }
        if (!newMessage.show()) {
            return;
        }
        Logger.i(TAG, "Message will be shown");
        popupMessages.add(newMessage);
    }

    /**
     * Any back-stack change in the framework fragment manager of the resumed activity clears every
     * message. It is added in onActivityResumed and removed in onActivityPaused.
     */
    private final FragmentManager.OnBackStackChangedListener mBackStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            Logger.debug(TAG, "onBackStackChanged");
            clearAll();
        }
    };


    /**
     * The same handling for the androidx fragment manager, which needs its own listener type.
     */
    private final androidx.fragment.app.FragmentManager.OnBackStackChangedListener mSupportBackStackListener = new androidx.fragment.app.FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            Logger.debug(TAG, "onBackStackChanged");
            clearAll();
        }
    };

    /**
     * Runs on the background thread that scheduleShow posts to. When an activity is tracked, it
     * uses that activity's application context and class name. With no activity, only "inline" and
     * "passive_nudge" steps can go on, using the context of the view returned by the
     * OnBeforeShowListener, and activityName stays empty.
     */
    private void showMessage(final OnboardingStep onboardingStep) {
        final SDKController controller = SDKController.getInstance();
        final UIManager uiController = UIManager.getInstance();
        try {
            final String type = onboardingStep.getType();

            final Context context;
            String activityName = "";
            if (currentActivity != null && currentActivity.get() != null) {
                // The weak reference can be cleared between the get() calls above, so the value is
                // read once and checked again.
                Activity currentActivity = this.currentActivity.get();
                if (currentActivity == null) {
                    uiController.setShowing("IN_LINE", false);
                    return;
                }
                context = currentActivity.getApplicationContext();
                activityName = currentActivity.getClass().getName();
            } else {
                //for in view type
                if (type.equals("inline") || type.equals("passive_nudge")) {
                    OnBeforeShowListener onBeforeShowListener = uiController.getOnBeforeShowListener();
                    if (onBeforeShowListener != null) {
                        View showOnView = onBeforeShowListener.getView();
                        if (showOnView != null) {
                            context = showOnView.getContext();
                        } else {
                            context = null;
                        }
                    } else {
                        context = null;
                    }
                } else {
                    context = null;
                }
            }

            // Every route without a context ends here, lowering the showing flag so later shows
            // are not blocked.
            if (context == null) {
                uiController.setShowing("IN_LINE", false);
                return;
            }
            final String activityNameFinal = activityName;

            String content = resolveContent(onboardingStep);
            final String contentFinal = content;
            // resolveContent has already logged the failure, and it lowers the flag in the case
            // where the event is not found.
            if (content == null) return;
            // Only swipe-gesture steps with unloaded resources wait for loadResources to call
            // back; every other step is dispatched at once.
            if (onboardingStep.getTriggerCondition().equals("swipe_gesture") && onboardingStep.hasResourcesToLoad() && !onboardingStep.areResourcesLoaded()) {
                onboardingStep.loadResources(new ActionCallback() {
                    @Override
                    public void onAction() {
                        dispatchShow(onboardingStep, context, contentFinal, activityNameFinal, type);
                    }
                });
            } else {
                dispatchShow(onboardingStep, context, contentFinal, activityNameFinal, type);
            }
        } catch (Exception e) {
            uiController.setShowing("IN_LINE", false);
            e.printStackTrace();
            controller.logException("ilh_show", e);
        }
    }

    /**
     * The message is always built on the main thread with no delay. The type picks the add method:
     * "inline" makes a banner, "passive_nudge" makes a full-screen nudge, and any other value
     * makes a popup.
     */
    private void dispatchShow(final OnboardingStep onboardingStep, final Context context, final String content, final String activityNameFinal, final String type) {
        final UIManager uiController = UIManager.getInstance();
        final SDKController controller = SDKController.getInstance();
        controller.dispatchToMainThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                try {
                    switch (type) {
                        case "inline":
                            addBannerMessage(onboardingStep, context, content, activityNameFinal);
                            break;
                        case "passive_nudge":
                            // The cast requires that "passive_nudge" steps are PassiveNudgeMessage
                            // instances; otherwise the ClassCastException is caught below and the
                            // flag is lowered.
                            addFullScreenMessage((PassiveNudgeMessage) onboardingStep, context, content, activityNameFinal);
                            break;
                        default:
                            addPopupMessage(context, onboardingStep, content);
                            break;
                    }
                } catch (Exception e) {
                    uiController.setShowing("IN_LINE", false);
                    e.printStackTrace();
                    controller.logException("show", e);
                }
            }
        }, 0L, true);
    }

    /**
     * Does nothing unless the first step is sequential, and an empty list throws from get(0). Each
     * step is stored under its index, either at once or when its resources finish loading, and
     * showWhenAllLoaded is tried after each store. For example, with three steps where only step 1
     * needs loading, indices 0 and 2 are stored first (map size 2), and step 1's callback brings
     * the size to 3 and starts the flow.
     */
    public void showStepsInOrder(final ArrayList<OnboardingStep> steps, final String variantId, final String campaignId) {
        if (steps.get(0).isSequential()) {
            final int size = steps.size();
            final HashMap<Integer, OnboardingStep> loadedOnboardingSteps = new HashMap<>();
            for (int i = 0; i < size; i++) {
                final OnboardingStep obStep = steps.get(i);
                if (obStep.hasResourcesToLoad() && !obStep.areResourcesLoaded()) {
                    final int position = i;
                    obStep.loadResources(new ActionCallback() {
                        @Override
                        public void onAction() {
                            loadedOnboardingSteps.put(position, obStep);
                            showWhenAllLoaded(loadedOnboardingSteps, size, campaignId, variantId);
                        }
                    });
                } else {
                    loadedOnboardingSteps.put(i, obStep);
                    showWhenAllLoaded(loadedOnboardingSteps, size, campaignId, variantId);
                }

            }
        }
    }

    /**
     * Acts only once the map holds one entry per step. It rebuilds the list by index, so the steps
     * keep their original order whatever order loading finished in.
     */
    private void showWhenAllLoaded(HashMap<Integer, OnboardingStep> loadedOnboardingSteps, int totalSize, String campaignId, String variantId) {
        if (loadedOnboardingSteps.size() == totalSize) {
            UIManager.getInstance().setShowing("IN_LINE", true);
            ArrayList<OnboardingStep> onboardingSteps = new ArrayList<OnboardingStep>();
            for (int i = 0; i < totalSize; i++) {
                onboardingSteps.add(loadedOnboardingSteps.get(i));
            }
            showOnboarding(onboardingSteps, variantId, campaignId);
        }
    }

    /**
     * Active onboarding flows; each is removed when it is dismissed through resume matching,
     * clearAll, dismissMismatched or a BACKGROUND event.
     */
    public CopyOnWriteArrayList<OnboardingFlow> onboardingFlows;

    /**
     * Waits for the first step's delay on the main thread, then builds the flow with the SDK
     * controller's context. The first step's activity name becomes the flow's step name, which
     * onActivityResumed and dismissMismatched compare against. The flow's onBackPressed() result
     * only decides whether the log line is written.
     */
    private void showOnboarding(final ArrayList<OnboardingStep> steps, final String variantId, final String campaignId) {
        final OnboardingStep first = steps.get(0);
        final SDKController controller = SDKController.getInstance();
        controller.dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    OnboardingFlow onboardingFlow = new OnboardingFlow(controller.getContext(), steps, campaignId, variantId);
                    onboardingFlows.add(onboardingFlow);
                    onboardingFlow.setStepName(first.getActivityName());
                    if (onboardingFlow.onBackPressed()) {
                        Logger.i(TAG, "Onboarding steps will be shown");
                    }
                } catch (Exception e) {
                    UIManager.getInstance().setShowing("IN_LINE", false);
                    e.printStackTrace();
                    controller.logException("show", e);
                }
            }
        }, first.getDelay());

    }

    /**
     * The flag is lowered at once on the calling thread, while the views are dismissed later on
     * the main thread. Flows here are dismissed with code 2, unlike the 0 used on resume and the 1
     * used on BACKGROUND.
     */
    private void clearAll() {

        UIManager.getInstance().setShowing("IN_LINE", false);
        SDKController.getInstance().dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                for (BannerMessage msg : bannerMessages) {
                    msg.dismiss();
                    bannerMessages.remove(msg);
                }
                for (PopupMessage msg : popupMessages) {
                    msg.dismiss();
                    popupMessages.remove(msg);
                }
                for (InlineNudge inlineNudge : fullScreenMessages) {
                    inlineNudge.dismiss();
                    fullScreenMessages.remove(inlineNudge);
                }

                for (OnboardingFlow msg : onboardingFlows) {
                    msg.dismiss(2);
                    onboardingFlows.remove(msg);
                }
            }
        }, 0);
    }

    /**
     * The flag goes up when the show is scheduled, not when the view appears. Each failure branch
     * in showMessage and dispatchShow lowers it again.
     */
    public void scheduleShow(final OnboardingStep onboardingStep) {
        UIManager.getInstance().setShowing("IN_LINE", true);
        Runnable showTask = new Runnable() {
            @Override
            public void run() {
                showMessage(onboardingStep);
            }
        };
        SDKController.getInstance().dispatchToBackgroundThread(showTask, onboardingStep.getDelay());
    }

    /**
     * Creation and destruction only tell UIManager that the activity changed; tracking and
     * listener setup happen in resume and pause.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        UIManager.getInstance().onActivityChanged();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        UIManager.getInstance().onActivityChanged();
    }

    /**
     * Undoes the listener registration from onActivityResumed, so back-stack changes in a paused
     * activity no longer clear messages. The androidx branches run only when registerListeners
     * found those classes on the classpath.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        final FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.removeOnBackStackChangedListener(mBackStackListener);
        }
        if (hasAppCompat && activity instanceof AppCompatActivity) {
            final androidx.fragment.app.FragmentManager supportFragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.removeOnBackStackChangedListener(mSupportBackStackListener);
            }
        }
        if (hasFragmentActivity && activity instanceof FragmentActivity) {
            final androidx.fragment.app.FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.removeOnBackStackChangedListener(mSupportBackStackListener);
            }
        }
    }

    /**
     * Skipped while the inherited aborted flag is set. The new activity replaces the tracked one
     * and gets the back-stack listeners. Banners, flows and popups survive only if the class name
     * equals their recorded name or ends with it. For example, "com.app.HomeActivity" keeps
     * messages recorded as "HomeActivity" and dismisses ones recorded as "SettingsActivity".
     * Full-screen nudges are not checked here.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (!aborted) {
            if (currentActivity != null) {
                currentActivity.clear();
            }
            final FragmentManager fragmentManager = activity.getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.addOnBackStackChangedListener(mBackStackListener);
            }
            if (hasAppCompat && activity instanceof AppCompatActivity) {
                final androidx.fragment.app.FragmentManager supportFragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.addOnBackStackChangedListener(mSupportBackStackListener);
                }
            }
            if (hasFragmentActivity && activity instanceof FragmentActivity) {
                final androidx.fragment.app.FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.addOnBackStackChangedListener(mSupportBackStackListener);
                }
            }
            currentActivity = new WeakReference<>(activity);
            final String className = activity.getClass().getName();
            for (final BannerMessage bannerAOMessage : bannerMessages) {
                String validateCls = bannerAOMessage.getActivityName();
                // Any string ends with the empty string, so a message with an empty activity name
                // is never dismissed by this check.
                if (!className.equals(validateCls) && !className.endsWith(validateCls)) {
                    bannerAOMessage.dismiss();
                    bannerMessages.remove(bannerAOMessage);
                    UIManager.getInstance().setShowing("IN_LINE", false);
                }
            }
            for (final OnboardingFlow msg : onboardingFlows) {
                String validateCls = msg.getStepName();
                if (!className.equals(validateCls) && !className.endsWith(validateCls)) {
                    msg.dismiss(0);
                    onboardingFlows.remove(msg);
                    UIManager.getInstance().setShowing("IN_LINE", false);
                }
            }
            for (final PopupMessage popupAOMessage : popupMessages) {
                String actValidate = popupAOMessage.getActivityName();
                if (!className.equals(actValidate) && !className.endsWith(actValidate)) {
                    popupAOMessage.dismiss();
                    popupMessages.remove(popupAOMessage);
                    UIManager.getInstance().setShowing("IN_LINE", false);
                }
            }
        }
    }

    /**
     * Only messages of the given campaign are touched. Banners, popups and flows go when their
     * activity or step name is not exactly className, a stricter test than the suffix match in
     * onActivityResumed. Full-screen nudges with that id are dismissed whatever the class name.
     */
    public void dismissMismatched(final String className, final String campaignId) {
        SDKController.getInstance().dispatchToMainThread(new Runnable() {
            @Override
            public void run() {
                for (final BannerMessage bannerAOMessage : bannerMessages) {
                    String valid = bannerAOMessage.getCampaignId();
                    if (valid.equals(campaignId) && !bannerAOMessage.getActivityName().equals(className)) {
                        bannerAOMessage.dismiss();
                        bannerMessages.remove(bannerAOMessage);
                    }
                }
                for (final PopupMessage popupAOMessage : popupMessages) {
                    String valid = popupAOMessage.getCampaignId();
                    if (valid.equals(campaignId) && !popupAOMessage.getActivityName().equals(className)) {
                        popupAOMessage.dismiss();
                        popupMessages.remove(popupAOMessage);
                    }
                }
                for (InlineNudge inlineNudge : fullScreenMessages) {
                    if (inlineNudge.getNudgeId().equals(campaignId)) {
                        inlineNudge.dismiss();
                        fullScreenMessages.remove(inlineNudge);
                    }
                }

                for (final OnboardingFlow msg : onboardingFlows) {
                    String valid = msg.getCampaignId();
                    if (valid.equals(campaignId) && !msg.getStepName().equals(className)) {
                        msg.dismiss(2);
                        onboardingFlows.remove(msg);
                    }
                }
            }
        }, 0);
    }

    /**
     * A "scr_events" event clears everything. A BACKGROUND system event dismisses only the
     * onboarding flows, with code 1, and leaves banners, popups and nudges in place.
     */
    @Override
    public void onEvent(BaseIxtelinEvent event) {
        if (event.getEventType().equals("scr_events")) {
            clearAll();
        } else if (event.getEventType().equals("system_events") && event.getEventName().equals("BACKGROUND")) {
            SDKController.getInstance().dispatchToMainThread(new Runnable() {
                @Override
                public void run() {
                    for (OnboardingFlow msg : onboardingFlows) {
                        msg.dismiss(1);
                        onboardingFlows.remove(msg);
                    }
                }
            }, 0);

        }
    }

    /**
     * Returns the step's static content unless the content comes from an event. A blank key name
     * reads the event's value, and any other key reads that attribute of the event. When nothing
     * is found but a session attribute has the event's name, the step is switched to that
     * attribute, yet null is still returned, so showMessage stops.
     */
    public String resolveContent(OnboardingStep onboardingStep) {
        String content = onboardingStep.getContent();
        if (onboardingStep.isContentFromEvent()) {
            String eventName = onboardingStep.getEventName();
            String eventKeyName = onboardingStep.getEventKeyName();
            if (TextUtils.isEmpty(eventKeyName.trim())) {
                content = UIManager.getInstance().getEventValue(eventName);
            } else {
                content = UIManager.getInstance().getEventAttributeValue(eventName, eventKeyName);
            }
            if (content == null) {
                if (SDKController.getInstance().getSessionAttributes().has(eventName)) {
                    onboardingStep.useSessionAttribute();
                    onboardingStep.setSessionAttributeName(eventName);
                } else {
                    Logger.e(TAG, "Failed to find the app_event with name: " + eventName, null);
                    UIManager.getInstance().setShowing("IN_LINE", false);
                    return null;
                }
            }
        }
        return content;
    }

    /**
     * Both classpath flags stay false until registerListeners probes for the androidx classes, so
     * before then the androidx branches in pause and resume are skipped.
     */
    public InlineMessageManager() {
        this.hasAppCompat = false;
        this.hasFragmentActivity = false;
        this.currentActivity = null;
        this.bannerMessages = new CopyOnWriteArrayList<BannerMessage>();
        this.popupMessages = new CopyOnWriteArrayList<PopupMessage>();
        this.fullScreenMessages = new CopyOnWriteArrayList<InlineNudge>();
        this.onboardingFlows = new CopyOnWriteArrayList<OnboardingFlow>();
    }

    /**
     * Script fetched by loadSource, kept for the life of this manager; it stays null until a
     * request returns code 200.
     */
    private String jsSource = null;

    /**
     * synchronized covers only the null check and the start of the request, because the result
     * arrives later in the callback. Until a result is stored, each call starts a new request, and
     * a non-200 response leaves the source null so a later call can try again.
     */
    public synchronized void loadSource(String url) {
        if (jsSource != null) {
            return;
        }
        SDKController.getInstance().getDataFromServer(url, new IxtelinNetworkCallback() {
            @Override
            public void onComplete(NetworkResponse networkResponse) {
                if (networkResponse.getCode() != 200) {
                    Logger.e(InlineMessageManager.TAG, "Failed get source", null);
                    return;
                }
                jsSource = networkResponse.getResponseString();
            }
        });
    }

    /**
     * Class.forName probes whether the androidx classes exist, and the instanceof checks in pause
     * and resume are guarded by the results.
     */
    public void registerListeners() {
        SDKController.getInstance().registerForActivityCallbacks(this);
        SDKController.getInstance().registerToEvent("scr_events", this);
        SDKController.getInstance().registerToEvent("system_events", this);
        try {
            Class.forName("androidx.appcompat.app.AppCompatActivity");
            this.hasAppCompat = true;
        } catch (ClassNotFoundException exception) {
            try {
                Class.forName("androidx.appcompat.app.AppCompatActivity");
                this.hasAppCompat = true;
            } catch (ClassNotFoundException ignored) {
            }
        }
        try {
            Class.forName("androidx.fragment.app.FragmentActivity");
            this.hasFragmentActivity = true;
        } catch (ClassNotFoundException ignored) {
        }
    }

    /**
     * Only the "system_events" subscription is dropped here, and then every tracked message is
     * cleared.
     */
    public void unregisterListeners() {
        SDKController.getInstance().deregisterFromEvent("system_events", this);
        clearAll();
    }

    /**
     * evaluateJavascript exists only from API 19 (KitKat), hence the version check. The target is
     * the view with the step's tag in the current activity's decor view, and it must be a WebView
     * with JavaScript enabled.
     */
    public void showInWebView(final OnboardingStep onboardingStep) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Logger.e(TAG, "Min SDK version check failed", null);
            return;
        }

        if (jsSource == null) {
            Logger.e(TAG, "Failed to show, source is null", null);
            return;
        }

        String tag = onboardingStep.getWebViewTag();
        if (TextUtils.isEmpty(tag)) {
            Logger.e(TAG, "Tag can't be empty or null", null);
            return;
        }

        Activity activity = ContextEvaluator.getInstance().getCurrentActivity();
        if (activity == null) {
            Logger.e(TAG, "Failed to show, activity is NULL", null);
            return;
        }
        View viewWithTag = activity.getWindow().getDecorView().findViewWithTag(tag);
        if (!(viewWithTag instanceof WebView)) {
            Logger.e(TAG, "Failed to show, Invalid View", null);
            return;
        }

        WebView webView = (WebView) viewWithTag;
        if (!webView.getSettings().getJavaScriptEnabled()) {
            Logger.e(TAG, "Failed to show, JS is not enabled for the WebView", null);
            return;
        }

        // Wrapping the script in an immediately invoked function keeps its top-level declarations
        // out of the page's global scope.
        webView.evaluateJavascript("(function() { " + jsSource + " })();", null);

        // The UI config, variant id and campaign id are escaped and single-quoted, while the UI
        // version goes in as it is, unquoted. For example, a campaign id a'b becomes 'a\'b'.
        String onDismissFuncArgs = "'" + escapeJsString(onboardingStep.getUiConfig().toString()) + "', " + onboardingStep.getUiVersion() + ", '" + escapeJsString(onboardingStep.getVariantId()) + "', '" + escapeJsString(onboardingStep.getCampaignId()) + "'";
        // The window.IxtelinRTM&& guard makes the call a no-op when the injected script did not
        // define that object.
        String call = "javascript:window.IxtelinRTM&&window.IxtelinRTM.show(" + onDismissFuncArgs + ");";

        webView.evaluateJavascript(call, null);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJsString(Object value) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again: a\'b becomes a\\\'b. A null value becomes the text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }
}
