package is.leap.android.creator.presenter.preview;

/**
 * Presenter for fetching a preview.
 */
public interface PreviewPresenter {

    /**
     * Fetches a preview.
     *
     * @param authId       The unique auth id.
     * @param previewToken The preview token.
     */
    void fetchPreview(String authId, String previewToken, String appVersionName);

    /**
     * Cancels any on-going work.
     */
    void cancel();
}
