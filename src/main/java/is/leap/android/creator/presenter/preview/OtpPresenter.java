package is.leap.android.creator.presenter.preview;

/**
 * Presenter for the screen that lets a user enter a
 * one-time code to activate creator support
 * on their device.
 */
public interface OtpPresenter extends PreviewPresenter {

}
