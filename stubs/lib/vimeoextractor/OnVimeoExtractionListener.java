// Stand-in for vimeoextractor's OnVimeoExtractionListener (not served by any registry here): extraction result callback.
package vimeoextractor;

public interface OnVimeoExtractionListener {
    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
