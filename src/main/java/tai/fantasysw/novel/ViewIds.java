/*
 * Constant aliases for R.id values, so screens can refer to them through one class. The fields are
 * copies of generated ids, and the class cannot be instantiated.
 */
package tai.fantasysw.novel;

/**
 * Short names for the view ids that the screens look up by hand.
 */
public final class ViewIds {
    public static final int recyclerView = R.id.recyclerView;
    /**
     * topBar and topbar both resolve to R.id.topbar. Either name finds the same view.
     */
    public static final int topBar = R.id.topbar;
    public static final int topbar = R.id.topbar;
    public static final int searchInput = R.id.searchInput;
    public static final int backButton = R.id.backButton;
    public static final int shelfRecyclerView = R.id.shelfRecyclerView;
    public static final int sjList = R.id.sjList;
    public static final int sjButton = R.id.sjButton;
    public static final int pickImageButton = R.id.pickImageButton;
    public static final int pickImagesButton = R.id.pickImagesButton;
    public static final int pickVideosButton = R.id.pickVideosButton;
    public static final int pickAudiosButton = R.id.pickAudiosButton;

    /**
     * The private constructor means the class only ever serves its static fields.
     */
    private ViewIds() {
    }
}
