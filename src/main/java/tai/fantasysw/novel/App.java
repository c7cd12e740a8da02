package tai.fantasysw.novel;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import tai.fantasysw.novel.util.DatabaseCopier;
import tai.fantasysw.novel.util.HttpInitializer;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        HttpInitializer.init(this);
        // maome.db is copied from assets on first use, then every LitePal query reads it.
        LitePal.initialize(new DatabaseCopier().openDatabase());
    }
}
