/*
 * A LitePal-stored document entry holding a title, a path and an integer type.
 */
package tai.fantasysw.novel.entity;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String path;
    private int type;
    private String title;

    /**
     * The no-argument form fills in empty strings and type 0, so the getters return null only
     * after a setter has stored null.
     */
    public DocumentModel(){
        this("","",0);
    }
    public DocumentModel(String title,String path, int type) {
        this.title = title;
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
    /**
     * The value passed as texturl is stored in path.
     */
    public void setPath(String texturl) {
        this.path = texturl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
