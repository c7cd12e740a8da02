package tai.fantasysw.novel.ad;

import tai.fantasysw.novel.base.BaseFragment;

/**
 * A tab whose taps pass an ad first (see AdActivity.showAd); its hooks run once the ad closes.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        AdActivity.showAd(requireActivity(), () -> {
            onAdClosed();
            openSelectedItem();
            onPostInit();
        });
    }

    /** Runs after the ad that a tap asked for. */
    protected void onAdClosed() {
    }

    /** Runs after the ad that a tap asked for. */
    protected void openSelectedItem() {
    }

    /** Runs after the ad that a tap asked for. */
    protected void onPostInit() {
    }
}
