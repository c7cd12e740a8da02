package tai.fantasysw.novel.adapter;

/**
 * The author list, laid out like the author strip.
 */
public class AuthorAdapter extends ArticleAdapter {
}
