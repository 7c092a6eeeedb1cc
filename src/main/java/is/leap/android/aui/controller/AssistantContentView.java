/*
 * Builds a rounded card that holds two web-content layers and a progress indicator, and loads
 * assist icon content into it. setupView creates the hierarchy (rounded layout, then content
 * frame, then primary, secondary and progress views); init adds it and wires touch forwarding from
 * both content layers to an external listener. load stores the content id, applies the background
 * colour and loads the primary layer, while playAudioAnimation loads a fixed asset page into the
 * secondary layer. The show and hide helpers each return early when their view is already in the
 * wanted state, and the static factories set a square icon size with a matching circular corner
 * radius.
 */
package is.leap.android.aui.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.widget.component.CircularProgressView;
import is.leap.android.aui.widget.component.ContentView;
import is.leap.android.aui.widget.component.clip.RoundedCardLayout;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.core.data.model.AssistInfo;
import is.leap.android.core.data.model.IconSetting;
import is.leap.android.core.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssistantContentView extends FrameLayout {
    private String contentId;
    private Context context;
    private RoundedCardLayout roundedLayout;
    private FrameLayout contentLayout;
    private ContentView primaryView;
    private ContentView secondaryView;
    private CircularProgressView progressView;
    /**
     * Icon width in pixels as set by setIconSize; the height is not stored.
     */
    private int iconSize;
    private OnTouchListener touchListener;
    /**
     * View reported to touchListener as the touch source; if none was set, the first touch fills
     * in this view.
     */
    private View delegateView;

    public AssistantContentView(final Context context) {
        super(context);
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setupView(context);
        // The 18dp radius is a default; createWithIconSize overrides it afterwards with half the
        // icon size.
        int cornerRadius = DisplayUtils.dpToPx(context, 18.0f);
        this.addView(this.roundedLayout);
        setupTouchListeners();

        this.roundedLayout.setCornerRadius(cornerRadius);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListeners() {
        // A single listener serves both content layers and always returns true, so each layer
        // consumes every event it receives; the event is passed on only when a touch listener has
        // been set.
        OnTouchListener onTouchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (delegateView == null) {
                    delegateView = AssistantContentView.this;
                }

                if (touchListener != null) {
                    touchListener.onTouch(delegateView, event);
                }
                return true;
            }
        };

        this.primaryView.setOnTouchListener(onTouchListener);
        this.secondaryView.setOnTouchListener(onTouchListener);
    }

    private void setBgColor(String bgColor) {
        this.primaryView.setBackgroundColor(Color.TRANSPARENT);
        // Both layers get transparent backgrounds, so the visible colour comes from the content
        // frame behind them. That frame is coloured only when bgColor is non-empty, and a string
        // Color.parseColor cannot parse makes it throw.
        this.primaryView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.secondaryView.setBackgroundColor(Color.TRANSPARENT);
        this.secondaryView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        if (StringUtils.isNotNullAndNotEmpty(bgColor)) {
            this.contentLayout.setBackgroundColor(Color.parseColor(bgColor));
        }
    }

    void hideSecondary() {
        if (this.secondaryView.getVisibility() != VISIBLE) {
            return;
        }

        this.secondaryView.setVisibility(GONE);
    }

    void hidePrimary() {
        if (primaryView.getVisibility() != VISIBLE) {
            return;
        }

        this.primaryView.setVisibility(GONE);
    }

    void hideProgress() {
        if (this.progressView.getVisibility() != VISIBLE) {
            return;
        }

        this.progressView.setVisibility(GONE);
    }

    public int getIconSize() {
        return iconSize;
    }

    public void show() {
        if (getVisibility() == VISIBLE) {
            return;
        }

        this.setVisibility(VISIBLE);
    }

    void playAudioAnimation() {
        this.secondaryView.loadUrl("file:///android_asset/leap_audio_anim.html", null);
    }

    void loadContent() {
        // Fallback map with contentId as the only key and a null value. It is used only when the
        // global icon setting is null or its contentFileUriMap is empty; otherwise the global map
        // is passed instead.
        final Map<String, String> extra = new HashMap<>();
        extra.put(this.contentId, null);
        String contentUrl = AssistInfo.getHtmlUrl(contentId);
        final IconSetting iconSetting = AuiConfig.iconSetting;
        if (iconSetting != null && !iconSetting.contentFileUriMap.isEmpty()) {
            this.primaryView.loadUrl(contentUrl, AuiConfig.iconSetting.contentFileUriMap);
        } else {
            this.primaryView.loadUrl(contentUrl, extra);
        }
    }

    void showSecondary() {
        if (this.secondaryView.getVisibility() == VISIBLE) {
            return;
        }

        this.secondaryView.setVisibility(VISIBLE);
    }

    void showPrimary() {
        if (primaryView.getVisibility() == VISIBLE) {
            return;
        }

        this.primaryView.setVisibility(VISIBLE);
    }

    void showProgress() {
        if (this.progressView.getVisibility() == VISIBLE) {
            return;
        }

        this.progressView.setVisibility(VISIBLE);
    }

    public void setCornerRadius(int cornerRadius) {
        this.roundedLayout.setCornerRadius(cornerRadius);
    }

    public void setDelegateOnTouchListenerView(View delegateView) {
        this.delegateView = delegateView;
    }

    public void setTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setupView(Context context) {
        this.roundedLayout = new RoundedCardLayout(context);
        this.contentLayout = new FrameLayout(context);
        this.roundedLayout.addView(contentLayout);

        this.primaryView = new ContentView(context);
        this.secondaryView = new ContentView(context);
        this.progressView = new CircularProgressView(context);
        // Only the progress view starts hidden. Both content layers start visible, and the
        // secondary layer draws above the primary because FrameLayout draws later children on top.
        this.progressView.setVisibility(View.GONE);

        this.contentLayout.addView(this.primaryView);
        this.contentLayout.addView(this.secondaryView);
        this.contentLayout.addView(this.progressView);
    }

    public static AssistantContentView createSmall(Context context) {
        // Size is in dp; createWithIconSize gives a radius of size / 2, so 36 yields 18dp and the
        // square card becomes a circle.
        int small = 36;
        return createWithIconSize(context, small);
    }

    public static AssistantContentView createLarge(Context context) {
        // 52dp icon, giving a 26dp corner radius.
        int large = 52;
        return createWithIconSize(context, large);
    }

    private static AssistantContentView createWithIconSize(Context context, int size) {
        AssistantContentView view = new AssistantContentView(context);
        view.setCornerRadius(DisplayUtils.dpToPx(context, size / 2f));
        view.setIconSize(size, size);
        return view;
    }

    public void hide() {
        if (getVisibility() != VISIBLE) {
            return;
        }

        // INVISIBLE rather than GONE, so the hidden view keeps its space in the parent layout.
        this.setVisibility(INVISIBLE);
    }

    public void setIconSize(int width, int height) {
        // Width and height are dp values converted to pixels. Existing LayoutParams are changed in
        // place, keeping their concrete type, and setLayoutParams then applies them.
        int scaledWidth = DisplayUtils.dpToPx(context, width);
        int scaleHeight = DisplayUtils.dpToPx(context, height);
        this.iconSize = scaledWidth;

        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(scaledWidth, scaleHeight);
        } else {
            lp.width = scaledWidth;
            lp.height = scaleHeight;
        }

        setLayoutParams(lp);
    }

    void applyElevation() {
        // Elevation exists only from API 21, so older devices show no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.roundedLayout.setElevation(DisplayUtils.dpToPx(getContext(), 6.0f));
        }
    }

    public void load(String bgColor, String wid, List<String> hintContentData) {
        // contentId must be set before loadContent, which builds the content URL from it.
        this.contentId = wid;
        this.setBgColor(bgColor);
        loadContent();
    }
}
