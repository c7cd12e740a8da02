package tai.fantasysw.novel.adapter;

import java.util.ArrayList;
import java.util.List;

import tai.fantasysw.novel.entity.tab3type;

/**
 * The quote tabs (tab3type.getlist()) by name; the selected one is marked.
 */
public class TabAdapter extends CategoryAdapter {
    public TabAdapter() {
        super(names());
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (tab3type tab : tab3type.getlist()) {
            names.add(tab.getName());
        }
        return names;
    }
}
