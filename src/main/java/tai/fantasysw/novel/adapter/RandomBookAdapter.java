package tai.fantasysw.novel.adapter;

/**
 * The random book strip, laid out like the book grid.
 */
public class RandomBookAdapter extends BookGridAdapter {
}
