package tai.fantasysw.novel.adapter;

/**
 * The ranking list, laid out like the book grid.
 */
public class RankAdapter extends BookGridAdapter {
}
