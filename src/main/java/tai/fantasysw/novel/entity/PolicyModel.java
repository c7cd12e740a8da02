package tai.fantasysw.novel.entity;

/**
 * The api/getPolicy reply: a status code and the policy text.
 */
public class PolicyModel {
    public int code;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
