/*
 * Holds a status response made of a code, a message, two integer flags (vacation, closeAd) and a
 * map of string settings, each read and written through its own getter and setter.
 */
package tai.fantasysw.novel.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Named values for code: 0 for error, 1 for user exists, 200 for success; setCode still
     * accepts any int.
     */
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;//success
    private int code;
    private String msg;
    private int vacation;

    /**
     * The int fields start at 0 and obj starts at null until their setters run.
     */
    private int closeAd;
    private Map<String,String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String,String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String,String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
