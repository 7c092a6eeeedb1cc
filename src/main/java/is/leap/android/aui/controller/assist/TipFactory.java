/*
 * Maps an effect name to a newly created assist presenter for the activity, content id cid and,
 * for anchored effects, the target view. Each recognised name constructs exactly one presenter
 * type. POPUP, BOTTOMUP, FULLSCREEN, DRAWER and CAROUSEL ignore the view argument. NONE, CLICK and
 * any unrecognised name return null, so callers must handle a null result. All four swipe names
 * share one presenter type, which receives its direction after construction.
 */
package is.leap.android.aui.controller.assist;

import android.app.Activity;
import android.view.View;

import is.leap.android.aui.ui.assist.AnchorPresenter;
import is.leap.android.aui.ui.assist.AssistBase;
import is.leap.android.aui.ui.assist.BeaconTip;
import is.leap.android.aui.ui.assist.BottomSheet;
import is.leap.android.aui.ui.assist.CarouselOverlay;
import is.leap.android.aui.ui.assist.DrawerView;
import is.leap.android.aui.ui.assist.FullscreenPresenter;
import is.leap.android.aui.ui.assist.HighlightTip;
import is.leap.android.aui.ui.assist.HighlightView;
import is.leap.android.aui.ui.assist.LabelTip;
import is.leap.android.aui.ui.assist.NotificationTip;
import is.leap.android.aui.ui.assist.PassThroughView;
import is.leap.android.aui.ui.assist.PingTip;
import is.leap.android.aui.ui.assist.PopupView;
import is.leap.android.aui.ui.assist.SlideInDismissView;
import is.leap.android.aui.ui.assist.SwipeHintPresenter;
import is.leap.android.aui.ui.assist.TooltipTip;

class TipFactory {
    static AssistBase createTip(Activity activity, final String effect, final String cid, View view) {
        AssistBase tip;
        // A switch on a String throws NullPointerException when effect is null.
        switch (effect) {
            case "NONE":
            case "CLICK":
                // These effects have no visual presenter, and the result is the same as an unknown
                // name.
                return null;
            case "SLIDE_IN":
                tip = new SlideInDismissView(activity, view, cid);
                break;
            case "BEACON":
                tip = new BeaconTip(activity, view, cid);
                break;
            case "SWIPE_LEFT":
                // The direction passed is the same string as the case label, for example
                // SWIPE_LEFT sets "SWIPE_LEFT".
                tip = new SwipeHintPresenter(activity, view, cid);
                ((SwipeHintPresenter) tip).setDirection("SWIPE_LEFT");
                break;
            case "SWIPE_RIGHT":
                tip = new SwipeHintPresenter(activity, view, cid);
                ((SwipeHintPresenter) tip).setDirection("SWIPE_RIGHT");
                break;
            case "SWIPE_UP":
                tip = new SwipeHintPresenter(activity, view, cid);
                ((SwipeHintPresenter) tip).setDirection("SWIPE_UP");
                break;
            case "SWIPE_DOWN":
                tip = new SwipeHintPresenter(activity, view, cid);
                ((SwipeHintPresenter) tip).setDirection("SWIPE_DOWN");
                break;
            case "FINGER_RIPPLE":
                tip = new AnchorPresenter(activity, view, cid);
                break;
            case "HIGHLIGHT_WITH_DESC":
                tip = new HighlightTip(activity, view, cid);
                break;
            case "SPOT":
                tip = new HighlightView(activity, view, cid);
                break;
            case "TOOLTIP":
                tip = new TooltipTip(activity, view, cid);
                break;
            case "POPUP":
                // These constructors take no view, so view may be null for POPUP, BOTTOMUP,
                // FULLSCREEN, DRAWER and CAROUSEL.
                tip = new PopupView(activity, cid);
                break;
            case "BOTTOMUP":
                tip = new BottomSheet(activity, cid);
                break;
            case "FULLSCREEN":
                tip = new FullscreenPresenter(activity, cid);
                break;
            case "DELIGHT":
                tip = new PassThroughView(activity, view, cid);
                break;
            case "DRAWER":
                tip = new DrawerView(activity, cid);
                break;
            case "LABEL":
                tip = new LabelTip(activity, view, cid);
                break;
            case "PING":
                tip = new PingTip(activity, view, cid);
                break;
            case "NOTIFICATION":
                tip = new NotificationTip(activity, view, cid);
                break;
            case "CAROUSEL":
                tip = new CarouselOverlay(activity, cid);
                break;
            default:
                return null;
        }

        return tip;
    }
}
