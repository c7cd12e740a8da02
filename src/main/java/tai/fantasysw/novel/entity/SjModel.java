/*
 * A LitePal-stored book record of public fields; id is a boxed Long, so it stays null until
 * assigned.
 */
package tai.fantasysw.novel.entity;

import org.litepal.crud.LitePalSupport;

public class SjModel extends LitePalSupport {
    public Long id;
    public String path;
    public String jj;
    public String name;
    public String imagepath;
    public int num;
    public int tatol;
    public String type;
}
