/*
 * Pairs a category display name with a text file name and supplies a fixed set of seven such
 * pairs.
 */
package tai.fantasysw.novel.entity;

import java.util.ArrayList;
import java.util.List;

public class tab3type {
    private String name;
    private String path;

    public tab3type(String name, String path) {
        this.name = name;
        this.path = path;
    }

    /**
     * Builds a new ArrayList on each call, so a caller may change it without affecting later
     * calls; entries keep the order they are added in.
     */
    public static List<tab3type> getlist(){
        List<tab3type>  list = new ArrayList<>();
        list.add(new tab3type("励志","lizhi.txt"));
        list.add(new tab3type("爱情","aiqing.txt"));
        list.add(new tab3type("搞笑","gaoxiao.txt"));
        list.add(new tab3type("人生","rensheng.txt"));
        list.add(new tab3type("经典","jingdian.txt"));
        list.add(new tab3type("伤感","shanggan.txt"));
        list.add(new tab3type("心情","xinqing.txt"));
        return list;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
