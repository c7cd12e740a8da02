/*
 * A LitePal-stored record of four public text columns, each null until assigned.
 */
package tai.fantasysw.novel.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String content;
    public String img;
    public String chaodai;
}
