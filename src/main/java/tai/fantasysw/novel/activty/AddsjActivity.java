/*
 * Builds a picker that lets the user choose a .txt file from the public Download directory and
 * save it as a shelf book. initViews sets up the top bar and the list, then passes loadDocuments
 * to PermissionHelper as the callback for the storage read permission. loadDocuments fills the
 * adapter with one DocumentModel per matching file. A row tap turns that DocumentModel into a new
 * SjModel row and closes the screen.
 */
package tai.fantasysw.novel.activty;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tai.fantasysw.novel.R;
import tai.fantasysw.novel.ViewIds;
import tai.fantasysw.novel.base.BaseActivity;
import tai.fantasysw.novel.entity.DocumentModel;
import tai.fantasysw.novel.entity.SjModel;
import tai.fantasysw.novel.util.PermissionHelper;

/**
 * Lists the .txt files of the shared Download folder; a tap puts that book on the shelf.
 */
public final class AddsjActivity extends BaseActivity {
    /**
     * The entry point other screens use to open this one, via
     * AddsjActivity.Companion.start(context).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Binds each DocumentModel to item_text, showing only its title (the file name). The path
     * travels with the item for addToShelf.
     */
    private final BaseQuickAdapter<DocumentModel, BaseViewHolder> adapter =
            new BaseQuickAdapter<DocumentModel, BaseViewHolder>(R.layout.item_text) {
                @Override
                protected void convert(BaseViewHolder holder, DocumentModel item) {
                    holder.setText(R.id.text, item.getTitle());
                }
            };

    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is never used. This constructor only delegates to the private one,
         * so the static field above can be built.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * A null context is rejected by checkNotNullParameter before any intent is made. The
         * activity is then started without extras.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AnkoInternals.internalStartActivity(context, AddsjActivity.class, new Pair[0]);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addsj;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(ViewIds.topBar);
        topBar.setTitle("添加书籍");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView list = findViewById(ViewIds.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The empty layout shows when the list has no rows. That covers a Download folder without
        // .txt files and the time before loadDocuments has run.
        adapter.setEmptyView(R.layout.empty);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> addToShelf(adapter.getItem(position)));
        PermissionHelper.requestPermissions(this, this::loadDocuments, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void loadDocuments() {
        List<DocumentModel> documents = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read. The null check
        // below turns that case into an empty list rather than a crash.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only direct children are scanned, not subfolders. endsWith is case-sensitive, so
                // "book.txt" is listed while "BOOK.TXT" is skipped.
                if (file.isFile() && file.getName().endsWith(".txt")) {
                    documents.add(new DocumentModel(file.getName(), file.getAbsolutePath(), 0));
                }
            }
        }
        // setList replaces all rows at once, so a repeated load shows the current folder contents
        // and no duplicates from earlier scans.
        adapter.setList(documents);
    }

    /**
     * Stores the file as a new shelf book. Its num and tatol counters start at 0, and it keeps the
     * absolute path for later reading.
     */
    private void addToShelf(DocumentModel document) {
        SjModel book = new SjModel();
        book.name = document.getTitle();
        book.path = document.getPath();
        book.num = 0;
        book.tatol = 0;
        // Nothing checks the shelf first, so picking the same file again saves another row with
        // the same name and path.
        book.save();
        // Closing returns to the screen that opened this one right after the single pick.
        finish();
    }
}
