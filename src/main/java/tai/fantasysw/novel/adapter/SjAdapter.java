package tai.fantasysw.novel.adapter;

/**
 * Home's bookshelf strip, laid out like the shelf.
 */
public class SjAdapter extends BookshelfAdapter {
}
