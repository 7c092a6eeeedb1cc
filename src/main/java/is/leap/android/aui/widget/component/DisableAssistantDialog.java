/*
 * Full-screen translucent dialog with a yes/no choice, shown as a panel at the bottom. onCreate
 * inflates the layout, builds the two buttons in code, then finds views by id, loads the assistant
 * content and wires the clicks, swipe, window setup and entry animations. Every outcome reaches
 * the caller through EventListener: visibility on show and at the end of the animated dismiss, and
 * the choice on click. If AuiConfig.iconSetting is null, onCreate stops after setContentView, so
 * no clicks, swipe, window setup or animations are attached.
 */
package is.leap.android.aui.widget.component;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import is.leap.android.aui.AssistSdk;
import is.leap.android.aui.R;
import is.leap.android.aui.config.AuiConfig;
import is.leap.android.aui.controller.AssistantContentView;
import is.leap.android.aui.ui.assist.listener.AnimationListener;
import is.leap.android.aui.util.DisplayUtils;
import is.leap.android.aui.ui.assist.view.DraggableLayout;
import is.leap.android.core.data.model.IconSetting;

public class DisableAssistantDialog extends Dialog implements DraggableLayout.SwipeActionListener, View.OnClickListener {

	public interface EventListener {
		void onEvent(String event, boolean visible);
	}

	private View fadeView;
	private final EventListener listener;
	private FrameLayout contentRoot;
	private LinearLayout frame;

	public DisableAssistantDialog(Context context, EventListener eventListener) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		listener = eventListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// contentRoot must exist before addButtons, which looks up the button row inside it.
		contentRoot = (FrameLayout) AssistSdk.getInstance().inflate(R.layout.leap_disable_dialog);
		Context context = contentRoot.getContext();
		// The buttons are added before setContentView, so the id lookups at the yes/no wrapper
		// lines below can find them.
		addButtons(context);
		setContentView(contentRoot);

		fadeView = findViewById(R.id.fade_view);
		frame = findViewById(R.id.frame);
		IconSetting setting = AuiConfig.iconSetting;

		if (setting == null) return;

		AssistantContentView acv = AssistantContentView.createLarge(context);
		// Index 0 places the assistant content before the frame's other children.
		frame.addView(acv, 0);
		// After addView, the frame holds the child's layout params as LinearLayout params, so they
		// can be cast and adjusted here.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) acv.getLayoutParams();
		params.gravity = Gravity.CENTER;
		params.topMargin = DisplayUtils.dpToPx(context, 28);
		acv.setLayoutParams(params);
		acv.load(setting.bgColor, setting.htmlUrl, setting.contentUrls);

		findViewById(R.id.leap_txt_yes_wrapper).setOnClickListener(this);
		findViewById(R.id.leap_txt_no_wrapper).setOnClickListener(this);

		DraggableLayout container = findViewById(R.id.draggableLayout);
		DraggableLayout.Params draggableParams = new DraggableLayout.Params();
		// A swipe that makes DraggableLayout report 1 to onSwipeAction dismisses the dialog.
		draggableParams.direction = 1;
		container.setParams(draggableParams);
		container.setSwipeActionListener(this);

		if (DisplayUtils.isTablet(getContext())) {
			FrameLayout.LayoutParams dragParams = (FrameLayout.LayoutParams) container.getLayoutParams();
			dragParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			dragParams.width = AuiConfig.dialogWidth;
			container.setLayoutParams(dragParams);
		}

		// This runs after the tablet check, so on a tablet in landscape the 450dp width replaces
		// AuiConfig.dialogWidth.
		if (DisplayUtils.isLandscape(getContext())) {
			FrameLayout.LayoutParams dragParams = (FrameLayout.LayoutParams) container.getLayoutParams();
			dragParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			dragParams.width = DisplayUtils.dpToPx(getContext(), 450);
			container.setLayoutParams(dragParams);
		}

		configureWindow();
		disableOutsideCancel();
		fadeBackground();
		animateIn();
	}

	@Override
	public void show() {
		super.show();
		// Reported after super.show so the caller hears about it only once show has run.
		listener.onEvent("disableAssistantVisible", true);

	}

	private void disableOutsideCancel() {
		setCanceledOnTouchOutside(false);
	}

	private void configureWindow() {
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		getWindow().setGravity(Gravity.BOTTOM);
	}

	private void fadeBackground() {
		// Fades the backdrop to 0.75 alpha over 400ms, unless it is already at that value.
		if (fadeView.getAlpha() != 0.75f) {
			fadeView.animate().alpha(0.75f).setDuration(400).start();
		}
	}

	private void animateIn() {
		Animation mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.leap_slide_up);
		frame.startAnimation(mAnimation);
	}

	@Override
	public void onSwipeAction(int dismiss) {
		if (dismiss == 1) {
			dismiss();
		}
	}

	@Override
	public void dismiss() {
		fadeView.animate().alpha(0f).setDuration(200).start();
		frame.animate()
				.translationY(frame.getHeight())
				.setDuration(200)
				.alpha(0f)
				.setInterpolator(new AccelerateInterpolator())
				.setListener(new AnimationListener() {
					@Override
					public void onAnimationEnd(Animator animation) {
						DisableAssistantDialog.super.dismiss();
						listener.onEvent("disableAssistantVisible", false);
					}
				})
				.start();
	}

	/**
	 * Closes at once, with no exit animation and no visibility event.
	 */
	public void dismissDirect() {
		super.dismiss();
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		// These ids are on the TextViews created by createButton, so the clicks land on the text,
		// not on the rounded wrappers.
		if (id == R.id.leap_txt_yes_wrapper) {
			listener.onEvent("disableAssistantClickEvent", true);
		} else if (id == R.id.leap_txt_no_wrapper) {
			listener.onEvent("disableAssistantClickEvent", false);
		}
		// Any click handled here closes the dialog, even from a view with neither id.
		dismiss();

	}

	public void addButtons(Context context) {
		LinearLayout buttonLayout = contentRoot.findViewById(R.id.yes_no_layout);
		Context leapContext = AssistSdk.getInstance().getContext();
		Resources resources = AssistSdk.getInstance().getResources();
		int transparent = resources.getColor(android.R.color.transparent);
		int borderColor = resources.getColor(R.color.leap_disable_assistant_btn_border);

		int borderWidth = DisplayUtils.dpToPx(context, 2);
		// Each wrapper is 100x40 dp, with radius 1, a transparent fill and a 2dp border. The
		// border width is already converted to pixels here, but the size is converted inside
		// RoundedShapeLayout.
		FrameLayout noWrapper = new RoundedShapeLayout(leapContext, 100, 40, 1, transparent, borderColor, borderWidth);
		TextView noButton = createButton(context, resources, R.id.leap_txt_no_wrapper, R.string.no);
		noWrapper.addView(noButton);
		// "No" is added first, so it sits before "Yes" in the row.
		buttonLayout.addView(noWrapper);

		FrameLayout yesWrapper = new RoundedShapeLayout(leapContext, 100, 40, 1, transparent, borderColor, borderWidth);
		TextView yesButton = createButton(context, resources, R.id.leap_txt_yes_wrapper, R.string.yes);
		yesWrapper.addView(yesButton);
		buttonLayout.addView(yesWrapper);
		// addView has replaced the wrapper's plain ViewGroup params with LinearLayout params,
		// which makes this cast valid. The 20dp start margin separates the two buttons.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) yesWrapper.getLayoutParams();
		params.setMarginStart(DisplayUtils.dpToPx(context, 20));
		yesWrapper.setLayoutParams(params);
	}


	/**
	 * Builds a centered, wrap-content label with the given id and text resource, set at 16sp
	 * because setTextSize(float) uses sp.
	 */
	private TextView createButton(Context context, Resources resources, int id, int res) {
		TextView button = new TextView(context);
		button.setId(id);
		FrameLayout.LayoutParams textWrapperInScrollParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		textWrapperInScrollParams.gravity = Gravity.CENTER;
		button.setLayoutParams(textWrapperInScrollParams);
		button.setText(resources.getText(res));
		button.setTextColor(resources.getColor(R.color.leap_393939));
		button.setTextSize(16f);
		return button;

	}

}
