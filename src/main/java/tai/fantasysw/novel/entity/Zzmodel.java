/*
 * A LitePal-stored entry of name, image and content; HomeFrament reads up to six of its rows.
 */
package tai.fantasysw.novel.entity;

import org.litepal.crud.LitePalSupport;

public class Zzmodel extends LitePalSupport {
    public String name;
    public String image;
    public String content;
}
