/*
 * A LitePal-stored novel record; HomeFrament filters it by type and shows its name and content.
 */
package tai.fantasysw.novel.entity;

import org.litepal.crud.LitePalSupport;

public class XsModel extends LitePalSupport {
    public long id ;
    public  String name;
    public  String image;
    public  String content;
    public  String type;
}
